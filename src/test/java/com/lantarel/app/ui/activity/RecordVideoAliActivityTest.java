/*
 * Drives RecordVideoAliActivity through a type-1 recording with a local Backend from
 * StandInServer, checking the saved video, the end report, the face check and cancelling.
 * openRecorder signs in, pauses the Choreographer and opens the recorder with the video parameters
 * the API returns for exam 1001. Steps are click sequences paced by run, which moves the main
 * looper in 100 ms slices and sleeps briefly so real threads keep up; inPlaceAndFace and
 * recordAndSave build on it. recordAndSave zeroes backend.fail while recording and restores it
 * before confirming the save, so a failure count set by a test hits only the requests made after
 * confirming.
 */
package com.lantarel.app.ui.activity;

import static com.lantarel.app.ui.activity.ScreenSteps.clickDialog;
import static com.lantarel.app.ui.activity.ScreenSteps.find;
import static com.lantarel.app.ui.activity.ScreenSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lantarel.app.bean.ExamUploadInfo;
import com.lantarel.app.bean.VideoParams;
import com.lantarel.app.data.ExamUploadHelper;
import com.lantarel.app.network.Api;
import com.lantarel.app.utils.Constant;
import com.lantarel.app.utils.FileUtils;
import com.lantarel.app.utils.PreferenceUtil;
import com.lantarel.app.utils.SharedPreferencesUtil;
import com.lantarel.app.utils.encript.MD5Util;
import com.lantarel.app.utils.mananger.AccountManager;
import com.lantarel.app.utils.mananger.AppConfigManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import module.ApiModule;
import standin.Backend;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RecordVideoAliActivityTest {
    private Backend backend;
    private Backend.Exam exam;
    private RecordVideoAliActivity rec;

    @Before
    public void openRecorder() throws Exception {
        StandInServer.startDefault();
        backend = StandInServer.reset();
        exam = backend.exam("1001");
        Api api = ScreenSteps.signInThroughApi();
        // frames come with the clock instead of moving it, so the 1 ms prepare timer keeps time
        ShadowChoreographer.setPaused(true);
        VideoParams params = api.getVideoParam("1001", "1").blockingFirst();
        // The parameters go in as the data extra, with videoType set to 1 before the recorder
        // starts.
        params.data.videoType = 1;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordVideoAliActivity.class);
        rec = Robolectric.buildActivity(RecordVideoAliActivity.class, intent.putExtra("data", params.data)).setup().get();
    }

    @Test
    public void fullRecordingSavesTheVideoCountsTheAttemptAndOpensUpload() throws Exception {
        recordAndSave();
        // The video's local duration and size must be what the end report sent.
        File video = new File(Constant.MOVIE_PATH + "1001/1/钢琴六级-视频1001.mp4");
        Map<String, String> end = exam.records.values().iterator().next();
        long duration = FileUtils.getLocalVideoDuration(video.getPath());
        // run moved the looper 27.6 s in all (0.6 + 3 + 24), so the saved video must be longer
        // than 25 s.
        assertTrue(duration > 25000);
        assertEquals(duration + "", end.get("video_duration"));
        assertEquals(video.length() + "", end.get("video_filesize"));
        assertTrue(Long.parseLong(end.get("end_time")) > Long.parseLong(end.get("start_time")));
        // used counts attempts the backend accepted: one recording, one attempt.
        assertEquals(1, exam.used);
        // The backend's video_id is stored keyed by the file's MD5.
        assertEquals(exam.video_id, PreferenceUtil.getVideoId(MD5Util.getFileMD5(video)));
        Intent upload = shadowOf(rec).getNextStartedActivity();
        assertEquals(UploadVideoActivity.class.getName(), upload.getComponent().getClassName());
        assertTrue(rec.isFinishing());
    }

    @Test
    public void faceCheckFailingThreeTimesShowsTheDialog() throws Exception {
        backend.user("110101199001011234").face_ok = false;
        inPlaceAndFace();
        waitFor(() -> rec.errorShown);
        // The dialog comes only after three failed checks, so uploadIndex reaches 3.
        assertEquals(3, rec.uploadIndex);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(dialog, "身份验证失败，人脸与报名照片不一致"));
        assertNotNull(find(dialog, "重来"));
        clickDialog("离开");
        assertTrue(rec.isFinishing());
    }

    @Test
    public void givingUpAfterTheFaceCheckCancelsAtTheBackend() throws Exception {
        inPlaceAndFace();
        // faceCheckFailed false means the check passed; backing out after that must cancel at the
        // backend.
        waitFor(() -> !rec.faceCheckFailed);
        rec.mViewBack.performClick();
        clickDialog("确定");
        // One cancel carrying the exam type, and no end record stored.
        waitFor(() -> exam.cancels.size() == 1);
        assertEquals("1", exam.cancels.get(0).get("exam_type"));
        assertTrue(rec.isFinishing() && exam.records.isEmpty());
    }

    @Test
    public void failedEndReportIsQueuedAndResentLater() throws Exception {
        // The end report fails once, so the record stays queued locally with save_status 1 and
        // used stays 0.
        backend.fail = 1;
        recordAndSave();
        List<ExamUploadInfo> queued = ExamUploadHelper.getCurrentUserExams();
        assertEquals(1, queued.size());
        assertEquals("1", queued.get(0).saveStatus);
        assertEquals(0, exam.used);

        // Opening the list resends the queued record; the backend then stores it under its start
        // time with the same duration.
        Robolectric.buildActivity(ExamListActivity.class).setup();
        waitFor(() -> ExamUploadHelper.getCurrentUserExams().isEmpty());
        assertEquals(queued.get(0).videoDuration, exam.records.get(queued.get(0).startTime).get("video_duration"));
        assertEquals(1, exam.used);
    }

    /** 已就位 → face frames → performing 10 s → 完成并保存 → 确定; waits for the upload screen. */
    private void recordAndSave() throws Exception {
        // Requests made while recording must succeed; the test's failure count is put back only
        // before the save is confirmed.
        int fail = backend.fail;
        backend.fail = 0;
        inPlaceAndFace();
        waitFor(() -> !rec.faceCheckFailed);
        // 24 s of performing brings the button to its save label.
        run(24000);
        assertEquals("完成并保存", rec.buttonCapture.getText().toString());
        rec.buttonCapture.performClick();
        backend.fail = fail;
        clickDialog("确定");
        // peek leaves the started intent in place, so the test can still take it with
        // getNextStartedActivity.
        waitFor(() -> shadowOf(rec).peekNextStartedActivity() != null);
    }

    private void inPlaceAndFace() throws Exception {
        // The first click is the in-place step; after 600 ms the second starts the face frames,
        // which get 3 s to be sent.
        rec.buttonCapture.performClick();
        run(600);
        rec.buttonCapture.performClick();
        run(3000);
    }

    /** Background work (frame saves, requests, the merge) runs on real threads: let it keep up with the clock. */
    private static void run(long ms) throws InterruptedException {
        // Each 100 ms slice of looper time is followed by 10 ms of real time for background work
        // to catch up.
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }
}
