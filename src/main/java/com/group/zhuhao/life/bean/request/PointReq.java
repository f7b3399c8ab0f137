/*
 * Paged query keyed by a single baseId.
 */
package com.group.zhuhao.life.bean.request;

public class PointReq {
    public String baseId;
    public int pageNum;
    public int pageSize;

    /**
     * Arguments go in baseId, pageNum, pageSize order; both ints are stored as given, with no
     * range check.
     */
    public PointReq(String baseId, int pageNum, int pageSize) {
        this.baseId = baseId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
