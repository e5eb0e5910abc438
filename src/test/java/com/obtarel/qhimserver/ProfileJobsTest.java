/*
 * Robolectric tests that drive the app's profile-related screens (Me tab, personal info, QR code,
 * position sharing, nearby people, chat location, customer service and feedback) by tapping views
 * found through their visible text. They then check what landed in the in-process server store and
 * the IM store. The helpers all, texts and tap walk the visible view tree. open chains a tap with
 * launching the intent the tapped screen started, and dialog, answer and toast wait for UI that
 * appears later. The server, the IM login and the AppConfig singleton are shared state, so each
 * test calls signedIn before it relies on me() or on AppConfig's token.
 */
package com.obtarel.qhimserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.obtarel.base_library.util.SPUtil;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.qhimserver.chat.ChatActivity;
import com.obtarel.qhimserver.home.activity.MainActivity;
import com.obtarel.qhimserver.home.fragment.MainMyFragment;
import com.obtarel.qhimserver.home.fragment.MainScialFragment;
import com.obtarel.qhimserver.welcome.activity.WelcomeActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.Store;
import backend.im.ImStore;

/** Profile, real name, business card, QR code, position, nearby people, FAQ, customer service, feedback. */
public class ProfileJobsTest extends ProgramTest {

    /**
     * The IM login user, which the assertions compare against server and IM records; tests read it
     * only after signedIn has run.
     */
    private static String me() {
        return V2TIMManager.getInstance().getLoginUser();
    }

    /**
     * The server-side record for an IM user id, which holds the values the app was expected to
     * save.
     */
    private static Store.User user(String id) {
        return server.store().user(id);
    }

    /**
     * The IM store's profile for one user, taken as the only element of a one-id lookup.
     */
    private static V2TIMUserFullInfo profile(String id) {
        return ImStore.get().getUsersInfo(Collections.singletonList(id)).get(0);
    }

    /** A new account, a friend of mine when friend; its IM user id. */
    private static String account(boolean friend) {
        // Each call signs up a fresh mobile, so every account is distinct.
        String mobile = newMobile();
        signUp(mobile);
        // The server's numeric user id, turned into the string form the IM store uses as the user
        // id.
        String id = "" + server.store().userByMobile(mobile).id;
        if (friend) {
            // The application has to exist before it can be accepted; together the two calls make
            // the pair friends before any screen loads contacts.
            ImStore.get().addFriend(id, new V2TIMFriendAddApplication(me()));
            ImStore.get().acceptFriendApplication(me(), id, V2TIMFriendApplication.V2TIM_FRIEND_ACCEPT_AGREE_AND_ADD);
        }
        return id;
    }

    /** The main screen of a signed-in user who allowed location, camera and storage, its tabs set up. */
    private static MainActivity signedIn() {
        // Granting these before the main screen starts lets its permission checks pass without any
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = startSignedIn(newMobile());
        // Runs main-looper work posted within the next 1.3 s, so delayed setup has happened before
        // a test looks at the tabs.
        ShadowLooper.idleMainLooper(1300, TimeUnit.MILLISECONDS);
        return main;
    }

