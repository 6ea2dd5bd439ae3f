/*
 * Drives the notice screens end to end under Robolectric against the local ApiServer and its
 * Store. setUp resets the store through TestSupport.server and sends RxJava's computation
 * scheduler to a TestScheduler, so the splash delay can be stepped by hand. Each test logs a seed
 * user in by phone and role. It then builds an activity directly or follows the intent the
 * previous screen started, and polls with TestSupport.waitFor until network results reach the
 * lists. Read state is checked on screen and in LitePal's SqlDynamicBean rows. Publishing is
 * checked in the store's notices table and in the bytes the server received.
 */
package com.fentavel.kindergarten;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.fentavel.kindergarten.mvp.model.bean.SqlDynamicBean;
import com.fentavel.kindergarten.mvp.ui.activity.AddNoticeActivity;
import com.fentavel.kindergarten.mvp.ui.activity.LargeImage2Activity;
import com.fentavel.kindergarten.mvp.ui.activity.MainActivity;
import com.fentavel.kindergarten.mvp.ui.activity.MyNoticeActivity;
import com.fentavel.kindergarten.mvp.ui.activity.NoticeDetailsActivity;
import com.fentavel.kindergarten.mvp.ui.activity.NoticeListActivity;
import com.fentavel.kindergarten.mvp.ui.activity.NoticePreviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import javax.imageio.ImageIO;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import stubserver.ApiServer;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notice list, details and read state; a principal publishes a notice. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoticeTest {
    private ApiServer server;
    private Store store;
    /**
     * Receives the computation scheduler hook from fakeClock; only start() in the first test
     * advances it, by the splash's two seconds.
     */
    private TestScheduler clock;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        store = server.store;
        clock = TestSupport.fakeClock();
    }

    @After
    public void tearDown() {
        // Removes the scheduler handler fakeClock installed, so later tests in the same JVM do not
        // keep scheduling on this test's clock.
        RxJavaPlugins.reset();
    }

    @Test
    public void openingANoticeShowsItAndMarksItRead() {
        MainActivity main = TestSupport.start("13800000003", 3, clock);
        // The home menu is the first child of the ViewPager inside the drawer layout; its child 1
        // is the entry that starts NoticeListActivity, as the next assertion checks.
        RecyclerView menu = (RecyclerView) ((ViewPager) main.findViewById(R.id.drawer_layout).findViewById(R.id.view_pager)).getChildAt(0);
        menu.getChildAt(1).performClick();
        Intent toList = shadowOf(main).getNextStartedActivity();
        assertEquals(NoticeListActivity.class.getName(), toList.getComponent().getClassName());
        // The controller is kept, not just the activity, because the read dot is checked again
        // after pause and resume further down.
        ActivityController<NoticeListActivity> controller = Robolectric.buildActivity(NoticeListActivity.class, toList).setup();
        NoticeListActivity list = controller.get();
        // row gives null and text gives "" until the list's data arrives, so the condition just
        // stays false until the seed notice is bound.
        TestSupport.waitFor("notices", () -> "开学通知".equals(TestSupport.text(TestSupport.row(list, R.id.notice_recycler_view, 0), R.id.tv_notice_title)));
        // Role 3 gets no publish button; the principal (role 4) taps the same view in the publish
        // test.
        assertEquals(View.GONE, list.findViewById(R.id.publishView).getVisibility());
        assertEquals("未读", TestSupport.text(TestSupport.row(list, R.id.notice_recycler_view, 0), R.id.iv_notice_dot));

        TestSupport.row(list, R.id.notice_recycler_view, 0).performClick();
        NoticeDetailsActivity details = TestSupport.follow(list, NoticeDetailsActivity.class);
        assertEquals("开学通知", TestSupport.text(details.getWindow().getDecorView(), R.id.titleView));
        assertEquals("发布时间：08-28 09:00", TestSupport.text(details.getWindow().getDecorView(), R.id.timeView));
        assertEquals("9月1日正式开学，请家长按时送园。", TestSupport.text(details.getWindow().getDecorView(), R.id.notice_details_content));
        // Opening the details writes exactly one local record of type 2 for contentId 201.
        assertEquals(1, LitePal.where("type = 2 and contentId = ?", "201").find(SqlDynamicBean.class).size());

        details.finish();
        // Pausing and resuming the list is what this test relies on to redraw the row with its new
        // read state.
        controller.pause().resume();
        TestSupport.waitFor("read state", () -> "已读".equals(TestSupport.text(TestSupport.row(list, R.id.notice_recycler_view, 0), R.id.iv_notice_dot)));
        // opening it again adds no second record
        TestSupport.row(list, R.id.notice_recycler_view, 0).performClick();
        TestSupport.follow(list, NoticeDetailsActivity.class);
        // The contentId filter is dropped here, so a count of 1 covers every type-2 record: the
        // second open of the same notice added nothing.
        assertEquals(1, LitePal.where("type = 2").find(SqlDynamicBean.class).size());
    }

    @Test
    public void aNoticeWhoseAuthorIsGoneIsListed() {
        // userId 99 is not a seed user, yet the notice targets user 3; the list must still show
        // it, giving the seed notice plus this one, with this one at row 0.
        store.insert("notices", Store.map("title", "旧通知", "content", "c", "targets", Arrays.asList(3), "picUrls", new ArrayList<>(),
                "type", 1, "userId", 99, "schoolId", 1, "createDate", "2024-09-01 09:00", "createTime", "2024-09-01 09:00:00"));
        TestSupport.login("13800000003", 3);
        // Built directly without the splash, since login already saved the user and token.
        NoticeListActivity list = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        TestSupport.waitFor("notices", () -> TestSupport.count(list, R.id.notice_recycler_view) == 2);
        assertEquals("旧通知", TestSupport.text(TestSupport.row(list, R.id.notice_recycler_view, 0), R.id.tv_notice_title));
    }

    @Test
    public void principalPublishesANoticeWithAnImageThatParentsSee() throws Exception {
        TestSupport.login("13800000004", 4);
        NoticeListActivity list = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        list.findViewById(R.id.publishView).performClick();
        AddNoticeActivity add = TestSupport.follow(list, AddNoticeActivity.class);

        ((EditText) add.findViewById(R.id.notice_content)).setText("明天下午开家长会");
        // With content but no title, preview must only toast and start nothing.
        add.findViewById(R.id.preView).performClick();
        assertEquals("请输入通知标题", TestSupport.lastToast());
        assertNull(shadowOf(add).getNextStartedActivity());

        ((EditText) add.findViewById(R.id.notice_title)).setText("家长会通知");
        add.findViewById(R.id.type_parent).performClick();
        // The permission is granted before tapping img_add so the tap starts the picker for a
        // result rather than asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        add.findViewById(R.id.img_add).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        File image = new File(add.getCacheDir(), "meeting.png");
        // A real 2x2 PNG, so the upload carries bytes; its length is compared with what the server
        // stored.
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", image);
        // Hands the file URI back as the picker's answer; the image list then holds one entry.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertEquals(1, TestSupport.count(add, R.id.recyclerView));

        add.findViewById(R.id.preView).performClick();
        NoticePreviewActivity preview = TestSupport.follow(add, NoticePreviewActivity.class);
        assertEquals("家长会通知", TestSupport.text(preview.getWindow().getDecorView(), R.id.titleView));
        preview.findViewById(R.id.publishView).performClick();
        // Runs the pending fragment commit now, so the loading fragment can be looked up without
        // idling the looper, which could let the upload finish first.
        preview.getSupportFragmentManager().executePendingTransactions();
        assertNotNull("no second tap while the image uploads", preview.getSupportFragmentManager().findFragmentByTag("LOADING_UTILS"));
        // Publishing ends with the preview finishing; the add screen is expected to close with it.
        TestSupport.waitFor("publish", preview::isFinishing);
        assertEquals("发布成功", TestSupport.lastToast());
        assertTrue(add.isFinishing());

        Map<String, Object> notice = store.table("notices").get(store.table("notices").size() - 1);
        assertEquals("家长会通知", notice.get("title"));
        assertEquals("明天下午开家长会", notice.get("content"));
        // Choosing type_parent stored the targets [3, 4].
        assertEquals(Arrays.asList(3, 4), notice.get("targets"));
        // picUrls holds only the file name the server saved, and the file's length matches byte
        // for byte.
        assertEquals(Arrays.asList("meeting.png"), notice.get("picUrls"));
        assertEquals(image.length(), server.files.get("meeting.png").length);

        // A notice by userId 3 for targets 4 and 5; per the count below it must not appear in the
        // principal's own list.
        store.insert("notices", Store.map("title", "教研通知", "content", "周五教研", "targets", Arrays.asList(4, 5), "picUrls", new ArrayList<>(),
                "type", 1, "userId", 3, "schoolId", 1, "createDate", "2024-09-01 09:00", "createTime", "2024-09-01 09:00:00"));
        list.findViewById(R.id.btn_right).performClick();
        MyNoticeActivity mine = TestSupport.follow(list, MyNoticeActivity.class);
        TestSupport.waitFor("my notices", () -> "家长会通知".equals(TestSupport.text(TestSupport.row(mine, R.id.recyclerView, 0), R.id.tv_notice_title)));
        assertEquals(2, TestSupport.count(mine, R.id.recyclerView)); // with 开学通知, without the teacher's 教研通知

        // Switches the saved user to role 3 and builds a fresh list, so the parent sees what the
        // principal just published.
        TestSupport.login("13800000003", 3);
        NoticeListActivity parents = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        TestSupport.waitFor("notices", () -> TestSupport.count(parents, R.id.notice_recycler_view) == 2);
        View first = TestSupport.row(parents, R.id.notice_recycler_view, 0);
        assertEquals("家长会通知", TestSupport.text(first, R.id.tv_notice_title));
        first.performClick();
        NoticeDetailsActivity details = TestSupport.follow(parents, NoticeDetailsActivity.class);
        // Tapping the first image opens the large viewer, whose total count of 1 matches the one
        // uploaded picture.
        TestSupport.row(details, R.id.recyclerView, 0).performClick();
        LargeImage2Activity large = TestSupport.follow(details, LargeImage2Activity.class);
        assertEquals("1", TestSupport.text(large.getWindow().getDecorView(), R.id.total_count));
    }

    @Test
    public void aFailedUploadPublishesNothingAndARefusedPublishClosesItsLoader() throws Exception {
        TestSupport.login("13800000004", 4);
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "x.png");
        // The preview is built directly: a blank title, noticeType 9, and an image path whose file
        // does not exist yet, so the first publish fails at the upload.
        Intent extras = new Intent(RuntimeEnvironment.getApplication(), NoticePreviewActivity.class)
                .putExtra("noticeTitle", " ").putExtra("noticeContent", "c").putExtra("noticeType", 9)
                .putStringArrayListExtra("noticeImages", new ArrayList<>(Arrays.asList(image.getPath())));
        NoticePreviewActivity preview = Robolectric.buildActivity(NoticePreviewActivity.class, extras).setup().get();
        preview.findViewById(R.id.publishView).performClick(); // the image is not there yet
        TestSupport.waitFor("failed upload", () -> "图片上传失败".equals(TestSupport.lastToast()));
        // Now the file exists, so the upload gets through and the publish itself is refused over
        // the blank title.
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", image);
        preview.findViewById(R.id.publishView).performClick();
        TestSupport.waitFor("refusal", () -> "请输入通知标题".equals(TestSupport.lastToast()));
        // Runs what is still queued on the main looper so the loader's dismissal is done before
        // the fragment list is checked.
        TestSupport.idle();
        // No fragments left means the loading fragment was closed after the refusal, and the
        // screen stays open for another try.
        assertTrue(preview.getSupportFragmentManager().getFragments().isEmpty());
        assertFalse(preview.isFinishing());
    }
}
