/*
 * Robolectric tests that drive the app's conversation tab and chat screen against an in-process
 * backend, checking both what the screen shows and what the stores hold. peer() signs up extra
 * accounts on server, and ImStore stands in for those accounts' devices through say, group and
 * befriend. The view helpers find rows by their exact visible text, so what the assertions see is
 * what a user would see. Each test seeds messages before it idles the tab or opens a chat, then
 * clicks views and checks history or chatOf, which list newest first, so get(0) is the latest
 * message. peerToken is static and is overwritten by every peer() call, so it belongs to the last
 * account made.
 */
package com.obtarel.qhimserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.login.RoomManager;
import com.obtarel.qhimserver.chat.ChatActivity;
import com.obtarel.qhimserver.home.activity.MainActivity;
import com.obtarel.qhimserver.home.fragment.MainScialFragment;
import com.obtarel.qhimserver.my.activity.ForwardMessageInfoActivity;
import com.obtarel.qhimserver.social.activity.ScialSearchDataActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.model.CallModel;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.qcloud.tim.uikit.bean.MyWheatBean;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import backend.im.ImStore;

/** Conversations and the chat screen. */
public class ChatJobsTest extends ProgramTest {

    /** The token of the account peer() made last. */
    private static String peerToken;

    /** A second account; its IM user id. */
    private static String peer() {
        // Signs a new account up and keeps its token in peerToken, so backend calls can act as
        // that account. It then looks the id up in the server store by the same mobile; the "" +
        // turns that id into the string form the IM calls take.
        String mobile = newMobile();
        peerToken = signUp(mobile);
        return "" + server.store().userByMobile(mobile).id;
    }

    private static String me() {
        // Reads the account the IM SDK is logged in as, so it only names the test's own user after
        // startSignedIn; every test calls it after that step.
        return V2TIMManager.getInstance().getLoginUser();
    }

    private static String nickname(String user) {
        // The nickname from the server store is what the conversation rows and the forward
        // screen's contact rows show, so the tests look rows up by it.
        return server.store().user(user).nickname;
    }

    private static void befriend(String a, String b) {
        // a applies to b, then b accepts with agree-and-add; the acceptance names a's application,
        // so the two calls must run in this order for both sides to end up friends.
        ImStore.get().addFriend(a, new V2TIMFriendAddApplication(b));
        ImStore.get().acceptFriendApplication(b, a, V2TIMFriendApplication.V2TIM_FRIEND_ACCEPT_AGREE_AND_ADD);
    }

    /** A group of owner with the members; its id. */
    private static String group(String owner, String name, String... members) {
        // The owner is passed apart from members and is not added to the member list; the returned
        // id is the group peer that say and chatOf take.
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupName(name);
        List<V2TIMCreateGroupMemberInfo> list = new ArrayList<>();
        for (String member : members) {
            V2TIMCreateGroupMemberInfo m = new V2TIMCreateGroupMemberInfo();
            m.setUserID(member);
            list.add(m);
        }
        return ImStore.get().createGroup(owner, info, list);
    }

    /** from sends text to user (one-to-one) or into group, as another device would. */
    private static void say(String from, String user, String group, String text) {
        // Exactly one of user and group is set by the callers: user for a one-to-one message with
        // group null, group for a group message with user null. The message goes through ImStore,
        // not through the app's screens.
        ImStore.get().sendMessage(from, V2TIMManager.getMessageManager().createTextMessage(text), user, group);
    }

    /** The chat of who with peer (a user or a group), newest first. */
    private static List<V2TIMMessage> chatOf(String who, int type, String peer) {
        // Asks for at most 20 messages and passes no anchor message; the tests read only the
        // newest few, so 20 is enough.
        return ImStore.get().getHistoryMessageList(who, type, peer, 20, null);
    }

    /** What peer's side of the chat with me holds, newest first. */
    private static List<V2TIMMessage> history(String peer) {
        // For example, history(peer).get(0) is the latest message the chat screen sent to peer,
        // which is how the send tests check what left the app.
        return chatOf(peer, V2TIMConversation.V2TIM_C2C, me());
    }

