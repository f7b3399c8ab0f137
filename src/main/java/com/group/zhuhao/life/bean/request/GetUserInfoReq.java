/*
 * Its only constructor takes baseId then communityId; swapping the two arguments compiles but
 * swaps the fields.
 */
package com.group.zhuhao.life.bean.request;

public class GetUserInfoReq {
    public String baseId;
    public String communityId;

    public GetUserInfoReq(String baseId, String communityId) {
        this.baseId = baseId;
        this.communityId = communityId;
    }
}
