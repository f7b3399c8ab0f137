/*
 * Mutable holder of six string fields and one count; validNumber starts at 1 and the rest start
 * null.
 */
package com.group.zhuhao.life.bean.request;

public class AddRecordReq {
    public String type;
    public String baseId;
    public String communityId;
    public String houseId;
    public String validTime;
    public int validNumber = 1;
    public String releaseType;
}
