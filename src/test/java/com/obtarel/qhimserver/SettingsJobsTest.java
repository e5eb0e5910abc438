/*
 * Drives the app's settings screens under Robolectric as a signed-in user would. It checks that
 * each change lands in the server's store, in the user's ImStore profile or in AppConfig, and that
 * reopening the screen shows it again. Helpers start a signed-in MainActivity and walk from the Me
 * tab through settings rows by their visible labels. They launch each activity the tapping
 * started, and use waitFor until the asynchronous saves and reads have finished. Every test signs
 * up fresh accounts through newMobile, then covers chat, message and privacy switches, the
 * last-online hidden list, login passwords, login devices, muting, and the notifications that
 * incoming messages raise.
 */
package com.obtarel.qhimserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.common_library.bean.MessageSetBean;
import com.obtarel.common_library.bean.MyChatImgAndAudioSetBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.qhimserver.chat.ChatActivity;
import com.obtarel.qhimserver.chat.ChatFragment;
import com.obtarel.qhimserver.home.activity.MainActivity;
import com.obtarel.qhimserver.home.fragment.MainMyFragment;
import com.obtarel.qhimserver.login.activity.LoginActivity;
import com.obtarel.qhimserver.my.activity.ForgetPayPasswordActivity;
import com.obtarel.qhimserver.my.activity.LoginDeviceActivity;
import com.obtarel.qhimserver.my.activity.MyChartSetupActivity;
import com.obtarel.qhimserver.my.activity.MyEditLoginPasswordSetupActivity;
import com.obtarel.qhimserver.my.activity.MyEditPayPasswordActivity;
import com.obtarel.qhimserver.my.activity.MyLastOnLineTimeSetupActivity;
import com.obtarel.qhimserver.my.activity.MyMessageSetupActivity;
import com.obtarel.qhimserver.my.activity.MyPrivacySecuritySetupActivity;
import com.obtarel.qhimserver.my.activity.MySearchMyMethodSetupActivity;
import com.obtarel.qhimserver.my.activity.MySetupActivity;
import com.obtarel.qhimserver.my.activity.SelectDonotshowMembersActivity;
import com.obtarel.qhimserver.social.activity.FriendInfoActivity;
import com.obtarel.qhimserver.view.SwitchButton;
import com.obtarel.qhimserver.welcome.activity.WelcomeActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Store;
import backend.im.ImSession;
import backend.im.ImStore;

/** Chat, message and privacy settings, login password, login devices, muting a conversation. */
public class SettingsJobsTest extends ProgramTest {

    /**
     * Concatenating with "" turns the store id of the account with this mobile into the string
     * form that ImStore and the IM calls take as a user id.
     */
    private static String id(String mobile) {
        return "" + server.store().userByMobile(mobile).id;
    }

    /** The main screen of a signed-in user, once its tabs are set up. */
    private static MainActivity signedIn(String mobile) {
        MainActivity main = startSignedIn(mobile);
        // Advances the main looper by 1300 ms so that delayed posts queued while the main screen
        // starts have run before the test looks at its tabs.
        ShadowLooper.idleMainLooper(1300, TimeUnit.MILLISECONDS);
        return main;
    }

