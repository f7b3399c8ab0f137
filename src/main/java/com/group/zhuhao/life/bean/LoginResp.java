/*
 * Public user profile fields: phone, names, idCardNum, avatar, userId, community name and id,
 * gender, plus int age and isBindingWechat.
 */
package com.group.zhuhao.life.bean;

public class LoginResp {
    public String phone;
    public String name;
    public String idCardNum;
    public String names;
    public String avatar;
    public String realName;
    public String userId;
    public String communityName;
    public String communityId;
    public String gender;
    public int age;
    public int isBindingWechat;

}
