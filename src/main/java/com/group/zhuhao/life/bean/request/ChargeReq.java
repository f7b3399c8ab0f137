/*
 * Wraps one communityId, supplied through the only constructor.
 */
package com.group.zhuhao.life.bean.request;

public class ChargeReq {
    public String communityId;

    public ChargeReq(String communityId){
        this.communityId = communityId;
    }
}
