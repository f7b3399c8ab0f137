/*
 * Pairs an IntegralBean summary with a paged list object under pageInfo.
 */
package com.group.zhuhao.life.bean.response;

import com.group.zhuhao.life.bean.IntegralBean;

public class PointResp {

    public IntegralBean integralResDto;
    public PointRespList pageInfo;
}
