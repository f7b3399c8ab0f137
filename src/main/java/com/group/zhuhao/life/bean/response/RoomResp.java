/*
 * Pairs a buildingNum with its list of RoomBean entries in communityHouseList.
 */
package com.group.zhuhao.life.bean.response;

import com.group.zhuhao.life.bean.RoomBean;

import java.util.ArrayList;

public class RoomResp {

    public String buildingNum;
    public ArrayList<RoomBean> communityHouseList;
}
