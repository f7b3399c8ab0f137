/*
 * Envelope with an int status, a msg string and a nested DataBean that carries the version fields.
 */
package com.group.zhuhao.life.bean;

public class VersionInfo {
    public DataBean data;
    public int status;
    public String msg;

    /**
     * Version details; versionCode is a String while updateType is an int.
     */
    public static class DataBean {
        public int id;
        public String versionCode;
        public String versionName;
        public String downloadUrl;
        public int updateType;
        public String updateContent;
        public String updateTime;
    }
}
