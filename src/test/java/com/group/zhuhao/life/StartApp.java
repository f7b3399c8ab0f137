/*
 * Runs the app end to end under Robolectric against a local StandInServer. It drives each screen
 * through its views and prints the visible text tree after every step. Every wait goes through
 * TestServer.waitFor, which keeps the main looper running while server replies arrive on other
 * threads.
 */
package com.group.zhuhao.life;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.group.zhuhao.life.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): the stand-in server on 8090 and the launcher under Robolectric. It
 * logs in with the code the stand-in SMS gateway sent, picks the first community and prints each
 * screen, then the home screen's 我的 tab. Not part of the test suite (its name matches no surefire pattern).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        StandInServer server = StandInServer.start(Integer.getInteger("port", 8090));
        // Set before any activity is built, so the app uses this server's address.
        System.setProperty("server.url", server.url());
        String phone = System.getProperty("phone", "13800000000");

        // setup() takes the activity through create, start and resume, as if it had been launched.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        print(login);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        login.findViewById(R.id.tv_login_getcode).performClick();
        // The verification code is read back from the server's store for this phone number.
        TestServer.waitFor(() -> server.store().lastCode(phone) != null);
        ((EditText) login.findViewById(R.id.et_login_code)).setText(server.store().lastCode(phone));
        login.findViewById(R.id.btn_login).performClick();
        // LoginActivity finishing marks a successful login, and the next screen has been started
        // by then.
        TestServer.waitFor(login::isFinishing);

        Activity select = next(login);
        ListView communities = select.findViewById(R.id.lv_community);
        TestServer.waitFor(() -> communities.getAdapter().getCount() > 0);
        print(select);
        shadowOf(communities).performItemClick(0);

        Activity main = next(select);
        TestServer.waitFor(() -> ((ViewGroup) main.findViewById(R.id.banner)).getChildCount() > 0);
        print(main);
        // An always-true condition still idles the main looper once for 20 ms, which flushes
        // pending posts before the tab click.
        TestServer.waitFor(() -> true);
        main.findViewById(R.id.tv_tab_mine).performClick();
        TestServer.waitFor(() -> main.findViewById(R.id.tv_mine_nick).isShown());
        print(main);
        server.stop();
    }

    private static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The next screen is built from the intent the previous one started, extras included.
            // A class that is not an Activity makes asSubclass throw ClassCastException.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void print(Activity activity) {
        System.out.println("==== " + activity.getClass().getSimpleName() + " ====");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field shows its hint in brackets. EditText and Button are TextViews too, so
            // they print the same way.
            String shown = text.getText().length() > 0 ? text.getText().toString() : "";
            if (shown.isEmpty() && text.getHint() != null) {
                shown = "[" + text.getHint() + "]";
            }
            if (!shown.isEmpty()) {
                System.out.println("  " + shown);
            }
        } else if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                print(row);
            }
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
