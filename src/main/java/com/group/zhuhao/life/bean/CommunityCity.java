/*
 * City grouping that holds its code, name, the communities in it and a selection flag.
 */
package com.group.zhuhao.life.bean;

import java.util.ArrayList;

public class CommunityCity {
    public String cityCode;
    public String cityName;
    public ArrayList<Community> communityNameList;
    public boolean isSelect;

}
