/*
 * Service entry with type, name and image resource id; id is a boxed Integer, so it stays null
 * under either constructor unless assigned.
 */
package com.group.zhuhao.life.bean;

public class ServiceBean {

    public int type;
    public String name;
    public int picResId;
    public Integer id;

    public ServiceBean() {
    }

    public ServiceBean(int type, String name, int picResId) {
        this.type = type;
        this.name = name;
        this.picResId = picResId;
    }

}
