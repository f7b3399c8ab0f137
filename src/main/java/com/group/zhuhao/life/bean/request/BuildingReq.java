/*
 * Single-field holder whose only constructor requires a communityId argument, null included.
 */
package com.group.zhuhao.life.bean.request;

public class BuildingReq {
    public String communityId;

    public BuildingReq(String communityId){
        this.communityId = communityId;
    }
}
