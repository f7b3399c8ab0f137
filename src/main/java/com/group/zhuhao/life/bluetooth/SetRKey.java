/*
 * Command whose constructor presets a fixed view id and device password, and starts an empty RKEY
 * list that callers fill.
 */
package com.group.zhuhao.life.bluetooth;

import java.util.ArrayList;

/**
 * CmdCode = 5
 */
public class SetRKey {

    public String ViewId;
    public String DevPwd;
    public int CmdCode;
    public ArrayList<RKEY> CmdParams;

    public SetRKey() {
        this.ViewId = "All_ViewId";
        this.DevPwd = "666666";
        this.CmdCode = 5;
        this.CmdParams = new ArrayList<>();
    }

}
