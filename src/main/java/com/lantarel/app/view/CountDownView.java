/*
 * Text view that, once startCountDown is called, draws a translucent black circle behind itself.
 * It rewrites its label every second with the whole seconds left. The timer is cancelled on
 * restart and on detach.
 */
package com.lantarel.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.shengshiwp.kj.R;

/**
 * Round "skip" button that counts the seconds down and, at the end, clicks itself unless it has
 * already been clicked (setAlreadyClicked).
 */
public class CountDownView extends AppCompatTextView {
    private CountDownTimer timer;
    private boolean alreadyClicked;

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(12);
    }

    public void startCountDown(long millis) {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(0x66000000);
        setBackground(background);
        // Restarting cancels the previous timer, so only one timer can finish and click.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 4200 ms left shows 5, and 4000 ms shows 4.
                setText(getContext().getString(R.string.h4b_skip, (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                if (!alreadyClicked) {
                    // performClick runs the view's OnClickListener as if the user had tapped it.
                    performClick();
                }
            }
        }.start();
    }

    /**
     * Set to true once the user has clicked, so the end of the timer does not click a second time.
     */
    public void setAlreadyClicked(boolean alreadyClicked) {
        this.alreadyClicked = alreadyClicked;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A screen left before the end must not be clicked through afterwards.
        if (timer != null) {
            timer.cancel();
        }
    }
}
