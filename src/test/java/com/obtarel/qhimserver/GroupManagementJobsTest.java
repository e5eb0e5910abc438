/*
 * Robolectric tests that drive the group settings page of the chat app the way a user would, and
 * then check the result in the backend store, the IM store or its REST answers. Each test first
 * calls signInWithGroup to sign in a fresh user who shares a new two-member group with a peer. It
 * then reaches the settings page through openGroupInfo and uses the small view helpers (views,
 * find, texts, click, dialog, toast) to tap rows and read what is shown. Screens started for a
 * result return that result only through returnResult. The fields hold the current test's
 * activities, user ids and group id.
 */
package com.obtarel.qhimserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.qhimserver.chat.ChatActivity;
import com.obtarel.qhimserver.home.activity.MainActivity;
import com.obtarel.qhimserver.home.fragment.MainScialFragment;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfoActivity;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupSendRedEnvelopeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Store;
import backend.im.ImStore;

/** Group management, red-packet rules, reports, leavers, announcement, QR, requests, records. */
public class GroupManagementJobsTest extends ProgramTest {

    /**
     * Set by openGroupInfo on its first call and reused after, so a second call goes straight to
     * the title bar of the same chat.
     */
    private MainActivity main;
    private ChatActivity chat;
    private String me;
    private String peer;
    /**
     * Token of the second user; tests use it for backend calls made as that member.
     */
    private String peerToken;
    private String groupId;

    /**
     * Reads the live store entry, so a change to a field such as wallet or payPass takes effect on
     * the backend at once.
     */
    private static Store.User user(String id) {
        return server.store().user(id);
    }

    /**
     * Signs in a new user (real-name verified if asked) and, from another device, creates the group
     * "周末爬山" with one more member; the user owns it unless peerOwns.
     */
    private void signInWithGroup(boolean peerOwns, boolean verified) {
        // The peer signs up first, because its token is needed later for backend calls made as the
        // other member.
        String peerMobile = newMobile();
        peerToken = signUp(peerMobile);
        String mobile = newMobile();
        // The store entry must exist before isAuth can be set, so a verified user is signed up
        // here before startSignedIn rather than by it.
        if (verified) {
            signUp(mobile);
            server.store().userByMobile(mobile).isAuth = 1;
        }
        main = startSignedIn(mobile);
        me = "" + server.store().userByMobile(mobile).id;
        peer = "" + server.store().userByMobile(peerMobile).id;
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupName("周末爬山");
        V2TIMCreateGroupMemberInfo other = new V2TIMCreateGroupMemberInfo();
        // The creator passed to createGroup becomes the owner, and the single extra member is
        // whichever of the two users is not the owner.
        other.setUserID(peerOwns ? me : peer);
        // The group is made directly in the IM store, not through the app, so it shows up in the
        // app as an existing conversation.
        groupId = ImStore.get().createGroup(peerOwns ? peer : me, info, Collections.singletonList(other));
    }

