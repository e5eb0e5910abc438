/*
 * Drives the sign-in screens end to end under Robolectric against the test backend reached through
 * server and post. Each test seeds accounts through backend calls or the IM store, taps real views
 * by id or by shown text, and then checks the screen that was started, the toast shown, the token
 * kept in AppConfig, the IM login user and what the backend stored. The helpers at the top build
 * the two starting states: openLogin empties the token so the welcome screen leads to login, and
 * signedIn stores a real token so it leads to the main screen. Network answers and countdowns
 * arrive asynchronously, so checks poll with waitFor instead of asserting at once.
 */
package com.obtarel.qhimserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obtarel.base_library.util.SPUtil;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.qhimserver.home.activity.MainActivity;
import com.obtarel.qhimserver.home.fragment.MainMyFragment;
import com.obtarel.qhimserver.login.activity.ForgetPasswordActivity;
import com.obtarel.qhimserver.login.activity.LoginActivity;
import com.obtarel.qhimserver.login.activity.LoginBySMSActivity;
import com.obtarel.qhimserver.login.activity.RegisterActivity;
import com.obtarel.qhimserver.login.activity.UserAgreementActivity;
import com.obtarel.qhimserver.my.activity.MySetupActivity;
import com.obtarel.qhimserver.utils.Tools;
import com.obtarel.qhimserver.welcome.activity.WelcomeActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import backend.im.ImSession;
import backend.im.ImStore;

/** Agreement pages, the four ways in, forced offline, log out and leaving the app. */
public class LoginJobsTest extends ProgramTest {

    /** Starts the program with no saved login and returns the login screen it opens. */
    private static LoginActivity openLogin() {
        // The empty token and the isFirst flag set the state the welcome screen reads when it
        // picks its next screen; the screen it starts is then launched and returned.
        AppConfig.getInstance().setToken("");
        SPUtil.putValue("isFirst", "false");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        return launch(nextStarted(welcome));
    }

