/*
 * Four string identifiers for one request, all null until assigned.
 */
package com.group.zhuhao.life.bean.request;

public class UnbindHouseReq {
    public String baseId;
    public String communityId;
    public String houseId;
    public String baseIdentity;
}
