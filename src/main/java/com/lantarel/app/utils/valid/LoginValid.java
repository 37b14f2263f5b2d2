/*
 * Gate for actions that need a signed-in user. check asks the AccountManager singleton for the
 * login state, and doValid opens the login screen with the stored context.
 */
package com.lantarel.app.utils.valid;

import android.content.Context;

import com.lantarel.app.ui.activity.LoginActivity;
import com.lantarel.app.utils.mananger.AccountManager;

import call.Valid;

/**
 * Passes when a user is logged in; otherwise opens the login.
 */
public class LoginValid implements Valid {
    private final Context context;

    public LoginValid(Context context) {
        this.context = context;
    }

    @Override
    public boolean check() {
        return AccountManager.getInstance().isLogin();
    }

    @Override
    public void doValid() {
        LoginActivity.start(context);
    }
}
