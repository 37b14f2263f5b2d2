/*
 * Hosts a modal login-expired prompt with a cancel action and a go-to-login action, and finishes
 * itself when the prompt closes. start launches it, and initData builds and shows the dialog. The
 * dismiss listener finishes the activity, so every way out of the dialog also closes the activity.
 */
package com.lantarel.app.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.lantarel.app.base.BaseActivity;
import com.lantarel.app.network.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.shengshiwp.kj.R;

public class OverAllDialogActivity extends BaseActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, OverAllDialogActivity.class);

        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_overall_dialog;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The dialog is cancelable, so back or an outside touch also dismisses it, and that
        // dismissal ends in the same finish call as the two actions.
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(mActivity).setTitle("提示")
                .setMessage("当前登录已失效，请重新登录").setCancelable(true).addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        finish();
                    }
                });

        builder.addAction(0, "去登录", QMUIDialogAction.ACTION_PROP_POSITIVE, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                // The login screen is launched from this activity first. The dismiss above then
                // fires the listener that finishes this activity.
                LoginActivity.start(mActivity);
            }
        });
        Dialog dialog = builder.create(R.style.QMUI_Dialog);
        // The listener is set on the created Dialog rather than the builder, so both actions and a
        // cancel by back or outside touch all end here.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void injectComponent(AppComponent appComponent) {

    }
}
