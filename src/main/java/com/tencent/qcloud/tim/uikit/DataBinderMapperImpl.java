/*
 * Turns a layout resource id and the tag on a root view into the matching data binding object for
 * 42 layouts, and answers the reverse lookups a data binding mapper must support. The forward path
 * uses two steps. INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a local number from 1 to 42.
 * The switch in getDataBinder then checks the view's tag against that layout's tag string and
 * builds a new binding. InnerLayoutIdLookup holds the tag-to-layout direction for getLayoutId, and
 * InnerBrLookup names binding variable ids for convertBrIdToString. Both layout tables and the
 * switch must list the same layouts, or the two directions disagree.
 */
package com.tencent.qcloud.tim.uikit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tim.uikit.databinding.ActivityCopyGroupInfoShareBindingImpl;
import com.tencent.qcloud.tim.uikit.databinding.ActivityCopyGroupPersonalInfoListBindingImpl;
import com.tencent.qcloud.tim.uikit.databinding.ActivityCopyGroupPersonalInfoShareBindingImpl;
import com.tencent.qcloud.tim.uikit.databinding.ActivityExitGroupPersonsBindingImpl;
import com.tencent.qcloud.tim.uikit.databinding.ActivityGroupChartFilesDataBindingImpl;
import com.tencent.qcloud.tim.uikit.databinding.ActivityGroupCodeZxingGenerateBindingImpl;
import com.tencent.qcloud.tim.uikit.databinding.ActivityGroupGgBindingImpl;
import com.tencent.qcloud.tim.uikit.databinding.ActivityGroupInfoManagementBindingImpl;
import com.tencent.qcloud.tim.uikit.databinding.ActivityGroupManagementBindingImpl;
import com.tencent.qcloud.tim.uikit.databinding.ActivityGroupManagementCopyBindingImpl;
import com.tencent.qcloud.tim.uikit.databinding.ActivityGroupManagementSetBindingImpl;
import com.tencent.qcloud.tim.uikit.databinding.ActivityGroupMemberSelectBindingImpl;
import com.tencent.qcloud.tim.uikit.databinding.ActivityGroupRedEverlopeRecordBindingImpl;
import com.tencent.qcloud.tim.uikit.databinding.ActivityGroupRuleBindingImpl;
import com.tencent.qcloud.tim.uikit.databinding.ActivityLinkWebviewBindingImpl;
import com.tencent.qcloud.tim.uikit.databinding.ActivityMyChartBgPreviewBindingImpl;
import com.tencent.qcloud.tim.uikit.databinding.ActivityMyChartBgSetupBindingImpl;
import com.tencent.qcloud.tim.uikit.databinding.ActivityMyFowardFileBindingImpl;
import com.tencent.qcloud.tim.uikit.databinding.ActivityMyGroupCodeZxingShareBindingImpl;
import com.tencent.qcloud.tim.uikit.databinding.ActivityRedEnvelopesGetDetailsBindingImpl;
import com.tencent.qcloud.tim.uikit.databinding.ActivityReportFriendsBindingImpl;
import com.tencent.qcloud.tim.uikit.databinding.ActivityVerifiedInfomationBindingImpl;
import com.tencent.qcloud.tim.uikit.databinding.AudiocallActivityGroupSelectContactBindingImpl;
import com.tencent.qcloud.tim.uikit.databinding.DialogSelectHoursBindingImpl;
import com.tencent.qcloud.tim.uikit.databinding.FGroupChartImgsFileBindingImpl;
import com.tencent.qcloud.tim.uikit.databinding.FGroupChartLinkFileBindingImpl;
import com.tencent.qcloud.tim.uikit.databinding.FGroupChartPdfFileBindingImpl;
import com.tencent.qcloud.tim.uikit.databinding.FGroupReceivedRedEnvelopeBindingImpl;
import com.tencent.qcloud.tim.uikit.databinding.FGroupSendRedEnvelopeBindingImpl;
import com.tencent.qcloud.tim.uikit.databinding.ItemExitGroupPersonsBindingImpl;
import com.tencent.qcloud.tim.uikit.databinding.ItemGroupChartImgFileAdapterBindingImpl;
import com.tencent.qcloud.tim.uikit.databinding.ItemGroupChartLinkFileAdapterBindingImpl;
import com.tencent.qcloud.tim.uikit.databinding.ItemGroupChartPdfFileAdapterBindingImpl;
import com.tencent.qcloud.tim.uikit.databinding.ItemGroupContactBindingImpl;
import com.tencent.qcloud.tim.uikit.databinding.ItemGroupNewFriendAdapterBindingImpl;
import com.tencent.qcloud.tim.uikit.databinding.ItemGroupRedEnvelopeAdapterBindingImpl;
import com.tencent.qcloud.tim.uikit.databinding.ItemMyChartBgAdapterBindingImpl;
import com.tencent.qcloud.tim.uikit.databinding.ItemMyChartBgPreviewAdapterBindingImpl;
import com.tencent.qcloud.tim.uikit.databinding.ItemMyGroupRedEnvelopeAdapterBindingImpl;
import com.tencent.qcloud.tim.uikit.databinding.ItemRedEnvelopeGetDetailsAdapterBindingImpl;
import com.tencent.qcloud.tim.uikit.databinding.ItemReportListBindingImpl;
import com.tencent.qcloud.tim.uikit.databinding.ItemSetGroupManagementAdapterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps all its state in static tables that are filled once, when the classes are loaded.
 * Instances hold no fields, so any number of them behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as "not one of these layouts". The values run without gaps up to 42, and
   * each must stay unique because the switch below selects its case by them.
   */
  private static final int LAYOUT_ACTIVITYCOPYGROUPINFOSHARE = 1;

  private static final int LAYOUT_ACTIVITYCOPYGROUPPERSONALINFOLIST = 2;

  private static final int LAYOUT_ACTIVITYCOPYGROUPPERSONALINFOSHARE = 3;

  private static final int LAYOUT_ACTIVITYEXITGROUPPERSONS = 4;

  private static final int LAYOUT_ACTIVITYGROUPCHARTFILESDATA = 5;

  private static final int LAYOUT_ACTIVITYGROUPCODEZXINGGENERATE = 6;

  private static final int LAYOUT_ACTIVITYGROUPGG = 7;

  private static final int LAYOUT_ACTIVITYGROUPINFOMANAGEMENT = 8;

  private static final int LAYOUT_ACTIVITYGROUPMANAGEMENT = 9;

  private static final int LAYOUT_ACTIVITYGROUPMANAGEMENTCOPY = 10;

  private static final int LAYOUT_ACTIVITYGROUPMANAGEMENTSET = 11;

  private static final int LAYOUT_ACTIVITYGROUPMEMBERSELECT = 12;

  private static final int LAYOUT_ACTIVITYGROUPREDEVERLOPERECORD = 13;

  private static final int LAYOUT_ACTIVITYGROUPRULE = 14;

  private static final int LAYOUT_ACTIVITYLINKWEBVIEW = 15;

  private static final int LAYOUT_ACTIVITYMYCHARTBGPREVIEW = 16;

  private static final int LAYOUT_ACTIVITYMYCHARTBGSETUP = 17;

  private static final int LAYOUT_ACTIVITYMYFOWARDFILE = 18;

  private static final int LAYOUT_ACTIVITYMYGROUPCODEZXINGSHARE = 19;

  private static final int LAYOUT_ACTIVITYREDENVELOPESGETDETAILS = 20;

  private static final int LAYOUT_ACTIVITYREPORTFRIENDS = 21;

  private static final int LAYOUT_ACTIVITYVERIFIEDINFOMATION = 22;

  /**
   * The numbering follows the order of the constants, not the order of the R.layout ids. Only the
   * pairing in the static block decides which resource reaches which case.
   */
  private static final int LAYOUT_AUDIOCALLACTIVITYGROUPSELECTCONTACT = 23;

  private static final int LAYOUT_DIALOGSELECTHOURS = 24;

  private static final int LAYOUT_FGROUPCHARTIMGSFILE = 25;

  private static final int LAYOUT_FGROUPCHARTLINKFILE = 26;

  private static final int LAYOUT_FGROUPCHARTPDFFILE = 27;

  private static final int LAYOUT_FGROUPRECEIVEDREDENVELOPE = 28;

  private static final int LAYOUT_FGROUPSENDREDENVELOPE = 29;

  private static final int LAYOUT_ITEMEXITGROUPPERSONS = 30;

  private static final int LAYOUT_ITEMGROUPCHARTIMGFILEADAPTER = 31;

  private static final int LAYOUT_ITEMGROUPCHARTLINKFILEADAPTER = 32;

  private static final int LAYOUT_ITEMGROUPCHARTPDFFILEADAPTER = 33;

  private static final int LAYOUT_ITEMGROUPCONTACT = 34;

  private static final int LAYOUT_ITEMGROUPNEWFRIENDADAPTER = 35;

  private static final int LAYOUT_ITEMGROUPREDENVELOPEADAPTER = 36;

  private static final int LAYOUT_ITEMMYCHARTBGADAPTER = 37;

  private static final int LAYOUT_ITEMMYCHARTBGPREVIEWADAPTER = 38;

  private static final int LAYOUT_ITEMMYGROUPREDENVELOPEADAPTER = 39;

  private static final int LAYOUT_ITEMREDENVELOPEGETDETAILSADAPTER = 40;

  private static final int LAYOUT_ITEMREPORTLIST = 41;

  /**
   * Highest local number. It equals the capacity given to the lookup below, so a new layout would
   * take 43 and should raise that capacity too.
   */
  private static final int LAYOUT_ITEMSETGROUPMANAGEMENTADAPTER = 42;

  /**
   * Maps R.layout ids, which are large resource integers, to the small local numbers above. The
   * initial size of 42 lets the static block fill it without growing its arrays. For example,
   * R.layout.item_report_list maps to 41, which selects the ItemReportListBindingImpl case.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

  static {
    // Runs once, when the class is first loaded, before any getDataBinder call can read the table.
    // A layout left out here makes getDataBinder return null for it, even if a switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_copy_group_info_share, LAYOUT_ACTIVITYCOPYGROUPINFOSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_copy_group_personal_info_list, LAYOUT_ACTIVITYCOPYGROUPPERSONALINFOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_copy_group_personal_info_share, LAYOUT_ACTIVITYCOPYGROUPPERSONALINFOSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exit_group_persons, LAYOUT_ACTIVITYEXITGROUPPERSONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_chart_files_data, LAYOUT_ACTIVITYGROUPCHARTFILESDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_code_zxing_generate, LAYOUT_ACTIVITYGROUPCODEZXINGGENERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_gg, LAYOUT_ACTIVITYGROUPGG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_info_management, LAYOUT_ACTIVITYGROUPINFOMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_management, LAYOUT_ACTIVITYGROUPMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_management_copy, LAYOUT_ACTIVITYGROUPMANAGEMENTCOPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_management_set, LAYOUT_ACTIVITYGROUPMANAGEMENTSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_member_select, LAYOUT_ACTIVITYGROUPMEMBERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_red_everlope_record, LAYOUT_ACTIVITYGROUPREDEVERLOPERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_rule, LAYOUT_ACTIVITYGROUPRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_link_webview, LAYOUT_ACTIVITYLINKWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_chart_bg_preview, LAYOUT_ACTIVITYMYCHARTBGPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_chart_bg_setup, LAYOUT_ACTIVITYMYCHARTBGSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_foward_file, LAYOUT_ACTIVITYMYFOWARDFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_group_code_zxing_share, LAYOUT_ACTIVITYMYGROUPCODEZXINGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_red_envelopes_get_details, LAYOUT_ACTIVITYREDENVELOPESGETDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_friends, LAYOUT_ACTIVITYREPORTFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verified_infomation, LAYOUT_ACTIVITYVERIFIEDINFOMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audiocall_activity_group_select_contact, LAYOUT_AUDIOCALLACTIVITYGROUPSELECTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_hours, LAYOUT_DIALOGSELECTHOURS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_group_chart_imgs_file, LAYOUT_FGROUPCHARTIMGSFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_group_chart_link_file, LAYOUT_FGROUPCHARTLINKFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_group_chart_pdf_file, LAYOUT_FGROUPCHARTPDFFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_group_received_red_envelope, LAYOUT_FGROUPRECEIVEDREDENVELOPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_group_send_red_envelope, LAYOUT_FGROUPSENDREDENVELOPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exit_group_persons, LAYOUT_ITEMEXITGROUPPERSONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_chart_img_file_adapter, LAYOUT_ITEMGROUPCHARTIMGFILEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_chart_link_file_adapter, LAYOUT_ITEMGROUPCHARTLINKFILEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_chart_pdf_file_adapter, LAYOUT_ITEMGROUPCHARTPDFFILEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_contact, LAYOUT_ITEMGROUPCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_new_friend_adapter, LAYOUT_ITEMGROUPNEWFRIENDADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_red_envelope_adapter, LAYOUT_ITEMGROUPREDENVELOPEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_chart_bg_adapter, LAYOUT_ITEMMYCHARTBGADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_chart_bg_preview_adapter, LAYOUT_ITEMMYCHARTBGPREVIEWADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_group_red_envelope_adapter, LAYOUT_ITEMMYGROUPREDENVELOPEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_red_envelope_get_details_adapter, LAYOUT_ITEMREDENVELOPEGETDETAILSADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_list, LAYOUT_ITEMREPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_set_group_management_adapter, LAYOUT_ITEMSETGROUPMANAGEMENTADAPTER);
  }

  /**
   * Builds the binding for a single inflated root view. It first turns layoutId into a local
   * number, and a result of 0 means the layout is unknown here, so it returns null. Otherwise the
   * view's tag must be non-null and equal the exact string for that layout, or an exception is
   * thrown. For example, R.layout.dialog_select_hours gives 24, and the tag
   * "layout/dialog_select_hours_0" then yields a new DialogSelectHoursBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id absent from the table comes back as SparseIntArray's default of 0, which the
    // next test treats as a miss.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known here. Views of layouts this mapper does not
      // know are never inspected and never cause an exception in this method.
      final Object tag = view.getTag();
      // An untagged view for a known layout is treated as a hard error, not a miss: the caller
      // gets a RuntimeException instead of null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on its string literal, so a null-safe comparison is not needed
      // here. A tag of another type, or a string for a different layout, falls through to that
      // case's throw. Every successful call constructs a fresh binding, and nothing is cached.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOPYGROUPINFOSHARE: {
          if ("layout/activity_copy_group_info_share_0".equals(tag)) {
            // The component and root view are passed to the binding constructor as received. This
            // method does not check the component for null.
            return new ActivityCopyGroupInfoShareBindingImpl(component, view);
          }
          // The message includes the tag that was received, so a mismatch between the inflated
          // layout and the requested layout id can be traced. The same pattern of exact match or
          // IllegalArgumentException repeats for every case below.
          throw new IllegalArgumentException("The tag for activity_copy_group_info_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOPYGROUPPERSONALINFOLIST: {
          if ("layout/activity_copy_group_personal_info_list_0".equals(tag)) {
            return new ActivityCopyGroupPersonalInfoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_copy_group_personal_info_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOPYGROUPPERSONALINFOSHARE: {
          if ("layout/activity_copy_group_personal_info_share_0".equals(tag)) {
            return new ActivityCopyGroupPersonalInfoShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_copy_group_personal_info_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXITGROUPPERSONS: {
          if ("layout/activity_exit_group_persons_0".equals(tag)) {
            return new ActivityExitGroupPersonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exit_group_persons is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPCHARTFILESDATA: {
          if ("layout/activity_group_chart_files_data_0".equals(tag)) {
            return new ActivityGroupChartFilesDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_chart_files_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPCODEZXINGGENERATE: {
          if ("layout/activity_group_code_zxing_generate_0".equals(tag)) {
            return new ActivityGroupCodeZxingGenerateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_code_zxing_generate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPGG: {
          if ("layout/activity_group_gg_0".equals(tag)) {
            return new ActivityGroupGgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_gg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPINFOMANAGEMENT: {
          if ("layout/activity_group_info_management_0".equals(tag)) {
            return new ActivityGroupInfoManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_info_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPMANAGEMENT: {
          if ("layout/activity_group_management_0".equals(tag)) {
            return new ActivityGroupManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPMANAGEMENTCOPY: {
          if ("layout/activity_group_management_copy_0".equals(tag)) {
            return new ActivityGroupManagementCopyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_management_copy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPMANAGEMENTSET: {
          if ("layout/activity_group_management_set_0".equals(tag)) {
            return new ActivityGroupManagementSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_management_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPMEMBERSELECT: {
          if ("layout/activity_group_member_select_0".equals(tag)) {
            return new ActivityGroupMemberSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_member_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPREDEVERLOPERECORD: {
          if ("layout/activity_group_red_everlope_record_0".equals(tag)) {
            return new ActivityGroupRedEverlopeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_red_everlope_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPRULE: {
          if ("layout/activity_group_rule_0".equals(tag)) {
            return new ActivityGroupRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINKWEBVIEW: {
          if ("layout/activity_link_webview_0".equals(tag)) {
            return new ActivityLinkWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_link_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCHARTBGPREVIEW: {
          if ("layout/activity_my_chart_bg_preview_0".equals(tag)) {
            return new ActivityMyChartBgPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_chart_bg_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCHARTBGSETUP: {
          if ("layout/activity_my_chart_bg_setup_0".equals(tag)) {
            return new ActivityMyChartBgSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_chart_bg_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFOWARDFILE: {
          if ("layout/activity_my_foward_file_0".equals(tag)) {
            return new ActivityMyFowardFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_foward_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYGROUPCODEZXINGSHARE: {
          if ("layout/activity_my_group_code_zxing_share_0".equals(tag)) {
            return new ActivityMyGroupCodeZxingShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_group_code_zxing_share is invalid. Received: " + tag);
        }
        // The accepted tag omits the group_ part found in the resource name. It is the same key
        // that InnerLayoutIdLookup maps back to R.layout.activity_group_red_envelopes_get_details,
        // so both directions agree for this layout.
        case  LAYOUT_ACTIVITYREDENVELOPESGETDETAILS: {
          if ("layout/activity_red_envelopes_get_details_0".equals(tag)) {
            return new ActivityRedEnvelopesGetDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_red_envelopes_get_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTFRIENDS: {
          if ("layout/activity_report_friends_0".equals(tag)) {
            return new ActivityReportFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFIEDINFOMATION: {
          if ("layout/activity_verified_infomation_0".equals(tag)) {
            return new ActivityVerifiedInfomationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verified_infomation is invalid. Received: " + tag);
        }
        case  LAYOUT_AUDIOCALLACTIVITYGROUPSELECTCONTACT: {
          if ("layout/audiocall_activity_group_select_contact_0".equals(tag)) {
            return new AudiocallActivityGroupSelectContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audiocall_activity_group_select_contact is invalid. Received: " + tag);
        }
        // As in every case, the _0 suffix is part of the literal, so a tag with any other suffix
        // is rejected with the exception below.
        case  LAYOUT_DIALOGSELECTHOURS: {
          if ("layout/dialog_select_hours_0".equals(tag)) {
            return new DialogSelectHoursBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_hours is invalid. Received: " + tag);
        }
        case  LAYOUT_FGROUPCHARTIMGSFILE: {
          if ("layout/f_group_chart_imgs_file_0".equals(tag)) {
            return new FGroupChartImgsFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_group_chart_imgs_file is invalid. Received: " + tag);
        }
        case  LAYOUT_FGROUPCHARTLINKFILE: {
          if ("layout/f_group_chart_link_file_0".equals(tag)) {
            return new FGroupChartLinkFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_group_chart_link_file is invalid. Received: " + tag);
        }
        case  LAYOUT_FGROUPCHARTPDFFILE: {
          if ("layout/f_group_chart_pdf_file_0".equals(tag)) {
            return new FGroupChartPdfFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_group_chart_pdf_file is invalid. Received: " + tag);
        }
        case  LAYOUT_FGROUPRECEIVEDREDENVELOPE: {
          if ("layout/f_group_received_red_envelope_0".equals(tag)) {
            return new FGroupReceivedRedEnvelopeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_group_received_red_envelope is invalid. Received: " + tag);
        }
        case  LAYOUT_FGROUPSENDREDENVELOPE: {
          if ("layout/f_group_send_red_envelope_0".equals(tag)) {
            return new FGroupSendRedEnvelopeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_group_send_red_envelope is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXITGROUPPERSONS: {
          if ("layout/item_exit_group_persons_0".equals(tag)) {
            return new ItemExitGroupPersonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exit_group_persons is invalid. Received: " + tag);
        }
        // Cases appear in local-number order, which mirrors the constants. The order has no effect
        // on matching, because a switch on distinct int constants selects by value.
        case  LAYOUT_ITEMGROUPCHARTIMGFILEADAPTER: {
          if ("layout/item_group_chart_img_file_adapter_0".equals(tag)) {
            return new ItemGroupChartImgFileAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_chart_img_file_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPCHARTLINKFILEADAPTER: {
          if ("layout/item_group_chart_link_file_adapter_0".equals(tag)) {
            return new ItemGroupChartLinkFileAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_chart_link_file_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPCHARTPDFFILEADAPTER: {
          if ("layout/item_group_chart_pdf_file_adapter_0".equals(tag)) {
            return new ItemGroupChartPdfFileAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_chart_pdf_file_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPCONTACT: {
          if ("layout/item_group_contact_0".equals(tag)) {
            return new ItemGroupContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPNEWFRIENDADAPTER: {
          if ("layout/item_group_new_friend_adapter_0".equals(tag)) {
            return new ItemGroupNewFriendAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_new_friend_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPREDENVELOPEADAPTER: {
          if ("layout/item_group_red_envelope_adapter_0".equals(tag)) {
            return new ItemGroupRedEnvelopeAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_red_envelope_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCHARTBGADAPTER: {
          if ("layout/item_my_chart_bg_adapter_0".equals(tag)) {
            return new ItemMyChartBgAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_chart_bg_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCHARTBGPREVIEWADAPTER: {
          if ("layout/item_my_chart_bg_preview_adapter_0".equals(tag)) {
            return new ItemMyChartBgPreviewAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_chart_bg_preview_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYGROUPREDENVELOPEADAPTER: {
          if ("layout/item_my_group_red_envelope_adapter_0".equals(tag)) {
            return new ItemMyGroupRedEnvelopeAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_group_red_envelope_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREDENVELOPEGETDETAILSADAPTER: {
          if ("layout/item_red_envelope_get_details_adapter_0".equals(tag)) {
            return new ItemRedEnvelopeGetDetailsAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_red_envelope_get_details_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORTLIST: {
          if ("layout/item_report_list_0".equals(tag)) {
            return new ItemReportListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_list is invalid. Received: " + tag);
        }
        // Last case, local number 42. A local number without a case would leave the switch and
        // reach the final return null instead of throwing.
        case  LAYOUT_ITEMSETGROUPMANAGEMENTADAPTER: {
          if ("layout/item_set_group_management_adapter_0".equals(tag)) {
            return new ItemSetGroupManagementAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_set_group_management_adapter is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because every local number
    // stored there has a case that either returns or throws.
    return null;
  }

  /**
   * Handles a layout inflated into several root views. A null or empty array gives null at once,
   * and an untagged first view of a known layout throws as in the single-view method. Once a tag
   * is present, no branch builds a binding, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Tested before views[0] is read, so an empty array cannot cause an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation as the single-view method, where 0 means the layout is unknown and
    // the tag is left unread.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Tags on the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder by turning a layout tag string into its R.layout id,
   * with 0 meaning unknown. For example, "layout/item_report_list_0" returns
   * R.layout.item_report_list, while "layout/item_report_list_1" is not a key and returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so that class is not loaded just
    // to answer a null query.
    if (tag == null) {
      return 0;
    }
    // The first access here loads InnerLayoutIdLookup and runs its static block, so the tag table
    // is built only when a tag lookup is actually made.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Returning the Integer directly would unbox null and throw NullPointerException for an
    // unknown tag. The explicit test turns a miss into 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding variable id, or null when the id has no entry, because
   * SparseArray.get returns null for absent keys. For example, id 4 gives "myClick" and id 7 gives
   * null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Loading InnerBrLookup is deferred to this first call, in the same way as the layout tag
    // table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns three further mappers: the androidx base adapters mapper and two library module
   * mappers. Each call builds a new list holding new mapper instances, and the list order is the
   * order of the adds below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 3 matches the three adds that follow, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obtarel.base_library.DataBinderMapperImpl());
    result.add(new com.obtarel.common_library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding variable names by id. As a static nested class it is initialized only on first
   * use of sKeys, so the names are built only if convertBrIdToString is called. The ids run from 0
   * to 6 without gaps, and the capacity of 7 matches that count.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 is the _all entry. The other names follow in sorted string order, so ids 2 and 3 go
      // to "mMode" and "mModel", which differ only by the final letter.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "mMode");
      sKeys.put(3, "mModel");
      sKeys.put(4, "myClick");
      sKeys.put(5, "myInfoClick");
      sKeys.put(6, "recycler");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId, the inverse of the pairs checked in getDataBinder's
   * switch. A capacity of 42 makes HashMap allocate a 64-slot table with a resize threshold of 48
   * at the default load factor of 0.75, so the 42 puts never trigger a resize.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

    static {
      // Each key is the same literal that the matching switch case accepts, and each value is an
      // id held in INTERNAL_LAYOUT_ID_LOOKUP. A tag resolved here and passed back as layoutId
      // therefore reaches that case. For example, "layout/activity_group_rule_0" gives
      // R.layout.activity_group_rule, which the lookup maps to 14.
      sKeys.put("layout/activity_copy_group_info_share_0", R.layout.activity_copy_group_info_share);
      sKeys.put("layout/activity_copy_group_personal_info_list_0", R.layout.activity_copy_group_personal_info_list);
      sKeys.put("layout/activity_copy_group_personal_info_share_0", R.layout.activity_copy_group_personal_info_share);
      sKeys.put("layout/activity_exit_group_persons_0", R.layout.activity_exit_group_persons);
      sKeys.put("layout/activity_group_chart_files_data_0", R.layout.activity_group_chart_files_data);
      sKeys.put("layout/activity_group_code_zxing_generate_0", R.layout.activity_group_code_zxing_generate);
      sKeys.put("layout/activity_group_gg_0", R.layout.activity_group_gg);
      sKeys.put("layout/activity_group_info_management_0", R.layout.activity_group_info_management);
      sKeys.put("layout/activity_group_management_0", R.layout.activity_group_management);
      sKeys.put("layout/activity_group_management_copy_0", R.layout.activity_group_management_copy);
      sKeys.put("layout/activity_group_management_set_0", R.layout.activity_group_management_set);
      sKeys.put("layout/activity_group_member_select_0", R.layout.activity_group_member_select);
      sKeys.put("layout/activity_group_red_everlope_record_0", R.layout.activity_group_red_everlope_record);
      sKeys.put("layout/activity_group_rule_0", R.layout.activity_group_rule);
      sKeys.put("layout/activity_link_webview_0", R.layout.activity_link_webview);
      sKeys.put("layout/activity_my_chart_bg_preview_0", R.layout.activity_my_chart_bg_preview);
      sKeys.put("layout/activity_my_chart_bg_setup_0", R.layout.activity_my_chart_bg_setup);
      sKeys.put("layout/activity_my_foward_file_0", R.layout.activity_my_foward_file);
      sKeys.put("layout/activity_my_group_code_zxing_share_0", R.layout.activity_my_group_code_zxing_share);
      // The key lacks the group_ part that the resource name has. It matches the literal accepted
      // by the case for local number 20, so the lookups in both directions meet.
      sKeys.put("layout/activity_red_envelopes_get_details_0", R.layout.activity_group_red_envelopes_get_details);
      sKeys.put("layout/activity_report_friends_0", R.layout.activity_report_friends);
      sKeys.put("layout/activity_verified_infomation_0", R.layout.activity_verified_infomation);
      sKeys.put("layout/audiocall_activity_group_select_contact_0", R.layout.audiocall_activity_group_select_contact);
      sKeys.put("layout/dialog_select_hours_0", R.layout.dialog_select_hours);
      sKeys.put("layout/f_group_chart_imgs_file_0", R.layout.f_group_chart_imgs_file);
      sKeys.put("layout/f_group_chart_link_file_0", R.layout.f_group_chart_link_file);
      sKeys.put("layout/f_group_chart_pdf_file_0", R.layout.f_group_chart_pdf_file);
      sKeys.put("layout/f_group_received_red_envelope_0", R.layout.f_group_received_red_envelope);
      sKeys.put("layout/f_group_send_red_envelope_0", R.layout.f_group_send_red_envelope);
      sKeys.put("layout/item_exit_group_persons_0", R.layout.item_exit_group_persons);
      sKeys.put("layout/item_group_chart_img_file_adapter_0", R.layout.item_group_chart_img_file_adapter);
      sKeys.put("layout/item_group_chart_link_file_adapter_0", R.layout.item_group_chart_link_file_adapter);
      sKeys.put("layout/item_group_chart_pdf_file_adapter_0", R.layout.item_group_chart_pdf_file_adapter);
      sKeys.put("layout/item_group_contact_0", R.layout.item_group_contact);
      sKeys.put("layout/item_group_new_friend_adapter_0", R.layout.item_group_new_friend_adapter);
      sKeys.put("layout/item_group_red_envelope_adapter_0", R.layout.item_group_red_envelope_adapter);
      sKeys.put("layout/item_my_chart_bg_adapter_0", R.layout.item_my_chart_bg_adapter);
      sKeys.put("layout/item_my_chart_bg_preview_adapter_0", R.layout.item_my_chart_bg_preview_adapter);
      sKeys.put("layout/item_my_group_red_envelope_adapter_0", R.layout.item_my_group_red_envelope_adapter);
      sKeys.put("layout/item_red_envelope_get_details_adapter_0", R.layout.item_red_envelope_get_details_adapter);
      sKeys.put("layout/item_report_list_0", R.layout.item_report_list);
      // Last of the 42 entries. Adding a layout needs a matching entry here, an entry in
      // INTERNAL_LAYOUT_ID_LOOKUP and a new switch case, or getLayoutId and getDataBinder will
      // disagree about it.
      sKeys.put("layout/item_set_group_management_adapter_0", R.layout.item_set_group_management_adapter);
    }
  }
}
