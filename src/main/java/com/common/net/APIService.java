package com.common.net;

import com.boge.update.entity.VersionModel;
import com.common.bean.AliOssBean;
import com.common.bean.AppConfigInfoBean;
import com.common.bean.BaseArrayBean;
import com.common.bean.BaseObjectBean;
import com.common.bean.BindZFBBean;
import com.common.bean.CircleFriendsDynamicBean;
import com.common.bean.DeviceBean;
import com.common.bean.GroupRedListBean;
import com.common.bean.GroupSystemMBean;
import com.common.bean.InviteJoinGroupChatBean;
import com.common.bean.LocationPersonListBean;
import com.common.bean.MyBanksBean;
import com.common.bean.MyBillBean;
import com.common.bean.NoGetRedsListBean;
import com.common.bean.ReceiveRedPackageInfoBean;
import com.common.bean.RogerThatRedEnvelopeHistoryRecordBean;
import com.common.bean.SeachUserInfoByIDBean;
import com.common.bean.SendRedPackageBean;
import com.common.bean.SendRedPackageHistoryRecordBean;
import com.common.bean.UserInfoAuthBean;
import com.common.bean.UserInfoBean;
import com.common.bean.WithdrawBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * <p>描述：API 接口 </p>
 * 1，自定义请求访问的方式（比如GET,POST,下载等等）。<br/>
 * 2，自定义请求参数。<br/>
 * 3，自定义返回的数据类型。<br/>
 */
public interface APIService {

    /**
     * 阿里云OSS信息
     */
    @POST("/api/other/getAliOssConfig")
    Observable<BaseObjectBean<AliOssBean>> getAliOssData();

    /**
     * 获取系统提示信息
     */
    @POST("/api/index/get_gg")
    Observable<BaseObjectBean> getSystemMessage();


    /**
     * 用户协议
     */
    @POST("/api/login/getClause")
    Observable<BaseObjectBean> getRegisterXieyiData();

    /**
     * 隐私协议
     */
    @POST("/api/login/getPrivavcyAgreement")
    Observable<BaseObjectBean> getYinsiXieyiData();

    /**
     * 获取注册短信验证码----需要验证码
     *
     * @param requestBody
     * @return
     */
    @POST("/api/other/registersms")
    Observable<BaseObjectBean> getRegisterCode(@Body RequestBody requestBody);

    /**
     * 获取登录短信验证码----需要验证码
     *
     * @param requestBody
     * @return
     */
    @POST("/api/other/loginsms")
    Observable<BaseObjectBean> getLoginCode(@Body RequestBody requestBody);

    /**
     * 获取登录密码短信验证码----需要验证码
     *
     * @param requestBody
     * @return
     */
    @POST("/api/other/passsms")
    Observable<BaseObjectBean> getforgetloginPassCode(@Body RequestBody requestBody);

    /**
     * 注册用户（手机号注册）函数
     *
     * @param requestBody
     * @return
     */
    @POST("/api/login/register")
    Observable<BaseObjectBean> registerUser(@Body RequestBody requestBody);

    /**
     * 登录
     *
     * @param requestBody
     * @return
     */
    @POST("/api/login/login")
    Observable<BaseObjectBean<UserInfoBean>> login(@Body RequestBody requestBody);


    /**
     * 忘记密码----需要验证码
     *
     * @param requestBody
     * @return
     */
    @POST("/api/login/forgetpass")
    Observable<BaseObjectBean<UserInfoBean>> forgetloginPass(@Body RequestBody requestBody);

    /**
     * 忘记密码----需要验证码
     *
     * @param requestBody
     * @return
     */
    @POST("/api/login/forgetpass")
    Observable<BaseObjectBean<UserInfoBean>> forgetLoginPass(@Body RequestBody requestBody);

    /**
     * 登录成功后，根据id获取数据
     */
    @POST("/api/info/data")
    Observable<BaseObjectBean<UserInfoBean>> getLoginUserData();

    /**
     * 验证码登录
     *
     * @param requestBody
     * @return
     */
    @POST("/api/login/mobile")
    Observable<BaseObjectBean<UserInfoBean>> loginByCode(@Body RequestBody requestBody);


    /**
     * 修改性别
     *
     * @param requestBody
     * @return
     */
    @POST("/api/info/savesex")
    Observable<BaseObjectBean> updateSex(@Body RequestBody requestBody);

    /**
     * 修改昵称（用户名）
     *
     * @param requestBody
     * @return
     */
    @POST("/api/info/savenick")
    Observable<BaseObjectBean> updateNickName(@Body RequestBody requestBody);

    /**
     * 搜索用户
     *
     * @param requestBody
     * @return
     */
    @POST("/api/im/searchuser")
    Observable<BaseArrayBean<SeachUserInfoByIDBean>> getSearchUserinfoById(@Body RequestBody requestBody);

