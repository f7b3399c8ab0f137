/*
 * Six string fields; ifAnonymous is held as a string, not a boolean, and all fields start null.
 */
package com.group.zhuhao.life.bean.request;

public class SendCompReq {
    public String baseId;
    public String houseId;
    public String picUrl;
    public String ifAnonymous;
    public String results;
    public String phone;
}
