/*
 * Builds QMUI message and choice dialogs. The three showMessagePositiveDialog overloads lead to
 * the last one and fill in defaults. The shortest has no left listener and can be dismissed both
 * by back and by a touch outside; the middle one applies its single cancelable flag to both.
 * closing wraps every message-dialog listener.
 */
package com.lantarel.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lantarel.app.ui.activity.LoginActivity;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

/**
 * QMUI message dialogs. Every button closes its dialog before its listener (which may be null)
 * runs; an empty left text means no left button.
 */
public class DialogUtil {

    /**
     * Callback for the camera chooser: onChecked runs on each item tap and onCommit on the confirm
     * button.
     */
    public interface OnChooseCamera {
        /**
         * @param position 0 for the back camera, 1 for the front one
         */
        void onChecked(int position);

        void onCommit(QMUIDialog dialog);
    }

    public static void showMessagePositiveDialog(Context context, String title, CharSequence message, String leftText,
                                                 String rightText, QMUIDialogAction.ActionListener rightListener) {
        showMessagePositiveDialog(context, title, message, leftText, null, rightText, rightListener, true);
    }

    public static void showMessagePositiveDialog(Context context, String title, CharSequence message, String leftText,
                                                 QMUIDialogAction.ActionListener leftListener, String rightText,
                                                 QMUIDialogAction.ActionListener rightListener, boolean cancelable) {
        showMessagePositiveDialog(context, title, message, leftText, leftListener, rightText, rightListener, cancelable, cancelable);
    }

    public static void showMessagePositiveDialog(Context context, String title, CharSequence message, String leftText,
                                                 QMUIDialogAction.ActionListener leftListener, String rightText,
                                                 QMUIDialogAction.ActionListener rightListener, boolean cancelable,
                                                 boolean canceledOnTouchOutside) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context)
                .setTitle(title)
                .setMessage(message);
        // The left action, when given, is added before the right one. The right one is always
        // added, even when its text is empty.
        if (!TextUtils.isEmpty(leftText)) {
            builder.addAction(leftText, closing(leftListener));
        }
        builder.addAction(rightText, closing(rightListener))
                .setCancelable(cancelable)
                .setCanceledOnTouchOutside(canceledOnTouchOutside)
                .show();
    }

    public static void showChooseCameraDialog(Context context, OnChooseCamera onChooseCamera) {
        // Index 0 is preselected. The confirm action passes the dialog to onCommit and does not
        // dismiss it here, and setCancelable(false) stops back from closing it.
        new QMUIDialog.CheckableDialogBuilder(context)
                .setCheckedIndex(0)
                .addItems(new String[]{"后置摄像头", "前置摄像头"}, (dialog, which) -> onChooseCamera.onChecked(which))
                .setTitle("选择摄像头")
                .addAction("确定", (dialog, index) -> onChooseCamera.onCommit(dialog))
                .setCancelable(false)
                .show();
    }

    /**
     * Asks the user to log in and opens the login on consent.
     */
    public static void showLoginDialog(Context context) {
        // The cancel button has no listener, so it only closes the dialog; the login button closes
        // it and then opens LoginActivity.
        showMessagePositiveDialog(context, "提示", "您还未登录，请先登录", "取消", "去登录",
                (dialog, index) -> LoginActivity.start(context));
    }

    private static QMUIDialogAction.ActionListener closing(QMUIDialogAction.ActionListener listener) {
        // Because the dialog is dismissed before the listener runs, a listener that opens another
        // screen or dialog does so with this one already gone.
        return (dialog, index) -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(dialog, index);
            }
        };
    }
}
