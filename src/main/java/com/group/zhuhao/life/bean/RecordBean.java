/*
 * Visitor record entry with creation time, visitor type code and serial number.
 */
package com.group.zhuhao.life.bean;

public class RecordBean {
    public String createTime;
    public int propertyVisitorType;
    public String serialNum;
}
