/*
 * Robolectric tests that seed a message in the server's store and open NoticeInfoActivity with
 * that message's id as the noticeId extra. They check the title, time, visibility label and the
 * HTML body handed to the WebView. Each test waits with TestServer.waitFor until loaded content
 * appears before asserting.
 */
package com.group.zhuhao.life.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A community notice's page, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeInfoTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    /**
     * Runs the full setup lifecycle with the id under the noticeId extra, so the screen starts its
     * own load of that message.
     */
    private NoticeInfoActivity open(String id) {
        return Robolectric.buildActivity(NoticeInfoActivity.class,
                new Intent().putExtra("noticeId", id)).setup().get();
    }

    @Test
    public void aNoticeShowsItsTitleTimeAndBody() {
        // The assertions read back the id and createTime the store assigned, not fixed values.
        Store.Message m = server.store().message("1002", null, "4", "3", "电梯年检",
                "<p>3 号楼电梯周五年检。</p>", null);
        NoticeInfoActivity notice = open(m.id);
        TextView title = notice.findViewById(R.id.tv_xbiaoti);
        // Once the title has arrived, the response has been applied, so the date, label and body
        // checks after it need no waits of their own.
        TestServer.waitFor(() -> "电梯年检".equals(title.getText().toString()));
        assertEquals(m.createTime, ((TextView) notice.findViewById(R.id.tv_xriqi)).getText().toString());
        assertEquals("仅本小区可见", ((TextView) notice.findViewById(R.id.tv_xzhuhuquanxian)).getText().toString());
        WebView web = notice.findViewById(R.id.web_gonggx);
        // The body must reach loadDataWithBaseURL unchanged, markup included.
        assertEquals("<p>3 号楼电梯周五年检。</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void aNoticeWithPercentAndHashSignsLoadsWhole() {
        // Percent and hash signs both have special meaning in URLs; the test checks that the whole
        // string still arrives as data, with UTF-8 as the encoding.
        String body = "<p>物业费 9.5% 优惠，详见 #3 号公告</p>";
        Store.Message m = server.store().message("1002", null, "4", "3", "物业费优惠", body, null);
        WebView web = open(m.id).findViewById(R.id.web_gonggx);
        // Only the load itself is awaited, since this notice's title is not checked.
        TestServer.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals(body, shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertEquals("UTF-8", shadowOf(web).getLastLoadDataWithBaseURL().encoding);
    }
}
