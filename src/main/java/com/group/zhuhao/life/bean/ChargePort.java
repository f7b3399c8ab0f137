/*
 * One charging port: device type, number, port, selection flag and a numeric status code.
 */
package com.group.zhuhao.life.bean;

public class ChargePort {
    public String devtypeid;
    public String number;
    public String port;
    public boolean isCheck;
    //0 免费端口 1正在充电 2 充电订单未处理 3 不可用
    public int status;
}
