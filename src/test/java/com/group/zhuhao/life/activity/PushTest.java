/*
 * Checks push wiring in two steps within one test. First, the device token the app saves under
 * UMKEY once the main looper has run must match the appKey the server stores for the user at
 * login. Then a message handed to PushAgent must reach the app's handler, seen as a log line under
 * the zhuhao_life tag.
 */
package com.group.zhuhao.life.activity;

import android.content.Context;
import android.os.Looper;

import com.group.zhuhao.life.TestServer;
import com.group.zhuhao.life.utils.SPUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Umeng push: the device token the app registers goes to the server at login; a pushed message reaches the
 * app's handler.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void theTokenGoesWithTheLoginAndAPushReachesTheAppsHandler() throws Exception {
        StandInServer server = TestServer.get();
        // Running the main looper's pending tasks lets token registration finish and save the
        // token before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        String token = (String) SPUtils.get("UMKEY", "");
        // The saved token is expected to be 44 characters long.
        assertEquals(44, token.length());
        StartTest.logIn(server, "13980000004");
        // Logging in sends the saved token, and the server keeps it as the user's appKey.
        assertEquals(token, server.store().userByPhone("13980000004").appKey);

        Context app = RuntimeEnvironment.getApplication();
        PushAgent.getInstance(app).deliver(new UMessage(new JSONObject(
                "{\"msg_id\":\"m1\",\"display_type\":\"notification\",\"body\":{\"title\":\"缴费提醒\",\"text\":\"您有物业费待缴纳\"}}")));
        // Delivery runs through the main looper, so it is idled before the log is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("zhuhao_life").stream().anyMatch(l -> l.msg.startsWith("收到消息")));
    }
}
