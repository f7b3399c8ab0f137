/*
 * Nests repair results under pageInfo.
 */
package com.group.zhuhao.life.bean.response;

public class RepairResp {

    public RepairResult pageInfo;
}
