/*
 * Visitor option label with a check flag, both set in the constructor.
 */
package com.group.zhuhao.life.bean;

public class VisitorItem {
    public boolean isCheck;
    public String lable;

    public VisitorItem(String lable, boolean isCheck) {
        this.lable = lable;
        this.isCheck = isCheck;
    }
}
