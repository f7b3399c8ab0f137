/*
 * Holds a token and userId string pair.
 */
package com.group.zhuhao.life.bean.response;

public class RongKeyResp {
    public String token;
    public String userId;
}
