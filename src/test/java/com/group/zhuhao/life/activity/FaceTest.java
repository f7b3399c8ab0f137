package com.group.zhuhao.life.activity;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.baidu.aip.face.FaceDetectManager;
import com.group.zhuhao.life.R;
import com.group.zhuhao.life.TestServer;
import com.group.zhuhao.life.activity.usercenter.FaceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.server.StandInServer;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Face enrolment (usercenter/FaceActivity): the simulated front camera's face goes to the stand-in
 * face cloud ("face.url"), is bound to the community's face devices and its guid becomes the gid.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
        FaceDetectManager.faceInView = true;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** FaceActivity once the cloud has made the person; then 开始刷脸 and the face in front of the camera. */
    private Store.FacePerson enrol(FaceActivity face, String realName) {
        TestServer.waitFor(() -> person(realName) != null);
        face.findViewById(R.id.btn_face).performClick();
        // The permission check answers from a worker thread; detection starts 500 ms after it.
        TestServer.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return person(realName).image != null;
        });
        return person(realName);
    }

    private Store.FacePerson person(String name) {
        synchronized (server.store()) {
            return server.store().facePersons.stream().filter(p -> p.name.equals(name)).findFirst().orElse(null);
        }
    }

    @Test
    public void anEnrolledFaceIsBoundToTheDevicesAndItsGuidStoredAsGid() {
        Store.User user = Resident.moveIn(server, "13960000021", "周八", "1001-1-2-102", 0, 0);
        FaceActivity face = Robolectric.buildActivity(FaceActivity.class).setup().get();
        Store.FacePerson person = enrol(face, "周八");
        TestServer.waitFor(() -> person.guid.equals(user.gid));
        assertEquals("DEV-1001", person.deviceKeys);
        TextView button = face.findViewById(R.id.btn_face);
        assertFalse(button.isEnabled());
        assertEquals("人脸已录入", button.getText().toString());
    }

    @Test
    public void inACommunityWithNoFaceDeviceTheAppSaysSo() {
        Store.User user = Resident.moveIn(server, "13960000022", "吴九", "1003-A-1-102", 1, 0);
        FaceActivity face = Robolectric.buildActivity(FaceActivity.class).setup().get();
        Store.FacePerson person = enrol(face, "吴九");
        TestServer.waitFor(() -> "小区没有人脸设备".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(person.deviceKeys);
        assertNull(user.gid);
    }

    @Test
    public void aUserWithoutARealNameGetsTheCloudsRefusal() {
        Resident.moveIn(server, "13960000023", null, "1001-1-2-201", 0, 0);
        Robolectric.buildActivity(FaceActivity.class).setup();
        TestServer.waitFor(() -> "姓名不能为空".equals(ShadowToast.getTextOfLatestToast()));
    }
}
