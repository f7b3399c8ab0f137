/*
 * Nests messages under pageInfo, which may be null.
 */
package com.group.zhuhao.life.bean.response;

public class MsgAllResp {

    public MsgPageInfo pageInfo;
}
