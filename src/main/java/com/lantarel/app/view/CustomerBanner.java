/*
 * ConvenientBanner that ignores the height it is offered and measures itself from its width and a
 * ratio.
 */
package com.lantarel.app.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bigkoo.convenientbanner.ConvenientBanner;

/**
 * Banner whose height follows its width divided by the rate (width/height), 2.5 by default.
 */
public class CustomerBanner<T> extends ConvenientBanner<T> {
    private float rate = 2.5f;

    public CustomerBanner(Context context) {
        super(context);
    }

    public CustomerBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRate(float rate) {
        this.rate = rate;
        // Re-measures so that the new ratio takes effect.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a width of 1080 px at rate 2.5 gives an exact height of 432 px.
        int height = (int) (MeasureSpec.getSize(widthMeasureSpec) / rate);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
