/*
 * Carries appId, preset to a fixed string, with token, guid and deviceKeys left null until
 * assigned.
 */
package com.group.zhuhao.life.bean.request;

public class BindFaceDevReq {
    public String appId = "YOUR_APP_ID";
    public String token;
    public String guid;
    public String deviceKeys;
}
