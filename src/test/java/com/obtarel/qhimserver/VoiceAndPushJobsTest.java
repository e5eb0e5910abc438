/*
 * Exercises the group voice room, group live, vendor push registration and background
 * notifications. It drives the real chat and home screens and checks state in ImStore, the
 * TRTCVoiceRoom instances and the backend store. Helpers create a group directly in ImStore, open
 * its ChatActivity the way a chat list does, tap rows in the bottom sheet, read the mic bar,
 * collect tip messages and find the voice room named after a group. IM ids are backend user ids as
 * strings, and the group id doubles as the voice room's roomName, which is how roomOf ties a room
 * to its group.
 */
package com.obtarel.qhimserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonParser;
import com.heytap.msp.push.HeytapPushManager;
import com.obtarel.base_library.util.SPUtil;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.login.RoomManager;
import com.obtarel.qhimserver.chat.ChatActivity;
import com.obtarel.qhimserver.chat.ChatFragment;
import com.obtarel.qhimserver.home.activity.MainActivity;
import com.obtarel.qhimserver.home.fragment.MainScialFragment;
import com.obtarel.qhimserver.scenes.LiveRoomAnchorActivity;
import com.obtarel.qhimserver.thirdpush.GoogleFCMMsgService;
import com.obtarel.qhimserver.thirdpush.ThirdPushTokenMgr;
import com.obtarel.qhimserver.welcome.activity.WelcomeActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDelegate;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.im.ImSession;
import backend.im.ImStore;

/** The group voice room, group live, vendor push and message notifications. */
public class VoiceAndPushJobsTest extends ProgramTest {

    /**
     * Looks up the backend user by mobile and turns its numeric id into the string form IM uses;
     * the user must already be signed up.
     */
    private static String id(String mobile) {
        return "" + server.store().userByMobile(mobile).id;
    }

