/*
 * Builds and caches one Retrofit ApiService for the whole app. getApiService reads the current
 * base URL on every call. It rebuilds the client, the Retrofit instance and the service only on
 * the first call or when that URL differs from the cached one. Both statics change together under
 * the class lock, and the service uses the shared Gson and the RxJava 2 call adapter.
 */
package com.group.zhuhao.life.http.api;

import android.text.TextUtils;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.MyApplication;
import com.group.zhuhao.life.utils.GsonUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建 Retrofit 的 ApiService。服务器地址取系统属性 "server.url"，未设置时取字符串资源
 * server_url；地址变化时重新创建。
 */
public class ApiStrategy {

    /**
     * Seconds, applied alike to the connect, read and write timeouts.
     */
    private static final int TIMEOUT = 15;

    private static ApiService apiService;
    private static String baseUrl;

    public static synchronized ApiService getApiService() {
        String url = getBaseUrl();
        // Comparing with the cached baseUrl lets a changed server.url property take effect on the
        // next call.
        if (apiService == null || !url.equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            apiService = retrofit.create(ApiService.class);
            // Assigned only after create returns, so a builder that throws on a bad URL leaves the
            // old service and URL in place.
            baseUrl = url;
        }
        return apiService;
    }

    private static String getBaseUrl() {
        String url = System.getProperty("server.url");
        if (TextUtils.isEmpty(url)) {
            url = MyApplication.getContext().getString(R.string.server_url);
        }
        return url;
    }
}
