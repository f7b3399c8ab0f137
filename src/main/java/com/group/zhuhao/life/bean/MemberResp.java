/*
 * Wraps an ArrayList of MemberBean in its single public list field.
 */
package com.group.zhuhao.life.bean;

import java.util.ArrayList;

public class MemberResp {

    public ArrayList<MemberBean> list;
}
