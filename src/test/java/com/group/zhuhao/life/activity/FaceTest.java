package com.group.zhuhao.life.activity;

import android.Manifest;
import android.app.Application;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.TestServer;
import com.group.zhuhao.life.activity.usercenter.FaceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Face enrolment (usercenter/FaceActivity): the stand-in face cloud ("face.url") makes the person,
 * but the face SDK stays unlicensed (its licence is a placeholder), so no face is ever detected,
 * uploaded or bound.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private Store.FacePerson person(String name) {
        synchronized (server.store()) {
            return server.store().facePersons.stream().filter(p -> p.name.equals(name)).findFirst().orElse(null);
        }
    }

    @Test
    public void enrolmentStopsBehindTheFaceSdkLicence() {
        Store.User user = Resident.moveIn(server, "13960000021", "周八", "1001-1-2-102", 0, 0);
        FaceActivity face = Robolectric.buildActivity(FaceActivity.class).setup().get();
        // the token and uid still come from the face cloud; the button waits for them
        TestServer.waitFor(() -> person("周八") != null && !ShadowDialog.getLatestDialog().isShowing());
        face.findViewById(R.id.btn_face).performClick();
        // The permission check answers from a worker thread and detection starts 500 ms after it.
        long end = System.currentTimeMillis() + 3000;
        TestServer.waitFor(() -> System.currentTimeMillis() > end);
        Store.FacePerson person = person("周八");
        assertNull(person.image);
        assertNull(person.deviceKeys);
        assertNull(user.gid);
        assertEquals("开始刷脸", ((TextView) face.findViewById(R.id.btn_face)).getText().toString());
    }

    @Test
    public void leavingAndComingBackBeforeStartDoesNotStartDetection() {
        Resident.moveIn(server, "13960000022", "吴九", "1001-1-2-202", 0, 0);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        ActivityController<FaceActivity> controller = Robolectric.buildActivity(FaceActivity.class).setup();
        TestServer.waitFor(() -> person("吴九") != null);
        controller.pause().stop().restart().start().resume();
        // detection would open the camera, which asks for its permission first
        assertNull(shadowOf(controller.get()).getLastRequestedPermission());
    }

    @Test
    public void aUserWithoutARealNameGetsTheCloudsRefusal() {
        Resident.moveIn(server, "13960000023", null, "1001-1-2-201", 0, 0);
        Robolectric.buildActivity(FaceActivity.class).setup();
        TestServer.waitFor(() -> "姓名不能为空".equals(ShadowToast.getTextOfLatestToast()));
    }
}
