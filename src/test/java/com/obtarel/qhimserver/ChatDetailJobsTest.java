/*
 * Drives the app end to end under Robolectric against the IM store and the app server's store,
 * both reached directly from the test. It covers user and group cards, friend info and chat
 * settings, history search, chat files, chat backgrounds and @-mentions. Every test begins with
 * start(), which signs in a fresh user and fills the fields mobile, me and main that the helpers
 * rely on. Tests seed accounts, friendships, groups and messages straight into the IM store. They
 * then walk the screens by clicking views and launching each started intent, and finish by
 * asserting on the store or the server's records. Steps that depend on asynchronous work go
 * through waitFor instead of asserting at once.
 */
package com.obtarel.qhimserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obtarel.base_library.view.custom.TitleBar;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.util.SaveMessageNotificationUtils;
import com.obtarel.qhimserver.addressbook.activity.MyGroupsShareActivity;
import com.obtarel.qhimserver.chat.ChatActivity;
import com.obtarel.qhimserver.chat.ChatFragment;
import com.obtarel.qhimserver.home.activity.MainActivity;
import com.obtarel.qhimserver.home.fragment.MainScialFragment;
import com.obtarel.qhimserver.my.activity.PersonalInformationShareActivity;
import com.obtarel.qhimserver.social.activity.ChartFilesViewPageActivity;
import com.obtarel.qhimserver.social.activity.ChatHishoryMessageListSearchActivity;
import com.obtarel.qhimserver.social.activity.FriendChatCardInfoActivity;
import com.obtarel.qhimserver.social.activity.FriendInfoActivity;
import com.obtarel.qhimserver.social.activity.GroupChatCardInfoActivity;
import com.obtarel.qhimserver.social.activity.MoreChartSetupActivity;
import com.obtarel.qhimserver.social.fragment.ChartImageFilesFragment;
import com.obtarel.qhimserver.social.fragment.ChartPdfFilesFragment;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMGroupApplication;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupChartFilesViewPageActivity;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfoActivity;
import com.tencent.qcloud.tim.uikit.modules.group.info.LinkWebviewActivity;
import com.tencent.qcloud.tim.uikit.modules.group.info.MyChartBgPreviewActivity;
import com.tencent.qcloud.tim.uikit.modules.group.info.MyChartBgSetupActivity;
import com.tencent.qcloud.tim.uikit.modules.group.info.MyForwardFileActivity;
import com.tencent.qcloud.tim.uikit.modules.group.info.ReportFriendsActivity;
import com.tencent.qcloud.tim.uikit.modules.group.info.ShowPDFFileActivity;
import com.tencent.qcloud.tim.uikit.modules.group.info.StartGroupMemberSelectActivity;
import com.tencent.qcloud.tim.uikit.modules.group.info.VerifiedInformationActivity;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupChartImageFilesFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import backend.im.ImException;
import backend.im.ImSession;
import backend.im.ImStore;

/** Cards, friend info, chat settings, history, files, @-mention. */
public class ChatDetailJobsTest extends ProgramTest {

    /**
     * Phone number the signed-in user registered with. The background test looks the server user
     * up by it.
     */
    private String mobile;
    /**
     * IM user ID of the signed-in user, taken from the server's user record.
     */
    private String me;
    /**
     * Main screen opened by start(); conversations are opened from its conversation tab.
     */
    private MainActivity main;
    /** The chat opened last, to bring it back to the front. */
    private ActivityController<ChatActivity> chatScreen;

    /** Starts the program signed in as a new user; returns a friend of that user. */
    private String start() {
        mobile = newMobile();
        main = startSignedIn(mobile);
        me = id(mobile);
        // The friendship is made in the IM store, not through the UI, so it exists before any
        // screen loads it.
        return friendOf(me);
    }

    private static String id(String mobile) {
        // Concatenating with an empty string turns the server's id into the String form the IM
        // store uses as a user ID.
        return "" + server.store().userByMobile(mobile).id;
    }

    private static String nick(String user) {
        return server.store().user(user).nickname;
    }

