/*
 * Drives the chat's red packet and transfer flows through the real screens. Each test signs in a
 * fresh account with a known balance, makes peers its friends in the IM store, and opens a chat
 * from the conversation tab. It then taps through a send form, the pay screen and its password
 * dialog, or through a card's grab dialog. Results are checked on both sides: balances come
 * straight from the backend's user records, which the tests also set, and cards come from the last
 * message in the IM store. Peers act only through backend posts with their saved tokens and
 * through ImStore sends. The helpers share the fields main, chatScreen, me and tokens, so start
 * must run before any other helper.
 */
package com.obtarel.qhimserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obtarel.qhimserver.chat.ChatActivity;
import com.obtarel.qhimserver.home.activity.MainActivity;
import com.obtarel.qhimserver.home.fragment.MainScialFragment;
import com.obtarel.qhimserver.social.activity.GroupRedPackageReceiverPersonActivity;
import com.obtarel.qhimserver.social.activity.ReceivePaymentCarryOutActivity;
import com.obtarel.qhimserver.social.activity.RedenvelopeGetDetailsActivity;
import com.obtarel.qhimserver.social.activity.SendRedenvelopesActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfoActivity;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupRedenvelopeGetDetailsActivity;
import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Store;
import backend.im.ImStore;

/** Red packets and transfers in a chat, paid from the balance, grabbed and accepted. */
public class RedPacketJobsTest extends ProgramTest {

    /**
     * The main screen that start opens; openChat looks in it for the conversation tab and waits
     * for the chat that the tab starts.
     */
    private MainActivity main;
    /** The chat, paused and resumed as the user leaves it for the payment and comes back. */
    private ActivityController<ChatActivity> chatScreen;
    /**
     * The signed-in user's backend record. Its wallet counts hundredths: 10000 is 100.00, and
     * sending 12.5 leaves 8750. Tests write wallet and payPass here and read the balance back
     * after each payment.
     */
    private Store.User me;
    /**
     * Sign-in tokens of the peers, in the order start made them. peerSends and sendExclusive
     * always pay with index 0, the first peer's token.
     */
    private final List<String> tokens = new ArrayList<>();

    /**
     * A one-to-one packet of 12.5 is paid from the balance. It reaches the peer's chat as a JSON
     * text card of red_type 1 with the default title.
     */
    @Test
    public void sendRedPacketToFriend() {
        // start(1) returns a one-element list, so get(0) is the only friend.
        Store.User peer = start(1).get(0);
        ChatActivity chat = openChat(peer.nickname);

        // more returns the screen that the panel entry starts, here the packet form.
        Activity send = more(chat, "红包");
        type(send, R.id.et_money_value, "12.5");
        click(send, "塞钱进红包");
        // nextStarted(send) is the pay screen the form opened; 123456 is the pay password that
        // start gave me.
        pay(launch(nextStarted(send)), "123456");

        // 12.5 is 1250 hundredths, taken once from the starting 10000.
        assertEquals(10000 - 1250, me.wallet);
        // A null group reads the one-to-one history from the peer's side.
        JsonObject card = lastText(peer, null);
        assertEquals(1, card.get("red_type").getAsInt());
        assertEquals("恭喜发财，大吉大利", card.get("title").getAsString());
        // The chat goes through pause and resume, as when the user comes back from the pay screen,
        // before the card's state is looked for.
        chatScreen.pause().resume();
        waitFor(() -> text(chat, "红包待领取") != null);
    }

    /** A lucky packet for everyone in the group. */
    @Test
    public void sendLuckyGroupRedPacket() {
        // Two peers plus me make a group of three.
        List<Store.User> peers = start(2);
        String group = group("红包群", peers);
        ChatActivity chat = openChat("红包群");

        Activity send = more(chat, "红包");
        // The form shows the member count once it has loaded the group, so the number field is
        // filled only after that.
        waitFor(() -> text(send, "（本群3人）") != null);
        type(send, R.id.et_money_value, "9");
        type(send, R.id.et_number_value, "3");
        click(send, "塞钱进红包");
        pay(launch(nextStarted(send)), "123456");

        // The sender pays the 9.00 total once (900 hundredths), however many shares it is split
        // into.
        assertEquals(10000 - 900, me.wallet);
        JsonObject card = lastText(null, group);
        // red_type 3 marks the lucky group packet, and receive_user_id holds three comma-separated
        // ids, one for each member.
        assertEquals(3, card.get("red_type").getAsInt());
        assertEquals(3, card.get("receive_user_id").getAsString().split(",").length);
        chatScreen.pause().resume();
        waitFor(() -> text(chat, "拼手气红包") != null);
    }

