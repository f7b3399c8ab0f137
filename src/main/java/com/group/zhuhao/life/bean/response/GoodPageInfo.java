/*
 * Wraps a GoodsBean list that is null until assigned.
 */
package com.group.zhuhao.life.bean.response;

import com.group.zhuhao.life.bean.GoodsBean;

import java.util.ArrayList;

public class GoodPageInfo {

    public ArrayList<GoodsBean> list;
}
