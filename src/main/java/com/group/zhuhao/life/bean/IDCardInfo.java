/*
 * Result of an ID-card lookup: holder name, sex, number, age, birthday and region, plus a response
 * code and message.
 */
package com.group.zhuhao.life.bean;

public class IDCardInfo {

    public String name;
    public String sex;
    public String idNo;
    public String age;
    public String birthday;
    public String province;
    public String city;
    public String county;
    public String respCode;
    public String respMessage;
}
