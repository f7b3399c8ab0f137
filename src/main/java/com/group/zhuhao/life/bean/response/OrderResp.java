/*
 * Nests orders under pageInfo, whose list holds OrderBean entries.
 */
package com.group.zhuhao.life.bean.response;

public class OrderResp {

    public OrderPageinfo pageInfo;
}
