/*
 * Connects a RubbishActivity to its view hierarchy. The constructor looks up sixteen required
 * views and stores each in a field of the activity. It then puts debounced click listeners on six
 * layout views, and every one of them forwards to target.onViewClicked. unbind reverses all of
 * this: it clears the activity's view fields and detaches the listeners. It may run only once per
 * binding instance.
 */
package com.group.zhuhao.life.activity.rubbish;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.view.MyGridView;
import com.group.zhuhao.life.view.MyListView;

public class RubbishActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null, and that null state is what marks this
   * binding as already cleared.
   */
  private RubbishActivity target;

  /**
   * The six clickable views are kept in these fields only so that unbind can reach them again to
   * remove their listeners.
   */
  private View view7f0905ed;

  private View view7f090544;

  private View view7f0905da;

  private View view7f0905e6;

  private View view7f0905be;

  private View view7f090636;

  public RubbishActivity_ViewBinding(RubbishActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set. Every lookup below is required and throws if its id is absent.
    this(target, target.getWindow().getDecorView());
  }

  public RubbishActivity_ViewBinding(final RubbishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and casts it to the given class. The quoted
    // description is what appears in the exception when the id is missing or the view has the
    // wrong type.
    target.etRubbish = Utils.findRequiredViewAsType(source, R.id.et_rubbish, "field 'etRubbish'", EditText.class);
    target.ivType1 = Utils.findRequiredViewAsType(source, R.id.iv_type1, "field 'ivType1'", ImageView.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
    target.ivType2 = Utils.findRequiredViewAsType(source, R.id.iv_type2, "field 'ivType2'", ImageView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
    target.ivType3 = Utils.findRequiredViewAsType(source, R.id.iv_type3, "field 'ivType3'", ImageView.class);
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'tvType3'", TextView.class);
    target.ivType4 = Utils.findRequiredViewAsType(source, R.id.iv_type4, "field 'ivType4'", ImageView.class);
    target.tvType4 = Utils.findRequiredViewAsType(source, R.id.tv_type4, "field 'tvType4'", TextView.class);
    target.tvRubishType = Utils.findRequiredViewAsType(source, R.id.tv_rubish_type, "field 'tvRubishType'", TextView.class);
    target.tvRubishTypeContent = Utils.findRequiredViewAsType(source, R.id.tv_rubish_type_content, "field 'tvRubishTypeContent'", TextView.class);
    target.tvRubishInclud = Utils.findRequiredViewAsType(source, R.id.tv_rubish_includ, "field 'tvRubishInclud'", TextView.class);
    target.tvRubishDemand = Utils.findRequiredViewAsType(source, R.id.tv_rubish_demand, "field 'tvRubishDemand'", TextView.class);
    target.tvRubishDemandContent = Utils.findRequiredViewAsType(source, R.id.tv_rubish_demand_content, "field 'tvRubishDemandContent'", TextView.class);
    target.lvResult = Utils.findRequiredViewAsType(source, R.id.lv_result, "field 'lvResult'", MyListView.class);
    target.gvRubbish = Utils.findRequiredViewAsType(source, R.id.gv_rubbish, "field 'gvRubbish'", MyGridView.class);
    // The single local view variable is reused for each clickable view in turn. Each one is also
    // copied into its own field before the next lookup overwrites the local.
    view = Utils.findRequiredView(source, R.id.layout_rubbish_search, "method 'onViewClicked'");
    view7f0905ed = view;
    // DebouncingOnClickListener drops rapid repeat clicks. The clicked view is passed through so
    // that onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four type layouts and the search layout share the same handler as the title's left area,
    // so onViewClicked alone decides what each of them does.
    view = Utils.findRequiredView(source, R.id.layout_type1, "method 'onViewClicked'");
    view7f090544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_type2, "method 'onViewClicked'");
    view7f0905da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_type3, "method 'onViewClicked'");
    view7f0905e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_type4, "method 'onViewClicked'");
    view7f0905be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title_left, "method 'onViewClicked'");
    view7f090636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RubbishActivity target = this.target;
    // Calling unbind a second time fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so a failure part-way through
    // still leaves this binding marked as cleared.
    this.target = null;

    target.etRubbish = null;
    target.ivType1 = null;
    target.tvType1 = null;
    target.ivType2 = null;
    target.tvType2 = null;
    target.ivType3 = null;
    target.tvType3 = null;
    target.ivType4 = null;
    target.tvType4 = null;
    target.tvRubishType = null;
    target.tvRubishTypeContent = null;
    target.tvRubishInclud = null;
    target.tvRubishDemand = null;
    target.tvRubishDemandContent = null;
    target.lvResult = null;
    target.gvRubbish = null;

    // Each anonymous listener captured the final target, so a listener left on a view would keep
    // the activity reachable. Setting it to null breaks that link.
    view7f0905ed.setOnClickListener(null);
    view7f0905ed = null;
    view7f090544.setOnClickListener(null);
    view7f090544 = null;
    view7f0905da.setOnClickListener(null);
    view7f0905da = null;
    view7f0905e6.setOnClickListener(null);
    view7f0905e6 = null;
    view7f0905be.setOnClickListener(null);
    view7f0905be = null;
    view7f090636.setOnClickListener(null);
    view7f090636 = null;
  }
}
