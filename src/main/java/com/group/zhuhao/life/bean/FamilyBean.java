/*
 * Household membership record that locates a house by community, building, unit and house number,
 * with member id, phone, city and identity codes.
 */
package com.group.zhuhao.life.bean;

public class FamilyBean {
    public String buildingNum;
    public String communityId;
    public String houseId;
    public String unitNum;
    // 1 业主 2 租客 3访客 special 未认证用户
    public int houseType;
    public String houseNum;
    public String id;
    public String phone;
    public String city;
    public String communityName;
    public String baseId;
    public int baseIdentity;
}