    /** Taps 设置 on the Me tab, once it holds the user, and opens the settings screen. */
    private static MySetupActivity openSetup(MainActivity main) {
        // Stays null when no MainMyFragment is attached; if several are attached, the loop keeps
        // the last one.
        View me = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainMyFragment) me = f.getView();
        }
        // The mobile of the user ImStore has logged in, so the wait below ends only once AppConfig
        // holds this same user's info bean.
        String mobile = server.store().user(V2TIMManager.getInstance().getLoginUser()).mobile;
        waitFor(() -> AppConfig.getInstance().getUserInfoBean() != null
                && mobile.equals(AppConfig.getInstance().getUserInfoBean().getMobile()));
        viewWithText(me, "设置").performClick();
        // nextStarted gives the intent MainActivity just started; launch builds the settings
        // activity from it.
        MySetupActivity setup = launch(nextStarted(main));
        // The condition is true at once, so this call serves only for the processing waitFor does
        // before it checks, letting the new screen's pending work settle.
        waitFor(() -> true);
        return setup;
    }

    /** The row showing this label: the label or the nearest clickable view around it. */
    private static View row(View root, String label) {
        // The label must sit in or under a view with a click listener, because the walk up through
        // the parents has no other stop.
        View v = viewWithText(root, label);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        return v;
    }

    private static void tap(View root, String label) {
        row(root, label).performClick();
    }

    /** Taps the row showing this label and starts the screen it opens, once its IM reads are in. */
    private static <T extends Activity> T open(Activity from, String label) {
        // Taps on the window's decor view, so the label may be anywhere on the screen, inside a
        // fragment or not.
        tap(from.getWindow().getDecorView(), label);
        T next = launch(nextStarted(from));
        waitFor(() -> true);
        return next;
    }

    private static SwitchButton switchOf(Activity a, int id) {
        return a.findViewById(id);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** My IM profile as the IM stand-in holds it. */
    private static V2TIMUserFullInfo profile(String userId) {
        // Asks for a single id, so the answer's first entry is this user's profile.
        return ImStore.get().getUsersInfo(Collections.singletonList(userId)).get(0);
    }

    private static String custom(String userId, int key) {
        // The key is the text of the given string resource; the result is null when the profile
        // has no custom map or no entry under that key. For example, R.string.not_tip_txt reads
        // back as "1" once do-not-disturb is on.
        byte[] value = profile(userId).getCustomInfo() == null ? null
                : profile(userId).getCustomInfo().get(RuntimeEnvironment.getApplication().getString(key));
        // The stored bytes are turned back into a String with the platform's default charset.
        return value == null ? null : new String(value);
    }

    /** Makes a new account a friend of me; its IM id. */
    private static String friendOf(String me) {
        String mobile = newMobile();
        signUp(mobile);
        // The new account asks to befriend me, and me then accepts with agree-and-add, so each
        // ends up in the other's friend list.
        ImStore.get().addFriend(id(mobile), new V2TIMFriendAddApplication(me));
        ImStore.get().acceptFriendApplication(me, id(mobile), V2TIMFriendApplication.V2TIM_FRIEND_ACCEPT_AGREE_AND_ADD);
        return id(mobile);
    }

    @Test
    public void chatSettingsAreKeptAndShownAgain() {
        MainActivity main = signedIn(newMobile());
        MyChartSetupActivity chat = open(openSetup(main), "聊天设置");
        // Both switches start checked for a new account.
        assertTrue(switchOf(chat, R.id.sw_img_privacy_chart).isChecked());
        assertTrue(switchOf(chat, R.id.sw_audio_grup_chart).isChecked());

        // Each click toggles a switch and saves at once: the bean is read right after, with no
        // wait.
        switchOf(chat, R.id.sw_img_privacy_chart).performClick();
        switchOf(chat, R.id.sw_audio_grup_chart).performClick();

        MyChatImgAndAudioSetBean saved = AppConfig.getInstance().getMyChatImgAndAudioSetBean();
        // The two clicked switches became false in the saved bean: sw_img_privacy_chart holds
        // single-chat images and sw_audio_grup_chart holds group audio. The other two flags keep
        // their default true.
        assertFalse(saved.isSingleImage() || saved.isGroupAudio());
        assertTrue(saved.isGroupImage() && saved.isSingleAudio());
        // A fresh screen reads the switches back from AppConfig rather than keeping any state of
        // its own.
        MyChartSetupActivity again = open(openSetup(main), "聊天设置");
        assertFalse(switchOf(again, R.id.sw_img_privacy_chart).isChecked());
        assertTrue(switchOf(again, R.id.sw_img_grup_chart).isChecked());
        assertFalse(switchOf(again, R.id.sw_audio_grup_chart).isChecked());
    }

    /** Taps a time row of the message settings and picks this time in the dialog it opens. */
    private static void pickTime(MyMessageSetupActivity screen, String row, int hour, int minute) {
        tap(screen.getWindow().getDecorView(), row);
        // The time dialog is shown asynchronously after the tap, so the test waits until it is
        // showing before reading it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Takes the first TimePicker in the dialog's view tree.
        TimePicker picker = find(dialog.getWindow().getDecorView(), TimePicker.class);
        picker.setHour(hour);
        picker.setMinute(minute);
        // android.R.id.button1 is the dialog's positive button, which confirms the picked time.
        dialog.findViewById(android.R.id.button1).performClick();
        waitFor(() -> true);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> cls) {
        // A depth-first search that tests the root before its children and returns the first match
        // it meets.
        if (cls.isInstance(root)) return (T) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T v = find(((ViewGroup) root).getChildAt(i), cls);
                if (v != null) return v;
            }
        }
        // No view of that class anywhere under root.
        return null;
    }

    @Test
    public void messageSettingsAndDoNotDisturbWindow() {
        String mobile = newMobile();
        MainActivity main = signedIn(mobile);
        MyMessageSetupActivity screen = open(openSetup(main), "消息设置");
        // Defaults for a new account: sw_img_jsxxx on, sw_img_yyspmdr (do-not-disturb) off, and a
        // window starting at 22:00.
        assertTrue(switchOf(screen, R.id.sw_img_jsxxx).isChecked());
        assertFalse(switchOf(screen, R.id.sw_img_yyspmdr).isChecked());
        assertEquals("22:00", text(screen, R.id.tv_start_time));
        // the window can be picked only while do-not-disturb is on
        tap(screen.getWindow().getDecorView(), "开始时间");
        waitFor(() -> true);
        // With do-not-disturb still off, tapping the start time opens no time dialog under the tag
        // SelectTimeHMDialog.
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("SelectTimeHMDialog"));

        // sw_img_yynzdts starts checked and this click turns it off; sw_img_yyspmdr is then turned
        // on.
        switchOf(screen, R.id.sw_img_yynzdts).performClick();
        switchOf(screen, R.id.sw_img_yyspmdr).performClick();
        // The profile write reaches ImStore asynchronously, so the test waits for not_tip_txt to
        // become "1" before reading the time window.
        waitFor(() -> "1".equals(custom(id(mobile), R.string.not_tip_txt)));
        // The window is stored as "start,end", and here it still holds the defaults.
        assertEquals("22:00,08:00", custom(id(mobile), R.string.tip_time_txt));
        pickTime(screen, "开始时间", 23, 30);
        assertEquals("23:30", text(screen, R.id.tv_start_time));
        // Only the start changed: 23:30 replaces 22:00 and the end stays 08:00.
        assertEquals("23:30,08:00", custom(id(mobile), R.string.tip_time_txt));

        MessageSetBean saved = AppConfig.getInstance().getMessageBean();
        // The bean stores "close" flags, so switching sw_img_yynzdts off reads back as
        // isCloseAppShockPrompt true, while the untouched audio prompt stays false.
        assertTrue(saved.isCloseAppShockPrompt() && saved.isAndioOrVideoDoNotDisturb());
        assertFalse(saved.isCloseAppAudioPrompt());
        MyMessageSetupActivity again = open(openSetup(main), "消息设置");
        assertFalse(switchOf(again, R.id.sw_img_yynzdts).isChecked());
        assertTrue(switchOf(again, R.id.sw_img_yyspmdr).isChecked());
        assertEquals("23:30", text(again, R.id.tv_start_time));
        assertEquals("08:00", text(again, R.id.tv_end_time));
    }

    @Test
    public void addingMeWithoutVerification() {
        String mobile = newMobile(), peer = newMobile();
        signUp(peer);
        MainActivity main = signedIn(mobile);
        MyPrivacySecuritySetupActivity privacy = open(openSetup(main), "隐私与安全");
        // Verification for friend requests is on by default.
        assertTrue(switchOf(privacy, R.id.sw_img_tjyz).isChecked());

        switchOf(privacy, R.id.sw_img_tjyz).performClick();
        // Turning the switch off sets the profile's allow type to allow-any.
        waitFor(() -> profile(id(mobile)).getAllowType() == V2TIMUserFullInfo.V2TIM_FRIEND_ALLOW_ANY);
        // The peer's request succeeds with result code 0 and lands in the friend list right away,
        // with no acceptance step.
        assertEquals(0, ImStore.get().addFriend(id(peer), new V2TIMFriendAddApplication(id(mobile))).getResultCode());
        assertTrue(ImStore.get().friendIDs(id(peer)).contains(id(mobile)));

        MyPrivacySecuritySetupActivity again = open(openSetup(main), "隐私与安全");
        assertFalse(switchOf(again, R.id.sw_img_tjyz).isChecked());
    }

    @Test
    public void waysToFindMe() {
        String mobile = newMobile(), peer = newMobile();
        String peerToken = signUp(peer);
        MainActivity main = signedIn(mobile);
        // The wait below reads this same user object on each check, so it ends when this record's
        // adoptMobile turns 0.
        Store.User me = server.store().userByMobile(mobile);
        MySearchMyMethodSetupActivity ways = open(open(openSetup(main), "隐私与安全"), "添加我的方式");
        // Both ways start switched on.
        assertTrue(switchOf(ways, R.id.sw_img_sjh).isChecked());
        assertTrue(switchOf(ways, R.id.sw_img_wdewm).isChecked());

        switchOf(ways, R.id.sw_img_sjh).performClick();
        switchOf(ways, R.id.sw_img_wdewm).performClick();
        waitFor(() -> me.adoptMobile == 0);
        // Only the mobile flag changed; the id flag stays 1.
        assertEquals(1, me.adoptId);
        // Searching as the peer with its own token: by mobile finds nobody now, while searching by
        // id still finds this one user.
        assertEquals(0, post("/api/im/searchuser", peerToken, "keyword", mobile).getAsJsonArray("data").size());
        assertEquals(1, post("/api/im/searchuser", peerToken, "keyword", id(mobile)).getAsJsonArray("data").size());
        // The IM profile's language field carries the value 121 after these two switches are
        // turned off.
        assertEquals(121, ImStore.get().getUsersProfile(Collections.singletonList(id(mobile))).get(0).getLanguage());

        MySearchMyMethodSetupActivity again = open(open(openSetup(main), "隐私与安全"), "添加我的方式");
        // Reopening shows the two switched-off ways as off and leaves sw_img_id, sw_img_ql and
        // sw_img_mp on.
        assertFalse(switchOf(again, R.id.sw_img_sjh).isChecked() || switchOf(again, R.id.sw_img_wdewm).isChecked());
        assertTrue(switchOf(again, R.id.sw_img_id).isChecked() && switchOf(again, R.id.sw_img_ql).isChecked()
                && switchOf(again, R.id.sw_img_mp).isChecked());
    }

    /** The drawable resource Picasso put into the image view. */
    private static int shownIcon(Activity a, int id) {
        ImageView view = a.findViewById(id);
        // The image is set asynchronously, so the test waits for a drawable before reading it.
        waitFor(() -> view.getDrawable() != null);
        // Assumes a BitmapDrawable; the shadow bitmap reports which resource id it was decoded
        // from.
        return shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    /** On the last-online screen, opens 部分人不可见, taps the only contact this often and confirms. */
    private static void hideFrom(MyLastOnLineTimeSetupActivity screen, int taps) {
        SelectDonotshowMembersActivity pick = open(screen, "部分人不可见");
        // The RecyclerView sits somewhere inside contact_list_view, so it is found by class.
        RecyclerView rows = find(pick.findViewById(R.id.contact_list_view), RecyclerView.class);
        // The account has exactly one friend here, so the list is ready once it shows one row.
        waitFor(() -> rows.getChildCount() == 1);
        for (int i = 0; i < taps; i++) {
            // Each tap toggles the contact. So 0 taps keeps what was saved before, 1 tap picks it,
            // and 2 taps pick it and then unpick it.
            rows.getChildAt(0).findViewById(R.id.selectable_contact_item).performClick();
        }
        // The title bar's right text confirms the choice; the screen closes once the save has been
        // handled.
        pick.findViewById(R.id.tv_title_right).performClick();
        waitFor(pick::isFinishing);
    }

    @Test
    public void whoSeesMyLastOnlineTime() {
        String mobile = newMobile();
        MainActivity main = signedIn(mobile);
        String me = id(mobile), friend = friendOf(me);
        MyLastOnLineTimeSetupActivity screen = open(open(openSetup(main), "隐私与安全"), "最后上线时间");

        tap(screen.getWindow().getDecorView(), "我的联系人");
        // Choosing contacts-only sets the profile's level to 1.
        waitFor(() -> profile(me).getLevel() == 1);
        hideFrom(screen, 1);
        // The friend hidden from is saved as its id under the on_line_visible custom key.
        assertEquals(friend, custom(me, R.string.on_line_visible));

        MyLastOnLineTimeSetupActivity again = open(open(openSetup(main), "隐私与安全"), "最后上线时间");
        // The reopened screen marks the contacts option as selected and the all option as not
        // selected.
        assertEquals(R.drawable.icon_my_selected, shownIcon(again, R.id.iv_contact_person));
        assertEquals(R.drawable.icon_my_noselect, shownIcon(again, R.id.iv_all));
    }

    @Test
    public void hiddenFromListIsKeptUntilItsContactIsUnpicked() {
        String mobile = newMobile();
        MainActivity main = signedIn(mobile);
        String me = id(mobile), friend = friendOf(me);
        MyLastOnLineTimeSetupActivity screen = open(open(openSetup(main), "隐私与安全"), "最后上线时间");
        hideFrom(screen, 1);

        // the list saved before is confirmed again as it is
        hideFrom(screen, 0);
        // Confirming with no taps saves the same friend again.
        assertEquals(friend, custom(me, R.string.on_line_visible));
        // picking and unpicking the contact leaves nobody: the list is cleared
        hideFrom(screen, 2);
        // An empty string, not null, stands for "nobody hidden", both in the IM profile and in
        // AppConfig's bean.
        assertEquals("", custom(me, R.string.on_line_visible));
        assertEquals("", AppConfig.getInstance().getOnlineTimeShowBean().getVisible());
    }

    @Test
    public void hiddenFromListTheImRefusesIsShownAndNotKept() {
        String mobile = newMobile();
        MainActivity main = signedIn(mobile);
        String me = id(mobile);
        friendOf(me);
        MyLastOnLineTimeSetupActivity screen = open(open(openSetup(main), "隐私与安全"), "最后上线时间");
        SelectDonotshowMembersActivity pick = open(screen, "部分人不可见");
        RecyclerView rows = find(pick.findViewById(R.id.contact_list_view), RecyclerView.class);
        waitFor(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.selectable_contact_item).performClick();
        // Me logs in on a new ImSession, after which the app's confirm below fails with the error
        // shown in the toast.
        ImStore.get().login(new ImSession(), me);

        pick.findViewById(R.id.tv_title_right).performClick();
        waitFor(pick::isFinishing);
        assertEquals("not logged in", ShadowToast.getTextOfLatestToast());
        // On that failure nothing is stored in AppConfig: the online-time bean is still null.
        assertNull(AppConfig.getInstance().getOnlineTimeShowBean());
    }

    @Test
    public void changeLoginPasswordWithOldOne() {
        String mobile = newMobile();
        MainActivity main = signedIn(mobile);
        MyEditLoginPasswordSetupActivity chooser = open(open(openSetup(main), "隐私与安全"), "修改登录密码");
        MyEditPayPasswordActivity edit = open(chooser, "我记得原密码");

        // The old password typed here is the one the account was signed up with.
        type(edit, R.id.et_old_pass, PASSWORD);
        type(edit, R.id.et_newpass_txt, "654321");
        type(edit, R.id.et_confirm_pass_txt, "654321");
        edit.findViewById(R.id.btn_confirm).performClick();

        waitFor(edit::isFinishing);
        // The server's store now holds the new password.
        assertEquals("654321", server.store().userByMobile(mobile).password);
        assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        WelcomeActivity restart = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // A fresh WelcomeActivity goes straight to LoginActivity, so the change also ended the
        // signed-in session.
        assertEquals(LoginActivity.class.getName(), nextStarted(restart).getComponent().getClassName());
    }

    @Test
    public void loginPasswordBySmsAndRefusals() {
        String mobile = newMobile();
        MainActivity main = signedIn(mobile);
        MyEditLoginPasswordSetupActivity chooser = open(open(openSetup(main), "隐私与安全"), "修改登录密码");
        MyEditPayPasswordActivity edit = open(chooser, "我记得原密码");
        // A wrong old password leaves the edit screen open and the account unchanged.
        type(edit, R.id.et_old_pass, "000000");
        type(edit, R.id.et_newpass_txt, "654321");
        type(edit, R.id.et_confirm_pass_txt, "654321");
        edit.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        // The refused screen stays open by itself, so it is closed here by hand.
        edit.finish();

        ForgetPayPasswordActivity forget = open(chooser, "忘记原密码");
        type(forget, R.id.et_phone_txt, mobile);
        forget.findViewById(R.id.tv_get_phone_code).performClick();
        // The code button shows the sent message while the request succeeds.
        waitFor(() -> "验证码发送成功".equals(text(forget, R.id.tv_get_phone_code)));
        // Picks a code sure to be wrong: if the real code is 000000 it types 111111, otherwise
        // 000000.
        type(forget, R.id.et_phone_code_txt, server.lastSmsCode(mobile).equals("000000") ? "111111" : "000000");
        type(forget, R.id.et_phone_pass_txt, "778899");
        type(forget, R.id.et_phone_comit_pass_txt, "778899");
        forget.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code resets the button's text, so a new code can be asked for.
        assertEquals("获取验证码", text(forget, R.id.tv_get_phone_code));
        assertEquals(PASSWORD, server.store().userByMobile(mobile).password);
        // The session and its token survive the failed attempt.
        assertFalse(AppConfig.getInstance().getToken().isEmpty());

        forget.findViewById(R.id.tv_get_phone_code).performClick();
        waitFor(() -> "验证码发送成功".equals(text(forget, R.id.tv_get_phone_code)));
        // The code the server sent last is the right one, and the new password is still in its
        // fields from before.
        type(forget, R.id.et_phone_code_txt, server.lastSmsCode(mobile));
        forget.findViewById(R.id.btn_submit).performClick();
        waitFor(forget::isFinishing);
        assertEquals("778899", server.store().userByMobile(mobile).password);
        // A successful reset clears the saved token, which signs the app out.
        assertEquals("", AppConfig.getInstance().getToken());
    }

    @Test
    public void listAndRemoveLoginDevices() {
        String mobile = newMobile();
        MainActivity main = signedIn(mobile);
        // A second login by SMS with its own identifier and device name adds another device to
        // this account.
        post("/api/other/loginsms", null, "mobile", mobile);
        String padToken = post("/api/login/mobile", null, "mobile", mobile, "code", server.lastSmsCode(mobile),
                "identifier", "pad-1", "device_name", "平板").getAsJsonObject("data").get("token").getAsString();

        LoginDeviceActivity devices = open(open(openSetup(main), "隐私与安全"), "登录设备管理");
        RecyclerView list = devices.findViewById(R.id.rv_view);
        // The list shows this phone's session and the pad's.
        waitFor(() -> list.getChildCount() == 2);
        // Stays null if no row shows the pad's name; the loop keeps the last row that does.
        View pad = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (viewWithText(list.getChildAt(i), "平板") != null) pad = list.getChildAt(i);
        }
        pad.findViewById(R.id.tv_delete).performClick();

        waitFor(() -> list.getChildCount() == 1);
        assertNull(viewWithText(list, "平板"));
        // The removed device's token is refused: any code other than 1.
        assertNotEquals(1, post("/api/info/data", padToken).get("code").getAsInt());
        // The app's own token still works after the other device is removed.
        assertEquals(1, post("/api/info/data", AppConfig.getInstance().getToken()).get("code").getAsInt());
    }

    /** A group of me and the others, made in the IM stand-in; its id. */
    private static String group(String owner, String name, String... members) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        // A Public group named as given, with the members given by their ids.
        info.setGroupType("Public");
        info.setGroupName(name);
        List<V2TIMCreateGroupMemberInfo> list = new ArrayList<>();
        for (String m : members) {
            V2TIMCreateGroupMemberInfo member = new V2TIMCreateGroupMemberInfo();
            member.setUserID(m);
            list.add(member);
        }
        // The owner is passed separately and is not in the member list; createGroup returns the
        // new group's id.
        return ImStore.get().createGroup(owner, info, list);
    }

    /** Opens a chat as the lists of chats do. */
    private static ChatActivity openChat(int type, String id, String name) {
        ChatInfo info = new ChatInfo();
        info.setType(type);
        info.setId(id);
        info.setChatName(name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        // ChatActivity reads its ChatInfo from the "chatInfo" extra.
        intent.putExtra("chatInfo", info);
        return launch(intent);
    }

    /** From a chat, the title bar's right button starts the friend's card or the group's settings. */
    private static Intent chatInfo(ChatActivity chat) {
        View chatView = null;
        for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
            // Keeps the last ChatFragment found; its view holds the title bar.
            if (f instanceof ChatFragment) chatView = f.getView();
        }
        // The right group of the first TitleBarLayout in the chat view opens the info screen.
        find(chatView, TitleBarLayout.class).getRightGroup().performClick();
        return nextStarted(chat);
    }

    /** Taps the 消息通知 row and picks this entry of the wheel it opens. */
    private static void mute(View row, int entry) {
        row.performClick();
        // Assumes the tap has already shown the wheel as the latest dialog.
        View wheel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Sets the first NumberPicker in the dialog to the entry's index before confirming.
        find(wheel, NumberPicker.class).setValue(entry);
        viewWithText(wheel, "确定").performClick();
    }

    @Test
    public void muteGroupConversation() {
        String mobile = newMobile(), other = newMobile();
        signUp(other);
        signedIn(mobile);
        String groupId = group(id(mobile), "家庭群", id(other));
        GroupInfoActivity info = launch(chatInfo(openChat(V2TIMConversation.V2TIM_GROUP, groupId, "家庭群")));
        View row = row(info.getWindow().getDecorView(), "消息通知");
        // The row shows 开启 while the group is not muted, which also means the screen has loaded
        // the group's state.
        waitFor(() -> viewWithText(row, "开启") != null);

        mute(row, 4);
        // Entry 4 mutes the group, and the row switches to 关闭.
        waitFor(() -> viewWithText(row, "关闭") != null);

        GroupInfoActivity again = launch(chatInfo(openChat(V2TIMConversation.V2TIM_GROUP, groupId, "家庭群")));
        View rowAgain = row(again.getWindow().getDecorView(), "消息通知");
        // A freshly opened settings screen shows the mute again, so it is kept outside the
        // activity.
        waitFor(() -> viewWithText(rowAgain, "关闭") != null);
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The texts of the message notifications showing now. */
    private static List<String> notifications() {
        List<String> texts = new ArrayList<>();
        for (Notification n : shadowOf(notificationManager()).getAllNotifications()) {
            // String.valueOf gives "null" for a notification without text, so such a notification
            // still counts.
            texts.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
        return texts;
    }

    private static void say(String from, String to, String text) {
        // Null is passed as the last argument of sendMessage; the message goes to the recipient
        // through ImStore.
        ImStore.get().sendMessage(from, V2TIMManager.getMessageManager().createTextMessage(text), to, null);
        waitFor(() -> true);
    }

    @Test
    public void notificationsFollowMutesAndMessageSettings() {
        String mobile = newMobile();
        MainActivity main = signedIn(mobile);
        String me = id(mobile), muted = friendOf(me), other = friendOf(me);
        Intent card = chatInfo(openChat(V2TIMConversation.V2TIM_C2C, muted, "好友"));
        // Built through a controller, not launch, so the test can pause and stop the screen later.
        ActivityController<FriendInfoActivity> info = Robolectric.buildActivity(FriendInfoActivity.class, card).setup();
        mute(info.get().findViewById(R.id.rl_xiaoxitongzhi), 1);
        // Entry 1 mutes the friend's chat for one hour, as the row's text shows.
        assertEquals("关闭1小时", text(info.get(), R.id.tv_xxtz_txt));
        // leaving the screen hands new messages to the app's notifications
        info.pause().stop();

        say(muted, me, "静音的消息");
        // The muted friend's message raises no notification.
        assertTrue(notifications().isEmpty());
        say(other, me, "别的消息");
        // A message from the other friend shows up as exactly one notification with its text.
        assertEquals(Collections.singletonList("别的消息"), notifications());

        MyMessageSetupActivity settings = open(openSetup(main), "消息设置");
        // Turns off sw_img_jsxxx, which was on by default.
        switchOf(settings, R.id.sw_img_jsxxx).performClick();
        // Clears the earlier notification so that any new one stands out.
        notificationManager().cancelAll();
        say(other, me, "关闭通知后的消息");
        // With that switch off, even an unmuted friend's message raises no notification.
        assertTrue(notifications().isEmpty());
    }
}
