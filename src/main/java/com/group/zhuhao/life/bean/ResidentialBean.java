/*
 * Serializable community record whose fields are all strings: province, city, area, id, name,
 * communityPhone, regionId, secretKey and propertyId.
 */
package com.group.zhuhao.life.bean;

import java.io.Serializable;

public class ResidentialBean implements Serializable {
    public String province;
    public String city;
    public String area;
    public String id;
    public String name;
    public String communityPhone;
    public String regionId;
    public String secretKey;
    public String propertyId;

}
