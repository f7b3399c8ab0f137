/*
 * One house audit record: building, unit and house numbers as strings, int id and auditStatus,
 * address parts and community name and id.
 */
package com.group.zhuhao.life.bean;

public class HouseAuditBean {
    public String buildingNUm;
    public String unit_num;
    public String house_num;
    public int id;
    public int auditStatus;
    public String province;
    public String city;
    public String area;
    public String addr;
    public String communityName;
    public String communityId;


}
