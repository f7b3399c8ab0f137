/*
 * Community record with province, city and area names and codes, contact phone, building, house,
 * region and serial identifiers, plus deviceKeys and secretKey strings.
 */
package com.group.zhuhao.life.bean;

public class Community {
    public String areaCode;
    public String area;
    public String buildingNum;
    public String cityCode;
    public String province;
    public String communityPhone;
    public String city;
    public String deviceKeys;
    public String provinceCode;
    public String communityName;
    public String secretKey;
    public String houseId;
    public String regionId;
    public String communityId;
    public String serialNum;

}
