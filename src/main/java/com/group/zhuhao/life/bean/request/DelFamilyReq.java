/*
 * Pairs an id with a baseId; both start null and are assigned directly.
 */
package com.group.zhuhao.life.bean.request;

public class DelFamilyReq {
    public String id;
    public String baseId;
}