    /** A fixed-amount packet for the members picked on the receiver screen. */
    @Test
    public void sendFixedGroupRedPacketToChosenMembers() {
        List<Store.User> peers = start(2);
        String group = group("固定红包群", peers);
        ChatActivity chat = openChat("固定红包群");
        Activity send = more(chat, "红包");
        waitFor(() -> text(send, "（本群3人）") != null);
        // Switching to the ordinary kind brings up the note asserted on the next line.
        click(send, "改为普通红包");
        assertNotNull(text(send, "当前为普通红包，"));

        // The member row starts the receiver picker, which later answers with a result.
        send.findViewById(R.id.ll_group_person).performClick();
        GroupRedPackageReceiverPersonActivity picker = launch(nextStarted(send));
        // Confirming with nobody chosen only shows a toast and returns nothing.
        click(picker, "确定");
        assertEquals("请选择领取成员", ShadowToast.getTextOfLatestToast());
        waitFor(() -> text(picker, peers.get(0).nickname) != null);
        click(picker, peers.get(0).nickname);
        click(picker, "确定");
        // Activities built apart do not pass results to each other here. So the picker's result
        // code and Intent are handed back to send by hand, against the request that send started.
        shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The form now counts one chosen friend.
        assertNotNull(text(send, "选择了1个好友"));

        type(send, R.id.et_money_value, "2");
        type(send, R.id.et_number_value, "1");
        click(send, "塞钱进红包");
        pay(launch(nextStarted(send)), "123456");

        // 2.00 for one packet is 200 hundredths.
        assertEquals(10000 - 200, me.wallet);
        String packet = lastText(null, group).get("reds_id").getAsString();
        // Only the chosen first peer may grab. The second peer's grab is refused with a message,
        // and the first peer gets the full 2.00.
        assertEquals("该红包不是发给您的", post("/api/im/getReds", tokens.get(1), "reds_id", packet).get("msg").getAsString());
        assertEquals("2.00", post("/api/im/getReds", tokens.get(0), "reds_id", packet).getAsJsonObject("data").get("money").getAsString());
    }

    /** Long-pressing a member's avatar sends a packet for that member, paid from the balance only. */
    @Test
    public void sendExclusiveRedPacketToMember() {
        List<Store.User> peers = start(2);
        String group = group("专属群", peers);
        // The peer's message gives the chat a row with the peer's avatar to long-press.
        say(peers.get(0), null, group, "hi");
        ChatActivity chat = openChat("专属群");
        waitFor(() -> text(chat, "hi") != null);

        // Walks up from the message text until an ancestor holds the left avatar, which is the
        // peer's message row.
        View row = text(chat, "hi");
        while (row.findViewById(R.id.kit_message_left_avatar) == null) row = (View) row.getParent();
        row.findViewById(R.id.kit_message_left_avatar).performLongClick();
        // The long press itself starts the packet form straight from the chat, without the more
        // panel.
        SendRedenvelopesActivity send = launch(nextStarted(chat));
        type(send, R.id.et_money_value, "3");
        click(send, "塞钱进红包");
        Activity pay = launch(nextStarted(send));
        // A third-party payment is chosen and confirmed first, and it is refused for this packet
        // kind; only then is the balance chosen.
        click(pay, "支付宝支付");
        pay.findViewById(R.id.btn_confirm).performClick();
        assertEquals("定向红包目前仅支持余额支付", ShadowToast.getTextOfLatestToast());
        click(pay, "余额支付");
        pay(pay, "123456");

        // 3.00 is 300 hundredths.
        assertEquals(10000 - 300, me.wallet);
        // This kind goes out as a custom message rather than a text card. So the group's last
        // message is read as custom data, carrying packetType 5 and the single receiver id.
        JsonObject card = custom(ImStore.get().getHistoryMessageList("" + me.id, V2TIMConversation.V2TIM_GROUP, group, 1, null).get(0));
        assertEquals("app:redPacket", card.get("businessID").getAsString());
        assertEquals(5, card.get("packetType").getAsInt());
        assertEquals("" + peers.get(0).id, card.get("receiveIds").getAsString());
    }

