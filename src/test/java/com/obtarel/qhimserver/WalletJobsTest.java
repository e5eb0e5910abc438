/*
 * Tests the wallet screens against the backend store. Each test seeds a user's balance in cents
 * and pay password straight into the store, signs in, opens the wallet from the Me tab and taps
 * through to the screen under test. It then checks toasts, visible text and the store. Dialog
 * helpers pick the last showing dialog that has a positive button, fill its text fields in
 * view-tree order and confirm, and the range helper walks the date and time pickers. Payment
 * results arrive as sticky EventBus events, so they are cleared after every test.
 */
package com.obtarel.qhimserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obtarel.common_library.bean.EvbusDataBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.qhimserver.home.activity.MainActivity;
import com.obtarel.qhimserver.home.fragment.MainMyFragment;
import com.obtarel.qhimserver.my.activity.ForgetPayPasswordActivity;
import com.obtarel.qhimserver.my.activity.MyAliPayBindActivity;
import com.obtarel.qhimserver.my.activity.MyBanksActivity;
import com.obtarel.qhimserver.my.activity.MyBillActivity;
import com.obtarel.qhimserver.my.activity.MyEditPayPasswordActivity;
import com.obtarel.qhimserver.my.activity.MyRechargeActivity;
import com.obtarel.qhimserver.my.activity.MyWithdrawActivity;
import com.obtarel.qhimserver.my.activity.MyWithdrawalAccountActivity;
import com.obtarel.qhimserver.my.activity.PersonalWalletActivity;
import com.obtarel.qhimserver.my.activity.RedEnvelopeRecordActivity;
import com.obtarel.qhimserver.my.fragment.ReceivedRedEnvelopeFragment;
import com.obtarel.qhimserver.my.fragment.SendRedEnvelopeFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.Predicate;

import backend.Store;

/** Wallet, pay password, recharge, withdraw, Alipay account, bank cards, bill, red-packet records. */
public class WalletJobsTest extends ProgramTest {

    /**
     * JUnit runs this after each test, whether it passed or not.
     */
    @After
    public void dropPaymentResults() {
        // payment results are sticky events: later screens must not get this test's
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** A new account (not signed in here) with this balance in cents and pay password ("" for none). */
    private static Store.User account(String mobile, long cents, String payPass) {
        // signUp creates the user; the balance and pay password are then written into the store
        // object directly, not through any endpoint.
        signUp(mobile);
        Store.User u = server.store().userByMobile(mobile);
        // In cents: 1250 shows on the wallet as "12" and ".50".
        u.wallet = cents;
        u.payPass = payPass;
        return u;
    }

    /** Starts the program as this user and taps "钱包" on the Me tab. */
    private static PersonalWalletActivity openWallet(String mobile) {
        MainActivity main = startSignedIn(mobile);
        View me = null;
        // Finds the Me tab's view among main's fragments; the "钱包" label is searched inside it.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainMyFragment) me = f.getView();
        }
        // Waits until AppConfig holds this test's user, so the wallet does not open with an
        // earlier test's user info.
        waitFor(() -> AppConfig.getInstance().getUserInfoBean() != null
                && mobile.equals(AppConfig.getInstance().getUserInfoBean().getMobile()));
        viewWithText(me, "钱包").performClick();
        // The wallet activity is built from the intent main started.
        return launch(nextStarted(main));
    }

    /** Taps the view showing this label and starts the screen it opens. */
    private static <T extends Activity> T open(Activity from, String label) {
        // T is inferred from the caller's variable; if the started screen is another class, the
        // cast fails at the caller.
        viewWithText(from.getWindow().getDecorView(), label).performClick();
        return launch(nextStarted(from));
    }

