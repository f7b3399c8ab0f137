/*
 * Wraps one phone string; the constructor appears before the field, which Java allows, and assigns
 * it.
 */
package com.group.zhuhao.life.bean.request;

public class SendMsgReq {
    public SendMsgReq(String phone) {
        this.phone = phone;
    }

    public String phone;
}
