/*
 * Carries int code and result plus data, msg and requestId strings.
 */
package com.group.zhuhao.life.bean.response;

public class FaceTokenResp {

    public int code;
    public String data;
    public String msg;
    public String requestId;
    public int result;
}
