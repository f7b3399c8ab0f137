// Stand-in for Umeng push (com.umeng.message): register() hands a device token made here to the callback, and
// deliver() is what the push channel does with an incoming message: pass it to the registered handler.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.entity.UMessage;

import java.security.SecureRandom;

public class PushAgent {

    private static final String TOKEN_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static PushAgent sInstance;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mDeviceToken;
    private UmengMessageHandler mMessageHandler = new UmengMessageHandler();

    private PushAgent(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new PushAgent(context);
        }
        return sInstance;
    }

    public void register(final IUmengRegisterCallback callback) {
        if (mDeviceToken == null) {
            SecureRandom random = new SecureRandom();
            StringBuilder token = new StringBuilder();
            for (int i = 0; i < 44; i++) {
                token.append(TOKEN_CHARS.charAt(random.nextInt(TOKEN_CHARS.length())));
            }
            mDeviceToken = token.toString();
        }
        final String deviceToken = mDeviceToken;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(deviceToken);
            }
        });
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        mMessageHandler = handler;
    }

    /**
     * Delivers a message as the push channel would: on the main thread, to the handler set last.
     */
    public void deliver(final UMessage message) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mMessageHandler.handleMessage(mContext, message);
            }
        });
    }
}
