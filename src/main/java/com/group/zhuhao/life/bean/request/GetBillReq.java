/*
 * Three identifier strings with no constructor or defaults; unset fields remain null.
 */
package com.group.zhuhao.life.bean.request;

public class GetBillReq {
    public String baseId;
    public String houseId;
    public String communityId;
}
