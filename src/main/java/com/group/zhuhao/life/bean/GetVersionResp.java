/*
 * Wraps one VersionInfo object in its public field named list.
 */
package com.group.zhuhao.life.bean;

public class GetVersionResp {
    public VersionInfo list;
}
