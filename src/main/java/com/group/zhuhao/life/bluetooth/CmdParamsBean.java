/*
 * Holds one Random string; GetRandomResp carries a list of these.
 */
package com.group.zhuhao.life.bluetooth;

public class CmdParamsBean {

    public String Random;
}