    @Test
    public void transferToFriend() {
        Store.User peer = start(1).get(0);
        ChatActivity chat = openChat(peer.nickname);

        // The transfer form's button has the same label as the panel entry; the click below finds
        // it on the transfer screen.
        Activity transfer = more(chat, "转账");
        type(transfer, R.id.et_money_value, "30");
        click(transfer, "转账");
        pay(launch(nextStarted(transfer)), "123456");

        // 30.00 is 3000 hundredths.
        assertEquals(10000 - 3000, me.wallet);
        JsonObject card = lastText(peer, null);
        // red_type 4 marks a transfer card.
        assertEquals(4, card.get("red_type").getAsInt());
        chatScreen.pause().resume();
        waitFor(() -> text(chat, "转账待领取") != null);
        assertNotNull(text(chat, "￥30"));
    }

    /** A friend's red packet is opened, grabbed and its claims shown. */
    @Test
    public void grabRedPacketAndSeeDetails() {
        Store.User peer = start(1).get(0);
        // The peer pays 5 for me through the backend and posts a red_type 1 card before the chat
        // is opened, so the card is already in the history.
        peerSends(peer, null, 1, "/api/im/oneReds", "money", "5", "take_user_id", "" + me.id, "title", "新年快乐");
        ChatActivity chat = openChat(peer.nickname);

        waitFor(() -> text(chat, "红包待领取") != null);
        tapCard(chat, "红包待领取");
        // open(true) taps open in the grab dialog and returns the result dialog that shows the
        // amount.
        Dialog result = open(true);
        assertEquals("￥5.00", ((TextView) result.findViewById(R.id.kit_dialog_red_money)).getText().toString());

        // A one-to-one packet goes whole to its receiver: 5.00 adds 500.
        assertEquals(10000 + 500, me.wallet);
        // Grabbing also leaves an acceptance notice, a custom message, as the last message in the
        // peer's history.
        JsonObject tip = custom(ImStore.get().getHistoryMessageList("" + peer.id, V2TIMConversation.V2TIM_C2C, "" + me.id, 1, null).get(0));
        assertEquals("app:redPacketAccept", tip.get("businessID").getAsString());
        result.findViewById(R.id.kit_dialog_red_details).performClick();
        // The details link starts its screen from the chat, not from the dialog.
        RedenvelopeGetDetailsActivity details = launch(nextStarted(chat));
        waitFor(() -> text(details, "￥5.00") != null);
        assertNotNull(text(details, peer.nickname + "的红包"));
        assertNotNull(text(details, "新年快乐"));
        assertNotNull(text(details, me.nickname));
    }

