/*
 * Exercises group features through the app's screens under Robolectric. ImStore holds the groups,
 * members and messages, and the backend server holds the accounts and each group's rules. Setup
 * goes straight to ImStore by IM id through befriend and group; each test then drives the screens
 * with tapRow, tapInDialog and confirmDialog, which find views by shown text and wait for them to
 * appear. Group screens act on rules loaded into AppConfig, so openChat and openGroupInfo wait for
 * those before returning, and a test that changes rules through saveGroupSystem reopens the
 * settings page to load them again. Results are checked in ImStore's state, in tip messages read
 * by groupTips, and in toasts.
 */
package com.obtarel.qhimserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonParser;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.qhimserver.addressbook.activity.MyGroupFriendsActivity;
import com.obtarel.qhimserver.addressbook.activity.MyGroupsActivity;
import com.obtarel.qhimserver.addressbook.activity.MyGroupsSelectActivity;
import com.obtarel.qhimserver.addressbook.activity.MyGroupsShareActivity;
import com.obtarel.qhimserver.chat.ChatActivity;
import com.obtarel.qhimserver.home.activity.MainActivity;
import com.obtarel.qhimserver.home.fragment.MainAddressBookFragment;
import com.obtarel.qhimserver.home.fragment.MainScialFragment;
import com.obtarel.qhimserver.social.activity.CreateGroupChartActivity;
import com.obtarel.qhimserver.social.activity.InviteJoinGroupChatActivity;
import com.obtarel.qhimserver.social.activity.SendGroupChartActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfoActivity;
import com.tencent.qcloud.tim.uikit.modules.group.info.InviteGroupPersonalInformationShareActivity;
import com.tencent.qcloud.tim.uikit.modules.group.info.MyChartBgSetupActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import backend.im.ImStore;

/** Create a group, my groups, invitations, and the group settings page. */
public class GroupJobsTest extends ProgramTest {

    /** A new account (its phone number), signed up with the backend and so known to the IM. */
    private static String account() {
        // Registers the number with the backend and returns it; id and nick map the number to the
        // account's IM id and nickname.
        String mobile = newMobile();
        signUp(mobile);
        return mobile;
    }

    /** The IM id of the account with this phone number. */
    private static String id(String mobile) {
        // Concatenating with "" turns the backend's numeric user id into the IM's string id.
        return "" + server.store().userByMobile(mobile).id;
    }

    private static String nick(String mobile) {
        return server.store().userByMobile(mobile).nickname;
    }

    /** Makes the two accounts friends of each other in the IM stand-in. */
    private static void befriend(String a, String b) {
        // The add type BOTH, together with accepting with agree-and-add, makes the friendship hold
        // on both sides, so each appears in the other's contact lists.
        V2TIMFriendAddApplication application = new V2TIMFriendAddApplication(id(b));
        application.setAddType(V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH);
        ImStore.get().addFriend(id(a), application);
        ImStore.get().acceptFriendApplication(id(b), id(a), V2TIMFriendApplication.V2TIM_FRIEND_ACCEPT_AGREE_AND_ADD);
    }

