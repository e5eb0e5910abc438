package com.obtarel.qhimserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.obtarel.qhimserver.addressbook.activity.AddNewFriendActivity;
import com.obtarel.qhimserver.chat.ChatActivity;
import com.obtarel.qhimserver.home.activity.MainActivity;
import com.obtarel.qhimserver.home.fragment.MainAddressBookFragment;
import com.obtarel.qhimserver.home.fragment.MainMyFragment;
import com.obtarel.qhimserver.home.fragment.MainScialFragment;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.yzq.zxinglibrary.encode.CodeCreator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import backend.im.ImSession;
import backend.im.ImStore;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

/** Contacts and friends. */
public class ContactJobsTest extends ProgramTest {

    private static String id(String mobile) {
        return "" + server.store().userByMobile(mobile).id;
    }

    private static String nick(String mobile) {
        return server.store().userByMobile(mobile).nickname;
    }

    private static String string(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    /** from asks to, as from's own device would. */
    private static void request(String from, String to, String wording) {
        V2TIMFriendAddApplication application = new V2TIMFriendAddApplication(to);
        application.setAddWording(wording);
        application.setAddSource("uid");
        ImStore.get().addFriend(from, application);
    }

    private static void befriend(String a, String b) {
        request(a, b, "");
        ImStore.get().acceptFriendApplication(b, a, V2TIMFriendApplication.V2TIM_FRIEND_ACCEPT_AGREE_AND_ADD);
    }

    private static void allow(String user, int allowType) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setAllowType(allowType);
        ImStore.get().setSelfInfo(user, info);
    }

    /** The one request to user from applicant. */
    private static V2TIMFriendApplication requestTo(String user, String applicant) {
        for (V2TIMFriendApplication a : ImStore.get().getFriendApplicationList(user).getFriendApplicationList()) {
            if (a.getUserID().equals(applicant)) {
                return a;
            }
        }
        return null;
    }

    /** The first view under root that matches, or null. */
    private static View find(View root, Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown view under root whose text is text, or null. */
    private static View text(View root, String text) {
        return find(root, v -> v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString()));
    }

