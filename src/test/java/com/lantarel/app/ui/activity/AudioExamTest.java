/*
 * Drives the audio exam screens under Robolectric against a local Backend from StandInServer: the
 * device-test page and the web exam behind a face check. Each test starts the server, takes the
 * reset Backend and signs in through the API in signIn. It then builds activities with Robolectric
 * and polls with waitFor until answers from background threads reach the main looper. The RTC
 * engine's channelId and flags show which channel a screen joined and that it was left again.
 * faceCheck is the shared route into the web exam: RecordPrepareActivity's started intent is
 * replayed into RecordVideoAliWebActivity, which then starts capturing.
 */
package com.lantarel.app.ui.activity;

import static com.lantarel.app.ui.activity.ScreenSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import com.ding.rtc.DingRtcEngine;
import com.hwangjr.rxbus.RxBus;
import com.lantarel.app.AppApplication;
import com.lantarel.app.network.Api;
import com.lantarel.app.utils.AppUtils;
import com.lantarel.app.utils.SharedPreferencesUtil;
import com.lantarel.app.utils.mananger.AccountManager;
import com.lantarel.app.utils.mananger.AppConfigManager;
import com.lantarel.app.utils.webview.JsInterface;
import com.shengshiwp.kj.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import event.LoginEvent;
import module.ApiModule;
import standin.Backend;
import standin.StandInServer;