    /**
     * 修改用户头像日志（更改头像）
     *
     * @param requestBody
     * @return
     */
    @POST("/api/info/savehead")
    Observable<BaseObjectBean<SeachUserInfoByIDBean>> updateUserLog(@Body RequestBody requestBody);

    /**
     * 修改签名
     *
     * @param requestBody
     * @return
     */
    @POST("/api/info/savesign")
    Observable<BaseObjectBean> updateSign(@Body RequestBody requestBody);

    /**
     * 修改生日
     *
     * @param requestBody
     * @return
     */
    @POST("/api/info/saveBirthday")
    Observable<BaseObjectBean> updateBirthday(@Body RequestBody requestBody);

    /**
     * 修改登录密码
     *
     * @param requestBody
     * @return
     */
    @POST("/api/info/savePass2")
    Observable<BaseObjectBean> editOldPassData(@Body RequestBody requestBody);

    /**
     * 修改支付密码
     *
     * @param requestBody
     * @return
     */
    @POST("/api/info/savePayPasss")
    Observable<BaseObjectBean> editOldPayPassData(@Body RequestBody requestBody);

    /**
     * 通过手机号修改支付密码
     *
     * @param requestBody
     * @return
     */
    @POST("/api/info/savePayPasss2")
    Observable<BaseObjectBean> editPayPassByPhoneData(@Body RequestBody requestBody);

    /**
     * 添加银行卡
     *
     * @param requestBody
     * @return
     */
    @POST("/api/info/addBank")
    Observable<BaseObjectBean> addBankData(@Body RequestBody requestBody);

    /**
     * 删除银行卡
     *
     * @param requestBody
     * @return
     */
    @POST("/api/info/bankDelete")
    Observable<BaseObjectBean> delBankData(@Body RequestBody requestBody);

    /**
     * 银行卡列表
     *
     * @param requestBody
     * @return
     */
    @POST("/api/info/bankList")
    Observable<BaseArrayBean<MyBanksBean>> getMyBankList(@Body RequestBody requestBody);

    /**
     * 绑定第三方支付宝
     *
     * @return
     */
    @POST("/api/info/update_pay_account")
    Observable<BaseObjectBean<BindZFBBean>> getBindZFBData(@Body RequestBody requestBody);

    /**
     * 充值(创建充值订单)
     *
     * @return
     */
    @POST("/api/order/createRechargeOrder")
    Observable<BaseObjectBean<SendRedPackageBean>> getRechargeOrderData(@Body RequestBody requestBody);

    /**
     * 我的账单 (所有流水)
     *
     * @param requestBody
     * @return
     */
    @POST("/api/info/lsList")
    Observable<BaseArrayBean<MyBillBean>> getMyBillList(@Body RequestBody requestBody);

    /**
     * 提现信息
     */
    @POST("/api/order/withdraw")
    Observable<BaseObjectBean<WithdrawBean>> getWithdrawData(@Body RequestBody requestBody);

    /**
     * app是否有更新
     */
    @POST("api/im/version")
    Observable<BaseObjectBean<VersionModel>> checkUpdate(@Body RequestBody requestBody);

    /**
     * 圈友动态列表
     */
    @POST("/api/moments/dynamicList")
    Observable<BaseArrayBean<CircleFriendsDynamicBean>> getCircleFriendsDynamicList(@Body RequestBody requestBody);

    /**
     * 点赞动态
     */
    @POST("/api/moments/actionTop")
    Observable<BaseObjectBean<SeachUserInfoByIDBean>> getCircleFriendsDianzan(@Body RequestBody requestBody);

    /**
     * 朋友圈评论 / 回复
     */
    @POST("/api/moments/addComm")
    Observable<BaseObjectBean<SeachUserInfoByIDBean>> getCircleFriendsAddMoments(@Body RequestBody requestBody);

    /**
     * 发布朋友圈
     */
    @POST("/api/moments/add")
    Observable<BaseObjectBean<SeachUserInfoByIDBean>> postCircleFriendsData(@Body RequestBody requestBody);

    /**
     * 修改朋友圈背景
     */
    @POST("/api/info/saveMomentsBackground")
    Observable<BaseObjectBean<SeachUserInfoByIDBean>> editCircleFriendsBg(@Body RequestBody requestBody);

    /**
     * 发送普通红包
     */
    @POST("/api/im/ptGroupReds")
    Observable<BaseObjectBean<SendRedPackageBean>> sendGroupPTRedPacket(@Body RequestBody requestBody);

    /**
     * 发送手气红包
     */
    @POST("/api/im/sqGroupReds")
    Observable<BaseObjectBean<SendRedPackageBean>> sendGroupSQRedPacket(@Body RequestBody requestBody);

    /**
     * 领取红包
     */
    @POST("/api/im/getReds")
    Observable<BaseObjectBean<SendRedPackageBean>> receiveRedPackageChart(@Body RequestBody requestBody);

