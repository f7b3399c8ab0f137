/*
 * Pairs a unit number and community id with an ArrayList of RoomBean entries.
 */
package com.group.zhuhao.life.bean;

import java.util.ArrayList;

public class UnitBean {

    public String unitNum;
    public String communityId;
    public ArrayList<RoomBean> list;

}
