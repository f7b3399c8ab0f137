package com.group.zhuhao.life.bean;

import java.io.Serializable;

 /**
  * Serializable group record with id, name, member count as text and picture field; communityId is
  * typed Object rather than String.
  */
 public class GroupBean implements Serializable{
     public String groupId;
     public String name;
     public String num;
     public Object communityId;
     public String protrait;
     public String id;
 }
