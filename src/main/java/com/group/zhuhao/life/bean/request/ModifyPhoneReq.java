/*
 * Holds baseId, code and phone strings with no constructor or defaults.
 */
package com.group.zhuhao.life.bean.request;

public class ModifyPhoneReq {
    public String baseId;
    public String code;
    public String phone;
}
