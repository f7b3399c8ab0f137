/*
 * Chosen image with its file path and a numeric source type.
 */
package com.group.zhuhao.life.bean;

public class SelectImg {
    //0相机1相册
    public int type;
    public String path;

    public SelectImg(int type, String path) {
        this.type = type;
        this.path = path;
    }
}
