package com.obtarel.qhimserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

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
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfoActivity;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfoFragment;
import com.tencent.qcloud.tim.uikit.modules.group.info.MyChartBgSetupActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import backend.im.ImStore;

/** J36–J44: create a group, my groups, invitations, and the group settings page. */
public class GroupJobsTest extends ProgramTest {

    /** The IM id of the account with this phone number. */
    private static String id(String mobile) {
        return "" + server.store().userByMobile(mobile).id;
    }

    /** Makes the two accounts friends of each other in the IM stand-in. */
    private static void befriend(String a, String b) {
        V2TIMFriendAddApplication application = new V2TIMFriendAddApplication(id(b));
        application.setAddType(V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH);
        ImStore.get().addFriend(id(a), application);
        ImStore.get().acceptFriendApplication(id(b), id(a), 1);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T tab(MainActivity main, Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return (T) f;
        }
        throw new AssertionError(cls.getSimpleName());
    }

    /** The first view under root showing exactly this text. */
    private static View viewWithText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Waits for a view showing this text under the root and taps it or the nearest clickable view around it (its row, or its list item). */
    private static void tap(Supplier<View> root, String text) {
        View[] found = new View[1];
        waitFor(() -> (found[0] = viewWithText(root.get(), text)) != null);
        View v = found[0];
        while (!v.hasOnClickListeners()) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                list.performItemClick(v, list.getPositionForView(v), 0);
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static void tapRow(Activity activity, String text) {
        tap(() -> activity.getWindow().getDecorView(), text);
    }

    /** Taps the entry with this text in the dialog showing now. */
    private static void tapInDialog(String text) {
        tap(() -> ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Waits for a view with this text under the activity's window. */
    private static View waitForText(Activity activity, String text) {
        View[] found = new View[1];
        waitFor(() -> (found[0] = viewWithText(activity.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    /** Opens the chat (type V2TIMConversation.V2TIM_C2C or V2TIM_GROUP) as the screens listing chats do. */
    private static ChatActivity openChat(int type, String id, String name) {
        ChatInfo info = new ChatInfo();
        info.setType(type);
        info.setId(id);
        info.setChatName(name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("chatInfo", info);
        return launch(intent);
    }

    /** Opens the chat's "more" panel and clicks its entry name. */
    private static void clickMore(ChatActivity chat, String name) {
        chat.findViewById(R.id.kit_more_btn).performClick();
        GridView grid = (GridView) ((ViewGroup) chat.findViewById(R.id.kit_more_groups)).getChildAt(0);
        for (int i = 0; i < grid.getCount(); i++) {
            if (grid.getAdapter().getItem(i).equals(name)) {
                grid.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(name);
    }

    /** Types the text (if any) into the dialog showing now and clicks its confirm button. */
    private static void confirmDialog(String... text) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.kit_dialog_confirm) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (text.length > 0) ((EditText) dialog.findViewById(R.id.kit_dialog_input)).setText(text[0]);
        dialog.findViewById(R.id.kit_dialog_confirm).performClick();
    }

    /** Opens the group's settings page from its chat's title bar, once it shows the group and its rules. */
    private static GroupInfoActivity openGroupInfo(String groupId, String name) {
        ChatActivity chat = openChat(V2TIMConversation.V2TIM_GROUP, groupId, name);
        chat.findViewById(R.id.kit_page_title_right_group).performClick();
        GroupInfoActivity info = launch(nextStarted(chat));
        waitForText(info, "群聊信息(" + ImStore.get().groupMemberIDs(groupId).size() + ")");
        waitFor(() -> rulesOf(info) != null);
        return info;
    }

    /** The group rules (backend config) the settings page holds; null until loaded. */
    private static Object rulesOf(GroupInfoActivity info) {
        try {
            Field rules = GroupInfoFragment.class.getDeclaredField("mgroupSystemBean");
            rules.setAccessible(true);
            return rules.get(info.getSupportFragmentManager().getFragments().get(0));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the custom (tip) messages in the group, newest first, as member sees them. */
    private static List<String> groupTips(String member, String groupId) {
        List<String> tips = new ArrayList<>();
        for (V2TIMMessage m : ImStore.get().getHistoryMessageList(member, V2TIMConversation.V2TIM_GROUP, groupId, 50, null)) {
            if (m.getCustomElem() != null) {
                tips.add(JsonParser.parseString(new String(m.getCustomElem().getData())).getAsJsonObject().get("content").getAsString());
            }
        }
        return tips;
    }

    /** The member's name card in the group, as the IM stand-in holds it. */
    private static String nameCard(String groupId, String member) {
        for (V2TIMGroupMemberFullInfo m : ImStore.get().getGroupMemberList(member, groupId, 0, 0).getMemberInfoList()) {
            if (m.getUserID().equals(member)) return m.getNameCard();
        }
        throw new AssertionError(member);
    }

    @Test
    public void j36CreateGroupOpensItsChat() {
        String me = newMobile();
        String friend = newMobile();
        signUp(friend);
        MainActivity main = startSignedIn(me);
        befriend(me, friend);
        String friendName = server.store().userByMobile(friend).nickname;

        tab(main, MainScialFragment.class).getView().findViewById(R.id.img_title_right).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_send_group_chart).performClick();
        SendGroupChartActivity pick = launch(nextStarted(main));
        tapRow(pick, friendName);
        pick.findViewById(R.id.tv_title_right).performClick();
        CreateGroupChartActivity create = launch(nextStarted(pick));
        ((EditText) create.findViewById(R.id.et_search_txt)).setText("周末爬山");
        create.findViewById(R.id.tv_title_right).performClick();

        Intent chat = nextStarted(create);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        ChatInfo info = (ChatInfo) chat.getSerializableExtra("chatInfo");
        List<V2TIMGroupInfo> groups = ImStore.get().getJoinedGroupList(id(friend));
        assertEquals(1, groups.size());
        assertEquals(info.getId(), groups.get(0).getGroupID());
        assertEquals("周末爬山", groups.get(0).getGroupName());
        assertTrue(groups.get(0).getFaceUrl().startsWith(server.baseUrl()));
    }

    /** A group created in the IM stand-in by owner (an IM id) with these members. */
    private static String group(String owner, String name, String... members) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupType("Public");
        info.setGroupName(name);
        List<V2TIMCreateGroupMemberInfo> list = new ArrayList<>();
        for (String m : members) {
            V2TIMCreateGroupMemberInfo member = new V2TIMCreateGroupMemberInfo();
            member.setUserID(m);
            list.add(member);
        }
        return ImStore.get().createGroup(owner, info, list);
    }

    @Test
    public void j37MyGroupsListsCreatedManagedJoinedAndSearches() {
        String me = newMobile();
        String other = newMobile();
        signUp(other);
        MainActivity main = startSignedIn(me);
        group(id(me), "我的读书会", id(other));
        String managed = group(id(other), "篮球队", id(me));
        ImStore.get().setGroupMemberRole(id(other), managed, id(me), 300);
        group(id(other), "家长群", id(me));

        tab(main, MainAddressBookFragment.class).getView().findViewById(R.id.tv_my_group_txt).performClick();
        MyGroupFriendsActivity overview = launch(nextStarted(main));
        waitForText(overview, "我加入的群组（3）");
        assertTrue(viewWithText(overview.getWindow().getDecorView(), "我创建的群组（1）") != null);
        waitForText(overview, "我管理的群组（2）").performClick();
        MyGroupsActivity list = launch(nextStarted(overview));
        waitForText(list, "篮球队");
        assertTrue(viewWithText(list.getWindow().getDecorView(), "我的读书会") != null);
        assertTrue(viewWithText(list.getWindow().getDecorView(), "家长群") == null);
        tapRow(list, "篮球队");
        ChatInfo chat = (ChatInfo) nextStarted(list).getSerializableExtra("chatInfo");
        assertEquals(managed, chat.getId());

        overview.findViewById(R.id.img_title_right).performClick();
        MyGroupsSelectActivity search = launch(nextStarted(overview));
        EditText box = search.findViewById(R.id.home_search);
        box.setText("家长");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForText(search, "家长群");
        assertTrue(viewWithText(search.getWindow().getDecorView(), "篮球队") == null);
    }

    @Test
    public void j38InviteFriendsFromGroupChat() {
        String me = newMobile();
        String friend = newMobile();
        String other = newMobile();
        signUp(friend);
        signUp(other);
        startSignedIn(me);
        befriend(me, friend);
        String groupId = group(id(me), "同学会", id(other));
        String friendName = server.store().userByMobile(friend).nickname;

        ChatActivity chat = openChat(V2TIMConversation.V2TIM_GROUP, groupId, "同学会");
        clickMore(chat, "邀请入群");
        InviteJoinGroupChatActivity invite = launch(nextStarted(chat));
        tapRow(invite, friendName);
        invite.findViewById(R.id.tv_title_right).performClick();

        waitFor(invite::isFinishing);
        assertTrue(ImStore.get().groupMemberIDs(groupId).contains(id(friend)));
        assertEquals("邀请" + friendName + " 加入群聊", groupTips(id(other), groupId).get(0));
    }

    @Test
    public void j39InviteChatPartnerIntoMyGroup() {
        String me = newMobile();
        String friend = newMobile();
        signUp(friend);
        startSignedIn(me);
        befriend(me, friend);
        String groupId = group(id(me), "羽毛球");
        String friendName = server.store().userByMobile(friend).nickname;

        ChatActivity chat = openChat(V2TIMConversation.V2TIM_C2C, id(friend), friendName);
        clickMore(chat, "邀请入群");
        MyGroupsShareActivity share = launch(nextStarted(chat));
        tapRow(share, "羽毛球");
        confirmDialog();

        waitFor(share::isFinishing);
        assertTrue(ImStore.get().groupMemberIDs(groupId).contains(id(friend)));
        assertEquals("邀请" + friendName + " 加入群聊", groupTips(id(me), groupId).get(0));
    }

    @Test
    public void j40EditGroupNameAndAvatar() throws Exception {
        String me = newMobile();
        String other = newMobile();
        signUp(other);
        startSignedIn(me);
        String groupId = group(id(me), "旧群名", id(other));
        GroupInfoActivity info = openGroupInfo(groupId, "旧群名");

        tapRow(info, "群资料");
        waitForText(info, "旧群名");
        info.findViewById(R.id.rl_group_name).performClick();
        confirmDialog("新群名");
        waitForText(info, "新群名");
        assertEquals("新群名", ImStore.get().getJoinedGroupList(id(other)).get(0).getGroupName());

        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        info.findViewById(R.id.rl_img_view).performClick();
        tapInDialog("从相册选择");
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = File.createTempFile("face", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> !ImStore.get().getJoinedGroupList(id(other)).get(0).getFaceUrl().isEmpty());
        assertTrue(ImStore.get().getJoinedGroupList(id(other)).get(0).getFaceUrl().startsWith(server.baseUrl()));
    }

    @Test
    public void j41SetMyNicknameInGroup() {
        String me = newMobile();
        String other = newMobile();
        signUp(other);
        startSignedIn(me);
        String groupId = group(id(other), "同事群", id(me));
        GroupInfoActivity info = openGroupInfo(groupId, "同事群");

        tapRow(info, "我在本群的昵称");
        confirmDialog("小王");
        waitFor(() -> "小王".equals(nameCard(groupId, id(me))));
        assertTrue(viewWithText(info.getWindow().getDecorView(), "小王") != null);
    }

    @Test
    public void j42ViewAddAndRemoveMembers() {
        String me = newMobile();
        String friend = newMobile();
        String other = newMobile();
        signUp(friend);
        signUp(other);
        startSignedIn(me);
        befriend(me, friend);
        String groupId = group(id(me), "自驾游", id(other));
        String friendName = server.store().userByMobile(friend).nickname;
        String otherName = server.store().userByMobile(other).nickname;
        GroupInfoActivity info = openGroupInfo(groupId, "自驾游");

        tapRow(info, "群成员");
        waitForText(info, "群成员(2)");
        assertTrue(viewWithText(info.getWindow().getDecorView(), otherName) != null);
        info.getSupportFragmentManager().popBackStackImmediate();

        tapRow(info, "+");
        tapRow(info, friendName);
        tapRow(info, "确定");
        waitFor(() -> ImStore.get().groupMemberIDs(groupId).contains(id(friend)));

        ((View) waitForText(info, otherName).getParent()).performLongClick();
        confirmDialog();
        waitFor(() -> !ImStore.get().groupMemberIDs(groupId).contains(id(other)));
        waitForText(info, "群聊信息(2)");
    }

    @Test
    public void j43HandOverThenQuitAndDismissGroup() {
        String me = newMobile();
        String other = newMobile();
        signUp(other);
        startSignedIn(me);
        String otherName = server.store().userByMobile(other).nickname;
        String handed = group(id(me), "老同学", id(other));
        String dismissed = group(id(me), "临时群", id(other));

        GroupInfoActivity info = openGroupInfo(handed, "老同学");
        tapRow(info, "更多");
        tapInDialog("退出群组");
        tapInDialog("转让");
        Activity transfer = launch(nextStarted(info));
        tapRow(transfer, otherName);
        confirmDialog();
        waitFor(transfer::isFinishing);
        assertEquals(id(other), ImStore.get().getJoinedGroupList(id(other)).get(0).getOwner());

        info = openGroupInfo(handed, "老同学");
        tapRow(info, "更多");
        tapInDialog("退出群组");
        confirmDialog();
        waitFor(info::isFinishing);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(id(other)), ImStore.get().groupMemberIDs(handed));

        info = openGroupInfo(dismissed, "临时群");
        tapRow(info, "更多");
        tapInDialog("退出群组");
        tapInDialog("解散");
        confirmDialog();
        waitFor(info::isFinishing);
        assertEquals(handed, ImStore.get().getJoinedGroupList(id(other)).get(0).getGroupID());
        assertEquals(1, ImStore.get().getJoinedGroupList(id(other)).size());
    }

    @Test
    public void j44PinClearHistoryAndOpenBackground() {
        String me = newMobile();
        String other = newMobile();
        signUp(other);
        startSignedIn(me);
        String groupId = group(id(me), "球友", id(other));
        for (int i = 0; i < 25; i++) {
            ImStore.get().sendMessage(id(other), V2TIMManager.getMessageManager().createTextMessage("第" + i + "条"), null, groupId);
        }
        GroupInfoActivity info = openGroupInfo(groupId, "球友");

        tapRow(info, "更多");
        tapInDialog("置顶会话");
        assertTrue(ConversationManagerKit.getInstance().isTopConversation(groupId));
        assertTrue(viewWithText(info.getWindow().getDecorView(), "开启") != null);

        tapRow(info, "更多");
        tapInDialog("清空聊天记录");
        confirmDialog();
        waitFor(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ImStore.get().getHistoryMessageList(id(me), V2TIMConversation.V2TIM_GROUP, groupId, 50, null).isEmpty());
        assertEquals(26, ImStore.get().getHistoryMessageList(id(other), V2TIMConversation.V2TIM_GROUP, groupId, 50, null).size());

        tapRow(info, "更多");
        tapInDialog("聊天背景设置");
        assertEquals(MyChartBgSetupActivity.class.getName(), nextStarted(info).getComponent().getClassName());
    }
}
