/*
 * Fills a caller-supplied map that ties string route names to the activity classes of the app's
 * screens, so code can open a screen by name instead of by class, as BaseApplication does with the
 * "login" route. The single method writes a fixed set of entries and keeps no state of its own, so
 * the map it is handed is the only thing changed. Every later lookup depends on the key strings
 * being spelled exactly as written here.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.obtarel.qhimserver.login.ForgetPasswordActivity;
import com.obtarel.qhimserver.login.LoginActivity;
import com.obtarel.qhimserver.login.LoginBySMSActivity;
import com.obtarel.qhimserver.login.PerfectUserInfoActivity;
import com.obtarel.qhimserver.login.RegisterActivity;
import com.obtarel.qhimserver.login.UserAgreementActivity;
import com.obtarel.qhimserver.main.MainActivity;
import com.obtarel.qhimserver.my.FeedbackActivity;
import com.obtarel.qhimserver.my.MyCustomerServiceActivity;
import com.obtarel.qhimserver.my.MyFavoritesActivity;
import com.obtarel.qhimserver.my.MyLocationPersonActivity;
import com.obtarel.qhimserver.my.MyMomentsActivity;
import com.obtarel.qhimserver.my.MyQrCodeActivity;
import com.obtarel.qhimserver.my.MyScanZxingAddBuddyActivity;
import com.obtarel.qhimserver.my.PersonalWalletActivity;
import com.obtarel.qhimserver.my.PlayVideoActivity;
import com.obtarel.qhimserver.my.PostMomentContactActivity;
import com.obtarel.qhimserver.my.PostMomentPrivateActivity;
import com.obtarel.qhimserver.my.PostMomentsActivity;
import com.obtarel.qhimserver.my.SetupActivity;
import com.obtarel.qhimserver.my.UserInfoActivity;
import com.obtarel.qhimserver.my.VerifiedInformationActivity;
import com.obtarel.qhimserver.my.group.GroupManagementActivity;
import com.obtarel.qhimserver.my.group.GroupManagementSetActivity;
import com.obtarel.qhimserver.my.group.GroupMemSelectActivity;
import com.obtarel.qhimserver.my.group.GroupNotReceiveRedPacketActivity;
import com.obtarel.qhimserver.my.group.GroupQrCodeActivity;
import com.obtarel.qhimserver.my.group.GroupRedRuleActivity;
import com.obtarel.qhimserver.my.group.InviteGroupPersonalInformationShareActivity;
import com.obtarel.qhimserver.my.group.InviteGroupPersonalListActivity;
import com.obtarel.qhimserver.my.group.MyGroupFriendsActivity;
import com.obtarel.qhimserver.my.group.RedPacketRecordActivity;
import com.obtarel.qhimserver.my.group.ReportFriendsActivity;
import com.obtarel.qhimserver.my.group.SelectGroupPersonSingleActivity;
import com.obtarel.qhimserver.my.redpacket.GroupRedPacketReceiverPersonActivity;
import com.obtarel.qhimserver.my.redpacket.RedPacketPayActivity;
import com.obtarel.qhimserver.my.redpacket.RedPacketReciveDetailActivity;
import com.obtarel.qhimserver.my.redpacket.SendRedPacketActivity;
import com.obtarel.qhimserver.my.redpacket.TransferActivity;
import com.obtarel.qhimserver.my.redpacket.TransferDetailActivity;
import com.obtarel.qhimserver.my.setup.ChartSetupActivity;
import com.obtarel.qhimserver.my.setup.EditLoginPasswordSetupActivity;
import com.obtarel.qhimserver.my.setup.LoginDeviceActivity;
import com.obtarel.qhimserver.my.setup.MessageSetupActivity;
import com.obtarel.qhimserver.my.setup.MyLastOnLineTimeSetupActivity;
import com.obtarel.qhimserver.my.setup.PrivacySecuritySetupActivity;
import com.obtarel.qhimserver.my.setup.SearchMyMethodSetupActivity;
import com.obtarel.qhimserver.my.setup.UnregisteredActivity;
import com.obtarel.qhimserver.my.wallet.EditPayPasswordActivity;
import com.obtarel.qhimserver.my.wallet.ForgetPayPasswordActivity;
import com.obtarel.qhimserver.my.wallet.MyBanksListActivity;
import com.obtarel.qhimserver.my.wallet.MyBillActivity;
import com.obtarel.qhimserver.my.wallet.RechargeActivity;
import com.obtarel.qhimserver.my.wallet.RedEnvelopeRecordActivity;
import com.obtarel.qhimserver.my.wallet.WithdrawActivity;
import com.obtarel.qhimserver.my.wallet.WithdrawalAccountActivity;

import java.util.Map;

/**
 * Stateless: each call to handle writes the same entries, so calling it twice on one map leaves
 * the map as it was after the first call.
 */
public class AppRouteTable implements RouteTable {

