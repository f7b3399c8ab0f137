package com.group.zhuhao.life.http;

import android.text.TextUtils;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.MyApplication;
import com.group.zhuhao.life.listener.HttpResponseListener;

import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Checks that an ID card number belongs to the given name through the ID-check HTTP service.
 * The reply body (JSON, see IDCardInfo) goes to the listener with code 0; any failure with code 1.
 */
public class IdCardVerification {

    private HttpResponseListener listener;

    public IdCardVerification(HttpResponseListener listener) {
        this.listener = listener;
    }

    /**
     * Blocks until the reply arrives, so it must run on a worker thread (every caller starts one).
     * The system property "idcheck.url", else the string resource idcheck_url, replaces host when
     * set.
     */
    public void verification(String host, String appCode, String idNo, String name) throws Exception {
        String url = System.getProperty("idcheck.url");
        if (TextUtils.isEmpty(url)) url = MyApplication.getContext().getString(R.string.idcheck_url);
        if (!TextUtils.isEmpty(url)) host = url;

        Request request = new Request.Builder()
                .url(host + "?idNo=" + URLEncoder.encode(idNo, "UTF-8") + "&name=" + URLEncoder.encode(name, "UTF-8"))
                .addHeader("Authorization", "APPCODE " + appCode)
                .get()
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (response.isSuccessful()) {
                listener.getResponse(0, response.body().string());
            } else {
                listener.getResponse(1, "HTTP " + response.code());
            }
        } catch (IOException e) {
            listener.getResponse(1, e.toString());
        }
    }
}
