/*
 * Connects the layout resources of this app module to their binding classes for the Android data
 * binding library, which calls getDataBinder with an inflated root view and a layout resource id.
 * Three tables work together. INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a small internal
 * number that picks a switch case. That case checks the root view's tag string and then builds the
 * matching binding. InnerLayoutIdLookup turns the same tag strings back into resource ids for
 * getLayoutId, InnerBrLookup turns bindable property numbers into names, and collectDependencies
 * hands the library the mappers of the modules this one depends on. Static initializers fill every
 * table once, and nothing writes to them afterwards.
 */
package com.obtarel.qhimserver;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtarel.qhimserver.databinding.ActivityAddBuddyBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityAddNewFriendBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityAddNewFriendSearchBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityAdviceBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityChartFilesDataBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityChatHishoryMessageListSearchBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityCollectionDataBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityCreateGroupChartBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityForgetPayPasswordBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityForwardFavoirtesMessageInfoBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityForwardMessageInfoBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityFriendChatCardInfoBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityInviteJoinGroupChartBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityLoginBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityLoginDeviceBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityLoginForgetPasswordBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityLoginSmsBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityMainBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityMoreChartSetupBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityMyAlipayBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityMyBanksBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityMyBillBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityMyBlacklistSetupBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityMyChartSetupBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityMyCustomerServiceBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityMyEditPayPasswordBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityMyEditloginPasswordSetupBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityMyEditpayPasswordSetupBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityMyFavoritesBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityMyGroupFriendsBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityMyGroupsBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityMyGroupsSelectBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityMyLastOnlineTimeSetupBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityMyMessageSetupBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityMyPrivacySecuritySetupBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityMyProblemBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityMyRechargeBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityMySearchMyMethodSetupBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityMySetupBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityMyWithdrawBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityMyWithdrawalAccountBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityMycodeZxingGenerateBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityMyscanAddBuddyBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityMyscanZxingBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityPayMethodRedenevelopesBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityPersonalCircleFriendsBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityPersonalInfoShareBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityPersonalInfomationBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityPersonalWalletsBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityPhoneContactBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityPostMomentContactBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityPostMomentPrivateBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityPostMomentsBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityReceivePaymentBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityReceivePaymentCarryOutBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityRedEnvelopesGetDetailsBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityRedEverlopeRecordBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityRegisterBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityScialSearchBindingImpl;
import com.obtarel.qhimserver.databinding.ActivitySelectDonotshowMembersBindingImpl;
import com.obtarel.qhimserver.databinding.ActivitySendGroupChartBindingImpl;
import com.obtarel.qhimserver.databinding.ActivitySendGroupRedEnvelopesBindingImpl;
import com.obtarel.qhimserver.databinding.ActivitySendRedEnvelopesBindingImpl;
import com.obtarel.qhimserver.databinding.ActivitySendRedPackageGroupBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityShowFriendInfoBindingImpl;
import com.obtarel.qhimserver.databinding.ActivitySignatureInfomationBindingImpl;
import com.obtarel.qhimserver.databinding.ActivitySystemMessageBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityTransferBindingImpl;
import com.obtarel.qhimserver.databinding.ActivityUserAgreementBindingImpl;
import com.obtarel.qhimserver.databinding.FChartImgsFileBindingImpl;
import com.obtarel.qhimserver.databinding.FChartLinkFileBindingImpl;
import com.obtarel.qhimserver.databinding.FChartPdfFileBindingImpl;
import com.obtarel.qhimserver.databinding.FMainAddressBookBindingImpl;
import com.obtarel.qhimserver.databinding.FMainCircleFriendsBindingImpl;
import com.obtarel.qhimserver.databinding.FMainLiveFragmentBindingImpl;
import com.obtarel.qhimserver.databinding.FMainMyBindingImpl;
import com.obtarel.qhimserver.databinding.FMainScialFragmentBindingImpl;
import com.obtarel.qhimserver.databinding.FMyAllFavoritesBindingImpl;
import com.obtarel.qhimserver.databinding.FMyCollectionNumBindingImpl;
import com.obtarel.qhimserver.databinding.FMyCollectionSpaceBindingImpl;
import com.obtarel.qhimserver.databinding.FMyReceivedRedEnvelopeBindingImpl;
import com.obtarel.qhimserver.databinding.FMySendRedEnvelopeBindingImpl;
import com.obtarel.qhimserver.databinding.ItemAddNewpriendSearchBindingImpl;
import com.obtarel.qhimserver.databinding.ItemChartImgFileAdapterBindingImpl;
import com.obtarel.qhimserver.databinding.ItemChartLinkFileAdapterBindingImpl;
import com.obtarel.qhimserver.databinding.ItemChartPdfFileAdapterBindingImpl;
import com.obtarel.qhimserver.databinding.ItemCommentAdapterBindingImpl;
import com.obtarel.qhimserver.databinding.ItemCreateGroupChartAdapterBindingImpl;
import com.obtarel.qhimserver.databinding.ItemLocationPersonAdapterBindingImpl;
import com.obtarel.qhimserver.databinding.ItemLoginDeviceAdapterBindingImpl;
import com.obtarel.qhimserver.databinding.ItemMainScialBindingImpl;
import com.obtarel.qhimserver.databinding.ItemMomentContactBindingImpl;
import com.obtarel.qhimserver.databinding.ItemMyAllFavoritesAdapterBindingImpl;
import com.obtarel.qhimserver.databinding.ItemMyBanksAdapterBindingImpl;
import com.obtarel.qhimserver.databinding.ItemMyBillAdapterBindingImpl;
import com.obtarel.qhimserver.databinding.ItemMyBlacklistAdapterBindingImpl;
import com.obtarel.qhimserver.databinding.ItemMyGroupsAdapterBindingImpl;
import com.obtarel.qhimserver.databinding.ItemMyProblemAdapterBindingImpl;
import com.obtarel.qhimserver.databinding.ItemMyRechargeAdapterBindingImpl;
import com.obtarel.qhimserver.databinding.ItemMyRedEnvelopeAdapterBindingImpl;
import com.obtarel.qhimserver.databinding.ItemMyWithdrawalAccountAdapterBindingImpl;
import com.obtarel.qhimserver.databinding.ItemNewFriendAdapterBindingImpl;
import com.obtarel.qhimserver.databinding.ItemScialSearchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the 103 layouts handled here appears in four places: a LAYOUT_ constant, one put into
 * INTERNAL_LAYOUT_ID_LOOKUP, one case in the single-view getDataBinder, and one tag entry in
 * InnerLayoutIdLookup. Adding or renaming a layout means editing all four. Without the put,
 * getDataBinder returns null for that layout. Without the case, the method also returns null after
 * the tag check. Without the tag entry, getLayoutId returns 0 for that tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads 0 as "not one of ours". A layout given 0 here could never reach
   * its case. The values only need to be distinct and positive; they serve as switch labels, not
   * as array indexes.
   */
  private static final int LAYOUT_ACTIVITYADDBUDDY = 1;

  private static final int LAYOUT_ACTIVITYADDNEWFRIEND = 2;

  private static final int LAYOUT_ACTIVITYADDNEWFRIENDSEARCH = 3;

  private static final int LAYOUT_ACTIVITYADVICE = 4;

  private static final int LAYOUT_ACTIVITYCHARTFILESDATA = 5;

  private static final int LAYOUT_ACTIVITYCHATHISHORYMESSAGELISTSEARCH = 6;

  private static final int LAYOUT_ACTIVITYCOLLECTIONDATA = 7;

  private static final int LAYOUT_ACTIVITYCREATEGROUPCHART = 8;

  private static final int LAYOUT_ACTIVITYFORGETPAYPASSWORD = 9;

  private static final int LAYOUT_ACTIVITYFORWARDFAVOIRTESMESSAGEINFO = 10;

  private static final int LAYOUT_ACTIVITYFORWARDMESSAGEINFO = 11;

  private static final int LAYOUT_ACTIVITYFRIENDCHATCARDINFO = 12;

  private static final int LAYOUT_ACTIVITYINVITEJOINGROUPCHART = 13;

  private static final int LAYOUT_ACTIVITYLOGIN = 14;

  private static final int LAYOUT_ACTIVITYLOGINDEVICE = 15;

  private static final int LAYOUT_ACTIVITYLOGINFORGETPASSWORD = 16;

  private static final int LAYOUT_ACTIVITYLOGINSMS = 17;

  /**
   * The puts and the cases refer to these constants by name, never by literal number, and every
   * one is private to this class. A value can therefore be renumbered without other edits, as long
   * as it stays positive and unique.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 18;

  private static final int LAYOUT_ACTIVITYMORECHARTSETUP = 19;

  private static final int LAYOUT_ACTIVITYMYALIPAY = 20;

  private static final int LAYOUT_ACTIVITYMYBANKS = 21;

  private static final int LAYOUT_ACTIVITYMYBILL = 22;

  private static final int LAYOUT_ACTIVITYMYBLACKLISTSETUP = 23;

  private static final int LAYOUT_ACTIVITYMYCHARTSETUP = 24;

  /**
   * This constant holds 42 yet is declared between 24 and 25, and the two scan constants below
   * hold 43 and 44. Declaration order is irrelevant, because each value is only matched against
   * itself in the lookup table and the switch.
   */
  private static final int LAYOUT_ACTIVITYMYCODEZXINGGENERATE = 42;

  private static final int LAYOUT_ACTIVITYMYCUSTOMERSERVICE = 25;

  /**
   * Here 27 is declared before 26. Since every number from 1 to 103 is already taken, a new layout
   * needs 104 or higher to stay unique.
   */
  private static final int LAYOUT_ACTIVITYMYEDITLOGINPASSWORDSETUP = 27;

  private static final int LAYOUT_ACTIVITYMYEDITPAYPASSWORD = 26;

  private static final int LAYOUT_ACTIVITYMYEDITPAYPASSWORDSETUP = 28;

  private static final int LAYOUT_ACTIVITYMYFAVORITES = 29;

  private static final int LAYOUT_ACTIVITYMYGROUPFRIENDS = 30;

  private static final int LAYOUT_ACTIVITYMYGROUPS = 31;

  private static final int LAYOUT_ACTIVITYMYGROUPSSELECT = 32;

  private static final int LAYOUT_ACTIVITYMYLASTONLINETIMESETUP = 33;

  private static final int LAYOUT_ACTIVITYMYMESSAGESETUP = 34;

  private static final int LAYOUT_ACTIVITYMYPRIVACYSECURITYSETUP = 35;

  private static final int LAYOUT_ACTIVITYMYPROBLEM = 36;

  private static final int LAYOUT_ACTIVITYMYRECHARGE = 37;

  private static final int LAYOUT_ACTIVITYMYSCANADDBUDDY = 43;

  private static final int LAYOUT_ACTIVITYMYSCANZXING = 44;

  private static final int LAYOUT_ACTIVITYMYSEARCHMYMETHODSETUP = 38;

  private static final int LAYOUT_ACTIVITYMYSETUP = 39;

  private static final int LAYOUT_ACTIVITYMYWITHDRAW = 40;

  private static final int LAYOUT_ACTIVITYMYWITHDRAWALACCOUNT = 41;

  /**
   * Numbering resumes at 45 because 42 to 44 were used by the three constants declared earlier. As
   * a result, 1 to 45 has no gap.
   */
  private static final int LAYOUT_ACTIVITYPAYMETHODREDENEVELOPES = 45;

  private static final int LAYOUT_ACTIVITYPERSONALCIRCLEFRIENDS = 46;

  /**
   * Here 48 comes before 47, the same kind of swap as at 173. Each value is still used by exactly
   * one constant.
   */
  private static final int LAYOUT_ACTIVITYPERSONALINFOMATION = 48;

  private static final int LAYOUT_ACTIVITYPERSONALINFOSHARE = 47;

  private static final int LAYOUT_ACTIVITYPERSONALWALLETS = 49;

  private static final int LAYOUT_ACTIVITYPHONECONTACT = 50;

  private static final int LAYOUT_ACTIVITYPOSTMOMENTCONTACT = 51;

  private static final int LAYOUT_ACTIVITYPOSTMOMENTPRIVATE = 52;

  private static final int LAYOUT_ACTIVITYPOSTMOMENTS = 53;

  private static final int LAYOUT_ACTIVITYRECEIVEPAYMENT = 54;

  private static final int LAYOUT_ACTIVITYRECEIVEPAYMENTCARRYOUT = 55;

  private static final int LAYOUT_ACTIVITYREDENVELOPESGETDETAILS = 56;

  private static final int LAYOUT_ACTIVITYREDEVERLOPERECORD = 57;

  private static final int LAYOUT_ACTIVITYREGISTER = 58;

  private static final int LAYOUT_ACTIVITYSCIALSEARCH = 59;

  private static final int LAYOUT_ACTIVITYSELECTDONOTSHOWMEMBERS = 60;

  private static final int LAYOUT_ACTIVITYSENDGROUPCHART = 61;

  private static final int LAYOUT_ACTIVITYSENDGROUPREDENVELOPES = 62;

  private static final int LAYOUT_ACTIVITYSENDREDENVELOPES = 63;

  private static final int LAYOUT_ACTIVITYSENDREDPACKAGEGROUP = 64;

  private static final int LAYOUT_ACTIVITYSHOWFRIENDINFO = 65;

  private static final int LAYOUT_ACTIVITYSIGNATUREINFOMATION = 66;

  private static final int LAYOUT_ACTIVITYSYSTEMMESSAGE = 67;

  private static final int LAYOUT_ACTIVITYTRANSFER = 68;

  private static final int LAYOUT_ACTIVITYUSERAGREEMENT = 69;

  /**
   * From 70 the constants cover the f_ layouts, and from 83 the item_ layouts. The switch lists
   * them in the same numeric order, which helps reading but does not affect matching.
   */
  private static final int LAYOUT_FCHARTIMGSFILE = 70;

  private static final int LAYOUT_FCHARTLINKFILE = 71;

  private static final int LAYOUT_FCHARTPDFFILE = 72;

  private static final int LAYOUT_FMAINADDRESSBOOK = 73;

  private static final int LAYOUT_FMAINCIRCLEFRIENDS = 74;

  private static final int LAYOUT_FMAINLIVEFRAGMENT = 75;

  private static final int LAYOUT_FMAINMY = 76;

  private static final int LAYOUT_FMAINSCIALFRAGMENT = 77;

  private static final int LAYOUT_FMYALLFAVORITES = 78;

  private static final int LAYOUT_FMYCOLLECTIONNUM = 79;

  private static final int LAYOUT_FMYCOLLECTIONSPACE = 80;

  private static final int LAYOUT_FMYRECEIVEDREDENVELOPE = 81;

  private static final int LAYOUT_FMYSENDREDENVELOPE = 82;

  /**
   * The item_ layouts take 83 to 103 with no gaps, so the last constant's value equals the total
   * count.
   */
  private static final int LAYOUT_ITEMADDNEWPRIENDSEARCH = 83;

  private static final int LAYOUT_ITEMCHARTIMGFILEADAPTER = 84;

  private static final int LAYOUT_ITEMCHARTLINKFILEADAPTER = 85;

  private static final int LAYOUT_ITEMCHARTPDFFILEADAPTER = 86;

  private static final int LAYOUT_ITEMCOMMENTADAPTER = 87;

  private static final int LAYOUT_ITEMCREATEGROUPCHARTADAPTER = 88;

  private static final int LAYOUT_ITEMLOCATIONPERSONADAPTER = 89;

  private static final int LAYOUT_ITEMLOGINDEVICEADAPTER = 90;

  private static final int LAYOUT_ITEMMAINSCIAL = 91;

  private static final int LAYOUT_ITEMMOMENTCONTACT = 92;

  private static final int LAYOUT_ITEMMYALLFAVORITESADAPTER = 93;

  private static final int LAYOUT_ITEMMYBANKSADAPTER = 94;

  private static final int LAYOUT_ITEMMYBILLADAPTER = 95;

  private static final int LAYOUT_ITEMMYBLACKLISTADAPTER = 96;

  private static final int LAYOUT_ITEMMYGROUPSADAPTER = 97;

  private static final int LAYOUT_ITEMMYPROBLEMADAPTER = 98;

  private static final int LAYOUT_ITEMMYRECHARGEADAPTER = 99;

  private static final int LAYOUT_ITEMMYREDENVELOPEADAPTER = 100;

  private static final int LAYOUT_ITEMMYWITHDRAWALACCOUNTADAPTER = 101;

  private static final int LAYOUT_ITEMNEWFRIENDADAPTER = 102;

  /**
   * 103 is both the highest value and the number of constants, so each number from 1 to 103 is
   * used exactly once. The size hints of INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup use the
   * same count.
   */
  private static final int LAYOUT_ITEMSCIALSEARCH = 103;

  /**
   * Keys are R.layout resource ids and values are the internal LAYOUT_ numbers. The initial size
   * of 103 fits all entries without the array growing. SparseIntArray keeps its keys sorted and
   * finds them by binary search, so the order of the puts below does not matter.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(103);

  static {
    // Runs once, when the class is initialized, so the table is full before any getDataBinder call
    // can read it. Putting the same resource id twice would keep only the later value and silently
    // send that layout to a different case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_buddy, LAYOUT_ACTIVITYADDBUDDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_new_friend, LAYOUT_ACTIVITYADDNEWFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_new_friend_search, LAYOUT_ACTIVITYADDNEWFRIENDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advice, LAYOUT_ACTIVITYADVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chart_files_data, LAYOUT_ACTIVITYCHARTFILESDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_hishory_message_list_search, LAYOUT_ACTIVITYCHATHISHORYMESSAGELISTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection_data, LAYOUT_ACTIVITYCOLLECTIONDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_group_chart, LAYOUT_ACTIVITYCREATEGROUPCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_pay_password, LAYOUT_ACTIVITYFORGETPAYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forward_favoirtes_message_info, LAYOUT_ACTIVITYFORWARDFAVOIRTESMESSAGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forward_message_info, LAYOUT_ACTIVITYFORWARDMESSAGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_chat_card_info, LAYOUT_ACTIVITYFRIENDCHATCARDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_join_group_chart, LAYOUT_ACTIVITYINVITEJOINGROUPCHART);
    // Example: R.layout.activity_login maps to 14. For that number, getDataBinder builds an
    // ActivityLoginBindingImpl if the view's tag is "layout/activity_login_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_device, LAYOUT_ACTIVITYLOGINDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_forget_password, LAYOUT_ACTIVITYLOGINFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_sms, LAYOUT_ACTIVITYLOGINSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_chart_setup, LAYOUT_ACTIVITYMORECHARTSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_alipay, LAYOUT_ACTIVITYMYALIPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_banks, LAYOUT_ACTIVITYMYBANKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_bill, LAYOUT_ACTIVITYMYBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_blacklist_setup, LAYOUT_ACTIVITYMYBLACKLISTSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_chart_setup, LAYOUT_ACTIVITYMYCHARTSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_customer_service, LAYOUT_ACTIVITYMYCUSTOMERSERVICE);
    // The puts follow the alphabetical order of layout names, not the numeric order of values.
    // That is why 26 is put before 27 here, the reverse of their declaration order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_edit_pay_password, LAYOUT_ACTIVITYMYEDITPAYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_editlogin_password_setup, LAYOUT_ACTIVITYMYEDITLOGINPASSWORDSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_editpay_password_setup, LAYOUT_ACTIVITYMYEDITPAYPASSWORDSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_favorites, LAYOUT_ACTIVITYMYFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_group_friends, LAYOUT_ACTIVITYMYGROUPFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_groups, LAYOUT_ACTIVITYMYGROUPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_groups_select, LAYOUT_ACTIVITYMYGROUPSSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_last_online_time_setup, LAYOUT_ACTIVITYMYLASTONLINETIMESETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_message_setup, LAYOUT_ACTIVITYMYMESSAGESETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_privacy_security_setup, LAYOUT_ACTIVITYMYPRIVACYSECURITYSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_problem, LAYOUT_ACTIVITYMYPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_recharge, LAYOUT_ACTIVITYMYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_search_my_method_setup, LAYOUT_ACTIVITYMYSEARCHMYMETHODSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_setup, LAYOUT_ACTIVITYMYSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_withdraw, LAYOUT_ACTIVITYMYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_withdrawal_account, LAYOUT_ACTIVITYMYWITHDRAWALACCOUNT);
    // Puts 42 right after 41, although its constant is declared near 24. The table only stores the
    // key-value pair, so placement has no effect.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mycode_zxing_generate, LAYOUT_ACTIVITYMYCODEZXINGGENERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_myscan_add_buddy, LAYOUT_ACTIVITYMYSCANADDBUDDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_myscan_zxing, LAYOUT_ACTIVITYMYSCANZXING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_method_redenevelopes, LAYOUT_ACTIVITYPAYMETHODREDENEVELOPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_circle_friends, LAYOUT_ACTIVITYPERSONALCIRCLEFRIENDS);
    // Here 47 is put before 48, the reverse of the declarations at 213 and 215, with no effect on
    // lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_info_share, LAYOUT_ACTIVITYPERSONALINFOSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_infomation, LAYOUT_ACTIVITYPERSONALINFOMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_wallets, LAYOUT_ACTIVITYPERSONALWALLETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_contact, LAYOUT_ACTIVITYPHONECONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_moment_contact, LAYOUT_ACTIVITYPOSTMOMENTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_moment_private, LAYOUT_ACTIVITYPOSTMOMENTPRIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_moments, LAYOUT_ACTIVITYPOSTMOMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receive_payment, LAYOUT_ACTIVITYRECEIVEPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receive_payment_carry_out, LAYOUT_ACTIVITYRECEIVEPAYMENTCARRYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_red_envelopes_get_details, LAYOUT_ACTIVITYREDENVELOPESGETDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_red_everlope_record, LAYOUT_ACTIVITYREDEVERLOPERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scial_search, LAYOUT_ACTIVITYSCIALSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_donotshow_members, LAYOUT_ACTIVITYSELECTDONOTSHOWMEMBERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_group_chart, LAYOUT_ACTIVITYSENDGROUPCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_group_red_envelopes, LAYOUT_ACTIVITYSENDGROUPREDENVELOPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_red_envelopes, LAYOUT_ACTIVITYSENDREDENVELOPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_red_package_group, LAYOUT_ACTIVITYSENDREDPACKAGEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_friend_info, LAYOUT_ACTIVITYSHOWFRIENDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signature_infomation, LAYOUT_ACTIVITYSIGNATUREINFOMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_message, LAYOUT_ACTIVITYSYSTEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer, LAYOUT_ACTIVITYTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_agreement, LAYOUT_ACTIVITYUSERAGREEMENT);
    // From here the keys are the f_ layouts (values 70 to 82); from 412 they are the item_ layouts
    // (values 83 to 103).
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_chart_imgs_file, LAYOUT_FCHARTIMGSFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_chart_link_file, LAYOUT_FCHARTLINKFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_chart_pdf_file, LAYOUT_FCHARTPDFFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_main_address_book, LAYOUT_FMAINADDRESSBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_main_circle_friends, LAYOUT_FMAINCIRCLEFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_main_live_fragment, LAYOUT_FMAINLIVEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_main_my, LAYOUT_FMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_main_scial_fragment, LAYOUT_FMAINSCIALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_my_all_favorites, LAYOUT_FMYALLFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_my_collection_num, LAYOUT_FMYCOLLECTIONNUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_my_collection_space, LAYOUT_FMYCOLLECTIONSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_my_received_red_envelope, LAYOUT_FMYRECEIVEDREDENVELOPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_my_send_red_envelope, LAYOUT_FMYSENDREDENVELOPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_newpriend_search, LAYOUT_ITEMADDNEWPRIENDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chart_img_file_adapter, LAYOUT_ITEMCHARTIMGFILEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chart_link_file_adapter, LAYOUT_ITEMCHARTLINKFILEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chart_pdf_file_adapter, LAYOUT_ITEMCHARTPDFFILEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_adapter, LAYOUT_ITEMCOMMENTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_group_chart_adapter, LAYOUT_ITEMCREATEGROUPCHARTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_location_person_adapter, LAYOUT_ITEMLOCATIONPERSONADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_login_device_adapter, LAYOUT_ITEMLOGINDEVICEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_scial, LAYOUT_ITEMMAINSCIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_moment_contact, LAYOUT_ITEMMOMENTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_all_favorites_adapter, LAYOUT_ITEMMYALLFAVORITESADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_banks_adapter, LAYOUT_ITEMMYBANKSADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_bill_adapter, LAYOUT_ITEMMYBILLADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_blacklist_adapter, LAYOUT_ITEMMYBLACKLISTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_groups_adapter, LAYOUT_ITEMMYGROUPSADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_problem_adapter, LAYOUT_ITEMMYPROBLEMADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_recharge_adapter, LAYOUT_ITEMMYRECHARGEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_red_envelope_adapter, LAYOUT_ITEMMYREDENVELOPEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_withdrawal_account_adapter, LAYOUT_ITEMMYWITHDRAWALACCOUNTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_friend_adapter, LAYOUT_ITEMNEWFRIENDADAPTER);
    // This is the last of the 103 puts. Afterwards both getDataBinder overloads only read the
    // table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scial_search, LAYOUT_ITEMSCIALSEARCH);
  }

  /**
   * Builds the binding for one inflated root view. It looks up the internal number, requires a tag
   * on the view, and lets the matching case compare that tag with its single expected string
   * before constructing the binding class. For a layout id that is not in the table, it returns
   * null without looking at the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a resource id it does not hold, so layouts from other
    // modules produce 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this module. For 0 the method skips the tag check and goes
    // straight to the final return null, which leaves the layout to other mappers such as those
    // listed by collectDependencies.
    if(localizedLayoutId > 0) {
      // The root view's tag is expected to be a string such as "layout/activity_login_0". It is
      // read once here and then compared inside whichever case applies.
      final Object tag = view.getTag();
      // A missing tag throws an unchecked RuntimeException rather than returning null, because the
      // layout id has already shown that this mapper owns the view. Without this check, a null tag
      // would fail every comparison and end up as an IllegalArgumentException reading "Received:
      // null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern: compare one literal tag, construct the binding on a
      // match, otherwise throw IllegalArgumentException naming the layout and the tag received. No
      // case falls through to the next one, because each ends in either return or throw.
      switch(localizedLayoutId) {
        // Example: for R.layout.activity_add_buddy the lookup gives 1. A view tagged
        // "layout/activity_add_buddy_0" yields a new ActivityAddBuddyBindingImpl. A view tagged,
        // say, "layout/activity_login_0" reaches the throw below.
        case  LAYOUT_ACTIVITYADDBUDDY: {
          // The literal is on the left of equals, so a tag that is not a String simply fails the
          // comparison instead of causing a ClassCastException. The match is exact, including
          // letter case and the "_0" suffix.
          if ("layout/activity_add_buddy_0".equals(tag)) {
            // A new binding object is created on each call; this mapper keeps no reference to it,
            // so the caller owns it.
            return new ActivityAddBuddyBindingImpl(component, view);
          }
          // The message appends the string form of the tag that was received, which shows which
          // layout the view really came from.
          throw new IllegalArgumentException("The tag for activity_add_buddy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDNEWFRIEND: {
          if ("layout/activity_add_new_friend_0".equals(tag)) {
            return new ActivityAddNewFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_new_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDNEWFRIENDSEARCH: {
          if ("layout/activity_add_new_friend_search_0".equals(tag)) {
            return new ActivityAddNewFriendSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_new_friend_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADVICE: {
          if ("layout/activity_advice_0".equals(tag)) {
            return new ActivityAdviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARTFILESDATA: {
          if ("layout/activity_chart_files_data_0".equals(tag)) {
            return new ActivityChartFilesDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chart_files_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATHISHORYMESSAGELISTSEARCH: {
          if ("layout/activity_chat_hishory_message_list_search_0".equals(tag)) {
            return new ActivityChatHishoryMessageListSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_hishory_message_list_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTIONDATA: {
          if ("layout/activity_collection_data_0".equals(tag)) {
            return new ActivityCollectionDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collection_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEGROUPCHART: {
          if ("layout/activity_create_group_chart_0".equals(tag)) {
            return new ActivityCreateGroupChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_group_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPAYPASSWORD: {
          if ("layout/activity_forget_pay_password_0".equals(tag)) {
            return new ActivityForgetPayPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_pay_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORWARDFAVOIRTESMESSAGEINFO: {
          if ("layout/activity_forward_favoirtes_message_info_0".equals(tag)) {
            return new ActivityForwardFavoirtesMessageInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forward_favoirtes_message_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORWARDMESSAGEINFO: {
          if ("layout/activity_forward_message_info_0".equals(tag)) {
            return new ActivityForwardMessageInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forward_message_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRIENDCHATCARDINFO: {
          if ("layout/activity_friend_chat_card_info_0".equals(tag)) {
            return new ActivityFriendChatCardInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_friend_chat_card_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEJOINGROUPCHART: {
          if ("layout/activity_invite_join_group_chart_0".equals(tag)) {
            return new ActivityInviteJoinGroupChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_join_group_chart is invalid. Received: " + tag);
        }
        // Reached for internal number 14. The expected tag is the same literal stored under
        // activity_login in InnerLayoutIdLookup. Because of that, the id that getLayoutId returns
        // for this tag is one this case accepts.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINDEVICE: {
          if ("layout/activity_login_device_0".equals(tag)) {
            return new ActivityLoginDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINFORGETPASSWORD: {
          if ("layout/activity_login_forget_password_0".equals(tag)) {
            return new ActivityLoginForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINSMS: {
          if ("layout/activity_login_sms_0".equals(tag)) {
            return new ActivityLoginSmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_sms is invalid. Received: " + tag);
        }
        // activity_main maps to 18. If this tag literal changes, the matching key in
        // InnerLayoutIdLookup must change too. Otherwise getLayoutId stops returning
        // R.layout.activity_main for views that this case accepts.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORECHARTSETUP: {
          if ("layout/activity_more_chart_setup_0".equals(tag)) {
            return new ActivityMoreChartSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_chart_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYALIPAY: {
          if ("layout/activity_my_alipay_0".equals(tag)) {
            return new ActivityMyAlipayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_alipay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYBANKS: {
          if ("layout/activity_my_banks_0".equals(tag)) {
            return new ActivityMyBanksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_banks is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYBILL: {
          if ("layout/activity_my_bill_0".equals(tag)) {
            return new ActivityMyBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYBLACKLISTSETUP: {
          if ("layout/activity_my_blacklist_setup_0".equals(tag)) {
            return new ActivityMyBlacklistSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_blacklist_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCHARTSETUP: {
          if ("layout/activity_my_chart_setup_0".equals(tag)) {
            return new ActivityMyChartSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_chart_setup is invalid. Received: " + tag);
        }
        // The cases follow layout names alphabetically, so 25 comes right after 24 even though
        // constant 42 was declared between them. A switch matches by value, so case order has no
        // effect on the result.
        case  LAYOUT_ACTIVITYMYCUSTOMERSERVICE: {
          if ("layout/activity_my_customer_service_0".equals(tag)) {
            return new ActivityMyCustomerServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_customer_service is invalid. Received: " + tag);
        }
        // Cases 26 and then 27 appear here in value order, the reverse of their declarations. Each
        // is still reached only by its own internal number.
        case  LAYOUT_ACTIVITYMYEDITPAYPASSWORD: {
          if ("layout/activity_my_edit_pay_password_0".equals(tag)) {
            return new ActivityMyEditPayPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_edit_pay_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYEDITLOGINPASSWORDSETUP: {
          if ("layout/activity_my_editlogin_password_setup_0".equals(tag)) {
            return new ActivityMyEditloginPasswordSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_editlogin_password_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYEDITPAYPASSWORDSETUP: {
          if ("layout/activity_my_editpay_password_setup_0".equals(tag)) {
            return new ActivityMyEditpayPasswordSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_editpay_password_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFAVORITES: {
          if ("layout/activity_my_favorites_0".equals(tag)) {
            return new ActivityMyFavoritesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYGROUPFRIENDS: {
          if ("layout/activity_my_group_friends_0".equals(tag)) {
            return new ActivityMyGroupFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_group_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYGROUPS: {
          if ("layout/activity_my_groups_0".equals(tag)) {
            return new ActivityMyGroupsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_groups is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYGROUPSSELECT: {
          if ("layout/activity_my_groups_select_0".equals(tag)) {
            return new ActivityMyGroupsSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_groups_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYLASTONLINETIMESETUP: {
          if ("layout/activity_my_last_online_time_setup_0".equals(tag)) {
            return new ActivityMyLastOnlineTimeSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_last_online_time_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYMESSAGESETUP: {
          if ("layout/activity_my_message_setup_0".equals(tag)) {
            return new ActivityMyMessageSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_message_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPRIVACYSECURITYSETUP: {
          if ("layout/activity_my_privacy_security_setup_0".equals(tag)) {
            return new ActivityMyPrivacySecuritySetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_privacy_security_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPROBLEM: {
          if ("layout/activity_my_problem_0".equals(tag)) {
            return new ActivityMyProblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYRECHARGE: {
          if ("layout/activity_my_recharge_0".equals(tag)) {
            return new ActivityMyRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSEARCHMYMETHODSETUP: {
          if ("layout/activity_my_search_my_method_setup_0".equals(tag)) {
            return new ActivityMySearchMyMethodSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_search_my_method_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSETUP: {
          if ("layout/activity_my_setup_0".equals(tag)) {
            return new ActivityMySetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYWITHDRAW: {
          if ("layout/activity_my_withdraw_0".equals(tag)) {
            return new ActivityMyWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYWITHDRAWALACCOUNT: {
          if ("layout/activity_my_withdrawal_account_0".equals(tag)) {
            return new ActivityMyWithdrawalAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_withdrawal_account is invalid. Received: " + tag);
        }
        // Value 42 is handled after 41 in the switch. Its tag follows the same rule as every other
        // case: "layout/", then the layout name, then "_0".
        case  LAYOUT_ACTIVITYMYCODEZXINGGENERATE: {
          if ("layout/activity_mycode_zxing_generate_0".equals(tag)) {
            return new ActivityMycodeZxingGenerateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mycode_zxing_generate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSCANADDBUDDY: {
          if ("layout/activity_myscan_add_buddy_0".equals(tag)) {
            return new ActivityMyscanAddBuddyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_myscan_add_buddy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSCANZXING: {
          if ("layout/activity_myscan_zxing_0".equals(tag)) {
            return new ActivityMyscanZxingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_myscan_zxing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMETHODREDENEVELOPES: {
          if ("layout/activity_pay_method_redenevelopes_0".equals(tag)) {
            return new ActivityPayMethodRedenevelopesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_method_redenevelopes is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALCIRCLEFRIENDS: {
          if ("layout/activity_personal_circle_friends_0".equals(tag)) {
            return new ActivityPersonalCircleFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_circle_friends is invalid. Received: " + tag);
        }
        // 47 and then 48 appear in value order here, while their constants were declared the other
        // way round.
        case  LAYOUT_ACTIVITYPERSONALINFOSHARE: {
          if ("layout/activity_personal_info_share_0".equals(tag)) {
            return new ActivityPersonalInfoShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_info_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALINFOMATION: {
          if ("layout/activity_personal_infomation_0".equals(tag)) {
            return new ActivityPersonalInfomationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_infomation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALWALLETS: {
          if ("layout/activity_personal_wallets_0".equals(tag)) {
            return new ActivityPersonalWalletsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_wallets is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONECONTACT: {
          if ("layout/activity_phone_contact_0".equals(tag)) {
            return new ActivityPhoneContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSTMOMENTCONTACT: {
          if ("layout/activity_post_moment_contact_0".equals(tag)) {
            return new ActivityPostMomentContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_moment_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSTMOMENTPRIVATE: {
          if ("layout/activity_post_moment_private_0".equals(tag)) {
            return new ActivityPostMomentPrivateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_moment_private is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSTMOMENTS: {
          if ("layout/activity_post_moments_0".equals(tag)) {
            return new ActivityPostMomentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_moments is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECEIVEPAYMENT: {
          if ("layout/activity_receive_payment_0".equals(tag)) {
            return new ActivityReceivePaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_receive_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECEIVEPAYMENTCARRYOUT: {
          if ("layout/activity_receive_payment_carry_out_0".equals(tag)) {
            return new ActivityReceivePaymentCarryOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_receive_payment_carry_out is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREDENVELOPESGETDETAILS: {
          if ("layout/activity_red_envelopes_get_details_0".equals(tag)) {
            return new ActivityRedEnvelopesGetDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_red_envelopes_get_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREDEVERLOPERECORD: {
          if ("layout/activity_red_everlope_record_0".equals(tag)) {
            return new ActivityRedEverlopeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_red_everlope_record is invalid. Received: " + tag);
        }
        // Example of the failure path: a view from activity_register whose tag reads
        // "layout/activity_register_1" is rejected here, because each case lists only the "_0"
        // form of its tag.
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCIALSEARCH: {
          if ("layout/activity_scial_search_0".equals(tag)) {
            return new ActivityScialSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scial_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTDONOTSHOWMEMBERS: {
          if ("layout/activity_select_donotshow_members_0".equals(tag)) {
            return new ActivitySelectDonotshowMembersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_donotshow_members is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDGROUPCHART: {
          if ("layout/activity_send_group_chart_0".equals(tag)) {
            return new ActivitySendGroupChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_group_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDGROUPREDENVELOPES: {
          if ("layout/activity_send_group_red_envelopes_0".equals(tag)) {
            return new ActivitySendGroupRedEnvelopesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_group_red_envelopes is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDREDENVELOPES: {
          if ("layout/activity_send_red_envelopes_0".equals(tag)) {
            return new ActivitySendRedEnvelopesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_red_envelopes is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDREDPACKAGEGROUP: {
          if ("layout/activity_send_red_package_group_0".equals(tag)) {
            return new ActivitySendRedPackageGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_red_package_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWFRIENDINFO: {
          if ("layout/activity_show_friend_info_0".equals(tag)) {
            return new ActivityShowFriendInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_friend_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNATUREINFOMATION: {
          if ("layout/activity_signature_infomation_0".equals(tag)) {
            return new ActivitySignatureInfomationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signature_infomation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMMESSAGE: {
          if ("layout/activity_system_message_0".equals(tag)) {
            return new ActivitySystemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSFER: {
          if ("layout/activity_transfer_0".equals(tag)) {
            return new ActivityTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERAGREEMENT: {
          if ("layout/activity_user_agreement_0".equals(tag)) {
            return new ActivityUserAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_agreement is invalid. Received: " + tag);
        }
        // This is the first of the f_ cases (70 to 82). They use the same compare, construct or
        // throw pattern, and keep the f_ prefix in both the tag and the error text.
        case  LAYOUT_FCHARTIMGSFILE: {
          if ("layout/f_chart_imgs_file_0".equals(tag)) {
            return new FChartImgsFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_chart_imgs_file is invalid. Received: " + tag);
        }
        case  LAYOUT_FCHARTLINKFILE: {
          if ("layout/f_chart_link_file_0".equals(tag)) {
            return new FChartLinkFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_chart_link_file is invalid. Received: " + tag);
        }
        case  LAYOUT_FCHARTPDFFILE: {
          if ("layout/f_chart_pdf_file_0".equals(tag)) {
            return new FChartPdfFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_chart_pdf_file is invalid. Received: " + tag);
        }
        case  LAYOUT_FMAINADDRESSBOOK: {
          if ("layout/f_main_address_book_0".equals(tag)) {
            return new FMainAddressBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_main_address_book is invalid. Received: " + tag);
        }
        case  LAYOUT_FMAINCIRCLEFRIENDS: {
          if ("layout/f_main_circle_friends_0".equals(tag)) {
            return new FMainCircleFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_main_circle_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_FMAINLIVEFRAGMENT: {
          if ("layout/f_main_live_fragment_0".equals(tag)) {
            return new FMainLiveFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_main_live_fragment is invalid. Received: " + tag);
        }
        // The comparison is exact, so a tag with a different folder prefix, such as
        // "layout-land/f_main_my_0", or with trailing spaces is rejected with the exception below.
        case  LAYOUT_FMAINMY: {
          if ("layout/f_main_my_0".equals(tag)) {
            return new FMainMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_main_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FMAINSCIALFRAGMENT: {
          if ("layout/f_main_scial_fragment_0".equals(tag)) {
            return new FMainScialFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_main_scial_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FMYALLFAVORITES: {
          if ("layout/f_my_all_favorites_0".equals(tag)) {
            return new FMyAllFavoritesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_my_all_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_FMYCOLLECTIONNUM: {
          if ("layout/f_my_collection_num_0".equals(tag)) {
            return new FMyCollectionNumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_my_collection_num is invalid. Received: " + tag);
        }
        case  LAYOUT_FMYCOLLECTIONSPACE: {
          if ("layout/f_my_collection_space_0".equals(tag)) {
            return new FMyCollectionSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_my_collection_space is invalid. Received: " + tag);
        }
        case  LAYOUT_FMYRECEIVEDREDENVELOPE: {
          if ("layout/f_my_received_red_envelope_0".equals(tag)) {
            return new FMyReceivedRedEnvelopeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_my_received_red_envelope is invalid. Received: " + tag);
        }
        case  LAYOUT_FMYSENDREDENVELOPE: {
          if ("layout/f_my_send_red_envelope_0".equals(tag)) {
            return new FMySendRedEnvelopeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_my_send_red_envelope is invalid. Received: " + tag);
        }
        // This is the first of the item_ cases (83 to 103). The tag must spell the layout name
        // character for character, because the comparison is plain string equality.
        case  LAYOUT_ITEMADDNEWPRIENDSEARCH: {
          if ("layout/item_add_newpriend_search_0".equals(tag)) {
            return new ItemAddNewpriendSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_newpriend_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHARTIMGFILEADAPTER: {
          if ("layout/item_chart_img_file_adapter_0".equals(tag)) {
            return new ItemChartImgFileAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chart_img_file_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHARTLINKFILEADAPTER: {
          if ("layout/item_chart_link_file_adapter_0".equals(tag)) {
            return new ItemChartLinkFileAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chart_link_file_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHARTPDFFILEADAPTER: {
          if ("layout/item_chart_pdf_file_adapter_0".equals(tag)) {
            return new ItemChartPdfFileAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chart_pdf_file_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTADAPTER: {
          if ("layout/item_comment_adapter_0".equals(tag)) {
            return new ItemCommentAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREATEGROUPCHARTADAPTER: {
          if ("layout/item_create_group_chart_adapter_0".equals(tag)) {
            return new ItemCreateGroupChartAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_create_group_chart_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOCATIONPERSONADAPTER: {
          if ("layout/item_location_person_adapter_0".equals(tag)) {
            return new ItemLocationPersonAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_location_person_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOGINDEVICEADAPTER: {
          if ("layout/item_login_device_adapter_0".equals(tag)) {
            return new ItemLoginDeviceAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_login_device_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINSCIAL: {
          if ("layout/item_main_scial_0".equals(tag)) {
            return new ItemMainScialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_scial is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOMENTCONTACT: {
          if ("layout/item_moment_contact_0".equals(tag)) {
            return new ItemMomentContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_moment_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYALLFAVORITESADAPTER: {
          if ("layout/item_my_all_favorites_adapter_0".equals(tag)) {
            return new ItemMyAllFavoritesAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_all_favorites_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYBANKSADAPTER: {
          if ("layout/item_my_banks_adapter_0".equals(tag)) {
            return new ItemMyBanksAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_banks_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYBILLADAPTER: {
          if ("layout/item_my_bill_adapter_0".equals(tag)) {
            return new ItemMyBillAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_bill_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYBLACKLISTADAPTER: {
          if ("layout/item_my_blacklist_adapter_0".equals(tag)) {
            return new ItemMyBlacklistAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_blacklist_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYGROUPSADAPTER: {
          if ("layout/item_my_groups_adapter_0".equals(tag)) {
            return new ItemMyGroupsAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_groups_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYPROBLEMADAPTER: {
          if ("layout/item_my_problem_adapter_0".equals(tag)) {
            return new ItemMyProblemAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_problem_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYRECHARGEADAPTER: {
          if ("layout/item_my_recharge_adapter_0".equals(tag)) {
            return new ItemMyRechargeAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_recharge_adapter is invalid. Received: " + tag);
        }
        // Internal number 100. Like every case, this one either returns a new binding or throws,
        // so control never reaches the return below from here.
        case  LAYOUT_ITEMMYREDENVELOPEADAPTER: {
          if ("layout/item_my_red_envelope_adapter_0".equals(tag)) {
            return new ItemMyRedEnvelopeAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_red_envelope_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYWITHDRAWALACCOUNTADAPTER: {
          if ("layout/item_my_withdrawal_account_adapter_0".equals(tag)) {
            return new ItemMyWithdrawalAccountAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_withdrawal_account_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWFRIENDADAPTER: {
          if ("layout/item_new_friend_adapter_0".equals(tag)) {
            return new ItemNewFriendAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_friend_adapter is invalid. Received: " + tag);
        }
        // This is the last case, value 103. A positive number without a case would leave the
        // switch and reach return null, but every value from 1 to 103 has a case.
        case  LAYOUT_ITEMSCIALSEARCH: {
          if ("layout/item_scial_search_0".equals(tag)) {
            return new ItemScialSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scial_search is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every case
    // either returns or throws.
    return null;
  }

  /**
   * Overload for a layout whose content is spread over several root views. It applies the same
   * table lookup and the same tag requirement, reading the tag of the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so the views[0] read below never goes
    // out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload. An unknown layout gives 0 and leads to the
    // return null below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // For one of this module's layouts, a missing tag on the first view throws, just as in the
        // single-view overload.
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so once the tag check passes the method goes on to return null
      // for every layout id.
      switch(localizedLayoutId) {
      }
    }
    // This is the result for every input that does not throw, whether the layout belongs to this
    // module or not.
    return null;
  }

  /**
   * The reverse of the tag check: returns the resource id that a tag string names, so the library
   * can find which layout a tagged view came from. Example: "layout/activity_main_0" gives
   * R.layout.activity_main, and an unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. Android does not use 0 as a valid resource
    // id, so callers can read 0 as "not found".
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for any tag this module does not list, including a known layout
    // name with a different prefix or suffix.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, because unboxing null would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a bindable property from its number, using InnerBrLookup. Example: 6 gives
   * "loginClick", while 27 or -1 gives null, because SparseArray.get returns null for a missing
   * key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first access to InnerBrLookup from here runs its static block; later calls only read the
    // filled array.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // No fallback name is supplied, so callers receive null for unknown ids and must handle it
    // themselves.
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules this one depends on, so the data binding library can also
   * consult them for layouts and property ids not handled here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four adds below. A fifth add would still work, because
    // ArrayList grows as needed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Each call creates a fresh instance of every mapper; none of them is cached in this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The next two adds are mappers from separate library packages, each a distinct class with its
    // own tables.
    result.add(new com.obtarel.base_library.DataBinderMapperImpl());
    result.add(new com.obtarel.common_library.DataBinderMapperImpl());
    // This is the last dependency. A further module with its own bindings would need its mapper
    // added here as well.
    result.add(new com.tencent.qcloud.tim.uikit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: by Java's class-initialization rules, its static block runs on first access,
   * which happens from convertBrIdToString, not when the outer class loads. Keys are bindable
   * property numbers 0 to 26; values are their names.
   */
  private static class InnerBrLookup {
    /**
     * The size of 27 matches the entries below, which are numbered 0 to 26 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      // Id 0 is "_all", the name the data binding library uses for "every property changed" in
      // change notifications.
      sKeys.put(0, "_all");
      // Names are in character-code order, with uppercase before lowercase and "_" before letters,
      // so each number is the name's position in that order. Examples: "adapter" is 1 and "forget"
      // is 2.
      sKeys.put(1, "adapter");
      sKeys.put(2, "forget");
      sKeys.put(3, "forgetClick");
      sKeys.put(4, "liveClick");
      sKeys.put(5, "loginAccount");
      sKeys.put(6, "loginClick");
      sKeys.put(7, "loginsms");
      sKeys.put(8, "loginsmsClick");
      // "mMode" and "mModel" are separate entries, 9 and 10, so looking up one number never
      // returns the other.
      sKeys.put(9, "mMode");
      sKeys.put(10, "mModel");
      sKeys.put(11, "mainClick");
      sKeys.put(12, "mainLiveModel");
      sKeys.put(13, "mainModel");
      sKeys.put(14, "mainScialModel");
      sKeys.put(15, "myClick");
      sKeys.put(16, "myCustomerServiceClick");
      sKeys.put(17, "myGroupClick");
      sKeys.put(18, "myInfoClick");
      sKeys.put(19, "myRechargeClick");
      sKeys.put(20, "myWalletClick");
      // "myWithdrawClick" (21) sorts before "myclick" (22) because the uppercase W has a lower
      // character code than the lowercase c.
      sKeys.put(21, "myWithdrawClick");
      sKeys.put(22, "myclick");
      sKeys.put(23, "recycler");
      sKeys.put(24, "register");
      sKeys.put(25, "registerClick");
      // This is the last entry, 26. Any larger id falls outside the table and converts to null.
      sKeys.put(26, "scialClick");
    }
  }

  /**
   * Holder for the tag-to-layout table read by getLayoutId. Its static block runs on first use of
   * sKeys. Each key is exactly one of the tags accepted by the single-view getDataBinder, and each
   * value is the resource id whose case expects that tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 103 matches the entry count but is only an initial size. HashMap grows past its load factor
     * as needed, so the count is not enforced.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(103);

    static {
      // Tags take the form "layout/", then the layout name, then "_0". Example:
      // getLayoutId("layout/activity_add_buddy_0") returns R.layout.activity_add_buddy, and
      // getDataBinder with that id accepts a view carrying this tag.
      sKeys.put("layout/activity_add_buddy_0", com.obtarel.qhimserver.R.layout.activity_add_buddy);
      sKeys.put("layout/activity_add_new_friend_0", com.obtarel.qhimserver.R.layout.activity_add_new_friend);
      sKeys.put("layout/activity_add_new_friend_search_0", com.obtarel.qhimserver.R.layout.activity_add_new_friend_search);
      sKeys.put("layout/activity_advice_0", com.obtarel.qhimserver.R.layout.activity_advice);
      sKeys.put("layout/activity_chart_files_data_0", com.obtarel.qhimserver.R.layout.activity_chart_files_data);
      sKeys.put("layout/activity_chat_hishory_message_list_search_0", com.obtarel.qhimserver.R.layout.activity_chat_hishory_message_list_search);
      sKeys.put("layout/activity_collection_data_0", com.obtarel.qhimserver.R.layout.activity_collection_data);
      sKeys.put("layout/activity_create_group_chart_0", com.obtarel.qhimserver.R.layout.activity_create_group_chart);
      sKeys.put("layout/activity_forget_pay_password_0", com.obtarel.qhimserver.R.layout.activity_forget_pay_password);
      sKeys.put("layout/activity_forward_favoirtes_message_info_0", com.obtarel.qhimserver.R.layout.activity_forward_favoirtes_message_info);
      sKeys.put("layout/activity_forward_message_info_0", com.obtarel.qhimserver.R.layout.activity_forward_message_info);
      sKeys.put("layout/activity_friend_chat_card_info_0", com.obtarel.qhimserver.R.layout.activity_friend_chat_card_info);
      sKeys.put("layout/activity_invite_join_group_chart_0", com.obtarel.qhimserver.R.layout.activity_invite_join_group_chart);
      // Key for activity_login. The same literal appears in the activity_login case of
      // getDataBinder, and the two must stay identical.
      sKeys.put("layout/activity_login_0", com.obtarel.qhimserver.R.layout.activity_login);
      sKeys.put("layout/activity_login_device_0", com.obtarel.qhimserver.R.layout.activity_login_device);
      sKeys.put("layout/activity_login_forget_password_0", com.obtarel.qhimserver.R.layout.activity_login_forget_password);
      sKeys.put("layout/activity_login_sms_0", com.obtarel.qhimserver.R.layout.activity_login_sms);
      sKeys.put("layout/activity_main_0", com.obtarel.qhimserver.R.layout.activity_main);
      sKeys.put("layout/activity_more_chart_setup_0", com.obtarel.qhimserver.R.layout.activity_more_chart_setup);
      sKeys.put("layout/activity_my_alipay_0", com.obtarel.qhimserver.R.layout.activity_my_alipay);
      sKeys.put("layout/activity_my_banks_0", com.obtarel.qhimserver.R.layout.activity_my_banks);
      sKeys.put("layout/activity_my_bill_0", com.obtarel.qhimserver.R.layout.activity_my_bill);
      sKeys.put("layout/activity_my_blacklist_setup_0", com.obtarel.qhimserver.R.layout.activity_my_blacklist_setup);
      sKeys.put("layout/activity_my_chart_setup_0", com.obtarel.qhimserver.R.layout.activity_my_chart_setup);
      sKeys.put("layout/activity_my_customer_service_0", com.obtarel.qhimserver.R.layout.activity_my_customer_service);
      sKeys.put("layout/activity_my_edit_pay_password_0", com.obtarel.qhimserver.R.layout.activity_my_edit_pay_password);
      sKeys.put("layout/activity_my_editlogin_password_setup_0", com.obtarel.qhimserver.R.layout.activity_my_editlogin_password_setup);
      sKeys.put("layout/activity_my_editpay_password_setup_0", com.obtarel.qhimserver.R.layout.activity_my_editpay_password_setup);
      sKeys.put("layout/activity_my_favorites_0", com.obtarel.qhimserver.R.layout.activity_my_favorites);
      sKeys.put("layout/activity_my_group_friends_0", com.obtarel.qhimserver.R.layout.activity_my_group_friends);
      sKeys.put("layout/activity_my_groups_0", com.obtarel.qhimserver.R.layout.activity_my_groups);
      sKeys.put("layout/activity_my_groups_select_0", com.obtarel.qhimserver.R.layout.activity_my_groups_select);
      sKeys.put("layout/activity_my_last_online_time_setup_0", com.obtarel.qhimserver.R.layout.activity_my_last_online_time_setup);
      sKeys.put("layout/activity_my_message_setup_0", com.obtarel.qhimserver.R.layout.activity_my_message_setup);
      sKeys.put("layout/activity_my_privacy_security_setup_0", com.obtarel.qhimserver.R.layout.activity_my_privacy_security_setup);
      sKeys.put("layout/activity_my_problem_0", com.obtarel.qhimserver.R.layout.activity_my_problem);
      sKeys.put("layout/activity_my_recharge_0", com.obtarel.qhimserver.R.layout.activity_my_recharge);
      sKeys.put("layout/activity_my_search_my_method_setup_0", com.obtarel.qhimserver.R.layout.activity_my_search_my_method_setup);
      sKeys.put("layout/activity_my_setup_0", com.obtarel.qhimserver.R.layout.activity_my_setup);
      sKeys.put("layout/activity_my_withdraw_0", com.obtarel.qhimserver.R.layout.activity_my_withdraw);
      sKeys.put("layout/activity_my_withdrawal_account_0", com.obtarel.qhimserver.R.layout.activity_my_withdrawal_account);
      // Listed in name order like the other tables, although its internal number 42 is declared
      // out of order. This table does not use internal numbers at all.
      sKeys.put("layout/activity_mycode_zxing_generate_0", com.obtarel.qhimserver.R.layout.activity_mycode_zxing_generate);
      sKeys.put("layout/activity_myscan_add_buddy_0", com.obtarel.qhimserver.R.layout.activity_myscan_add_buddy);
      sKeys.put("layout/activity_myscan_zxing_0", com.obtarel.qhimserver.R.layout.activity_myscan_zxing);
      sKeys.put("layout/activity_pay_method_redenevelopes_0", com.obtarel.qhimserver.R.layout.activity_pay_method_redenevelopes);
      sKeys.put("layout/activity_personal_circle_friends_0", com.obtarel.qhimserver.R.layout.activity_personal_circle_friends);
      sKeys.put("layout/activity_personal_info_share_0", com.obtarel.qhimserver.R.layout.activity_personal_info_share);
      sKeys.put("layout/activity_personal_infomation_0", com.obtarel.qhimserver.R.layout.activity_personal_infomation);
      sKeys.put("layout/activity_personal_wallets_0", com.obtarel.qhimserver.R.layout.activity_personal_wallets);
      sKeys.put("layout/activity_phone_contact_0", com.obtarel.qhimserver.R.layout.activity_phone_contact);
      sKeys.put("layout/activity_post_moment_contact_0", com.obtarel.qhimserver.R.layout.activity_post_moment_contact);
      sKeys.put("layout/activity_post_moment_private_0", com.obtarel.qhimserver.R.layout.activity_post_moment_private);
      sKeys.put("layout/activity_post_moments_0", com.obtarel.qhimserver.R.layout.activity_post_moments);
      sKeys.put("layout/activity_receive_payment_0", com.obtarel.qhimserver.R.layout.activity_receive_payment);
      sKeys.put("layout/activity_receive_payment_carry_out_0", com.obtarel.qhimserver.R.layout.activity_receive_payment_carry_out);
      sKeys.put("layout/activity_red_envelopes_get_details_0", com.obtarel.qhimserver.R.layout.activity_red_envelopes_get_details);
      sKeys.put("layout/activity_red_everlope_record_0", com.obtarel.qhimserver.R.layout.activity_red_everlope_record);
      sKeys.put("layout/activity_register_0", com.obtarel.qhimserver.R.layout.activity_register);
      sKeys.put("layout/activity_scial_search_0", com.obtarel.qhimserver.R.layout.activity_scial_search);
      sKeys.put("layout/activity_select_donotshow_members_0", com.obtarel.qhimserver.R.layout.activity_select_donotshow_members);
      sKeys.put("layout/activity_send_group_chart_0", com.obtarel.qhimserver.R.layout.activity_send_group_chart);
      sKeys.put("layout/activity_send_group_red_envelopes_0", com.obtarel.qhimserver.R.layout.activity_send_group_red_envelopes);
      sKeys.put("layout/activity_send_red_envelopes_0", com.obtarel.qhimserver.R.layout.activity_send_red_envelopes);
      sKeys.put("layout/activity_send_red_package_group_0", com.obtarel.qhimserver.R.layout.activity_send_red_package_group);
      sKeys.put("layout/activity_show_friend_info_0", com.obtarel.qhimserver.R.layout.activity_show_friend_info);
      sKeys.put("layout/activity_signature_infomation_0", com.obtarel.qhimserver.R.layout.activity_signature_infomation);
      sKeys.put("layout/activity_system_message_0", com.obtarel.qhimserver.R.layout.activity_system_message);
      sKeys.put("layout/activity_transfer_0", com.obtarel.qhimserver.R.layout.activity_transfer);
      sKeys.put("layout/activity_user_agreement_0", com.obtarel.qhimserver.R.layout.activity_user_agreement);
      // Tags of the f_ layouts. The values are the same R.layout ids that serve as keys in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/f_chart_imgs_file_0", com.obtarel.qhimserver.R.layout.f_chart_imgs_file);
      sKeys.put("layout/f_chart_link_file_0", com.obtarel.qhimserver.R.layout.f_chart_link_file);
      sKeys.put("layout/f_chart_pdf_file_0", com.obtarel.qhimserver.R.layout.f_chart_pdf_file);
      sKeys.put("layout/f_main_address_book_0", com.obtarel.qhimserver.R.layout.f_main_address_book);
      sKeys.put("layout/f_main_circle_friends_0", com.obtarel.qhimserver.R.layout.f_main_circle_friends);
      sKeys.put("layout/f_main_live_fragment_0", com.obtarel.qhimserver.R.layout.f_main_live_fragment);
      sKeys.put("layout/f_main_my_0", com.obtarel.qhimserver.R.layout.f_main_my);
      sKeys.put("layout/f_main_scial_fragment_0", com.obtarel.qhimserver.R.layout.f_main_scial_fragment);
      sKeys.put("layout/f_my_all_favorites_0", com.obtarel.qhimserver.R.layout.f_my_all_favorites);
      sKeys.put("layout/f_my_collection_num_0", com.obtarel.qhimserver.R.layout.f_my_collection_num);
      sKeys.put("layout/f_my_collection_space_0", com.obtarel.qhimserver.R.layout.f_my_collection_space);
      sKeys.put("layout/f_my_received_red_envelope_0", com.obtarel.qhimserver.R.layout.f_my_received_red_envelope);
      sKeys.put("layout/f_my_send_red_envelope_0", com.obtarel.qhimserver.R.layout.f_my_send_red_envelope);
      // Tags of the item_ layouts start here and run to the end of the block.
      sKeys.put("layout/item_add_newpriend_search_0", com.obtarel.qhimserver.R.layout.item_add_newpriend_search);
      sKeys.put("layout/item_chart_img_file_adapter_0", com.obtarel.qhimserver.R.layout.item_chart_img_file_adapter);
      sKeys.put("layout/item_chart_link_file_adapter_0", com.obtarel.qhimserver.R.layout.item_chart_link_file_adapter);
      sKeys.put("layout/item_chart_pdf_file_adapter_0", com.obtarel.qhimserver.R.layout.item_chart_pdf_file_adapter);
      sKeys.put("layout/item_comment_adapter_0", com.obtarel.qhimserver.R.layout.item_comment_adapter);
      sKeys.put("layout/item_create_group_chart_adapter_0", com.obtarel.qhimserver.R.layout.item_create_group_chart_adapter);
      sKeys.put("layout/item_location_person_adapter_0", com.obtarel.qhimserver.R.layout.item_location_person_adapter);
      sKeys.put("layout/item_login_device_adapter_0", com.obtarel.qhimserver.R.layout.item_login_device_adapter);
      sKeys.put("layout/item_main_scial_0", com.obtarel.qhimserver.R.layout.item_main_scial);
      sKeys.put("layout/item_moment_contact_0", com.obtarel.qhimserver.R.layout.item_moment_contact);
      sKeys.put("layout/item_my_all_favorites_adapter_0", com.obtarel.qhimserver.R.layout.item_my_all_favorites_adapter);
      sKeys.put("layout/item_my_banks_adapter_0", com.obtarel.qhimserver.R.layout.item_my_banks_adapter);
      sKeys.put("layout/item_my_bill_adapter_0", com.obtarel.qhimserver.R.layout.item_my_bill_adapter);
      sKeys.put("layout/item_my_blacklist_adapter_0", com.obtarel.qhimserver.R.layout.item_my_blacklist_adapter);
      sKeys.put("layout/item_my_groups_adapter_0", com.obtarel.qhimserver.R.layout.item_my_groups_adapter);
      sKeys.put("layout/item_my_problem_adapter_0", com.obtarel.qhimserver.R.layout.item_my_problem_adapter);
      sKeys.put("layout/item_my_recharge_adapter_0", com.obtarel.qhimserver.R.layout.item_my_recharge_adapter);
      sKeys.put("layout/item_my_red_envelope_adapter_0", com.obtarel.qhimserver.R.layout.item_my_red_envelope_adapter);
      sKeys.put("layout/item_my_withdrawal_account_adapter_0", com.obtarel.qhimserver.R.layout.item_my_withdrawal_account_adapter);
      sKeys.put("layout/item_new_friend_adapter_0", com.obtarel.qhimserver.R.layout.item_new_friend_adapter);
      // This is the last of the 103 tags. A duplicate key would replace the earlier value, so each
      // layout name appears only once.
      sKeys.put("layout/item_scial_search_0", com.obtarel.qhimserver.R.layout.item_scial_search);
    }
  }
}
