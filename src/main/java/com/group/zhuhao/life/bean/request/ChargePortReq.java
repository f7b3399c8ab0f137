/*
 * Pairs appId with devaddress; both must be passed to the only constructor, which stores them
 * unchanged.
 */
package com.group.zhuhao.life.bean.request;

public class ChargePortReq {
    public String appId;
    public String devaddress;

    public ChargePortReq(String appId, String devaddress) {
        this.appId = appId;
        this.devaddress = devaddress;
    }

}
