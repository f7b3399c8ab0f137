/*
 * Order summary with picture path, item and buyer details; status, num and payment arrive as
 * strings, and statusStr holds separate status text.
 */
package com.group.zhuhao.life.bean;

public class OrderBean {
    public String picPath;
    public String createTime;
    public String skuName;
    public String id;
    public String num;
    public String status;
    public String tId;
    public String name;
    public String phone;
    public String payment;
    public String statusStr;
}
