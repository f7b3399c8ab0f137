/*
 * Notice detail with an int id and isVisible, title, descrip, sendTime, realname and avatar
 * strings.
 */
package com.group.zhuhao.life.bean;

public class NoticeInfoBean {
    public int id;
    public String title;
    public String descrip;
    public String sendTime;
    public int isVisible;
    public String realname;
    public String avatar;


}
