/*
 * Exercises the exam list and the screens it leads to under Robolectric, with a local Backend from
 * StandInServer answering the app's requests. Each test resets the backend, signs in, and then
 * tunes backend fields such as fail counts, exam flags or tokens before building the screen. The
 * record button branches by exam type: type 1 goes through permissions to ImportantTipsActivity,
 * RecordPrepareActivity and RecordVideoAliActivity, while the type-3 row goes through a dialog to
 * AudioTestActivity. Records saved locally through ExamUploadHelper are resent when the list opens
 * and removed only once the backend accepts each. One test drives ExamPresenter directly with a
 * proxy view to watch that order.
 */
package com.lantarel.app.ui.activity;

import static com.lantarel.app.ui.activity.ScreenSteps.find;
import static com.lantarel.app.ui.activity.ScreenSteps.row;
import static com.lantarel.app.ui.activity.ScreenSteps.text;
import static com.lantarel.app.ui.activity.ScreenSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.lantarel.app.ui.activity.ScreenSteps.clickDialog;
import static com.lantarel.app.ui.activity.ScreenSteps.dialogText;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lantarel.app.base.BaseBean;
import com.lantarel.app.bean.ExamUploadInfo;
import com.lantarel.app.bean.VideoParams;
import com.lantarel.app.data.ExamUploadHelper;
import com.lantarel.app.network.Api;
import com.lantarel.app.utils.Constant;
import com.lantarel.app.utils.SharedPreferencesUtil;
import com.lantarel.app.utils.mananger.AccountManager;
import com.lantarel.app.utils.mananger.AppConfigManager;
import com.lantarel.app.view.recyclerview.EasyRecyclerView;
import com.shengshiwp.kj.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.contract.presenter.ExamPresenter;
import contract.ExamListView;
import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

import module.ApiModule;
import okhttp3.OkHttpClient;
import standin.Backend;
import standin.StandInServer;