    /**
     * Changes the given map in place and returns nothing, so the map must be non-null and
     * writable. Map.put replaces an existing value, so any entry already stored under one of these
     * names is overwritten. Keys are case-sensitive literals. Most are the class name with
     * "Activity" dropped, for example UserInfoActivity becomes "UserInfo", but some are not, so
     * check the key here before routing.
     */
    @Override
    public void handle(Map<String, Class<?>> routes) {
        // Every key in this list is distinct, so the order of these puts does not affect any
        // lookup. A new screen needs only one more put with an unused key.
        routes.put("PostMomentContact",PostMomentContactActivity.class);
        // The key "RedPacketDetail" does not follow the class name RedPacketReciveDetailActivity,
        // so callers must use this exact key.
        routes.put("RedPacketDetail",RedPacketReciveDetailActivity.class);
        routes.put("MyScanZxingAddBuddy",MyScanZxingAddBuddyActivity.class);
        routes.put("UserInfo",UserInfoActivity.class);
        routes.put("ForgetPayPassword",ForgetPayPasswordActivity.class);
        routes.put("GroupQrCode",GroupQrCodeActivity.class);
        routes.put("Transfer",TransferActivity.class);
        routes.put("Feedback",FeedbackActivity.class);
        routes.put("MyQrCode",MyQrCodeActivity.class);
        // Starts with a lowercase letter, unlike most keys, so a lookup of "VerifiedInformation"
        // would not match.
        routes.put("verifiedInformation",VerifiedInformationActivity.class);
        routes.put("WithdrawalAccount",WithdrawalAccountActivity.class);
        // BaseApplication.isNoLogin navigates to "login", so renaming this key breaks that
        // redirect for signed-out users.
        routes.put("login",LoginActivity.class);
        routes.put("RedEnvelopeRecord",RedEnvelopeRecordActivity.class);
        routes.put("GroupRedRule",GroupRedRuleActivity.class);
        routes.put("Register",RegisterActivity.class);
        routes.put("MyCustomerService",MyCustomerServiceActivity.class);
        routes.put("PostMoments",PostMomentsActivity.class);
        routes.put("Setup",SetupActivity.class);
        routes.put("PlayVideo",PlayVideoActivity.class);
        routes.put("UserAgreement",UserAgreementActivity.class);
        routes.put("GroupNotReceiveRedPacket",GroupNotReceiveRedPacketActivity.class);
        routes.put("EditPayPassword",EditPayPasswordActivity.class);
        routes.put("GroupMemSelect",GroupMemSelectActivity.class);
        routes.put("MyBanksList",MyBanksListActivity.class);
        routes.put("InviteGroupPersonalList",InviteGroupPersonalListActivity.class);
        routes.put("PrivacySecuritySetup",PrivacySecuritySetupActivity.class);
        routes.put("Unregistered",UnregisteredActivity.class);
        // Also lowercase, so a lookup of "Main" finds nothing because the keys compare exactly.
        routes.put("main",MainActivity.class);
        routes.put("RedPacketRecord",RedPacketRecordActivity.class);
        routes.put("GroupRedPacketReceiverPerson",GroupRedPacketReceiverPersonActivity.class);
        routes.put("PersonalWallet",PersonalWalletActivity.class);
        routes.put("TransferDetail",TransferDetailActivity.class);
        routes.put("InviteGroupPersonalInformationShare",InviteGroupPersonalInformationShareActivity.class);
        routes.put("Recharge",RechargeActivity.class);
        routes.put("PostMomentPrivate",PostMomentPrivateActivity.class);
        routes.put("EditLoginPasswordSetup",EditLoginPasswordSetupActivity.class);
        routes.put("MyFavorites",MyFavoritesActivity.class);
        routes.put("ReportFriends",ReportFriendsActivity.class);
        routes.put("MyMoments",MyMomentsActivity.class);
        routes.put("Withdraw",WithdrawActivity.class);
        routes.put("MyLastOnLineTimeSetup",MyLastOnLineTimeSetupActivity.class);
        routes.put("PerfectUserInfo",PerfectUserInfoActivity.class);
        routes.put("ForgetPassword",ForgetPasswordActivity.class);
        // The red packet, transfer and wallet screens are scattered through the list rather than
        // grouped, because order carries no meaning here; find an entry by its key, not by its
        // position.
        routes.put("SendRedPacket",SendRedPacketActivity.class);
        routes.put("MyLocationPerson",MyLocationPersonActivity.class);
        routes.put("MyBill",MyBillActivity.class);
        routes.put("SearchMyMethodSetup",SearchMyMethodSetupActivity.class);
        routes.put("GroupManagementSet",GroupManagementSetActivity.class);
        routes.put("MyGroupFriends",MyGroupFriendsActivity.class);
        routes.put("SelectGroupPersonSingle",SelectGroupPersonSingleActivity.class);
        routes.put("LoginBySMS",LoginBySMSActivity.class);
        routes.put("MessageSetup",MessageSetupActivity.class);
        routes.put("RedPacketPay",RedPacketPayActivity.class);
        routes.put("GroupManagement",GroupManagementActivity.class);
        routes.put("ChartSetup",ChartSetupActivity.class);
        // After this final put, a map keyed by String equality holds 56 entries under these names,
        // plus whatever it already held under other keys.
        routes.put("LoginDevice",LoginDeviceActivity.class);
    }
}
