/*
 * Points summary for one user: phone, profile picture, nickname, numeric id, type and total
 * points.
 */
package com.group.zhuhao.life.bean;

public class IntegralBean {
    public String phone;
    public Object gender;
    public long id;
    public String headProtrait;
    public int integralNum;
    public int type;
    public String nickName;
}
