/*
 * Binds the views of a FaceActivity to its fields and routes clicks on two of them to the
 * activity's onViewClicked, then undoes all of it in unbind. The constructor looks up every view
 * under a root view and throws if an id is missing or has the wrong type. It keeps the two
 * clickable views in its own fields so unbind can detach their listeners. unbind may run only once
 * after construction: it clears the target reference first, and a second call throws.
 */
package com.group.zhuhao.life.activity.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.aip.face.TexturePreviewView;
import com.group.zhuhao.life.R;

public class FaceActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks the bindings as already released.
     */
    private FaceActivity target;

    /**
     * Holds the left title layout so unbind can remove its click listener; the same object is also
     * stored in target.layoutTitleLeft.
     */
    private View view2131296810;

    /**
     * Holds the face button's view for the same reason, paired with target.btnFace.
     */
    private View view2131296353;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set before this runs.
     */
    public FaceActivity_ViewBinding(FaceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FaceActivity_ViewBinding(final FaceActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        // This view is looked up once and used twice, cast into a field and given a click
        // listener, so the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
        target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", RelativeLayout.class);
        view2131296810 = view;
        // DebouncingOnClickListener filters repeated clicks before forwarding to onViewClicked,
        // which receives the clicked view so the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.layoutTitleRight = Utils.findRequiredViewAsType(source, R.id.layout_title_right, "field 'layoutTitleRight'", RelativeLayout.class);
        target.ivFaceHeadimg = Utils.findRequiredViewAsType(source, R.id.iv_face_headimg, "field 'ivFaceHeadimg'", ImageView.class);
        target.previewView = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'previewView'", TexturePreviewView.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_face, "field 'btnFace' and method 'onViewClicked'");
        target.btnFace = Utils.castView(view, R.id.btn_face, "field 'btnFace'", TextView.class);
        view2131296353 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FaceActivity target = this.target;
        // Guards against a second unbind; the target is read into a local first so its fields can
        // still be nulled after this.target is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivTitleBack = null;
        target.tvTitleLeft = null;
        target.layoutTitleLeft = null;
        target.tvTitleRight = null;
        target.layoutTitleRight = null;
        target.ivFaceHeadimg = null;
        target.previewView = null;
        target.layoutBottom = null;
        target.btnFace = null;

        // Listeners are detached from the stored views rather than looked up again, since the
        // target's fields were just nulled.
        view2131296810.setOnClickListener(null);
        view2131296810 = null;
        view2131296353.setOnClickListener(null);
        view2131296353 = null;
    }
}
