/*
 * Robolectric tests that walk the sign-up screens: the order history list, its detail, the sign-up
 * information page, the mock exam chooser and the exam guide. Before each test, the data served
 * through StandInServer is reset and AccountManager is logged out. A test signs in through
 * LoginActivity when a screen needs a user, and it may change Backend fields before the screens
 * request them. Navigation is checked by capturing the Intent one screen starts with
 * ScreenSteps.next and building the target activity from it, so each hop tests both the link and
 * the rendering of the next screen.
 */
package com.lantarel.app.ui.activity;

import static com.lantarel.app.ui.activity.ScreenSteps.click;
import static com.lantarel.app.ui.activity.ScreenSteps.next;
import static com.lantarel.app.ui.activity.ScreenSteps.row;
import static com.lantarel.app.ui.activity.ScreenSteps.text;
import static com.lantarel.app.ui.activity.ScreenSteps.find;
import static com.lantarel.app.ui.activity.ScreenSteps.signIn;
import static com.lantarel.app.ui.activity.ScreenSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lantarel.app.ui.fragment.ExaminationFragment;
import com.lantarel.app.ui.fragment.TestFragment;
import com.lantarel.app.utils.mananger.AccountManager;
import com.lantarel.app.view.recyclerview.EasyRecyclerView;
import com.shengshiwp.kj.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.Backend;
import standin.StandInServer;