    private static View text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    /** Waits for a list row (an item of a RecyclerView) that shows text. */
    private static View row(View root, String text) {
        View[] found = new View[1];
        waitFor(() -> (found[0] = text(root, text)) != null);
        View v = found[0];
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), text);
    }

    /** Waits for the shown view with text and clicks it. */
    private static void click(Activity activity, String text) {
        waitFor(() -> text(activity, text) != null);
        text(activity, text).performClick();
    }

    /** Waits for a toast with text (a plain one, or the app's own with its text in tv_msg). */
    private static void toast(String text) {
        waitFor(() -> {
            Toast toast = ShadowToast.getLatestToast();
            View view = toast == null ? null : toast.getView();
            return text.equals(ShadowToast.getTextOfLatestToast())
                    || view != null && view.findViewById(R.id.tv_msg) != null
                    && text.equals(((TextView) view.findViewById(R.id.tv_msg)).getText().toString());
        });
    }

    /** Starts signed in and lets the conversations tab set its list up (1300 ms after it starts). */
    private static MainActivity start(String mobile) {
        MainActivity main = startSignedIn(mobile);
        ShadowLooper.idleMainLooper(1300, TimeUnit.MILLISECONDS);
        return main;
    }

    /** Opens the "+" menu of the conversations tab and picks the entry, returning the screen it opens. */
    private static <T extends Activity> T plusMenu(MainActivity main, int entry) {
        fragment(main, MainScialFragment.class).getView().findViewById(R.id.img_title_right).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View menu = null;
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View found = WindowManagerGlobal.getInstance().getRootView(name).findViewById(entry);
            if (found != null && found.isShown()) {
                menu = found;
            }
        }
        menu.performClick();
        return launch(nextStarted(main));
    }

    /** Types text into the search box and presses the keyboard's search key. */
    private static void search(Activity activity, int box, String text) {
        EditText edit = activity.findViewById(box);
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Answers the request dialog (AddBuddyDialog) with wording and sends it. */
    private static void answer(String wording) {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), v -> v instanceof EditText)).setText(wording);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void contactsTabListsFriendsAndOpensChat() {
        String me = newMobile();
        String peer = newMobile();
        signUp(peer);
        MainActivity main = start(me);
        main.findViewById(R.id.tab_btn_tongxunlu).performClick();
        View book = fragment(main, MainAddressBookFragment.class).getView();

        befriend(id(me), id(peer));

        row(book, nick(peer)).findViewById(R.id.selectable_contact_item).performClick();
        Intent chat = nextStarted(main);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        ChatInfo info = (ChatInfo) chat.getSerializableExtra("chatInfo");
        assertEquals(id(peer), info.getId());
        assertEquals(nick(peer), info.getChatName());
        assertNotNull(launch(chat));
    }

    @Test
    public void addFriendByPhoneSendsRequest() {
        String me = newMobile();
        String peer = newMobile();
        signUp(peer);
        MainActivity main = start(me);
        Activity add = plusMenu(main, R.id.tv_add_friend);

        search(add, R.id.et_search_txt, peer);
        waitFor(() -> nick(peer).equals(((TextView) add.findViewById(R.id.tv_myscan_user_name)).getText().toString()));
        add.findViewById(R.id.btn_add_buddy).performClick();
        answer("我是" + me);

        toast(string(R.string.wait_agree_friend));
        V2TIMFriendApplication request = requestTo(id(peer), id(me));
        assertEquals("我是" + me, request.getAddWording());
        assertEquals("AddSource_Type_tel", request.getAddSource());
        // looking the user up leaves my own name for my messages
        assertNotEquals(nick(peer), TUIKitConfigs.getConfigs().getGeneralConfig().getUserNickname());
    }

    /** The add-friend answers of the IM (added, already friends, limit, blacklist, refused) as the search screens show them. */
    @Test
    public void addFriendAnswersAreShown() {
        String me = newMobile();
        String open = newMobile();
        String full = newMobile();
        String blocker = newMobile();
        String closed = newMobile();
        for (String peer : new String[]{open, full, blocker, closed}) {
            signUp(peer);
        }
        allow(id(open), V2TIMUserFullInfo.V2TIM_FRIEND_ALLOW_ANY);
        allow(id(full), V2TIMUserFullInfo.V2TIM_FRIEND_ALLOW_ANY);
        for (int i = 0; i < 3000; i++) {
            ImStore.get().importAccount(id(full) + "f" + i, "", "");
            request(id(full) + "f" + i, id(full), "");
        }
        allow(id(closed), V2TIMUserFullInfo.V2TIM_FRIEND_DENY_ANY);
        MainActivity main = start(me);
        ImStore.get().addToBlackList(id(blocker), Collections.singletonList(id(me)));

        fragment(main, MainAddressBookFragment.class).getView().findViewById(R.id.tv_new_friend_txt).performClick();
        AddNewFriendActivity requests = launch(nextStarted(main));
        requests.findViewById(R.id.ll_search_view).performClick();
        Activity find = launch(nextStarted(requests));

        search(find, R.id.add_new_friend_search, "999999");
        waitFor(() -> text(find, "用户不存在") != null);

        search(find, R.id.add_new_friend_search, id(open));
        row(find, nick(open)).findViewById(R.id.btn_add_priend).performClick();
        toast(string(R.string.success));
        assertTrue(ImStore.get().friendIDs(id(open)).contains(id(me)));
        row(find, nick(open)).findViewById(R.id.btn_add_priend).performClick();
        toast(string(R.string.have_be_friend));

        search(find, R.id.add_new_friend_search, id(full));
        row(find, nick(full)).findViewById(R.id.btn_add_priend).performClick();
        toast(string(R.string.other_friend_limit));

        search(find, R.id.add_new_friend_search, id(blocker));
        row(find, nick(blocker)).findViewById(R.id.btn_add_priend).performClick();
        answer("你好");
        toast(string(R.string.set_in_blacklist));
        assertNull(requestTo(id(blocker), id(me)));

        search(find, R.id.add_new_friend_search, id(closed));
        row(find, nick(closed)).findViewById(R.id.btn_add_priend).performClick();
        toast("拒绝任何人添加好友");
        assertFalse(ImStore.get().friendIDs(id(closed)).contains(id(me)));
    }

    /** The phone's address book, as the contacts provider holds it. */
    public static class PhoneBook extends ContentProvider {
        private final List<String[]> entries = new ArrayList<>();

        void add(String name, String number) {
            entries.add(new String[]{name, number});
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                MatrixCursor contacts = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
                for (int i = 0; i < entries.size(); i++) {
                    contacts.addRow(new Object[]{i + 1, entries.get(i)[0]});
                }
                return contacts;
            }
            MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)) {
                phones.addRow(new Object[]{entries.get(Integer.parseInt(selection.substring(selection.indexOf('=') + 1)) - 1)[1]});
            }
            return phones;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void phoneContactsAreMatchedAgainstUsers() {
        String me = newMobile();
        String friend = newMobile();
        String stranger = newMobile();
        String unknown = newMobile();
        signUp(friend);
        signUp(stranger);
        PhoneBook book = Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        book.add("老朋友", friend);
        book.add("陌生人", stranger.substring(0, 3) + "-" + stranger.substring(3, 7) + " " + stranger.substring(7));
        book.add("没注册", unknown);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        MainActivity main = start(me);
        befriend(id(me), id(friend));
        Activity add = plusMenu(main, R.id.tv_add_friend);
        add.findViewById(R.id.tv_phone_txt).performClick();
        Activity phone = launch(nextStarted(add));

        assertEquals(View.GONE, row(phone, nick(friend)).findViewById(R.id.btn_add_buddy).getVisibility());
        row(phone, "没注册").findViewById(R.id.btn_add_buddy).performClick();
        toast("联系人未注册");
        row(phone, "陌生人").findViewById(R.id.btn_add_buddy).performClick();
        answer("通讯录里的");
        toast(string(R.string.wait_agree_friend));
        V2TIMFriendApplication request = requestTo(id(stranger), id(me));
        assertEquals("通讯录里的", request.getAddWording());
        assertEquals("AddSource_Type_phone", request.getAddSource());
    }

    @Test
    public void incomingRequestShowsRedDotAndIsAcceptedOrRefused() {
        String me = newMobile();
        String asker = newMobile();
        String other = newMobile();
        signUp(asker);
        signUp(other);
        MainActivity main = start(me);
        View book = fragment(main, MainAddressBookFragment.class).getView();

        request(id(asker), id(me), "我是asker");
        request(id(other), id(me), "我是other");
        waitFor(() -> book.findViewById(R.id.iv_red_log).getVisibility() == View.VISIBLE);

        book.findViewById(R.id.tv_new_friend_txt).performClick();
        AddNewFriendActivity requests = launch(nextStarted(main));

        View askerRow = row(requests, "我是asker");
        askerRow.findViewById(R.id.btn_add_friend).performClick();
        waitFor(() -> askerRow.findViewById(R.id.tv_approved).getVisibility() == View.VISIBLE);
        assertTrue(ImStore.get().friendIDs(id(me)).contains(id(asker)));
        assertTrue(ImStore.get().friendIDs(id(asker)).contains(id(me)));
        waitFor(() -> !ImStore.get().getHistoryMessageList(id(asker), V2TIMConversation.V2TIM_C2C, id(me), 1, null).isEmpty());
        V2TIMMessage agree = ImStore.get().getHistoryMessageList(id(asker), V2TIMConversation.V2TIM_C2C, id(me), 1, null).get(0);
        assertTrue(new String(agree.getCustomElem().getData()).contains("app:friendAgree"));

        row(requests, "我是other").findViewById(R.id.btn_accept_friend).performClick();
        waitFor(() -> text(requests, "我是other") == null);
        assertNull(requestTo(id(me), id(other)));
        assertFalse(ImStore.get().friendIDs(id(me)).contains(id(other)));
        assertEquals(View.GONE, book.findViewById(R.id.iv_red_log).getVisibility());
    }

    private static android.graphics.Bitmap qr(String json) {
        return CodeCreator.createQRCode(json, 300, 300, null);
    }

    /** Opens the scanner from the "+" menu and holds the picture in front of its camera. */
    private static Activity scan(MainActivity main, android.graphics.Bitmap picture) {
        Activity scanner = plusMenu(main, R.id.tv_scan);
        ZXingView view = scanner.findViewById(R.id.zxingview);
        view.decodeQRCode(picture);
        return scanner;
    }

    @Test
    public void scanningAUserCodeSendsRequest() {
        String me = newMobile();
        String peer = newMobile();
        signUp(peer);
        MainActivity main = start(me);

        Activity card = launch(nextStarted(scan(main, qr("{\"type\":\"1\",\"uid\":\"" + id(peer) + "\"}"))));
        waitFor(() -> text(card, nick(peer)) != null);
        card.findViewById(R.id.btn_add_buddy).performClick();
        answer("扫码加你");

        toast(string(R.string.wait_agree_friend));
        V2TIMFriendApplication request = requestTo(id(peer), id(me));
        assertEquals("扫码加你", request.getAddWording());
        assertEquals("AddSource_Type_code", request.getAddSource());
    }

    /** Scanning: a group code asks to join, a code the user shut, and a picture with no code. */
    @Test
    public void scanRules() {
        String me = newMobile();
        String owner = newMobile();
        String shut = newMobile();
        signUp(owner);
        signUp(shut);
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupType("Public");
        info.setGroupName("扫码群");
        String group = ImStore.get().createGroup(id(owner), info, new ArrayList<>());
        ImStore.get().modifySelfProfile(id(shut), Collections.singletonMap("Tag_Profile_IM_Language", 121L));
        MainActivity main = start(me);

        Activity groupCard = launch(nextStarted(scan(main, qr("{\"type\":\"2\",\"groupId\":\"" + group + "\"}"))));
        waitFor(() -> text(groupCard, "扫码群") != null);
        groupCard.findViewById(R.id.btn_add_buddy).performClick();
        answer("让我进群");
        toast(string(R.string.send_request));
        assertEquals(id(me), ImStore.get().getGroupApplicationList(id(owner)).getGroupApplicationList().get(0).getFromUser());

        Activity card = launch(nextStarted(scan(main, qr("{\"type\":\"1\",\"uid\":\"" + id(shut) + "\"}"))));
        waitFor(() -> text(card, nick(shut)) != null);
        card.findViewById(R.id.btn_add_buddy).performClick();
        toast("该好友不允许通过二维码添加好友");
        assertNull(requestTo(id(shut), id(me)));

        Activity scanner = scan(main, android.graphics.Bitmap.createBitmap(300, 300, android.graphics.Bitmap.Config.ARGB_8888));
        toast("无法识别的二维码");
        assertFalse(scanner.isFinishing());
    }

    /** A group chat with the member peer, where peer said hello; opened from the conversations tab. */
    private static Activity groupChat(MainActivity main, String owner, String peer) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupType("Public");
        info.setGroupName("资料群" + peer);
        V2TIMCreateGroupMemberInfo member = new V2TIMCreateGroupMemberInfo();
        member.setUserID(peer);
        String group = ImStore.get().createGroup(owner, info, Collections.singletonList(member));
        ImStore.get().sendMessage(peer, V2TIMManager.getMessageManager().createTextMessage("大家好" + peer), null, group);
        main.findViewById(R.id.tab_btn_shejiao).performClick();
        row(fragment(main, MainScialFragment.class).getView(), "资料群" + peer).performClick();
        return launch(nextStarted(main));
    }

    /** The owner taps the member's avatar; returns the member's card once it shows the member. */
    private static Activity memberCard(Activity chat, String peer) {
        View avatar = row(chat, "大家好" + peer).findViewById(R.id.kit_message_left_avatar);
        waitFor(() -> {
            avatar.performClick();
            return shadowOf(chat).peekNextStartedActivity() != null;
        });
        Activity card = launch(nextStarted(chat));
        waitFor(() -> text(card, "ID: " + peer) != null);
        return card;
    }

    @Test
    public void groupOwnerAddsMemberAsFriend() {
        String me = newMobile();
        String peer = newMobile();
        signUp(peer);
        MainActivity main = start(me);

        Activity card = memberCard(groupChat(main, id(me), id(peer)), id(peer));
        waitFor(() -> text(card, "添加好友") != null);
        card.findViewById(R.id.btn_add_buddy).performClick();
        answer("群里认识的");

        toast(string(R.string.wait_agree_friend));
        V2TIMFriendApplication request = requestTo(id(peer), id(me));
        assertEquals("群里认识的", request.getAddWording());
        assertEquals("AddSource_Type_group", request.getAddSource());
    }

    /** The member card: a friend gets "send message", a member who shut adding through groups can't be asked. */
    @Test
    public void memberCardRules() {
        String me = newMobile();
        String friend = newMobile();
        String shut = newMobile();
        signUp(friend);
        signUp(shut);
        ImStore.get().modifySelfProfile(id(shut), Collections.singletonMap("Tag_Profile_IM_Language", 211L));
        MainActivity main = start(me);
        befriend(id(me), id(friend));

        Activity card = memberCard(groupChat(main, id(me), id(friend)), id(friend));
        click(card, "发送消息");
        Intent chat = nextStarted(card);
        assertEquals(id(friend), ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());

        Activity shutCard = memberCard(groupChat(main, id(me), id(shut)), id(shut));
        click(shutCard, "添加好友");
        toast("该好友不允许通过群组添加好友");
        assertNull(requestTo(id(shut), id(me)));
    }

    /** 我 → 设置 → 隐私与安全 → 黑名单. */
    private static Activity openBlacklist(MainActivity main) {
        main.findViewById(R.id.tab_btn_grezhongxin).performClick();
        text(fragment(main, MainMyFragment.class).getView(), "设置").performClick();
        Activity setup = launch(nextStarted(main));
        click(setup, "隐私与安全");
        Activity privacy = launch(nextStarted(setup));
        click(privacy, "黑名单");
        return launch(nextStarted(privacy));
    }

    @Test
    public void blacklistAddAndRemove() {
        String me = newMobile();
        String peer = newMobile();
        signUp(peer);
        MainActivity main = start(me);
        befriend(id(me), id(peer));

        Activity blacklist = openBlacklist(main);

        blacklist.findViewById(R.id.img_title_right).performClick();
        Intent pick = nextStarted(blacklist);
        Activity select = launch(pick);
        click(select, "确定");
        toast("请选择不显示成员");
        row(select, nick(peer)).findViewById(R.id.selectable_contact_item).performClick();
        click(select, "确定");
        waitFor(select::isFinishing);
        assertEquals(id(peer), ImStore.get().getBlackList(id(me)).get(0).getUserID());
        assertFalse(ImStore.get().friendIDs(id(me)).contains(id(peer)));

        shadowOf(blacklist).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        row(blacklist, nick(peer)).findViewById(R.id.btn_del_black).performClick();
        toast(string(R.string.wait_agree_friend));
        assertTrue(ImStore.get().getBlackList(id(me)).isEmpty());
        assertEquals("AddSource_Type_black", requestTo(id(peer), id(me)).getAddSource());
        waitFor(() -> text(blacklist, nick(peer)) == null);
    }

    /** A block that fails is tried again with the new picks only; an unblock whose friend request is refused ends its loading. */
    @Test
    public void blacklistRetryAndRefusedRequest() {
        String me = newMobile();
        String peer = newMobile();
        String other = newMobile();
        signUp(peer);
        signUp(other);
        MainActivity main = start(me);
        befriend(id(me), id(peer));
        befriend(id(me), id(other));
        Activity blacklist = openBlacklist(main);
        blacklist.findViewById(R.id.img_title_right).performClick();
        Intent pick = nextStarted(blacklist);
        Activity select = launch(pick);

        row(select, nick(peer)).findViewById(R.id.selectable_contact_item).performClick();
        ImStore.get().login(new ImSession(), id(me));
        click(select, "确定");
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("not logged in"));
        V2TIMManager.getInstance().login(id(me), server.store().userByMobile(me).userSig, null);
        row(select, nick(peer)).findViewById(R.id.selectable_contact_item).performClick();
        row(select, nick(other)).findViewById(R.id.selectable_contact_item).performClick();
        click(select, "确定");
        waitFor(select::isFinishing);
        assertEquals(Collections.singletonList(id(other)), ImStore.get().getBlackList(id(me)).stream().map(V2TIMFriendInfo::getUserID).collect(Collectors.toList()));

        ImStore.get().addToBlackList(id(other), Collections.singletonList(id(me)));
        shadowOf(blacklist).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        row(blacklist, nick(other)).findViewById(R.id.btn_del_black).performClick();
        toast(string(R.string.set_in_blacklist));
        assertFalse(((Dialog) ReflectionHelpers.getField(blacklist, "loading")).isShowing());
    }

}
