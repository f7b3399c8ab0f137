/*
 * One points transaction: amount, income or spending flag, integral and source type codes, user
 * and creator ids, and create, update and operating times.
 */
package com.group.zhuhao.life.bean;

public class PointBean {
    public String status;
    public int delFlag;
    public String operatingTime;
    public String remark;
    public long userId;
    public long createId;
    public int incomeOrSpending;
    public String createTime;
    public long id;
    public int integralType;
    public int fromType;
    public int integralNum;
    public String updateTime;
    public String name;
    public String updateId;
}
