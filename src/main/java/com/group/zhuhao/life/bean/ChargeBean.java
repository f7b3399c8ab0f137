/*
 * Charging device entry with ids, name, community, device address and a check flag.
 */
package com.group.zhuhao.life.bean;

public class ChargeBean {
    public String id;
    public String appId;
    public String name;
    public String communityId;
    public String devaddress;
    public boolean isCheck;
}
