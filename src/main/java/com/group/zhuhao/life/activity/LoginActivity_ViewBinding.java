/*
 * Wires LoginActivity to its layout. The constructor looks up the phone and code inputs and the
 * get-code text and writes them into the activity's fields. It then attaches debounced click
 * listeners to the get-code text and the login button, and both listeners call onViewClicked.
 * unbind reverses this once: it clears the fields, detaches both listeners and drops the held
 * views, and a second call throws.
 */
package com.group.zhuhao.life.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;

/**
 * Binds LoginActivity's three view fields and routes clicks on the code and login buttons to
 * onViewClicked.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings were already released.
     */
    private LoginActivity target;

    private View viewGetcode;

    private View viewLogin;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Binds against the window's decor view, so the activity's content view must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
        target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", EditText.class);
        // One lookup serves both the field and the click listener; a missing view throws with this
        // description.
        view = Utils.findRequiredView(source, R.id.tv_login_getcode, "field 'tvLoginGetcode' and method 'onViewClicked'");
        target.tvLoginGetcode = Utils.castView(view, R.id.tv_login_getcode, "field 'tvLoginGetcode'", TextView.class);
        viewGetcode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etLoginPhone = null;
        target.etLoginCode = null;
        target.tvLoginGetcode = null;

        viewGetcode.setOnClickListener(null);
        viewGetcode = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
    }
}
