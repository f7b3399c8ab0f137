/*
 * Seven string fields; money and beforemoney are held as strings, not numbers.
 */
package com.group.zhuhao.life.bean.request;

public class StartChargeReq {
    public String devtypeid;
    public String devaddress;
    public String port;
    public String money;
    public String appId;
    public String baseId;
    public String beforemoney;
}
