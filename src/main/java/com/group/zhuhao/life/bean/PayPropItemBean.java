/*
 * One month's property-fee amount and payment status, all kept as strings.
 */
package com.group.zhuhao.life.bean;

public class PayPropItemBean {
    //缴费月份
    public String month;
    //月金额
    public String money;
    //缴费状态
    public String status="已缴";

    /**
     * Leaves status at the default set on the field; use the three-argument constructor for any
     * other status.
     */
    public PayPropItemBean(String month, String money) {
        this.month = month;
        this.money = money;
    }

    public PayPropItemBean(String month, String money, String status) {
        this.month = month;
        this.money = money;
        this.status = status;
    }
}
