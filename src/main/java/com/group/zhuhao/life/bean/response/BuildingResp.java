/*
 * Wraps a list of BuildingBean entries under communityNameList.
 */
package com.group.zhuhao.life.bean.response;

import com.group.zhuhao.life.bean.BuildingBean;

import java.util.ArrayList;

public class BuildingResp {

    public ArrayList<BuildingBean> communityNameList;
}
