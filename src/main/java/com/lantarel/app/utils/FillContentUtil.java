package com.lantarel.app.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

public class FillContentUtil {

    /**
     * Puts the drawable, at its own size, left of the text with paddingDp between them.
     */
    public static void setDrawableLeft(Context context, TextView view, @DrawableRes int drawableRes, int paddingDp) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        // setCompoundDrawables draws nothing without bounds. The intrinsic size keeps the drawable
        // at its own size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        view.setCompoundDrawables(drawable, null, null, null);
        view.setCompoundDrawablePadding(DisplayUtil.dip2px(context, paddingDp));
    }
}
