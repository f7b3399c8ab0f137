/*
 * Connects the views of the new-repair form to RepairAddActivity fields and forwards clicks, text
 * edits and grid item taps to its methods. The constructor finds each required view in the source,
 * stores it on the activity and attaches a listener. The views and text watchers that receive
 * listeners are also kept here. unbind clears the activity's fields, then removes each listener
 * through those saved references, and may run only once.
 */
package com.group.zhuhao.life.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.view.MyGridView;

public class RepairAddActivity_ViewBinding implements Unbinder {
  private RepairAddActivity target;

  private View layoutTitleLeftView;

  private View edShubiaotiView;

  /**
   * Kept so unbind can remove exactly this watcher, because removeTextChangedListener needs the
   * same instance that was added.
   */
  private TextWatcher edShubiaotiWatcher;

  private View edMiaoshusView;

  private TextWatcher edMiaoshusWatcher;

  private View btnBaotiuxView;

  private View gvPhotoView;

  public RepairAddActivity_ViewBinding(RepairAddActivity target) {
    // The decor view is the search root, so every id below must be inside the activity's content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public RepairAddActivity_ViewBinding(final RepairAddActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type, and the quoted text names the
    // field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", RelativeLayout.class);
    layoutTitleLeftView = view;
    // Both this title-bar area and the submit button call onViewClicked, which tells them apart by
    // view id; debouncing drops a tap that arrives while an earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.layoutTitleRight = Utils.findRequiredViewAsType(source, R.id.layout_title_right, "field 'layoutTitleRight'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ed_shubiaoti, "field 'edShubiaoti' and method 'textChanged'");
    target.edShubiaoti = Utils.castView(view, R.id.ed_shubiaoti, "field 'edShubiaoti'", EditText.class);
    edShubiaotiView = view;
    // Only afterTextChanged forwards anything, so textChanged receives the whole edited text once
    // per change; the other two callbacks do nothing.
    edShubiaotiWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Each edit of the title refreshes its "(n/25)" counter in the activity.
        target.textChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(edShubiaotiWatcher);
    target.tvZishu = Utils.findRequiredViewAsType(source, R.id.tv_zishu, "field 'tvZishu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ed_miaoshus, "field 'edMiaoshus' and method 'descriptionChanged'");
    target.edMiaoshus = Utils.castView(view, R.id.ed_miaoshus, "field 'edMiaoshus'", EditText.class);
    edMiaoshusView = view;
    edMiaoshusWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Each description edit goes to descriptionChanged, which refreshes the "(n/300)" counter.
        target.descriptionChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(edMiaoshusWatcher);
    target.tvMiaoshus = Utils.findRequiredViewAsType(source, R.id.tv_miaoshus, "field 'tvMiaoshus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_baotiux, "field 'btnBaotiux' and method 'onViewClicked'");
    target.btnBaotiux = Utils.castView(view, R.id.btn_baotiux, "field 'btnBaotiux'", Button.class);
    btnBaotiuxView = view;
    // Submit taps go to the same onViewClicked as the back area; the btn_baotiux case there
    // validates the fields and sends the request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.gv_photo, "field 'gvPhoto' and method 'ItemClick'");
    target.gvPhoto = Utils.castView(view, R.id.gv_photo, "field 'gvPhoto'", MyGridView.class);
    gvPhotoView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long rowId) {
        // Grid taps pass only the position; the tapped view and the row id are dropped.
        target.ItemClick(position);
      }
    });
  }

  @Override
  public void unbind() {
    RepairAddActivity target = this.target;
    // target is cleared first, so a second call throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.layoutTitleLeft = null;
    target.ivTitleRight = null;
    target.tvTitleRight = null;
    target.layoutTitleRight = null;
    target.edShubiaoti = null;
    target.tvZishu = null;
    target.edMiaoshus = null;
    target.tvMiaoshus = null;
    target.btnBaotiux = null;
    target.gvPhoto = null;

    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    ((TextView) edShubiaotiView).removeTextChangedListener(edShubiaotiWatcher);
    edShubiaotiWatcher = null;
    edShubiaotiView = null;
    ((TextView) edMiaoshusView).removeTextChangedListener(edMiaoshusWatcher);
    edMiaoshusWatcher = null;
    edMiaoshusView = null;
    btnBaotiuxView.setOnClickListener(null);
    btnBaotiuxView = null;
    ((AdapterView<?>) gvPhotoView).setOnItemClickListener(null);
    gvPhotoView = null;
  }
}
