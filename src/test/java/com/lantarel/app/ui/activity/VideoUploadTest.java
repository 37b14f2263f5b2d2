package com.lantarel.app.ui.activity;

import static com.lantarel.app.ui.activity.ScreenSteps.row;
import static com.lantarel.app.ui.activity.ScreenSteps.text;
import static com.lantarel.app.ui.activity.ScreenSteps.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.lantarel.app.ui.activity.ScreenSteps.clickDialog;
import static com.lantarel.app.ui.activity.ScreenSteps.dialogText;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.lantarel.app.bean.AppConfigData;
import com.lantarel.app.bean.VideoParams;
import com.lantarel.app.network.Api;
import com.lantarel.app.utils.Constant;
import com.lantarel.app.utils.FileUtils;
import com.lantarel.app.utils.PreferenceUtil;
import com.lantarel.app.utils.SharedPreferencesUtil;
import com.lantarel.app.utils.encript.MD5Util;
import com.lantarel.app.utils.mananger.AccountManager;
import com.lantarel.app.utils.mananger.AppConfigManager;
import com.shengshiwp.kj.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import event.VideoUploadEvent;
import module.ApiModule;
import standin.Backend;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VideoUploadTest {
    /**
     * Fresh backend state returned by StandInServer.reset(); tests change exam records on it
     * before opening a screen and read stored uploads from its objects map afterwards.
     */
    private Backend backend;
    /**
     * Exam number carried by the last VideoUploadEvent; it is only set while this instance is
     * registered on RxBus.
     */
    private String posted;

    @Before
    public void signIn() throws Exception {
        StandInServer.startDefault();
        // Resetting after start gives each test a clean backend, so objects stays empty unless the
        // test itself uploads.
        backend = StandInServer.reset();
        // Wiping the movie folder leaves only the file the test writes, which is why every test
        // can read its video from row 0.
        FileUtils.deleteFileOrDirectory(new File(Constant.MOVIE_PATH));
        ScreenSteps.signInThroughApi();
    }

    /**
     * RxBus calls this only between register(this) and unregister(this) in the first test.
     */
    @Subscribe
    public void onUploaded(VideoUploadEvent event) {
        posted = event.getExamNumber();
    }

    @Test
    public void recordedVideoIsListedAndUploaded() throws Exception {
        // 65400 ms gives "01:05" on screen and "65" whole seconds on the backend; the helper
        // writes 36 + 5008 = 5044 bytes, and 5044 / 1024 = 4.93, the KB size shown.
        File video = video("1700000000.mp4", 65400);
        // Registered before the screen opens so the upload event cannot be posted while no
        // subscriber exists.
        RxBus.get().register(this);
        UploadVideoActivity screen = open();
        View row = row(screen, 0);
        assertEquals("1700000000.mp4", text(row, R.id.tv_video_title));
        assertEquals("文件大小:4.93KB", text(row, R.id.tv_video_size));
        assertEquals("时长: 01:05", text(row, R.id.tv_video_time_length));
        row.performClick();
        upload(screen);
        // The upload finishes asynchronously, so the test polls until the success view shows
        // instead of idling once.
        waitFor(() -> screen.findViewById(R.id.view_upload_success).isShown());
        // Unregistered so later tests do not deliver events to this instance.
        RxBus.get().unregister(this);
        Backend.Exam exam = backend.exam("1001");
        // The backend keeps the upload under "exam-video/" plus the object name it recorded on the
        // exam, and the bytes must match the local file exactly.
        assertArrayEquals(Files.readAllBytes(video.toPath()), backend.objects.get("exam-video/" + exam.uploaded_object));
        assertEquals("65", exam.duration);
        // The MD5 of the uploaded file is kept in preferences.
        assertEquals(MD5Util.getFileMD5(video), PreferenceUtil.getUploadedMd5str());
        assertEquals("1001", posted);
    }

    @Test
    public void nothingCheckedZeroLengthOrNotAllowedSendsNothing() throws Exception {
        // A duration of 0 is written into the movie header, so this video has zero length.
        video("1700000001.mp4", 0);
        UploadVideoActivity screen = open();
        View row = row(screen, 0);
        // With no row checked, commit shows no dialog at all.
        screen.findViewById(R.id.view_commit).performClick();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        row.performClick();
        // Advances the main looper clock by one second so tasks the row click delayed have run
        // before commit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(R.id.view_commit).performClick();
        idle();
        // A checked zero-length video makes commit show the upload-check error text from the app
        // config instead of the confirmation.
        assertTrue(dialogText().contains(AppConfigManager.getInstance().getUploadCheckError()));
        clickDialog("确定");
        // After the dialog is dismissed the upload view is still shown, so no upload was started.
        assertTrue(screen.findViewById(R.id.view_upload).isShown());
        // is_upload = 0 on the backend exam makes a newly opened screen keep commit disabled.
        backend.exam("1001").is_upload = 0;
        UploadVideoActivity refused = open();
        row(refused, 0);
        assertFalse(refused.findViewById(R.id.view_commit).isEnabled());
        // Neither refusal stored anything on the backend.
        assertTrue(backend.objects.isEmpty());
    }

    @Test
    public void refusedUploadShowsTheFailureAndOffersUploadAgain() throws Exception {
        File video = video("1700000002.mp4", 3000);
        backend.exam("1001").oss_deny = true;
        UploadVideoActivity screen = open();
        row(screen, 0).performClick();
        upload(screen);
        TextView again = screen.findViewById(R.id.button_pause);
        // On failure the pause button's text turns into "重新上传" (upload again).
        waitFor(() -> "重新上传".contentEquals(again.getText()));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("视频上传失败:"));
        assertTrue(backend.objects.isEmpty());
        // The refusal is lifted before retrying, so the same button press must now finish the
        // upload.
        backend.exam("1001").oss_deny = false;
        again.performClick();
        waitFor(() -> screen.findViewById(R.id.view_upload_success).isShown());
        // The object name is not known here, so the single stored object is taken from the map's
        // values.
        assertArrayEquals(Files.readAllBytes(video.toPath()), backend.objects.values().iterator().next());
    }

    @Test
    public void examTheServerDoesNotKnowStillListsItsLocalVideos() throws Exception {
        // Exam 9999 has a local folder but is not known to the backend.
        video("9999/1/", "1700000004.mp4", 3000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadVideoActivity.class)
                .putExtra("examNum", "9999").putExtra("examType", 1);
        // Built directly rather than with open(), which would wait for ossParam.
        UploadVideoActivity screen = Robolectric.buildActivity(UploadVideoActivity.class, intent).setup().get();
        assertEquals("1700000004.mp4", text(row(screen, 0), R.id.tv_video_title));
        // The local file is still listed, but commit stays disabled for this exam.
        assertFalse(screen.findViewById(R.id.view_commit).isEnabled());
    }

    private static File video(String name, int ms) throws Exception {
        // Folder 1001/1/ matches exam 1001, type 1, which open() passes to the screen.
        return video("1001/1/", name, ms);
    }

    /**
     * Writes a moov box (36 bytes) holding an mvhd box (28 bytes), then an mdat box of 5008 bytes,
     * 5044 bytes in all; ms becomes the movie duration.
     */
    private static File video(String folder, String name, int ms) throws Exception {
        File file = new File(Constant.MOVIE_PATH + folder + name);
        file.getParentFile().mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(36);
            out.writeBytes("moov");
            out.writeInt(28);
            out.writeBytes("mvhd");
            // Version-0 mvhd: four bytes of version and flags, then creation and modification
            // times, all zero.
            out.write(new byte[12]);
            // Timescale 1000 units per second, so the next value is the duration in milliseconds.
            out.writeInt(1000);
            out.writeInt(ms);
            // mdat size is its 8-byte header plus the 5000 zero bytes that follow.
            out.writeInt(5008);
            out.writeBytes("mdat");
            out.write(new byte[5000]);
        }
        return file;
    }

    private static UploadVideoActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadVideoActivity.class)
                .putExtra("examNum", "1001").putExtra("examType", 1);
        UploadVideoActivity screen = Robolectric.buildActivity(UploadVideoActivity.class, intent).setup().get();
        // Waits until the upload parameters have been fetched, since upload() needs them.
        waitFor(() -> screen.ossParam != null);
        return screen;
    }

    private static void upload(UploadVideoActivity screen) {
        screen.findViewById(R.id.view_commit).performClick();
        // Idling lets the confirmation dialog show before its text is read.
        idle();
        assertTrue(dialogText().contains("您确认要上传《"));
        clickDialog("确定");
    }

    @Test
    public void videoListShowsTheSameFilesAndRecordsAgainUnderTheExamType() throws Exception {
        File video = video("KJ2024001001/1/", "1700000003.mp4", 3000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class)
                .putExtra("exam_number", "KJ2024001001");
        VideoListActivity unknown = Robolectric.buildActivity(VideoListActivity.class, intent).setup().get();
        // Without an examType extra the list screen shows "视频类型未知" (video type unknown) and
        // finishes.
        assertEquals("视频类型未知", ShadowToast.getTextOfLatestToast());
        assertTrue(unknown.isFinishing());

        // putExtra changes the shared intent, so examType 1 stays on it for the copy at the theory
        // step and for the failing screen at the end.
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class, intent.putExtra("examType", 1)).setup().get();
        View row = row(list, 0);
        assertEquals("1700000003.mp4", text(row, R.id.tv_video_title));
        assertEquals("文件大小:4.93KB", text(row, R.id.tv_video_size));
        row.findViewById(R.id.iv_video_img).performClick();
        // Tapping the thumbnail starts a screen given the video's absolute path.
        assertEquals(video.getAbsolutePath(), shadowOf(list).getNextStartedActivity().getStringExtra("path"));
        // The record button is used only after the video parameters have loaded.
        waitFor(() -> list.videoParams != null);
        list.findViewById(R.id.view_video_list_button_record).performClick();
        Intent record = shadowOf(list).getNextStartedActivity();
        assertEquals(RecordVideoAliActivity.class.getName(), record.getComponent().getClassName());
        // The recorder receives the exam type as the VideoParam's videoType.
        assertEquals(1, ((VideoParams.VideoParam) record.getSerializableExtra("data")).videoType);
        list.findViewById(R.id.view_video_list_button_upload).performClick();
        Intent upload = shadowOf(list).getNextStartedActivity();
        assertEquals(UploadVideoActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals("KJ2024001001", upload.getStringExtra("examNum"));

        // A copy of the intent with type 3 must start the web-based recorder instead.
        Intent theory = new Intent(intent).putExtra("exam_number", "KJ2024001002").putExtra("examType", 3);
        VideoListActivity audio = Robolectric.buildActivity(VideoListActivity.class, theory).setup().get();
        waitFor(() -> audio.videoParams != null);
        audio.findViewById(R.id.view_video_list_button_record).performClick();
        assertEquals(RecordVideoAliWebActivity.class.getName(), shadowOf(audio).getNextStartedActivity().getComponent().getClassName());

        AppConfigData config = AppConfigManager.getInstance().getAppConfig();
        // Pointing the video parameter URL at an address the server does not have makes the
        // parameter request fail.
        config.data.urls.ss_video_param_url = Backend.API + "/api/no_such_address";
        AppConfigManager.getInstance().setAppConfig(config);
        VideoListActivity failed = Robolectric.buildActivity(VideoListActivity.class, intent).setup().get();
        // Waits for the latest dialog to close, so the failed request has been handled.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(failed.findViewById(R.id.view_video_list_button_record).isEnabled());
    }

    private static void idle() {
        // Runs every main-looper task that is due now, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
