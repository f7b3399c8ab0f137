package com.group.zhuhao.life.bean;

import java.io.Serializable;

/**
 * Serializable. Money amounts, year and dictCode are strings, while month, status and cycle are
 * ints.
 */
public class BillBean implements Serializable {
    public String id;
    public String discountMoney;
    public String houseId;
    public String payableMoney;
    public String year;
    public int month;
    public String endTime;
    public String communityId;
    public String paidInMoney;
    public String countFormulaId;
    //账单状态 0待支付 1逾期 2已删除 3已支付 4部分支付
    public int status;
    //账单周期性显示 1周期 2 不显示 3 显示
    public int cycle;
    //缴费方式 1 每月 2季度 3 半年  4 年 ........
    public String dictCode;
    public String name;
    public int pushMode;
}
