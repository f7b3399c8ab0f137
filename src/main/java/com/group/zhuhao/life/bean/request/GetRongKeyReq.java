/*
 * Holds baseId, nickName and headProtrait strings, all null until assigned.
 */
package com.group.zhuhao.life.bean.request;

public class GetRongKeyReq {
    public String baseId;
    public String nickName;
    public String headProtrait;
}
