/*
 * Wraps an ArrayList of ResidentialBean in its single public list field.
 */
package com.group.zhuhao.life.bean;

import java.util.ArrayList;

public class ResidentialResp {

    public ArrayList<ResidentialBean> list;

}