    private static View find(View root, Predicate<View> test) {
        // Searches depth-first, parent before children, and returns the first match. Callers also
        // use the predicate for its side effects and return false to visit every view.
        if (test.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), test);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The last dialog showing with a confirm button (so not the loading dialog), or null. */
    private static Dialog buttonDialog() {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Later dialogs overwrite earlier ones, so the most recently shown dialog that is
            // still showing and has android.R.id.button1 wins.
            if (d.isShowing() && d.findViewById(android.R.id.button1) != null) found = d;
        }
        return found;
    }

    /** Waits for a dialog, types the texts into its inputs in order and taps its confirm button. */
    private static void confirmDialog(String... texts) {
        Dialog[] shown = new Dialog[1];
        // Stores the dialog inside the condition, so the one found is the one used.
        waitFor(() -> (shown[0] = buttonDialog()) != null);
        int[] next = {0};
        find(shown[0].getWindow().getDecorView(), v -> {
            // Text fields are filled in tree order. Extra fields stay empty, extra texts are
            // dropped, and with no texts the dialog is simply confirmed, as card deletion does.
            if (v instanceof EditText && next[0] < texts.length) ((EditText) v).setText(texts[next[0]++]);
            return false;
        });
        // button1 is the positive button of a platform AlertDialog.
        shown[0].findViewById(android.R.id.button1).performClick();
        waitFor(() -> true);
    }

    /** Taps a time label and in the range dialog it opens sets the start to 00:00 of that day. */
    private static void startFromMidnight(View timeLabel) {
        timeLabel.performClick();
        Dialog[] range = new Dialog[1];
        waitFor(() -> (range[0] = buttonDialog()) != null);
        find(range[0].getWindow().getDecorView(),
                v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith("开始时间")).performClick();
        waitFor(() -> buttonDialog() instanceof DatePickerDialog);
        // The date is confirmed unchanged, so only the time moves.
        buttonDialog().findViewById(android.R.id.button1).performClick();
        waitFor(() -> buttonDialog() instanceof TimePickerDialog);
        ((TimePickerDialog) buttonDialog()).updateTime(0, 0);
        buttonDialog().findViewById(android.R.id.button1).performClick();
        // Both pickers must close and leave the range dialog on top before it is confirmed.
        waitFor(() -> buttonDialog() == range[0]);
        range[0].findViewById(android.R.id.button1).performClick();
        // No button dialog remains once the range is applied.
        waitFor(() -> buttonDialog() == null);
    }

    /** Picks an item of the AlertView wheel that is showing. */
    private static void pickType(int index) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) find(picker, v -> v instanceof NumberPicker)).setValue(index);
        viewWithText(picker, "确定").performClick();
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.rv_view);
    }

    /** Waits until the list shows this many rows. */
    private static void waitForRows(RecyclerView list, int rows) {
        // The child count check makes sure the rows are laid out, not just present in the adapter,
        // so getChildAt finds them.
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == rows
                && list.getChildCount() == rows);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void walletShowsBalanceFromBackend() {
        String mobile = newMobile();
        account(mobile, 1250, "123456");

        PersonalWalletActivity wallet = openWallet(mobile);

        // 1250 cents splits into the whole part "12" and the fraction ".50".
        assertEquals("12", text(wallet, R.id.tv_money_vlaue));
        assertEquals(".50", text(wallet, R.id.tv_money_dot_vlaue));
        // With a pay password already set, the set option stays hidden.
        assertEquals(View.GONE, wallet.findViewById(R.id.tv_set_paypass).getVisibility());
    }

    @Test
    public void setPayPasswordInWalletDialog() {
        String mobile = newMobile();
        Store.User u = account(mobile, 0, "");

        PersonalWalletActivity wallet = openWallet(mobile);
        // An empty pay password shows the set option and its dialog.
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.tv_set_paypass).getVisibility());
        confirmDialog("135790");

        waitFor(() -> "135790".equals(u.payPass));
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.tv_edit_paypass).getVisibility());
        // The store changes first; the test then waits for AppConfig's user info to pick up the
        // new password.
        waitFor(() -> "135790".equals(AppConfig.getInstance().getUserInfoBean().getPay_pass()));
    }

    @Test
    public void changePayPasswordWithOldOne() {
        String mobile = newMobile();
        Store.User u = account(mobile, 0, "123456");
        MyEditPayPasswordActivity edit = open(openWallet(mobile), "修改支付密码");

        type(edit, R.id.et_old_pass, "123456");
        type(edit, R.id.et_newpass_txt, "246810");
        type(edit, R.id.et_confirm_pass_txt, "246810");
        edit.findViewById(R.id.btn_confirm).performClick();

        // Success closes the screen, and the store must hold the new password.
        waitFor(edit::isFinishing);
        assertEquals("246810", u.payPass);
        assertEquals("支付密码修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changePayPasswordRefusesWrongOldOrMismatch() {
        String mobile = newMobile();
        Store.User u = account(mobile, 0, "123456");
        MyEditPayPasswordActivity edit = open(openWallet(mobile), "修改支付密码");

        edit.findViewById(R.id.btn_confirm).performClick();
        // An empty old password is refused before anything else.
        assertEquals("旧密码不能为空！", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_old_pass, "000000");
        type(edit, R.id.et_newpass_txt, "246810");
        type(edit, R.id.et_confirm_pass_txt, "246811");
        edit.findViewById(R.id.btn_confirm).performClick();
        // With an old password given, a mismatched confirmation is refused next, with a toast that
        // appears at once.
        assertEquals("新密码与确认密码不一致！", ShadowToast.getTextOfLatestToast());

        type(edit, R.id.et_confirm_pass_txt, "246810");
        edit.findViewById(R.id.btn_confirm).performClick();
        // A wrong old password passes the screen's own checks and is refused only after a wait;
        // the stored password stays unchanged.
        waitFor(() -> "原支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        assertEquals("123456", u.payPass);
    }

    @Test
    public void resetPayPasswordBySms() {
        String mobile = newMobile();
        Store.User u = account(mobile, 0, "123456");
        ForgetPayPasswordActivity forget = open(openWallet(mobile), "忘记支付密码");

        // A different, freshly generated number is refused, because the code must go to the
        // signed-in mobile.
        type(forget, R.id.et_phone_txt, newMobile());
        forget.findViewById(R.id.tv_get_phone_code).performClick();
        assertEquals("请填写当前登录的手机号", ShadowToast.getTextOfLatestToast());

        // The code already on record for this mobile, kept so that a newly sent one can be told
        // apart.
        String loginCode = server.lastSmsCode(mobile);
        type(forget, R.id.et_phone_txt, mobile);
        forget.findViewById(R.id.tv_get_phone_code).performClick();
        waitFor(() -> !loginCode.equals(server.lastSmsCode(mobile)));
        // Types the new code the server recorded for the mobile.
        type(forget, R.id.et_phone_code_txt, server.lastSmsCode(mobile));
        type(forget, R.id.et_phone_pass_txt, "112233");
        type(forget, R.id.et_phone_comit_pass_txt, "112233");
        forget.findViewById(R.id.btn_submit).performClick();

        waitFor(forget::isFinishing);
        assertEquals("112233", u.payPass);
        assertEquals("支付密码修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rechargeByAlipayStaysUnpaid() {
        String mobile = newMobile();
        Store.User u = account(mobile, 1000, "123456");
        MyRechargeActivity recharge = open(openWallet(mobile), "充值");
        // 1000 cents shows as "余额：￥10.00".
        assertEquals("余额：￥10.00", text(recharge, R.id.tv_yue_vlaue));
        // an Alipay app is there to take the order
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.applicationInfo = new ApplicationInfo();
        alipay.activityInfo.packageName = alipay.activityInfo.applicationInfo.packageName = "pay.app";
        alipay.activityInfo.name = "pay.app.PayActivity";
        shadowOf(recharge.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);

        type(recharge, R.id.et_money_value, "30");
        // The screen lists two payment rows, and the second one is tapped.
        waitForRows(list(recharge), 2);
        list(recharge).getChildAt(1).performClick();
        recharge.findViewById(R.id.btn_confirm).performClick();

        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(recharge.isFinishing());
        // The order stays unpaid, so the balance is unchanged and the screen stays open.
        assertEquals(1000, u.wallet);
    }

    @Test
    public void rechargeChecksInputAndHandlesPaymentResults() {
        String mobile = newMobile();
        account(mobile, 0, "123456");
        MyRechargeActivity recharge = open(openWallet(mobile), "充值");

        recharge.findViewById(R.id.btn_confirm).performClick();
        // The checks run amount first, then payment method.
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        type(recharge, R.id.et_money_value, "30");
        recharge.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        waitForRows(list(recharge), 2);
        list(recharge).getChildAt(0).performClick();
        recharge.findViewById(R.id.btn_confirm).performClick();
        // Row 0 leads to a check for an app that is not installed here, which is answered with a
        // toast.
        waitFor(() -> "你没有安装微信".equals(ShadowToast.getTextOfLatestToast()));

        // a payment this test reports as made closes the screen
        EvbusDataBean paid = new EvbusDataBean();
        paid.setMsg("支付成功");
        // Posted sticky, so the screen gets it whenever it subscribes; dropPaymentResults removes
        // it after the test.
        EventBus.getDefault().postSticky(paid);
        waitFor(recharge::isFinishing);
    }

    /** On the withdraw screen, opens 提现账户 and picks the bound Alipay account. */
    private static void pickAlipay(MyWithdrawActivity withdraw) {
        // Tapping the account field opens the account picker, which is then launched by hand from
        // the intent it started.
        withdraw.findViewById(R.id.tv_tixian_txt).performClick();
        Intent pick = nextStarted(withdraw);
        MyWithdrawalAccountActivity accounts = launch(pick);
        waitForRows(list(accounts), 2);
        // Row 1 holds the Alipay account set in the store; tapping its state field picks it and
        // finishes the picker.
        list(accounts).getChildAt(1).findViewById(R.id.tv_bind_state).performClick();
        assertTrue(accounts.isFinishing());
        // Robolectric does not hand results back by itself, so the picker's result intent is
        // delivered to the withdraw screen explicitly.
        shadowOf(withdraw).receiveResult(pick, Activity.RESULT_OK, shadowOf(accounts).getResultIntent());
    }

    private static Store.User alipayAccount(String mobile, long cents) {
        // The same account as account() makes, plus an Alipay name and account set in the store.
        Store.User u = account(mobile, cents, "123456");
        u.alipayName = "张三";
        u.alipayAccount = "zhang@pay.example";
        return u;
    }

    @Test
    public void withdrawToAlipay() {
        String mobile = newMobile();
        Store.User u = alipayAccount(mobile, 5000);
        MyWithdrawActivity withdraw = open(openWallet(mobile), "提现");
        pickAlipay(withdraw);
        assertEquals("zhang@pay.example", text(withdraw, R.id.tv_tixian_txt));

        // Amounts are typed in yuan: withdrawing 20 from 5000 cents leaves 3000, which user info
        // shows as "30.00".
        type(withdraw, R.id.et_money_value, "20");
        viewWithText(withdraw.getWindow().getDecorView(), "确认提现").performClick();
        confirmDialog("123456");

        waitFor(withdraw::isFinishing);
        assertEquals(3000, u.wallet);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals("30.00", AppConfig.getInstance().getUserInfoBean().getWallet());
    }

    @Test
    public void withdrawRefusesMissingInputWrongPasswordAndOverdraft() {
        String mobile = newMobile();
        Store.User u = alipayAccount(mobile, 1000);
        MyWithdrawActivity withdraw = open(openWallet(mobile), "提现");
        View submit = viewWithText(withdraw.getWindow().getDecorView(), "确认提现");
        // The checks run in order: account, amount, pay password, then balance.
        submit.performClick();
        assertEquals("请选择提现账号", ShadowToast.getTextOfLatestToast());

        pickAlipay(withdraw);
        submit.performClick();
        assertEquals("提现金额不能为空", ShadowToast.getTextOfLatestToast());

        type(withdraw, R.id.et_money_value, "5");
        submit.performClick();
        confirmDialog("654321");
        // The wrong password is refused even though 5 is within the balance.
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());

        type(withdraw, R.id.et_money_value, "50");
        submit.performClick();
        confirmDialog("123456");
        // 50 yuan is 5000 cents against a balance of 1000, so the withdrawal is refused with 余额不足
        // and nothing is taken.
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(withdraw.isFinishing());
        assertEquals(1000, u.wallet);
    }

    @Test
    public void bindAlipayAccount() {
        String mobile = newMobile();
        Store.User u = account(mobile, 0, "123456");
        MyWithdrawActivity withdraw = open(openWallet(mobile), "提现");
        withdraw.findViewById(R.id.tv_tixian_txt).performClick();
        MyWithdrawalAccountActivity accounts = launch(nextStarted(withdraw));
        waitForRows(list(accounts), 2);
        TextView alipayRow = list(accounts).getChildAt(1).findViewById(R.id.tv_bind_state);
        // An account with no Alipay details shows "点击绑定".
        assertEquals("点击绑定", alipayRow.getText().toString());
        alipayRow.performClick();
        Intent bindIntent = nextStarted(accounts);
        MyAliPayBindActivity bind = launch(bindIntent);

        bind.findViewById(R.id.btn_comfrim).performClick();
        // The name is checked before anything else.
        assertEquals("支付宝名称不能为空！", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.et_name, "李四");
        type(bind, R.id.et_num, "li@pay.example");
        bind.findViewById(R.id.btn_comfrim).performClick();

        waitFor(() -> "li@pay.example".equals(u.alipayAccount));
        assertEquals("李四", u.alipayName);
        // the screen refreshes the user a second after the answer, then closes
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return bind.isFinishing();
        });
        // The bind screen's result is delivered by hand, and the picker then lists the new name.
        shadowOf(accounts).receiveResult(bindIntent, Activity.RESULT_OK, shadowOf(bind).getResultIntent());
        waitFor(() -> viewWithText(list(accounts), "李四") != null);
    }

    @Test
    public void addAndRemoveBankCard() {
        String mobile = newMobile();
        account(mobile, 0, "123456");
        MyBanksActivity banks = open(openWallet(mobile), "银行卡");
        // The token is kept so the bank list endpoint can be queried directly.
        String token = AppConfig.getInstance().getToken();

        viewWithText(banks.getWindow().getDecorView(), "添加").performClick();
        // The pay password dialog comes first; the card dialog then takes bank name, card number
        // and holder, in that order.
        confirmDialog("123456");
        confirmDialog("工商银行", "6222000012345678", "张三");
        waitForRows(list(banks), 1);
        // Rows show the bank with the last four digits of the card: "6222000012345678" gives
        // "工商银行(5678)".
        assertNotNull(viewWithText(list(banks), "工商银行(5678)"));
        assertEquals(1, post("/api/info/bankList", token).getAsJsonArray("data").size());

        list(banks).getChildAt(0).findViewById(R.id.iv_del).performClick();
        // The delete dialog has no inputs and is simply confirmed.
        confirmDialog();
        // An empty list is hidden rather than shown with no rows.
        waitFor(() -> list(banks).getVisibility() == View.GONE);
        assertEquals(0, post("/api/info/bankList", token).getAsJsonArray("data").size());
    }

    @Test
    public void addBankCardNeedsPayPasswordAndCardNumber() {
        String mobile = newMobile();
        account(mobile, 0, "123456");
        MyBanksActivity banks = open(openWallet(mobile), "银行卡");
        View add = viewWithText(banks.getWindow().getDecorView(), "添加");

        add.performClick();
        confirmDialog("111111");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        // After a wrong password no button dialog is left, so the card dialog never opened.
        assertNull(buttonDialog());

        add.performClick();
        confirmDialog("123456");
        confirmDialog("工商银行", "", "张三");
        // An empty card number is refused, and the backend list stays empty.
        assertEquals("银行卡卡号不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, post("/api/info/bankList", AppConfig.getInstance().getToken()).getAsJsonArray("data").size());
    }

    @Test
    public void billByTypeAndTime() {
        String mobile = newMobile(), peer = newMobile();
        Store.User u = alipayAccount(mobile, 10000);
        // signUp is called again only to get a token, so the records below are made straight
        // through the API.
        String token = signUp(mobile);
        signUp(peer);
        post("/api/order/withdraw", token, "pay_pass", "123456", "amount", "12", "type", "1");
        post("/api/im/oneReds", token, "take_user_id", "" + server.store().userByMobile(peer).id,
                "money", "8", "pay_pass", "123456");
        // 10000 cents less a 12 yuan withdrawal and an 8 yuan red packet leaves 8000.
        assertEquals(8000, u.wallet);

        MyBillActivity bill = open(openWallet(mobile), "账单");
        // The test expects both records above to fall after this start time.
        startFromMidnight(bill.findViewById(R.id.tv_start_time));
        assertTrue(text(bill, R.id.tv_start_time).endsWith(" 00:00"));
        waitForRows(list(bill), 2);
        // Outgoing amounts show as negative, with two decimals and 元.
        assertNotNull(viewWithText(list(bill), "-8.00元"));
        assertNotNull(viewWithText(list(bill), "-12.00元"));

        bill.findViewById(R.id.tv_type).performClick();
        pickType(4);
        assertEquals("提现", text(bill, R.id.tv_type));
        // Type index 4 is 提现, which leaves only the withdrawal.
        waitForRows(list(bill), 1);
        assertNotNull(viewWithText(list(bill), "-12.00元"));

        bill.findViewById(R.id.tv_type).performClick();
        pickType(5);
        // Type index 5 matches neither record, so the list is hidden.
        waitFor(() -> list(bill).getVisibility() == View.GONE);
    }

    @Test
    public void redEnvelopeRecordsSentAndReceived() {
        String mobile = newMobile(), peer = newMobile();
        // Both users start with 10000 cents.
        Store.User u = account(mobile, 10000, "123456"), p = account(peer, 10000, "123456");
        String token = signUp(mobile), peerToken = signUp(peer);
        post("/api/im/oneReds", token, "take_user_id", "" + p.id, "money", "3", "pay_pass", "123456");
        JsonObject sent = post("/api/im/oneReds", peerToken, "take_user_id", "" + u.id, "money", "5", "pay_pass", "123456");
        // The signed-in user claims the packet id from the peer's send response, which creates a
        // received record.
        post("/api/im/getReds", token, "reds_id", sent.getAsJsonObject("data").get("reds_id").getAsString());

        RedEnvelopeRecordActivity record = open(openWallet(mobile), "红包记录");
        View sentPage = null, receivedPage = null;
        for (Fragment f : record.getSupportFragmentManager().getFragments()) {
            if (f instanceof SendRedEnvelopeFragment) sentPage = f.getView();
            if (f instanceof ReceivedRedEnvelopeFragment) receivedPage = f.getView();
        }

        // Each page has its own time range, so each one is set to midnight separately.
        startFromMidnight(sentPage.findViewById(R.id.tv_start_time));
        TextView sentTotal = sentPage.findViewById(R.id.tv_total_amount);
        waitFor(() -> "3.00元".equals(sentTotal.getText().toString()));
        // The sent page counts the one packet of 3.00.
        assertEquals("发布红包总数1个", ((TextView) sentPage.findViewById(R.id.tv_red_envelope_number)).getText().toString());

        startFromMidnight(receivedPage.findViewById(R.id.tv_start_time));
        TextView receivedTotal = receivedPage.findViewById(R.id.tv_total_amount);
        waitFor(() -> "5.00元".equals(receivedTotal.getText().toString()));
        RecyclerView received = receivedPage.findViewById(R.id.rv_view);
        // Received rows show the sender's nickname followed by the suffix "-定向红包".
        waitFor(() -> viewWithText(received, p.nickname + "-定向红包") != null);
    }
}
