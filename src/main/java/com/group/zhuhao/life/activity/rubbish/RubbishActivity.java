/*
 * Shows a garbage-sorting screen with four category tabs and a name search. Opening the screen or
 * tapping a category calls showItem with an index from 0 to 3. showItem fills the description
 * texts from the fixed myData list and refills the shared rubbishes list behind the sample grid
 * adapter. A search starts from the keyboard search action or the search layout; it sends the
 * entered name through ApiMethods.searchRubbish and puts the parsed results into a fresh adapter
 * on the result list. myData and rubbishAdapter must exist before any showItem call, so initData
 * has to run before a category click is handled.
 */
package com.group.zhuhao.life.activity.rubbish;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.group.zhuhao.life.R;
import com.group.zhuhao.life.adapter.RubbishAdapter;
import com.group.zhuhao.life.adapter.RubbishResultAdapter;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.Rubbish;
import com.group.zhuhao.life.bean.RubbishBean;
import com.group.zhuhao.life.bean.RubbishResult;
import com.group.zhuhao.life.bean.request.RubbishReq;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.utils.GsonUtils;
import com.group.zhuhao.life.utils.LogUtils;
import com.group.zhuhao.life.utils.ToastUtils;
import com.group.zhuhao.life.utils.statusbar.StatusBarUtil;
import com.group.zhuhao.life.view.MyGridView;
import com.group.zhuhao.life.view.MyListView;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * @ClassName: RubbishActivity
 * @Description: 垃圾控制层
 */
