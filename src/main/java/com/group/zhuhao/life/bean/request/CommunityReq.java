/*
 * Holds three region codes, with no range or format check on any of them.
 */
package com.group.zhuhao.life.bean.request;

public class CommunityReq {
    public String provinceCode;
    public String cityCode;
    public String areaCode;

    /**
     * Sets all three codes to empty strings so none is null on a freshly built object.
     */
    public CommunityReq() {
        this.provinceCode = "";
        this.cityCode = "";
        this.areaCode = "";
    }
}
