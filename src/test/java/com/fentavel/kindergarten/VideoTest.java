/*
 * Tests the video channels, the player pages, paying for a channel and the order history, against
 * the seed data of the local Store. The open helper goes from VideoListActivity into
 * VideoPlayActivity. page finds a player page by its fragment class: VideoFragment for a device
 * channel, PlVideoFragment for a stream. Tests change device rows and insert orders in the store
 * before opening screens, so that cover text, hours and pay state follow from that data. Playback
 * and payment are checked through views, private fields read with ReflectionHelpers, toasts, and
 * the orders table.
 */
package com.fentavel.kindergarten;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.PopupWindow;

import com.dratelor.ivbaby.view.IvPlayView;
import com.fentavel.kindergarten.mvp.ui.activity.OrderActivity;
import com.fentavel.kindergarten.mvp.ui.activity.PayActivity;
import com.fentavel.kindergarten.mvp.ui.activity.VideoListActivity;
import com.fentavel.kindergarten.mvp.ui.activity.VideoPlayActivity;
import com.fentavel.kindergarten.mvp.ui.fragment.PlVideoFragment;
import com.fentavel.kindergarten.mvp.ui.fragment.VideoFragment;
import com.fentavel.kindergarten.wxapi.WXPayEntryActivity;
import com.pili.pldroid.player.widget.PLVideoView;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The video list and player, paying for a channel, and the orders. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    /**
     * The player's loading text while a device stream connects.
     */
    private static final String LOADING = "正在加载视频,请稍后...";
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = TestSupport.server().store;
    }

    /** The logged-in user's channel list with the channels shown, then the player opened at one of them. */
    private static VideoPlayActivity open(int position, String... names) {
        VideoListActivity screen = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        // The adapter has one item more than the named channels; only the named rows are checked,
        // in order, before the tap.
        TestSupport.waitFor("channels", () -> TestSupport.count(screen, R.id.video_list_recycler_view) == names.length + 1);
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], TestSupport.text(TestSupport.row(screen, R.id.video_list_recycler_view, i), R.id.tv_number));
        }
        TestSupport.row(screen, R.id.video_list_recycler_view, position).performClick();
        return TestSupport.follow(screen, VideoPlayActivity.class);
    }

    /** The player's page of the device channel (VideoFragment). */
    private static View devicePage(VideoPlayActivity play) {
        return page(play, VideoFragment.class);
    }

    /** The player's page of the given kind: VideoFragment for a device, PlVideoFragment for a stream. */
    private static View page(VideoPlayActivity play, Class<? extends Fragment> kind) {
        // Takes the first fragment of the class among those attached; fails if the pager has not
        // created one.
        for (Fragment f : play.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + kind.getSimpleName() + " page");
    }

    /** A parent's 开通视频 on the first channel, with its prices loaded. */
    private static PayActivity openPay() {
        TestSupport.login("13800000003", 3);
        VideoPlayActivity play = open(0, "小一班教室", "小一班户外");
        devicePage(play).findViewById(R.id.tip1).performClick();
        PayActivity pay = TestSupport.follow(play, PayActivity.class);
        // Waits until the three price rows have loaded, so callers can read the price and pay at
        // once.
        TestSupport.waitFor("prices", () -> TestSupport.count(pay, R.id.recyclerView) == 3);
        return pay;
    }


    /**
     * True only when the loading view is visible and shows exactly that message.
     */
    private static boolean shows(IvPlayView player, String message) {
        return player.getLoadingView().getVisibility() == View.VISIBLE
                && message.equals(TestSupport.text(player.getLoadingView(), R.id.loading_data_text));
    }

    @Test
    public void parentSeesCoverUntilPaidThenTheChannelPlays() {
        TestSupport.login("13800000003", 3);
        VideoPlayActivity first = open(0, "小一班教室", "小一班户外");
        View page = devicePage(first);
        assertEquals(View.VISIBLE, page.findViewById(R.id.cover_layout).getVisibility());
        assertEquals("未开通过视频", TestSupport.text(page, R.id.cover_text));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tip1).getVisibility());
        assertEquals("开通视频", TestSupport.text(page, R.id.tip1));
        // the time line holds the channel's hours, and empties on a channel without any
        assertEquals(7, TestSupport.count(first, R.id.time_line));
        ((ViewPager) first.findViewById(R.id.viewPager)).setCurrentItem(1);
        assertEquals(0, TestSupport.count(first, R.id.time_line));

        // a paid order that runs today: outside the cameras' hours both kinds of page cover and say so
        store.insert("orders", Store.map("userId", 1, "devicePassId", 901, "status", 2,
                "startDate", LocalDate.now().minusDays(1).toString(), "endDate", LocalDate.now().plusDays(29).toString()));
        // Seven copies of one hours range on both devices, so the player shows its cover on both
        // kinds of page.
        for (int id : new int[]{901, 902}) store.find("devices", "id", id).put("hours", Collections.nCopies(7, "23:59-00:00"));
        VideoPlayActivity outside = open(1, "小一班教室", "小一班户外");
        // Goes from item 1 down to item 0, checking the stream page's coverLayout and then the
        // device page's cover_layout.
        for (int item = 1; item >= 0; item--) {
            ((ViewPager) outside.findViewById(R.id.viewPager)).setCurrentItem(item);
            View shown = item == 1 ? page(outside, PlVideoFragment.class) : devicePage(outside);
            assertEquals(View.VISIBLE, shown.findViewById(item == 1 ? R.id.coverLayout : R.id.cover_layout).getVisibility());
            assertEquals("未开开通时间", TestSupport.text(shown, R.id.cover_text));
        }
        // and with no hour limits the camera plays
        store.find("devices", "id", 901).put("hours", new ArrayList<>());
        VideoPlayActivity play = open(1, "小一班教室", "小一班户外");
        assertEquals("小一班户外", TestSupport.text(play.getWindow().getDecorView(), R.id.title));
        ViewPager pager = play.findViewById(R.id.viewPager);
        // The title follows the pager: opening at position 1 shows the outdoor channel, and page 0
        // shows the classroom.
        pager.setCurrentItem(0);
        assertEquals("小一班教室", TestSupport.text(play.getWindow().getDecorView(), R.id.title));
        page = devicePage(play);
        assertEquals(View.GONE, page.findViewById(R.id.cover_layout).getVisibility());
        IvPlayView player = page.findViewById(R.id.iv_play_view);
        assertTrue(shows(player, LOADING));
        // The loading view goes away once the first frame arrives from the stream.
        TestSupport.waitFor("the first frame", () -> player.getLoadingView().getVisibility() == View.GONE);
        // leaving the page stops the stream
        pager.setCurrentItem(1);
        // Once the pager moves off the device page, the video view's private timer field is null.
        assertNull(ReflectionHelpers.getField(player.findViewById(R.id.iv_video_play_view_video_view), "timer"));
    }

    @Test
    public void teacherSeesNoCoverAndAnOfflineCameraTimesOut() {
        // This URL makes device 901 never connect, so only the timeout can end the loading.
        store.find("devices", "id", 901).put("url", "offline-901");
        TestSupport.login("13800000005", 5);
        View page = devicePage(open(0, "小一班教室", "小一班户外"));
        assertEquals(View.GONE, page.findViewById(R.id.cover_layout).getVisibility());
        IvPlayView player = page.findViewById(R.id.iv_play_view);
        assertTrue(shows(player, LOADING));
        // Moves the main looper's clock ten seconds ahead, so the connection timeout message
        // replaces the loading text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(shows(player, "连接流媒体服务器超时，请稍候再试！"));
    }

    @Test
    public void principalWatchesTheOutdoorStream() {
        TestSupport.login("13800000004", 4);
        View page = page(open(1, "小一班教室", "小一班户外", "中一班教室"), PlVideoFragment.class);
        PLVideoView video = page.findViewById(R.id.video_view);
        // Polls the player's private prepared flag, then expects its playing flag set too.
        TestSupport.waitFor("the stream", () -> ReflectionHelpers.<Boolean>getField(video, "prepared"));
        assertTrue(ReflectionHelpers.<Boolean>getField(video, "playing"));
        assertEquals(View.GONE, page.findViewById(R.id.coverLayout).getVisibility());
    }

    @Test
    public void alipayLeavesTheOrderUnpaidAndOrdersPage() {
        PayActivity pay = openPay();
        // The first price is 25.0, and the pay popup repeats it.
        assertEquals("25.0", TestSupport.text(pay.getWindow().getDecorView(), R.id.priceView));

        pay.findViewById(R.id.payView).performClick();
        // The popup is the screen's private payPopup field, so the test reads it instead of
        // searching the window.
        PopupWindow popup = ReflectionHelpers.getField(pay, "payPopup");
        assertTrue(popup.isShowing());
        View pop = popup.getContentView();
        assertEquals("25.0", TestSupport.text(pop, R.id.tvPrice));
        pop.findViewById(R.id.aliPayLayout).performClick();
        pop.findViewById(R.id.tvPay).performClick();
        TestSupport.waitFor("the payment", () -> "支付失败".equals(TestSupport.lastToast()));
        // After the failed payment the loading fragment is gone.
        assertNull(pay.getSupportFragmentManager().findFragmentByTag("LOADING_UTILS"));
        List<Map<String, Object>> orders = store.table("orders");
        assertEquals(1, orders.size());
        // The Alipay attempt leaves one order with status 1, device pass 901 and price 1.
        assertEquals(1, Store.num(orders.get(0).get("status")));
        assertEquals(901, Store.num(orders.get(0).get("devicePassId")));
        assertEquals(1, Store.num(orders.get(0).get("priceId")));

        // Eleven paid orders: enough for a first page of 10 and a second holding one more.
        for (int i = 0; i < 11; i++) {
            store.insert("orders", Store.map("userId", 1, "devicePassId", 901, "status", 2, "type", 1, "schoolId", 1,
                    "month", "1", "money", "25.00", "createDate", "2024-01-01 08:00:00", "startDate", "2024-01-01", "endDate", "2024-01-31"));
        }
        OrderActivity history = Robolectric.buildActivity(OrderActivity.class).setup().get();
        TestSupport.waitFor("the first page", () -> TestSupport.count(history, R.id.recyclerView) == 10);
        assertEquals("付款方式: 微信支付", TestSupport.text(TestSupport.row(history, R.id.recyclerView, 0), R.id.tv_pay_type));
        // Lets a second of main-looper time pass, so the load of the next page can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestSupport.waitFor("the next page", () -> TestSupport.count(history, R.id.recyclerView) == 11);
        // a refresh starts again from the first page, and the list pages again
        history.onRefresh();
        TestSupport.waitFor("the first page again", () -> TestSupport.count(history, R.id.recyclerView) == 10);
        // Laying out row 9, the last of the first page, starts the next-page load again after the
        // refresh.
        TestSupport.row(history, R.id.recyclerView, 9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestSupport.waitFor("the next page again", () -> TestSupport.count(history, R.id.recyclerView) == 11);
    }

    @Test
    public void wechatPayStoresTheOrderAndTheUnpaidAnswerShowsFailure() {
        PayActivity pay = openPay();
        pay.findViewById(R.id.payView).performClick();
        View pop = ReflectionHelpers.<PopupWindow>getField(pay, "payPopup").getContentView();
        pop.findViewById(R.id.weChatLayout).performClick();
        pop.findViewById(R.id.tvPay).performClick();
        // Choosing WeChat stores the order before any answer from WeChat arrives.
        TestSupport.waitFor("the order", () -> store.table("orders").size() == 1);
        Map<String, Object> order = store.table("orders").get(0);
        assertEquals(1, Store.num(order.get("type")));
        assertEquals(1, Store.num(order.get("status")));
        assertEquals(901, Store.num(order.get("devicePassId")));
        TestSupport.idle();
        // Until WeChat answers, no failure toast appears.
        assertNotEquals("支付失败", TestSupport.lastToast());

        // WeChat answers the app's pay entry screen: the user cancelled
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // The intent carries the cancelled answer as WeChat would send it; the entry screen
        // finishes once it has passed it on.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, TestSupport.fromWeChat(cancelled)).setup().get();
        assertTrue(entry.isFinishing());
        TestSupport.waitFor("the answer", () -> "支付失败".equals(TestSupport.lastToast()));
        // After the cancel the order still has status 1.
        assertEquals(1, Store.num(store.table("orders").get(0).get("status")));
    }
}
