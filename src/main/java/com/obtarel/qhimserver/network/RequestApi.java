/*
 * Declares the app's HTTP endpoints as a Retrofit interface covering login, registration, moments
 * posts, profile edits, red packets, transfers, bank cards, bills, devices, feedback, collections,
 * orders and withdrawal. Every method is a POST, and each returns LiveData wrapping an
 * ApiResponse, so the Retrofit instance that builds this interface needs a call adapter able to
 * produce LiveData. Each path starts with a slash, so Retrofit resolves it from the host root and
 * drops any path segments in the base URL. Three methods send only a "mobile" form field. Two send
 * one multipart file part. Three send no body parameters and are not form-encoded. All the others
 * send a caller-built field map.
 */
package com.obtarel.qhimserver.network;

import androidx.lifecycle.LiveData;

import com.obtarel.common_library.bean.AliOssBean;
import com.obtarel.common_library.bean.AppConfigInfoBean;
import com.obtarel.common_library.bean.CommontBasebean;
import com.obtarel.common_library.bean.DeviceBean;
import com.obtarel.common_library.bean.LocationPersonListBean;
import com.obtarel.common_library.bean.ReceiveRedPackageInfoBean;
import com.obtarel.common_library.bean.RogerThatRedEnvelopeHistoryRecordBean;
import com.obtarel.common_library.bean.SeachUserInfoByIDBean;
import com.obtarel.common_library.bean.SendRedPackageBean;
import com.obtarel.common_library.bean.SendRedPackageHistoryRecordBean;
import com.obtarel.common_library.bean.SingleChatFileBean;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.http2.ApiResponse;
import com.obtarel.qhimserver.bean.CollectionCountData;
import com.obtarel.qhimserver.circlefriends.bean.CircleFriendsDynamicBean;
import com.obtarel.qhimserver.home.bean.OpenSettingBean;
import com.obtarel.qhimserver.login.bean.RegisterUserBean;
import com.obtarel.qhimserver.my.bean.BindZFBBean;
import com.obtarel.qhimserver.my.bean.MyBanksBean;
import com.obtarel.qhimserver.my.bean.MyBillBean;
import com.obtarel.qhimserver.my.bean.MyCollectionBean;
import com.obtarel.qhimserver.my.bean.ProblemBean;
import com.obtarel.qhimserver.my.bean.ProblemListBean;
import com.obtarel.qhimserver.my.bean.WithdrawBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit creates these methods as a runtime proxy, so the annotations alone decide each request.
 * Methods marked FormUrlEncoded must take at least one Field or FieldMap parameter, which is why
 * the three parameterless calls omit that annotation. With FieldMap, the caller picks every key
 * name, so the server's expected field names live at the call sites and not here. Keys and values
 * are URL-encoded on send. Retrofit rejects a null map, null key or null value with an exception,
 * so callers must drop missing fields rather than put null.
 */
public interface RequestApi {

    //获取开机图启闭参数
    @FormUrlEncoded
    @POST("/api/login/get_open")
    LiveData<ApiResponse<OpenSettingBean>> getOpenSetting(@FieldMap Map<String, String> map);
    //获取注册协议
    @FormUrlEncoded
    @POST("/api/login/getClause")
    LiveData<ApiResponse<Object>> getRegisterXieyiData(@FieldMap Map<String,String> map);
    //注册获取验证码
    @FormUrlEncoded
    @POST("/api/other/registersms")
    LiveData<ApiResponse<RegisterUserBean>> getShortCode(@Field("mobile") String mobile);
    //注册通过验证码注册
    @FormUrlEncoded
    @POST("/api/login/register")
    LiveData<ApiResponse<RegisterUserBean>> getRegiestUserData(@FieldMap Map<String,String> map);
    //登录密码登录
    @FormUrlEncoded
    @POST("/api/login/login")
    LiveData<ApiResponse<UserInfoBean>> loginAccount(@FieldMap Map<String, String> map);
    //获取登录验证码
    @FormUrlEncoded
    @POST("/api/other/loginsms")
    LiveData<ApiResponse<Object>> getloginCode(@Field("mobile") String mobile);
    //验证码登录
    @FormUrlEncoded
    @POST("/api/login/mobile")
    LiveData<ApiResponse<UserInfoBean>> loginCode(@FieldMap Map<String, String> map);
    //阿里云oss配置
    @POST("/api/other/getAliOssConfig")
    LiveData<ApiResponse<AliOssBean>> getAliOssData();

