/*
 * Static helpers that drive Robolectric screens the way a user would: loading the config and
 * signing in through the app's Api, typing, tapping, finding views by their text, reading dialogs
 * and list rows, and waiting on conditions. forEachView and find walk the view tree depth-first,
 * and dialogText, clickDialog and click are built on them. Several helpers drain the main looper
 * after acting, so work the app posts runs before the caller asserts. waitFor both advances the
 * paused looper and sleeps in real time, so background threads can also finish. The sign-in steps
 * write to the AccountManager, AppConfigManager and SharedPreferencesUtil singletons, so their
 * effects carry into any screen a test builds afterwards.
 */
package com.lantarel.app.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lantarel.app.network.Api;
import com.lantarel.app.ui.fragment.MeFragment;
import com.lantarel.app.utils.SharedPreferencesUtil;
import com.lantarel.app.utils.mananger.AccountManager;
import com.lantarel.app.utils.mananger.AppConfigManager;
import com.lantarel.app.view.recyclerview.EasyRecyclerView;
import com.shengshiwp.kj.R;

import module.ApiModule;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/** What a user does on the screens, step by step (shared by the screen tests). */
class ScreenSteps {
    /**
     * Identity number sent as id_number by signInThroughApi and passed to signIn by the tests,
     * always paired with the password 123456.
     */
    static final String ID = "110101199001011234";

    /** Loads the config with the app's own Api, as the start screen does. */
    static Api loadConfig() {
        // blockingFirst waits on the test thread for the first response, so the stored URL and the
        // config are both set before this returns. A failed request throws here instead of
        // surfacing later in a screen.
        ApiModule module = new ApiModule();
        Api api = module.provideApi(module.provideOkHttpClient());
        SharedPreferencesUtil.getInstance().putString("app_config_url", api.getAppConfig().blockingFirst().data.config_url);
        AppConfigManager.getInstance().setAppConfig(api.getConfigData().blockingFirst());
        return api;
    }

    /** Loads the config and signs in with the app's own Api, as the screens would after a login. */
    static Api signInThroughApi() {
        Api api = loadConfig();
        Map<String, String> login = new HashMap<>();
        login.put("id_number", ID);
        login.put("password", "123456");
        // The user from the login response goes into the AccountManager singleton, where later
        // screens find it.
        AccountManager.getInstance().setUser(api.getLoginData(login).blockingFirst());
        return api;
    }

    /**
     * Joins the text of every TextView in the latest dialog in depth-first order, each followed by
     * '|'; a title "A" and a button "B" give "A|B|". Returns "" when no dialog has been shown.
     */
    static String dialogText() {
        if (ShadowDialog.getLatestDialog() == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        forEachView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> {
            if (v instanceof TextView) {
                sb.append(((TextView) v).getText()).append('|');
            }
        });
        return sb.toString();
    }

    /**
     * Keeps the last TextView in depth-first order whose text equals label exactly, clicks it,
     * then idles so the click's posted work runs. With no dialog or no match this throws a
     * NullPointerException.
     */
    static void clickDialog(String label) {
        View[] found = new View[1];
        forEachView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> {
            if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) {
                found[0] = v;
            }
        });
        found[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Visits v before its children; for a leaf view the instanceof test in the loop condition ends
     * the loop at once.
     */
    static void forEachView(View v, java.util.function.Consumer<View> action) {
        action.accept(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            forEachView(((ViewGroup) v).getChildAt(i), action);
        }
    }

    /**
     * Polls done and fails with "timed out" after 20 s of wall-clock time. Each round moves the
     * main looper clock 10 ms, running any main-thread work due by then, and parks the test thread
     * 10 ms so background threads can progress. The final idle runs work posted by the step that
     * made done true.
     */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            LockSupport.parkNanos(10_000_000);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(AppCompatActivity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps after a pause, as ClickUtils drops taps closer than 500 ms. */
    static void tap(AppCompatActivity a, int id) {
        // 600 ms is past the 500 ms gap, so two taps in a row are both accepted.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        a.findViewById(id).performClick();
    }

    /**
     * Returns the first TextView, depth-first, whose text equals text once zero-width spaces
     * (U+200B) are removed, so a label holding that character still matches. Returns null if
     * nothing matches.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().replace("\u200b", ""))) {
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

    /** Taps the view showing the text, or the nearest parent that listens for taps. */
    static boolean click(View view, String text) {
        View target = find(view, text);
        // Climbs to the first ancestor that has a click listener and stops at the root, whose
        // parent is not a View. The method returns false when nothing matches or the final view
        // has no listener.
        while (target != null && !target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        return target != null && target.performClick();
    }

    static Intent next(Activity from) {
        // Idles first so a startActivity posted by a click is recorded; getNextStartedActivity
        // consumes the intent, so the next call returns the one started after it.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /** Row i of the screen's list, once the list has it. */
    static View row(Activity screen, int i) {
        RecyclerView rv = ((EasyRecyclerView) screen.findViewById(R.id.recyclerView)).getRecyclerView();
        // Row i exists only once the adapter holds more than i items; i = 2 needs three.
        waitFor(() -> rv.getAdapter().getItemCount() > i);
        // Measuring with 0, 0 (unspecified) and laying out at 1080 x 10000 px binds the rows
        // without a window pass, so findViewByPosition can return them. A row lying below 10000 px
        // would come back null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 10000);
        return rv.getLayoutManager().findViewByPosition(i);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        // Searches from the window's decor view, which covers the whole screen.
        return text(a.getWindow().getDecorView(), id);
    }

    static LoginActivity idStep(String id) {
        // setup runs create, start and resume. Ticking the checkbox precedes the tap, and the
        // screen's answer is not awaited here.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        type(login, R.id.tv_input_id, id);
        tap(login, R.id.button);
        return login;
    }

    static LoginActivity signIn(String id, String password) {
        LoginActivity login = idStep(id);
        // Types the password only after the screen's passwordLogin flag turns true, then treats
        // the activity finishing as a completed login.
        waitFor(() -> login.passwordLogin);
        type(login, R.id.et_input_password, password);
        tap(login, R.id.button);
        waitFor(login::isFinishing);
        return login;
    }

    /** The Me tab in a host screen; returns its user name view. */
    static TextView meName(AppCompatActivity host) {
        MeFragment me = MeFragment.newInstance();
        // commitNow creates the fragment's view synchronously, so getView is not null on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        return me.getView().findViewById(R.id.tv_user_name);
    }
}