    /** A group created in the IM stand-in by owner (an IM id) with these members. */
    private static String group(String owner, String name, String... members) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        // The owner is passed to createGroup on its own, so the member list holds only the other
        // users.
        info.setGroupType("Public");
        info.setGroupName(name);
        List<V2TIMCreateGroupMemberInfo> list = new ArrayList<>();
        for (String m : members) {
            V2TIMCreateGroupMemberInfo member = new V2TIMCreateGroupMemberInfo();
            member.setUserID(m);
            list.add(member);
        }
        // The returned group id is what the tests use as the ChatInfo id, the voice room name and
        // the group_id of the settings call.
        return ImStore.get().createGroup(owner, info, list);
    }

    /** Opens the group's chat as the screens listing chats do. */
    private static ChatActivity openGroupChat(String groupId, String name) {
        ChatInfo info = new ChatInfo();
        info.setType(V2TIMConversation.V2TIM_GROUP);
        info.setId(groupId);
        info.setChatName(name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        // The conversation goes in as the serializable "chatInfo" extra, the same key the
        // notification test reads back from the chat fragment's arguments.
        intent.putExtra("chatInfo", info);
        ChatActivity chat = launch(intent);
        waitFor(() -> true);
        return chat;
    }

    /** Taps the row with this text in the bottom sheet the chat shows now. */
    private static void pick(ChatActivity chat, String text) {
        // A one-slot array lets the polling lambda hand the found view back out.
        View[] row = new View[1];
        waitFor(() -> {
            for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
                // Only dialog fragments whose dialog is showing are searched; if several match,
                // the last one in fragment order wins.
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                    row[0] = viewWithText(((DialogFragment) f).getDialog().getWindow().getDecorView(), text);
                }
            }
            return row[0] != null;
        });
        // Climbs from the matched view to the nearest ancestor with a click listener, since the
        // text itself may not be the tappable part.
        View v = row[0];
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        waitFor(() -> true);
    }

    /** The mic bar of the chat: its text, or null while hidden. */
    private static String micBar(ChatActivity chat) {
        TextView bar = chat.findViewById(R.id.kit_chat_wheat);
        // Any state other than VISIBLE, INVISIBLE as well as GONE, reads as hidden and gives null.
        return bar.getVisibility() == View.VISIBLE ? bar.getText().toString() : null;
    }

    /** The contents of the mic tips in the group, newest first, as member sees them. */
    private static List<String> tips(String member, String groupId) {
        List<String> tips = new ArrayList<>();
        // Reads up to 50 of the member's group messages, keeps only custom messages whose data
        // contains "group_setting_tip", and takes the JSON "content" field of each.
        for (V2TIMMessage m : ImStore.get().getHistoryMessageList(member, V2TIMConversation.V2TIM_GROUP, groupId, 50, null)) {
            if (m.getCustomElem() != null && new String(m.getCustomElem().getData()).contains("group_setting_tip")) {
                tips.add(JsonParser.parseString(new String(m.getCustomElem().getData())).getAsJsonObject().get("content").getAsString());
            }
        }
        return tips;
    }

    /** The voice room open for the group, as the voice room stand-in lists it. */
    private static TRTCVoiceRoomDef.RoomInfo roomOf(String groupId) {
        TRTCVoiceRoomDef.RoomInfo[] found = new TRTCVoiceRoomDef.RoomInfo[1];
        // The array is read right after the call, so this relies on the callback having run before
        // getRoomInfoList returns; otherwise the result is null.
        TRTCVoiceRoom.sharedInstance(null).getRoomInfoList(TRTCVoiceRoom.getRoomIds(), (code, msg, list) -> {
            for (TRTCVoiceRoomDef.RoomInfo room : list) {
                // A room counts as the group's when its roomName equals the group id; if several
                // match, the last one wins.
                if (groupId.equals(room.roomName)) found[0] = room;
            }
        });
        return found[0];
    }

    @Test
    public void takeMicSwitchSpeakerAndLeave() {
        String mobile = newMobile(), other = newMobile();
        String otherToken = signUp(other);
        MainActivity main = startSignedIn(mobile);
        // a plain member, in a group whose mic switch lets members on
        String groupId = group(id(other), "语音群", id(mobile));
        // The group setting is posted with the owner's token, since the signed-in user is only a
        // member.
        post("/api/group/saveGroupSystem", otherToken, "group_id", groupId, "is_top", "1");
        ChatActivity chat = openGroupChat(groupId, "语音群");
        // The chat's shared voice room instance, whose speakerOn and microphoneOn flags the steps
        // below read.
        TRTCVoiceRoom voice = TRTCVoiceRoom.sharedInstance(chat);

        clickMore(chat, "上麦");
        waitFor(() -> micBar(chat) != null);
        assertEquals("上麦中，点击操作", micBar(chat));
        assertTrue(voice.speakerOn && voice.microphoneOn);
        // No room was open for the group, so taking the mic left the signed-in member as the owner
        // of the new room.
        assertEquals(id(mobile), roomOf(groupId).ownerId);

        // Each tap on the mic bar opens the bottom sheet that pick then searches.
        chat.findViewById(R.id.kit_chat_wheat).performClick();
        pick(chat, "听筒播放");
        assertFalse(voice.speakerOn);
        chat.findViewById(R.id.kit_chat_wheat).performClick();
        pick(chat, "扬声器播放");
        assertTrue(voice.speakerOn);
        chat.findViewById(R.id.kit_chat_wheat).performClick();
        pick(chat, "下麦");
        waitFor(() -> micBar(chat) == null);
        // From the owner's view, two tips are expected: one for taking the mic and one for leaving
        // it.
        waitFor(() -> tips(id(other), groupId).size() == 2);
        assertEquals(Arrays.asList("下麦成功", "上麦成功"), tips(id(other), groupId));

        // back out; a second group, opened from the conversation tab, asks to leave the mic first
        chat.findViewById(R.id.kit_page_title_left_group).performClick();
        String second = group(id(other), "第二群", id(mobile));
        post("/api/group/saveGroupSystem", otherToken, "group_id", second, "is_top", "1");
        // A text from the owner in the second group gives the conversation tab a row to tap.
        ImStore.get().sendMessage(id(other), V2TIMManager.getMessageManager().createTextMessage("上来聊"), null, second);
        ShadowLooper.idleMainLooper(1300, TimeUnit.MILLISECONDS);
        View tab = fragment(main, MainScialFragment.class).getView();
        waitFor(() -> viewWithText(tab, "第二群") != null);
        View row = viewWithText(tab, "第二群");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        // Waits for the dialog asking to leave the first mic. Confirming it lets main start the
        // second chat, whose intent is then launched by hand.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.kit_dialog_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.kit_dialog_confirm).performClick();
        ChatActivity chat2 = launch(nextStarted(main));
        clickMore(chat2, "上麦");
        waitFor(() -> micBar(chat2) != null);
        assertEquals("上麦中，点击操作", micBar(chat2));
        // A new room was opened under the second group's id.
        assertEquals(second, roomOf(second).roomName);
    }

    @Test
    public void onlyOwnerAndAdminsTakeTheMicWhileTheGroupSwitchIsOff() {
        String mobile = newMobile(), other = newMobile();
        signUp(other);
        startSignedIn(mobile);
        String groupId = group(id(other), "管麦群", id(mobile));
        ChatActivity chat = openGroupChat(groupId, "管麦群");
        // Reads ChatFragment's private groupSystemMBean by reflection and waits until it is set,
        // so the tap is judged against the loaded group settings.
        waitFor(() -> ReflectionHelpers.getField(fragment(chat, ChatFragment.class), "groupSystemMBean") != null);

        clickMore(chat, "上麦");
        // No settings were posted for this group and the member is neither owner nor admin, so the
        // tap is refused with a toast and no bar appears.
        waitFor(() -> "仅群主和管理员可以上麦".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(micBar(chat));
    }

    /** Records the seats the voice room reports to a client's delegate: index to user id. */
    private static TRTCVoiceRoomDelegate seatsInto(String[] seats) {
        // A dynamic proxy implements the delegate. Only onAnchorEnterSeat and onAnchorLeaveSeat
        // touch the array, with args[0] the seat index and args[1] the user; every other callback
        // does nothing and returns null.
        return (TRTCVoiceRoomDelegate) Proxy.newProxyInstance(TRTCVoiceRoomDelegate.class.getClassLoader(),
                new Class<?>[]{TRTCVoiceRoomDelegate.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onAnchorEnterSeat")) {
                        seats[(int) args[0]] = ((TRTCVoiceRoomDef.UserInfo) args[1]).userId;
                    } else if (method.getName().equals("onAnchorLeaveSeat")) {
                        seats[(int) args[0]] = null;
                    }
                    return null;
                });
    }

    /**
     * Opening a group chat whose voice room is open joins it as a listener; listening can be
     * stopped, and taking the mic then takes the next seat, which the room owner sees.
     */
    @Test
    public void openingGroupChatJoinsItsVoiceRoomAsListener() {
        String mobile = newMobile(), other = newMobile();
        String otherToken = signUp(other);
        startSignedIn(mobile);
        String owner = id(other);
        String groupId = group(owner, "听众群", id(mobile));
        post("/api/group/saveGroupSystem", otherToken, "group_id", groupId, "is_top", "1");
        // the owner's phone opens the group's room and takes seat 0
        TRTCVoiceRoom ownerPhone = new TRTCVoiceRoom();
        // Nine slots, matching the seatCount below, so every seat index the room reports fits.
        String[] seats = new String[9];
        ownerPhone.setDelegate(seatsInto(seats));
        // Logs the separate instance in as the owner; the result callbacks here and below are
        // ignored.
        ownerPhone.login(0, owner, "", (code, msg) -> { });
        // The room id is the hash of the owner id plus "_voice_room" with the sign bit cleared, so
        // it is never negative: a hash of -5 (0xFFFFFFFB) becomes 0x7FFFFFFB, which is 2147483643.
        int roomId = (owner + "_voice_room").hashCode() & 0x7FFFFFFF;
        // Registers the id with RoomManager as a "voiceRoom"; neither outcome is checked.
        RoomManager.getInstance().createRoom(roomId, "voiceRoom", new RoomManager.ActionCallback() {
            public void onSuccess() {
            }

            public void onFailed(int code, String msg) {
            }
        });
        TRTCVoiceRoomDef.RoomParam param = new TRTCVoiceRoomDef.RoomParam();
        // Naming the room after the group id ties it to the group and lets roomOf find it.
        param.roomName = groupId;
        param.seatCount = 9;
        ownerPhone.createRoom(roomId, param, (code, msg) -> { });
        // The owner takes seat 0, which the proxy records in seats[0].
        ownerPhone.enterSeat(0, (code, msg) -> { });

        ChatActivity chat = openGroupChat(groupId, "听众群");
        waitFor(() -> micBar(chat) != null);
        // Entering a chat whose group room is already open shows the listening state without any
        // tap.
        assertEquals("收听中，点击切换", micBar(chat));
        chat.findViewById(R.id.kit_chat_wheat).performClick();
        pick(chat, "关闭收听");
        assertEquals("已关闭收听，点击切换", micBar(chat));
        // Stopping listening mutes remote audio on the chat's shared instance.
        assertTrue(TRTCVoiceRoom.sharedInstance(chat).remoteAudioMuted);

        clickMore(chat, "上麦");
        // The member lands in seat 1, the first free seat after the owner's.
        waitFor(() -> seats[1] != null);
        assertEquals(Arrays.asList(owner, id(mobile)), Arrays.asList(seats[0], seats[1]));
        assertEquals("上麦中，点击操作", micBar(chat));
        waitFor(() -> tips(owner, groupId).size() == 3);
        // From the owner's view, three tips run from taking the mic back to joining the room.
        assertEquals(Arrays.asList("上麦成功", "关闭收听", "加入上麦房间"), tips(owner, groupId));
    }

    @Test
    public void groupLiveFromGroupChat() {
        String mobile = newMobile(), other = newMobile();
        signUp(other);
        startSignedIn(mobile);
        // Here the signed-in user owns the group.
        String groupId = group(id(mobile), "直播群", id(other));
        ChatActivity chat = openGroupChat(groupId, "直播群");

        clickMore(chat, "群直播");
        Intent live = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveRoomAnchorActivity.class.getName(), live.getComponent().getClassName());
        // The live screen is started with the group id as its "group_id" extra.
        assertEquals(groupId, live.getStringExtra("group_id"));
        LiveRoomAnchorActivity anchor = launch(live);
        // With no live service present, the anchor screen reports the group as unavailable, in a
        // text that contains the group id.
        assertNotNull(viewWithText(anchor.getWindow().getDecorView(),
                "群 " + groupId + " 的直播不可用：没有直播服务"));
    }

    /** The start of a signed-in user, keeping each screen's controller. */
    private static List<ActivityController<? extends Activity>> startKeeping(String mobile) {
        // Signs up and stores the token, marks the notice as seen, then builds WelcomeActivity and
        // MainActivity from the intent it starts. The controllers are kept so tests can pause,
        // stop and restart the screens.
        AppConfig.getInstance().setToken(signUp(mobile));
        SPUtil.putValue("isFirst", "false");
        List<ActivityController<? extends Activity>> screens = new ArrayList<>();
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        screens.add(welcome);
        // Index 1 is MainActivity; the push test restarts it alone to bring the app back.
        screens.add(Robolectric.buildActivity(MainActivity.class, nextStarted(welcome.get())).setup());
        return screens;
    }

    /** The home key: every screen stops. */
    private static void toBackground(List<ActivityController<? extends Activity>> screens) {
        for (ActivityController<? extends Activity> screen : screens) {
            // Each screen is paused before it is stopped, in list order.
            screen.pause().stop();
        }
        waitFor(() -> true);
    }

    @Test
    public void oppoPushTokenReachesImAndAppStateFollows() {
        // With the brand set to OPPO, the test waits for the Heytap registration id to reach the
        // IM session.
        ShadowBuild.setBrand("OPPO");
        String mobile = newMobile();
        List<ActivityController<? extends Activity>> screens = startKeeping(mobile);
        ImSession session = ImStore.get().sessionOf(id(mobile));
        waitFor(() -> session.pushToken != null);

        assertEquals(HeytapPushManager.registerID, session.pushToken);
        assertEquals(ThirdPushTokenMgr.OPPO_PUSH_BUZID, session.pushBusinessID);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // A "tuikit" notification channel must exist once the app has started.
        assertNotNull(manager.getNotificationChannel("tuikit"));
        // backgroundUnread reads -1 while the app is in front and 0 once every screen is stopped;
        // restarting only MainActivity brings it back to -1.
        assertEquals(-1, session.backgroundUnread);
        toBackground(screens);
        waitFor(() -> session.backgroundUnread == 0);
        screens.get(1).start();
        waitFor(() -> session.backgroundUnread == -1);
    }

    /** Without a vendor that gives a token nothing reaches IM; a token the FCM service is given does. */
    @Test
    public void pushTokenOnlyOnceAVendorGivesOne() {
        ThirdPushTokenMgr.getInstance().setThirdPushToken(null); // a new process has none yet
        String mobile = newMobile();
        startSignedIn(mobile);
        ImSession session = ImStore.get().sessionOf(id(mobile));
        waitFor(() -> true);
        // With no vendor token, nothing reached the session during start-up.
        assertNull(session.pushToken);

        // Calls onNewToken on a created FCM service directly, as the platform would when it issues
        // a new token.
        Robolectric.buildService(GoogleFCMMsgService.class).create().get().onNewToken("fcm-token-1");
        waitFor(() -> "fcm-token-1".equals(session.pushToken));
        assertEquals(ThirdPushTokenMgr.GOOGLE_FCM_PUSH_BUZID, session.pushBusinessID);
    }

    @Test
    public void backgroundMessageNotifiesAndOpensChat() {
        String mobile = newMobile(), other = newMobile();
        signUp(other);
        List<ActivityController<? extends Activity>> screens = startKeeping(mobile);
        toBackground(screens);
        String me = id(mobile), peer = id(other);

        // The peer sends a one-to-one text to the signed-in user: a receiver id is given and no
        // group id.
        ImStore.get().sendMessage(peer, V2TIMManager.getMessageManager().createTextMessage("在吗"), me, null);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        // The first posted notification must carry the message text.
        Notification n = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("在吗", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Launches the intent saved in the notification's PendingIntent, as a tap would. The test
        // then checks that the chat is the C2C one with the peer.
        ChatActivity chat = launch(shadowOf(n.contentIntent).getSavedIntent());
        ChatInfo info = (ChatInfo) chat.getSupportFragmentManager().getFragments().get(0).getArguments().getSerializable("chatInfo");
        assertEquals(peer, info.getId());
        assertEquals(V2TIMConversation.V2TIM_C2C, info.getType());
        waitFor(() -> viewWithText(chat.getWindow().getDecorView(), "在吗") != null);
    }
}
