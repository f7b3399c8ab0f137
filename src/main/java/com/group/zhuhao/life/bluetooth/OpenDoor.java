/*
 * Command with code 2, an empty BTData list for callers to fill, and ViewId left unset.
 */
package com.group.zhuhao.life.bluetooth;

import java.util.ArrayList;
import java.util.List;

public class OpenDoor {

    public String ViewId;
    public int CmdCode;
    public List<BTData> CmdParams;

    public OpenDoor(){
        this.CmdCode = 2;
        this.CmdParams = new ArrayList<>();
    }

}