public class RubbishActivity extends BaseActivity {
    /**
     * No code in this class assigns these views; onCreate calls ButterKnife.bind after
     * setContentView and before initView and initData, which read them.
     */
    EditText etRubbish;
    ImageView ivType1;
    TextView tvType1;
    ImageView ivType2;
    TextView tvType2;
    ImageView ivType3;
    TextView tvType3;
    ImageView ivType4;
    TextView tvType4;
    TextView tvRubishType;
    TextView tvRubishTypeContent;
    TextView tvRubishInclud;
    TextView tvRubishDemand;
    TextView tvRubishDemandContent;
    MyGridView gvRubbish;
    MyListView lvResult;
    private RubbishAdapter rubbishAdapter;
    private RubbishResultAdapter adapter;
    /**
     * Category texts: four entries built in initData, where position i feeds type tab i+1 and the
     * matching sample branch in showRubbishSample.
     */
    private ArrayList<RubbishBean> myData;
    /**
     * Same list object handed to rubbishAdapter in initData. showRubbishSample clears and refills
     * it in place, so reassigning this field would leave the grid showing the old list.
     */
    private ArrayList<Rubbish> rubbishes = new ArrayList<>();
    /**
     * Replaced on every successful search with a newly parsed list.
     */
    private ArrayList<RubbishResult> results;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which works on the inflated views.
        setContentView(R.layout.activity_rubbish);
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        // initView only wires the editor listener. initData then builds the adapter and category
        // data and shows index 0.
        initView();
        initData();
    }

    @Override
    public void initView() {
        etRubbish.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled, and it is consumed by returning
                // true; other actions return false so the default editor handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // On empty input a toast is shown and the keyboard stays open. Otherwise the
                    // keyboard is hidden using the focused view's window token before searching.
                    if (!TextUtils.isEmpty(etRubbish.getText())) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                        doSearch(etRubbish.getText().toString());
                    } else {
                        ToastUtils.showToast("请输入垃圾名称");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // The adapter receives the rubbishes list itself, still empty here; showItem(0) below
        // fills it.
        rubbishAdapter = new RubbishAdapter(context, rubbishes, R.layout.item_rubbish_gv);
        gvRubbish.setAdapter(rubbishAdapter);
        ivType1.setImageResource(R.mipmap.home_icon_recyclable_selected);
        ivType2.setImageResource(R.mipmap.home_icon_harmful_nor);
        ivType3.setImageResource(R.mipmap.home_icon_kitchenl_nor);
        ivType4.setImageResource(R.mipmap.home_icon_other_nor);
        //设置具体的item显示
        myData = new ArrayList<>();
        // Entries are added in tab order: recyclable, harmful, kitchen, other. Each index must
        // match the showItem argument used by layout_type1 to layout_type4 and the branch with
        // that id in showRubbishSample.
        myData.add(new RubbishBean("可回收物",
                "可回收物是指适宜回收利用和资源化利用的生活废弃物，\n如废纸、废塑料、废玻璃制品、废金属、废织物等。",
                "可回收物主要包括",
                "报纸、纸箱、书本、广告单、塑料瓶、塑料玩具、",
                "可回收物投放要求",
                "1、轻投轻放\n2、清洁干燥、避免污染、废纸尽量平整\n3、立体包装请清空内容物，清洁后压扁投放\n4、有尖锐边角的，应包裹后投放"));
        myData.add(new RubbishBean("有害垃圾",
                "有害垃圾是指，对人体健康或者自然环境造成直接或潜\n在危险的废弃物。",
                "有害垃圾主要包括",
                "报纸、纸箱、书本、广告单、塑料瓶、塑料玩具、",
                "有害垃圾投放要求",
                "1、投放时请注意轻放\n2、易皮损的请带包装或包裹后轻放\n3、如易挥发，请密封后投放\n"));
        myData.add(new RubbishBean("厨余垃圾",
                "厨余垃圾是指居民日常生活及食品加工、饮食服务、单 位供餐等活动中产生的垃圾。",
                "厨余垃圾主要包括",
                "报纸、纸箱、书本、广告单、塑料瓶、塑料玩具、",
                "厨余垃圾投放要求",
                "1、厨余垃圾应当提供给专业处理单位进行处理\n2、严禁将废弃食用油脂（包括地沟油）加工后作为食用     油的使用。\n3、纯流质的食物垃圾、如牛奶等，应直接倒进下水口\n4、有包装物的厨余垃圾应将包装物去除后分类投放\n"));
        myData.add(new RubbishBean("其他垃圾",
                "危害较小，但无再次利用价值，如建筑垃圾类，生活垃\n圾类等，一般采用填埋、焚烧、卫生分解等方法，部分\n还可以食用生物解决，如放蚯蚓等。",
                "其他垃圾主要包括",
                "报纸、纸箱、书本、广告单、塑料瓶、塑料玩具、",
                "其他垃圾投放要求",
                "1、轻投轻放\n2、清洁干燥、避免污染、废纸尽量平整\n3、立体包装请清空内容物，清洁后压扁投放\n4、有尖锐边角的，应包裹后投放"));
        // Must run after myData is filled and rubbishAdapter exists, since showItem reads myData
        // and showRubbishSample notifies the adapter. Index 0 matches the type1 icon selected
        // above.
        showItem(0);
    }

    /**
     * Dispatches on the clicked view's id. The search case repeats the empty-input check of the
     * editor path but does not hide the keyboard. Each type case marks one tab selected (selected
     * icon, text_lable color), resets the other three (nor icon, text_content color), then shows
     * the index equal to the type number minus one; for example, layout_type3 shows index 2. The
     * title-left id closes the screen, and any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_rubbish_search:
                if (TextUtils.isEmpty(etRubbish.getText())) {
                    ToastUtils.showToast("请输入垃圾名称");
                    return;
                }
                doSearch(etRubbish.getText().toString());
                break;
            case R.id.layout_type1:
                ivType1.setImageResource(R.mipmap.home_icon_recyclable_selected);
                ivType2.setImageResource(R.mipmap.home_icon_harmful_nor);
                ivType3.setImageResource(R.mipmap.home_icon_kitchenl_nor);
                ivType4.setImageResource(R.mipmap.home_icon_other_nor);
                tvType1.setTextColor(getColorForRes(R.color.text_lable));
                tvType2.setTextColor(getColorForRes(R.color.text_content));
                tvType3.setTextColor(getColorForRes(R.color.text_content));
                tvType4.setTextColor(getColorForRes(R.color.text_content));
                showItem(0);
                break;
            case R.id.layout_type2:
                ivType1.setImageResource(R.mipmap.home_icon_recyclable_nor);
                ivType2.setImageResource(R.mipmap.home_icon_harmful_selected);
                ivType3.setImageResource(R.mipmap.home_icon_kitchenl_nor);
                ivType4.setImageResource(R.mipmap.home_icon_other_nor);
                tvType1.setTextColor(getColorForRes(R.color.text_content));
                tvType2.setTextColor(getColorForRes(R.color.text_lable));
                tvType3.setTextColor(getColorForRes(R.color.text_content));
                tvType4.setTextColor(getColorForRes(R.color.text_content));
                showItem(1);
                break;
            case R.id.layout_type3:
                ivType1.setImageResource(R.mipmap.home_icon_recyclable_nor);
                ivType2.setImageResource(R.mipmap.home_icon_harmful_nor);
                ivType3.setImageResource(R.mipmap.home_icon_kitchenl_selected);
                ivType4.setImageResource(R.mipmap.home_icon_other_nor);
                tvType1.setTextColor(getColorForRes(R.color.text_content));
                tvType2.setTextColor(getColorForRes(R.color.text_content));
                tvType3.setTextColor(getColorForRes(R.color.text_lable));
                tvType4.setTextColor(getColorForRes(R.color.text_content));
                showItem(2);
                break;
            case R.id.layout_type4:
                ivType1.setImageResource(R.mipmap.home_icon_recyclable_nor);
                ivType2.setImageResource(R.mipmap.home_icon_harmful_nor);
                ivType3.setImageResource(R.mipmap.home_icon_kitchenl_nor);
                ivType4.setImageResource(R.mipmap.home_icon_other_selected);
                tvType1.setTextColor(getColorForRes(R.color.text_content));
                tvType2.setTextColor(getColorForRes(R.color.text_content));
                tvType3.setTextColor(getColorForRes(R.color.text_content));
                tvType4.setTextColor(getColorForRes(R.color.text_lable));
                showItem(3);
                break;
            case R.id.layout_title_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 显示具体的某个item
     */
    private void showItem(int id) {
        // id must be 0 to 3, because myData holds four entries; any other value makes get throw
        // IndexOutOfBoundsException. The texts are set first, then the sample grid is rebuilt for
        // the same id.
        tvRubishType.setText(myData.get(id).type);
        tvRubishTypeContent.setText(myData.get(id).typeContent);
        tvRubishInclud.setText(myData.get(id).includ);
        tvRubishDemand.setText(myData.get(id).demand);
        tvRubishDemandContent.setText(myData.get(id).demandContent);
        showRubbishSample(id);
    }

    /**
     * 执行垃圾搜索结果
     */
    private void doSearch(String name) {
        // The name is sent as entered, without trimming. Both callers only check for emptiness, so
        // a string of spaces still goes to the server.
        RubbishReq request = new RubbishReq(name);
        ObserverOnNextListener<BaseResponse> listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse model) {
                // model.data is serialized back to JSON and parsed again with a TypeToken. This
                // turns whatever generic form the response holds into an ArrayList whose elements
                // are RubbishResult objects.
                Type type = new TypeToken<ArrayList<RubbishResult>>() {
                }.getType();
                String resString = GsonUtils.getGson().toJson(model.data);
                results = new Gson().fromJson(resString, type);
                // A new adapter is built for each response and replaces the previous one, so old
                // results disappear only when a search succeeds.
                adapter = new RubbishResultAdapter(context, results, R.layout.item_rubbish_result);
                lvResult.setAdapter(adapter);
            }

            @Override
            public void onNetError() {
                // On network failure only a log line is written, and the result list keeps what it
                // showed before.
                LogUtils.e("失败");
            }
        };
        // The listener is wrapped in a ProgressObserver with the context and a label, then handed
        // to searchRubbish together with the request.
        ApiMethods.searchRubbish(new ProgressObserver<BaseResponse>(context, listener, "垃圾搜索"), request);

    }

    /**
     * 显示垃圾例子
     */
    private void showRubbishSample(int id) {
        // Clearing keeps the same list object the adapter holds, so the notify call at the end is
        // enough for the grid to show the new samples.
        if (rubbishes != null) {
            rubbishes.clear();
        }
        // Branch sizes: index 0 adds 12 samples, 1 adds 10, 2 adds 6 and 3 adds 4. An id outside 0
        // to 3 leaves the list empty and the grid blank.
        if (id == 0) {
            rubbishes.add(new Rubbish(R.mipmap.home_icon_recyclable_newspaper, "报纸"));
            rubbishes.add(new Rubbish(R.mipmap.home_icon_recyclable_carton, "纸箱"));
            rubbishes.add(new Rubbish(R.mipmap.home_icon_recyclable_book, "旧书本"));
            rubbishes.add(new Rubbish(R.mipmap.home_icon_recyclable_toys, "塑料玩具"));
            rubbishes.add(new Rubbish(R.mipmap.home_icon_recyclable_clothes, "旧衣服"));
            rubbishes.add(new Rubbish(R.mipmap.home_iocn_recyclable_package, "旧书包"));
            rubbishes.add(new Rubbish(R.mipmap.home_icon_recyclable_plastic, "塑料瓶"));
            rubbishes.add(new Rubbish(R.mipmap.home_icon_recyclable_cans, "易拉罐"));
            rubbishes.add(new Rubbish(R.mipmap.home_icon_recyclable_glass, "玻璃瓶"));
            rubbishes.add(new Rubbish(R.mipmap.home_icon_recyclable_iron, "旧铁锅"));
            rubbishes.add(new Rubbish(R.mipmap.home_icon_recyclable_appliance, "旧家电"));
            rubbishes.add(new Rubbish(R.mipmap.home_icon_recyclable_digital, "旧数码"));
        }
        if (id == 1) {
            rubbishes.add(new Rubbish(R.mipmap.home_icon_harmful_lamp, "灯管"));
            rubbishes.add(new Rubbish(R.mipmap.home_icon_harmful_battery, "电池"));
            rubbishes.add(new Rubbish(R.mipmap.home_icon_harmful_lithium, "锂电池"));
            rubbishes.add(new Rubbish(R.mipmap.home_icon_harmful_paint, "废油漆"));
            rubbishes.add(new Rubbish(R.mipmap.home_icon_harmful_film, "相机胶卷"));
            rubbishes.add(new Rubbish(R.mipmap.home_icon_harmful_thermometer, "汞温度计"));
            rubbishes.add(new Rubbish(R.mipmap.home_icon_harmful_ratpoison, "老鼠药"));
            rubbishes.add(new Rubbish(R.mipmap.home_icon_harmful_insecticide, "杀虫剂罐"));
            rubbishes.add(new Rubbish(R.mipmap.home_icon_harmful_disinfectant, "消毒剂瓶"));
            rubbishes.add(new Rubbish(R.mipmap.home_icon_harmful_drug, "过期药品"));
        }
        if (id == 2) {
            rubbishes.add(new Rubbish(R.mipmap.home_icon_kitchenl_cauliflower, "剩菜叶"));
            rubbishes.add(new Rubbish(R.mipmap.home_icon_kitchenl_leftovers, "剩饭"));
            rubbishes.add(new Rubbish(R.mipmap.home_icon_kitchenl_peel, "果皮"));
            rubbishes.add(new Rubbish(R.mipmap.home_icon_kitchenl_eggshell, "蛋壳"));
            rubbishes.add(new Rubbish(R.mipmap.home_icon_kitchenl_bone, "骨头"));
            rubbishes.add(new Rubbish(R.mipmap.home_icon_kitchenl_tea, "茶叶渣"));
        }
        if (id == 3) {
            rubbishes.add(new Rubbish(R.mipmap.home_icon_other_ceramics, "陶瓷碎片"));
            rubbishes.add(new Rubbish(R.mipmap.home_icon_other_dregs, "渣土"));
            rubbishes.add(new Rubbish(R.mipmap.home_icon_other_smoke, "烟头"));
            rubbishes.add(new Rubbish(R.mipmap.home_icon_other_tile, "瓦片"));
        }
        // Required after the in-place change; without it the grid would keep drawing the previous
        // category's items.
        rubbishAdapter.notifyDataSetChanged();
    }
}
