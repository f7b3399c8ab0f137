/*
 * An id with an int status that reads 0 when unset.
 */
package com.group.zhuhao.life.bean.response;

public class OrderStatusResp {
    public String id;
    public int status;
}
