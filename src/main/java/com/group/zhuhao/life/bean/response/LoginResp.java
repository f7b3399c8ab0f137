package com.group.zhuhao.life.bean.response;

import com.group.zhuhao.life.bean.UserInfo;

/**
 * Pairs an int code, a boolean flag and a message with a UserInfo payload in data.
 */
public class LoginResp {

    public int code;
    public UserInfo data;
    public boolean flag;
    public String message;
}
