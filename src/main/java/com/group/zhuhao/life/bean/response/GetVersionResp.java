/*
 * Version record with versionCode and versionName as strings and status, type and updateType as
 * ints that default to 0; comparing versionCode numerically needs it parsed first.
 */
package com.group.zhuhao.life.bean.response;

public class GetVersionResp {

    public String downloadUrl;
    public String id;
    public int status;
    public int type;
    public String updateContent;
    public String updateTime;
    public int updateType;
    public String versionCode;
    public String versionName;
}
