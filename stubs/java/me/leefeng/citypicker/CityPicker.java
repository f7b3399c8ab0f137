// Stand-in for citypicker (me.leefeng.citypicker): a list dialog of the areas it knows (a tiny built-in list); the
// chosen one goes to the listener as "province city area".
package me.leefeng.citypicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class CityPicker {

    private static final String[] AREAS = {
            "北京市 北京市 东城区",
            "北京市 北京市 海淀区",
            "上海市 上海市 浦东新区",
            "上海市 上海市 徐汇区",
            "广东省 广州市 天河区",
            "广东省 广州市 越秀区",
            "浙江省 杭州市 西湖区",
            "浙江省 杭州市 拱墅区",
            "浙江省 宁波市 鄞州区"
    };

    private final Activity mActivity;
    private final CityPickerListener mListener;
    private AlertDialog mDialog;

    public CityPicker(Activity activity, CityPickerListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void show() {
        mDialog = new AlertDialog.Builder(mActivity)
                .setItems(AREAS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        choose(which);
                    }
                })
                .create();
        mDialog.show();
    }

    /**
     * What a tap on row {@code which} of the dialog does: close it and report that area.
     */
    public void choose(int which) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mListener.getCity(AREAS[which]);
    }
}
