/*
 * Group member entry with profile fields; sort and auditStatus hold numeric codes as strings, so
 * they must be compared as text.
 */
package com.group.zhuhao.life.bean;

public class MemberBean {
    //1管理员 2普通成员
    public String sort;
    public String id;
    public String headProtrait;
    public String nickName;
    public String userId;
    //1待审核 2审核通过 3审核未通过
    public String auditStatus;
    public String realName;
    public String phone;
}
