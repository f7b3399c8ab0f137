/*
 * Holds an int code with a msg string.
 */
package com.group.zhuhao.life.bean.response;

public class SendFaceResp {

    public int code;
    public String msg;
}
