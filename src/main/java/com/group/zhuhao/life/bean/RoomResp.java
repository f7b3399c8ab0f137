/*
 * Holds RoomBean entries in an ArrayList field named BuildingList.
 */
package com.group.zhuhao.life.bean;

import java.util.ArrayList;

public class RoomResp {
    public ArrayList<RoomBean> BuildingList;
}
