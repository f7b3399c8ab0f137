/*
 * Request holding a view id, with command code fixed at 1.
 */
package com.group.zhuhao.life.bluetooth;

public class GetRandomBean {

    public String ViewId;

    public int CmdCode;

    public GetRandomBean(String viewId) {
        this.ViewId = viewId;
        this.CmdCode = 1;
    }
}