    /** A group packet left untaken is grabbed from the group settings and its claims shown (kit screen). */
    @Test
    public void grabForgottenGroupPacket() throws Exception {
        List<Store.User> peers = start(1);
        String group = group("久未领群", peers);
        // The first peer pays a 2-share packet of 2.00 through the backend and posts no card. Only
        // the group settings' list of untaken packets can reach it.
        post("/api/im/sqGroupReds", tokens.get(0), "group_id", group, "money", "2", "number", "2", "title", "没人领",
                "receive_user_id", "", "pay_type", "3", "pay_pass", "654321");
        ChatActivity chat = openChat("久未领群");
        // The title bar's right button opens the group settings screen.
        chat.findViewById(R.id.kit_page_title_right_group).performClick();
        GroupInfoActivity info = launch(nextStarted(chat));
        // The title counts two members: me and the one peer.
        waitFor(() -> text(info, "群聊信息(2)") != null);
        // The untaken-packets row reads the group's rules when tapped, so they must have arrived
        // first.
        rulesLoaded(info);

        click(info, "长时间未领取的红包");
        waitFor(() -> text(info, "没人领") != null);
        click(info, "没人领");
        // Here the details screen is the kit's own class, started from the settings screen.
        open(true).findViewById(R.id.kit_dialog_red_details).performClick();
        GroupRedenvelopeGetDetailsActivity details = launch(nextStarted(info));

        // A lucky share is random. Of 200 hundredths in 2 shares, mine must be at least 1 and
        // below 200. The details screen shows it in yuan, so 137 is looked for as ￥1.37.
        long mine = me.wallet - 10000;
        assertTrue(mine >= 1 && mine < 200);
        waitFor(() -> text(details, "￥" + mine / 100.0) != null);
        assertNotNull(text(details, peers.get(0).nickname + "的红包"));
        assertNotNull(text(details, me.nickname));
    }

    /** A friend's transfer is accepted and its receipt shown. */
    @Test
    public void acceptTransferAndSeeReceipt() {
        Store.User peer = start(1).get(0);
        // The peer sends me a transfer of 20 through the backend and posts a red_type 4 card.
        peerSends(peer, null, 4, "/api/im/transfer", "money", "20", "take_user_id", "" + me.id);
        ChatActivity chat = openChat(peer.nickname);

        waitFor(() -> text(chat, "转账待领取") != null);
        tapCard(chat, "转账待领取");
        // Tapping a transfer card starts the receive screen, not a grab dialog.
        Activity receive = launch(nextStarted(chat));
        // The amount appears once the receive screen has loaded the transfer.
        waitFor(() -> text(receive, "20.00") != null);
        click(receive, "确认收款");
        ReceivePaymentCarryOutActivity receipt = launch(nextStarted(receive));

        waitFor(() -> text(receipt, "20.00") != null);
        // The receipt fills its time field.
        assertFalse(((TextView) receipt.findViewById(R.id.tv_shoukuan_time)).getText().toString().isEmpty());
        // The whole 20.00, 2000 hundredths, is credited.
        assertEquals(10000 + 2000, me.wallet);
        // Accepting leaves a custom transfer message with isAccept true as the peer's last
        // message.
        JsonObject accepted = custom(ImStore.get().getHistoryMessageList("" + peer.id, V2TIMConversation.V2TIM_C2C, "" + me.id, 1, null).get(0));
        assertEquals("app:transferAccount", accepted.get("businessID").getAsString());
        assertTrue(accepted.get("isAccept").getAsBoolean());
    }

    /** The send forms refuse what their checks name and stay open. */
    @Test
    public void sendFormsRefuseBadAmounts() {
        // One peer is enough: its chat gives the one-to-one forms, and the group made next gives
        // the group form.
        List<Store.User> peers = start(1);
        group("检查群", peers);
        ChatActivity chat = openChat(peers.get(0).nickname);
        Activity send = more(chat, "红包");
        // An empty amount is refused before any limit is checked.
        assertRefused(send, "塞钱进红包", "请输入红包金额");
        // 201 is refused by the one-packet limit of the one-to-one form.
        type(send, R.id.et_money_value, "201");
        assertRefused(send, "塞钱进红包", "超过单个红包上限！");
        Activity transfer = more(chat, "转账");
        assertRefused(transfer, "转账", "转账金额不能为空！");
        // 50001 is refused by the single-transfer limit.
        type(transfer, R.id.et_money_value, "50001");
        assertRefused(transfer, "转账", "超过单次转账上限！");

        // The group form has its own checks and messages, in the order amount empty, amount at or
        // below zero, number empty, number at or below zero.
        Activity group = more(openChat("检查群"), "红包");
        assertRefused(group, "塞钱进红包", "红包金额不能为空");
        type(group, R.id.et_money_value, "0");
        assertRefused(group, "塞钱进红包", "红包金额不能小于或等于零");
        type(group, R.id.et_money_value, "70");
        assertRefused(group, "塞钱进红包", "红包数量不能为空");
        type(group, R.id.et_number_value, "0");
        assertRefused(group, "塞钱进红包", "红包数量不能小于或等于零");
        type(group, R.id.et_number_value, "3");
        // With 3 packets at 70 each, the ordinary kind shows the total ￥210.0. Sending is still
        // refused with the per-packet limit toast.
        click(group, "改为普通红包");
        assertNotNull(text(group, "￥210.0"));
        assertRefused(group, "塞钱进红包", "超过单个红包上限！");
        // None of the refusals charged anything.
        assertEquals(10000, me.wallet);
    }

