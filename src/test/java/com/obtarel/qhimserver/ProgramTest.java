package com.obtarel.qhimserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obtarel.base_library.util.SPUtil;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.qhimserver.chat.ChatActivity;
import com.obtarel.qhimserver.home.activity.MainActivity;
import com.obtarel.qhimserver.welcome.activity.WelcomeActivity;
import com.squareup.picasso.PicassoProvider;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfoActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Base of the tests: the program runs as the host runs it (AppApplication from the manifest,
 * activities started by Intent), against the backend stand-in on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ProgramTest {

    protected static BackendServer server;

    @Before
    public void startBackend() throws Exception {
        if (server == null) {
            server = BackendServer.start(0);
        }
        System.setProperty("qhim.base_url", server.baseUrl());
        // the system creates manifest providers before the app starts; Robolectric only on demand
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * The process ends with the test: the next test starts with a new EventBus, so screens left
     * open here neither receive its events nor leave sticky ones.
     */
    @After
    public void endProcess() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    public static final String PASSWORD = "123456";
    private static int lastMobile;

    /** A phone number no account has yet. */
    public static String newMobile() {
        return String.format("139%08d", ++lastMobile);
    }

    /** Posts a form to the backend stand-in as another device would; returns the envelope. */
    public static JsonObject post(String path, String token, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path.substring(1)).post(form.build());
        if (token != null) {
            request.header("token", token);
        }
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Registers an account with the backend (password PASSWORD) and signs it in there; returns its token. */
    public static String signUp(String mobile) {
        post("/api/other/registersms", null, "mobile", mobile);
        post("/api/login/register", null, "mobile", mobile, "code", server.lastSmsCode(mobile),
                "password", PASSWORD, "repassword", PASSWORD);
        post("/api/other/loginsms", null, "mobile", mobile);
        JsonObject login = post("/api/login/mobile", null, "mobile", mobile, "code", server.lastSmsCode(mobile));
        return login.getAsJsonObject("data").get("token").getAsString();
    }

    /**
     * Starts the program as a user who signed in before: a new account's token saved, the launcher
     * run (config, IM login), and the main screen it opens.
     */
    public static MainActivity startSignedIn(String mobile) {
        AppConfig.getInstance().setToken(signUp(mobile));
        SPUtil.putValue("isFirst", "false");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        return launch(nextStarted(welcome));
    }

    /** Runs the main looper until the condition holds; background work (HTTP, IM) goes on meanwhile. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /**
     * Waits until the group settings page has the group's rules from the backend; its rows read
     * them when tapped, and nothing on the page shows that they came.
     */
    public static GroupInfoActivity rulesLoaded(GroupInfoActivity info) {
        Fragment page = info.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> ReflectionHelpers.getField(page, "mgroupSystemBean") != null);
        return info;
    }

    /** The first fragment of this class in the activity. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError(cls.getSimpleName());
    }

    /** The first view under root showing exactly this text. */
    public static View viewWithText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Opens the chat's "more" panel and clicks its entry name. */
    public static void clickMore(ChatActivity chat, String name) {
        chat.findViewById(R.id.kit_more_btn).performClick();
        GridView grid = (GridView) ((ViewGroup) chat.findViewById(R.id.kit_more_groups)).getChildAt(0);
        for (int i = 0; i < grid.getCount(); i++) {
            if (grid.getAdapter().getItem(i).equals(name)) {
                grid.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + name);
    }

    /** Waits for the activity to start another one and returns that Intent. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the activity that the Intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