/** Audio exam (job 13): the device test and the web exam with its face check, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AudioExamTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Tests read channelId and the publish, speaker and audio-source flags on this engine to see
     * what the screen under test asked of RTC.
     */
    private final DingRtcEngine rtc = AppApplication.getInstance().getRtcEngine();
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        // the face-check countdown runs for real
        System.setProperty("robolectric.useRealCountDownTimer", "true");
        StandInServer.startDefault();
        // The Backend returned by reset is the state the assertions read (tasks, users), so it is
        // taken after the server is running.
        backend = StandInServer.reset();
        ScreenSteps.signInThroughApi();
        // Both permissions and a camera are granted up front, so the screens join and capture
        // without a permission prompt or the no-camera dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
    }

    @After
    public void realTimerOff() {
        // System properties are JVM-wide, so the real-timer switch is cleared to keep it from
        // reaching later test classes.
        System.clearProperty("robolectric.useRealCountDownTimer");
    }

    @Test
    public void deviceTestJoinsRecordsStopsWhenClosedAndGoesOnToTheTips() throws Exception {
        Intent intent = new Intent(app, AudioTestActivity.class).putExtra("exam_number", "1002").putExtra("exam_type", 3);
        ActivityController<AudioTestActivity> controller = Robolectric.buildActivity(AudioTestActivity.class, intent).setup();
        AudioTestActivity test = controller.get();
        // The backend records a task once the screen has joined; settle then lets the remaining
        // answers reach the UI.
        waitFor(() -> !backend.tasks.isEmpty());
        settle();
        // The channel follows the backend's exam id 900001, not the exam_number 1002 from the
        // intent, as the task's exam_id check below also shows.
        assertEquals("exam_900001", rtc.channelId);
        assertTrue(rtc.publishAudio && rtc.speakerphone && rtc.externalAudioSource);
        assertEquals(Backend.WEB + "/h5/device_test?system=android&version=v" + AppUtils.getAppVersionName(app), test.webView.getUrl());
        android.webkit.WebView page = (android.webkit.WebView) test.webView.getView();
        // Robolectric loads no page, so the page-finished callback is fired by hand; it is what
        // reveals the bottom bar.
        shadowOf(page).getWebViewClient().onPageFinished(page, test.webView.getUrl());
        assertEquals(View.VISIBLE, test.findViewById(R.id.llBottom).getVisibility());
        // The reload count is taken before posting, so the check proves exactly one reload per
        // LoginEvent whatever happened earlier.
        int reloads = shadowOf(page).getReloadInvocations();
        RxBus.get().post(new LoginEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(reloads + 1, shadowOf(page).getReloadInvocations());

        test.findViewById(R.id.button).performClick();
        Intent tips = shadowOf(test).getNextStartedActivity();
        assertEquals(ImportantTipsActivity.class.getName(), tips.getComponent().getClassName());
        assertEquals("1002", tips.getStringExtra("exam_number"));
        assertEquals(3, tips.getIntExtra("exam_type", 0));
        // Destroying the screen is what ends the session: the backend task turns stopped and the
        // channel is left.
        controller.pause().stop().destroy();
        Map<String, String> task = backend.tasks.values().iterator().next();
        assertEquals("900001", task.get("exam_id"));
        waitFor(() -> "stopped".equals(task.get("status")));
        assertEquals(null, rtc.channelId);
    }

    @Test
    public void passedFaceCheckStartsTheExamPageAndTheEndOfTheExamClosesIt() throws Exception {
        RecordVideoAliWebActivity exam = faceCheck();
        // The pass panel appears only after the face check answers; by then three photos exist and
        // the last must be a non-empty file.
        waitFor(() -> exam.examPhotoPass.getVisibility() == View.VISIBLE);
        assertEquals(3, exam.capturedPaths.size());
        assertTrue(new File(exam.capturedPaths.get(2)).length() > 0);

        exam.btnStartExam.performClick();
        waitFor(() -> exam.webView.getVisibility() == View.VISIBLE);
        Map<String, String> task = backend.tasks.values().iterator().next();
        // Here the channel is built from exam_number 1002, unlike the device test above.
        assertEquals("exam_1002", task.get("channel_id"));
        String url = exam.webView.getUrl();
        assertEquals(Backend.WEB + "/h5/exam?exam_id=1002&system=android&version=v" + AppUtils.getAppVersionName(app), url);
        String cookie = CookieManager.getInstance().getCookie(url);
        // The web exam reads the session token and the atNo extra given in faceCheck from cookies
        // on its URL.
        assertTrue(cookie, cookie.contains("token=" + AccountManager.getInstance().getToken()) && cookie.contains("atNo=A12"));

        android.webkit.WebView page = (android.webkit.WebView) exam.webView.getView();
        ((JsInterface) shadowOf(page).getJavascriptInterface("android")).examRecordEnd();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(exam.isFinishing());
        assertEquals(null, rtc.channelId);
    }

    @Test
    public void failedFaceCheckShowsTheDenyPanel() throws Exception {
        // The backend rejects the face match for the signed-in user.
        backend.user("110101199001011234").face_ok = false;
        RecordVideoAliWebActivity exam = faceCheck();
        waitFor(() -> exam.examPhotoDeny.getVisibility() == View.VISIBLE);
        assertEquals("身份验证失败，人脸与报名照片不一致", ((TextView) exam.findViewById(R.id.tv_deny_info)).getText().toString());
        assertEquals(View.GONE, exam.examPhotoPass.getVisibility());
    }

    /** The type-3 exam as RecordPrepareActivity opens it, in the channel, with the face check started. */
    private RecordVideoAliWebActivity faceCheck() throws Exception {
        Intent intent = new Intent(app, RecordPrepareActivity.class).putExtra("exam_number", "1002")
                .putExtra("exam_type", 3).putExtra("atNo", "A12");
        RecordPrepareActivity prepare = Robolectric.buildActivity(RecordPrepareActivity.class, intent).setup().get();
        // RecordPrepareActivity finishes after starting the next screen; Robolectric starts
        // nothing by itself, so its intent is built into a new activity below.
        waitFor(prepare::isFinishing);
        Intent next = shadowOf(prepare).getNextStartedActivity();
        RecordVideoAliWebActivity exam = Robolectric.buildActivity(RecordVideoAliWebActivity.class, next).setup().get();
        // Advancing 600 ms of looper time lets work delayed at setup run; by then the channel must
        // be joined.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("exam_1002", rtc.channelId);
        exam.buttonCapture.performClick();
        return exam;
    }

    /** Lets answers already on their way reach the screen. */
    private static void settle() throws InterruptedException {
        // Wall-clock sleep, since answers arrive on real threads; the idle then runs what they
        // posted to the main looper.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
