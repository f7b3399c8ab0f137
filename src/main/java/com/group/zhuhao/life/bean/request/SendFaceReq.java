/*
 * appId, type, validLevel and img are preset to fixed strings, leaving token and guid null until
 * assigned.
 */
package com.group.zhuhao.life.bean.request;

public class SendFaceReq {
    public String appId = "YOUR_APP_ID";
    public String type = "1";
    public String token;
    public String validLevel = "1";
    public String img = "1";
    public String guid;
}
