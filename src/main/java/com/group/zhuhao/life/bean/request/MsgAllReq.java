/*
 * Message query with baseId, communityId, two dict strings, and paging ints that default to 0.
 */
package com.group.zhuhao.life.bean.request;

public class MsgAllReq {
    public String baseId;
    public String communityId;
    public String dictType;
    public String dictCode;
    public int pageNum;
    public int pageSize;
}
