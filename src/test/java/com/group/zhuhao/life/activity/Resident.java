package com.group.zhuhao.life.activity;

import android.widget.AdapterView;
import android.widget.ListView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.TestServer;

import org.robolectric.Robolectric;

import standin.server.StandInServer;
import standin.server.Store;

import static org.robolectric.Shadows.shadowOf;

/**
 * A resident for the access tests: a new user with an approved house, logged in through the app,
 * who chose the house's community on the community screen.
 */
final class Resident {
    private Resident() {
    }

    /** cityIndex / communityIndex: where the community sits on SelectCommActivity. */
    static Store.User moveIn(StandInServer server, String phone, String realName, String houseId,
                             int cityIndex, int communityIndex) {
        Store.User user = server.store().newUser(phone);
        user.realName = realName;
        server.store().bind(user.id, houseId, 1, 2);
        StartTest.logIn(server, phone);
        SelectCommActivity select = Robolectric.buildActivity(SelectCommActivity.class).setup().get();
        ListView communities = select.findViewById(R.id.lv_community);
        TestServer.waitFor(() -> communities.getAdapter().getCount() > 0);
        tap(select.findViewById(R.id.lv_city), cityIndex, R.id.tv_item_city);
        shadowOf(communities).performItemClick(communityIndex);
        return user;
    }

    /** Taps the view viewId of the item at position, as the adapter binds it. */
    static void tap(AdapterView<?> list, int position, int viewId) {
        list.getAdapter().getView(position, null, list).findViewById(viewId).performClick();
    }
}
