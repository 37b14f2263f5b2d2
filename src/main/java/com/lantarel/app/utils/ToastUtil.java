/*
 * showToast and showLongToast use the caller's context and the default position. showCenter uses
 * the application context, so it needs no activity, and it centres the toast.
 */
package com.lantarel.app.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.lantarel.app.AppApplication;

/**
 * Toasts; called as {@code ToastUtil.Companion.showToast(...)}.
 */
public class ToastUtil {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * The private constructor leaves the static Companion field as the only instance.
         */
        private Companion() {
        }

        public void showToast(Context context, String message) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }

        public void showToast(Context context, @StringRes int message) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }

        public void showLongToast(Context context, String message) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }

        public void showCenter(String message) {
            Toast toast = Toast.makeText(AppApplication.getInstance(), message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
