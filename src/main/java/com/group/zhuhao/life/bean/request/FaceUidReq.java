/*
 * Holds appId, preset to a fixed string, plus token and name, which stay null until set.
 */
package com.group.zhuhao.life.bean.request;

public class FaceUidReq {
    public String appId = "YOUR_APP_ID";
    public String token;
    public String name;
}
