/*
 * Robolectric tests for the main shell: its three tabs, the version check and download, the home
 * feed and menu, switching baby or school from the drawer, the user page with its avatar uploads,
 * and feedback. Each test starts a fresh stub server, keeps its store for direct reads and edits,
 * and launches MainActivity for an account through TestSupport. After each UI action the tests
 * poll with waitFor until a toast, a view state or a stored row changes, then assert on that. Some
 * tests relaunch the home screen with TestSupport.open to check state that shows only on a fresh
 * start.
 */
package com.fentavel.kindergarten;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.fentavel.kindergarten.common.UserManager;
import com.fentavel.kindergarten.mvp.ui.activity.BuyCardActivity;
import com.fentavel.kindergarten.mvp.ui.activity.FeedBackActivity;
import com.fentavel.kindergarten.mvp.ui.activity.MainActivity;
import com.fentavel.kindergarten.mvp.ui.activity.NoticeDetailsActivity;
import com.fentavel.kindergarten.mvp.ui.activity.OrderActivity;
import com.fentavel.kindergarten.mvp.ui.activity.SelectClassActivity;
import com.makeramen.roundedimageview.RoundedDrawable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import stubserver.ApiServer;
import stubserver.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main shell and update check, home, the user page, and feedback. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private ApiServer server;
    /**
     * Table store of the server, edited before a launch to change what the app receives and read
     * after actions to see what it sent.
     */
    private Store store;
    private TestScheduler clock;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        store = server.store;
        clock = TestSupport.fakeClock();
        // Storage permissions let the update download and the avatar picking go ahead without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void threeTabsAndTheUpdateDialogOnlyForANewerVersion() {
        MainActivity main = TestSupport.start("13800000003", 3, clock);
        assertEquals(3, ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter().getCount());
        userTab(main);
        main.findViewById(R.id.btn_check_update).performClick();
        // While the seeded version matches, checking gives a toast and no dialog.
        TestSupport.waitFor("same version", () -> "已经是最新版本".equals(TestSupport.lastToast()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Raising the version in the first row makes the server report a newer release; the
        // relaunch then shows the update dialog on its own.
        store.table("appVersions").get(0).put("version", "1.0.1");
        TestSupport.open(clock);
        TestSupport.waitFor("update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("修复已知问题"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Clears the remembered dialog so the wait below can only be met by the dialog from the
        // user page button.
        ShadowAlertDialog.reset();
        main.findViewById(R.id.btn_check_update).performClick();
        TestSupport.waitFor("user page's update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE));
        // Two download requests, one for each accepted dialog; the shadow numbers them 0 and 1,
        // and both must use https.
        assertEquals(2, downloads.getRequestCount());
        for (long id = 0; id < 2; id++) {
            assertEquals("https", shadowOf(downloads.getRequest(id)).getUri().getScheme());
        }
    }

    @Test
    public void parentHomeShowsTheServersDataAndSwitchesBaby() {
        MainActivity main = TestSupport.start("13800000003", 3, clock);
        RecyclerView feed = main.findViewById(R.id.dynamic_recyclerview);
        TestSupport.waitFor("feed", () -> feed.getAdapter().getItemCount() == 2);
        RecyclerView menu = menu(main);
        // The first menu entry's label becomes visible only once the server's data has arrived.
        TestSupport.waitFor("activity", () -> menu.getChildAt(0).findViewById(R.id.msgLabel).getVisibility() == View.VISIBLE);
        List<String> texts = texts(main);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("王妈妈", "王小明", "开学通知", "相册", "实时视频")));
        // The unread dot on the second entry shows before the notice is read; after the notice is
        // opened and the home screen relaunched, it is invisible.
        assertEquals(View.VISIBLE, menu.getChildAt(1).findViewById(R.id.dot_icon).getVisibility());
        assertEquals(1, ((ViewPager) main.findViewById(R.id.bannerViewPager)).getAdapter().getCount());

        main.findViewById(R.id.more).performClick();
        ListView drawer = main.findViewById(R.id.left_drawer);
        TestSupport.waitFor("babies", () -> drawer.getAdapter().getCount() == 2);
        // Position 1 is the second baby; switching stores studentId 102 for user 1 on the server.
        drawer.performItemClick(null, 1, 1);
        TestSupport.waitFor("switch", () -> "切换宝宝成功".equals(TestSupport.lastToast()));
        assertEquals(102, store.find("users", "id", 1).get("studentId"));

        feed.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestSupport.follow(main, NoticeDetailsActivity.class);
        MainActivity again = TestSupport.open(clock);
        RecyclerView feed2 = again.findViewById(R.id.dynamic_recyclerview);
        TestSupport.waitFor("feed", () -> feed2.getAdapter().getItemCount() == 2);
        assertEquals(View.INVISIBLE, menu(again).getChildAt(1).findViewById(R.id.dot_icon).getVisibility());
        assertTrue(texts(again).contains("王小红"));

        // The class screen lists the same babies; position 0 switches back to 101, and the int
        // literal is boxed so equals compares it with the stored Integer.
        SelectClassActivity select = Robolectric.buildActivity(SelectClassActivity.class).setup().get();
        ListView list = select.findViewById(R.id.list_view);
        TestSupport.waitFor("babies", () -> list.getAdapter().getCount() == 2);
        list.performItemClick(null, 0, 0);
        TestSupport.waitFor("switch back", () -> store.find("users", "id", 1).get("studentId").equals(101));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeBannerShowsItsSeededPicture() {
        MainActivity main = TestSupport.start("13800000003", 3, clock);
        byte[] seeded = server.files.get("banner-1.jpg");
        // The centre pixel of the seeded picture serves as its fingerprint, with native graphics
        // so decoding yields real pixels.
        int colour = TestSupport.centre(BitmapFactory.decodeByteArray(seeded, 0, seeded.length));
        ViewPager banner = main.findViewById(R.id.bannerViewPager);
        // Waits for the single banner page to hold a RoundedDrawable whose source bitmap has the
        // same centre colour.
        TestSupport.waitFor("the seeded banner picture", () -> banner.getChildCount() == 1
                && ((ImageView) banner.getChildAt(0)).getDrawable() instanceof RoundedDrawable
                && TestSupport.centre(((RoundedDrawable) ((ImageView) banner.getChildAt(0)).getDrawable()).getSourceBitmap()) == colour);
    }

    @Test
    public void principalSwitchesSchool() {
        MainActivity main = TestSupport.start("13800000004", 4, clock);
        TestSupport.waitFor("feed", () -> texts(main).contains("开学通知"));
        main.findViewById(R.id.more).performClick();
        ListView drawer = main.findViewById(R.id.left_drawer);
        // A principal's drawer lists schools rather than babies.
        TestSupport.waitFor("schools", () -> drawer.getAdapter().getCount() == 2);
        drawer.performItemClick(null, 1, 1);
        TestSupport.waitFor("switch", () -> "切换成功".equals(TestSupport.lastToast()));
        // Switching stores schoolId 2 for user 2; the relaunched home screen then shows that
        // school's empty feed placeholder.
        assertEquals(2, store.find("users", "id", 2).get("schoolId"));

        MainActivity again = TestSupport.open(clock);
        TestSupport.waitFor("feed of the other school", () -> texts(again).contains("暂无动态"));
        assertFalse(texts(again).contains("开学通知"));
    }

    @Test
    public void userPageShowsTheProfileOpensItsEntriesAndUploadsAvatars() throws Exception {
        MainActivity main = TestSupport.start("13800000003", 3, clock);
        userTab(main);
        assertTrue(texts(main).containsAll(Arrays.asList("王妈妈", "王小明", "4岁")));
        // Parallel arrays: the entry at each index should start the screen at the same index.
        int[] entries = {R.id.orderLayout, R.id.btn_buy_card};
        Class<?>[] screens = {OrderActivity.class, BuyCardActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            TestSupport.idle();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        File photo = File.createTempFile("avatar", ".jpg");
        // The temp file starts empty, so the upload fails and the stored avatar stays an empty
        // string.
        pickPhoto(main, R.id.avatarView, photo); // empty, so the upload fails
        TestSupport.waitFor("failed upload", () -> "图片上传失败".equals(TestSupport.lastToast()));
        assertEquals("", store.find("users", "id", 1).get("headPortrait"));
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        pickPhoto(main, R.id.avatarView, photo);
        TestSupport.waitFor("avatar", () -> !"".equals(store.find("users", "id", 1).get("headPortrait")));
        String url = (String) store.find("users", "id", 1).get("headPortrait");
        // The stored avatar ends with the file name, and the server keeps the three uploaded bytes
        // under that name.
        assertTrue(url, url.endsWith(photo.getName()));
        assertArrayEquals(new byte[]{1, 2, 3}, server.files.get(photo.getName()));
        TestSupport.waitFor("saved", () -> ("http://" + url).equals(UserManager.getInstance().getUser().getHeadPortrait()));

        pickPhoto(main, R.id.babyAvatar, photo);
        // The baby avatar upload of the same file stores the same value for student 101.
        TestSupport.waitFor("baby avatar", () -> url.equals(store.find("students", "id", 101).get("headPortrait")));
    }

    @Test
    public void feedbackIsStoredAndEmptyTextRefused() {
        MainActivity main = TestSupport.start("13800000005", 5, clock);
        userTab(main);
        assertTrue(texts(main).containsAll(Arrays.asList("张丽", "ID：13800000005")));
        main.findViewById(R.id.btn_feedback).performClick();
        FeedBackActivity feedback = TestSupport.follow(main, FeedBackActivity.class);
        // Empty text is refused at once with a toast, before any request, which is why no wait is
        // needed.
        feedback.findViewById(R.id.submit_btn).performClick();
        assertEquals("请填写意见", TestSupport.lastToast());
        TestSupport.idle();
        ((EditText) feedback.findViewById(R.id.content_text)).setText("希望增加午睡记录");
        feedback.findViewById(R.id.submit_btn).performClick();
        TestSupport.waitFor("stored", feedback::isFinishing);
        assertEquals("提交成功", TestSupport.lastToast());
        assertEquals("希望增加午睡记录", store.table("feedback").get(0).get("content"));
        // The feedback row records the id of the signed-in user, 3 for this account.
        assertEquals(3, store.table("feedback").get(0).get("userId"));
    }

    /** The first page of the home menu (the home layout has its own view_pager). */
    private static RecyclerView menu(MainActivity main) {
        // Child 0 of the menu pager is its first page.
        return (RecyclerView) ((ViewPager) main.findViewById(R.id.drawer_layout).findViewById(R.id.view_pager)).getChildAt(0);
    }

    private static void userTab(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(2).performClick();
        TestSupport.idle();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
    }

    /** Taps the avatar, picks from the gallery and hands the file back as the gallery would. */
    private static void pickPhoto(Activity main, int avatar, File photo) {
        // Taps the given avatar view; the dialog that opens offers the gallery choice.
        main.findViewById(avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_choose_photo).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    private static List<String> texts(Activity activity) {
        List<String> all = new ArrayList<>();
        // Gathers every text under the decor view, across all tabs and pages currently attached.
        TestSupport.texts(activity.getWindow().getDecorView(), all);
        return all;
    }
}
