/*
 * Flat set of twenty string fields for an order result, including status, totalAmount, qrCode and
 * appPayRequest; none has a default, so absent values stay null.
 */
package com.group.zhuhao.life.bean.response;

public class CreateOrderResp {

    public String msgType;
    public String errCode;
    public String tid;
    public String delegatedFlag;
    public String merName;
    public String responseTimestamp;
    public String qrCode;
    public String sign;
    public String status;
    public String totalAmount;
    public String msgSrc;
    public String settleRefId;
    public String targetStatus;
    public String merOrderId;
    public String seqId;
    public String mid;
    public String connectSys;
    public String targetMid;
    public String targetSys;
    public String appPayRequest;
}
