/*
 * Waste category shown as a name with an image resource id.
 */
package com.group.zhuhao.life.bean;

public class Rubbish {
    public int picResId;
    public String name;

    public Rubbish(int picResId, String name) {
        this.picResId = picResId;
        this.name = name;
    }
}
