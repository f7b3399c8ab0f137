/*
 * Public string fields for one device record: id, serial, user name, password, pp, ip, port and
 * building unit.
 */
package com.group.zhuhao.life.bean;

public class ClockInfo {
    public String id;
    public String deviceSerial;
    public String devUserName;
    public String devPassWord;
    public String pp;
    public String ip;
    public String port;
    public String buildingUnit;

}
