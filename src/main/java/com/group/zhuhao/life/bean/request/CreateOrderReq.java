/*
 * Order request fields; payableMoney is kept as a string while type is an int that defaults to 0.
 */
package com.group.zhuhao.life.bean.request;

public class CreateOrderReq {
    public String baseId;
    public String id;
    public String msgType;
    public String payableMoney;
    public int type;
}
