/*
 * Generic response envelope: a typed data payload plus success flag, numeric code and message.
 */
package com.group.zhuhao.life.bean;

public class BaseResponse<T> {
    public T data;
    public boolean flag;
    public int code;
    public String message;

}
