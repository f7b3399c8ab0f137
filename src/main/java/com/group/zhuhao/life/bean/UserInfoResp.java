/*
 * Pairs one UserInfo object with an ArrayList of UserHouse entries.
 */
package com.group.zhuhao.life.bean;

import java.util.ArrayList;

public class UserInfoResp {
    public UserInfo user;
    public ArrayList<UserHouse> list;

}