    private static JsonObject custom(V2TIMMessage m) {
        // Turns the custom element's bytes into a String with the platform default charset and
        // parses them as a JSON object; the tests read its businessID and content fields.
        return JsonParser.parseString(new String(m.getCustomElem().getData())).getAsJsonObject();
    }

    private static File png(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a real 4x4 PNG so the picker, image message and forward paths get a file they
            // can decode. PNG is lossless, so the quality argument of 100 has no effect.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** view and the views under it, the visible ones. */
    private static List<View> all(View view) {
        List<View> views = new ArrayList<>();
        // A view that is not VISIBLE drops its whole subtree, so hidden text never matches. The
        // walk is depth-first with parents before children, so find returns the first match in
        // that order.
        if (view.getVisibility() == View.VISIBLE) {
            views.add(view);
            // The instanceof test sits in the loop condition, so a plain View ends the loop at
            // once and the cast only runs on a ViewGroup.
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                views.addAll(all(((ViewGroup) view).getChildAt(i)));
            }
        }
        return views;
    }

    private static List<String> texts(View view) {
        // Takes every visible TextView, subclasses such as EditText and Button included. Callers
        // use contains, so a match needs a TextView's whole text to be equal, not just part of it.
        return all(view).stream().filter(v -> v instanceof TextView)
                .map(v -> ((TextView) v).getText().toString()).collect(Collectors.toList());
    }

    private static <T extends View> T find(View view, Class<T> cls) {
        // Gives null when nothing matches, so a caller that uses the result straight away fails
        // with a NullPointerException.
        return all(view).stream().filter(cls::isInstance).map(cls::cast).findFirst().orElse(null);
    }

    /** The row of list showing text, or null. */
    private static View rowWith(RecyclerView list, String text) {
        // Scans only the child views the RecyclerView has laid out, not every adapter item; a row
        // scrolled off screen is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The list of the conversation tab, set up 1300 ms after the tab starts. */
    private static RecyclerView conversations(MainActivity main) {
        // Advances the main looper clock by 1300 ms so the tab's delayed set-up runs. Each call
        // moves the clock forward again.
        ShadowLooper.idleMainLooper(1300, TimeUnit.MILLISECONDS);
        // Picks the tab by its fragment type; get() throws when the main screen holds no such
        // fragment.
        MainScialFragment tab = (MainScialFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainScialFragment).findFirst().get();
        // The conversation list id names a container, so the first RecyclerView under it is the
        // list itself.
        return find(tab.getView().findViewById(R.id.m_conversation_list), RecyclerView.class);
    }

    /** Opens the chat with peer from the conversation tab, after peer said hi. */
    private static ChatActivity openChat(MainActivity main, String peer) {
        // The greeting creates the conversation row titled with peer's nickname, so "hi" is the
        // only message in the opened chat until the test sends more.
        say(peer, me(), null, "hi");
        return openChatTitled(main, nickname(peer));
    }

    /** Opens the conversation titled title from the conversation tab. */
    private static ChatActivity openChatTitled(MainActivity main, String title) {
        RecyclerView rows = conversations(main);
        // The row shows up after an asynchronous refresh, so the test polls for it before
        // clicking.
        waitFor(() -> rowWith(rows, title) != null);
        rowWith(rows, title).performClick();
        // The click only records a started intent; launch builds the chat screen from it.
        ChatActivity chat = launch(nextStarted(main));
        // Waits until the message list holds more than one child view before the chat is handed
        // back.
        waitFor(() -> messages(chat).getChildCount() > 1);
        return chat;
    }

    private static MessageLayout messages(ChatActivity chat) {
        return chat.findViewById(R.id.kit_chat_message_layout);
    }

    /** Long-presses the message showing text (null: the last one) and picks action from its menu. */
    private static void messageMenu(ChatActivity chat, String text, String action) {
        MessageLayout list = messages(chat);
        // With null it takes the bottom child, the newest message laid out on screen.
        View row = text == null ? list.getChildAt(list.getChildCount() - 1) : rowWith(list, text);
        // The long press goes to the content frame inside the row, not the row itself; the menu
        // then appears as the newest popup window the shadow application recorded.
        row.findViewById(R.id.kit_message_content_frame).performLongClick();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getCount(); i++) {
            // Menu entries are matched by their exact action name; position and id are both passed
            // as i, and no view is passed.
            if (((PopMenuAction) menu.getAdapter().getItem(i)).getActionName().equals(action)) {
                menu.performItemClick(null, i, i);
                return;
            }
        }
        // Reached only when no entry carries the name, so a renamed or hidden action fails the
        // test here.
        throw new AssertionError("no " + action);
    }

