/*
 * Serializable message or notice record that combines dictionary fields (id, code, type, value,
 * name) with house, community, author and timestamps. ifUrgent and num are ints while ifRead is a
 * string code, so the flags are checked in different ways.
 */
package com.group.zhuhao.life.bean;

import java.io.Serializable;

public class MsgGroupBean implements Serializable {
    public String dictValue;
    public String houseId;
    public String createId;
    public String dictType;
    public String id;
    public String createTime;
    public String type;
    public String delFlag;
    public String remark;
    public int ifUrgent;
    public String updateTime;
    public String dictId;
    public String updateId;
    public String communityId;
    public String content;
    public String baseId;
    public String dictCode;
    public String name;
    public String dictName;
    //1 通知 2 未读
    public String ifRead;
    public int num;
}
