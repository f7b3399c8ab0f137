/*
 * Named entry with a check flag, both set by the constructor.
 */
package com.group.zhuhao.life.bean;

public class ServiceLeft {
    public String name;
    public boolean isCheck;

    public ServiceLeft(String name, boolean isCheck) {
        this.name = name;
        this.isCheck = isCheck;
    }

}