    /** In multi-select, ticks the message showing text. */
    private static void tick(ChatActivity chat, String text) {
        // The select view is the tick box shown next to each message in multi-select; outside that
        // mode clicking it does nothing useful.
        rowWith(messages(chat), text).findViewById(R.id.kit_message_select).performClick();
    }

    /** The dialog fragment's alert dialog once it shows. */
    private static AlertDialog alert() {
        // Earlier dialogs are ignored: only the newest one counts, and it must be an AlertDialog
        // that is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Picks friend in the forward screen's contact list and confirms. */
    private static void pickContact(ForwardMessageInfoActivity forward, String friend) {
        // Contact rows load asynchronously, so the friend's row is polled for by nickname before
        // it is clicked.
        RecyclerView contacts = find(forward.findViewById(R.id.contact_list_view), RecyclerView.class);
        waitFor(() -> rowWith(contacts, nickname(friend)) != null);
        rowWith(contacts, nickname(friend)).findViewById(R.id.selectable_contact_item).performClick();
        AlertDialog dialog = alert();
        // The confirm text must name the chosen friend, for example "确定转发消息给：" followed by the
        // nickname.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("确定转发消息给：" + nickname(friend)));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** The titles in my favourites on the backend, newest first. */
    private static List<String> favourites() {
        List<String> titles = new ArrayList<>();
        // Posts with the signed-in token and type "0", then reads data.list and keeps each title
        // in the order the backend returns them.
        for (JsonElement e : post("/api/index/collectionList", AppConfig.getInstance().getToken(), "type", "0")
                .getAsJsonObject("data").getAsJsonArray("list")) {
            titles.add(e.getAsJsonObject().get("title").getAsString());
        }
        return titles;
    }

    @Test
    public void conversationListShowsUnreadAndOpensChat() {
        // The peer must be made before startSignedIn, since peer() signs up through the backend
        // while the app is signed in as the new mobile.
        String peer = peer();
        MainActivity main = startSignedIn(newMobile());
        say(peer, me(), null, "hello there");
        RecyclerView rows = conversations(main);
        // Waits for exactly one row that shows both the message and an unread count of "1".
        waitFor(() -> rows.getChildCount() == 1 && texts(rows.getChildAt(0)).containsAll(Arrays.asList("hello there", "1")));

        rows.getChildAt(0).performClick();
        Intent intent = nextStarted(main);
        // The chat intent carries a ChatInfo whose id must be the sender's IM id.
        assertEquals(peer, ((ChatInfo) intent.getSerializableExtra("chatInfo")).getId());
        ChatActivity chat = launch(intent);
        waitFor(() -> texts(chat.getWindow().getDecorView()).contains("hello there"));
        // Once the chat is open the unread "1" must leave the row, so opening the chat marks the
        // conversation read.
        waitFor(() -> !texts(rows.getChildAt(0)).contains("1"));
    }

    @Test
    public void openingAnotherGroupOnTheMicLeavesTheMicFirst() {
        String owner = peer();
        MainActivity main = startSignedIn(newMobile());
        // The owner's group with me as a member; the "rehearsal" message below gives the tab a row
        // titled "band".
        String group = group(owner, "band", me());
        say(owner, null, group, "rehearsal");
        // A callback that ignores both results, used only to open room 42.
        RoomManager.ActionCallback ignore = new RoomManager.ActionCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        };
        RoomManager.getInstance().createRoom(42, "voiceRoom", ignore);
        // Records in AppConfig, as JSON, a bean tied to room 42 and to a different group id, with
        // the state value 6 that the test needs; the tab reads this stored value when a group row
        // is clicked.
        MyWheatBean wheat = new MyWheatBean();
        wheat.setMyWheatState(6);
        wheat.setChatInfo(new ChatInfo());
        wheat.getChatInfo().setId("@TGS#other");
        wheat.setRoomId(42);
        AppConfig.getInstance().setMyGroupWheatInfo(JSON.toJSONString(wheat));
        RecyclerView rows = conversations(main);
        waitFor(() -> rowWith(rows, "band") != null);

        rowWith(rows, "band").performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Clicking the other group must first ask for confirmation instead of opening the chat
        // straight away.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("当前处于上麦状态，确认下麦？"));
        dialog.findViewById(R.id.kit_dialog_confirm).performClick();
        // After the confirmation the group chat opens, and the stored bean is cleared to an empty
        // string.
        assertEquals(group, ((ChatInfo) nextStarted(main).getSerializableExtra("chatInfo")).getId());
        assertEquals("", AppConfig.getInstance().getMyGroupWheatInfo());
        // A second destroy of room 42 must not succeed; onSuccess throws, so a room left open
        // fails the test.
        RoomManager.getInstance().destroyRoom(42, "voiceRoom", new RoomManager.ActionCallback() {
            @Override
            public void onSuccess() {
                throw new AssertionError("room still open");
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    @Test
    public void longPressDeletesConversation() {
        String peer = peer();
        MainActivity main = startSignedIn(newMobile());
        say(peer, me(), null, "to be deleted");
        RecyclerView rows = conversations(main);
        waitFor(() -> rows.getChildCount() == 1);

        // A long press on the row opens a confirm dialog whose text names the conversation by the
        // peer's nickname.
        rows.getChildAt(0).performLongClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("确认删除会话" + nickname(peer)));
        dialog.findViewById(R.id.kit_dialog_confirm).performClick();

        // Both the list adapter and ImStore's first page of ten conversations must be empty, so
        // the deletion reaches the store and not only the screen.
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        assertTrue(ImStore.get().getConversationList(me(), 0, 10).getConversationList().isEmpty());
    }

    @Test
    public void deletedFriendLeavesConversationList() {
        String peer = peer();
        MainActivity main = startSignedIn(newMobile());
        befriend(peer, me());
        say(peer, me(), null, "bye");
        RecyclerView rows = conversations(main);
        waitFor(() -> rows.getChildCount() == 1);

        // The friend is removed on both sides through ImStore, with no app action, and the tab
        // must drop the conversation on its own.
        ImStore.get().deleteFromFriendList(me(), Collections.singletonList(peer), V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH);
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
    }

    @Test
    public void searchFindsGroupsFriendsAndChatHistory() {
        String friend = peer();
        MainActivity main = startSignedIn(newMobile());
        befriend(friend, me());
        say(friend, me(), null, "trip tomorrow?");
        group(friend, "trip planners", me());

        // The search bar is found as the first clickable visible view whose texts include "搜索",
        // starting from the window root.
        View bar = all(conversations(main).getRootView()).stream()
                .filter(v -> v.hasOnClickListeners() && texts(v).contains("搜索")).findFirst().get();
        bar.performClick();
        ScialSearchDataActivity search = launch(nextStarted(main));
        EditText box = search.findViewById(R.id.home_search);
        box.setText("trip");
        // Sends the search action as the keyboard's search key would, which starts the query.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.refresh_recycler);
        // Exactly two results are expected, the group row first and then the chat history row.
        // Both the adapter count and the laid-out children are polled, because the rows are
        // checked right after.
        waitFor(() -> results.getAdapter().getItemCount() == 2 && results.getChildCount() == 2);
        assertTrue(texts(results.getChildAt(0)).containsAll(Arrays.asList("群组", "trip planners")));
        // The history row names the friend and counts one matching message, "trip tomorrow?".
        assertTrue(texts(results.getChildAt(1)).containsAll(Arrays.asList("聊天记录", nickname(friend), "包含 trip 有1条相关记录")));

        results.getChildAt(1).performClick();
        ChatInfo info = (ChatInfo) nextStarted(search).getSerializableExtra("chatInfo");
        assertEquals(friend, info.getId());
        // Opening a history row starts a one-to-one chat with the friend, not a group chat.
        assertEquals(V2TIMConversation.V2TIM_C2C, info.getType());

        box.setText("");
        // An empty query brings the start view back and hides the results list.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_init_view).getVisibility());
        assertEquals(View.GONE, results.getVisibility());
    }

    @Test
    public void chatSendsTextEmojiVoicePhotoVideoAndFileAndShowsReplies() throws Exception {
        String peer = peer();
        ChatActivity chat = openChat(startSignedIn(newMobile()), peer);

        EditText input = chat.findViewById(R.id.kit_chat_message_input);
        input.setText("hello ");
        // Moves the cursor to the end, so the emoji chosen below is inserted after "hello ".
        input.setSelection(input.length());
        chat.findViewById(R.id.kit_face_btn).performClick();
        // Picks the first entry of the emoji grid; the peer then receives "hello [微笑]" as a single
        // text message.
        find(chat.findViewById(R.id.kit_more_groups), GridView.class).performItemClick(null, 0, 0);
        chat.findViewById(R.id.kit_send_btn).performClick();
        waitFor(() -> "hello [微笑]".equals(history(peer).get(0).getTextElem().getText()));

        chat.findViewById(R.id.kit_voice_btn).performClick();
        View talk = chat.findViewById(R.id.kit_voice_input);
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Holds the talk button down for 3 s of looper time, which the recorded sound reports as a
        // duration of 3.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        waitFor(() -> history(peer).get(0).getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND);
        assertEquals(3, history(peer).get(0).getSoundElem().getDuration());

        File photo = png(new File(chat.getCacheDir(), "photo.png"));
        clickMore(chat, "相册");
        Intent pick = nextStarted(chat);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Returns the picked file to the chat as a file URI, the same path the gallery result
        // would take.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> history(peer).get(0).getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE);

        // the camera app records a clip of 5 s
        File video = new File(chat.getCacheDir(), "clip.mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        // Registers a frame and a 5000 ms duration for the clip's path with the shadow retriever,
        // so the app can read a thumbnail and length from the file.
        DataSource source = DataSource.toDataSource(video.getPath());
        ShadowMediaMetadataRetriever.addFrame(source, 0, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        clickMore(chat, "录像");
        // The video entry first opens an in-app camera screen, and that screen starts the system
        // capture intent.
        Activity camera = launch(nextStarted(chat));
        Intent record = nextStarted(camera);
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, record.getAction());
        shadowOf(camera).receiveResult(record, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        waitFor(() -> history(peer).get(0).getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO);
        // The 5000 ms of metadata arrive as a duration of 5 on the video element.
        assertEquals(5, history(peer).get(0).getVideoElem().getDuration());

        File doc = new File(chat.getCacheDir(), "notes.pdf");
        // Writes a small file; the name is what the file message must keep.
        Files.write(doc.toPath(), new byte[]{37, 80, 68, 70});
        clickMore(chat, "文件");
        shadowOf(chat).receiveResult(nextStarted(chat), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(doc)));
        waitFor(() -> history(peer).get(0).getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_FILE);
        assertEquals("notes.pdf", history(peer).get(0).getFileElem().getFileName());

        say(peer, me(), null, "got them all");
        View screen = chat.getWindow().getDecorView();
        // The chat must show both the peer's reply and the file message's summary text.
        waitFor(() -> texts(screen).containsAll(Arrays.asList("got them all", "[文件] notes.pdf")));
    }

    @Test
    public void callButtonsInviteThePeer() {
        String peer = peer();
        ChatActivity chat = openChat(startSignedIn(newMobile()), peer);

        clickMore(chat, "视频通话");
        waitFor(() -> "已呼叫，等待对方接听".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the latest message to the peer back as call data: action 1, a video call, and an
        // invite list holding only the peer.
        CallModel call = CallModel.convert2VideoCallData(history(peer).get(0));
        assertEquals(1, call.action);
        assertEquals(TRTCAVCallImpl.TYPE_VIDEO_CALL, call.callType);
        assertEquals(Collections.singletonList(peer), call.invitedList);

        clickMore(chat, "语音通话");
        // The voice entry sends a second invite whose call type is audio.
        waitFor(() -> CallModel.convert2VideoCallData(history(peer).get(0)).callType == TRTCAVCallImpl.TYPE_AUDIO_CALL);
    }

    @Test
    public void longPressMenuCopiesDeletesAndRevokes() {
        String peer = peer();
        ChatActivity chat = openChat(startSignedIn(newMobile()), peer);

        messageMenu(chat, "hi", "复制");
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy action puts the message text into the first item of the clipboard's primary
        // clip.
        assertEquals("hi", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        messageMenu(chat, "hi", "删除");
        waitFor(() -> rowWith(messages(chat), "hi") == null);
        // Delete is local: my side of the chat becomes empty while the peer's side still holds
        // "hi".
        assertTrue(chatOf(me(), V2TIMConversation.V2TIM_C2C, peer).isEmpty());
        assertEquals(1, history(peer).size());

        ((EditText) chat.findViewById(R.id.kit_chat_message_input)).setText("oops");
        chat.findViewById(R.id.kit_send_btn).performClick();
        // Waits until the peer holds both "hi" and "oops", so the revoke below acts on a message
        // that has been sent.
        waitFor(() -> rowWith(messages(chat), "oops") != null && history(peer).size() == 2);
        messageMenu(chat, "oops", "撤回");
        waitFor(() -> rowWith(messages(chat), "你撤回了一条消息") != null);
        // The screen shows the revoke notice and the peer's copy of "oops" ends up with the
        // local-revoked status.
        assertEquals(V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED, history(peer).get(0).getStatus());
    }

    @Test
    public void shakeSendsShockMessageToFriend() {
        String peer = peer();
        ChatActivity chat = openChat(startSignedIn(newMobile()), peer);

        clickMore(chat, "震一震");
        AlertDialog dialog = alert();
        // In a one-to-one chat the dialog asks about the user and offers a text field for the
        // message.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("您要震用户昵称上线吗？"));
        find(dialog.getWindow().getDecorView(), EditText.class).setText("wake up");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        waitFor(() -> history(peer).get(0).getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM);
        // The shake goes out as a custom message with businessID "app:shockMessage" and the typed
        // text as its content.
        assertEquals("app:shockMessage", custom(history(peer).get(0)).get("businessID").getAsString());
        assertEquals("wake up", custom(history(peer).get(0)).get("content").getAsString());
    }

    @Test
    public void groupShakeWithoutTextSaysOnline() {
        String owner = peer();
        MainActivity main = startSignedIn(newMobile());
        String group = group(owner, "climbers", me());
        say(owner, null, group, "welcome");
        ChatActivity chat = openChatTitled(main, "climbers");

        clickMore(chat, "震一震");
        AlertDialog dialog = alert();
        // In a group the dialog asks about everyone in the group.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("您要震群内所有人吗？"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        waitFor(() -> chatOf(owner, V2TIMConversation.V2TIM_GROUP, group).get(0).getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM);
        // With nothing typed, the content falls back to "上线了".
        assertEquals("上线了", custom(chatOf(owner, V2TIMConversation.V2TIM_GROUP, group).get(0)).get("content").getAsString());
    }

    @Test
    public void multiSelectFavouritesDeletesAndForwards() {
        String peer = peer();
        String friend = peer();
        MainActivity main = startSignedIn(newMobile());
        befriend(friend, me());
        for (String text : new String[]{"one", "two", "three"}) {
            say(peer, me(), null, text);
        }
        ChatActivity chat = openChatTitled(main, nickname(peer));
        waitFor(() -> rowWith(messages(chat), "three") != null);

        // Entering multi-select through the menu replaces the title bar's right action with "取消".
        messageMenu(chat, "one", "多选");
        TitleBarLayout title = chat.findViewById(R.id.kit_chat_title_bar);
        assertEquals("取消", title.getRightTitle().getText().toString());
        tick(chat, "one");
        tick(chat, "two");
        chat.findViewById(R.id.kit_chat_tv_favorites).performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The backend lists "two" before "one"; both ticks are still in place for the delete that
        // follows.
        assertEquals(Arrays.asList("two", "one"), favourites());

        chat.findViewById(R.id.kit_chat_tv_delete).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(rowWith(messages(chat), "one"));
        assertNull(rowWith(messages(chat), "two"));
        // Deleting the ticked messages leaves only "three" on my side.
        assertEquals(1, chatOf(me(), V2TIMConversation.V2TIM_C2C, peer).size());

        messageMenu(chat, "three", "多选");
        tick(chat, "three");
        chat.findViewById(R.id.kit_chat_tv_forward).performClick();
        // Forwarding a ticked message opens the forward screen, where pickContact chooses the
        // friend and confirms.
        pickContact(launch(nextStarted(chat)), friend);
        waitFor(() -> "数据转发成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("three", history(friend).get(0).getTextElem().getText());
    }

    @Test
    public void multiSelectForwardGoesOnPastAMessageThatCannotBeSent() throws Exception {
        String peer = peer();
        String friend = peer();
        MainActivity main = startSignedIn(newMobile());
        befriend(friend, me());
        // a clip whose frames can't be read: no video message can be made from it
        File clip = new File(main.getCacheDir(), "broken.mp4");
        Files.write(clip.toPath(), new byte[]{1, 2, 3});
        // The peer sends a video message that points at the broken clip, followed by a text
        // message.
        ImStore.get().sendMessage(peer, V2TIMManager.getMessageManager().createVideoMessage(clip.getPath(), "mp4", 5, clip.getPath()), me(), null);
        say(peer, me(), null, "after");
        ChatActivity chat = openChatTitled(main, nickname(peer));
        waitFor(() -> rowWith(messages(chat), "after") != null);

        messageMenu(chat, "after", "多选");
        MessageLayout list = messages(chat);
        // the clip's row is the one above "after"
        list.getChildAt(list.getChildCount() - 2).findViewById(R.id.kit_message_select).performClick();
        // Both the clip and "after" are ticked, so the forward has to handle the clip's failure.
        tick(chat, "after");
        chat.findViewById(R.id.kit_chat_tv_forward).performClick();
        pickContact(launch(nextStarted(chat)), friend);
        waitFor(() -> "数据转发成功".equals(ShadowToast.getTextOfLatestToast()));
        // The forward still reports success, and the friend's newest message is "after".
        assertEquals("after", history(friend).get(0).getTextElem().getText());
    }

    @Test
    public void multiSelectWithNothingTickedAsksForSelection() {
        ChatActivity chat = openChat(startSignedIn(newMobile()), peer());

        messageMenu(chat, "hi", "多选");
        chat.findViewById(R.id.kit_chat_tv_delete).performClick();
        // With nothing ticked, each action shows its own toast at once, which is why no polling is
        // needed.
        assertEquals("请选择要删除的记录", ShadowToast.getTextOfLatestToast());
        chat.findViewById(R.id.kit_chat_tv_favorites).performClick();
        assertEquals("请选择要收藏的记录", ShadowToast.getTextOfLatestToast());
        chat.findViewById(R.id.kit_chat_tv_forward).performClick();
        assertEquals("请选择要转发的记录", ShadowToast.getTextOfLatestToast());

        ((TitleBarLayout) chat.findViewById(R.id.kit_chat_title_bar)).getRightTitle().performClick();
        // The right title action leaves multi-select, hiding the action bar and showing the input
        // again.
        assertEquals(View.GONE, chat.findViewById(R.id.kit_chat_more_operating).getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.kit_chat_input_layout).getVisibility());
    }

    @Test
    public void favouriteOneMessage() {
        ChatActivity chat = openChat(startSignedIn(newMobile()), peer());

        messageMenu(chat, "hi", "收藏");
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // A single-message favourite leaves exactly one title on the backend.
        assertEquals(Collections.singletonList("hi"), favourites());
    }

    @Test
    public void forwardImageToFriend() throws Exception {
        String peer = peer();
        String friend = peer();
        MainActivity main = startSignedIn(newMobile());
        befriend(friend, me());
        File photo = png(new File(main.getCacheDir(), "sunset.png"));
        ImStore.get().sendMessage(peer, V2TIMManager.getMessageManager().createImageMessage(photo.getPath()), me(), null);
        ChatActivity chat = openChatTitled(main, nickname(peer));

        // The image is the only message, so the last row is the one that is forwarded.
        messageMenu(chat, null, "转发");
        ForwardMessageInfoActivity forward = launch(nextStarted(chat));
        pickContact(forward, friend);
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        V2TIMMessage sent = history(friend).get(0);
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, sent.getElemType());
        // The forwarded image points at a file the same size as the original.
        assertEquals(photo.length(), new File(sent.getImageElem().getPath()).length());
        // After a successful forward the forward screen finishes.
        assertTrue(forward.isFinishing());
    }

    @Test
    public void groupChatPinsOwnerMessageAndReportsScreenshots() {
        String owner = peer();
        MainActivity main = startSignedIn(newMobile());
        String group = group(owner, "news", me());
        // Runs as the owner through peerToken, which is still the owner's token because peer() ran
        // only once in this test. It sets is_chat_top and is_intercept_broadcast to "1" for the
        // group.
        post("/api/group/saveGroupSystem", peerToken, "group_id", group, "is_chat_top", "1", "is_intercept_broadcast", "1");
        say(owner, null, group, "read the rules");
        ChatActivity chat = openChatTitled(main, "news");
        // the chat covers the main screen, which the system then stops
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(main);

        TextView pinned = chat.findViewById(R.id.kit_chat_group_lord);
        waitFor(() -> pinned.getVisibility() == View.VISIBLE);
        // Lets 2 s pass to check that the pinned text stays on the owner's message and is not
        // replaced.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("read the rules", pinned.getText().toString());
        say(owner, null, group, "meeting at 8");
        // A newer message from the owner replaces the pinned text.
        waitFor(() -> pinned.getText().toString().equals("meeting at 8"));

        // the phone saves a screenshot into the media store
        ContentValues shot = new ContentValues();
        // Inserts a media store row named and placed as a screenshot would be, then sends a change
        // notice for the images URI so observers of that URI are told.
        shot.put(MediaStore.Images.Media.DISPLAY_NAME, "Screenshot_1.png");
        shot.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Screenshots/");
        shot.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        chat.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shot);
        chat.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        waitFor(() -> chatOf(owner, V2TIMConversation.V2TIM_GROUP, group).get(0).getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM);
        // The owner's newest group message is a custom message with businessID "app:capture", sent
        // by the open chat in reaction to the screenshot.
        assertEquals("app:capture", custom(chatOf(owner, V2TIMConversation.V2TIM_GROUP, group).get(0)).get("businessID").getAsString());
    }
}
