/*
 * Paged query scoped by baseId and communityId.
 */
package com.group.zhuhao.life.bean.request;

public class RepairReq {
    public String baseId;
    public String communityId;
    public int pageNum;
    public int pageSize;

    /**
     * The two strings come first, then pageNum and pageSize; swapped string arguments compile but
     * land in the wrong fields, and neither int is range-checked.
     */
    public RepairReq(String baseId, String communityId, int pageNum, int pageSize) {
        this.baseId = baseId;
        this.communityId = communityId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
