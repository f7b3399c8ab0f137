/*
 * Wraps a FamilyBean list that is null until assigned.
 */
package com.group.zhuhao.life.bean.response;

import com.group.zhuhao.life.bean.FamilyBean;

import java.util.ArrayList;

public class FamilyResp {
    public ArrayList<FamilyBean> list;
}
