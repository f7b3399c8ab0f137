/*
 * One repair record: int id and completeStatus, with title, descrip, userId, evaluation, score and
 * submit, expected and actual times as strings.
 */
package com.group.zhuhao.life.bean;

public class RepairInfoBean {
    public int id;
    public String title;
    public String submitTime;
    public int completeStatus;
    public String descrip;
    public String userId;
    public String expectedTime;
    public String actualTime;
    public String evaluation;
    public String score;
}
