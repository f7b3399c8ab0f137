package com.group.zhuhao.life.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.MyApplication;
import com.group.zhuhao.life.bean.request.BindFaceDevReq;
import com.group.zhuhao.life.bean.request.FaceUidReq;
import com.group.zhuhao.life.bean.request.GetFaceToken;
import com.group.zhuhao.life.bean.request.SendFaceReq;
import com.group.zhuhao.life.listener.HttpResponseListener;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;

/**
 * Calls of the face-device cloud: token, person (guid), face image upload and binding the person
 * to the community's face devices. Each call POSTs JSON to base URL + "face/<method name>" and
 * hands the reply body to the listener with code 0, or an error message with code 1. The calls
 * block, so they must run on a worker thread (every caller starts one). The base URL is the
 * system property "face.url", else the string resource face_url.
 */
public class MyHttpService {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private HttpResponseListener listener;

    public MyHttpService(HttpResponseListener listener) {
        this.listener = listener;
    }

    /**
     * Reply: FaceTokenResp, the token in data.
     */
    public void getFaceToken() {
        GetFaceToken req = new GetFaceToken();
        req.timestamp = String.valueOf(System.currentTimeMillis());
        // sign = lower-case hex MD5 of appId + appKey + timestamp.
        req.sign = ByteString.encodeUtf8(req.appId + req.appKey + req.timestamp).md5().hex();
        post("face/getFaceToken", req);
    }

    /**
     * Creates the person for realName. Reply: FaceUidResp, the guid in data.guid.
     */
    public void getFaceUid(String realName, String faceToken) {
        FaceUidReq req = new FaceUidReq();
        req.token = faceToken;
        req.name = realName;
        post("face/getFaceUid", req);
    }

    /**
     * Uploads the JPEG at imagePath, base64 in img. Reply: SendFaceResp.
     */
    public void sendFaceData(String faceUid, String faceToken, String imagePath) {
        SendFaceReq req = new SendFaceReq();
        req.guid = faceUid;
        req.token = faceToken;
        try (BufferedSource source = Okio.buffer(Okio.source(new File(imagePath)))) {
            req.img = source.readByteString().base64();
        } catch (IOException e) {
            listener.getResponse(1, e.toString());
            return;
        }
        post("face/sendFaceData", req);
    }

    /**
     * Binds the person to the devices in deviceKeys. Reply: SendFaceResp.
     */
    public void bindFaceDev(String faceToken, String faceUid, String deviceKeys) {
        BindFaceDevReq req = new BindFaceDevReq();
        req.token = faceToken;
        req.guid = faceUid;
        req.deviceKeys = deviceKeys;
        post("face/bindFaceDev", req);
    }

    private void post(String path, Object body) {
        String baseUrl = System.getProperty("face.url");
        if (TextUtils.isEmpty(baseUrl)) baseUrl = MyApplication.getContext().getString(R.string.face_url);

        Request request = new Request.Builder()
                .url(baseUrl + path)
                .post(RequestBody.create(JSON, new Gson().toJson(body)))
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
