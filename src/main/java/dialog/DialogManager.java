/*
 * Shows the agreement dialog from one shared instance; its two buttons report back through plain
 * click listeners, and the agree button also records the choice app-wide.
 */
package dialog;

import android.app.Activity;
import android.view.View;

import com.hwangjr.rxbus.RxBus;
import com.lantarel.app.utils.PreferenceUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import event.AgreementEvent;

public class DialogManager {
    private static final DialogManager INSTANCE = new DialogManager();

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    /**
     * Agreeing stores the agreement as shown and posts AgreementEvent, which starts the third-party
     * SDKs, before onAgree runs; the listeners get no view.
     */
    public void showAgreementDialog(Activity activity, View.OnClickListener onDisagree, View.OnClickListener onAgree) {
        // Back presses and outside touches do not close this dialog; each of its two actions
        // dismisses it before running its own steps.
        new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage("感谢您使用本应用！请您在使用前仔细阅读《用户服务协议》和《隐私政策》，点击“同意”即表示您已阅读并同意全部条款。")
                .addAction("不同意", (dialog, index) -> {
                    dialog.dismiss();
                    onDisagree.onClick(null);
                })
                .addAction("同意", (dialog, index) -> {
                    dialog.dismiss();
                    // The flag is stored before the event is posted and before onAgree runs, so
                    // any read of it from the event's handlers or from onAgree already sees true.
                    PreferenceUtil.setHasAgreedAgreement(true);
                    RxBus.get().post(new AgreementEvent());
                    onAgree.onClick(null);
                })
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .show();
    }
}
