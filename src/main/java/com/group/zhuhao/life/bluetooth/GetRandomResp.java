/*
 * Response fields: view id, command code, status and CmdParamsBean list.
 */
package com.group.zhuhao.life.bluetooth;

import java.util.List;

public class GetRandomResp {

    public String ViewId;
    public int CmdCode;
    public int CmdStatus;
    public List<CmdParamsBean> CmdParams;

}
