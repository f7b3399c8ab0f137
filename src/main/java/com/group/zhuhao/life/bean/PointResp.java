/*
 * Flat holder of points figures in which every field is a String, even values that look numeric
 * such as signDay or shoppingMoney, so callers must parse them. Many fields come in pairs per
 * source, an Integral amount and a GetCount, for example openDoorIntegral with openDoorGetCount;
 * signStatus and registerGetStatus are status strings.
 */
package com.group.zhuhao.life.bean;

public class PointResp {
    public String signDay;
    public String newUserGetCount;
    public String openDoorFirst;
    public String xwIntegral;
    public String hydropowerIntegral;
    public String shoppingIntegral;
    public String propertyIntegral;
    public String articlesIntegral;
    public String signStatus;

    public String openDoorIntegral;
    public String shoppingGetCount;
    public String shoppingMoney;
    public String phoneBillIntegral;
    public String registerIntegral;
    public String hydropowerGetCount;
    public String registerGetStatus;
    public String houseGetCount;
    public String openDoorGetCount;
    public String signIntegral;
    public String parkingLotIntegral;
    public String propertyGetCount;
    public String phoneBillGetCount;
    public String xfIntegral;
    public String parkingLotGetCount;
    public String houseIntegral;
    public String newUserIntegral;
    public String articlesGetCount;
}
