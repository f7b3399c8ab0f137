/*
 * City name paired with a selection flag, both set through the constructor.
 */
package com.group.zhuhao.life.bean;

public class CityBean {
    public String name;
    public boolean isSelect;

    public CityBean(String name, boolean isSelect) {
        this.name = name;
        this.isSelect = isSelect;
    }
}
