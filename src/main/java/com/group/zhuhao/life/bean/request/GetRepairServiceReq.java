/*
 * Carries one dictType field whose initializer fixes its value unless it is reassigned.
 */
package com.group.zhuhao.life.bean.request;

public class GetRepairServiceReq {
    /**
     * dictType : serve_type
     */

    public String dictType="serve_type";
}
