/*
 * Scopes a lookup by communityId and buildingNum.
 */
package com.group.zhuhao.life.bean.request;

public class RoomReq {
    public String communityId;
    public String buildingNum;

    /**
     * Both values are required here, since this constructor replaces the implicit no-argument one.
     */
    public RoomReq(String communityId, String buildingNum) {
        this.communityId = communityId;
        this.buildingNum = buildingNum;
    }
}
