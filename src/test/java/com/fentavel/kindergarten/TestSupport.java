/*
 * Shared setup and helpers for the Robolectric tests. server() starts one ApiServer per JVM on a
 * free port and writes its address into system properties. On every call it also resets the store
 * to its seed data and clears two pieces of library state that earlier tests leave behind. login
 * and start put a seed user into UserManager the way the app does. fakeClock and passSplash step
 * the splash's timer. waitFor alternates main-looper runs with short sleeps until network results
 * arrive. The remaining helpers lay out RecyclerView rows, read texts, search view trees, and
 * build a WeChat pay answer intent for WXPayEntryActivity.
 */
package com.fentavel.kindergarten;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.common.UserManager;
import com.fentavel.kindergarten.http.RetrofitServiceManager;
import com.fentavel.kindergarten.http.RxUtil;
import com.fentavel.kindergarten.mvp.model.bean.User;
import com.fentavel.kindergarten.mvp.ui.activity.MainActivity;
import com.fentavel.kindergarten.mvp.ui.activity.SplashActivity;
import com.fentavel.kindergarten.utils.PayUtils;
import com.fentavel.kindergarten.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import stubserver.ApiServer;
import stubserver.Store;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests: the server stand-ins (one per test JVM, reset per test), waiting, and screen helpers. */
public final class TestSupport {
    /** The app's chat port is fixed in ChatActivity. */
    public static final int CHAT_PORT = 10255;
    /**
     * Static, so it outlives a single test and is started only once per JVM; chatServer adds the
     * chat side to the same object.
     */
    private static ApiServer server;

    private TestSupport() {
    }

    /** Starts the stand-ins once, points the app at them and resets their state to the seed. */
    public static synchronized ApiServer server() throws Exception {
        if (server == null) {
            // Port 0 leaves the choice to the server; the real port is read back through baseUrl()
            // and port() below.
            server = new ApiServer(Store.load()).start(0);
        }
        // Written on every call, not only the first, so each test starts with these values even if
        // one changed them.
        System.setProperty("kindergarten.api.url", server.baseUrl());
        System.setProperty("kindergarten.chat.host", "127.0.0.1");
        System.setProperty("kindergarten.upload.host", "127.0.0.1:" + server.port());
        // Every test starts from the seed data, whatever earlier tests inserted.
        server.store.reset();
        // ButterKnife turns clicks back on through a main-looper task that a finished test drops.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        // Writes true into the static field, which turns clicks back on at once.
        enabled.setBoolean(null, true);
        // LocalBroadcastManager keeps one instance, with the receivers of screens that earlier tests left open.
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        // Nulling the singleton makes the next getInstance build a fresh manager with no
        // receivers.
        broadcasts.set(null, null);
        return server;
    }

    /** The chat server stand-in too, on the app's fixed chat port. */
    public static synchronized ApiServer chatServer() throws Exception {
        ApiServer api = server();
        // The chat side starts once, on the first call; later calls reuse it.
        if (api.chat == null) api.startChat(CHAT_PORT);
        return api;
    }

    /** The short path to a logged-in start: the stand-in's login answer saved as the app saves it. */
    public static void login(String phone, int role) {
        UserManager.getInstance().logout(RuntimeEnvironment.getApplication());
        // Asks the server over the app's own Retrofit service with the seed password "123456" and
        // the given role; blockingFirst waits for the answer, and handleResult decides what counts
        // as success.
        User user = RetrofitServiceManager.getService().login(phone, "123456", role)
                .compose(RxUtil.handleResult()).blockingFirst();
        UserManager.getInstance().saveUser(RuntimeEnvironment.getApplication(), user);
        // The token is also put in BaseActivity's static field, for requests made before any
        // screen has started.
        BaseActivity.token = user.getToken();
    }

    /** The logged-in start: that seed user logged in, the splash's delay passed, then Main. */
    public static MainActivity start(String phone, int role, TestScheduler clock) {
        // With both flags cleared, the splash skips the privacy dialog and the guide and goes to
        // Main on the saved login.
        UserManager.getInstance().markFirstOpenDone(RuntimeEnvironment.getApplication());
        UserManager.getInstance().markFirstLoginDone(RuntimeEnvironment.getApplication());
        login(phone, role);
        return open(clock);
    }

    /** The app's start with the saved login. */
    public static MainActivity open(TestScheduler clock) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        passSplash(clock);
        return follow(splash, MainActivity.class);
    }

    /** The splash's two-second interval runs on this clock; the test advances it. */
    public static TestScheduler fakeClock() {
        TestScheduler clock = new TestScheduler();
        // Every lookup of the computation scheduler now gets this clock, so interval timers move
        // only when a test advances it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        return clock;
    }

    public static void passSplash(TestScheduler clock) {
        // Exactly two seconds, the splash's interval; idle then runs the main-looper work the
        // timer posted.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        idle();
    }

    public static void idle() {
        // Runs every task already queued on the main looper, including those posted from
        // background threads before the call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for up to ten seconds of network work. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Deadline ten seconds ahead; the condition is checked before the first idle, so an
        // already true condition costs nothing.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            // Each round runs the main looper to deliver results, then sleeps 20 ms so network
            // threads can make progress.
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Opens the screen the activity started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails both when nothing was started and when a different screen was, and reports the
        // intent it actually got.
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        // Builds the activity from that exact intent, so its extras arrive, and takes it through
        // setup (create, start, resume).
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** A list's row, laid out on a tall screen, or null while the list has no such row. */
    public static View row(RecyclerView list, int position) {
        // An exact 480 by 4000 measure and layout make the RecyclerView bind as many rows as fit;
        // positions beyond that have no holder and give null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    public static View row(Activity screen, int list, int position) {
        return row((RecyclerView) screen.findViewById(list), position);
    }

    /** The colour at a picture's centre. */
    public static int centre(Bitmap bitmap) {
        // Integer halves: a 2x2 bitmap gives the pixel at (1, 1).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    public static int count(Activity screen, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) screen.findViewById(list)).getAdapter();
        // A list with no adapter yet counts as 0 rows, so waitFor conditions can poll before data
        // arrives.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The text of a view under the given one, or "" while it is not there (a list still empty). */
    public static String text(View parent, int id) {
        TextView view = parent == null ? null : parent.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** The first view under the given one (itself included) that passes the test, or null. */
    public static View find(View view, Predicate<View> test) {
        // Depth first, in child order, checking a view before its children; the first match wins.
        if (test.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) return found;
        }
        return null;
    }

    public static View withText(View view, String text) {
        return find(view, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** Taps the home menu entry with that label. */
    public static void tapMenu(MainActivity main, String label) {
        View item = withText(main.getWindow().getDecorView(), label);
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        item.performClick();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every text shown under a view, for the start command and assertions. */
    public static void texts(View view, List<String> into) {
        // A view that is not VISIBLE is skipped with its whole subtree; empty texts are left out.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
    }

    /** The pay response as the WeChat app hands it to the app's entry screen, with the SDK's message checksum. */
    public static Intent fromWeChat(BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The same content string goes into the CONTENT extra and into the checksum call, so the
        // two always agree.
        String content = "weixin://sendresp?appid=" + PayUtils.WX_APP_ID;
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.CONTENT, content)
                .putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT)
                .putExtra(ConstantsAPI.APP_PACKAGE, "com.tencent.mm")
                .putExtra(ConstantsAPI.CHECK_SUM, com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
    }
}
