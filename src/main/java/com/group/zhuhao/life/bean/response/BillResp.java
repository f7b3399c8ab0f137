/*
 * Holds a list of BillBean entries and three summed amounts kept as strings; the list stays null
 * if never assigned.
 */
package com.group.zhuhao.life.bean.response;

import com.group.zhuhao.life.bean.BillBean;

import java.util.ArrayList;

public class BillResp {

    public ArrayList<BillBean> list;
    public String sumDiscountMoney;
    public String sumPayableMoney;
    public String sumPaidInMoney;

}
