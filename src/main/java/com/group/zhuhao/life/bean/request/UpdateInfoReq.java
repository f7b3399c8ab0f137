/*
 * Profile update holder in which only baseId is required at construction.
 */
package com.group.zhuhao.life.bean.request;

public class UpdateInfoReq {
    public String baseId;
    public String gender;
    public String nickName;
    public String headProtrait;

    public String gid;

    /**
     * Sets baseId only; gender, nickName, headProtrait and gid stay null until assigned.
     */
    public UpdateInfoReq(String baseId) {
        this.baseId = baseId;
    }
}
