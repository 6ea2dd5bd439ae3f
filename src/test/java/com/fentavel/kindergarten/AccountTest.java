/*
 * Robolectric tests that drive the account screens through the stubserver backend provided by
 * TestSupport. Each test starts from the splash screen or from a directly built activity. It types
 * into fields, clicks buttons and follows each started activity with TestSupport.follow. It then
 * asserts on the toasts, on UserManager and BaseActivity.token, and on the rows in the server's
 * Store. Server round trips finish later than the click that starts them, so every result that
 * depends on one is waited for with a condition before it is asserted.
 */
package com.fentavel.kindergarten;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.common.UserManager;
import com.fentavel.kindergarten.mvp.ui.activity.AgreementActivity;
import com.fentavel.kindergarten.mvp.ui.activity.ChangePwdActivity;
import com.fentavel.kindergarten.mvp.ui.activity.ForgetPwdActivity;
import com.fentavel.kindergarten.mvp.ui.activity.LoginActivity;
import com.fentavel.kindergarten.mvp.ui.activity.MainActivity;
import com.fentavel.kindergarten.mvp.ui.activity.RegisterActivity;
import com.fentavel.kindergarten.mvp.ui.activity.SecurityCodeActivity;
import com.fentavel.kindergarten.mvp.ui.activity.SplashActivity;
import com.fentavel.kindergarten.mvp.ui.activity.VerifyPhoneActivity;
import com.fentavel.kindergarten.mvp.ui.activity.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login, sign up, forgot password, change password, the agreement pages and log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * TEACHER and PARENT can log in with 123456, and PARENT's password also starts as 123456, as
     * the later assertions show. NEW_PHONE is refused by nothing until the sign-up test registers
     * it.
     */
    private static final String TEACHER = "13800000005";
    private static final String PARENT = "13800000003";
    private static final String NEW_PHONE = "13900000001";
    private Store store;
    /**
     * This is an RxJava TestScheduler. tearDown resets RxJavaPlugins so that no scheduler hook
     * carries over into the next test.
     */
    private TestScheduler clock;

    @Before
    public void setUp() throws Exception {
        store = TestSupport.server().store;
        clock = TestSupport.fakeClock();
        // Both first-run marks are set before any screen opens, so the flow the tests follow stays
        // splash then LoginActivity.
        UserManager.getInstance().markFirstOpenDone(RuntimeEnvironment.getApplication());
        UserManager.getInstance().markFirstLoginDone(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void loginOpensMainAndSavesTheUser() {
        LoginActivity login = openLogin();
        submitLogin(login, TEACHER, "123456", R.id.ll_teacher);
        TestSupport.waitFor("login", login::isFinishing);
        TestSupport.follow(login, MainActivity.class);

        // The token has to be known to the Store and also be the one held in BaseActivity.token,
        // so the saved user and the static token agree.
        String token = UserManager.getInstance().getUser().getToken();
        assertEquals(TEACHER, UserManager.getInstance().getUser().getPhone());
        assertEquals(Integer.valueOf(3), store.tokens.get(token));
        assertEquals(token, BaseActivity.token);
    }

    @Test
    public void loginRefusalsShowTheirMessage() {
        LoginActivity login = openLogin();
        // An empty phone is refused before any server call: the toast is there at once with no
        // wait, and no token is issued.
        submitLogin(login, "", "123456", R.id.ll_teacher);
        assertEquals("请输入手机号", TestSupport.lastToast());
        assertTrue(store.tokens.isEmpty());

        // A wrong password and a wrong role choice both reach the server, so each waits for its
        // toast. The same login screen stays open and no user is saved.
        submitLogin(login, TEACHER, "654321", R.id.ll_teacher);
        TestSupport.waitFor("wrong password", () -> "密码错误".equals(TestSupport.lastToast()));
        submitLogin(login, TEACHER, "123456", R.id.ll_parent);
        TestSupport.waitFor("wrong role", () -> "身份选择错误".equals(TestSupport.lastToast()));
        assertFalse(login.isFinishing());
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void signUpVerifiesThePhoneAndTheCodeThenRegistersIntoMain() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.txt_register).performClick();
        VerifyPhoneActivity verify = TestSupport.follow(login, VerifyPhoneActivity.class);
        // The parent role is picked before the phone is entered; the new user's role_id is checked
        // at the end.
        verify.findViewById(R.id.parentLayout).performClick();
        type(verify, R.id.phone_view, PARENT);
        click(verify, R.id.nextView);
        // A registered phone is refused and the screen stays, so the same VerifyPhoneActivity is
        // reused with the new number.
        TestSupport.waitFor("registered phone refused", () -> "该手机号已注册".equals(TestSupport.lastToast()));
        type(verify, R.id.phone_view, NEW_PHONE);
        click(verify, R.id.nextView);
        // The next screen starts only after a server answer, so the test waits for a started
        // activity before following it.
        waitForStart(verify);

        SecurityCodeActivity code = TestSupport.follow(verify, SecurityCodeActivity.class);
        // The Store records the SMS code sent to each phone; the test reads it from there and
        // types it in.
        TestSupport.waitFor("SMS code", () -> store.codes.containsKey(NEW_PHONE));
        enterCode(code, store.codes.get(NEW_PHONE));
        click(code, R.id.btn_verify);
        waitForStart(code);

        RegisterActivity register = TestSupport.follow(code, RegisterActivity.class);
        type(register, R.id.et_pwd, "abc123");
        register.findViewById(R.id.btn_register).performClick();
        TestSupport.waitFor("register", register::isFinishing);
        TestSupport.follow(register, MainActivity.class);

        Map<String, Object> user = store.find("users", "phone", NEW_PHONE);
        assertEquals("abc123", user.get("pwd"));
        assertEquals(3, user.get("role_id"));
        assertEquals(NEW_PHONE, UserManager.getInstance().getUser().getPhone());
        // Registering finishes the whole sign-up chain, not just RegisterActivity.
        assertTrue(login.isFinishing() && verify.isFinishing() && code.isFinishing());
    }

    @Test
    public void wrongSmsCodeIsRefusedAndResendWaitsForTheCountdown() {
        // Built directly with the phone and type extras, which skips login and phone verification.
        SecurityCodeActivity code = Robolectric.buildActivity(SecurityCodeActivity.class,
                new Intent().putExtra("phone", NEW_PHONE).putExtra("type", 3)).setup().get();
        TestSupport.waitFor("SMS code", () -> store.codes.containsKey(NEW_PHONE));
        String sent = store.codes.get(NEW_PHONE);
        // Only the first digit changes, so the code keeps its length but cannot match: 1234
        // becomes 2234 and 2345 becomes 1345.
        enterCode(code, (sent.charAt(0) == '1' ? "2" : "1") + sent.substring(1));
        click(code, R.id.btn_verify);
        TestSupport.waitFor("wrong code", () -> "验证码错误".equals(TestSupport.lastToast()));
        // A refused code must not start the next screen.
        assertNull(shadowOf(code).getNextStartedActivity());

        click(code, R.id.btn_resend);
        // A resend during the countdown is refused at once with a toast, with no server call to
        // wait for.
        assertEquals("请等待", TestSupport.lastToast());
        // Clearing the codes lets the later wait tell a newly sent code from the first one.
        store.codes.clear();
        // Idles the main looper through 60 seconds of fake time so the countdown ends and resend
        // is allowed again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        click(code, R.id.btn_resend);
        TestSupport.waitFor("second code", () -> store.codes.containsKey(NEW_PHONE));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.txt_forget_pwd).performClick();
        ForgetPwdActivity forget = TestSupport.follow(login, ForgetPwdActivity.class);
        type(forget, R.id.phone_text, PARENT);
        forget.findViewById(R.id.count_down_view).performClick();
        TestSupport.waitFor("SMS code", () -> store.codes.containsKey(PARENT));
        type(forget, R.id.pwd_text2, "654321");
        // "x" cannot match the sent code, so the reset must fail and PARENT's password stays
        // 123456.
        type(forget, R.id.code_text, "x");
        forget.findViewById(R.id.confirm_btn).performClick();
        TestSupport.waitFor("wrong code", () -> "验证码错误".equals(TestSupport.lastToast()));
        assertEquals("123456", store.find("users", "phone", PARENT).get("pwd"));

        type(forget, R.id.code_text, store.codes.get(PARENT));
        forget.findViewById(R.id.confirm_btn).performClick();
        TestSupport.waitFor("reset", () -> "找回密码成功".equals(TestSupport.lastToast()));
        assertEquals("654321", store.find("users", "phone", PARENT).get("pwd"));
    }

    @Test
    public void passwordIsChangedFromTheUserPage() {
        MainActivity main = logIn(openLogin(), TEACHER, R.id.ll_teacher);
        // 111111 is not TEACHER's password, so the first attempt must fail and leave the stored
        // password unchanged.
        ChangePwdActivity change = openFromUserPage(main, R.id.btn_change_pwd, ChangePwdActivity.class);
        type(change, R.id.edit_old_pwd, "111111");
        type(change, R.id.edit_new_pwd, "654321");
        type(change, R.id.edit_confirm_pwd, "654321");
        change.findViewById(R.id.btn_change).performClick();
        TestSupport.waitFor("wrong old password", () -> "修改失败".equals(TestSupport.lastToast()));
        assertEquals("123456", store.find("users", "phone", TEACHER).get("pwd"));

        type(change, R.id.edit_old_pwd, "123456");
        change.findViewById(R.id.btn_change).performClick();
        TestSupport.waitFor("change", () -> "修改成功".equals(TestSupport.lastToast()));
        assertEquals("654321", store.find("users", "phone", TEACHER).get("pwd"));
    }

    @Test
    public void agreementOpensThePrivacyAndUserAgreementPages() {
        MainActivity main = logIn(openLogin(), TEACHER, R.id.ll_teacher);
        AgreementActivity agreement = openFromUserPage(main, R.id.btn_agreement, AgreementActivity.class);
        // Both pages open from the same agreement screen, so each follow takes the next
        // WebActivity started from it, in turn.
        agreement.findViewById(R.id.privacyView).performClick();
        WebActivity privacy = TestSupport.follow(agreement, WebActivity.class);
        agreement.findViewById(R.id.agreementView).performClick();
        WebActivity terms = TestSupport.follow(agreement, WebActivity.class);

        // Each page is told apart by its visible title and by the end of the URL its WebView last
        // loaded.
        assertTrue(texts(privacy).contains("隐私政策"));
        assertTrue(lastUrl(privacy).endsWith("/app/user/agreement"));
        assertTrue(texts(terms).contains("用户协议"));
        assertTrue(lastUrl(terms).endsWith("/app/user/contarct"));
    }

    @Test
    public void logOutReturnsToLoginAndTheNextLoginUsesItsOwnToken() {
        MainActivity main = logIn(openLogin(), TEACHER, R.id.ll_teacher);
        // The first token is kept to show that the next login gets a new one rather than reusing
        // it.
        String first = BaseActivity.token;
        LoginActivity login = openFromUserPage(main, R.id.btn_exit, LoginActivity.class);
        // Log out finishes MainActivity and clears the user; the LoginActivity it opens is used
        // for the second login.
        assertTrue(main.isFinishing());
        assertFalse(UserManager.getInstance().isLoggedIn());

        logIn(login, PARENT, R.id.ll_parent);
        assertEquals(UserManager.getInstance().getUser().getToken(), BaseActivity.token);
        assertNotEquals(first, BaseActivity.token);
    }

    /**
     * Each login flow starts at the splash, which moves on only once passSplash has run against
     * the fake clock.
     */
    private LoginActivity openLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.passSplash(clock);
        return TestSupport.follow(splash, LoginActivity.class);
    }

    private static void submitLogin(LoginActivity login, String phone, String pwd, int role) {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, pwd);
        login.findViewById(role).performClick();
        click(login, R.id.btn_login);
    }

    private static MainActivity logIn(LoginActivity login, String phone, int role) {
        submitLogin(login, phone, "123456", role);
        TestSupport.waitFor("login", login::isFinishing);
        return TestSupport.follow(login, MainActivity.class);
    }

    private static <T extends Activity> T openFromUserPage(MainActivity main, int button, Class<T> next) {
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(2).performClick();
        TestSupport.idle();
        main.findViewById(button).performClick();
        return TestSupport.follow(main, next);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A click on a debounced (ButterKnife) button, then the looper turn that lets the next one through. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestSupport.idle();
    }

    /**
     * The code view's first child is the EditText, and the whole code is typed into it at once.
     */
    private static void enterCode(SecurityCodeActivity code, String digits) {
        ((EditText) ((ViewGroup) code.findViewById(R.id.code_view)).getChildAt(0)).setText(digits);
    }

    private static void waitForStart(Activity activity) {
        // peekNextStartedActivity does not remove the intent, so the following TestSupport.follow
        // can still take it.
        TestSupport.waitFor("next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
    }

    private static String lastUrl(WebActivity web) {
        // Robolectric's WebView shadow records the last loadUrl call, so the address can be
        // checked without loading a page.
        return shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /**
     * Gathers the texts found under the window's decor view into a list for contains checks, so a
     * title anywhere on the screen counts.
     */
    private static java.util.List<String> texts(Activity activity) {
        java.util.List<String> all = new java.util.ArrayList<>();
        TestSupport.texts(activity.getWindow().getDecorView(), all);
        return all;
    }
}
