/*
 * Connects a PropertyAddActivity to its inflated layout. The constructor finds each required view
 * by id and assigns it to the activity's matching field. On eight clickable views it also attaches
 * a debouncing click listener that calls onViewClicked, and keeps each of those views in a private
 * field. The one-argument constructor searches from the activity window's decor view. unbind
 * undoes all of this: it clears the activity's fields, detaches every listener and drops the
 * stored views, and it throws if called a second time.
 */
package com.group.zhuhao.life.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;

public class PropertyAddActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value here means the bindings were
   * already cleared.
   */
  private PropertyAddActivity target;

  /**
   * Each view that gets a click listener is kept in one of these fields, so unbind can detach the
   * listener later; all are set in the constructor and cleared in unbind.
   */
  private View view2131296464;

  private View view2131296481;

  private View view2131296480;

  private View view2131296404;

  private View view2131296403;

  private View view2131296405;

  private View view2131296322;

  private View view2131296461;

  public PropertyAddActivity_ViewBinding(PropertyAddActivity target) {
    // The search starts at the decor view, so the activity's content view must already be set or
    // the required lookups find nothing and fail.
    this(target, target.getWindow().getDecorView());
  }

  public PropertyAddActivity_ViewBinding(final PropertyAddActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup: it holds the untyped View until the view is cast into the
    // activity's field and stored for unbind.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView fetches the view without a type check, so the same instance can be cast
    // into the field and also given a listener. The description string only appears in the error
    // raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", RelativeLayout.class);
    view2131296464 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap reaches onViewClicked once. Every clickable view here routes to that same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXianshissq = Utils.findRequiredViewAsType(source, R.id.tv_xianshissq, "field 'tvXianshissq'", TextView.class);
    target.imgCaidan = Utils.findRequiredViewAsType(source, R.id.img_caidan, "field 'imgCaidan'", ImageView.class);
    // lin_xunanzexiaoqu and lin_xuanzexiaoqu are distinct ids, cast to RelativeLayout and
    // LinearLayout respectively, and both forward to the same handler.
    view = Utils.findRequiredView(source, R.id.lin_xunanzexiaoqu, "field 'linXunanzexiaoqu' and method 'onViewClicked'");
    target.linXunanzexiaoqu = Utils.castView(view, R.id.lin_xunanzexiaoqu, "field 'linXunanzexiaoqu'", RelativeLayout.class);
    view2131296481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXiaoqumingzil = Utils.findRequiredViewAsType(source, R.id.tv_xiaoqumingzil, "field 'tvXiaoqumingzil'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_xuanzexiaoqu, "field 'linXuanzexiaoqu' and method 'onViewClicked'");
    target.linXuanzexiaoqu = Utils.castView(view, R.id.lin_xuanzexiaoqu, "field 'linXuanzexiaoqu'", LinearLayout.class);
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLoufnagh = Utils.findRequiredViewAsType(source, R.id.tv_loufnagh, "field 'tvLoufnagh'", TextView.class);
    // img_louhao, img_danyuan and img_menpaih are all cast to LinearLayout; castView raises an
    // error naming the field if the layout declares an incompatible type.
    view = Utils.findRequiredView(source, R.id.img_louhao, "field 'imgLouhao' and method 'onViewClicked'");
    target.imgLouhao = Utils.castView(view, R.id.img_louhao, "field 'imgLouhao'", LinearLayout.class);
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDanyuanh = Utils.findRequiredViewAsType(source, R.id.tv_danyuanh, "field 'tvDanyuanh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_danyuan, "field 'imgDanyuan' and method 'onViewClicked'");
    target.imgDanyuan = Utils.castView(view, R.id.img_danyuan, "field 'imgDanyuan'", LinearLayout.class);
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMenpaih = Utils.findRequiredViewAsType(source, R.id.tv_menpaih, "field 'tvMenpaih'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_menpaih, "field 'imgMenpaih' and method 'onViewClicked'");
    target.imgMenpaih = Utils.castView(view, R.id.img_menpaih, "field 'imgMenpaih'", LinearLayout.class);
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.edYezhuname = Utils.findRequiredViewAsType(source, R.id.ed_yezhuname, "field 'edYezhuname'", EditText.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.edShenfencard = Utils.findRequiredViewAsType(source, R.id.ed_shenfencard, "field 'edShenfencard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_xinzenglxiaux, "field 'btnXinzenglxiaux' and method 'onViewClicked'");
    target.btnXinzenglxiaux = Utils.castView(view, R.id.btn_xinzenglxiaux, "field 'btnXinzenglxiaux'", Button.class);
    view2131296322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShenfen = Utils.findRequiredViewAsType(source, R.id.tv_shenfen, "field 'tvShenfen'", TextView.class);
    // layout_shenfen gets a click handler but has no field in the activity, so the stored view is
    // the only reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.layout_shenfen, "method 'onViewClicked'");
    view2131296461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PropertyAddActivity target = this.target;
    // A second unbind throws here instead of touching the views again, because the first call
    // nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.tvTitle = null;
    target.layoutTitleLeft = null;
    target.tvXianshissq = null;
    target.imgCaidan = null;
    target.linXunanzexiaoqu = null;
    target.tvXiaoqumingzil = null;
    target.linXuanzexiaoqu = null;
    target.tvLoufnagh = null;
    target.imgLouhao = null;
    target.tvDanyuanh = null;
    target.imgDanyuan = null;
    target.tvMenpaih = null;
    target.imgMenpaih = null;
    target.tv1 = null;
    target.edYezhuname = null;
    target.tv2 = null;
    target.edShenfencard = null;
    target.btnXinzenglxiaux = null;
    target.tvShenfen = null;

    // Each listener captures the activity, so it is removed from its view before the stored
    // reference is dropped.
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
  }
}
