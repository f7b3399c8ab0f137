/*
 * Drives FeedbackActivity under Robolectric against the shared test server from TestServer.get().
 * Each test logs in a distinct phone, opens the screen with isFromMine set, types into the
 * feedback box and taps send, then reads the server's feedback list. Filled text must add a record
 * carrying the user's id and finish the screen. Blank text must toast, leave the screen open and
 * add nothing.
 */
package com.group.zhuhao.life.activity;

import android.content.Intent;
import android.widget.EditText;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Feedback, opened from the personal centre with isFromMine.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private StandInServer server;

    @Before
    public void setUp() {
        // The server is shared across tests, so each test uses its own phone and counts only its
        // own user's records.
        server = TestServer.get();
    }

    private FeedbackActivity open(String phone) {
        // Login comes before the activity is built, so the screen starts with a session in place.
        // setup() then runs create, start and resume.
        StartTest.logIn(server, phone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class);
        intent.putExtra("isFromMine", true);
        return Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
    }

    private int feedbacksOf(String userId) {
        // Counts only records whose baseId matches, so a fresh user yields 0 even when other tests
        // have sent feedback.
        int n = 0;
        for (Store.Feedback f : server.store().feedbacks)
            if (f.baseId.equals(userId))
                n++;
        return n;
    }

    @Test
    public void aFeedbackLandsOnTheServer() {
        FeedbackActivity feedback = open("13990000021");
        String id = server.store().userByPhone("13990000021").id;
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("电梯经常停运");
        feedback.findViewById(R.id.btn_feedback).performClick();
        // Sending is asynchronous. The screen finishing marks the handled reply, so the store is
        // read only after that.
        TestServer.waitFor(feedback::isFinishing);
        // The newest record is taken as the last element of the list.
        Store.Feedback last = server.store().feedbacks.get(server.store().feedbacks.size() - 1);
        assertEquals(id, last.baseId);
        assertEquals("电梯经常停运", last.content);
    }

    @Test
    public void anEmptyFeedbackIsNotSent() {
        FeedbackActivity feedback = open("13990000022");
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("   ");
        feedback.findViewById(R.id.btn_feedback).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        assertEquals(0, feedbacksOf(server.store().userByPhone("13990000022").id));
    }
}
