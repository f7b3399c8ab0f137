/*
 * One year's property-fee history, holding its per-month entries in an ArrayList.
 */
package com.group.zhuhao.life.bean;

import java.util.ArrayList;

public class PayPropBean {
    public String year;
    public ArrayList<PayPropItemBean> item;
}
