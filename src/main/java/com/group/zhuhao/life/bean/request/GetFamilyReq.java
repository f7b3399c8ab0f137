/*
 * Four string identifiers, all null until assigned.
 */
package com.group.zhuhao.life.bean.request;

public class GetFamilyReq {
    public String houseId;
    public String baseId;
    public String communityId;
    public String baseIdentity;
}
