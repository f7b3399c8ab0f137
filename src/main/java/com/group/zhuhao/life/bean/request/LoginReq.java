/*
 * Holds the login fields, which the only constructor fills from its three arguments.
 */
package com.group.zhuhao.life.bean.request;

public class LoginReq {
    public String phone;
    public String code;
    public String type;
    public String appKey;

    public LoginReq(String phone, String code, String appKey) {
        this.phone = phone;
        this.code = code;
        // type is not a constructor argument, so each instance starts with this fixed value
        // whatever the caller passes.
        this.type = "1";
        this.appKey = appKey;
    }
}
