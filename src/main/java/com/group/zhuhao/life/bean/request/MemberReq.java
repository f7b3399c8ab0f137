/*
 * Holds groupId, name and baseId strings, all null until assigned.
 */
package com.group.zhuhao.life.bean.request;

public class MemberReq {
    public String groupId;
    public String name;
    public String baseId;
}