    /** A wrong password, a short balance or a WeChat / Alipay payment send nothing and take nothing. */
    @Test
    public void refusedPaymentsSendNothing() {
        Store.User peer = start(1).get(0);
        ChatActivity chat = openChat(peer.nickname);
        Activity send = more(chat, "红包");
        type(send, R.id.et_money_value, "150");
        click(send, "塞钱进红包");
        Activity pay = launch(nextStarted(send));
        // A wrong password gets a failure toast and leaves the pay screen open.
        pay(pay, "111111");
        assertEquals("支付失败支付密码错误", ShadowToast.getTextOfLatestToast());
        // 150.00 was already over 10000, so the password is checked before the balance. At 9999
        // the right password now gets the short-balance toast, and the final assertion shows the
        // balance was left as it was.
        me.wallet = 10000 - 1;
        pay(pay, "123456");
        assertEquals("支付失败余额不足", ShadowToast.getTextOfLatestToast());

        // The toast for each third-party option is waited for, not read at once.
        click(pay, "微信支付");
        pay.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "你没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
        click(pay, "支付宝支付");
        pay.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "你没有安装支付宝".equals(ShadowToast.getTextOfLatestToast()));
        // The pay screen stays open after every refused option.
        assertFalse(pay.isFinishing());
        assertEquals(10000 - 1, me.wallet);
        // The peer's last message is still the greeting that start sent, so no card went out.
        assertEquals("你好", ImStore.get().getHistoryMessageList("" + peer.id, V2TIMConversation.V2TIM_C2C, "" + me.id, 1, null)
                .get(0).getTextElem().getText());
    }

    /**
     * A lucky packet's shares sum to its total and the best luck is marked; a packet all taken
     * before the grab answers "too slow"; a packet for another member may not be opened.
     */
    @Test
    public void grabRules() {
        List<Store.User> peers = start(2);
        String group = group("抢红包群", peers);
        String lucky = peerSends(peers.get(0), group, 3, "/api/im/sqGroupReds", "group_id", group, "money", "1",
                "number", "2", "receive_user_id", "");
        post("/api/im/getReds", tokens.get(1), "reds_id", lucky);
        ChatActivity chat = openChat("抢红包群");
        waitFor(() -> text(chat, "拼手气红包") != null);
        tapCard(chat, "拼手气红包");
        open(true).findViewById(R.id.kit_dialog_red_details).performClick();
        RedenvelopeGetDetailsActivity details = launch(nextStarted(chat));
        RecyclerView claims = details.findViewById(R.id.rv_view_info);
        // Both claims are listed once the adapter counts two.
        waitFor(() -> claims.getAdapter().getItemCount() == 2);
        boolean best = false;
        // Each row is scrolled to and the looper idled, so the row is bound before the best-luck
        // mark is looked for in it.
        for (int i = 0; i < 2; i++) {
            claims.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            best |= text(details, "手气最佳") != null;
        }
        assertTrue(best);
        // My share is my gain; the entry at index 1 of the backend's claim list is taken as the
        // other share. Its yuan amount is rounded to hundredths, so 0.37 becomes 37, and both must
        // add to 100.
        long mine = me.wallet - 10000;
        JsonObject list = post("/api/im/getRedsList", tokens.get(0), "reds_id", lucky).getAsJsonObject("data");
        long other = Math.round(list.getAsJsonArray("list").get(1).getAsJsonObject().get("money").getAsDouble() * 100);
        assertEquals(100, mine + other);

        String last = peerSends(peers.get(0), group, 3, "/api/im/sqGroupReds", "group_id", group, "money", "1",
                "number", "1", "receive_user_id", "");
        chatScreen.pause().resume();
        waitFor(() -> text(chat, "拼手气红包") != null);
        post("/api/im/getReds", tokens.get(1), "reds_id", last);
        tapCard(chat, "拼手气红包");
        // open(false) because no result dialog follows the refusal.
        open(false);
        waitFor(() -> "手慢了，红包已被领完".equals(ShadowToast.getTextOfLatestToast()));

        // An exclusive packet for the second peer is refused on tap, before any grab dialog, so
        // the toast is read at once.
        sendExclusive(peers.get(0), group, peers.get(1));
        chatScreen.pause().resume();
        String exclusive = peers.get(1).nickname + "的专属红包";
        waitFor(() -> text(chat, exclusive) != null);
        tapCard(chat, exclusive);
        assertEquals("抱歉，该红包您没有领取权限", ShadowToast.getTextOfLatestToast());
        // Only my lucky share changed my balance.
        assertEquals(10000 + mine, me.wallet);
    }

    /** A packet left a day is refunded to its sender and can no longer be grabbed. */
    @Test
    public void expiredPacketIsRefunded() throws Exception {
        Store.User peer = start(1).get(0);
        // The packet's stored time is moved back 25 hours, past a day. This goes through
        // reflection on the backend Store's packets map, keyed by the integer packet id.
        String packet = peerSends(peer, null, 1, "/api/im/oneReds", "money", "8", "take_user_id", "" + me.id);
        Field packets = Store.class.getDeclaredField("packets");
        packets.setAccessible(true);
        Object sent = ((java.util.Map<?, ?>) packets.get(server.store())).get(Integer.valueOf(packet));
        Field time = sent.getClass().getDeclaredField("time");
        time.setAccessible(true);
        time.setLong(sent, time.getLong(sent) - 25 * 3600 * 1000L);
        ChatActivity chat = openChat(peer.nickname);

        waitFor(() -> text(chat, "红包待领取") != null);
        tapCard(chat, "红包待领取");
        open(false);
        waitFor(() -> "该红包已过期".equals(ShadowToast.getTextOfLatestToast()));
        // After the refused grab, the peer's 8.00 is back and my balance is untouched.
        assertEquals(10000, peer.wallet);
        assertEquals(10000, me.wallet);
    }

    // ---------------------------------------------------------------- helpers

    /** Starts the program signed in with 100.00 and pay password 123456, and n friends. */
    private List<Store.User> start(int friends) {
        // A fresh mobile number each time, so no earlier test's account is reused.
        String mobile = newMobile();
        main = startSignedIn(mobile);
        me = server.store().userByMobile(mobile);
        // Balance and pay password are written into the backend record, not set up through
        // screens.
        me.wallet = 10000;
        me.payPass = "123456";
        List<Store.User> peers = new ArrayList<>();
        for (int i = 0; i < friends; i++) {
            String peerMobile = newMobile();
            // Tokens are kept in peer order; peerSends and sendExclusive use index 0.
            tokens.add(signUp(peerMobile));
            Store.User peer = server.store().userByMobile(peerMobile);
            peer.wallet = 10000;
            // The peers' pay password differs from mine; it is the one peerSends and sendExclusive
            // send.
            peer.payPass = "654321";
            ImStore.get().addFriend("" + peer.id, new V2TIMFriendAddApplication("" + me.id));
            ImStore.get().acceptFriendApplication("" + me.id, "" + peer.id, V2TIMFriendApplication.V2TIM_FRIEND_ACCEPT_AGREE_AND_ADD);
            // The greeting puts the one-to-one conversation on the tab, so openChat finds it by
            // the peer's nickname. It is also the last message refusedPaymentsSendNothing expects.
            say(peer, me, null, "你好");
            peers.add(peer);
        }
        return peers;
    }

    /**
     * Creates a group owned by me with the given members and returns the group id that the IM
     * store assigns.
     */
    private String group(String name, List<Store.User> members) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupName(name);
        List<V2TIMCreateGroupMemberInfo> list = new ArrayList<>();
        for (Store.User u : members) {
            V2TIMCreateGroupMemberInfo m = new V2TIMCreateGroupMemberInfo();
            m.setUserID("" + u.id);
            list.add(m);
        }
        return ImStore.get().createGroup("" + me.id, info, list);
    }

    /**
     * Sends one-to-one when group is null and into the group when to is null.
     */
    private static void say(Store.User from, Store.User to, String group, String text) {
        ImStore.get().sendMessage("" + from.id, V2TIMManager.getMessageManager().createTextMessage(text),
                to == null ? null : "" + to.id, group);
    }

    /**
     * The first friend (peer) pays a red packet or transfer from the balance on the backend and puts
     * its card into the chat with me (or the group), as the program does; returns the packet id.
     */
    private String peerSends(Store.User peer, String group, int redType, String path, String... fields) {
        // The caller's fields get balance payment, pay_type 3, and the peers' pay password
        // appended. The post always uses tokens.get(0), so callers pass the first peer or the only
        // peer.
        List<String> form = new ArrayList<>(List.of(fields));
        form.addAll(List.of("pay_type", "3", "pay_pass", "654321"));
        JsonObject paid = post(path, tokens.get(0), form.toArray(new String[0]));
        String packet = paid.getAsJsonObject("data").get("reds_id").getAsString();
        // The card is a text message whose body is this JSON. red_type is the caller's; title,
        // total and reds_id come from the backend's answer.
        JsonObject card = new JsonObject();
        card.addProperty("im_type", 10005);
        card.addProperty("red_type", redType);
        card.addProperty("title", paid.getAsJsonObject("data").get("title").getAsString());
        card.addProperty("total", paid.getAsJsonObject("data").get("money").getAsString());
        card.addProperty("user_id", peer.id);
        card.addProperty("reds_id", packet);
        // The card goes to me in a one-to-one chat, or into the group with no single receiver.
        say(peer, group == null ? me : null, group, card.toString());
        return packet;
    }

    /** The first friend (peer) pays an exclusive packet for member to and puts its card into the group. */
    private void sendExclusive(Store.User peer, String group, Store.User to) {
        // Exclusive packets have their own path; receive_user_id names the one member who may
        // grab.
        JsonObject paid = post("/api/im/ptGroupReds", tokens.get(0), "group_id", group, "receive_user_id", "" + to.id,
                "money", "1", "number", "1", "title", "专属", "pay_type", "3", "pay_pass", "654321");
        // Unlike peerSends, this card is a custom message in the form the program itself sent in
        // sendExclusiveRedPacketToMember: businessID app:redPacket, packetType 5, and the receiver
        // in receiveIds.
        JsonObject card = new JsonObject();
        card.addProperty("businessID", "app:redPacket");
        card.addProperty("version", 4);
        card.addProperty("packetType", 5);
        card.addProperty("senderId", "" + peer.id);
        card.addProperty("acceptName", to.nickname);
        card.addProperty("packetId", paid.getAsJsonObject("data").get("reds_id").getAsString());
        card.addProperty("remark", "专属");
        card.addProperty("isOpen", "false");
        card.addProperty("receiveIds", "" + to.id);
        ImStore.get().sendMessage("" + peer.id, V2TIMManager.getMessageManager().createCustomMessage(card.toString().getBytes()), null, group);
    }

    /** The card (JSON text) last sent into the chat, as the peer or the group sees it. */
    private JsonObject lastText(Store.User peer, String group) {
        // A count of 1 fetches only the newest message. One-to-one history is read from the peer's
        // side with me; group history is read as me.
        List<V2TIMMessage> history = group == null
                ? ImStore.get().getHistoryMessageList("" + peer.id, V2TIMConversation.V2TIM_C2C, "" + me.id, 1, null)
                : ImStore.get().getHistoryMessageList("" + me.id, V2TIMConversation.V2TIM_GROUP, group, 1, null);
        // Only text cards parse here; custom messages go through custom instead.
        return JsonParser.parseString(history.get(0).getTextElem().getText()).getAsJsonObject();
    }

    /**
     * Parses the bytes of a custom message as JSON.
     */
    private static JsonObject custom(V2TIMMessage message) {
        return JsonParser.parseString(new String(message.getCustomElem().getData())).getAsJsonObject();
    }

    /** Opens the conversation titled title from the conversation tab (set up 1300 ms after start). */
    private ChatActivity openChat(String title) {
        // Keeps the last MainScialFragment among the main screen's fragments.
        Fragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainScialFragment) tab = f;
        }
        // idle only runs tasks already due, so the main looper's clock is moved past the tab's
        // start-up delay explicitly.
        ShadowLooper.idleMainLooper(1300, TimeUnit.MILLISECONDS);
        View list = tab.getView();
        waitFor(() -> text(list, title) != null);
        click(list, title);
        // The controller is kept so that tests can pause and resume the chat.
        chatScreen = Robolectric.buildActivity(ChatActivity.class, nextStarted(main)).setup();
        return chatScreen.get();
    }

    /** Taps the entry of the chat's "more" panel and opens the screen it starts. */
    private static Activity more(ChatActivity chat, String entry) {
        // Opening the panel builds its pages; the first GridView under them holds the entries,
        // matched by their label.
        chat.findViewById(R.id.kit_more_btn).performClick();
        GridView grid = find(chat.findViewById(R.id.kit_more_groups), GridView.class);
        for (int i = 0; i < grid.getCount(); i++) {
            if (entry.equals(grid.getItemAtPosition(i))) {
                grid.performItemClick(null, i, i);
                // The item click starts the entry's screen, which is then launched and returned.
                return launch(nextStarted(chat));
            }
        }
        // Fails the test when no entry has that label.
        throw new AssertionError("no entry " + entry);
    }

    /** Pays from the balance: the pay button, then the password dialog. */
    private static void pay(Activity pay, String password) {
        // The latest dialog is remembered, so the wait catches a new password dialog and not one
        // left from an earlier attempt.
        Dialog before = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Old toasts are cleared after confirming. The wait then ends when the pay screen finishes
        // on success, or when a refusal toast appears.
        ShadowToast.reset();
        waitFor(() -> pay.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the shown view with text that takes clicks itself or through a parent. */
    private static void click(View root, String text) {
        // Fails rather than clicking nothing when no shown, clickable view has that text.
        View v = clickable(root, text);
        if (v == null) throw new AssertionError("nothing to click showing " + text);
        v.performClick();
    }

    /**
     * Skips hidden subtrees. A matching text is climbed until an ancestor has a click listener; if
     * none has one, the search goes on to later views.
     */
    private static View clickable(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            for (View v = view; v instanceof View; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) return v;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps "open" in the grab dialog just shown; with result, returns the result dialog that follows. */
    private static Dialog open(boolean result) {
        // Waits for the grab dialog's open button, then taps it.
        waitFor(() -> shownInDialog(R.id.iv_qianghongbao) != null);
        shownInDialog(R.id.iv_qianghongbao).performClick();
        if (!result) return null;
        // The result dialog is told apart by its amount view.
        waitFor(() -> shownInDialog(R.id.kit_dialog_red_money) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Null when no dialog is showing or the latest one lacks that id.
     */
    private static View shownInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : dialog.findViewById(id);
    }

    /** Taps the red packet or transfer card showing state. */
    private static void tapCard(ChatActivity chat, String state) {
        ((View) text(chat, state).getParent()).findViewById(R.id.iv_bg).performClick();
    }

    /**
     * A refused form shows the named toast and stays open.
     */
    private static void assertRefused(Activity form, String button, String toast) {
        click(form, button);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    /**
     * Searches the whole window, dialogs excluded.
     */
    private static View text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    /** The shown view whose text is text, or null. */
    private static View text(View view, String text) {
        // Hidden views and their children never match.
        if (!view.isShown()) return null;
        // contentEquals compares the shown CharSequence, styled or not, with the text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Depth-first, so it returns the first view of that class in layout order, or null.
     */
    private static <T extends View> T find(View view, Class<T> cls) {
        if (cls.isInstance(view)) return cls.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }
}
