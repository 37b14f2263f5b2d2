/*
 * Row holder that either inflates its layout into a RecyclerView parent or wraps a given view. It
 * keeps the row's Context and offers a ViewHelper that sets text and images by view id.
 */
package com.lantarel.app.view.recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.lantarel.app.utils.image.ImageUtil;

/**
 * Holder of one row inflated from a layout; {@link #setData} binds the row's item.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    protected Context context;
    protected ViewHelper viewHelper = new ViewHelper();

    public BaseViewHolder(ViewGroup parent, @LayoutRes int res) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so that the layout params apply.
        super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
        context = itemView.getContext();
    }

    public BaseViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    /**
     * Does nothing by default; RecyclerArrayAdapter calls it on every bind.
     */
    public void setData(T data) {
    }

    public class ViewHelper {
        /**
         * The id must belong to a TextView in this row, or the cast fails; each call searches the
         * row again.
         */
        public void setText(@IdRes int id, CharSequence text) {
            ((TextView) itemView.findViewById(id)).setText(text);
        }

        public void setImage(@IdRes int id, String url) {
            ImageUtil.setImage(context, url, itemView.findViewById(id));
        }
    }
}