    /** A group created in the IM stand-in by owner with these members (IM ids). */
    private static String group(String owner, String name, String... members) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        // The owner is passed to createGroup separately, so members lists only the others; group()
        // with no members gives an owner-only group.
        info.setGroupType("Public");
        info.setGroupName(name);
        List<V2TIMCreateGroupMemberInfo> list = new ArrayList<>();
        for (String m : members) {
            V2TIMCreateGroupMemberInfo member = new V2TIMCreateGroupMemberInfo();
            member.setUserID(m);
            list.add(member);
        }
        // Returns the id ImStore gives the new group, which the tests then pass to the chat and
        // settings screens.
        return ImStore.get().createGroup(owner, info, list);
    }

    private static View tabView(MainActivity main, Class<?> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Returns the first fragment of that class; if none is attached, the AssertionError
            // names the class instead of failing later on a null view.
            if (cls.isInstance(f)) return f.getView();
        }
        throw new AssertionError(cls.getSimpleName());
    }

    private static boolean shows(Activity activity, String text) {
        // Searches the whole window, so text in any part of the screen counts.
        return viewWithText(activity.getWindow().getDecorView(), text) != null;
    }

    /** Waits for a view showing this text under root. */
    private static View waitForText(Supplier<View> root, String text) {
        View[] found = new View[1];
        // The root is read again on each poll, because a dialog's root may not exist yet; the
        // found view is kept through the array.
        waitFor(() -> root.get() != null && (found[0] = viewWithText(root.get(), text)) != null);
        return found[0];
    }

    private static View waitForText(Activity activity, String text) {
        return waitForText(() -> activity.getWindow().getDecorView(), text);
    }

    /** Taps the view showing this text or the nearest clickable one around it (its row or list item). */
    private static void tap(View v) {
        // Walks up from the text's view to the first ancestor with a click listener; a list item
        // is clicked through its AdapterView, since items take clicks through the list rather than
        // their own listeners.
        while (!v.hasOnClickListeners()) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                // The item id is passed as 0; the position comes from the list itself.
                list.performItemClick(v, list.getPositionForView(v), 0);
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static void tapRow(Activity activity, String text) {
        tap(waitForText(activity, text));
    }

    /** Taps the entry with this text in the dialog showing now. */
    private static void tapInDialog(String text) {
        // Returns null while no dialog exists, which keeps waitForText polling until one shows the
        // text.
        tap(waitForText(() -> ShadowDialog.getLatestDialog() == null ? null
                : ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    /** Types the text (if any) into the kit dialog showing now and clicks its confirm button. */
    private static void confirmDialog(String... text) {
        // Waits for a showing dialog that has kit_dialog_confirm, so a menu dialog still on top
        // from tapInDialog is not taken for the confirm dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.kit_dialog_confirm) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the first text is used; with none, the dialog is confirmed as it is.
        if (text.length > 0) ((EditText) dialog.findViewById(R.id.kit_dialog_input)).setText(text[0]);
        dialog.findViewById(R.id.kit_dialog_confirm).performClick();
    }

    /**
     * Opens the chat (V2TIMConversation.V2TIM_C2C or V2TIM_GROUP) as the screens listing chats do;
     * a group chat once it has loaded the group's rules.
     */
    private static ChatActivity openChat(int type, String id, String name) {
        ChatInfo info = new ChatInfo();
        info.setType(type);
        info.setId(id);
        info.setChatName(name);
        // Starts ChatActivity directly with a ChatInfo extra, as the screens that list chats do.
        ChatActivity chat = launch(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("chatInfo", info));
        if (type == V2TIMConversation.V2TIM_GROUP) {
            // The group rules bean in AppConfig must name this group, not one loaded earlier,
            // before a group chat counts as ready.
            waitFor(() -> id.equals(AppConfig.getInstance().getGroupSystemMBean().getGroup_id()));
        }
        return chat;
    }

    /** Opens the group's settings page from its chat's title bar, once it shows the group and its rules. */
    private static GroupInfoActivity openGroupInfo(String groupId, String name) {
        ChatActivity chat = openChat(V2TIMConversation.V2TIM_GROUP, groupId, name);
        // The title bar's right button opens the group settings page.
        chat.findViewById(R.id.kit_page_title_right_group).performClick();
        GroupInfoActivity info = launch(nextStarted(chat));
        // The title counts the members in ImStore; for example, an owner plus one member gives
        // "群聊信息(2)".
        waitForText(info, "群聊信息(" + ImStore.get().groupMemberIDs(groupId).size() + ")");
        return rulesLoaded(info);
    }

    /** The texts of the custom (tip) messages in the group, newest first, as member sees them. */
    private static List<String> groupTips(String member, String groupId) {
        List<String> tips = new ArrayList<>();
        // Reads up to 50 group messages from this member's side; only custom messages are kept as
        // tips.
        for (V2TIMMessage m : ImStore.get().getHistoryMessageList(member, V2TIMConversation.V2TIM_GROUP, groupId, 50, null)) {
            if (m.getCustomElem() != null) {
                // A tip's data is JSON, and only its "content" string is kept.
                tips.add(JsonParser.parseString(new String(m.getCustomElem().getData())).getAsJsonObject().get("content").getAsString());
            }
        }
        return tips;
    }

    @Test
    public void createGroupOpensItsChat() {
        String friend = account();
        String me = newMobile();
        MainActivity main = startSignedIn(me);
        befriend(me, friend);

        // The conversations tab's title button opens a PopupWindow menu, which Robolectric's
        // shadow of the application exposes as the latest popup.
        tabView(main, MainScialFragment.class).findViewById(R.id.img_title_right).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_send_group_chart).performClick();
        SendGroupChartActivity pick = launch(nextStarted(main));
        tapRow(pick, nick(friend));
        // Goes on with the picked friend to the naming screen.
        pick.findViewById(R.id.tv_title_right).performClick();
        CreateGroupChartActivity create = launch(nextStarted(pick));
        ((EditText) create.findViewById(R.id.et_search_txt)).setText("周末爬山");
        // Confirming the name starts ChatActivity for the new group directly.
        create.findViewById(R.id.tv_title_right).performClick();

        Intent chat = nextStarted(create);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The friend now belongs to exactly one group, whose id matches the chat that was opened.
        List<V2TIMGroupInfo> groups = ImStore.get().getJoinedGroupList(id(friend));
        assertEquals(1, groups.size());
        assertEquals(((ChatInfo) chat.getSerializableExtra("chatInfo")).getId(), groups.get(0).getGroupID());
        assertEquals("周末爬山", groups.get(0).getGroupName());
        // The new group's avatar url points at the backend.
        assertTrue(groups.get(0).getFaceUrl().startsWith(server.baseUrl()));
    }

    @Test
    public void myGroupsListsCreatedManagedJoinedAndSearches() {
        String other = account();
        String me = newMobile();
        MainActivity main = startSignedIn(me);
        group(id(me), "我的读书会", id(other));
        String managed = group(id(other), "篮球队", id(me));
        ImStore.get().setGroupMemberRole(id(other), managed, id(me), V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN);
        group(id(other), "家长群", id(me));

        tabView(main, MainAddressBookFragment.class).findViewById(R.id.tv_my_group_txt).performClick();
        MyGroupFriendsActivity overview = launch(nextStarted(main));
        waitForText(overview, "我加入的群组（3）");
        assertTrue(shows(overview, "我创建的群组（1）"));
        waitForText(overview, "我管理的群组（2）").performClick();
        MyGroupsActivity list = launch(nextStarted(overview));
        waitForText(list, "篮球队");
        assertTrue(shows(list, "我的读书会") && !shows(list, "家长群"));
        tapRow(list, "篮球队");
        // Tapping a row opens that group's chat, carrying its id in the ChatInfo.
        assertEquals(managed, ((ChatInfo) nextStarted(list).getSerializableExtra("chatInfo")).getId());

        overview.findViewById(R.id.img_title_right).performClick();
        MyGroupsSelectActivity search = launch(nextStarted(overview));
        EditText box = search.findViewById(R.id.home_search);
        box.setText("家长");
        // The search runs on the keyboard's search action, not as the text changes.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForText(search, "家长群");
        assertTrue(!shows(search, "篮球队"));
    }

    @Test
    public void inviteFriendsFromGroupChat() {
        String friend = account();
        String other = account();
        String me = newMobile();
        startSignedIn(me);
        befriend(me, friend);
        String groupId = group(id(me), "同学会", id(other));

        ChatActivity chat = openChat(V2TIMConversation.V2TIM_GROUP, groupId, "同学会");
        clickMore(chat, "邀请入群");
        InviteJoinGroupChatActivity invite = launch(nextStarted(chat));
        tapRow(invite, nick(friend));
        invite.findViewById(R.id.tv_title_right).performClick();

        // The invite screen closes once the invitation is done.
        waitFor(invite::isFinishing);
        assertTrue(ImStore.get().groupMemberIDs(groupId).contains(id(friend)));
        // The newest tip reads "邀请" + nickname + " 加入群聊", as other sees it.
        assertEquals("邀请" + nick(friend) + " 加入群聊", groupTips(id(other), groupId).get(0));
    }

    @Test
    public void inviteChatPartnerIntoMyGroup() {
        String friend = account();
        String me = newMobile();
        startSignedIn(me);
        befriend(me, friend);
        // An owner-only group, into which the friend is then invited.
        String groupId = group(id(me), "羽毛球");

        // In a one-to-one chat the same "邀请入群" entry opens my groups to share into, not a contact
        // picker.
        ChatActivity chat = openChat(V2TIMConversation.V2TIM_C2C, id(friend), nick(friend));
        clickMore(chat, "邀请入群");
        MyGroupsShareActivity share = launch(nextStarted(chat));
        tapRow(share, "羽毛球");
        confirmDialog();

        waitFor(share::isFinishing);
        assertTrue(ImStore.get().groupMemberIDs(groupId).contains(id(friend)));
        assertEquals("邀请" + nick(friend) + " 加入群聊", groupTips(id(me), groupId).get(0));
    }

    @Test
    public void editGroupNameAndAvatar() throws Exception {
        String other = account();
        startSignedIn(newMobile());
        // The signed-in user owns the group, so editing its profile is allowed.
        String groupId = group(V2TIMManager.getInstance().getLoginUser(), "旧群名", id(other));
        GroupInfoActivity info = openGroupInfo(groupId, "旧群名");

        // "群资料" opens the group profile within the same settings activity.
        tapRow(info, "群资料");
        waitForText(info, "旧群名");
        info.findViewById(R.id.rl_group_name).performClick();
        confirmDialog("新群名");
        waitForText(info, "新群名");
        // Reading from other's side shows that the new name reached ImStore.
        assertEquals("新群名", ImStore.get().getJoinedGroupList(id(other)).get(0).getGroupName());

        // Storage permissions are granted first, so choosing the album goes straight to a picker
        // intent.
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        info.findViewById(R.id.rl_img_view).performClick();
        tapInDialog("从相册选择");
        // The picker is started for a result; the test answers it with a temporary file's uri.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = File.createTempFile("face", ".jpg");
        photo.deleteOnExit();
        // The bytes are arbitrary; only the upload and the new url are checked.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The group's avatar url changes to a backend url once the chosen file is uploaded.
        waitFor(() -> ImStore.get().getJoinedGroupList(id(other)).get(0).getFaceUrl().startsWith(server.baseUrl()));
    }

    @Test
    public void setMyNicknameInGroup() throws Exception {
        String other = account();
        startSignedIn(newMobile());
        String me = V2TIMManager.getInstance().getLoginUser();
        String groupId = group(id(other), "同事群", me);
        GroupInfoActivity info = openGroupInfo(groupId, "同事群");

        tapRow(info, "我在本群的昵称");
        confirmDialog("小王");
        waitForText(info, "小王");
        // Only my name card is "小王"; every other member's stays empty.
        for (V2TIMGroupMemberFullInfo m : ImStore.get().getGroupMemberList(me, groupId, 0, 0).getMemberInfoList()) {
            assertEquals(m.getUserID().equals(me) ? "小王" : "", m.getNameCard());
        }
    }

    @Test
    public void viewAddAndRemoveMembers() throws Exception {
        String friend = account();
        String other = account();
        String me = newMobile();
        startSignedIn(me);
        befriend(me, friend);
        String groupId = group(id(me), "自驾游", id(other));
        GroupInfoActivity info = openGroupInfo(groupId, "自驾游");

        // The member list opens on the fragment back stack; popping it returns to the settings
        // page.
        tapRow(info, "群成员");
        // The two members are me and other.
        waitForText(info, "群成员(2)");
        assertTrue(shows(info, nick(other)));
        info.getSupportFragmentManager().popBackStackImmediate();

        // "+" opens a friend picker; picking the friend and "确定" add them.
        tapRow(info, "+");
        tapRow(info, nick(friend));
        tapRow(info, "确定");
        waitFor(() -> ImStore.get().groupMemberIDs(groupId).contains(id(friend)));

        ((View) waitForText(info, nick(other)).getParent()).performLongClick();
        // Long-pressing other's member item asks for removal, and the confirm removes them.
        confirmDialog();
        waitFor(() -> !ImStore.get().groupMemberIDs(groupId).contains(id(other)));
        // Adding the friend and removing other leaves two members, so the title reads "群聊信息(2)"
        // again.
        waitForText(info, "群聊信息(2)");
    }

    @Test
    public void handOverThenQuitAndDismissGroup() throws Exception {
        String other = account();
        String me = newMobile();
        startSignedIn(me);
        String handed = group(id(me), "老同学", id(other));
        String dismissed = group(id(me), "临时群", id(other));

        GroupInfoActivity info = openGroupInfo(handed, "老同学");
        tapRow(info, "更多");
        tapInDialog("退出群组");
        // As owner, "退出群组" offers a handover; "转让" opens a screen to pick the new owner.
        tapInDialog("转让");
        Activity transfer = launch(nextStarted(info));
        tapRow(transfer, nick(other));
        confirmDialog();
        waitFor(transfer::isFinishing);
        // Other is now owner of the handed group.
        assertEquals(id(other), ImStore.get().getJoinedGroupList(id(other)).get(0).getOwner());

        // Reopened as a plain member, quitting simply leaves the group.
        GroupInfoActivity member = openGroupInfo(handed, "老同学");
        tapRow(member, "更多");
        tapInDialog("退出群组");
        confirmDialog();
        waitFor(member::isFinishing);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        // Only other remains in the handed group.
        assertEquals(List.of(id(other)), ImStore.get().groupMemberIDs(handed));

        GroupInfoActivity owner = openGroupInfo(dismissed, "临时群");
        tapRow(owner, "更多");
        tapInDialog("退出群组");
        // The owner dismisses the second group, so other's joined list keeps only the handed one.
        tapInDialog("解散");
        confirmDialog();
        waitFor(owner::isFinishing);
        assertEquals(1, ImStore.get().getJoinedGroupList(id(other)).size());
        assertEquals(handed, ImStore.get().getJoinedGroupList(id(other)).get(0).getGroupID());
    }

    @Test
    public void pinClearHistoryAndOpenBackground() throws Exception {
        String other = account();
        startSignedIn(newMobile());
        String me = V2TIMManager.getInstance().getLoginUser();
        String groupId = group(me, "球友", id(other));
        // Other sends 25 texts into the group, which fill its history before the page opens.
        for (int i = 0; i < 25; i++) {
            ImStore.get().sendMessage(id(other), V2TIMManager.getMessageManager().createTextMessage("第" + i + "条"), null, groupId);
        }
        GroupInfoActivity info = openGroupInfo(groupId, "球友");

        tapRow(info, "更多");
        tapInDialog("置顶会话");
        // Pinning is recorded in ConversationManagerKit under the group id, and the page shows
        // "开启".
        assertTrue(ConversationManagerKit.getInstance().isTopConversation(groupId));
        assertTrue(shows(info, "开启"));

        tapRow(info, "更多");
        tapInDialog("清空聊天记录");
        confirmDialog();
        waitFor(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing empties only my side of the group history; other still reads 26 messages.
        assertTrue(ImStore.get().getHistoryMessageList(me, V2TIMConversation.V2TIM_GROUP, groupId, 50, null).isEmpty());
        assertEquals(26, ImStore.get().getHistoryMessageList(id(other), V2TIMConversation.V2TIM_GROUP, groupId, 50, null).size());

        tapRow(info, "更多");
        tapInDialog("聊天背景设置");
        // The background entry starts MyChartBgSetupActivity.
        assertEquals(MyChartBgSetupActivity.class.getName(), nextStarted(info).getComponent().getClassName());
    }

    @Test
    public void newGroupNeedsMembersAndName() {
        String friend = account();
        String me = newMobile();
        MainActivity main = startSignedIn(me);
        befriend(me, friend);

        tabView(main, MainAddressBookFragment.class).findViewById(R.id.tv_my_group_txt).performClick();
        MyGroupFriendsActivity groups = launch(nextStarted(main));
        tapRow(groups, "发起群聊");
        SendGroupChartActivity pick = launch(nextStarted(groups));
        // Going on with no member picked only shows a toast and starts nothing.
        pick.findViewById(R.id.tv_title_right).performClick();
        assertEquals("请选择群成员", ShadowToast.getTextOfLatestToast());
        tapRow(pick, nick(friend));
        pick.findViewById(R.id.tv_title_right).performClick();
        CreateGroupChartActivity create = launch(nextStarted(pick));
        // Creating without a name shows a toast, and no group comes into being.
        create.findViewById(R.id.tv_title_right).performClick();
        assertEquals("请输入群组名称", ShadowToast.getTextOfLatestToast());
        assertTrue(ImStore.get().getJoinedGroupList(id(me)).isEmpty());
    }

    @Test
    public void onlyOwnerAndAdminsInviteUnlessGroupAllowsAll() throws Exception {
        String owner = newMobile();
        // The owner signs up but never signs in to the app; the token lets the test post rule
        // changes as the owner.
        String ownerToken = signUp(owner);
        String friend = account();
        String me = newMobile();
        startSignedIn(me);
        befriend(me, friend);
        String groupId = group(id(owner), "业主群", id(me));
        // Setting "is_invite" to "0" limits invitations to the owner and admins.
        post("/api/group/saveGroupSystem", ownerToken, "group_id", groupId, "is_invite", "0");

        clickMore(openChat(V2TIMConversation.V2TIM_GROUP, groupId, "业主群"), "邀请入群");
        // In the chat, "邀请入群" is refused with a toast.
        waitFor(() -> "仅群主和管理员可以邀请联系人入群".equals(ShadowToast.getTextOfLatestToast()));
        GroupInfoActivity info = openGroupInfo(groupId, "业主群");
        // Resets the toasts so the next assertion sees a new toast, not the one from the chat.
        ShadowToast.reset();
        tapRow(info, "邀请成员");
        // The settings page refuses at once, from the rules openGroupInfo waited for.
        assertEquals("仅群主和管理员可以邀请联系人入群", ShadowToast.getTextOfLatestToast());

        // Setting "is_invite" to "1" lets every member invite; the settings page is reopened so it
        // loads the new rules.
        post("/api/group/saveGroupSystem", ownerToken, "group_id", groupId, "is_invite", "1");
        GroupInfoActivity allowed = openGroupInfo(groupId, "业主群");
        tapRow(allowed, "邀请成员");
        InviteGroupPersonalInformationShareActivity invite = launch(nextStarted(allowed));
        invite.findViewById(R.id.tv_title_right).performClick();
        // Confirming with no one picked shows a toast and keeps the screen open.
        assertEquals("请选择邀请成员", ShadowToast.getTextOfLatestToast());
        tapRow(invite, nick(friend));
        invite.findViewById(R.id.tv_title_right).performClick();
        waitFor(invite::isFinishing);
        assertTrue(ImStore.get().groupMemberIDs(groupId).contains(id(friend)));
        assertEquals("邀请" + nick(friend) + " 加入群聊", groupTips(id(owner), groupId).get(0));
    }

    @Test
    public void onlyOwnerAndAdminsEditGroupProfileUnlessGroupAllowsAll() throws Exception {
        String owner = newMobile();
        String ownerToken = signUp(owner);
        startSignedIn(newMobile());
        String groupId = group(id(owner), "车友会", V2TIMManager.getInstance().getLoginUser());

        GroupInfoActivity info = openGroupInfo(groupId, "车友会");
        tapRow(info, "群资料");
        // The toast uses its own view, with the text in tv_msg.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_msg);
        assertEquals("只有群主和管理员\n才能编辑群头像和群名称", toast.getText().toString());
        // A plain member gets no name row to edit.
        assertNull(info.findViewById(R.id.rl_group_name));

        // Setting "is_base_info" to "1" lets every member edit the group's name and avatar.
        post("/api/group/saveGroupSystem", ownerToken, "group_id", groupId, "is_base_info", "1");
        GroupInfoActivity allowed = openGroupInfo(groupId, "车友会");
        tapRow(allowed, "群资料");
        // Once the new rules are loaded, the name row appears for a plain member too.
        waitFor(() -> allowed.findViewById(R.id.rl_group_name) != null);
    }
}
