package com.lantarel.app.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lantarel.app.ui.fragment.MeFragment;
import com.shengshiwp.kj.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What a user does on the account screens, step by step (shared by the account tests). */
class AccountSteps {
    static final String ID = "110101199001011234";

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(AppCompatActivity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps after a pause, as ClickUtils drops taps closer than 500 ms. */
    static void tap(AppCompatActivity a, int id) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        a.findViewById(id).performClick();
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static LoginActivity idStep(String id) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        type(login, R.id.tv_input_id, id);
        tap(login, R.id.button);
        return login;
    }

    static LoginActivity signIn(String id, String password) throws InterruptedException {
        LoginActivity login = idStep(id);
        waitFor(() -> login.passwordLogin);
        type(login, R.id.et_input_password, password);
        tap(login, R.id.button);
        waitFor(login::isFinishing);
        return login;
    }

    /** The Me tab in a host screen; returns its user name view. */
    static TextView meName(AppCompatActivity host) {
        MeFragment me = MeFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        return me.getView().findViewById(R.id.tv_user_name);
    }
}
