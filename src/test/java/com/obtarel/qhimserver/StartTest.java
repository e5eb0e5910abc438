/*
 * Drives the app's launch through Robolectric. It checks the application class, taps the first-run
 * notice on WelcomeActivity and expects LoginActivity next. It then starts a saved login into
 * MainActivity and its four tabs, and finally makes the config request fail. The tests share the
 * AppConfig singleton, the SPUtil preferences and the backend reached through ProgramTest, so each
 * test sets the token, the isFirst flag or the base URL it relies on before building
 * WelcomeActivity.
 */
package com.obtarel.qhimserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.obtarel.base_library.util.SPUtil;
import com.obtarel.common_library.constant.AppConfig;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obtarel.qhimserver.home.activity.MainActivity;
import com.obtarel.qhimserver.home.fragment.CircleFriendsFragment;
import com.obtarel.qhimserver.home.fragment.MainAddressBookFragment;
import com.obtarel.qhimserver.home.fragment.MainMyFragment;
import com.obtarel.qhimserver.home.fragment.MainScialFragment;
import com.obtarel.qhimserver.login.activity.LoginActivity;
import com.obtarel.qhimserver.welcome.activity.WelcomeActivity;

import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The application starts, the launcher shows the notice, loads the config and hands on. */
public class StartTest extends ProgramTest {

    @Test
    public void applicationStartsAndNoticeLeadsToLogin() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        // An empty token makes this a signed-out launch, so the screen expected after the notice
        // is LoginActivity.
        AppConfig.getInstance().setToken("");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());

        // After this tap the test expects the stored isFirst flag to read the string "false" and
        // the config to be loaded.
        notice.findViewById(R.id.iKnow_cancel).performClick();

        Intent next = nextStarted(welcome);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("false", SPUtil.getValue("isFirst", ""));
        assertNotNull(AppConfig.getInstance().getConfig());

        // agreed once: the next launch shows no notice and goes straight on
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The latest dialog is still the first notice, which shows that the second launch opened
        // no new dialog.
        assertEquals(notice, ShadowDialog.getLatestDialog());
        assertEquals(LoginActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void savedLoginOpensMainScreenLoggedIntoIm() {
        String mobile = newMobile();
        MainActivity main = startSignedIn(mobile);
        assertNotNull(main);
        // The IM login user is the backend user id written as a decimal string.
        assertEquals("" + server.store().userByMobile(mobile).id, V2TIMManager.getInstance().getLoginUser());
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.main_user_viewpager)).getAdapter();
        Class<?>[] expected = {MainScialFragment.class, MainAddressBookFragment.class, CircleFriendsFragment.class, MainMyFragment.class};
        assertEquals(4, tabs.getCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(expected[i], tabs.getItem(i).getClass());
            assertNotNull(tabs.getItem(i).getView());
        }
    }

    @Test
    public void failedConfigShowsToastAndGoesToLogin() {
        // Marks the notice as already agreed, so the launch goes straight to loading the config.
        SPUtil.putValue("isFirst", "false");
        // Port 1 on the loopback address makes the config request fail, so the launch must show
        // the failure toast and still go on to login.
        System.setProperty("qhim.base_url", "http://127.0.0.1:1/");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        Intent next = nextStarted(welcome);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("获取配置信息失败", ShadowToast.getTextOfLatestToast());
    }
}