    //获取忘记密码验证码
    @FormUrlEncoded
    @POST("/api/other/passsms")
    LiveData<ApiResponse<Object>> getforgetloginPassCode(@Field("mobile") String mobile);
    //忘记密码
    @FormUrlEncoded
    @POST("/api/login/forgetpass")
    LiveData<ApiResponse<UserInfoBean>> forgetLoginPass(@FieldMap Map<String, String> map);

    //发布朋友圈
    @FormUrlEncoded
    @POST("/api/moments/add")
    LiveData<ApiResponse<SeachUserInfoByIDBean>> postCircleFriendsData(@FieldMap Map<String, String> map);
    //获取朋友圈数据
    @FormUrlEncoded
    @POST("/api/moments/dynamicList")
    LiveData<ApiResponse<List<CircleFriendsDynamicBean>>> getCircleFriendsDynamicList(@FieldMap Map<String, String> map);
    //朋友圈点赞
    @FormUrlEncoded
    @POST("/api/moments/actionTop")
    LiveData<ApiResponse<SeachUserInfoByIDBean>> getCircleFriendsDianzan(@FieldMap Map<String, String> map);
    //朋友圈添加评论
    @FormUrlEncoded
    @POST("/api/moments/addComm")
    LiveData<ApiResponse<SeachUserInfoByIDBean>> getCircleFriendsAddMoments(@FieldMap Map<String, String> map);
    //删除朋友圈
    @FormUrlEncoded
    @POST("/api/moments/delete")
    LiveData<ApiResponse<SeachUserInfoByIDBean>> delCircleFriendsData(@FieldMap Map<String, String> map);

    //上传图片
    @Multipart
    @POST("/api/other/upimgfile")
    LiveData<ApiResponse<SeachUserInfoByIDBean>> updateLoadImageFile(@Part MultipartBody.Part file);
    //上传视频
    @Multipart
    @POST("/api/other/upvideofile")
    LiveData<ApiResponse<SeachUserInfoByIDBean>> updateLoadVideoFile(@Part MultipartBody.Part file);

    //获取附近的人列表
    @FormUrlEncoded
    @POST("/api/info/nearbyList")
    LiveData<ApiResponse<List<LocationPersonListBean>>> getLocationPersonList(@FieldMap Map<String, String> map);
    //搜索用户信息
    @FormUrlEncoded
    @POST("/api/im/searchuser")
    LiveData<ApiResponse<List<SeachUserInfoByIDBean>>> getSearchUserinfoById(@FieldMap Map<String, String> map);
    //个人中心获取系统参数配置
    @POST("/api/other/system")
    LiveData<ApiResponse<AppConfigInfoBean>> getAppConfigInfo();
    //修改头像
    @FormUrlEncoded
    @POST("/api/info/savehead")
    LiveData<ApiResponse<SeachUserInfoByIDBean>> updateUserLog(@FieldMap Map<String, String> map);
    //修改昵称
    @FormUrlEncoded
    @POST("/api/info/savenick")
    LiveData<ApiResponse<SeachUserInfoByIDBean>> updateUserNickName(@FieldMap Map<String, String> map);
    //修改个性签名
    @FormUrlEncoded
    @POST("/api/info/savesign")
    LiveData<ApiResponse<SeachUserInfoByIDBean>> updateUserSign(@FieldMap Map<String, String> map);
    //修改性别
    @FormUrlEncoded
    @POST("/api/info/savesex")
    LiveData<ApiResponse<SeachUserInfoByIDBean>> updateUserSex(@FieldMap Map<String, String> map);
    //修改个性化设置
    @FormUrlEncoded
    @POST("/api/info/saveSearchMyConfig")
    LiveData<ApiResponse<CommontBasebean>> editSeachUserData(@FieldMap Map<String, String> map);
    //朋友圈背景编辑
    @FormUrlEncoded
    @POST("/api/info/saveMomentsBackground")
    LiveData<ApiResponse<SeachUserInfoByIDBean>> editCircleFriendsBg(@FieldMap Map<String, String> map);
    //修改登录密码
    @FormUrlEncoded
    @POST("/api/info/savePass2")
    LiveData<ApiResponse<CommontBasebean>> editOldPassData(@FieldMap Map<String, String> map);

