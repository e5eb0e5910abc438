/*
 * Builds the form-field maps for the group chat screens' server calls and returns the LiveData
 * that each Retrofit API method gives back, so callers observe the response themselves. Every
 * request method creates a fresh map and puts its arguments under the server's field names. It
 * then passes the map to RetrofitUtilHelper.getApi(). None of the request methods keeps the result
 * or touches the fields. mPage, mLimit and searchContent are state that bound views can read and
 * write.
 */
package com.tencent.qcloud.tim.uikit.modules.group.model;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obtarel.base_library.base.BaseViewModel;
import com.obtarel.common_library.bean.CommontBasebean;
import com.obtarel.common_library.bean.ExitGroupPersonBean;
import com.obtarel.common_library.bean.GroupSystemMBean;
import com.obtarel.common_library.bean.InviteJoinGroupChatBean;
import com.obtarel.common_library.bean.MyChartBgBean;
import com.obtarel.common_library.bean.RogerThatRedEnvelopeHistoryRecordBean;
import com.obtarel.common_library.bean.SeachUserInfoByIDBean;
import com.obtarel.common_library.bean.SendRedPackageHistoryRecordBean;
import com.obtarel.common_library.bean.SingleChatFileBean;
import com.obtarel.common_library.http2.ApiResponse;
import com.tencent.qcloud.tim.uikit.modules.group.bean.GroupRedListBean;
import com.tencent.qcloud.tim.uikit.modules.group.bean.UserInfoAuthBean;
import com.tencent.qcloud.tim.uikit.network.RetrofitUtilHelper;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class GroupChartDataViewModel extends BaseViewModel {
    /**
     * Paging values exposed to screens; no method here reads them, since the paging requests take
     * page and limit as string arguments instead.
     */
    public MutableLiveData<Integer> mPage = new MutableLiveData<>();
    public MutableLiveData<Integer> mLimit = new MutableLiveData<>();
    /**
     * Set to "" in the constructor so bound views start with an empty string instead of null.
     */
    public ObservableField<String> searchContent = new ObservableField<>();

    public GroupChartDataViewModel() {
        searchContent.set("");
    }


    public LiveData<ApiResponse<List<SeachUserInfoByIDBean>>> getSearchUserinfoById(String id) {
        Map<String, String> map = new HashMap<>();
        // The id is sent as a keyword search term.
        map.put("keyword", id);
        return RetrofitUtilHelper.getApi().getSearchUserinfoById(map);
    }

    public LiveData<ApiResponse<UserInfoAuthBean>> updateUserAuth(String realName, String idcard) {
        Map<String, String> map = new HashMap<>();
        // Concatenating with "" turns each argument into text, so a null argument is sent as the
        // word "null".
        map.put("real_name", "" + realName);
        map.put("card_id", "" + idcard);
        return RetrofitUtilHelper.getApi().updateUserAuth(map);
    }

    public LiveData<ApiResponse<CommontBasebean>> modifyGroupRedRule(String group_id, String number, String money, String ban_send_user_id, String ban_get_user_id) {
        // The group id and the two ban user-id lists go under the keys the rule endpoint reads.
        Map<String, String> map = new HashMap<>();
        map.put("group_id", group_id);
        map.put("ban_send_user_id", ban_send_user_id);
        map.put("ban_get_user_id", ban_get_user_id);
        return RetrofitUtilHelper.getApi().modifyGroupRedRule(map);
    }

    public LiveData<ApiResponse<List<GroupRedListBean>>> getGroupRedList(String group_id) {
        Map<String, String> map = new HashMap<>();
        // The group id is concatenated into text, as in updateUserAuth.
        map.put("group_id", "" + group_id);
        return RetrofitUtilHelper.getApi().getGroupRedSettingList(map);
    }

    public LiveData<ApiResponse<com.tencent.qcloud.tim.uikit.bean.SeachUserInfoByIDBean>> updateLoadImageFile(String s) {
        // An empty path returns null instead of a LiveData, so callers must check before
        // observing; a null path throws on isEmpty().
        if (s.isEmpty())
            return null;
        File file = new File(s);
        // The file is sent with the image/jpg type whatever its real format, as a multipart part
        // named "file" carrying the file's own name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        return RetrofitUtilHelper.getApi().updateLoadImageFile(body);
    }

    public LiveData<ApiResponse<UserInfoAuthBean>> editChartBg(String type) {
        Map<String, String> map = new HashMap<>();
        // The chosen background is sent under message_background.
        map.put("message_background", type);
        return RetrofitUtilHelper.getApi().editChartBg(map);
    }

    /**
     * page and limit are passed exactly as given; nothing here checks their range.
     */
    public LiveData<ApiResponse<List<SingleChatFileBean>>> getGroupSingleChatFileBeanList(String group_id, String file_type, String page, String limit) {
        Map<String, String> map = new HashMap<>();
        map.put("group_id", group_id);
        map.put("file_type", file_type);
        map.put("page", page);
        map.put("limit", limit);
        return RetrofitUtilHelper.getApi().getGroupSingleChatFileBeanList(map);
    }

    /**
     * Fetches the group's settings as the same GroupSystemMBean type that editGroupSystemData
     * sends back.
     */
    public LiveData<ApiResponse<GroupSystemMBean>> getGroupSystemData(String group_id) {
        Map<String, String> map = new HashMap<>();
        map.put("group_id", group_id);
        return RetrofitUtilHelper.getApi().getGroupSystemData(map);
    }

    public LiveData<ApiResponse<GroupSystemMBean>> editGroupSystemData(GroupSystemMBean bean) {
        // Every flag of the bean is copied into the map and turned into text by concatenation; the
        // group id is put as is.
        Map<String, String> map = new HashMap<>();
        map.put("group_id", bean.getGroup_id());
        map.put("is_base_info", "" + bean.getIs_base_info());
        map.put("is_top", "" + bean.getIs_top());
        map.put("is_invite", "" + bean.getIs_invite());
        map.put("is_add_friend", "" + bean.getIs_add_friend());
        map.put("is_user_info", "" + bean.getIs_user_info());
        map.put("is_get_reds", "" + bean.getIs_get_reds());
        map.put("is_intercept_broadcast", "" + bean.getIs_intercept_broadcast());
        map.put("is_qr_code", "" + bean.getIs_qr_code());
        map.put("is_add_friend_agree", "" + bean.getIs_add_friend_agree());
        map.put("is_chat_top", "" + bean.getIs_chat_top());
        return RetrofitUtilHelper.getApi().editGroupSystemData(map);
    }

    public LiveData<ApiResponse<CommontBasebean>> requestInviteJoinGroupChatData(String group_id,String invitees_id) {
        Map<String, String> map = new HashMap<>();
        map.put("group_id", group_id);
        map.put("invitees_id", invitees_id);
        return RetrofitUtilHelper.getApi().requestInviteJoinGroupChatData(map);
    }

    /**
     * Argument order is page, limit, group_id, unlike getExitGroupChatList, which takes group_id
     * first.
     */
    public LiveData<ApiResponse<List<InviteJoinGroupChatBean>>> getInviteJoinGroupChatList(String page, String limit,String group_id) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("group_id", group_id);
        return RetrofitUtilHelper.getApi().getInviteJoinGroupChatList(map);
    }

    public LiveData<ApiResponse<CommontBasebean>> agreeInviteJoinGroupChatData(String id) {
        Map<String, String> map = new HashMap<>();
        // The id is sent under invite_id.
        map.put("invite_id", id);
        return RetrofitUtilHelper.getApi().agreeInviteJoinGroupChatData(map);
    }


    public LiveData<ApiResponse<List<ExitGroupPersonBean>>> getExitGroupChatList(String group_id, String page, String limit) {
        Map<String, String> map = new HashMap<>();
        map.put("group_id", group_id);
        map.put("page", page);
        map.put("limit", limit);
        return RetrofitUtilHelper.getApi().getExitGroupChatList(map);
    }

    public LiveData<ApiResponse<CommontBasebean>> reportGroupChatData(String group_id, String report_type, String report_desc) {
        Map<String, String> map = new HashMap<>();
        map.put("group_id", group_id);
        map.put("report_type", report_type);
        map.put("report_desc", report_desc);
        return RetrofitUtilHelper.getApi().reportGroupChatData(map);
    }

    /**
     * Same fields as reportGroupChatData, with friend_id in place of group_id.
     */
    public LiveData<ApiResponse<CommontBasebean>> reportFriendChatData(String friend_id, String report_type, String report_desc) {
        Map<String, String> map = new HashMap<>();
        map.put("friend_id", friend_id);
        map.put("report_type", report_type);
        map.put("report_desc", report_desc);
        return RetrofitUtilHelper.getApi().reportFriendChatData(map);
    }

    public LiveData<ApiResponse<CommontBasebean>> delChatFileData(String file_id) {
        Map<String, String> map = new HashMap<>();
        // The file to delete is identified only by file_id.
        map.put("file_id", file_id);
        return RetrofitUtilHelper.getApi().delChatFileData(map);
    }

    public LiveData<ApiResponse<List<MyChartBgBean>>> getChatBgFileData() {
        // No fields are sent; the empty map is still passed because the API method takes one.
        HashMap<String, String> map = new HashMap<>();
        return RetrofitUtilHelper.getApi().getChatBgFileData(map);
    }

    /**
     * start_time and end_time are sent in whatever text the caller passes; the red envelope
     * fragments pass the same text shown in their time labels.
     */
    public LiveData<ApiResponse<SendRedPackageHistoryRecordBean>> getSendRedPackageHistoryRecordList(String start_time, String end_time, String group_id) {
        Map<String, String> map = new HashMap<>();
        map.put("start_time", start_time);
        map.put("end_time", end_time);
        map.put("group_id", group_id);
        return RetrofitUtilHelper.getApi().getSendRedPackageHistoryRecordList(map);
    }

    /**
     * Same three fields as the sent-envelope request, sent to the received-envelope endpoint.
     */
    public LiveData<ApiResponse<RogerThatRedEnvelopeHistoryRecordBean>> getRogerThatRedPackageHistoryRecordList(String start_time, String end_time, String group_id) {
        Map<String, String> map = new HashMap<>();
        map.put("start_time", start_time);
        map.put("end_time", end_time);
        map.put("group_id", group_id);
        return RetrofitUtilHelper.getApi().getRogerThatRedPackageHistoryRecordList(map);
    }
}
