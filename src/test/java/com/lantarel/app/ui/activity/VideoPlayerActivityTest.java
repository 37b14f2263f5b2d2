/*
 * Robolectric tests of VideoPlayerActivity playing local files and exam videos fetched through the
 * server. Before each test the server data is reset, the config is loaded and a user is signed in
 * with ScreenSteps.signInThroughApi. A bare Activity acts as the launcher: each test calls a
 * launch method on it, builds the player from the Intent it started, then drives playback by
 * advancing the main looper clock. mp4 produces just enough file for the player to read a
 * duration.
 */
package com.lantarel.app.ui.activity;

import static com.lantarel.app.ui.activity.ScreenSteps.text;
import static com.lantarel.app.ui.activity.ScreenSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.SeekBar;

import com.lantarel.app.bean.AppConfigData;
import com.lantarel.app.network.Api;
import com.lantarel.app.utils.SharedPreferencesUtil;
import com.lantarel.app.utils.mananger.AccountManager;
import com.lantarel.app.utils.mananger.AppConfigManager;
import com.shengshiwp.kj.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import module.ApiModule;
import standin.Backend;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    private Backend backend;
    /**
     * Launcher whose started intents become the players under test.
     */
    private Activity from;

    @Before
    public void signIn() throws Exception {
        StandInServer.startDefault();
        backend = StandInServer.reset();
        ScreenSteps.signInThroughApi();
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void localFilePlaysToTheEnd() throws Exception {
        File file = new File(from.getFilesDir(), "a.mp4");
        // A 2000 ms file: after 1000 ms the time reads 00:01 of 00:02. Another 1500 ms ends at
        // 2500 ms, past the end, so playing is false and progress is 100.
        Files.write(file.toPath(), mp4(2000));
        VideoPlayerActivity.launchWithPath(from, file.getPath());
        VideoPlayerActivity player = started();
        waitFor(() -> player.playing);
        idleFor(1000);
        assertEquals("00:01", text(player, R.id.current));
        assertEquals("00:02", text(player, R.id.total));
        idleFor(1500);
        assertFalse(player.playing);
        assertEquals(100, ((SeekBar) player.findViewById(R.id.bottom_seek_progress)).getProgress());
    }

    @Test
    public void uploadedExamVideoIsFetchedAndPlays() throws Exception {
        backend.exam("1001").uploaded_object = "video/1001/a.mp4";
        // The bytes are stored under BUCKET plus the uploaded path. mp4(3000) lasts 3 s, shown as
        // 00:03.
        backend.objects.put(Backend.BUCKET + "/video/1001/a.mp4", mp4(3000));
        VideoPlayerActivity.launchWithExam(from, "1001", 1);
        VideoPlayerActivity player = started();
        waitFor(() -> player.playing);
        idleFor(500);
        assertEquals("00:03", text(player, R.id.total));
    }

    @Test
    public void examWithoutUploadShowsTheServersMessageAndCloses() throws Exception {
        // After reset, exam 1003 has no uploaded object, so the server's message is shown and the
        // player finishes within 300 ms.
        VideoPlayerActivity.launchWithExam(from, "1003", 1);
        VideoPlayerActivity player = started();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("考试视频不存在", ShadowToast.getTextOfLatestToast());
        idleFor(300);
        assertTrue(player.isFinishing());
    }

    @Test
    public void failedVideoRequestShowsTheErrorAndStays() throws Exception {
        AppConfigData config = AppConfigManager.getInstance().getAppConfig();
        // Points the video URL in the config at an address the server does not serve; the player
        // shows 服务器异常 and stays open.
        config.data.urls.ss_video_ossurl_url = Backend.API + "/api/exam/no_such_address";
        AppConfigManager.getInstance().setAppConfig(config);
        VideoPlayerActivity.launchWithExam(from, "1001", 1);
        VideoPlayerActivity player = started();
        waitFor(() -> "服务器异常".equals(ShadowToast.getTextOfLatestToast()));
        idleFor(300);
        assertFalse(player.isFinishing());
    }

    @Test
    public void missingFileShowsThePlayerErrorAndCloses() throws Exception {
        // none.mp4 is never written, so the player reports the missing file and closes.
        VideoPlayerActivity.launchWithPath(from, new File(from.getFilesDir(), "none.mp4").getPath());
        VideoPlayerActivity player = started();
        waitFor(player::isFinishing);
        assertEquals("视频加载失败: 视频文件不存在", ShadowToast.getTextOfLatestToast());
    }

    /** A minimal MP4: a movie header (moov/mvhd) with a 1000/s timescale. */
    private static byte[] mp4(int ms) {
        // 36 bytes: the outer size, "moov" and a 28-byte inner box. 28 is 4 (size) + 4 ("mvhd") +
        // 4 (version and flags) + 8 (zero times) + 4 (timescale) + 4 (duration). With a timescale
        // of 1000, ms is the duration; mp4(2000) lasts 2 s.
        return ByteBuffer.allocate(36).putInt(36).put("moov".getBytes()).putInt(28).put("mvhd".getBytes())
                .putInt(0).putLong(0).putInt(1000).putInt(ms).array();
    }

    private VideoPlayerActivity started() {
        // Consumes the intent that the last launch call started from the launcher.
        return Robolectric.buildActivity(VideoPlayerActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static void idleFor(long ms) {
        // Moves the main looper clock forward and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