    /**
     * 红包详情接受
     */
    @POST("/api/im/getRedsList")
    Observable<BaseObjectBean<ReceiveRedPackageInfoBean>> receiveRedPackageChartInfo(@Body RequestBody requestBody);

    /**
     * 发送转账
     */
    @POST("/api/im/transfer")
    Observable<BaseObjectBean<SendRedPackageBean>> sendTransfer(@Body RequestBody requestBody);

    /**
     * 发送 单聊 红包接口
     */
    @POST("/api/im/oneReds")
    Observable<BaseObjectBean<SendRedPackageBean>> sendRedPacketChart(@Body RequestBody requestBody);

    /**
     * 设置支付密码
     */
    @POST("/api/info/savepaypass")
    Observable<BaseObjectBean> setPayPassWord(@Body RequestBody requestBody);

    /**
     * 上传图片\文件
     */
    @Multipart
    @POST("/api/other/upimgfile")
    Observable<BaseObjectBean<SeachUserInfoByIDBean>> updateLoadImageFile(@Part MultipartBody.Part part);

    /**
     * 发送过的红包列表----历史记录
     */
    @POST("/api/info/getRedsList")
    Observable<BaseObjectBean<SendRedPackageHistoryRecordBean>> getSendRedPackageHistoryRecordList(@Body RequestBody requestBody);

    /**
     * 已领取的红包列表
     */
    @POST("/api/info/receivedRedsList")
    Observable<BaseObjectBean<RogerThatRedEnvelopeHistoryRecordBean>> getRogerThatRedPackageHistoryRecordList(@Body RequestBody requestBody);

    /**
     * 获取群设置
     */
    @POST("/api/group/getGroupSystem")
    Observable<BaseObjectBean<GroupSystemMBean>> getGroupSystemData(@Body RequestBody requestBody);

    /**
     * 保存群设置
     */
    @POST("/api/group/saveGroupSystem")
    Observable<BaseObjectBean<GroupSystemMBean>> editGroupSystemData(@Body RequestBody requestBody);
    /**
     * 群红包拉黑列表
     */
    @POST("/api/group/getBanGroupUser")
    Observable<BaseArrayBean<GroupRedListBean>> getGroupRedSettingList(@Body RequestBody requestBody);
    /**
     * 群红包拉黑/解除拉黑
     */
    @POST("/api/group/banGroupUser")
    Observable<BaseObjectBean> modifyGroupRedRule(@Body RequestBody requestBody);
    /**
     * 更改搜索配置
     */
    @POST("/api/info/saveSearchMyConfig")
    Observable<BaseObjectBean> editSeachUserData(@Body RequestBody requestBody);

    /**
     * 好友聊天记录举报
     */
    @POST("/api/im/addOneReport")
    Observable<BaseObjectBean> reportFriendChatData(@Body RequestBody requestBody);

    /**
     * 群聊天记录举报
     */
    @POST("/api/im/addGroupReport")
    Observable<BaseObjectBean> reportGroupChatData(@Body RequestBody requestBody);

    /**
     * 获取邀请加群列表
     */
    @POST("/api/group/inviteList")
    Observable<BaseArrayBean<InviteJoinGroupChatBean>> getInviteJoinGroupChatList(@Body RequestBody requestBody);
    /**
     * 同意加入群聊
     */
    @POST("/api/group/agree")
    Observable<BaseObjectBean> agreeInviteJoinGroupChatData(@Body RequestBody requestBody);
    /**
     * 添加加入群聊邀请
     */
    @POST("/api/group/addInvite")
    Observable<BaseObjectBean> requestInviteJoinGroupChatData(@Body RequestBody requestBody);
    /**
     * 登录设备列表
     */
    @POST("/api/login/device_list")
    Observable<BaseArrayBean<DeviceBean>> getLoginDeviceList(@Body RequestBody requestBody);
    /**
     * 解除登录设备
     */
    @POST("/api/login/delete_device")
    Observable<BaseObjectBean> modifyLoginDevice(@Body RequestBody requestBody);
    /**
     * 获取系统自配信息
     */
    @POST("/api/other/system")
    Observable<BaseObjectBean<AppConfigInfoBean>> getAppConfigInfo();
    /**
     * 更新用户认证信息
     */
    @POST("/api/info/auth")
    Observable<BaseObjectBean<UserInfoAuthBean>> updateUserAuth(@Body RequestBody requestBody);

    /**
     * 获取附近的人
     */
    @POST("/api/info/nearbyList")
    Observable<BaseArrayBean<LocationPersonListBean>> getLocationPersonList();

    /**
     * 获取有红包的聊天列表（聊天气泡显示总未领红包）
     */
    @POST("/api/im/noGetRedsList")
    Observable<BaseArrayBean<NoGetRedsListBean>> getNoGetRedsList(@Body RequestBody requestBody);

}
