/*
 * One points history entry: int fromType, integralNum and jjjf, with createTime and fromName
 * strings.
 */
package com.group.zhuhao.life.bean;

public class PointHistory {
    public int fromType;
    public String createTime;
    public String fromName;
    public int integralNum;
    public int jjjf;

}
