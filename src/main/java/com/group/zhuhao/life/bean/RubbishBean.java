/*
 * Display text for one waste category: a heading and content for its type, for what it includes,
 * and for how it must be handled. The constructor takes the six strings in that order, each
 * heading before its content.
 */
package com.group.zhuhao.life.bean;

public class RubbishBean {
    public String type;
    public String typeContent;
    public String includ;
    public String includContent;
    public String demand;
    public String demandContent;

    public RubbishBean(String type, String typeContent, String includ, String includContent, String demand, String demandContent) {
        this.type = type;
        this.typeContent = typeContent;
        this.includ = includ;
        this.includContent = includContent;
        this.demand = demand;
        this.demandContent = demandContent;
    }
}
