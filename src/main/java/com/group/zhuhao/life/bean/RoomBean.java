/*
 * House address given by community, building, unit and house number, plus a check flag.
 */
package com.group.zhuhao.life.bean;

public class RoomBean {
    public String communityId;
    public String buildingNum;
    public String unitNum;
    public String houseNum;
    public String houseId;
    public boolean isCheck;
}
