/*
 * Holds HouseAuditBean records in an ArrayList field named houseAuditData.
 */
package com.group.zhuhao.life.bean;

import java.util.ArrayList;

public class VerificationResp {
    public ArrayList<HouseAuditBean> houseAuditData;

}
