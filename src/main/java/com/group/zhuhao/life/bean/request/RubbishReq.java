/*
 * Wraps a single name string supplied through the only constructor.
 */
package com.group.zhuhao.life.bean.request;

public class RubbishReq {
    public String name;

    public RubbishReq(String name) {
        this.name = name;
    }
}
