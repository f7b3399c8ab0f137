/*
 * Payment method option pairing a label with an image resource id.
 */
package com.group.zhuhao.life.bean;

public class PayBean {
    public int picResId;
    public String lable;
    public PayBean(String lable, int picResId) {
        this.lable = lable;
        this.picResId = picResId;
    }
}
