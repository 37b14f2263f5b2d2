/*
 * Wraps a view's click handling so that taps closer together than a time window are ignored; the
 * window is 500 ms by default.
 */
package com.lantarel.app.utils;

import android.os.SystemClock;
import android.view.View;

import io.reactivex.functions.Consumer;

/**
 * Click listeners that ignore repeated taps.
 */
public class ClickUtils {
    private static final long WINDOW = 500L;

    public static void click(View view, Consumer<Object> action) {
        click(view, action, WINDOW);
    }

    /**
     * Taps within windowMs of the last handled one are dropped.
     */
    public static void click(View view, Consumer<Object> action, long windowMs) {
        view.setOnClickListener(new View.OnClickListener() {
            // Starting one window in the past lets the very first tap through.
            private long last = SystemClock.elapsedRealtime() - windowMs;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                // Dropped taps don't move last, so the window counts from the last handled tap.
                // With 500 ms, taps at 1000, 1300 and 1600 ms run, are dropped and run.
                if (now - last < windowMs) {
                    return;
                }
                last = now;
                try {
                    action.accept(v);
                } catch (Exception e) {
                    // Consumer.accept may throw checked exceptions and onClick cannot, so they are
                    // rethrown unchecked.
                    throw new RuntimeException(e);
                }
            }
        });
    }
}
