/*
 * Two identifiers plus paging ints; pageNum and pageSize are 0 unless set.
 */
package com.group.zhuhao.life.bean.request;

public class GoodsReq {
    public String communityId;
    public String baseId;
    public int pageNum;
    public int pageSize;
}
