/*
 * Wraps one baseId; the only constructor needs a value, though null is accepted.
 */
package com.group.zhuhao.life.bean.request;

public class BaseReq {
    public String baseId;

    public BaseReq(String baseId){
        this.baseId = baseId;
    }
}
