/*
 * Plain holder of public fields: city, coordinates as strings, level, sign-in day, integral and
 * status ints, and a BannerBean list.
 */
package com.group.zhuhao.life.bean;

import java.util.List;

public class BannerResp {
    public String city;
    public int id;
    public String latitude;
    public int level;
    public String longitude;
    public String name;
    public int signDay;
    public int signIntegral;
    public int signStatus;
    public String type;
    public List<BannerBean> list;


}