    //单聊发送红包
    @FormUrlEncoded
    @POST("/api/im/oneReds")
    LiveData<ApiResponse<SendRedPackageBean>> sendRedPackageChart(@FieldMap Map<String, String> map);
    //群组发送红包
    @FormUrlEncoded
    @POST("/api/im/sqGroupReds")
    LiveData<ApiResponse<SendRedPackageBean>> getGroupChatSQRedenvelopeList(@FieldMap Map<String, String> map);
    //群组发送普通红包
    @FormUrlEncoded
    @POST("/api/im/ptGroupReds")
    LiveData<ApiResponse<SendRedPackageBean>> getGroupChatOrdinaryRedenvelopeList(@FieldMap Map<String,String > map);
    //领取红包
    @FormUrlEncoded
    @POST("/api/im/getReds")
    LiveData<ApiResponse<SendRedPackageBean>> receiveRedPackageChart(@FieldMap Map<String, String> map);
    //获取发送红包详情
    @FormUrlEncoded
    @POST("/api/im/getRedsList")
    LiveData<ApiResponse<ReceiveRedPackageInfoBean>> receiveRedPackageChartInfo(@FieldMap Map<String, String> map);
    //修改支付密码
    @FormUrlEncoded
    @POST("/api/info/savePayPasss")
    LiveData<ApiResponse<CommontBasebean>> editOldPayPassData(@FieldMap Map<String, String> map);
    //通过手机号修改支付密码
    @FormUrlEncoded
    @POST("/api/info/savePayPasss2")
    LiveData<ApiResponse<CommontBasebean>> editPayPassByPhoneData(@FieldMap Map<String, String> map);
    //添加银行卡
    @FormUrlEncoded
    @POST("/api/info/addBank")
    LiveData<ApiResponse<CommontBasebean>> addBankData(@FieldMap Map<String, String> map);
    //设置支付密码
    @FormUrlEncoded
    @POST("/api/info/savepaypass")
    LiveData<ApiResponse<SeachUserInfoByIDBean>> setPayPassWord(@FieldMap Map<String, String> map);
    //实名认证
    @FormUrlEncoded
    @POST("/api/info/auth")
    LiveData<ApiResponse<SeachUserInfoByIDBean>> updateUserAuth(@FieldMap Map<String, String> map);
    //查看银行卡列表
    @FormUrlEncoded
    @POST("/api/info/bankList")
    LiveData<ApiResponse<List<MyBanksBean>>> getMyBankList(@FieldMap Map<String, String> map);
    //删除银行卡
    @FormUrlEncoded
    @POST("/api/info/bankDelete")
    LiveData<ApiResponse<CommontBasebean>> delBankData(@FieldMap Map<String, String> map);
    //获取单聊文件列表
    @FormUrlEncoded
    @POST("/api/im/oneFileList")
    LiveData<ApiResponse<List<SingleChatFileBean>>> getSingleChatFileBeanList(@FieldMap Map<String, String> map);
    //添加群组，邀请朋友加入群聊
    @FormUrlEncoded
    @POST("/api/group/addInvite")
    LiveData<ApiResponse<CommontBasebean>> requestInviteJoinGroupChatData(@FieldMap Map<String, String> map);
    //转账
    @FormUrlEncoded
    @POST("/api/im/transfer")
    LiveData<ApiResponse<SendRedPackageBean>> getTransferInfo(@FieldMap Map<String, String> map);
    //获取登录数据
    @POST("/api/info/data")
    LiveData<ApiResponse<UserInfoBean>> getLoginUserData();
    //查看收款记录或者付款记录
    @FormUrlEncoded
    @POST("/api/info/lsList")
    LiveData<ApiResponse<List<MyBillBean>>> getMyBillList(@FieldMap Map<String, String> map);
    //获取登录设备给列表
    @FormUrlEncoded
    @POST("/api/login/device_list")
    LiveData<ApiResponse<List<DeviceBean>>> getLoginDeviceList(@FieldMap Map<String, String> map);
    //移除登录设备
    @FormUrlEncoded
    @POST("/api/login/delete_device")
    LiveData<ApiResponse<List<CommontBasebean>>> modifyLoginDevice(@FieldMap Map<String, String> map);
    //添加收款码
    @FormUrlEncoded
    @POST("/api/info/update_pay_account")
    LiveData<ApiResponse<BindZFBBean>> getBindZFBData(@FieldMap Map<String, String> map);
    //提交意见反馈
    @FormUrlEncoded
    @POST("/api/users/feed_back")
    LiveData<ApiResponse<CommontBasebean>> commitAdvice(@FieldMap Map<String, String> map);
    //问题列表
    @FormUrlEncoded
    @POST("/api/index/getQuestionList")
    LiveData<ApiResponse<List<ProblemListBean>>> getProblemList(@FieldMap Map<String, String> map);
    //问题反馈详情
    @FormUrlEncoded
    @POST("/api/index/getQuestionDetail")
    LiveData<ApiResponse<ProblemBean>> getProblemData(@FieldMap Map<String, String> map);
    //获取隐私协议
    @FormUrlEncoded
    @POST("/api/login/getPrivavcyAgreement")
    LiveData<ApiResponse<Object>> getYinsiXieyiData(@FieldMap Map<String, String> map);
    //获取我的收藏统计数据
    @FormUrlEncoded
    @POST("/api/index/collectionView")
    LiveData<ApiResponse<CollectionCountData>> getCollectionCountData(@FieldMap Map<String, String> map);
    //添加收藏
    @FormUrlEncoded
    @POST("/api/index/addCollection")
    LiveData<ApiResponse<CommontBasebean>> addCollectionData(@FieldMap Map<String, String> map);
    //获取查看我的收藏列表数据
    @FormUrlEncoded
    @POST("/api/index/collectionList")
    LiveData<ApiResponse<MyCollectionBean>> getCollectionList(@FieldMap Map<String, String> map);
    //创建充值订单
    @FormUrlEncoded
    @POST("/api/order/createRechargeOrder")
    LiveData<ApiResponse<SendRedPackageBean>> getRechargeOrderData(@FieldMap Map<String, String> map);
    //上传位置信息
    @FormUrlEncoded
    @POST("/api/info/savePosition")
    LiveData<ApiResponse<CommontBasebean>> updateLocationData(@FieldMap Map<String, String> map);
    //申请提现
    @FormUrlEncoded
    @POST("/api/order/withdraw")
    LiveData<ApiResponse<WithdrawBean>> getWithdrawData(@FieldMap Map<String, String> map);
    //发送的红包历史记录
    @FormUrlEncoded
    @POST("/api/info/getRedsList")
    LiveData<ApiResponse<SendRedPackageHistoryRecordBean>> getSendRedPackageHistoryRecordList(@FieldMap Map<String, String> map);
    //收到的红包历史记录
    @FormUrlEncoded
    @POST("/api/info/receivedRedsList")
    LiveData<ApiResponse<RogerThatRedEnvelopeHistoryRecordBean>> getRogerThatRedPackageHistoryRecordList(@FieldMap Map<String, String> map);

}
