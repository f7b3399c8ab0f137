package com.group.zhuhao.life.base;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Wraps one inflated row and caches its child views by id.
 */
public class ViewHolder {
    private SparseArray<View> mViews;
    private int mPosition;
    private View mConvertView;

    public View getConvertView() {
        return mConvertView;
    }

    public ViewHolder(Context context, ViewGroup parent, int layoutId,
                      int position) {
        this.mViews = new SparseArray<View>();
        mPosition = position;
        // attachToRoot is false, so the adapter, not the inflater, adds the row to its parent.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent,
                false);
        // Tag the inflated view so get() can reuse this holder
        mConvertView.setTag(this);
    }

    /**
     * On reuse, layoutId is ignored. convertView must come from the same layout and carry a
     * ViewHolder tag, or the cast throws.
     */
    public static ViewHolder get(Context context, View convertView,
                                 ViewGroup parent, int layoutId, int position) {

        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId,
                    position);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        // Only the position is refreshed; cached child views stay valid for the reused row.
        holder.mPosition = position;
        return holder;

    }

    /**
     * Returns the view with the given ID, caching it for later lookups.
     *
     * @param viewId The id of the view in the layout file.
     * @return the view
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // An id that is not found stores null, so the lookup repeats on the next call.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: a wrong target type throws ClassCastException at the caller's
        // assignment.
        return (T) view;
    }

    /**
     * Sets the text to the control via the ID.
     *
     * @param viewId The id of the view in the layout file.
     * @return ViewHolder
     */
    public ViewHolder setText(int viewId, String text) {
        // The id must name a TextView.
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public int getmPosition() {
        return mPosition;
    }

    /**
     * Sets the background resource of the image view via the ID.
     *
     * @param viewId The id of the view in the layout file.
     * @return ViewHolder
     */
    public ViewHolder setImageResId(int viewId, int resId) {
        ImageView view = getView(viewId);
        // This sets the background, not the image source.
        view.setBackgroundResource(resId);
        return this;
    }

    /**
     * Resolves a color resource to a color value.
     *
     * @param context
     * @param colorRes the color resource id
     * @return color
     */
    public int getColorForRes(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
