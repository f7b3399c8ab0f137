// Stand-in for Umeng share (com.umeng.socialize): the WeChat app id shares go out with (the secret is not needed by the stand-in).
package com.umeng.socialize;

public class PlatformConfig {

    static String weixinId;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
    }
}
