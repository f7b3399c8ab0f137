/*
 * Named invitation option with a selection flag, both set through the constructor.
 */
package com.group.zhuhao.life.bean;

public class InviteType {
    public String name;
    public boolean isSelect;

    public InviteType(String name, boolean isSelect) {
        this.name = name;
        this.isSelect = isSelect;
    }
}
