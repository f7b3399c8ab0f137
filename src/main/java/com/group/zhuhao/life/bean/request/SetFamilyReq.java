/*
 * Holds id, baseId and an int houseType that defaults to 0.
 */
package com.group.zhuhao.life.bean.request;

public class SetFamilyReq {
    public String id;
    public int houseType;
    public String baseId;
}
