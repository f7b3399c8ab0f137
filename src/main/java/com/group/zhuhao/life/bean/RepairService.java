/*
 * Repair category taken from a dictionary entry, with audit fields and an isSelect flag for
 * choosing one.
 */
package com.group.zhuhao.life.bean;

public class RepairService {
    public String dictValue;
    public String dictType;
    public String remark;
    public String updateId;
    public String updateTime;
    public String dictCode;
    public String id;
    public String createTime;
    public String name;
    public boolean isSelect;
}
