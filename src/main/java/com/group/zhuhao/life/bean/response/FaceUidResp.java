package com.group.zhuhao.life.bean.response;

public class FaceUidResp {

    /**
     * code 1000 means success; data then holds the new person's guid.
     */
    public int code;
    public String msg;
    public FaceUid data;
}
