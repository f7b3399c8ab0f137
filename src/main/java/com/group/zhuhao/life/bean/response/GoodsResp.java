/*
 * Nests goods under pageInfo, whose list holds GoodsBean entries.
 */
package com.group.zhuhao.life.bean.response;

public class GoodsResp {

    public GoodPageInfo pageInfo;
}
