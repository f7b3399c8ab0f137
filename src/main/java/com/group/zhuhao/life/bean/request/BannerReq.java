/*
 * Wraps one communityId; declaring this constructor removes Java's implicit no-argument one.
 */
package com.group.zhuhao.life.bean.request;

public class BannerReq {
    public String communityId;

    public BannerReq(String communityId){
        this.communityId = communityId;
    }
}
