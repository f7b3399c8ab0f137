/*
 * One notice entry: string id, title, descrip and sendTime, int communityId and isVisible, plus
 * avatar and name.
 */
package com.group.zhuhao.life.bean;

public class NoticeBean {
    public String id;
    public String title;
    public String descrip;
    public String sendTime;
    public int communityId;
    public int isVisible;
    public String avatar;
    public String name;

}
