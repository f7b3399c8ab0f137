/*
 * Holds one page of PointBean entries with its page number, size and total.
 */
package com.group.zhuhao.life.bean.response;

import com.group.zhuhao.life.bean.PointBean;

import java.util.List;

public class PointRespList {

    public int pageNum;
    public int pageSize;
    public int total;
    public List<PointBean> list;
}
