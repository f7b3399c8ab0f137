/*
 * Coupon record with id, numeric couponId, owner, name, remark, end time and money amount as text,
 * plus status and expiry codes.
 */
package com.group.zhuhao.life.bean;

public class TicketBean {
    public String endTime;
    public int couponId;
    public String id;
    public String name;
    //app优惠券code
    public String couponCode;
    public String remark;
    //0 待使用  1使用  2已删除
    public int status;
    public String userId;
    //1过期优惠券 ifOverdue
    public int ifOverdue;
    public String couponMoney;

}
