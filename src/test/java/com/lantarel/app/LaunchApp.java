/*
 * Prints screen texts rather than asserting; the helpers walk view trees to read and click by
 * text, and idleUntil pumps the main looper against a wall-clock limit so replies from the
 * StandInServer backend can land.
 */
package com.lantarel.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantarel.app.bean.HomeFragmentResult;
import com.lantarel.app.bean.HomeItemData;
import com.lantarel.app.ui.activity.HomeActivity;
import com.lantarel.app.view.recyclerview.EasyRecyclerView;
import com.lantarel.app.view.recyclerview.adapter.RecyclerArrayAdapter;
import com.shengshiwp.kj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * The README's start command (-Dtest=LaunchApp): starts the launcher activity as a new user against the backend
 * stand-in, agrees to the agreement, waits out the countdown and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        StandInServer.startDefault();
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        // The launcher activity is read from the manifest rather than named, so the run follows
        // whatever the manifest declares as the start screen.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(type, launcher).setup().get();
        // Waits up to 20 seconds for any dialog; the latest dialog is then taken to be the
        // agreement.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null, 20000);
        print("Start screen " + type.getSimpleName(), splash);
        Dialog agreement = ShadowDialog.getLatestDialog();
        print("Dialog", agreement.getWindow().getDecorView());

        System.out.println("\n>> tap 同意 (agree)");
        // The match is by exact text, so the button labelled 同意 is clicked and not 不同意, which only
        // contains it.
        click(agreement.getWindow().getDecorView(), "同意");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        print("Start screen after agreeing (countdown)", splash);
        // The countdown ends with the start screen finishing; getNextStartedActivity then gives
        // the intent it launched.
        idleUntil(splash::isFinishing, 5000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("\n>> countdown over, opens " + next.getComponent().getClassName());

        // The next screen is built from that intent's class, and the cast takes it to be
        // HomeActivity.
        HomeActivity home = (HomeActivity) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        EasyRecyclerView list = home.mViewPager.getChildAt(0).findViewById(R.id.recyclerView);
        RecyclerArrayAdapter<HomeFragmentResult> sections = (RecyclerArrayAdapter<HomeFragmentResult>) list.getRecyclerView().getAdapter();
        // The first pager page holds the first tab's list, whose adapter fills once the home
        // sections come back.
        idleUntil(() -> sections.getCount() > 0, 20000);
        // A condition that is never true just idles the full 500 ms, letting views settle before
        // printing.
        idleUntil(() -> false, 500);
        print("Home, tab " + home.mTabLayout.getTabAt(0).getText(), home.mViewPager.getChildAt(0));
        StringBuilder tabs = new StringBuilder();
        for (int i = 0; i < home.mTabLayout.getTabCount(); i++) {
            tabs.append(i > 0 ? " | " : "").append(home.mTabLayout.getTabAt(i).getText());
        }
        System.out.println("Tabs: " + tabs);
        System.out.println("Home sections (config index from the stand-in):");
        for (HomeFragmentResult section : sections.getAllData()) {
            StringBuilder items = new StringBuilder();
            for (HomeItemData item : section.data) {
                items.append("\n      ").append(item.link_title).append(" -> ").append(item.target);
            }
            System.out.println("  " + section.type + items);
        }
        // A dialog shown after the agreement one is printed too, but only while it is still
        // showing.
        if (ShadowDialog.getLatestDialog() != agreement && ShadowDialog.getLatestDialog().isShowing()) {
            print("Dialog", ShadowDialog.getLatestDialog().getWindow().getDecorView());
        }

        System.out.println("\n>> tap tab " + home.mTabLayout.getTabAt(1).getText());
        home.mTabLayout.getTabAt(1).select();
        idleUntil(() -> false, 500);
        print("Home, tab " + home.mTabLayout.getTabAt(1).getText(), home.mViewPager.getChildAt(1));
    }

    private static void print(String title, Activity activity) {
        print(title, activity.getWindow().getDecorView());
    }

    /**
     * Collects the visible, non-empty texts depth-first and joins them with " | " on one line.
     */
    private static void print(String title, View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("\n== " + title + ": " + String.join(" | ", texts));
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            // Zero-width spaces are dropped and newlines flattened so each text stays on the one
            // printed line.
            texts.add(((TextView) view).getText().toString().replace("\u200b", "").replace('\n', ' '));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /**
     * Returns true at the first view whose text equals the label, after clicking it; views after
     * it are not visited.
     */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each round advances the looper 10 ms and sleeps 10 ms of real time; on timeout it returns
     * without failing, leaving the caller's next step to fail or print.
     */
    private static void idleUntil(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }
}
