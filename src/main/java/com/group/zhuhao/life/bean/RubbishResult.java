package com.group.zhuhao.life.bean;

/**
 * type is an int code listed below; id stays a string.
 */
public class RubbishResult {
    //1 干垃圾 2 湿垃圾 3 可回收垃圾 4有害垃圾
    public int type;
    public String name;
    public String id;
}
