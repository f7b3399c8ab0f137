/*
 * Looks up the new-address form's seven views and stores them in the matching NewAddressActivity
 * fields. It attaches a single debounced listener, on the title-left area, which calls the
 * activity's no-argument onViewClicked. The constructor throws if any required id is missing or
 * has the wrong type. unbind clears the fields and the listener, and a second call throws because
 * target is already null.
 */
package com.group.zhuhao.life.activity.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;

public class NewAddressActivity_ViewBinding implements Unbinder {
  private NewAddressActivity target;

  private View layoutTitleLeftView;

  public NewAddressActivity_ViewBinding(NewAddressActivity target) {
    // Uses the decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  public NewAddressActivity_ViewBinding(final NewAddressActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etAddsName = Utils.findRequiredViewAsType(source, R.id.et_adds_name, "field 'etAddsName'", EditText.class);
    target.etAddsPhone = Utils.findRequiredViewAsType(source, R.id.et_adds_phone, "field 'etAddsPhone'", EditText.class);
    // etAddsContent is cast to TextView, not EditText, so the layout view under this id only needs
    // to be a TextView.
    target.etAddsContent = Utils.findRequiredViewAsType(source, R.id.et_adds_content, "field 'etAddsContent'", TextView.class);
    target.etAddsContent2 = Utils.findRequiredViewAsType(source, R.id.et_adds_content2, "field 'etAddsContent2'", EditText.class);
    target.ivAddsDefault = Utils.findRequiredViewAsType(source, R.id.iv_adds_default, "field 'ivAddsDefault'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    // Only this view is stored, since it is the only one with a listener that unbind must remove.
    view = Utils.findRequiredView(source, R.id.layout_title_left, "method 'onViewClicked'");
    layoutTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped here because the target method takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewAddressActivity target = this.target;
    // target is null only after an earlier unbind, so this guard keeps unbind to a single use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etAddsName = null;
    target.etAddsPhone = null;
    target.etAddsContent = null;
    target.etAddsContent2 = null;
    target.ivAddsDefault = null;
    target.tvNick = null;

    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
  }
}
