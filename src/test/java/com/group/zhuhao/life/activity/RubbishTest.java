/*
 * Checks RubbishActivity's four category tabs and its name search; each test gets a freshly built
 * activity. Tab contents are asserted right after a tap, while search results come from the server
 * and are awaited with TestServer.waitFor. The tap helper drains the main looper after each click,
 * so work the click posted has run before the next assertion.
 */
package com.group.zhuhao.life.activity;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.TestServer;
import com.group.zhuhao.life.activity.rubbish.RubbishActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rubbish sorting: the four categories and the search.
 */
@RunWith(RobolectricTestRunner.class)
public class RubbishTest {
    private RubbishActivity rubbish;

    @Before
    public void setUp() {
        TestServer.get();
        rubbish = Robolectric.buildActivity(RubbishActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) rubbish.findViewById(id)).getText().toString();
    }

    /** A tap, then the main looper runs on as between a user's taps. */
    private void tap(int id) {
        rubbish.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void search(String name) {
        ((EditText) rubbish.findViewById(R.id.et_rubbish)).setText(name);
        tap(R.id.layout_rubbish_search);
    }

    @Test
    public void eachCategoryShowsItsGuideAndSamples() {
        GridView samples = rubbish.findViewById(R.id.gv_rubbish);
        assertEquals("可回收物", text(R.id.tv_rubish_type));
        // The first category is selected when the screen opens, with twelve samples.
        assertEquals(12, samples.getAdapter().getCount());
        tap(R.id.layout_type2);
        assertEquals("有害垃圾", text(R.id.tv_rubish_type));
        assertEquals(10, samples.getAdapter().getCount());
        tap(R.id.layout_type3);
        assertEquals("厨余垃圾投放要求", text(R.id.tv_rubish_demand));
        assertEquals(6, samples.getAdapter().getCount());
        tap(R.id.layout_type4);
        assertEquals("其他垃圾", text(R.id.tv_rubish_type));
        assertEquals("烟头", ((TextView) samples.getAdapter().getView(2, null, samples)
                .findViewById(R.id.tv_item_tubbish)).getText().toString());
    }

    @Test
    public void aSearchShowsTheCategoryAndAnUnknownNameShowsNone() {
        search("电池");
        ListView results = rubbish.findViewById(R.id.lv_result);
        // The result list has no adapter until the first search answer arrives, hence the null
        // check.
        TestServer.waitFor(() -> results.getAdapter() != null && results.getAdapter().getCount() == 1);
        View row = results.getAdapter().getView(0, null, results);
        assertEquals("废电池", ((TextView) row.findViewById(R.id.tv_rubbish_name)).getText().toString());
        assertEquals("有害垃圾", ((TextView) row.findViewById(R.id.tv_rubbish_type)).getText().toString());

        search("火星石头");
        // An unknown name leaves the adapter in place with zero rows rather than removing it.
        TestServer.waitFor(() -> results.getAdapter().getCount() == 0);
    }

    @Test
    public void anEmptySearchIsRefused() {
        search("");
        assertEquals("请输入垃圾名称", ShadowToast.getTextOfLatestToast());
        // A still-null adapter shows the empty search was refused before any request produced
        // results.
        assertNull(((ListView) rubbish.findViewById(R.id.lv_result)).getAdapter());
    }
}
