/*
 * Filters by a phone and a status string, paged by pageNum and pageSize ints that start at 0.
 */
package com.group.zhuhao.life.bean.request;

public class OrderReq {
    public String phone;
    public int pageNum;
    public int pageSize;
    public String status;
}
