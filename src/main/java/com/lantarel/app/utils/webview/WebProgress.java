/*
 * Horizontal ProgressBar for page loading that shows itself on each update and hides once the
 * value reaches 100.
 */
package com.lantarel.app.utils.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Thin page-loading bar.
 */
public class WebProgress extends ProgressBar {

    public WebProgress(Context context, AttributeSet attrs) {
        // Passing progressBarStyleHorizontal as the default style draws a bar instead of a
        // spinner.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    public void setWebProgress(int progress) {
        setVisibility(VISIBLE);
        setProgress(progress);
        if (progress >= 100) {
            hide();
        }
    }

    public void hide() {
        setVisibility(GONE);
    }
}
