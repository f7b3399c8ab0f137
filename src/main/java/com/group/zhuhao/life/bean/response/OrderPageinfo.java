/*
 * Wraps an OrderBean list that is null until assigned.
 */
package com.group.zhuhao.life.bean.response;

import com.group.zhuhao.life.bean.OrderBean;

import java.util.ArrayList;

public class OrderPageinfo {

    public ArrayList<OrderBean> list;
}
