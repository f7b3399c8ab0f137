/*
 * Serializable repair request holding its title, description, picture URL, category dictionary
 * fields and times, plus the evaluation written afterwards. Alongside the overall score it keeps
 * four separate sub-scores for result, relevance, service and feel.
 */
package com.group.zhuhao.life.bean;

import java.io.Serializable;

public class RepairBean implements Serializable {

    //报修时间
    public String repairTime;
    public String evaluationTime;
    public String userId;
    public String serialNum;
    public String evaluation;
    public String id;
    public String actualTime;
    public String results;
    public String picUrl;
    public String dictValue;
    public String communityId;
    public String descrip;
    public String title;
    public String dictType;
    public String name;
    //0已评价 1未评价
    public int status;
    public int score;
    public int resultScore;
    public int relevantScore;
    public int serveScore;
    public int feelScore;
    public String remark;
}
