/*
 * Covers the start of the app: the splash's two-second wait, the privacy dialog on a fresh
 * install, the welcome guide, and the routes to login or Main. Each test builds SplashActivity
 * under Robolectric, then calls passSplash, which advances the TestScheduler fakeClock installed
 * and idles the main looper so the delayed step runs. What happens next depends on the first-open,
 * first-login and saved-user flags in UserManager, which the tests set or read. tearDown resets
 * RxJavaPlugins so the scheduler hook does not leak between tests.
 */
package com.fentavel.kindergarten;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.fentavel.kindergarten.common.UserManager;
import com.fentavel.kindergarten.mvp.model.bean.User;
import com.fentavel.kindergarten.mvp.ui.activity.LoginActivity;
import com.fentavel.kindergarten.mvp.ui.activity.MainActivity;
import com.fentavel.kindergarten.mvp.ui.activity.SplashActivity;
import com.fentavel.kindergarten.mvp.ui.activity.WebActivity;
import com.fentavel.kindergarten.mvp.ui.activity.WelcomeActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start and the welcome guide. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private TestScheduler clock;

    @Before
    public void setUp() throws Exception {
        // Called for its side effects: store reset, server properties and the listener and
        // broadcast resets; the returned server is not needed here.
        TestSupport.server();
        clock = TestSupport.fakeClock();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void freshInstallShowsPrivacyDialogAndAgreeOpensWelcome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Before the clock moves, the splash has shown nothing.
        assertNull(ShadowDialog.getLatestDialog());
        TestSupport.passSplash(clock);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.content_view)).getText().toString().contains("《隐私政策》"));

        dialog.findViewById(R.id.btn_agree).performClick();
        // Agreeing clears the first-open flag, starts WelcomeActivity and finishes the splash.
        assertFalse(UserManager.getInstance().isFirstOpen(splash));
        TestSupport.follow(splash, WelcomeActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aSplashClosedWithinTwoSecondsOpensNothing() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash is destroyed before its two seconds pass, so when the clock reaches them
        // neither the dialog nor a next screen may appear.
        splash.pause().stop().destroy();
        TestSupport.passSplash(clock);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void refusingKeepsTheSplashAndTheDialog() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.passSplash(clock);
        Dialog dialog = ShadowDialog.getLatestDialog();

        dialog.findViewById(R.id.btn_un_agree).performClick();
        // Refusing only toasts; the dialog stays up, nothing starts and the first-open flag is
        // still set.
        assertEquals("请认真阅读并同意《用户协议》及《隐私政策》", TestSupport.lastToast());
        assertTrue(dialog.isShowing());
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(UserManager.getInstance().isFirstOpen(splash));
    }

    @Test
    public void privacyDialogLinksOpenTheAgreementAndThePrivacyPolicy() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.passSplash(clock);
        TextView links = ShadowDialog.getLatestDialog().findViewById(R.id.privacy_view);
        Spanned text = (Spanned) links.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // Sorting by start position makes spans[0] the first link in the text, whatever order
        // getSpans returns them in.
        Arrays.sort(spans, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        // Each link's span covers the opening bracket and the name but not the closing bracket.
        assertEquals("《用户协议", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        assertEquals("《隐私政策", text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString());
        spans[0].onClick(links);
        Intent agreement = shadowOf(splash).getNextStartedActivity();
        spans[1].onClick(links);
        Intent privacy = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        // Both links open WebActivity; the extra "type" is 2 for the agreement and 1 for the
        // privacy policy.
        assertEquals(2, agreement.getIntExtra("type", -1));
        assertEquals(1, privacy.getIntExtra("type", -1));
    }

    @Test
    public void savedUserGoesStraightToMain() {
        UserManager users = UserManager.getInstance();
        // Both flags are cleared and a user saved, then init runs so UserManager picks up the
        // saved state before the splash asks for it.
        users.markFirstOpenDone(RuntimeEnvironment.getApplication());
        users.markFirstLoginDone(RuntimeEnvironment.getApplication());
        users.saveUser(RuntimeEnvironment.getApplication(), new Gson().fromJson(
                "{\"id\":3,\"role_id\":5,\"token\":\"t\",\"phone\":\"13800000005\",\"name\":\"张丽\"}", User.class));
        UserManager.init(RuntimeEnvironment.getApplication());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.passSplash(clock);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void welcomeGuideOpensLoginAndIsSeenOnce() {
        UserManager.getInstance().markFirstOpenDone(RuntimeEnvironment.getApplication());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.passSplash(clock);
        WelcomeActivity welcome = TestSupport.follow(splash, WelcomeActivity.class);

        ViewPager pager = welcome.findViewById(R.id.viewPager);
        // The guide has three pages; the button is tapped at once, without swiping through them.
        assertEquals(3, pager.getAdapter().getCount());
        welcome.findViewById(R.id.button).performClick();
        TestSupport.follow(welcome, LoginActivity.class);
        // Leaving the guide clears the first-login flag, so the next start skips it.
        assertFalse(UserManager.getInstance().isFirstLogin(welcome));

        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.passSplash(clock);
        // With first open and first login both done but no saved user, a new splash goes straight
        // to login.
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