    /** A new account; its IM user id. */
    private static String account() {
        String mobile = newMobile();
        signUp(mobile);
        return id(mobile);
    }

    /** A new account, friend of user; its IM user id. */
    private static String friendOf(String user) {
        String peer = account();
        // Two store calls make the friendship. peer applies to user, then user accepts with the
        // agree-and-add response.
        ImStore.get().addFriend(peer, new V2TIMFriendAddApplication(user));
        ImStore.get().acceptFriendApplication(user, peer, V2TIMFriendApplication.V2TIM_FRIEND_ACCEPT_AGREE_AND_ADD);
        return peer;
    }

    /** A public group (join on request) of owner with the members; its id. */
    private static String group(String owner, String name, String... members) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        // Public groups take join requests; the group-card test relies on this when it asks to
        // join.
        info.setGroupType("Public");
        info.setGroupName(name);
        List<V2TIMCreateGroupMemberInfo> list = new ArrayList<>();
        for (String member : members) {
            V2TIMCreateGroupMemberInfo m = new V2TIMCreateGroupMemberInfo();
            m.setUserID(member);
            list.add(m);
        }
        return ImStore.get().createGroup(owner, info, list);
    }

    /** from sends the message to user, as another device would. */
    private static void send(String from, String user, V2TIMMessage message) {
        // A null group makes this a one-to-one message. Group messages instead pass null for the
        // user and the group ID last.
        ImStore.get().sendMessage(from, message, user, null);
    }

    private static V2TIMMessage text(String text) {
        return V2TIMManager.getMessageManager().createTextMessage(text);
    }

    /** A card message (as the app sends it) of the user (type 1) or group (type 2). */
    private static V2TIMMessage card(String id, String name, int type) {
        // The JSON is built by hand with no escaping, so id and name must not contain quotes or
        // backslashes.
        return V2TIMManager.getMessageManager().createCustomMessage(("{\"businessID\":\"app:callCard\",\"version\":\"4\","
                + "\"cardId\":\"" + id + "\",\"cardName\":\"" + name + "\",\"cardType\":" + type + "}").getBytes());
    }

    /** The newest message of who's chat with peer (a user or a group). */
    private static V2TIMMessage last(String who, int type, String peer) {
        // Fetches a one-message page of history, so get(0) is the latest message. It throws when
        // the chat is empty.
        return ImStore.get().getHistoryMessageList(who, type, peer, 1, null).get(0);
    }

    private static JsonObject custom(V2TIMMessage message) {
        // Decodes the custom element's bytes with the default charset and parses them as a JSON
        // object. It only fits custom messages, which have a custom element.
        return JsonParser.parseString(new String(message.getCustomElem().getData())).getAsJsonObject();
    }

    /** A small file made on this device (a PNG image when the name ends in .png). */
    private static File makeFile(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG names get a real 8×8 image that decodes as a picture. Any other name gets a
            // short text starting with the PDF header and the name, so recreating the same name
            // gives the same length.
            if (name.endsWith(".png")) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                out.write(("%PDF-1.4 " + name).getBytes());
            }
        } catch (IOException e) {
            // Wraps the IOException so the calling test fails at once.
            throw new AssertionError(e);
        }
        return file;
    }

    /** The first view under root that matches, or null. */
    private static View find(View root, Predicate<View> match) {
        // Depth-first with the parent checked before its children, so the first match in layout
        // order wins.
        if (match.test(root)) {
            return root;
        }
        // A view that is not a ViewGroup ends the loop at once, so a non-matching leaf returns
        // null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown view under root whose text is text, or null. */
    private static View withText(View root, String text) {
        // Only shown views count, so the same text in a hidden view, such as an inactive tab, is
        // ignored.
        return find(root, v -> v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString()));
    }

    private static View waitForText(Activity activity, String text) {
        // A one-element array lets the lambda store the view it found, because a captured local
        // must be effectively final.
        View[] found = new View[1];
        waitFor(() -> (found[0] = withText(activity.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    /** The view a tap on view reaches: itself or the nearest parent that listens for clicks. */
    private static View tapped(View view) {
        // Some ancestor must listen for clicks. Otherwise the walk reaches the root, whose parent
        // is not a View, and the cast fails.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static void clickTitleRight(Activity activity) {
        TitleBar bar = activity.findViewById(R.id.title_bar);
        (bar.getTvTitleRight().hasOnClickListeners() ? bar.getTvTitleRight() : bar.getImgTitleRight()).performClick();
    }

    private static AlertDialog alertDialog() {
        // Waits until the newest dialog is a showing AlertDialog, so a dialog still opening is not
        // missed.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Types text into the alert dialog showing and confirms it. */
    private static void answer(String text) {
        AlertDialog dialog = alertDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), v -> v instanceof EditText)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Confirms the app's text dialog (ShowTextDialog) showing. */
    private static void confirmTextDialog() {
        // Any showing dialog that holds the confirm button ID qualifies, not only ShowTextDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.kit_dialog_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.kit_dialog_confirm).performClick();
    }

    private static void waitForToast(String text) {
        // Only the latest toast is compared, so a later toast hides an earlier one.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The peer says text; the user opens that conversation from the conversation tab. */
    private ChatActivity openChat(String peer, String text) {
        // Sending first makes this conversation the top row, which openConversation looks for.
        send(peer, me, text(text));
        return openConversation(text);
    }

    /** Opens the conversation whose last message is text from the conversation tab. */
    private ChatActivity openConversation(String text) {
        // Advances the main looper's clock by 1.3 s and runs the tasks due in that time, so
        // delayed refreshes of the conversation list take place first.
        ShadowLooper.idleMainLooper(1300, TimeUnit.MILLISECONDS);
        RecyclerView rows = ((ConversationLayout) fragment(main, MainScialFragment.class).getView()
                .findViewById(R.id.m_conversation_list)).getConversationList();
        // Only the first row is checked, so text must be the message that made this conversation
        // the most recent.
        waitFor(() -> rows.getChildCount() > 0 && withText(rows.getChildAt(0), text) != null);
        rows.getChildAt(0).performClick();
        // Built through a controller kept in chatScreen, so a test can later pause and resume it.
        chatScreen = Robolectric.buildActivity(ChatActivity.class, nextStarted(main)).setup();
        return chatScreen.get();
    }

    /** From the one-to-one chat, the title bar's right button opens the friend's card. */
    private static FriendInfoActivity openFriendInfo(ChatActivity chat) {
        ((TitleBarLayout) find(fragment(chat, ChatFragment.class).getView(), v -> v instanceof TitleBarLayout))
                .getRightGroup().performClick();
        return launch(nextStarted(chat));
    }

    private static MoreChartSetupActivity openMoreSetup(FriendInfoActivity info) {
        // The right title-bar button on the friend card starts the more-settings screen.
        clickTitleRight(info);
        return launch(nextStarted(info));
    }

    @Test
    public void atMentionPicksAMemberAndTheMessageMentionsThem() {
        String peer = start();
        String other = friendOf(me);
        String group = group(me, "Weekend", peer, other);
        ImStore.get().sendMessage(peer, text("who comes?"), null, group);
        ChatActivity chat = openConversation("who comes?");

        EditText input = chat.findViewById(R.id.kit_chat_message_input);
        // Typing @ in a group chat starts the member picker. Its intent is kept so the result can
        // be paired with the request.
        input.append("@");
        Intent pick = nextStarted(chat);
        StartGroupMemberSelectActivity picker = launch(pick);
        View name = waitForText(picker, nick(other));
        // The nickname's TextView is a direct child of the ListView, so its position is the row to
        // click.
        ListView list = (ListView) name.getParent();
        list.performItemClick(name, list.getPositionForView(name), 0);
        // Results between activities are passed back by hand here: the picker's result code and
        // intent go to the chat as the answer to pick.
        shadowOf(chat).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The picked nickname follows the typed @ with a trailing space; a member called X gives
        // "@X ".
        assertEquals("@" + nick(other) + " ", input.getText().toString());

        input.append("are you in?");
        chat.findViewById(R.id.kit_send_btn).performClick();
        // Read from the mentioned member's side of the group chat, which shows that it was
        // delivered.
        V2TIMMessage sent = last(other, V2TIMConversation.V2TIM_GROUP, group);
        assertEquals("@" + nick(other) + " are you in?", sent.getTextElem().getText());
        // The mention also travels as the member's user ID in the message's at-list, not only in
        // the text.
        assertEquals(Collections.singletonList(other), sent.getGroupAtUserList());
    }

    @Test
    public void cardIsSentToAFriendAndAReceivedCardAddsItsOwner() {
        String peer = start();
        String other = friendOf(me);
        ChatActivity chat = openChat(peer, "hi");
        // The card entry in the chat's more panel opens the share screen listing my friends.
        clickMore(chat, "名片");
        PersonalInformationShareActivity share = launch(nextStarted(chat));
        // Tapping other makes other the recipient. The card describes the chat partner peer, as
        // the asserts below check.
        tapped(waitForText(share, nick(other))).performClick();
        alertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(share::isFinishing);
        JsonObject sent = custom(last(other, V2TIMConversation.V2TIM_C2C, me));
        assertEquals("app:callCard", sent.get("businessID").getAsString());
        assertEquals(peer, sent.get("cardId").getAsString());
        // The card carries the partner's nickname in cardIntro.
        assertEquals(nick(peer), sent.get("cardIntro").getAsString());

        // Pause then resume puts the chat back in the resumed state before the incoming card is
        // expected to appear in it.
        chatScreen.pause().resume();
        String stranger = account();
        // stranger is not my friend, so their card offers the add button.
        send(peer, me, card(stranger, "Stranger", 1));
        tapped(waitForText(chat, "推荐好友")).performClick();
        FriendChatCardInfoActivity card = launch(nextStarted(chat));
        waitForText(card, "添加好友").performClick();
        answer("saw your card");
        // The application lands in the stranger's list and carries my ID and the typed wording.
        waitFor(() -> !ImStore.get().getFriendApplicationList(stranger).getFriendApplicationList().isEmpty());
        V2TIMFriendApplication application = ImStore.get().getFriendApplicationList(stranger).getFriendApplicationList().get(0);
        assertEquals(me, application.getUserID());
        assertEquals("saw your card", application.getAddWording());
        // looking the card's owner up leaves my own name for my messages
        assertNotEquals(nick(stranger), TUIKitConfigs.getConfigs().getGeneralConfig().getUserNickname());
    }

    @Test
    public void receivedGroupCardAsksToJoinAndAUserMayRefuseCards() {
        String peer = start();
        String group = group(peer, "Hikers", friendOf(peer));
        send(peer, me, card(group, "Hikers", 2));
        String closed = account();
        // closed's profile is changed before its card is sent. The last part of the test expects
        // adding closed by card to be refused with a toast and no stored application.
        ImStore.get().modifySelfProfile(closed, Collections.singletonMap("Tag_Profile_IM_Language", 112L));
        send(peer, me, card(closed, "Closed", 1));
        // Both cards arrive before the chat opens; the text sent by openChat then makes this
        // conversation the top row.
        ChatActivity chat = openChat(peer, "two cards");

        tapped(waitForText(chat, "推荐群聊")).performClick();
        GroupChatCardInfoActivity groupCard = launch(nextStarted(chat));
        waitForText(groupCard, "加入群组").performClick();
        answer("I hike too");
        waitForToast("申请已发送");
        // The join request goes to the group's owner, peer, so it is read from peer's list.
        V2TIMGroupApplication application = ImStore.get().getGroupApplicationList(peer).getGroupApplicationList().get(0);
        assertEquals(me, application.getFromUser());
        assertEquals("I hike too", application.getRequestMsg());

        tapped(waitForText(chat, "推荐好友")).performClick();
        // A new card screen is started for the second card, and its add button is tapped directly.
        waitForText(launch(nextStarted(chat)), "添加好友").performClick();
        waitForToast("该好友不允许通过名片添加好友");
        assertTrue(ImStore.get().getFriendApplicationList(closed).getFriendApplicationList().isEmpty());
    }

    @Test
    public void chatPartnerIsInvitedIntoMyGroup() {
        String peer = start();
        // The group is mine and holds a different friend, so peer is not yet a member.
        String group = group(me, "Book club", friendOf(me));
        ChatActivity chat = openChat(peer, "any club?");
        clickMore(chat, "邀请入群");
        MyGroupsShareActivity groups = launch(nextStarted(chat));
        tapped(waitForText(groups, "Book club")).performClick();
        confirmTextDialog();
        waitFor(groups::isFinishing);
        assertTrue(ImStore.get().groupMemberIDs(group).contains(peer));
        // The invite also leaves a custom tip message in the group, read here from my side.
        JsonObject tip = custom(last(me, V2TIMConversation.V2TIM_GROUP, group));
        assertEquals("邀请" + nick(peer) + " 加入群聊", tip.get("content").getAsString());
    }

    @Test
    public void friendInfoShowsFriendAndSetsRemarkAndMute() {
        String peer = start();
        FriendInfoActivity info = openFriendInfo(openChat(peer, "hi"));
        waitForText(info, "昵称：" + nick(peer));

        info.findViewById(R.id.rl_beizhu).performClick();
        answer("Old friend");
        // get(0) is peer because the new user's only friend is the one start() made.
        waitFor(() -> "Old friend".equals(ImStore.get().getFriendList(me).get(0).getFriendRemark()));
        assertEquals("Old friend", ((TextView) info.findViewById(R.id.tv_user_name)).getText().toString());

        info.findViewById(R.id.rl_xiaoxitongzhi).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) find(picker.getWindow().getDecorView(), v -> v instanceof NumberPicker)).setValue(2);
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals(2, SaveMessageNotificationUtils.getSaveMessageNotificationState(peer, ""));
        assertEquals("关闭8小时", ((TextView) info.findViewById(R.id.tv_xxtz_txt)).getText().toString());

        info.findViewById(R.id.btn_sendmessage).performClick();
        assertEquals(ChatActivity.class.getName(), nextStarted(info).getComponent().getClassName());
        // Sending a message starts the chat and finishes the info screen.
        assertTrue(info.isFinishing());
    }

    @Test
    public void remarkOfSomeoneNotAFriendIsRefused() {
        start();
        // account() makes a stranger, not a friend, so setting a remark must fail with a toast.
        FriendInfoActivity info = openFriendInfo(openChat(account(), "hello, do we know each other?"));
        info.findViewById(R.id.rl_beizhu).performClick();
        answer("Who?");
        waitForToast("修改备注失败");
    }

    @Test
    public void moreSetupPinsClearsHistoryAndDeletesFriend() {
        String peer = start();
        MoreChartSetupActivity more = openMoreSetup(openFriendInfo(openChat(peer, "hi")));

        // Pinning must be recorded both in the app config and in the conversation manager.
        more.findViewById(R.id.sw_img_zhiding).performClick();
        assertTrue(AppConfig.getInstance().getChartTopFlag(peer));
        assertTrue(ConversationManagerKit.getInstance().isTopConversation(peer));

        waitForText(more, "清空聊天记录").performClick();
        confirmTextDialog();
        waitForToast("清除成功");
        assertTrue(ImStore.get().getHistoryMessageList(me, V2TIMConversation.V2TIM_C2C, peer, 20, null).isEmpty());
        // Clearing removes only my copy; peer's side still has "hi" as its newest message.
        assertEquals("hi", last(peer, V2TIMConversation.V2TIM_C2C, me).getTextElem().getText());

        waitForText(more, "删除联系人").performClick();
        confirmTextDialog();
        waitForToast("删除成功");
        assertTrue(ImStore.get().friendIDs(me).isEmpty());
        // Deleting removes the friendship on both sides.
        assertTrue(ImStore.get().friendIDs(peer).isEmpty());
        // After the delete the app returns to MainActivity.
        assertEquals(MainActivity.class.getName(), nextStarted(more).getComponent().getClassName());
    }

    @Test
    public void historyClearsWhenTheSettingsCloseBeforeItEnds() {
        String peer = start();
        FriendInfoActivity info = openFriendInfo(openChat(peer, "hi"));
        clickTitleRight(info);
        // Built through a controller so the screen can be destroyed while the clear is still
        // running.
        ActivityController<MoreChartSetupActivity> more = Robolectric.buildActivity(MoreChartSetupActivity.class, nextStarted(info)).setup();

        waitForText(more.get(), "清空聊天记录").performClick();
        confirmTextDialog();
        // The screen is torn down right after confirming, and the history must still end up
        // cleared.
        more.pause().stop().destroy();
        waitFor(() -> ImStore.get().getHistoryMessageList(me, V2TIMConversation.V2TIM_C2C, peer, 20, null).isEmpty());
    }

    @Test
    public void historyClearThatCannotLoadEndsItsLoading() {
        String peer = start();
        MoreChartSetupActivity more = openMoreSetup(openFriendInfo(openChat(peer, "hi")));
        // A login under a fresh session is made straight in the store. After it, the clear is
        // expected to fail with the "not logged in" toast.
        ImStore.get().login(new ImSession(), me);

        waitForText(more, "清空聊天记录").performClick();
        confirmTextDialog();
        waitForToast("not logged in");
        // The private field loading is read by reflection to check that the progress dialog closed
        // after the failure.
        assertFalse(((Dialog) ReflectionHelpers.getField(more, "loading")).isShowing());
    }

    @Test
    public void blacklistSwitchBlocksAndUnblocksTheFriend() {
        String peer = start();
        MoreChartSetupActivity more = openMoreSetup(openFriendInfo(openChat(peer, "hi")));
        more.findViewById(R.id.sw_img_jrhmd).performClick();
        // Blocking is confirmed first by the stored flag, then by the store refusing peer's
        // message with ERR_IN_PEER_BLACKLIST.
        waitFor(() -> AppConfig.getInstance().getFriendBlackListFlag(peer));
        try {
            send(peer, me, text("still there?"));
            // Reached only when the send did not throw.
            throw new AssertionError("a blocked user's message went through");
        } catch (ImException e) {
            assertEquals(ImStore.ERR_IN_PEER_BLACKLIST, e.code);
        }

        more.findViewById(R.id.sw_img_jrhmd).performClick();
        waitFor(() -> !AppConfig.getInstance().getFriendBlackListFlag(peer));
        // Unblocking must clear both the flag and my blacklist in the store.
        assertTrue(ImStore.get().getBlackList(me).isEmpty());
    }

    @Test
    public void reportNeedsAVerifiedUserAndIsStored() {
        String peer = start();
        FriendInfoActivity info = openFriendInfo(openChat(peer, "hi"));
        MoreChartSetupActivity more = openMoreSetup(info);
        waitForText(more, "投诉").performClick();
        // An unverified user first gets the verification prompt; confirming it opens the
        // verification screen.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "为保证举报真实性，请实名认证后举报") != null);
        confirmTextDialog();
        VerifiedInformationActivity verify = launch(nextStarted(more));
        ((EditText) verify.findViewById(R.id.et_user_name)).setText("张三");
        ((EditText) verify.findViewById(R.id.et_user_code)).setText("110101199001011234");
        verify.findViewById(R.id.btn_confirm).performClick();
        waitFor(verify::isFinishing);

        // Once verified, the same entry opens the report form directly.
        more = openMoreSetup(info);
        waitForText(more, "投诉").performClick();
        ReportFriendsActivity report = launch(nextStarted(more));
        // Submitting with no reason chosen only shows a toast.
        report.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择举报理由", ShadowToast.getTextOfLatestToast());
        tapped(waitForText(report, "低俗色情")).performClick();
        report.findViewById(R.id.btn_submit).performClick();
        waitForToast("提交成功");
        List<Map<String, String>> reports = server.store().reports();
        // The newest stored report holds the friend's ID and the chosen reason.
        assertEquals(peer, reports.get(reports.size() - 1).get("friend_id"));
        assertEquals("低俗色情", reports.get(reports.size() - 1).get("report_type"));
    }

    @Test
    public void historySearchFiltersTheLoadedMessages() {
        String peer = start();
        send(peer, me, text("apple pie tonight?"));
        send(peer, me, text("or banana split"));
        // Three messages exist: the two sent here and "see you" sent by openChat.
        FriendInfoActivity info = openFriendInfo(openChat(peer, "see you"));
        waitForText(info, "聊天记录").performClick();
        ChatHishoryMessageListSearchActivity history = launch(nextStarted(info));
        waitForText(history, "or banana split");

        EditText search = history.findViewById(R.id.home_search);
        search.setText("apple");
        // The search is triggered through the keyboard's search action.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> withText(history.getWindow().getDecorView(), "or banana split") == null);
        waitForText(history, "apple pie tonight?");
        // Only the matching message stays; "see you" is filtered out as well.
        assertNull(withText(history.getWindow().getDecorView(), "see you"));
    }

    @Test
    public void chatImagesAreForwardedAndDeleted() {
        String peer = start();
        String other = friendOf(me);
        send(peer, me, V2TIMManager.getMessageManager().createImageMessage(makeFile("sunset.png").getPath()));
        FriendInfoActivity info = openFriendInfo(openChat(peer, "nice?"));
        waitForText(info, "聊天文件").performClick();
        ChartFilesViewPageActivity files = launch(nextStarted(info));
        // the installed app holds INTERNET; the user allows storage when the files screen asks
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers 1,048,576 total, free and available blocks for the download path, so a space
        // query on it reports room.
        ShadowStatFs.registerStats(new File(AppConfig.DOWNLOAD_FILE_PATH), 1 << 20, 1 << 20, 1 << 20);
        View images = fragment(files, ChartImageFilesFragment.class).getView();
        waitFor(() -> images.findViewById(R.id.iv_img_view) != null);

        images.findViewById(R.id.tv_forward).performClick();
        // Forwarding with nothing selected only shows a toast.
        assertEquals("请选择要转发的文件", ShadowToast.getTextOfLatestToast());
        // The title bar's right button enters select mode, which shows the check marks.
        clickTitleRight(files);
        waitFor(() -> images.findViewById(R.id.iv_checked_state).isShown());
        images.findViewById(R.id.iv_img_view).performClick();
        images.findViewById(R.id.tv_forward).performClick();
        MyForwardFileActivity forward = launch(nextStarted(files));
        tapped(waitForText(forward, nick(other))).performClick();
        confirmTextDialog();
        waitForToast("转发成功");
        // The forwarded copy reaches other as an image message from me.
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, last(other, V2TIMConversation.V2TIM_C2C, me).getElemType());

        clickTitleRight(files);
        waitFor(() -> images.findViewById(R.id.iv_checked_state).isShown());
        images.findViewById(R.id.iv_img_view).performClick();
        images.findViewById(R.id.tv_del).performClick();
        confirmTextDialog();
        waitForToast("删除成功");
        // The deleted image must disappear from the grid.
        waitFor(() -> images.findViewById(R.id.iv_img_view) == null);
    }

    @Test
    public void chatLinksAndFilesOpenInTheirViewers() {
        String peer = start();
        send(peer, me, V2TIMManager.getMessageManager().createFileMessage(makeFile("report.pdf").getPath(), "report.pdf"));
        FriendInfoActivity info = openFriendInfo(openChat(peer, "see https://example.org/page"));
        waitForText(info, "聊天文件").performClick();
        ChartFilesViewPageActivity files = launch(nextStarted(info));
        TabLayout tabs = files.findViewById(R.id.m_tablayout);

        // Tab 2 lists the links found in messages, and tab 1 lists the files.
        tabs.getTabAt(2).select();
        tapped(waitForText(files, "https://example.org/page")).performClick();
        Intent web = nextStarted(files);
        assertEquals(LinkWebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.org/page", web.getStringExtra("url"));

        tabs.getTabAt(1).select();
        View pdfs = fragment(files, ChartPdfFilesFragment.class).getView();
        pdfs.findViewById(R.id.tv_del).performClick();
        assertEquals("请选择要删除的文件", ShadowToast.getTextOfLatestToast());
        tapped(waitForText(files, "report.pdf")).performClick();
        Intent open = nextStarted(files);
        ShowPDFFileActivity pdf = launch(open);
        String url = open.getStringExtra("url");
        // The viewer caches the download under the URL's last path segment, and the cached file
        // must reach the original file's size.
        File cached = new File(pdf.getCacheDir(), url.substring(url.lastIndexOf('/') + 1));
        waitFor(() -> cached.length() == makeFile("report.pdf").length());

        // The same intent with the last path segment changed to a file that does not exist.
        // Opening it must show the failure toast and leave no cached file.
        ShowPDFFileActivity gone = launch(new Intent(open).putExtra("url", url.substring(0, url.lastIndexOf('/') + 1) + "gone.pdf"));
        waitForToast("打开pdf文件失败");
        assertFalse(new File(gone.getCacheDir(), "gone.pdf").exists());
    }

    @Test
    public void groupChatFilesAreListedAndDeleted() {
        String peer = start();
        String group = group(me, "Photos", peer);
        ImStore.get().sendMessage(peer, V2TIMManager.getMessageManager().createImageMessage(makeFile("lake.png").getPath()), null, group);
        ImStore.get().sendMessage(peer, text("lake!"), null, group);
        ChatActivity chat = openConversation("lake!");
        // The group chat's right title group opens the group info screen.
        chat.findViewById(R.id.kit_page_title_right_group).performClick();
        GroupInfoActivity info = launch(nextStarted(chat));
        tapped(waitForText(info, "聊天文件")).performClick();
        GroupChartFilesViewPageActivity files = launch(nextStarted(info));
        View images = fragment(files, GroupChartImageFilesFragment.class).getView();
        waitFor(() -> images.findViewById(R.id.iv_img_view) != null);

        clickTitleRight(files);
        waitFor(() -> images.findViewById(R.id.iv_checked_state).isShown());
        images.findViewById(R.id.iv_img_view).performClick();
        images.findViewById(R.id.tv_del).performClick();
        confirmTextDialog();
        waitForToast("删除成功");
        waitFor(() -> images.findViewById(R.id.iv_img_view) == null);
    }

    @Test
    public void chatBackgroundIsPreviewedSetAndShownInChat() {
        String peer = start();
        MoreChartSetupActivity more = openMoreSetup(openFriendInfo(openChat(peer, "hi")));
        waitForText(more, "聊天背景").performClick();
        MyChartBgSetupActivity backgrounds = launch(nextStarted(more));
        RecyclerView grid = backgrounds.findViewById(R.id.rv_view);
        // Three backgrounds are expected in the grid.
        waitFor(() -> grid.getChildCount() == 3);

        // Position 1 is the second background, stored on the server as a path ending in
        // /backgrounds/2.png.
        grid.getChildAt(1).performClick();
        MyChartBgPreviewActivity preview = launch(nextStarted(backgrounds));
        preview.findViewById(R.id.btn_set).performClick();
        waitForToast("设置成功");
        assertTrue(server.store().userByMobile(mobile).messageBackground.endsWith("/backgrounds/2.png"));

        ChatActivity chat = openChat(peer, "new background?");
        View messages = find(fragment(chat, ChatFragment.class).getView(), v -> v instanceof MessageLayout);
        // A newly opened chat applies the stored background to its message list.
        waitFor(() -> messages.getBackground() != null);
    }
}
