/*
 * Groups eight string fields for one request; none has a default, so any left unset stay null.
 */
package com.group.zhuhao.life.bean.request;

public class BindHouseReq {
    public String baseId;
    public String houseId;
    public String communityId;
    public String code;
    public String phone;
    public String baseIdentity;
    public String realName;
    public String idCardNum;
}
