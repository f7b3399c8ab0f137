package com.group.zhuhao.life.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.ListView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.TestServer;
import com.group.zhuhao.life.bean.BillBean;
import com.group.zhuhao.life.bean.GroupBean;
import com.group.zhuhao.life.bean.MsgGroupBean;
import com.group.zhuhao.life.bean.RepairBean;
import com.group.zhuhao.life.bean.UserHouse;
import com.group.zhuhao.life.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every activity the manifest declares opens, for a logged-in owner, with the extras its code
 * reads, binds its views and takes its first replies without crashing.
 */
@RunWith(RobolectricTestRunner.class)
public class EveryActivityTest {

    private static Intent extras() {
        BillBean bill = new BillBean();
        bill.id = "1";
        bill.houseId = "1001-1-1-101";
        bill.payableMoney = "300.00";
        GroupBean group = new GroupBean();
        group.groupId = "group-1001";
        group.name = "金域华府业主群";
        group.num = "2";
        MsgGroupBean msg = new MsgGroupBean();
        msg.id = "1";
        msg.type = "3";
        msg.name = "通知";
        msg.content = "<p>通知</p>";
        RepairBean repair = new RepairBean();
        repair.id = "1";
        UserHouse house = new UserHouse();
        house.houseId = "1001-1-1-101";
        house.communityId = "1001";
        return new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.group.zhuhao.life/conversation/group?targetId=group-1001&title=Group"))
                .putExtra("communityId", "1001").putExtra("communityName", "金域华府")
                .putExtra("houseId", "1001-1-1-101").putExtra("buildNum", "1").putExtra("unitNum", "1")
                .putExtra("houseNum", "101").putExtra("baseIdentity", "1").putExtra("identityProperties", "1")
                .putExtra("roomId", "1001-1-1-101").putExtra("card", "110101199003074477").putExtra("name", "张三")
                .putExtra("role", "1").putExtra("phone", "13800000000").putExtra("code", "123456")
                .putExtra("webTitle", "Web").putExtra("URL", "about:blank").putExtra("noticeId", "1")
                .putExtra("cityAndArea", "杭州市,西湖区").putExtra("money", "300.00").putExtra("id", "1")
                .putExtra("devId", "1").putExtra("type", "朋友来访").putExtra("time", "今天").putExtra("count", "1")
                .putExtra("address", "金域华府").putExtra("msgType", 1).putExtra("memberType", 1)
                .putExtra("billBean", bill).putExtra("group", group).putExtra("msgInfo", msg)
                .putExtra("repair", repair).putExtra("house", house);
    }

    @Test
    public void everyActivityOpens() throws Exception {
        StandInServer server = TestServer.get();
        StartTest.logIn(server, "13800000000");
        Activity select = Robolectric.buildActivity(SelectCommActivity.class).setup().get();
        ListView communities = select.findViewById(R.id.lv_community);
        TestServer.waitFor(() -> communities.getAdapter().getCount() > 0);
        shadowOf(communities).performItemClick(0);
        assertEquals("1001", SPUtils.get("communityId", ""));

        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo[] declared = pm.getPackageInfo("com.group.zhuhao.life", PackageManager.GET_ACTIVITIES).activities;
        List<String> opened = new ArrayList<>();
        for (ActivityInfo info : declared) {
            Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, extras()).setup().get();
            assertNotNull(info.name, activity.getWindow().getDecorView());
            Thread.sleep(200);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            opened.add(info.name);
        }
        assertEquals(declared.length, opened.size());
    }
}
