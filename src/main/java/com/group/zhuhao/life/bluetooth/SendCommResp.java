/*
 * Response fields for a sent command: view id, command code and status.
 */
package com.group.zhuhao.life.bluetooth;

public class SendCommResp {

    public String ViewId;
    public int CmdCode;
    public int CmdStatus;

}