/** Exam records (jobs 9-11): the list, its buttons, the tips and the recording preparation, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ExamListActivityTest {
    private Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        StandInServer.startDefault();
        backend = StandInServer.reset();
        ScreenSteps.signInThroughApi();
    }

    @Test
    public void type1StartWithPermissionsReachesTipsThenRecorder() throws Exception {
        // With permissions and a camera granted, the record button goes straight to the tips
        // screen instead of the permission dialog used in
        // refusedPermissionsLeadToThePermissionPage.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        ExamListActivity list = Robolectric.buildActivity(ExamListActivity.class).setup().get();
        // Row 0 is the type-1 exam the backend lists first for the signed-in user.
        View row = row(list, 0);
        assertEquals("钢琴 六级", text(row, R.id.tv_title));
        row.findViewById(R.id.button_record).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(ImportantTipsActivity.class.getName(), intent.getComponent().getClassName());

        ImportantTipsActivity tips = Robolectric.buildActivity(ImportantTipsActivity.class, intent).setup().get();
        RecyclerView rv = ((EasyRecyclerView) tips.findViewById(R.id.recyclerView)).getRecyclerView();
        // Tips load asynchronously; the backend supplies three.
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        tips.findViewById(R.id.tv_tips_view_more).performClick();
        Intent more = shadowOf(tips).getNextStartedActivity();
        // View more opens an article URL on the API host, passed in the url extra.
        assertEquals(Backend.API + "/api/article/get/101", more.getStringExtra("url"));
        tips.findViewById(R.id.view_agree).performClick();
        // Agreeing starts RecordPrepareActivity for a result, so the tips screen can close once
        // preparation reports back.
        Intent prepare = shadowOf(tips).getNextStartedActivityForResult().intent;
        assertEquals(RecordPrepareActivity.class.getName(), prepare.getComponent().getClassName());

        RecordPrepareActivity rp = Robolectric.buildActivity(RecordPrepareActivity.class, prepare).setup().get();
        // Preparation fetches the video parameters, starts the recorder with them in the data
        // extra, sets RESULT_OK and finishes.
        waitFor(rp::isFinishing);
        Intent rec = shadowOf(rp).getNextStartedActivity();
        assertEquals(RecordVideoAliActivity.class.getName(), rec.getComponent().getClassName());
        VideoParams.VideoParam data = (VideoParams.VideoParam) rec.getSerializableExtra("data");
        assertEquals("KJ2024001001", data.exam_number);
        assertEquals(720, data.video_param.android.videoSizeWidth);
        assertEquals(Activity.RESULT_OK, shadowOf(rp).getResultCode());
        // Robolectric does not deliver results between activities, so RESULT_OK is handed to the
        // tips screen by hand and must make it finish.
        shadowOf(tips).receiveResult(prepare, Activity.RESULT_OK, null);
        assertTrue(tips.isFinishing());
    }

    @Test
    public void listShowsTheUsersExamsAndResendsPendingRecords() throws Exception {
        // Backend state that drives the second and third rows: 1002 already recorded, 1003 with an
        // uploaded object.
        backend.exam("1002").recorded = true;
        backend.exam("1003").uploaded_object = "video/1003/a.mp4";
        // A record for exam 1001 saved locally with save_status 1, which the list must resend when
        // it opens.
        Map<String, String> record = new HashMap<>();
        record.put("exam_id", "1001");
        record.put("exam_type", "1");
        record.put("save_status", "1");
        record.put("start_time", "1700000000");
        ExamUploadHelper.insertFromMap(record);
        // An empty file at MOVIE_PATH + exam id + type + start_time.mp4, so the app finds a local
        // video for 1001 and offers an upload.
        File dir = new File(Constant.MOVIE_PATH + "1001/1/");
        dir.mkdirs();
        new FileOutputStream(new File(dir, "1700000000.mp4")).close();

        ExamListActivity list = Robolectric.buildActivity(ExamListActivity.class).setup().get();
        // The resend is complete when the local queue is empty and the backend has marked 1001
        // recorded.
        waitFor(() -> ExamUploadHelper.getCurrentUserExams().isEmpty() && backend.exam("1001").recorded);
        // The row rebinds after the resend, so the test waits until the upload button shows before
        // reading the rows.
        waitFor(() -> row(list, 0).findViewById(R.id.button_update).isShown());
        View piano = row(list, 0), theory = row(list, 1), violin = row(list, 2);
        assertEquals("KJ2024001001", text(piano, R.id.tv_exam_number));
        assertEquals("已录制，待上传", text(piano, R.id.tv_status_tip));
        assertEquals("上传视频", text(piano, R.id.button_update));
        assertEquals("开始录制", text(piano, R.id.button_record));
        // a saved recording but no local video: no upload button
        assertEquals("音乐基础知识 三级", text(theory, R.id.tv_title));
        assertFalse(theory.findViewById(R.id.button_update).isShown());
        assertEquals("开始考试", text(theory, R.id.button_record));
        assertEquals("视频已上传", text(violin, R.id.tv_status_tip));
        assertTrue(violin.findViewById(R.id.button_play_video).isShown());
        assertTrue(violin.findViewById(R.id.button_score_query).isShown());
        assertFalse(violin.findViewById(R.id.button_record).isShown());
    }

    @Test
    public void pendingRecordsAreDoneOnlyOnceEachHasAnswered() throws Exception {
        // One ReplaySubject per exam lets the test choose when, and whether with success or error,
        // each endRecord call answers.
        Map<String, ReplaySubject<BaseBean>> answers = new HashMap<>();
        for (String id : new String[]{"1001", "1002"}) {
            Map<String, String> record = new HashMap<>();
            record.put("exam_id", id);
            // Appending the id gives each record its own start time.
            record.put("start_time", "170000" + id);
            ExamUploadHelper.insertFromMap(record);
            answers.put(id, ReplaySubject.create());
        }
        // Only endRecord is overridden, so every end report from the presenter gets the subject
        // for its exam_id.
        ExamPresenter presenter = new ExamPresenter(new Api(new OkHttpClient()) {
            @Override
            public Observable<BaseBean> endRecord(Map<String, String> params) {
                return answers.get(params.get("exam_id"));
            }
        });
        List<Boolean> states = new ArrayList<>();
        // The proxy implements ExamListView, keeps every setUploadState argument and returns null
        // for all other calls.
        presenter.attachView((ExamListView) Proxy.newProxyInstance(ExamListView.class.getClassLoader(),
                new Class<?>[]{ExamListView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("setUploadState")) {
                        states.add((Boolean) args[0]);
                    }
                    return null;
                }));
        // Order is read before sending; answering the second record first shows completion is
        // tracked per record, not by position.
        List<ExamUploadInfo> records = ExamUploadHelper.getCurrentUserExams();
        presenter.uploadPendingRecords();
        // Nothing has answered yet, so the upload state must not have been set to true.
        assertFalse(states.contains(true));
        String last = records.get(1).examId, first = records.get(0).examId;
        // Success for one record removes just that record; the other stays queued and the state is
        // still not true.
        answers.get(last).onNext(new BaseBean());
        waitFor(() -> ExamUploadHelper.getCurrentUserExams().size() == 1);
        assertEquals(first, ExamUploadHelper.getCurrentUserExams().get(0).examId);
        assertFalse(states.contains(true));
        // An error on the last pending record still ends the batch with setUploadState(true), but
        // that record is kept for a later resend.
        answers.get(first).onError(new IOException("offline"));
        waitFor(() -> states.contains(true));
        assertEquals(first, ExamUploadHelper.getCurrentUserExams().get(0).examId);
    }

    @Test
    public void listRetriesAndExamSiteButtonShowsNameAndPhone() throws Exception {
        // The first two requests fail; the list must retry and still bind rows whose exam-site
        // button works.
        backend.fail = 2;
        ExamListActivity list = Robolectric.buildActivity(ExamListActivity.class).setup().get();
        row(list, 0).findViewById(R.id.button_exam_point_query).performClick();
        // The dialog shows the exam site's name and phone as the backend gives them.
        waitFor(() -> dialogText().contains("考点名称:北京东城考点\n考点电话:010-12345678"));
    }

    @Test
    public void forgottenLoginPromptsOnceAndGoesToLogin() throws Exception {
        // Emptying tokens makes the backend stop recognising the signed-in session's token.
        backend.tokens.clear();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // The exam-records entry sits on the home pager's second page; its started intent is built
        // into the list screen.
        home.mViewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        find(home.mViewPager.getChildAt(1), "考级记录").performClick();
        ExamListActivity list = Robolectric.buildActivity(ExamListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The presenter keeps retrying the refused request; the test waits until it has counted
        // more than three attempts.
        waitFor(() -> list.mPresenter.retryCount > 3);
        // Half a second of wall time lets any further refused requests arrive, so the check that
        // only one prompt was started means something.
        long settle = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settle);
        Intent prompt = shadowOf(list).getNextStartedActivity();
        assertEquals(OverAllDialogActivity.class.getName(), prompt.getComponent().getClassName());
        assertNull(shadowOf(list).getNextStartedActivity());

        // The prompt is an activity; building it from the started intent lets the test read and
        // click its dialog.
        OverAllDialogActivity dialog = Robolectric.buildActivity(OverAllDialogActivity.class, prompt).setup().get();
        assertTrue(dialogText().contains("当前登录已失效，请重新登录"));
        clickDialog("去登录");
        assertEquals(LoginActivity.class.getName(), shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());
        assertTrue(dialog.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void refusedPermissionsLeadToThePermissionPage() throws Exception {
        ExamListActivity list = Robolectric.buildActivity(ExamListActivity.class).setup().get();
        row(list, 0).findViewById(R.id.button_record).performClick();
        clickDialog("确定");
        // Both requested permissions are denied by calling the result callback with the request's
        // own code.
        ShadowActivity.PermissionsRequest request = shadowOf(list).getLastRequestedPermission();
        list.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // Denial sends the user to this app's page in the system settings, addressed by a package:
        // URI.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:" + app.getPackageName(), intent.getDataString());
    }

    @Test
    public void otherTypesGoThroughTheVolumeDialogToTheAudioTest() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ExamListActivity list = Robolectric.buildActivity(ExamListActivity.class).setup().get();
        // Row 1 is the type-3 exam 1002; its record button opens a dialog, and confirming it
        // starts the audio test with the same number and type.
        row(list, 1).findViewById(R.id.button_record).performClick();
        clickDialog("开始考试");
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(AudioTestActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1002", intent.getStringExtra("exam_number"));
        assertEquals(3, intent.getIntExtra("exam_type", 0));
    }

    @Test
    public void noCameraShowsTheDialogAndCloses() throws Exception {
        // Without any camera, preparation shows the no-camera message at once and finishes when
        // the dialog is confirmed.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, false);
        Intent intent = new Intent(app, RecordPrepareActivity.class).putExtra("exam_number", "1001").putExtra("exam_type", 1);
        RecordPrepareActivity prepare = Robolectric.buildActivity(RecordPrepareActivity.class, intent).setup().get();
        assertTrue(dialogText().contains(app.getString(R.string.dont_have_camera_error)));
        clickDialog("确定");
        assertTrue(prepare.isFinishing());
    }
}