    /** Opens the group's settings page as a user does: conversation tab → the chat → its title bar. */
    private GroupInfoActivity openGroupInfo() {
        // Only the first call goes through the conversation list; later calls reuse the open chat
        // and click only its title bar.
        if (chat == null) {
            MainScialFragment tab = null;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MainScialFragment) {
                    tab = (MainScialFragment) f;
                }
            }
            ShadowLooper.idleMainLooper(1300, TimeUnit.MILLISECONDS);
            RecyclerView rows = ((ConversationLayout) tab.getView().findViewById(R.id.m_conversation_list)).getConversationList();
            // Waits until exactly one conversation row exists, the new group, so that child 0 is
            // that group's chat.
            waitFor(() -> rows.getChildCount() == 1);
            rows.getChildAt(0).performClick();
            chat = launch(nextStarted(main));
        }
        find(chat.getWindow().getDecorView(), ChatLayout.class).getTitleBar().getRightGroup().performClick();
        GroupInfoActivity info = launch(nextStarted(chat));
        // The page title carries the member count, so "群聊信息(2)" appears only once both members are
        // loaded.
        waitFor(() -> texts(info.getWindow().getDecorView()).contains("群聊信息(2)"));
        return rulesLoaded(info);
    }

    /** Clicks a row of the settings page, then opens the screen it starts. */
    private static <T extends Activity> T open(Activity from, String row) {
        click(from.getWindow().getDecorView(), row);
        return launch(nextStarted(from));
    }

    /** The visible views under root, root first. */
    private static List<View> views(View root) {
        List<View> all = new ArrayList<>();
        // A hidden view is left out together with its whole subtree, even children marked visible,
        // so the helpers see only what a user could see. The walk is depth-first with each parent
        // listed before its children.
        if (root.getVisibility() == View.VISIBLE) {
            all.add(root);
            for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
                all.addAll(views(((ViewGroup) root).getChildAt(i)));
            }
        }
        return all;
    }

    /** The first visible view of this class under root. */
    private static <T extends View> T find(View root, Class<T> cls) {
        // Returns null when no visible view of the class exists, so a caller gets a
        // NullPointerException at its first use.
        return views(root).stream().filter(cls::isInstance).map(cls::cast).findFirst().orElse(null);
    }

    /** The visible texts under root. */
    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (View v : views(root)) {
            if (v instanceof TextView) {
                texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }

    /** Waits for a view showing this text under root and clicks it (or the parent that takes the click). */
    static void click(View root, String text) {
        View[] found = new View[1];
        // The lambda cannot assign a local variable, so the match is kept in a one-element array.
        // The text must match exactly; dialog, by contrast, matches a prefix.
        waitFor(() -> (found[0] = views(root).stream().filter(v -> v instanceof TextView
                && text.equals(((TextView) v).getText().toString())).findFirst().orElse(null)) != null);
        View v = found[0];
        // A label often has no listener of its own; the loop climbs to the nearest ancestor that
        // has one. If none does, it stops at the topmost view and clicks that.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The window of the latest dialog, once one showing this text is up. */
    private static View dialog(String text) {
        View[] root = new View[1];
        waitFor(() -> {
            // Only the latest dialog is examined; an older dialog that is still open but shows the
            // text is never matched.
            Dialog d = ShadowDialog.getLatestDialog();
            root[0] = d == null ? null : d.getWindow().getDecorView();
            // Matches on a prefix, so a caller can name a dialog by the start of a longer message
            // such as one that ends with a name.
            return d != null && d.isShowing() && texts(root[0]).stream().anyMatch(t -> t.startsWith(text));
        });
        return root[0];
    }

    /** The text of the latest toast, also of one showing its own view. */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // A toast built with its own view has no plain text, so the first visible text inside that
        // view is read instead. With no toast at all this throws a NullPointerException.
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : texts(toast.getView()).get(0);
    }

    /** Hands the result of a screen started for a result back to the screen that started it. */
    private static void returnResult(Activity caller, Intent started, Activity callee) {
        // Checked first so that a result is delivered only once the started screen has called
        // finish.
        assertTrue(callee.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    private static JsonObject ok(JsonObject envelope) {
        // The whole envelope is the failure message, so a refused call shows the backend's code
        // and msg in the test report.
        assertEquals(envelope.toString(), 1, envelope.get("code").getAsInt());
        return envelope;
    }

    /** The group's settings as the backend holds them. */
    private JsonObject groupSystem() {
        // Reads the settings with the signed-in user's token, so it sees what the app user is
        // allowed to see.
        return post("/api/group/getGroupSystem", AppConfig.getInstance().getToken(), "group_id", groupId).getAsJsonObject("data");
    }

    /** The user sends a red packet of 2 shares into the group from their balance; returns its id. */
    private String sendGroupRedPacket(String userId, String token, String money) {
        // The sender's balance and pay password are written straight into the store, so payment
        // type 3 with that password can go through without a top-up flow.
        user(userId).wallet = 10000;
        user(userId).payPass = "123456";
        return ok(post("/api/im/ptGroupReds", token, "group_id", groupId, "money", money, "number", "2",
                "receive_user_id", "", "title", "周末快乐", "pay_type", "3", "pay_pass", "123456"))
                .getAsJsonObject("data").get("reds_id").getAsString();
    }

    private boolean isAdmin(String userId) {
        // Asks the IM store as the signed-in user for members filtered to admins, starting from 0.
        for (V2TIMGroupMemberFullInfo m : ImStore.get().getGroupMemberList(me, groupId,
                V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ADMIN, 0).getMemberInfoList()) {
            if (m.getUserID().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /** The texts of the group's messages, custom ones as their JSON. */
    private List<String> groupMessages() {
        List<String> out = new ArrayList<>();
        // Reads up to the 50 latest group messages. A message with neither a text nor a custom
        // element becomes an empty string, so the list keeps one entry per message.
        for (V2TIMMessage m : ImStore.get().getHistoryMessageList(me, V2TIMConversation.V2TIM_GROUP, groupId, 50, null)) {
            out.add(m.getTextElem() != null ? m.getTextElem().getText()
                    : m.getCustomElem() != null ? new String(m.getCustomElem().getData()) : "");
        }
        return out;
    }

    @Test
    public void ownerMutesAllAndChangesPermissions() {
        signInWithGroup(false, false);
        Activity manage = open(openGroupInfo(), "群管理");

        // The mute-all switch must both set the IM group flag and post the matching notice into
        // the group, and both are waited for.
        manage.findViewById(R.id.sw_img_jinyan).performClick();
        waitFor(() -> ImStore.get().getGroupsInfo(me, Collections.singletonList(groupId)).get(0).getGroupInfo().isAllMuted());
        waitFor(() -> groupMessages().stream().anyMatch(m -> m.contains("已开启全员禁言")));

        manage.findViewById(R.id.sw_img_qyqewm).performClick();
        // Turning off the QR switch must clear only is_qr_code; is_invite is checked to stay at 1.
        waitFor(() -> groupSystem().get("is_qr_code").getAsInt() == 0);
        assertEquals(1, groupSystem().get("is_invite").getAsInt());
    }

    @Test
    public void ownerMakesAMemberAdmin() {
        signInWithGroup(false, false);
        Activity manage = open(openGroupInfo(), "群管理");
        manage.findViewById(R.id.tv_szqgly_txt).performClick();
        Activity set = launch(nextStarted(manage));
        GridView grid = set.findViewById(R.id.mgv_view);
        // Before any admin exists the grid holds 2 cells; adding the peer as admin brings it to 3,
        // and child 0 opens the add picker.
        waitFor(() -> grid.getChildCount() == 2);

        grid.getChildAt(0).findViewById(R.id.group_member_icon).performClick();
        Intent started = nextStarted(set);
        Activity picker = launch(started);
        click(picker.getWindow().getDecorView(), user(peer).nickname);
        picker.findViewById(R.id.tv_title_right).performClick();
        // The picker is started for a result, so the admin change happens only after the result is
        // handed back to the admin page.
        returnResult(set, started, picker);

        waitFor(() -> isAdmin(peer));
        waitFor(() -> grid.getChildCount() == 3);

        // leaving the remove picker with back removes nobody
        grid.getChildAt(2).findViewById(R.id.group_member_icon).performClick();
        Intent again = nextStarted(set);
        Activity back = launch(again);
        // Back still finishes the picker, so returnResult's finishing check holds, but no member
        // was chosen and the peer stays admin.
        back.onBackPressed();
        returnResult(set, again, back);
        assertTrue(isAdmin(peer));
    }

    @Test
    public void ownerCopiesTheGroupToANewOwner() {
        signInWithGroup(false, false);
        Activity manage = open(openGroupInfo(), "群管理");
        manage.findViewById(R.id.tv_yjfzq_txt).performClick();
        Activity pick = launch(nextStarted(manage));
        ListView members = find(pick.getWindow().getDecorView(), ListView.class);
        waitFor(() -> members.getAdapter().getCount() == 2);
        // The member list's order is not fixed, so the peer's row is found by its nickname prefix;
        // item 0 is the peer's row or else row 1 is.
        int row = members.getAdapter().getItem(0).toString().startsWith(user(peer).nickname) ? 0 : 1;
        members.performItemClick(null, row, row);

        Activity copy = launch(nextStarted(pick));
        // The copy screen shows both names, owner-chosen member first, followed by the count on a
        // second line.
        assertTrue(texts(copy.getWindow().getDecorView()).contains(user(peer).nickname + "、" + user(me).nickname + "\n2人"));
        copy.findViewById(R.id.btn_copy).performClick();
        waitFor(copy::isFinishing);
        List<V2TIMGroupInfo> groups = ImStore.get().getJoinedGroupList(peer);
        assertEquals(2, groups.size());
        // The peer now belongs to two groups, and the new one is whichever of the two is not the
        // original group.
        V2TIMGroupInfo made = groups.get(0).getGroupID().equals(groupId) ? groups.get(1) : groups.get(0);
        // The copy keeps the original name with "复制" appended, is owned by the picked member and
        // has the same two members.
        assertEquals("周末爬山复制", made.getGroupName());
        assertEquals(peer, made.getOwner());
        assertEquals(2, ImStore.get().groupMemberIDs(made.getGroupID()).size());
    }

    @Test
    public void membersWithoutRightsAreRefusedAndAdminsSeeNoOwnerRows() {
        // Here the peer owns the group and the signed-in user is a plain, unverified member.
        signInWithGroup(true, false);
        // The owner turns off red-packet claiming and the QR code through the backend, so those
        // two rows refuse the member.
        ok(post("/api/group/saveGroupSystem", peerToken, "group_id", groupId, "is_get_reds", "0", "is_qr_code", "0"));
        GroupInfoActivity info = openGroupInfo();

        click(info.getWindow().getDecorView(), "群管理");
        assertEquals("只有群主和管理员\n才能编辑群管理", toast());
        click(info.getWindow().getDecorView(), "群公告");
        assertEquals("只有群主和管理员\n才能编辑群公告", toast());
        click(info.getWindow().getDecorView(), "群二维码");
        assertEquals("咱未启用群二维码功能\n", toast());
        click(info.getWindow().getDecorView(), "长时间未领取的红包");
        assertEquals("只有群主和管理员\n才能使用长时间未领红包", toast());
        click(info.getWindow().getDecorView(), "举报");
        // An unverified reporter gets the real-name dialog instead of the report screen, which the
        // empty started-activity check confirms.
        dialog("为保证举报真实性，请实名认证后举报");
        assertNull(shadowOf(info).getNextStartedActivity());

        // Only the owner may promote, so the role change is made as the peer. openGroupInfo is
        // then called again so the page reloads with the new role.
        ImStore.get().setGroupMemberRole(peer, groupId, me, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN);
        Activity manage = open(openGroupInfo(), "群管理");
        // An admin sees the red-packet rule row, but the admin-setting and copy rows stay
        // owner-only.
        assertEquals(View.VISIBLE, manage.findViewById(R.id.tv_red_rule).getVisibility());
        assertEquals(View.GONE, manage.findViewById(R.id.tv_szqgly_txt).getVisibility());
        assertEquals(View.GONE, manage.findViewById(R.id.tv_yjfzq_txt).getVisibility());
    }

    @Test
    public void ownerBarsAMemberFromClaimingRedPackets() {
        signInWithGroup(false, false);
        Activity manage = open(openGroupInfo(), "群管理");
        manage.findViewById(R.id.tv_red_rule).performClick();
        Activity rule = launch(nextStarted(manage));
        waitFor(() -> true);

        rule.findViewById(R.id.llayout_getrule).performClick();
        Intent started = nextStarted(rule);
        Activity picker = launch(started);
        click(picker.getWindow().getDecorView(), user(peer).nickname);
        picker.findViewById(R.id.tv_title_right).performClick();
        returnResult(rule, started, picker);

        TextView names = rule.findViewById(R.id.tv_get_names);
        // The names field shows the barred members once the picker's result has been applied.
        waitFor(() -> names.getText().toString().equals(user(peer).nickname));
        // Any group member's token can read the ban list. The peer is barred from claiming
        // (ban_get 1) but may still send (ban_send 0).
        JsonObject banned = ok(post("/api/group/getBanGroupUser", peerToken, "group_id", groupId))
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(peer, banned.get("user_id").getAsString());
        assertEquals(1, banned.get("ban_get").getAsInt());
        assertEquals(0, banned.get("ban_send").getAsInt());

        String reds = sendGroupRedPacket(me, AppConfig.getInstance().getToken(), "2");
        // The refusal comes from the claim endpoint itself, not from the app's interface.
        assertEquals("您已被禁止领取本群红包", post("/api/im/getReds", peerToken, "reds_id", reds).get("msg").getAsString());
    }

    @Test
    public void verifiedMemberReportsTheGroup() {
        signInWithGroup(true, true);
        Activity report = open(openGroupInfo(), "举报");
        report.findViewById(R.id.btn_submit).performClick();
        // Submitting with no reason chosen is refused with a toast before anything is sent.
        assertEquals("请选择举报理由", ShadowToast.getTextOfLatestToast());

        ((RecyclerView) report.findViewById(R.id.rv_views)).scrollToPosition(6);
        click(report.getWindow().getDecorView(), "其他");
        ((EditText) report.findViewById(R.id.et_input_message)).setText("发广告");
        report.findViewById(R.id.btn_submit).performClick();
        waitFor(report::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The newest stored report is the one this test made, so its fields are read from the last
        // entry.
        List<java.util.Map<String, String>> reports = server.store().reports();
        java.util.Map<String, String> last = reports.get(reports.size() - 1);
        assertEquals(me, last.get("user_id"));
        assertEquals(groupId, last.get("group_id"));
        assertEquals("其他", last.get("report_type"));
        assertEquals("发广告", last.get("report_desc"));
    }

    @Test
    public void ownerSeesWhoLeftTheGroup() {
        signInWithGroup(false, false);
        GroupInfoActivity info = openGroupInfo();
        // The peer leaves after the page is already open, so the leavers list must fetch its data
        // when it opens, not from the page's first load.
        ImStore.get().quitGroup(peer, groupId);

        click(info.getWindow().getDecorView(), "更多");
        // "更多" opens a menu dialog, and the leavers entry is clicked inside that dialog's window.
        click(dialog("退群成员列表"), "退群成员列表");
        Activity leavers = launch(nextStarted(info));
        waitFor(() -> texts(leavers.getWindow().getDecorView()).contains(user(peer).nickname));
    }

    @Test
    public void memberGrabsALongUnclaimedRedPacket() {
        // The peer owns the group here and sends a packet of 3 in 2 shares; this test does not
        // turn off claiming.
        signInWithGroup(true, false);
        sendGroupRedPacket(peer, peerToken, "3");
        GroupInfoActivity info = openGroupInfo();

        click(info.getWindow().getDecorView(), "长时间未领取的红包");
        click(info.getWindow().getDecorView(), "周末快乐");
        dialog("周末快乐").findViewById(R.id.iv_qianghongbao).performClick();
        dialog("抢到 " + user(peer).nickname + " 发的红包");
        // 3 split over 2 shares gives 1.50 each, so the member's wallet is expected at 150, and
        // the record test shows the same share as 1.50元.
        assertEquals(150, user(me).wallet);
        // Once claimed, the packet must drop out of the long-unclaimed list on the settings page.
        waitFor(() -> !texts(info.getWindow().getDecorView()).contains("周末快乐"));
    }

    @Test
    public void ownerEditsTheAnnouncement() {
        signInWithGroup(false, false);
        Activity notice = open(openGroupInfo(), "群公告");
        EditText text = find(notice.getWindow().getDecorView(), EditText.class);
        text.setText("周六早上八点集合");
        click(notice.getWindow().getDecorView(), "完成");

        waitFor(notice::isFinishing);
        // The announcement is read back as the peer, so the edit must reach the shared group info
        // and not only the editor's copy.
        assertEquals("周六早上八点集合",
                ImStore.get().getGroupsInfo(peer, Collections.singletonList(groupId)).get(0).getGroupInfo().getNotification());
    }

    @Test
    public void memberShowsTheGroupQrCode() throws Exception {
        signInWithGroup(true, false);
        Activity code = open(openGroupInfo(), "群二维码");
        assertTrue(texts(code.getWindow().getDecorView()).contains("周末爬山"));

        // The shown QR image is decoded with ZXing from its raw pixels to check what the code
        // actually encodes, not just that an image appears.
        Bitmap bitmap = ((BitmapDrawable) ((android.widget.ImageView) code.findViewById(R.id.iv_code)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String content = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        JsonObject json = JsonParser.parseString(content).getAsJsonObject();
        // The payload is JSON whose type is the string "2" and which carries the group's id.
        assertEquals("2", json.get("type").getAsString());
        assertEquals(groupId, json.get("groupId").getAsString());
    }

    @Test
    public void ownerAnswersInvitations() {
        signInWithGroup(false, false);
        // The owner turns on is_add_friend_agree, after which the peer's invitation of two users
        // must show up as 2 requests rather than 2 new members.
        ok(post("/api/group/saveGroupSystem", AppConfig.getInstance().getToken(), "group_id", groupId, "is_add_friend_agree", "1"));
        String wanted = newMobile();
        String unwanted = newMobile();
        signUp(wanted);
        signUp(unwanted);
        String wantedId = "" + server.store().userByMobile(wanted).id;
        String unwantedId = "" + server.store().userByMobile(unwanted).id;
        ok(post("/api/group/addInvite", peerToken, "group_id", groupId, "invitees_id", wantedId + "," + unwantedId));
        Activity requests = open(openGroupInfo(), "入群申请");
        RecyclerView rows = requests.findViewById(R.id.rv_view);
        waitFor(() -> rows.getChildCount() == 2);

        for (int i = 0; i < 2; i++) {
            // Row order is not fixed, so each row is matched by nickname; the wanted user is
            // accepted and the other declined.
            boolean isWanted = texts(rows.getChildAt(i)).contains(user(wantedId).nickname);
            rows.getChildAt(i).findViewById(isWanted ? R.id.btn_add_friend : R.id.btn_cancel_add_friend).performClick();
        }
        waitFor(() -> ImStore.get().groupMemberIDs(groupId).contains(wantedId));
        waitFor(() -> groupMessages().contains("欢迎'" + user(wantedId).nickname + "'加入群聊,现在可以开始聊天了"));
        // Both answers must also empty the backend's pending invite list, while the declined user
        // stays outside the group.
        waitFor(() -> ok(post("/api/group/inviteList", peerToken, "group_id", groupId)).getAsJsonArray("data").size() == 0);
        assertFalse(ImStore.get().groupMemberIDs(groupId).contains(unwantedId));
    }

    /** Sets a record tab's time range to start at midnight, through its time dialog. */
    private static void fromMidnight(View tab) {
        // The start time is set in three dialogs: the range dialog, then a date picker confirmed
        // as shown, then a time picker set to 00:00.
        tab.findViewById(R.id.tv_start_time).performClick();
        AlertDialog range = (AlertDialog) ShadowDialog.getLatestDialog();
        View view = range.getWindow().getDecorView();
        click(view, texts(view).stream().filter(t -> t.startsWith("开始时间：")).findFirst().get());
        ((android.app.DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The time picker opens only after the date is confirmed, so the test waits for it to
        // become the latest dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.TimePickerDialog);
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(0, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        // The range dialog is still open beneath the pickers and must be confirmed last to apply
        // the new start time.
        range.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void memberSeesTheGroupRedPacketRecord() {
        signInWithGroup(true, false);
        String myToken = AppConfig.getInstance().getToken();
        // The member sends a packet of 2, and a packet of 3 sent by the peer is claimed through
        // the backend, giving one sent and one received record.
        sendGroupRedPacket(me, myToken, "2");
        ok(post("/api/im/getReds", myToken, "reds_id", sendGroupRedPacket(peer, peerToken, "3")));
        Activity record = open(openGroupInfo(), "群红包");
        View[] tabs = new View[2];
        waitFor(() -> {
            for (Fragment f : ((FragmentActivity) record).getSupportFragmentManager().getFragments()) {
                // The send fragment goes into slot 0 and any other fragment into slot 1, so with
                // more than two fragments the last one seen fills slot 1.
                tabs[f instanceof GroupSendRedEnvelopeFragment ? 0 : 1] = f.getView();
            }
            return tabs[0] != null && tabs[1] != null;
        });

        // Both tabs start their range at midnight, so records made earlier in the same day are
        // counted.
        fromMidnight(tabs[0]);
        fromMidnight(tabs[1]);
        waitFor(() -> texts(tabs[0]).contains("发布红包总数1个") && texts(tabs[0]).contains("2.00元"));
        // The received tab counts one packet of 1.50元, one of the two shares of the peer's 3.
        waitFor(() -> texts(tabs[1]).contains("收到红包总数1个") && texts(tabs[1]).contains("1.50元"));
    }
}
