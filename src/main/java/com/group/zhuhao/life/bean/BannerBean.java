/*
 * Banner entry with a display name, target address, type, picture URL and sort key.
 */
package com.group.zhuhao.life.bean;

public class BannerBean {
    public String name;
    public String address;
    public int type;
    public String picUrl;
    public int sort;
}