    /** The Me tab, once it shows the signed-in user. */
    private static View meTab(MainActivity main) {
        // The Me tab's fragment is found by type, and the wait on my nickname makes sure the user
        // info has loaded before any caller reads the tab.
        main.findViewById(R.id.tab_btn_grezhongxin).performClick();
        View tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainMyFragment).findFirst().get().getView();
        waitFor(() -> texts(tab).contains(user(me()).nickname));
        return tab;
    }

    /** view and the visible views under it. */
    private static List<View> all(View view) {
        List<View> views = new ArrayList<>();
        // A view that is not VISIBLE (GONE or INVISIBLE) is left out together with its whole
        // subtree. For example, a GONE layout holding a TextView adds nothing.
        if (view.getVisibility() != View.VISIBLE) return views;
        views.add(view);
        // The instanceof test sits in the loop condition, so a plain View runs zero passes.
        // Children are added depth-first in child order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            views.addAll(all(((ViewGroup) view).getChildAt(i)));
        }
        return views;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        for (View v : all(view)) {
            // EditText and Button are TextViews too, so typed text and button labels are collected
            // as well.
            if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
        }
        return texts;
    }

    private static View screen(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Taps the view showing text, or the row holding it that takes the tap. */
    private static void tap(View root, String text) {
        // The first visible TextView whose text matches exactly is used, in depth-first order.
        for (View v : all(root)) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
                v.performClick();
                return;
            }
        }
        // Failing here names the missing text, so a wrong label shows up directly in the test
        // report.
        throw new AssertionError("no " + text);
    }

    /** Taps text under root and starts the screen that from opens. */
    private static <T extends Activity> T open(Activity from, View root, String text) {
        tap(root, text);
        // The started intent is taken from the from activity, so the tap must start exactly the
        // screen the caller expects.
        T next = launch(nextStarted(from));
        waitFor(() -> true);
        return next;
    }

    private static <T extends Activity> T open(Activity from, String text) {
        // Searches the whole window of from, including the action bar and any overlays.
        return open(from, screen(from), text);
    }

    /** The newest dialog once it shows. */
    private static Dialog dialog() {
        // Only the newest dialog counts. If an older dialog is still showing while a newer one
        // exists, the newer one is returned.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Types text into the input dialog now showing and confirms. */
    private static void answer(String text) {
        AlertDialog dialog = (AlertDialog) dialog();
        ((EditText) all(dialog.getWindow().getDecorView()).stream().filter(v -> v instanceof EditText).findFirst().get()).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Waits for a toast with text (a plain one, or one whose own view shows it). */
    private static void toast(String text) {
        // The && binds tighter than ||: either the plain toast text matches, or the latest toast
        // has a custom view whose visible texts include it. Only the latest toast is ever checked.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()) || ShadowToast.getLatestToast() != null
                && ShadowToast.getLatestToast().getView() != null && texts(ShadowToast.getLatestToast().getView()).contains(text));
    }

    private static String text(Activity a, int id) {
        // The id must name a TextView (or a subclass) on a; anything else fails the cast.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static File png() throws IOException {
        // Each call writes a new 8 by 8 PNG to a new temp file, removed when the JVM exits. It
        // serves as an album pick and as an avatar URI.
        File file = File.createTempFile("pick", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** In the picture dialog now showing, picks a picture from the album. */
    private static void pick(Activity activity) throws IOException {
        tap(dialog().getWindow().getDecorView(), "从相册获取");
        // The tapped option must have started an activity for result; its intent is reused below
        // so the result reaches the matching request.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Hands back RESULT_OK with the PNG's file URI as if the user had picked it.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png())));
    }

    /**
     * The device's GPS receiver reports this position, stamped with the device clock and with the
     * satellites it sees, until until holds.
     */
    private static void gps(double lat, double lng, BooleanSupplier until) throws InterruptedException {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The condition is checked before each fix, so nothing is sent if it already holds. The
        // loop gives up after 30 s of wall time.
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end && !until.getAsBoolean(); ) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(lat);
            fix.setLongitude(lng);
            fix.setAltitude(40);
            fix.setAccuracy(5);
            // Both the wall time and the elapsed realtime are taken now, so each fix carries the
            // moment it is sent.
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            Bundle extras = new Bundle();
            extras.putInt("satellites", 8);
            fix.setExtras(extras);
            shadowOf(manager).simulateLocation(fix);
            // One second of main-looper time runs the location callbacks and the work they post.
            // The 200 ms real sleep gives background threads time to finish their part.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(200);
        }
        // Fails the test if the condition still did not hold when the 30 s ran out.
        assertTrue(until.getAsBoolean());
    }

    /** Where AMap puts a GPS fix (GCJ-02 in China), as "lat,lng" to the 4 decimals the app shares. */
    private static String amap(double lat, double lng) throws Exception {
        // The expected value comes from AMap's own converter, so tests compare against whatever
        // shift it applies rather than fixed numbers.
        DPoint point = new CoordinateConverter(RuntimeEnvironment.getApplication())
                .from(CoordinateConverter.CoordType.GPS).coord(new DPoint(lat, lng)).convert();
        return position(point.getLatitude(), point.getLongitude());
    }

    private static String position(double lat, double lng) {
        // At least one integer digit and exactly four decimals, rounded half-even. For example,
        // 31.23041 gives "31.2304" and 121.47369 gives "121.4737".
        DecimalFormat df = new DecimalFormat("######0.0000");
        return df.format(lat) + "," + df.format(lng);
    }

    /** 个人资料, opened from the Me tab's header. */
    private static Activity personalInfo(MainActivity main) {
        // The Me tab header shows my nickname, and tapping it opens the personal info screen.
        return open(main, meTab(main), user(me()).nickname);
    }

    @Test
    public void editsAvatarNicknameSexAndSignature() throws Exception {
        Activity info = personalInfo(signedIn());

        // Nickname: the input dialog's value must reach the IM profile first, then the server
        // record and the on-screen label.
        tap(screen(info), "昵称");
        answer("山间清风");
        waitFor(() -> "山间清风".equals(profile(me()).getNickName()));
        assertEquals("山间清风", user(me()).nickname);
        assertEquals("山间清风", text(info, R.id.tv_user_name));

        // Sex: choosing 女 sets the IM gender to female and the server's sex field to 2.
        tap(screen(info), "性别");
        tap(dialog().getWindow().getDecorView(), "女");
        waitFor(() -> profile(me()).getGender() == V2TIMUserFullInfo.V2TIM_GENDER_FEMALE);
        assertEquals(2, user(me()).sex);
        assertEquals("女", text(info, R.id.tv_user_sex));

        // Avatar: after an album pick, the IM face URL must equal the server's head portrait,
        // which must be a file under the server's uploads path.
        info.findViewById(R.id.iv_user_log).performClick();
        pick(info);
        waitFor(() -> !profile(me()).getFaceUrl().isEmpty());
        assertEquals(profile(me()).getFaceUrl(), user(me()).headPortrait);
        assertTrue(user(me()).headPortrait.startsWith(server.baseUrl() + "uploads/"));

        tap(screen(info), "个性签名");
        // The intent is captured before launching, so the same intent can route the signature
        // screen's result back to info.
        Intent toSign = shadowOf(info).getNextStartedActivityForResult().intent;
        Activity sign = launch(toSign);
        ((EditText) sign.findViewById(R.id.et_content_txt)).setText("  日日是好日 ");
        sign.findViewById(R.id.btn_confirm).performClick();
        waitFor(sign::isFinishing);
        // Forwards the signature screen's own result code and data to info, as a real return
        // would.
        shadowOf(info).receiveResult(toSign, shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        waitFor(() -> "日日是好日".equals(profile(me()).getSelfSignature()));
        assertEquals("日日是好日", user(me()).sign);
        // Saving the signature must leave the nickname set earlier unchanged.
        assertEquals("山间清风", profile(me()).getNickName());
    }

    @Test
    public void verifiesMyRealNameWhichTheServerRequires() {
        Activity verify = open(personalInfo(signedIn()), "实名认证");
        // Submitting with both fields empty must fail with a toast and leave the server's isAuth
        // at 0.
        verify.findViewById(R.id.btn_confirm).performClick();
        toast("认证失败请填写姓名和身份证号");
        assertEquals(0, user(me()).isAuth);

        ((EditText) verify.findViewById(R.id.et_user_name)).setText("王小明");
        ((EditText) verify.findViewById(R.id.et_user_code)).setText("110101199003074514");
        verify.findViewById(R.id.btn_confirm).performClick();
        toast("提交成功");
        assertTrue(verify.isFinishing());
        assertEquals(1, user(me()).isAuth);
        assertEquals("王小明", user(me()).realName);
        // Besides the server record, the app's cached user info in AppConfig must also show the
        // new auth state.
        assertEquals(1, AppConfig.getInstance().getUserInfoBean().getIs_auth());
    }

    @Test
    public void sendsMyBusinessCardToAFriend() {
        MainActivity main = signedIn();
        // Made after signedIn, because account(true) befriends me().
        String friend = account(true);
        Activity share = open(personalInfo(main), "我的名片");
        View contacts = share.findViewById(R.id.contact_list_view);
        waitFor(() -> texts(contacts).contains(user(friend).nickname));
        tap(contacts, user(friend).nickname);
        AlertDialog confirm = (AlertDialog) dialog();
        // The confirm dialog names the chosen friend before anything is sent.
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确定分享名片给：" + user(friend).nickname));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        waitFor(share::isFinishing);
        // Reads the newest message (count 1) in my one-to-one conversation with the friend and
        // parses its custom data as JSON.
        JsonObject card = JsonParser.parseString(new String(ImStore.get().getHistoryMessageList(friend,
                V2TIMConversation.V2TIM_C2C, me(), 1, null).get(0).getCustomElem().getData())).getAsJsonObject();
        assertEquals("app:callCard", card.get("businessID").getAsString());
        assertEquals(me(), card.get("cardId").getAsString());
        assertEquals(user(me()).nickname, card.get("cardName").getAsString());
        // The card carries my id and nickname with card type 1.
        assertEquals(1, card.get("cardType").getAsInt());
    }

    @Test
    public void showsMyQrCode() throws Exception {
        MainActivity main = signedIn();
        // Gives my account an avatar pointing at a local PNG the QR screen can load; the next test
        // runs without one.
        post("/api/info/savehead", AppConfig.getInstance().getToken(), "head_portrait", Uri.fromFile(png()).toString());
        meTab(main).findViewById(R.id.iv_img_ewm).performClick();
        Activity code = launch(nextStarted(main));
        ImageView image = code.findViewById(R.id.iv_code);
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);

        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // Pixels are copied row by row into one int array, the layout RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The code is decoded with ZXing from the displayed bitmap itself, so this checks what is
        // actually drawn.
        JsonObject json = JsonParser.parseString(new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText()).getAsJsonObject();
        assertEquals("1", json.get("type").getAsString());
        assertEquals(me(), json.get("uid").getAsString());
        // The expiry is in milliseconds and must lie more than six days ahead.
        assertTrue(json.get("expiry").getAsLong() > System.currentTimeMillis() + TimeUnit.DAYS.toMillis(6));
        assertTrue(text(code, R.id.tv_code_endtime).startsWith("有效期："));
        assertEquals(user(me()).nickname, text(code, R.id.tv_user_name));
    }

    @Test
    public void qrCodeIsMadeWithoutTheAvatarWhenItFailsToLoad() {
        MainActivity main = signedIn();
        meTab(main).findViewById(R.id.iv_img_ewm).performClick();
        Activity code = launch(nextStarted(main));
        // With no avatar set, the download fails with a toast, yet the QR code is still drawn as a
        // bitmap.
        toast("下载头像失败");
        assertTrue(((ImageView) code.findViewById(R.id.iv_code)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void sharesMyPositionFromTheConversationTab() throws Exception {
        signedIn();
        // Accepting the notice lets the app start seeking a position.
        dialog().findViewById(R.id.iKnow).performClick();
        // Sends fixes until the server has stored a latitude for me.
        gps(31.23041, 121.47369, () -> user(me()).lat != null);

        // The server must hold the AMap-converted position, not the raw GPS one.
        assertEquals(amap(31.23041, 121.47369), position(user(me()).lat, user(me()).lng));
        assertEquals(position(user(me()).lat, user(me()).lng),
                ImStore.get().getUsersProfile(Collections.singletonList(me())).get(0).getLocation());
        // Accepting the notice stores "true" under this preference key; "false" is the default
        // when the key is absent.
        assertEquals("true", SPUtil.getValue("premiss", "false"));
    }

    @Test
    public void positionIsNotSoughtUntilTheNoticeIsAccepted() {
        MainActivity main = signedIn();
        Dialog notice = dialog();
        // Five seconds pass with the notice left unanswered, and no GPS location request may have
        // been made in that time.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        LocationManager manager = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        assertTrue(shadowOf(manager).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());

        // Restarting from the welcome screen must show a fresh dialog, not the first one, because
        // the notice was never accepted.
        launch(nextStarted(Robolectric.buildActivity(WelcomeActivity.class).setup().get()));
        ShadowLooper.idleMainLooper(1300, TimeUnit.MILLISECONDS);
        waitFor(() -> ShadowDialog.getLatestDialog() != notice && ShadowDialog.getLatestDialog().isShowing());
    }

    /** A new account whose phone shared this position; its IM user id. */
    private static String accountAt(String lng, String lat) {
        String mobile = newMobile();
        // signUp's return value is used as the token for this post. Longitude comes before
        // latitude in both the parameters and the request.
        post("/api/info/savePosition", signUp(mobile), "lng", lng, "lat", lat);
        return "" + server.store().userByMobile(mobile).id;
    }

    /** 附近的人 for me at this position, opened by its row on the Me tab (which the open settings hide). */
    private static Activity nearby(MainActivity main, String lng, String lat) {
        // Moves me to this position before the list loads, so distances are measured from here.
        post("/api/info/savePosition", AppConfig.getInstance().getToken(), "lng", lng, "lat", lat);
        // Clicked by id, because tap only searches visible views and this row is hidden.
        meTab(main).findViewById(R.id.tv_near_user).performClick();
        return launch(nextStarted(main));
    }

    /** Taps 加好友 on the row of this user. */
    private static void add(Activity nearby, String id) {
        RecyclerView rows = nearby.findViewById(R.id.rv_view);
        // Only bound rows are children of the RecyclerView, so the user must appear among the rows
        // laid out.
        waitFor(() -> texts(rows).contains(user(id).nickname));
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Clicks the add button in every laid-out row that shows the nickname.
            if (texts(rows.getChildAt(i)).contains(user(id).nickname)) rows.getChildAt(i).findViewById(R.id.btn_add_buddy).performClick();
        }
    }

    @Test
    public void findsNearbyPeopleAndAsksThemToBeFriends() {
        // near is 0.01° of longitude east of me, and far is 0.14° east and 0.04° north.
        String near = accountAt("104.0700", "30.6600");
        String far = accountAt("104.2000", "30.7000");
        Activity nearby = nearby(signedIn(), "104.0600", "30.6600");
        RecyclerView rows = nearby.findViewById(R.id.rv_view);
        // Waiting for the farther user makes sure the whole list has loaded.
        waitFor(() -> texts(rows).contains(user(far).nickname));
        // The server's first entry gives the distance in metres; the app shows it with two
        // decimals, so 957 would read "距957.00m".
        int metres = post("/api/info/nearbyList", AppConfig.getInstance().getToken()).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("distance").getAsInt();
        // The first row must be near's, carrying that distance.
        assertTrue(texts(rows.getChildAt(0)).containsAll(List.of(user(near).nickname, "距" + metres + ".00m")));

        add(nearby, near);
        answer("我在你附近");
        // The wording typed in the dialog must arrive as a friend application addressed to near
        // and coming from me.
        waitFor(() -> !ImStore.get().getFriendApplicationList(near).getFriendApplicationList().isEmpty());
        V2TIMFriendApplication application = ImStore.get().getFriendApplicationList(near).getFriendApplicationList().get(0);
        assertEquals(me(), application.getUserID());
        assertEquals("我在你附近", application.getAddWording());
        // The app records where the request came from in AppConfig's add-friend source list.
        assertEquals("通过附近的人添加", AppConfig.getInstance().getAddFriendSourceListBean().get(0).getData());
    }

    @Test
    public void nearbyPeopleAreAddedAsTheirFriendRuleSays() {
        String open = accountAt("114.3100", "30.5900");
        String closed = accountAt("114.3200", "30.5900");
        // The friend rules are set straight in the IM store: open accepts anyone and closed
        // refuses everyone.
        V2TIMUserFullInfo anyone = new V2TIMUserFullInfo();
        anyone.setAllowType(V2TIMUserFullInfo.V2TIM_FRIEND_ALLOW_ANY);
        ImStore.get().setSelfInfo(open, anyone);
        V2TIMUserFullInfo nobody = new V2TIMUserFullInfo();
        nobody.setAllowType(V2TIMUserFullInfo.V2TIM_FRIEND_DENY_ANY);
        ImStore.get().setSelfInfo(closed, nobody);
        Activity nearby = nearby(signedIn(), "114.3000", "30.5900");

        add(nearby, open);
        // With the accept-anyone rule, the friendship is made at once, without any application.
        waitFor(() -> ImStore.get().getFriendList(me()).stream().anyMatch(f -> f.getUserID().equals(open)));
        toast(nearby.getString(R.string.success));
        add(nearby, closed);
        // With the refuse-everyone rule, a toast reports the refusal and no application is stored.
        toast("拒绝任何人添加好友");
        assertTrue(ImStore.get().getFriendApplicationList(closed).getFriendApplicationList().isEmpty());
    }

    @Test
    public void sendsMyLocationInAChatAndOpensAReceivedOne() throws Exception {
        MainActivity main = signedIn();
        // Accepting the notice lets the location screen use the position.
        dialog().findViewById(R.id.iKnow).performClick();
        String friend = account(true);
        // This message gives the conversation list a row for the friend.
        ImStore.get().sendMessage(friend, V2TIMManager.getMessageManager().createTextMessage("hi"), me(), null);
        View conversations = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainScialFragment).findFirst().get().getView().findViewById(R.id.m_conversation_list);
        waitFor(() -> texts(conversations).contains(user(friend).nickname));
        tap(conversations, user(friend).nickname);
        // the chat stays under the location screen and comes back when it closes
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, nextStarted(main)).setup();
        chat.get().findViewById(R.id.kit_more_btn).performClick();
        // The 更多 panel's actions are laid out in a GridView, and the item labelled 位置 is clicked
        // through its adapter.
        GridView more = (GridView) all(chat.get().findViewById(R.id.kit_more_groups)).stream().filter(v -> v instanceof GridView).findFirst().get();
        for (int i = 0; i < more.getCount(); i++) {
            if (more.getAdapter().getItem(i).equals("位置")) more.performItemClick(null, i, i);
        }
        Intent toLocate = nextStarted(chat.get());
        // Pausing and stopping the chat matches it being covered by the location screen.
        chat.pause().stop();
        Activity locate = launch(toLocate);
        // The send button is the TextView labelled 发送.
        View send = all(screen(locate)).stream().filter(v -> v instanceof TextView && ((TextView) v).getText().toString().equals("发送")).findFirst().get();
        // where sharesMyPositionFromTheConversationTab leaves the device: AMap may hand a new client the last fix while it is fresh
        gps(31.23041, 121.47369, send::isEnabled);
        send.performClick();
        waitFor(locate::isFinishing);
        chat.restart().resume();

        JsonObject sent = JsonParser.parseString(new String(ImStore.get().getHistoryMessageList(friend,
                V2TIMConversation.V2TIM_C2C, me(), 1, null).get(0).getCustomElem().getData())).getAsJsonObject();
        assertEquals("app:location", sent.get("businessID").getAsString());
        assertEquals(me(), sent.get("senderId").getAsString());
        // The point is stored as "lng,lat", so the halves are swapped for comparison.
        String[] lngLat = sent.get("point").getAsString().split(",");
        assertEquals(amap(31.23041, 121.47369), position(Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0])));

        // A location message as the friend would send it, in the same JSON shape the app sends.
        String reply = "{\"businessID\":\"app:location\",\"version\":4,\"senderId\":\"" + friend
                + "\",\"pointName\":\"天安门广场\",\"point\":\"116.3975,39.9087\"}";
        ImStore.get().sendMessage(friend, V2TIMManager.getMessageManager().createCustomMessage(reply.getBytes()), me(), null);
        RecyclerView messages = chat.get().findViewById(R.id.kit_chat_message_layout);
        // The received message's point name must appear in the chat before its map is tapped.
        waitFor(() -> texts(messages).contains("天安门广场"));
        for (int i = 0; i < messages.getChildCount(); i++) {
            if (texts(messages.getChildAt(i)).contains("天安门广场")) messages.getChildAt(i).findViewById(R.id.iv_map).performClick();
        }
        Intent toMap = nextStarted(chat.get());
        // The map screen receives the point unchanged, longitude first.
        assertEquals("116.3975,39.9087", toMap.getStringExtra("data"));
        Activity map = launch(toMap);
        tap(screen(map), "用地图应用打开");
        // Opening it in a map app swaps the order to latitude first in a geo URI, both as the
        // position and as the query.
        assertEquals("geo:39.9087,116.3975?q=39.9087,116.3975", shadowOf(map).getNextStartedActivity().getDataString());
    }

    /** 联系客服, opened from the Me tab. */
    private static Activity customerService(MainActivity main) {
        // The Me tab row labelled 联系客服 opens the customer service screen.
        return open(main, meTab(main), "联系客服");
    }

    @Test
    public void readsTheFaq() {
        Activity service = customerService(signedIn());
        RecyclerView rows = service.findViewById(R.id.rv_view);
        // Question 1's detail is fetched from the API directly, so the test compares with what the
        // server serves.
        JsonObject first = post("/api/index/getQuestionDetail", null, "question_id", "1").getAsJsonObject("data");
        String title = first.get("title").getAsString();
        // The list shows each title numbered, starting "1.".
        waitFor(() -> texts(rows).contains("1." + title));

        Activity answer = open(service, rows, "1." + title);
        waitFor(() -> text(answer, R.id.tv_content_txt).equals(first.get("content").getAsString()));
        // The answer screen shows the title without its number.
        assertEquals(title, text(answer, R.id.tv_title_txt));
    }

    @Test
    public void opensTheCustomerServiceChatForMe() {
        Activity chat = open(customerService(signedIn()), "立即咨询");
        // The service chat shows my IM id as the customer id.
        assertTrue(texts(screen(chat)).contains("客户ID：" + me()));
    }

    /** Taps the last cell of the feedback form's pictures (the one that adds). */
    private static void tapLastPicture(GridView grid) {
        // Asks the adapter for a fresh view of the last cell and clicks its image, which reaches
        // whatever click listener the adapter set in getView.
        grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).findViewById(R.id.setting_opinion_item_img).performClick();
    }

    @Test
    public void sendsFeedbackWithUpToThreePictures() throws Exception {
        Activity advice = open(customerService(signedIn()), "意见反馈");
        // The contact name and phone are filled in from my account.
        assertEquals(user(me()).nickname, text(advice, R.id.et_name));
        assertEquals(user(me()).mobile, text(advice, R.id.et_phone_num));
        GridView grid = advice.findViewById(R.id.gv_view);
        for (int i = 1; i <= 3; i++) {
            tapLastPicture(grid);
            pick(advice);
            // A copy is needed because the lambda needs an effectively final value. After pick i
            // there are i pictures plus the add cell, so pick 1 gives 2 cells.
            int cells = i + 1;
            waitFor(() -> grid.getAdapter().getCount() == cells);
        }
        tapLastPicture(grid);
        // A fourth add is refused with a toast.
        toast("图片最多上传3张");
        ((EditText) advice.findViewById(R.id.et_content)).setText("消息偶尔会晚到");
        advice.findViewById(R.id.btn_commit).performClick();

        toast("感谢您的反馈");
        assertTrue(advice.isFinishing());
        // The newest stored feedback is the one just sent.
        List<Map<String, String>> all = server.store().feedback();
        Map<String, String> sent = all.get(all.size() - 1);
        assertEquals(me(), sent.get("user_id"));
        assertEquals("消息偶尔会晚到", sent.get("content"));
        assertEquals(user(me()).mobile, sent.get("mobile"));
        String url = "'" + server.baseUrl() + "uploads/[^']+'";
        // img must be a list of exactly three quoted upload URLs, like ['u1','u2','u3'].
        assertTrue(sent.get("img").matches("\\[" + url + "," + url + "," + url + "\\]"));
    }

    @Test
    public void feedbackNeedsContactPhoneAndContent() {
        Activity advice = open(customerService(signedIn()), "意见反馈");
        int before = server.store().feedback().size();
        // Each form blanks one field and names the toast it must raise: contact, phone, then
        // content.
        String[][] forms = {{"", "13800000000", "建议", "联系人不能为空"}, {"小李", "", "建议", "联系电话不能为空"},
                {"小李", "13800000000", "", "内容不能为空"}};
        for (String[] form : forms) {
            ((EditText) advice.findViewById(R.id.et_name)).setText(form[0]);
            ((EditText) advice.findViewById(R.id.et_phone_num)).setText(form[1]);
            ((EditText) advice.findViewById(R.id.et_content)).setText(form[2]);
            advice.findViewById(R.id.btn_commit).performClick();
            toast(form[3]);
        }
        // None of the rejected forms may reach the server's feedback store.
        assertEquals(before, server.store().feedback().size());
    }
}
