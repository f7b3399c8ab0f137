/*
 * Single type field that the no-argument constructor sets to a constant string.
 */
package com.group.zhuhao.life.bean.request;

public class UpdateReq {
    public String type;

    public UpdateReq() {
        this.type = "1";
    }
}
