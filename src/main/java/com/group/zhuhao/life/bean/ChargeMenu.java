/*
 * Selectable charge option with its amount and description kept as strings; the constructor sets
 * all three fields.
 */
package com.group.zhuhao.life.bean;

public class ChargeMenu {
    public boolean isCheck;
    public String money;
    public String content;

    public ChargeMenu(boolean isCheck, String money, String content) {
        this.isCheck = isCheck;
        this.money = money;
        this.content = content;
    }
}
