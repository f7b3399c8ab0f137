// Stand-in for Umeng share (com.umeng.socialize): share() hands the content to the stand-in WeChat
// (WeChatStandIn), then tells the callback on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private SHARE_MEDIA mPlatform;
    private String mText;
    private UMWeb mWeb;
    private UMImage mImage;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        // The stand-in WeChat is reached without leaving the activity.
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        mImage = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Unlike Umeng, which hands the share to the installed WeChat app and reports the outcome
     * after the user comes back, this stub only records the share and reports success on the next
     * main-loop turn; onCancel is never called.
     */
    public void share() {
        final SHARE_MEDIA platform = mPlatform;
        final UMShareListener listener = mListener;
        final Throwable error = PlatformConfig.weixinId == null
                ? new IllegalStateException("WeChat app id not set (PlatformConfig.setWeixin)") : null;
        if (error == null) {
            WeChatStandIn.receive(new WeChatStandIn.Share(platform, PlatformConfig.weixinId, mText,
                    mWeb == null ? null : mWeb.toUrl(),
                    mWeb == null ? null : mWeb.getTitle(),
                    mWeb == null ? null : mWeb.getDescription(),
                    mWeb == null ? mImage : mWeb.getThumbImage()));
        }
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (error == null) {
                    listener.onResult(platform);
                } else {
                    listener.onError(platform, error);
                }
            }
        });
    }
}
