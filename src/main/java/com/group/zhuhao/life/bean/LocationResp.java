/*
 * Holds LocationBean entries in an ArrayList field named nameAndIdMap.
 */
package com.group.zhuhao.life.bean;

import java.util.ArrayList;

public class LocationResp {
    public ArrayList<LocationBean> nameAndIdMap;


}
