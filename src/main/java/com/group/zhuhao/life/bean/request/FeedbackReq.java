/*
 * Binds baseId and content through its only constructor, so both values are given at creation.
 */
package com.group.zhuhao.life.bean.request;

public class FeedbackReq {
    public String baseId;
    public String content;

    public FeedbackReq(String baseId, String content) {
        this.baseId = baseId;
        this.content = content;
    }
}
