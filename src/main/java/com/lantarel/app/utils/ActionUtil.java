/*
 * Runs an action through the shared SingleCall singleton after validators are added: checkLogin
 * adds a LoginValid for the context, checkSomething adds each given Valid in order. clear and
 * doCall act on that same instance and print any exception instead of throwing it.
 */
package com.lantarel.app.utils;

import android.content.Context;

import com.lantarel.app.utils.valid.LoginValid;

import call.SingleCall;
import call.Valid;

public class ActionUtil {

    public static void checkLogin(Context context, call.Action action) {
        SingleCall.getInstance().addAction(action).addValid(new LoginValid(context)).doCall();
    }

    public static void checkSomething(Context context, call.Action action, Valid... valids) {
        SingleCall call = SingleCall.getInstance().addAction(action);
        // With no valids passed, only the action is added before doCall.
        for (Valid valid : valids) {
            call.addValid(valid);
        }
        call.doCall();
    }

    public static void clear() {
        try {
            SingleCall.getInstance().clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void doCall() {
        try {
            SingleCall.getInstance().doCall();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
