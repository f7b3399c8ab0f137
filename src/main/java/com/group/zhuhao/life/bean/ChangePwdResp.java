/*
 * Holds an int status and a msg string, both public.
 */
package com.group.zhuhao.life.bean;

public class ChangePwdResp {

    public int status;
    public String msg;
}
