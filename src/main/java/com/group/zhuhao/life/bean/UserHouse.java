/*
 * Serializable link between a user and one house, giving its community, building, unit and house
 * numbers, house type and identity code.
 */
package com.group.zhuhao.life.bean;

import java.io.Serializable;

public class UserHouse implements Serializable{
    //0业主 1家属 2租客 3访客
    public int baseIdentity;
    public String buildingNum;
    public String city;
    public String communityId;
    public String communityName;
    public String houseId;
    public String houseNum;
    public int houseType;
    public String serialNum;
    public String unitNum;
}
