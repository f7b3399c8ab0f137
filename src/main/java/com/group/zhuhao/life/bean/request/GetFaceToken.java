/*
 * appId and appKey start at fixed strings, while timestamp and sign stay null until the caller
 * fills them.
 */
package com.group.zhuhao.life.bean.request;

public class GetFaceToken {
    public String appId = "YOUR_APP_ID";
    public String appKey = "YOUR_APP_KEY";
    public String timestamp;
    public String sign;
}