    /**
     * startSignedIn, keeping the main screen's controller; the launcher, which finished, is
     * stopped as the system does.
     */
    private static ActivityController<MainActivity> signedIn(String mobile) {
        // Unlike openLogin, a real token from signUp is stored first, so the welcome screen goes
        // straight to the main screen without passing through login.
        AppConfig.getInstance().setToken(signUp(mobile));
        SPUtil.putValue("isFirst", "false");
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, nextStarted(welcome.get())).setup();
        // Driving the welcome controller through pause, stop and destroy runs the lifecycle
        // callbacks a finished launcher would get. Returning the main controller lets a caller
        // pause and resume it later, as logOutFromSettingsReturnsToLogin does.
        welcome.pause().stop().destroy();
        return main;
    }

    /** Registers an account from this phone, so the backend knows the phone as its device. */
    private static String signUpHere(String mobile) {
        post("/api/other/registersms", null, "mobile", mobile);
        // Registering with identifier Tools.getUUID() ties this phone's id to the account. A later
        // password login from this phone is then not treated as a new device; compare
        // newDeviceIsConfirmedBySms, which uses signUp and is sent to SMS login instead.
        post("/api/login/register", null, "mobile", mobile, "code", server.lastSmsCode(mobile),
                "password", PASSWORD, "repassword", PASSWORD, "identifier", Tools.getUUID());
        // The numeric user id as a string is also the IM user id that the tests compare with
        // getLoginUser.
        return "" + server.store().userByMobile(mobile).id;
    }

    private static long birthday(String id) {
        // The tests use the IM profile's birthday field as a last-online time in seconds and
        // compare it with System.currentTimeMillis() / 1000.
        return ImStore.get().getUsersProfile(Collections.singletonList(id)).get(0).getBirthday();
    }

    private static void click(Activity activity, String text) {
        // Finding the view by its shown text ties the test to the label on screen, so the text
        // must match exactly.
        viewWithText(activity.getWindow().getDecorView(), text).performClick();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for a ShowTextDialog and returns its confirm button. */
    private static View confirmDialog() {
        // A dialog alone does not end the wait; it must also contain the confirm button, so a
        // dialog of another kind does not satisfy it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.kit_dialog_confirm) != null);
        return ShadowDialog.getLatestDialog().findViewById(R.id.kit_dialog_confirm);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void fillPasswordLogin(LoginActivity login, String mobile, String password) {
        type(login, R.id.et_phone_num, mobile);
        type(login, R.id.et_password_num, password);
        // Tapping the agreement row ticks the consent box. Without it the login is refused with a
        // toast, as loginMistakesAreToastedAndSendNothing checks.
        login.findViewById(R.id.llayout_agreement).performClick();
        click(login, "登录");
    }

    /** Taps "获取验证码" and waits for the countdown; returns the code the backend sent. */
    private static String requestCode(Activity activity, int button, String mobile) {
        activity.findViewById(button).performClick();
        // Button text of digits followed by s, such as 59s, shows the countdown has begun. Reading
        // the code only after that gives the request time to reach the backend.
        waitFor(() -> text(activity, button).matches("\\d+s"));
        return server.lastSmsCode(mobile);
    }

    @Test
    public void agreementAndPrivacyPagesShowServerText() {
        LoginActivity login = openLogin();
        // Each row holds the link text to tap, the title expected on the agreement screen, and a
        // phrase expected in the HTML the web view loads.
        String[][] pages = {{"《用户协议》", "用户协议", "使用本应用即表示您同意"}, {"《隐私政策》", "隐私政策", "我们仅为提供服务"}};
        for (String[] page : pages) {
            click(login, page[0]);
            UserAgreementActivity agreement = launch(nextStarted(login));
            WebView web = agreement.findViewById(R.id.wv_view);
            // The page is loaded through loadDataWithBaseURL, so the shadow's last such call is
            // polled until the server's text has arrived.
            waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(page[2]));
            assertTrue(viewWithText(agreement.getWindow().getDecorView(), page[1]) != null);
        }
    }

    @Test
    public void passwordLoginOpensMainScreenOnline() {
        String mobile = newMobile();
        String id = signUpHere(mobile);
        Map<String, Object> offline = new HashMap<>();
        // A nonzero birthday is seeded before login so that the later wait for 0 proves the app
        // wrote the field after signing in; a 0 found without this seed would prove nothing.
        offline.put("Tag_Profile_IM_BirthDay", 1000);
        ImStore.get().modifySelfProfile(id, offline);
        LoginActivity login = openLogin();

        fillPasswordLogin(login, mobile, PASSWORD);

        Intent next = nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, V2TIMManager.getInstance().getLoginUser());
        assertEquals(mobile, AppConfig.getInstance().getUserInfoBean().getMobile());
        // A code of 1 from /api/info/data shows that the backend accepts the token saved in
        // AppConfig.
        assertEquals(1, post("/api/info/data", AppConfig.getInstance().getToken()).get("code").getAsInt());
        waitFor(() -> birthday(id) == 0);
        // Launching the started main screen checks that it stays open rather than finishing at
        // once.
        assertFalse(launch(next).isFinishing());
    }

    @Test
    public void smsCodeLoginWithCountdown() {
        String mobile = newMobile();
        signUp(mobile);
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_item2).performClick();
        type(login, R.id.et_phone2_num, mobile);

        String code = requestCode(login, R.id.tv_yanzhengma_msg, mobile);
        // Waiting for 58s shows the timer keeps ticking after it first appears.
        waitFor(() -> text(login, R.id.tv_yanzhengma_msg).equals("58s"));
        type(login, R.id.et_yanzhengma_num, code);
        login.findViewById(R.id.llayout_agreement).performClick();
        click(login, "登录");

        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // Once login succeeds, the code button is expected to show its starting label again.
        assertEquals("获取验证码", text(login, R.id.tv_yanzhengma_msg));
        assertEquals("" + server.store().userByMobile(mobile).id, V2TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void newDeviceIsConfirmedBySms() {
        String mobile = newMobile();
        // signUp, unlike signUpHere, does not register this phone's id. The password login
        // therefore counts as a new device and is redirected to SMS login with a toast.
        signUp(mobile);
        LoginActivity login = openLogin();
        fillPasswordLogin(login, mobile, PASSWORD);

        Intent next = nextStarted(login);
        assertEquals(LoginBySMSActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("当前设备为新设备，请使用短信验证码登录", toast());
        LoginBySMSActivity sms = launch(next);
        type(sms, R.id.et_phone2_num, mobile);
        type(sms, R.id.et_yanzhengma_num, requestCode(sms, R.id.tv_yanzhengma_msg, mobile));
        click(sms, "登录");

        assertEquals(MainActivity.class.getName(), nextStarted(sms).getComponent().getClassName());
        String devices = post("/api/login/device_list", AppConfig.getInstance().getToken()).toString();
        // After the SMS login, the account's device list on the backend contains this phone's id.
        assertTrue(devices.contains(Tools.getUUID()));
    }

    @Test
    public void registrationCreatesAccountAndReturnsToLogin() {
        LoginActivity login = openLogin();
        click(login, "注册账号");
        RegisterActivity register = launch(nextStarted(login));
        String mobile = newMobile();
        type(register, R.id.et_phone_txt, mobile);
        type(register, R.id.et_phone_code_txt, requestCode(register, R.id.tv_get_phone_code, mobile));
        type(register, R.id.et_phone_pass_txt, PASSWORD);
        type(register, R.id.et_phone_comit_pass_txt, PASSWORD);
        register.findViewById(R.id.llayout_agreement).performClick();

        register.findViewById(R.id.btn_submit).performClick();

        // Registration ends by finishing the register screen. The stored password then equals
        // PASSWORD, exactly as typed.
        waitFor(register::isFinishing);
        assertEquals("注册成功", toast());
        assertEquals(PASSWORD, server.store().userByMobile(mobile).password);
    }

    @Test
    public void passwordResetThenLogin() {
        String mobile = newMobile();
        // signUpHere is used so that, after the reset, the login goes straight to the main screen
        // instead of SMS confirmation.
        String id = signUpHere(mobile);
        LoginActivity login = openLogin();
        click(login, "忘记密码");
        ForgetPasswordActivity forget = launch(nextStarted(login));
        type(forget, R.id.et_phone_txt, mobile);
        type(forget, R.id.et_phone_code_txt, requestCode(forget, R.id.tv_get_phone_code, mobile));
        type(forget, R.id.et_phone_pass_txt, "654321");
        type(forget, R.id.et_phone_comit_pass_txt, "654321");

        forget.findViewById(R.id.btn_submit).performClick();

        // A successful reset both changes the stored password and signs in, starting the main
        // screen directly.
        assertEquals(MainActivity.class.getName(), nextStarted(forget).getComponent().getClassName());
        assertEquals("654321", server.store().userByMobile(mobile).password);
        assertEquals(id, V2TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void forcedOfflineOffersLoginAgainOrExit() {
        String mobile = newMobile();
        MainActivity main = signedIn(mobile).get();
        String id = "" + server.store().userByMobile(mobile).id;

        // A second session logging in as the same user in the IM store makes the app show the
        // forced-offline notice. Until the user chooses, the IM login user is null.
        ImStore.get().login(new ImSession(), id);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("您的账号于另一台手机上登录", ((TextView) notice.findViewById(R.id.kit_dialog_context)).getText().toString());
        assertNull(V2TIMManager.getInstance().getLoginUser());
        notice.findViewById(R.id.kit_dialog_confirm).performClick();
        // Confirming signs back into IM as the same id, so the wait ends when getLoginUser returns
        // that id again.
        waitFor(() -> id.equals(V2TIMManager.getInstance().getLoginUser()));

        ImStore.get().login(new ImSession(), id);
        // Requiring a dialog other than notice makes the wait see the second notice, not the one
        // already handled.
        waitFor(() -> ShadowDialog.getLatestDialog() != notice && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.kit_dialog_cancle).performClick();
        // Cancelling is expected to start login, empty the token and finish the main screen.
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertEquals("", AppConfig.getInstance().getToken());
        assertTrue(main.isFinishing());
    }

    @Test
    public void logOutFromSettingsReturnsToLogin() {
        String mobile = newMobile();
        ActivityController<MainActivity> main = signedIn(mobile);
        String id = "" + server.store().userByMobile(mobile).id;
        // The settings entry lives in the my-tab fragment, found among the main screen's fragments
        // by type; get() throws if no such fragment exists.
        Fragment me = main.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainMyFragment).findFirst().get();
        viewWithText(me.getView(), "设置").performClick();
        MySetupActivity setup = launch(nextStarted(main.get()));
        // Taken in seconds before logging out, so the birthday the app writes on log out must be
        // at least this value.
        long now = System.currentTimeMillis() / 1000;

        click(setup, "退出登录");
        confirmDialog().performClick();

        waitFor(setup::isFinishing);
        assertEquals("退出登录成功", toast());
        assertEquals("", AppConfig.getInstance().getToken());
        assertNull(V2TIMManager.getInstance().getLoginUser());
        assertTrue(birthday(id) >= now);
        // The main screen is still alive under settings. Pausing and resuming it lets the next
        // assertion expect it to start login now that the token is empty.
        main.pause().resume();
        assertEquals(LoginActivity.class.getName(), nextStarted(main.get()).getComponent().getClassName());
    }

    @Test
    public void doubleBackLeavesAppPublishingLastOnlineTime() {
        String mobile = newMobile();
        MainActivity main = startSignedIn(mobile);
        String id = "" + server.store().userByMobile(mobile).id;
        long now = System.currentTimeMillis() / 1000;

        // The first back press only shows a toast and keeps the screen open. The second finishes
        // it, signs out of IM and writes the last-online time.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        waitFor(main::isFinishing);
        assertTrue(birthday(id) >= now);
        assertNull(V2TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void loginMistakesAreToastedAndSendNothing() {
        String mobile = newMobile();
        signUpHere(mobile);
        LoginActivity login = openLogin();
        type(login, R.id.et_phone_num, mobile);
        type(login, R.id.et_password_num, PASSWORD);
        click(login, "登录");
        assertEquals("请勾选用户与隐私协议", toast());
        login.findViewById(R.id.llayout_agreement).performClick();
        // A seven-digit number fails the phone format check before any request is made.
        type(login, R.id.et_phone_num, "1390000");
        click(login, "登录");
        assertEquals("请输入正确手机号", toast());
        type(login, R.id.et_phone_num, mobile);
        type(login, R.id.et_password_num, "");
        click(login, "登录");
        assertEquals("请输入密码", toast());
        type(login, R.id.et_password_num, "000000");
        click(login, "登录");
        // With the form valid and the agreement ticked, a wrong password reaches the backend, and
        // its refusal comes back as a toast.
        waitFor(() -> "手机号或密码错误".equals(toast()));

        login.findViewById(R.id.tv_item2).performClick();
        type(login, R.id.et_phone2_num, "1390000");
        login.findViewById(R.id.tv_yanzhengma_msg).performClick();
        assertEquals("请输入正确手机号", toast());
        // No code recorded for the short number shows that the send request never reached the
        // backend.
        assertNull(server.lastSmsCode("1390000"));
        type(login, R.id.et_phone2_num, mobile);
        String code = requestCode(login, R.id.tv_yanzhengma_msg, mobile);
        // Picks a code sure to differ from the one sent: 654321 if 123456 was sent, otherwise
        // 123456.
        type(login, R.id.et_yanzhengma_num, code.equals("123456") ? "654321" : "123456");
        click(login, "登录");
        waitFor(() -> "验证码错误或已过期".equals(toast()));

        // None of the failed attempts started another screen or stored a token.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", AppConfig.getInstance().getToken());
    }

    @Test
    public void registrationMistakesAreToastedAndCreateNothing() {
        LoginActivity login = openLogin();
        click(login, "注册账号");
        RegisterActivity register = launch(nextStarted(login));
        String mobile = newMobile();
        type(register, R.id.et_phone_txt, mobile);
        String code = requestCode(register, R.id.tv_get_phone_code, mobile);
        type(register, R.id.et_phone_pass_txt, PASSWORD);
        // The mismatch is reported while the agreement box is still unticked, so the password
        // check runs first. The next submit, with matching passwords, then hits the agreement
        // check.
        type(register, R.id.et_phone_comit_pass_txt, "654321");
        type(register, R.id.et_phone_code_txt, code);
        register.findViewById(R.id.btn_submit).performClick();
        assertEquals("登录密码与确认密码不一致", toast());
        type(register, R.id.et_phone_comit_pass_txt, PASSWORD);
        register.findViewById(R.id.btn_submit).performClick();
        assertEquals("请勾选用户与隐私协议", toast());

        register.findViewById(R.id.llayout_agreement).performClick();
        type(register, R.id.et_phone_code_txt, code.equals("123456") ? "654321" : "123456");
        register.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "验证码错误或已过期".equals(toast()));
        // After a rejected code, the button shows its starting label again, the screen stays open,
        // and no account exists for the number.
        assertEquals("获取验证码", text(register, R.id.tv_get_phone_code));
        assertFalse(register.isFinishing());
        assertNull(server.store().userByMobile(mobile));
    }
}
