/*
 * User profile that MyApplication.getUserInfo parses from stored JSON, holding the session token,
 * contact details, point and coupon counts, and the list of houses the user is linked to. Many
 * values that look numeric, such as age, gender and integralNum, are kept as strings.
 */
package com.group.zhuhao.life.bean;

import java.util.ArrayList;

public class UserInfo {
    public String nickName;
    public String couponRecordCount;
    public String integralNum;
    public String appKey;
    public String phone;
    //0 男 1女
    public String gender;
    public String id;
    public String age;
    public String salt;
    public String headProtrait;
    public String propertyPhone;
    public String realName;
    public String delFlag;
    public ArrayList<UserHouse> list;
    public String idCardNum;
    public String email;
    public String firstRegister;
    public String token;
    public int type;
    public String dateBarth;
    public String passWord;
    public String gid;
    public String baseId;
}