/** Sign-up history, its detail and sign-up information, the mock exam and the exam guide (jobs 17-19). */
@RunWith(RobolectricTestRunner.class)
public class SignUpScreensTest {
    /**
     * Data the server answers with in this test; changes made before a screen sends its request
     * show up on that screen.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        StandInServer.startDefault();
        // reset gives every test fresh data, so edits made in one test, such as an uploaded
        // object, do not leak into the next.
        backend = StandInServer.reset();
        // Clears a user that an earlier test left in the AccountManager singleton.
        AccountManager.getInstance().logout();
    }

    @Test
    public void orderListShowsTheSignUpsAndOpensTheDetail() throws Exception {
        signIn(ScreenSteps.ID, "123456");
        // Exam 1002 becomes recorded but unpaid, and 1003 gets an uploaded object. The violin
        // detail below plays exactly that 1003 object path.
        backend.exam("1002").recorded = true;
        backend.exam("1002").pay_flag = 0;
        backend.exam("1003").uploaded_object = "video/1003/a.mp4";
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // The home page fills its sections after a request, so the online-exam entry is awaited
        // before the click.
        waitFor(() -> find(home.mViewPager.getChildAt(0), "在线考级") != null);
        assertTrue(click(home.mViewPager.getChildAt(0), "在线考级"));
        Intent opened = next(home);
        // Only the captured intent is needed from here on, so home is taken through its whole
        // lifecycle to destroy.
        controller.pause().stop().destroy();
        assertEquals(OrderHistoryActivity.class.getName(), opened.getComponent().getClassName());
        OrderHistoryActivity list = Robolectric.buildActivity(OrderHistoryActivity.class, opened).setup().get();
        // row waits for each index, so rows 0, 1 and 2 are all bound before any is read.
        View piano = row(list, 0), theory = row(list, 1), violin = row(list, 2);
        assertEquals("钢琴  六级", text(piano, R.id.tv_order_title));
        assertEquals("未上传视频", text(piano, R.id.tv_order_state));
        assertEquals("未支付", text(theory, R.id.tv_order_state));
        assertEquals("KJ2023000315", text(violin, R.id.tv_student_id));
        assertEquals("已完成", text(violin, R.id.tv_order_state));
        assertTrue(violin.findViewById(R.id.iv_to_result).isShown());
        // Moves the clock 600 ms, past the 500 ms tap gap, because the click below bypasses
        // ScreenSteps.tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        violin.findViewById(R.id.iv_to_progress).performClick();

        OrderHistoryDetailActivity detail = Robolectric.buildActivity(OrderHistoryDetailActivity.class, next(list)).setup().get();
        // The detail fills in after its request returns, so the test waits for both the video URL
        // and the visible play row.
        waitFor(() -> detail.videoUrl != null && detail.findViewById(R.id.root_video_play).isShown());
        assertEquals("小提琴", text(detail, R.id.tv_exam_major));
        assertEquals("已完成", text(detail, R.id.tv_upload_video_state));
        assertEquals("已完成", text(detail, R.id.tv_record_video_state));
        assertTrue(detail.findViewById(R.id.ib_exam_result).isShown());
        assertFalse(detail.findViewById(R.id.view_button_upload).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        detail.findViewById(R.id.view_button_video_play).performClick();
        // The path extra is Backend.OSS followed by the uploaded object, here "/video/1003/a.mp4".
        assertEquals(Backend.OSS + "/video/1003/a.mp4", next(detail).getStringExtra("path"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        detail.findViewById(R.id.view_edit_user_info).performClick();
        assertEquals("KJ2023000315", next(detail).getStringExtra("exam_num"));
    }

    @Test
    public void xhUserSeesTheirSignUpAndSignUpInformationShowsFieldsAndTracks() throws Exception {
        // A second account whose only sign-up is voice level two.
        signIn("310101200501012345", "abc12345");
        OrderHistoryActivity list = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        assertEquals("声乐  二级", text(row(list, 0), R.id.tv_order_title));

        // Opens the information page directly with the same exam_num extra that the detail's edit
        // button sends.
        Intent intent = new Intent(list, SignUpInformationActivity.class).putExtra("exam_num", "KJ2024002001");
        SignUpInformationActivity info = Robolectric.buildActivity(SignUpInformationActivity.class, intent).setup().get();
        // The root is shown only after the information has loaded, so the text checks wait for it.
        waitFor(() -> info.findViewById(R.id.ll_sign_up_root).isShown());
        assertEquals("李四", text(info, R.id.tv_user_name));
        assertEquals("260元", text(info, R.id.tv_order_payment));
        assertEquals("上海市上海市黄浦区南京东路2号", text(info, R.id.tv_receive_mail_people_address));
        assertEquals("声乐-声乐", text(info, R.id.tv_exam_major_name));
        ViewGroup tracks = info.findViewById(R.id.ll_exam_tracks);
        // One child row per exam track; this sign-up has exactly one.
        assertEquals(1, tracks.getChildCount());
        assertEquals("茉莉花", text(tracks.getChildAt(0), R.id.tv_track_name));
    }

    @Test
    public void mockExamListsTheSpecialtiesAndShowsThePick() throws Exception {
        // No sign-in is needed here. The chooser is tapped only once it is enabled, after a 600 ms
        // pause for the tap gap.
        PracticeActivity practice = Robolectric.buildActivity(PracticeActivity.class).setup().get();
        View chooser = practice.findViewById(R.id.ll_choose_object);
        waitFor(chooser::isEnabled);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        chooser.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The specialty sheet is the latest dialog; the four names must be present, and tapping a
        // fifth one writes it with " >" into the chooser.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (String name : new String[]{"钢琴", "小提琴", "声乐", "音乐基础知识"}) {
            assertNotNull(name, find(sheet, name));
        }
        assertTrue(click(sheet, "古筝"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("古筝 >", text(practice, R.id.tv_choose_object));
    }

    @Test
    public void examGuideListsItsItemsAndTheUnreachedScreensOpen() throws Exception {
        // The guide fragment is hosted in a plain AppCompatActivity. Its list is laid out the way
        // ScreenSteps.row does it, so getChildAt returns bound rows.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ExaminationFragment guide = new ExaminationFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, guide).commitNow();
        RecyclerView rv = ((EasyRecyclerView) guide.getView().findViewById(R.id.recyclerView)).getRecyclerView();
        assertEquals(4, rv.getAdapter().getItemCount());
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 10000);
        assertEquals("模拟操作", text(rv.getChildAt(2), R.id.tv_title));
        assertEquals("正式考级", text(rv.getChildAt(3), R.id.tv_title));

        CreatedExamActivity created = Robolectric.buildActivity(CreatedExamActivity.class).setup().get();
        assertEquals("未完成的考级", text(created, R.id.toolbar_title));
        // commitNow throws if TestFragment fails to create its view, so replacing the guide checks
        // that this screen opens.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new TestFragment()).commitNow();
    }
}
