/*
 * Product listing with address, description, name, price as text, image URL and id; type holds the
 * listing state.
 */
package com.group.zhuhao.life.bean;

public class GoodsBean {
    public String address;
    public String info;
    public String name;
    public String price;
    public String represent;
    public String url;
    public String id;
    //1上架，2下架
    public int type;
}
