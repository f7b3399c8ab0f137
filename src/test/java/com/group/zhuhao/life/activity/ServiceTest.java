/*
 * Checks the services hub and the complaint screen it opens, reusing ReportTest's owner login,
 * photo and picker helpers. The first test taps each of the six property services in grid order
 * and matches the activity each one starts. It then pauses and resumes the hub so the
 * recent-services grid is rebuilt. The second test submits a complaint with one photo and reads
 * the stored Store.Complaint and its uploaded file from the server's store.
 */
package com.group.zhuhao.life.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Switch;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.TestServer;
import com.group.zhuhao.life.activity.invite.InviteWxActivity;
import com.group.zhuhao.life.activity.pay.PayActivity;
import com.group.zhuhao.life.activity.report.ReportAddActivity;
import com.group.zhuhao.life.activity.rubbish.RubbishActivity;
import com.group.zhuhao.life.activity.visitor.VisitorActivity;
import com.group.zhuhao.life.activity.service.ServiceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import standin.server.StandInServer;
import standin.server.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The services hub and the complaint it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    /**
     * Reads the name from the view the adapter binds for that position, not from a cached row.
     */
    private static String nameAt(GridView grid, int position) {
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.tv_item_service))
                .getText().toString();
    }

    private static void tap(GridView grid, int position) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    @Test
    public void aTappedServiceOpensAndShowsUnderRecentServices() {
        ReportTest.logInOwner(server, "13940000101", "1001-1-2-101");
        ActivityController<ServiceActivity> controller = Robolectric.buildActivity(ServiceActivity.class).setup();
        ServiceActivity hub = controller.get();
        GridView recent = hub.findViewById(R.id.gv_service_near);
        GridView all = hub.findViewById(R.id.gv_service_property);
        // A freshly logged-in owner has no recent services.
        assertEquals(0, recent.getAdapter().getCount());
        assertEquals(6, all.getAdapter().getCount());
        assertEquals("垃圾分类", nameAt(all, 5));

        // The array order matches grid positions 0 to 5, so targets[i] is the activity expected
        // from tapping position i.
        Class<?>[] targets = {ComplaintActivity.class, PayActivity.class, InviteWxActivity.class,
                VisitorActivity.class, ReportAddActivity.class, RubbishActivity.class};
        for (int i = 0; i < targets.length; i++) {
            tap(all, i);
            assertEquals(targets[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
        // Pausing and resuming the hub rebuilds the recent grid from the taps just made.
        controller.pause().resume();
        recent = hub.findViewById(R.id.gv_service_near);
        // Six services were tapped, but only three are shown, most recent first: the last tapped
        // RubbishActivity at 0, then ReportAddActivity.
        assertEquals(3, recent.getAdapter().getCount());
        assertEquals("垃圾分类", nameAt(recent, 0));
        assertEquals("物业报事", nameAt(recent, 1));

        tap(recent, 0);
        assertEquals(RubbishActivity.class.getName(),
                shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aComplaintWithAPhotoLands() throws IOException {
        Store.User u = ReportTest.logInOwner(server, "13940000102", "1001-1-2-102");
        ServiceActivity hub = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        tap(hub.findViewById(R.id.gv_service_property), 0);
        Intent toComplaint = shadowOf(hub).getNextStartedActivity();
        assertEquals(ComplaintActivity.class.getName(), toComplaint.getComponent().getClassName());

        ComplaintActivity complaint = Robolectric.buildActivity(ComplaintActivity.class, toComplaint).setup().get();
        assertEquals("1栋2单元102室",
                ((TextView) complaint.findViewById(R.id.tv_complaint_house)).getText().toString());
        complaint.findViewById(R.id.btn_complaint).performClick();
        // An empty complaint is refused with a toast before anything is sent.
        assertEquals("请输入投诉内容", ShadowToast.getTextOfLatestToast());
        // The looper is drained so the refusal's toast and any posted work are done before photos
        // are picked.
        shadowOf(Looper.getMainLooper()).idle();

        ReportTest.pickPhotos(complaint, R.id.gv_complaint_add, ReportTest.photo(complaint, "noise.jpg"));
        ((EditText) complaint.findViewById(R.id.et_complaint)).setText("楼上夜间装修噪音");
        ((Switch) complaint.findViewById(R.id.sw_anonymous)).setChecked(true);
        // The count taken here lets the new complaint be read by index afterwards.
        int before = server.store().complaints.size();
        complaint.findViewById(R.id.btn_complaint).performClick();
        TestServer.waitFor(complaint::isFinishing);

        assertEquals(before + 1, server.store().complaints.size());
        Store.Complaint c = server.store().complaints.get(before);
        assertEquals(u.id, c.baseId);
        assertEquals("1001-1-2-102", c.houseId);
        // The typed complaint text is stored in the results field.
        assertEquals("楼上夜间装修噪音", c.results);
        // The checked anonymous switch is stored as "1".
        assertEquals("1", c.ifAnonymous);
        assertEquals("13940000102", c.phone);
        // One photo gives a single url with no comma separator.
        assertTrue(!c.picUrl.contains(","));
        assertArrayEquals("jpeg of noise.jpg".getBytes(StandardCharsets.UTF_8),
                server.store().files.get(c.picUrl.substring(c.picUrl.lastIndexOf('/') + 1)));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }
}
