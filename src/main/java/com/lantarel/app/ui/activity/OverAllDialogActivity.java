package com.lantarel.app.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.lantarel.app.base.BaseActivity;
import com.lantarel.app.network.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.b_2;
import com.shengshiwp.kj.R;

/**
 * Full-screen host whose only job is a prompt dialog; the activity finishes whenever that dialog
 * goes away, whichever path closed it.
 */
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
        QMUIDialog.c_2 builder = new QMUIDialog.c_2(mActivity).p("提示")
                .v("当前登录已失效，请重新登录").o(true).c("取消", new b_2.b_3() {
                    @Override
                    public void a(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        finish();
                    }
                });

        // The login button starts LoginActivity and then dismisses, which also finishes this
        // activity through the dismiss listener.
        builder.b(0, "去登录", 0, new b_2.b_3() {
            @Override
            public void a(QMUIDialog dialog, int index) {
                dialog.dismiss();
                LoginActivity.start(mActivity);
            }
        });
        Dialog dialog = builder.f(R.style.QMUI_Dialog);
        // Covers every dismissal, including both buttons and cancel, so no blank activity is left
        // behind; finish may therefore run twice on the cancel path.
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
