/*
 * Wraps a single ArrayList of BuildingBean under the public field BuildingList.
 */
package com.group.zhuhao.life.bean;

import java.util.ArrayList;

public class BuildingResp {
    public ArrayList<BuildingBean> BuildingList;

}
