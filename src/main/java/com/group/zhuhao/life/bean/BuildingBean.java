/*
 * Building record linking a building number to its community and house, plus an isCheck selection
 * flag.
 */
package com.group.zhuhao.life.bean;

public class BuildingBean {
    public String buildingNum;
    public String communityId;
    public String communityName;
    public String houseId;
    public String serialNum;
    public boolean isCheck;
}
