/*
 * Holds seven free-form string fields with no defaults or constructor, so any field left unset
 * stays null.
 */
package com.group.zhuhao.life.bean.request;

public class AddRepairReq {
    public String communityId;
    public String baseId;
    public String dictType;
    public String descrip;
    public String houseId;
    public String phone;
    public String repairer;
    public String picUrl;
}
