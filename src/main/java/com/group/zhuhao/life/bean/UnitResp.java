/*
 * Holds UnitBean entries in an ArrayList field named BuildingList.
 */
package com.group.zhuhao.life.bean;

import java.util.ArrayList;

public class UnitResp {

    public ArrayList<UnitBean> BuildingList;

}
