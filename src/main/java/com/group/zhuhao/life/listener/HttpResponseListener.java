package com.group.zhuhao.life.listener;

/**
 * 第三方 HTTP 请求结果回调：code 0 成功（data 为返回的 JSON），1 失败。
 */
public interface HttpResponseListener {

    void getResponse(int code, String data);
}
