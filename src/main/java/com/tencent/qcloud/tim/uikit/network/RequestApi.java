/*
 * Declares the app server's HTTP endpoints as a Retrofit interface, and GroupFriendsViewModel
 * reaches the implementation through RetrofitUtilHelper.getApi(). Every method is a POST: most
 * send a form-encoded body built from the caller's map, and the two uploads send a single
 * multipart part. Each returns LiveData<ApiResponse<T>>, which plain Retrofit cannot produce, so
 * the Retrofit instance needs a call adapter factory for that type or invoking these methods
 * throws. Paths begin with a slash, so they resolve from the root of the base URL's host and drop
 * any path segment the base URL carries.
 */
package com.tencent.qcloud.tim.uikit.network;

import androidx.lifecycle.LiveData;

import com.obtarel.common_library.bean.CommontBasebean;
import com.obtarel.common_library.bean.ExitGroupPersonBean;
import com.obtarel.common_library.bean.GroupSystemMBean;
import com.obtarel.common_library.bean.InviteJoinGroupChatBean;
import com.obtarel.common_library.bean.MyChartBgBean;
import com.obtarel.common_library.bean.NoGetRedsListBean;
import com.obtarel.common_library.bean.ReceiveRedPackageInfoBean;
import com.obtarel.common_library.bean.RogerThatRedEnvelopeHistoryRecordBean;
import com.obtarel.common_library.bean.SeachUserInfoByIDBean;
import com.obtarel.common_library.bean.SendRedPackageBean;
import com.obtarel.common_library.bean.SendRedPackageHistoryRecordBean;
import com.obtarel.common_library.bean.SingleChatFileBean;
import com.obtarel.common_library.http2.ApiResponse;
import com.tencent.qcloud.tim.uikit.modules.group.bean.GroupRedListBean;
import com.tencent.qcloud.tim.uikit.modules.group.bean.UserInfoAuthBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface RequestApi {

    //文件
    @FormUrlEncoded
    @POST("/api/im/oneFileList")
    LiveData<ApiResponse<List<SingleChatFileBean>>> getSingleChatFileBeanList(
            @FieldMap Map<String, String> map);
    //文件
    @FormUrlEncoded
    @POST("/api/im/groupFileList")
    LiveData<ApiResponse<List<SingleChatFileBean>>> getGroupSingleChatFileBeanList(
            @FieldMap Map<String, String> map);

    //清空聊天文件
    @FormUrlEncoded
    @POST("/api/im/delFile")
    LiveData<ApiResponse<CommontBasebean>> delChatFileData(
            @FieldMap Map<String, String> map);


    //接收红包
    @FormUrlEncoded
    @POST("/api/im/getReds")
    LiveData<ApiResponse<SendRedPackageBean>> receiveRedPackageChart(
            @FieldMap Map<String, String> map);
    //信息上传
    @FormUrlEncoded
    @POST("/api/info/auth")
    LiveData<ApiResponse<UserInfoAuthBean>> updateUserAuth(
            @FieldMap Map<String, String> map);

    //修改聊天背景
    @FormUrlEncoded
    @POST("/api/info/savemessagebackground")
    LiveData<ApiResponse<UserInfoAuthBean>> editChartBg(
            @FieldMap Map<String, String> map);

    //搜索用户
    @FormUrlEncoded
    @POST("/api/im/searchuser")
    LiveData<ApiResponse<List<SeachUserInfoByIDBean>>> getSearchUserinfoById(
            @FieldMap Map<String, String> map);

    //接受红包信息详情
    @FormUrlEncoded
    @POST("/api/im/getRedsList")
    LiveData<ApiResponse<ReceiveRedPackageInfoBean>> receiveRedPackageChartInfo(
            @FieldMap Map<String, String> map);

    //自己红包明细
    @FormUrlEncoded
    @POST("/api/info/getRedsList")
    LiveData<ApiResponse<SendRedPackageHistoryRecordBean>> getSendRedPackageHistoryRecordList(
            @FieldMap Map<String, String> map);
    //自己收红包明细
    @FormUrlEncoded
    @POST("/api/info/receivedRedsList")
    LiveData<ApiResponse<RogerThatRedEnvelopeHistoryRecordBean>> getRogerThatRedPackageHistoryRecordList(
            @FieldMap Map<String, String> map);
    /**
     * Fetches group settings as GroupSystemMBean, the same response type that editGroupSystemData
     * below returns.
     */
    @FormUrlEncoded
    @POST("/api/group/getGroupSystem")
    LiveData<ApiResponse<GroupSystemMBean>> getGroupSystemData(
            @FieldMap Map<String, String> map);
    //修改群信息相关
    @FormUrlEncoded
    @POST("/api/group/saveGroupSystem")
    LiveData<ApiResponse<GroupSystemMBean>> editGroupSystemData(
            @FieldMap Map<String, String> map);
    /**
     * This and the next two saveGroupBase paths reply with only CommontBasebean. The fields sent
     * come entirely from the caller's map, because the interface fixes no field names.
     */
    @FormUrlEncoded
    @POST("/api/group/saveGroupBase")
    LiveData<ApiResponse<CommontBasebean>> editGroupBaseData(
            @FieldMap Map<String, String> map);
    /**
     * Posts to saveGroupBase2 with the same request and response shape as editGroupBaseData.
     */
    @FormUrlEncoded
    @POST("/api/group/saveGroupBase2")
    LiveData<ApiResponse<CommontBasebean>> editGroupNameData(
            @FieldMap Map<String, String> map);
    /**
     * Posts to saveGroupBase3, again taking all its fields from the map and returning
     * CommontBasebean.
     */
    @FormUrlEncoded
    @POST("/api/group/saveGroupBase3")
    LiveData<ApiResponse<CommontBasebean>> editGroupUrlData(
            @FieldMap Map<String, String> map);

    /**
     * 上传文件
     */
    @Multipart
    @POST("/api/other/upimgfile")
    LiveData<ApiResponse<com.tencent.qcloud.tim.uikit.bean.SeachUserInfoByIDBean>> updateLoadImageFile(
            @Part MultipartBody.Part file);
    /**
     * Video counterpart of the image upload above. It returns the common_library
     * SeachUserInfoByIDBean, while the image upload returns the uikit bean of the same simple
     * name.
     */
    @Multipart
    @POST("/api/other/upvideofile")
    LiveData<ApiResponse<SeachUserInfoByIDBean>> updateLoadVideoFile(
            @Part MultipartBody.Part file);

    /**红包聊中获取最新状态**/
    @FormUrlEncoded
    @POST("/api/im/getReds")
    LiveData<ApiResponse<SendRedPackageBean>> getGetRedsData(
            @FieldMap Map<String, String> map);

    /*退群列表*/
    @FormUrlEncoded
    @POST("/api/group/groupOutList")
    LiveData<ApiResponse<List<ExitGroupPersonBean>>> getExitGroupChatList(
            @FieldMap Map<String, String> map);


    /*聊天背景列表*/
    @FormUrlEncoded
    @POST("/api/im/backgroundList")
    LiveData<ApiResponse<List<MyChartBgBean>>> getChatBgFileData(
            @FieldMap Map<String, String> map);
    /*群聊举报*/
    @FormUrlEncoded
    @POST("/api/im/addGroupReport")
    LiveData<ApiResponse<CommontBasebean>> reportGroupChatData(
            @FieldMap Map<String, String> map);

    /*单聊举报*/
    @FormUrlEncoded
    @POST("/api/im/addOneReport")
    LiveData<ApiResponse<CommontBasebean>> reportFriendChatData(
            @FieldMap Map<String, String> map);

    /*邀请进群*/
    @FormUrlEncoded
    @POST("/api/group/addInvite")
    LiveData<ApiResponse<CommontBasebean>> requestInviteJoinGroupChatData(
            @FieldMap Map<String, String> map);

    /*邀请进群列表*/
    @FormUrlEncoded
    @POST("/api/group/inviteList")
    LiveData<ApiResponse<List<InviteJoinGroupChatBean>>> getInviteJoinGroupChatList(
            @FieldMap Map<String, String> map);
    /*邀请进群同意*/
    @FormUrlEncoded
    @POST("/api/group/agree")
    LiveData<ApiResponse<CommontBasebean>> agreeInviteJoinGroupChatData(
            @FieldMap Map<String, String> map);
    /*获取群禁止用户列表*/
    @FormUrlEncoded
    @POST("/api/group/getBanGroupUser")
    LiveData<ApiResponse<List<GroupRedListBean>>> getGroupRedSettingList(
            @FieldMap Map<String, String> map);
    /*修改群禁止用户列表*/
    @FormUrlEncoded
    @POST("/api/group/banGroupUser")
    LiveData<ApiResponse<CommontBasebean>> modifyGroupRedRule(
            @FieldMap Map<String, String> map);
    /**
     * Returns a list of NoGetRedsListBean wrapped in ApiResponse. As with every form call here,
     * the map must hold no null keys or values, or Retrofit throws before the request is made.
     */
    @FormUrlEncoded
    @POST("/api/im/noGetRedsList")
    LiveData<ApiResponse<List<NoGetRedsListBean>>> getNoGetRedsList(
            @FieldMap Map<String, String> map);
}
