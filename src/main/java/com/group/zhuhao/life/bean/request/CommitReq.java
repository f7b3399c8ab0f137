/*
 * Holds an id, a baseId, a text evaluation and four int scores that read 0 when never set.
 */
package com.group.zhuhao.life.bean.request;

public class CommitReq {
    public String id;
    public String baseId;
    public String evaluation;
    public int feelScore;
    public int relevantScore;
    public int resultScore;
    public int serveScore;
}
