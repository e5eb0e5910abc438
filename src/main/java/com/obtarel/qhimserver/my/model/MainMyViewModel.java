/*
 * Builds request parameter maps for the "my" screens (withdrawal, bank cards, passwords, bills,
 * red packets, transfers, location, profile edits and file uploads) and hands them to the API
 * returned by RetrofitUtilHelper.getApi(). Each method returns that call's LiveData of
 * ApiResponse, so the caller observes it to get the result. Every request method builds a fresh
 * map from its own arguments and reads none of the observable fields. The only shared state read
 * is the current user id, which comes from the AppConfig singleton. The fields exist only for
 * data-bound views to read and write.
 */
package com.obtarel.qhimserver.my.model;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obtarel.base_library.base.BaseViewModel;
import com.obtarel.common_library.bean.CommontBasebean;
import com.obtarel.common_library.bean.DeviceBean;
import com.obtarel.common_library.bean.LocationPersonListBean;
import com.obtarel.common_library.bean.RogerThatRedEnvelopeHistoryRecordBean;
import com.obtarel.common_library.bean.SeachUserInfoByIDBean;
import com.obtarel.common_library.bean.SendRedPackageBean;
import com.obtarel.common_library.bean.SendRedPackageHistoryRecordBean;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.http2.ApiResponse;
import com.obtarel.qhimserver.bean.CollectionCountData;
import com.obtarel.qhimserver.home.bean.OpenSettingBean;
import com.obtarel.qhimserver.my.bean.BindZFBBean;
import com.obtarel.qhimserver.my.bean.MyBanksBean;
import com.obtarel.qhimserver.my.bean.MyBillBean;
import com.obtarel.qhimserver.my.bean.MyCollectionBean;
import com.obtarel.qhimserver.my.bean.ProblemBean;
import com.obtarel.qhimserver.my.bean.ProblemListBean;
import com.obtarel.qhimserver.my.bean.WithdrawBean;
import com.obtarel.qhimserver.network.RetrofitUtilHelper;

import java.io.File;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MainMyViewModel extends BaseViewModel {

    /**
     * Paging values for bound views; getProblemList and getMyBillList take page and limit as
     * string arguments instead of reading these.
     */
    public MutableLiveData<Integer> mPage = new MutableLiveData<>();
    public MutableLiveData<Integer> mLimit = new MutableLiveData<>();
    /**
     * Set to "" in the constructor so a bound view reads an empty string rather than null before
     * the user types.
     */
    public ObservableField<String> searchContent = new ObservableField<>();

    /**
     * Form fields for bound input views; none of the request methods below read them, so callers
     * must pass their values in explicitly.
     */
    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> code = new ObservableField<>();
    public ObservableField<String> device = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();
    public ObservableField<String> password2 = new ObservableField<>();

    /**
     * Flag for observers to react to an update; nothing in this class sets it.
     */
    public MutableLiveData<Boolean> isUpdate = new MutableLiveData<>();

    public MainMyViewModel() {
        searchContent.set("");
    }

    public LiveData<ApiResponse<WithdrawBean>> getWithdrawData(
            String pay_pass,
            String amount,
            String type
    ) {
        // The three values are sent as given under the keys the server expects; amount stays a
        // string, so no numeric check happens here.
        Map<String, String> map = new HashMap<>();
        map.put("pay_pass", pay_pass);
        map.put("amount", amount);
        map.put("type", type);
        return RetrofitUtilHelper.getApi().getWithdrawData(map);
    }

    public LiveData<ApiResponse<OpenSettingBean>> getOpenSetting() {
        HashMap<String, String> map = new HashMap<>();
        // The map stays empty, so this request carries no parameters from the client side.
        return RetrofitUtilHelper.getApi().getOpenSetting(map);

    }

    public LiveData<ApiResponse<CollectionCountData>> getCollectionCountData() {
        HashMap<String, String> map = new HashMap<>();
        return RetrofitUtilHelper.getApi().getCollectionCountData(map);

    }

    public LiveData<ApiResponse<BindZFBBean>> getBindZFBData(
            String alipay_name,
            String alipay_account
    ) {
        Map<String, String> map = new HashMap<>();
        // The keys are inserted in a different order than the parameters, which does not matter
        // because the map is a HashMap with no key order.
        map.put("alipay_account", alipay_account);
        map.put("alipay_name", alipay_name);
        return RetrofitUtilHelper.getApi().getBindZFBData(map);
    }

    public LiveData<ApiResponse<MyCollectionBean>> getCollectionList(
            String type
    ) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        return RetrofitUtilHelper.getApi().getCollectionList(map);
    }

    public LiveData<ApiResponse<SendRedPackageBean>> getRechargeOrderData(
            String money,
            String pay_type
    ) {
        Map<String, String> map = new HashMap<>();
        map.put("money", money);
        map.put("pay_type", pay_type);
        // A recharge order is answered with the same bean type as a red packet send.
        return RetrofitUtilHelper.getApi().getRechargeOrderData(map);

    }

    public LiveData<ApiResponse<CommontBasebean>> editSeachUserData(
            String is_adopt_id_search,
            String is_adopt_mobile_search
    ) {
        Map<String, String> map = new HashMap<>();
        // Both search switches are passed as strings, so the caller decides how on and off are
        // encoded.
        map.put("is_adopt_id_search", is_adopt_id_search);
        map.put("is_adopt_mobile_search", is_adopt_mobile_search);
        return RetrofitUtilHelper.getApi().editSeachUserData(map);
    }

    public LiveData<ApiResponse<CommontBasebean>> delBankData(String bank_id) {
        Map<String, String> map = new HashMap<>();
        map.put("bank_id", bank_id);
        return RetrofitUtilHelper.getApi().delBankData(map);
    }

    public LiveData<ApiResponse<CommontBasebean>> addBankData(
            String bank_name,
            String bank_number,
            String name
    ) {
        Map<String, String> map = new HashMap<>();
        // Adding a card needs the bank name, card number and holder name; delBankData removes one
        // by its bank_id.
        map.put("bank_name", bank_name);
        map.put("bank_number", bank_number);
        map.put("name", name);
        return RetrofitUtilHelper.getApi().addBankData(map);
    }

    public LiveData<ApiResponse<List<MyBanksBean>>> getMyBankList() {
        HashMap<String, String> map = new HashMap<>();
        // Returns a list response, so an account with no cards should come back as an empty list
        // rather than a single bean.
        return RetrofitUtilHelper.getApi().getMyBankList(map);
    }

    public LiveData<ApiResponse<List<ProblemListBean>>> getProblemList(
            String page,
            String limit
    ) {
        Map<String, String> map = new HashMap<>();
        // Page and limit are strings, e.g. "1" and "20" for the first twenty questions;
        // getProblemData then fetches one entry by question_id.
        map.put("page", page);
        map.put("limit", limit);
        return RetrofitUtilHelper.getApi().getProblemList(map);

    }

    public LiveData<ApiResponse<ProblemBean>> getProblemData(String question_id) {
        Map<String, String> map = new HashMap<>();
        map.put("question_id", question_id);
        return RetrofitUtilHelper.getApi().getProblemData(map);

    }

    public LiveData<ApiResponse<CommontBasebean>> editPayPassByPhoneData(
            String code,
            String pay_pass,
            String repay_pass
    ) {
        Map<String, String> map = new HashMap<>();
        // The SMS code parameter shadows the code field, so the value comes from the argument, not
        // the bound field.
        map.put("code", code);
        map.put("pay_pass", pay_pass);
        map.put("repay_pass", repay_pass);
        // The new pay password is sent twice, as pay_pass and repay_pass, and the two are not
        // compared here.
        return RetrofitUtilHelper.getApi().editPayPassByPhoneData(map);

    }

    public LiveData<ApiResponse<CommontBasebean>> editOldPassData(
            String old_password,
            String password,
            String repassword
    ) {
        Map<String, String> map = new HashMap<>();
        map.put("old_password", old_password);
        map.put("password", password);
        map.put("repassword", repassword);
        // The old password plus the new one typed twice; any check that the two match is left to
        // the server.
        return RetrofitUtilHelper.getApi().editOldPassData(map);

    }

    public LiveData<ApiResponse<CommontBasebean>> editOldPayPassData(
            String old_pay_pass,
            String pay_pass,
            String repay_pass
    ) {
        Map<String, String> map = new HashMap<>();
        map.put("old_pay_pass", old_pay_pass);
        map.put("pay_pass", pay_pass);
        map.put("repay_pass", repay_pass);
        // Same pattern as editOldPassData, but for the payment password keys.
        return RetrofitUtilHelper.getApi().editOldPayPassData(map);

    }

    public LiveData<ApiResponse<List<MyBillBean>>> getMyBillList(
            String page,
            String limit,
            String min_time,
            String max_time,
            String transaction_type) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("min_time", min_time);
        map.put("max_time", max_time);
        // min_time and max_time bound the bill period and transaction_type filters it; all five
        // values are sent exactly as given.
        map.put("transaction_type", transaction_type);
        return RetrofitUtilHelper.getApi().getMyBillList(map);
    }

    /**
     * 获取好友定位
     */
    public LiveData<ApiResponse<List<LocationPersonListBean>>> getLocationPersonList() {
        HashMap<String, String> map = new HashMap<>();
        // Empty map: the friend locations are chosen by the server for the session, not by any id
        // sent here.
        return RetrofitUtilHelper.getApi().getLocationPersonList(map);
    }

    /**
     * 获取在线设备信息列表
     * user_id	String		用户id
     */
    public LiveData<ApiResponse<List<DeviceBean>>> getLoginDeviceList() {
        Map map = new HashMap<>();
        // Raw Map type; getId() + "" turns the current user's id into text, e.g. 1024 becomes
        // "1024".
        map.put("user_id", AppConfig.getInstance().getUserInfoBean().getId() + "");
        return RetrofitUtilHelper.getApi().getLoginDeviceList(map);
    }

    /**
     * user_id	String		用户id
     * identifier	String		设备标识符
     */
    public LiveData<ApiResponse<List<CommontBasebean>>> modifyLoginDeviceList(String deviceId) {
        Map map = new HashMap<>();
        // Sends the current user's id together with the device identifier passed in.
        map.put("user_id", AppConfig.getInstance().getUserInfoBean().getId() + "");
        map.put("identifier", deviceId);
        return RetrofitUtilHelper.getApi().modifyLoginDevice(map);
    }

    /**
     * 上传我的位置信息
     * lng String 经度
     * lat String 纬度
     */
    public LiveData<ApiResponse<CommontBasebean>> updateLocationData(String lng,String lat) {
        Map<String, String> map = new HashMap<>();
        map.put("lng", lng);
        // Longitude and latitude go as strings, e.g. "116.39" and "39.91", with no range check in
        // this method.
        map.put("lat", lat);
        return RetrofitUtilHelper.getApi().updateLocationData(map);
    }

    /**
     * 获取登录用户资料
     */
    public LiveData<ApiResponse<UserInfoBean>> getLoginUserData() {
        // This API method takes no arguments, so no map is built.
        return RetrofitUtilHelper.getApi().getLoginUserData();

    }


    /**
     * 忘记登录密码获取验证码
     */
    public LiveData<ApiResponse<Object>> getforgetloginPassCode(String phone) {
        // The phone number is passed straight to the API without a map.
        return RetrofitUtilHelper.getApi().getforgetloginPassCode(phone);
    }


    /**
     * 忘记登录密码
     */
    public LiveData<ApiResponse<UserInfoBean>> forgetLoginPass(String mobile, String code, String password, String repassword) {
        Map<String, String> parms = new HashMap<>();
        parms.put("mobile", mobile);
        parms.put("code", code);
        parms.put("password", password);
        parms.put("repassword", repassword);
        // mobile, code, password and repassword are all required by the reset; the response is a
        // UserInfoBean.
        return RetrofitUtilHelper.getApi().forgetLoginPass(parms);
    }




    public LiveData<ApiResponse<SeachUserInfoByIDBean>> updateLoadImageFile(String path, URI uri) {

        File file;
        // A null or empty path falls back to the URI; java.io.File(URI) accepts only an absolute
        // file: URI and throws IllegalArgumentException otherwise.
        if (path == null || path.equals("")) {
            file = new File(uri);
        } else {
            file = new File(path);
        }

        // The MIME type is always image/jpg whatever the file's real format, and the part is sent
        // under the form field "file" with the file's own name.
        RequestBody image = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), image);
        return RetrofitUtilHelper.getApi().updateLoadImageFile(part);
    }

    public LiveData<ApiResponse<SeachUserInfoByIDBean>> updateLoadVideoFile(String path) {
        // An empty path returns null instead of LiveData, so callers must check for null before
        // observing.
        if (path.isEmpty()) {
            return null;
        }
        File file = new File(path);

        // Same multipart layout as the image upload, with the type fixed to video/mp4.
        RequestBody image = RequestBody.create(MediaType.parse("video/mp4"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), image);
        return RetrofitUtilHelper.getApi().updateLoadVideoFile(part);
    }

    public LiveData<ApiResponse<SeachUserInfoByIDBean>> updateUserInfoLog(String head_portrait) {
        Map<String, String> map = new HashMap<>();
        // Sends the new avatar value under head_portrait; the caller supplies that value.
        map.put("head_portrait", head_portrait);
        return RetrofitUtilHelper.getApi().updateUserLog(map);
    }


    /**
     * 修改用户昵称
     */
    public LiveData<ApiResponse<SeachUserInfoByIDBean>> updateUserNickName(String nickname) {
        Map<String, String> map = new HashMap<>();
        map.put("nickname", nickname);
        return RetrofitUtilHelper.getApi().updateUserNickName(map);

    }


    /**
     * 修改用户性别
     */
    public LiveData<ApiResponse<SeachUserInfoByIDBean>> updateUserSex(int sex) {
        Map map = new HashMap<>();
        // The int is turned into text, e.g. 1 becomes "1", because the map carries strings.
        map.put("sex", sex+"");
        return RetrofitUtilHelper.getApi().updateUserSex(map);

    }


    /**
     * 用户实名信息认证
     */
    public LiveData<ApiResponse<SeachUserInfoByIDBean>> updateUserAuth(String real_name, String card_id) {
        Map map = new HashMap<>();
        // Concatenating "" means a null argument is sent as the text "null" rather than being left
        // out.
        map.put("real_name", real_name+"");
        map.put("card_id", card_id+"");
        return RetrofitUtilHelper.getApi().updateUserAuth(map);

    }


    /**修改用户签名
     */
    public LiveData<ApiResponse<SeachUserInfoByIDBean>> updateUserSign(String sign) {
        Map<String, String> map = new HashMap<>();
        map.put("sign", sign);
        return RetrofitUtilHelper.getApi().updateUserSign(map);

    }




    public LiveData<ApiResponse<SeachUserInfoByIDBean>> setPayPassWord(String password) {
        Map<String, String> map = new HashMap<>();
        // The argument named password is sent as pay_pass, so this sets the payment password, not
        // the login password.
        map.put("pay_pass", password);
        return RetrofitUtilHelper.getApi().setPayPassWord(map);

    }

    /**
     *title	String		红包标题
     * money	String		金额
     * take_user_id	String		接收方id
     * pay_type	String		支付方式
     * pay_pass	String		支付密码
     */
    public LiveData<ApiResponse<SendRedPackageBean>> sendRedPackageChart(String title,String money,String receiveId,String pay_type,String password) {
        // receiveId is sent as take_user_id; the payment password goes in the same request as the
        // red packet.
        Map<String, String> parm = new HashMap<>();
        parm.put("title",title);
        parm.put("money",money);
        parm.put("take_user_id",receiveId);
        parm.put("pay_type",pay_type);
        parm.put("pay_pass",password);

        return RetrofitUtilHelper.getApi().sendRedPackageChart(parm);

    }

    /**
     * reds_id	String	 红包id
     */
    public LiveData<ApiResponse<SendRedPackageBean>> receiveRedPackageChart(String redId) {
        Map<String, String> parm = new HashMap<>();
        // Only the red packet id is needed to claim it; the claiming user is not sent from here.
        parm.put("reds_id",redId);

        return RetrofitUtilHelper.getApi().receiveRedPackageChart(parm);

    }

    /**
     * money	String		转账金额
     * take_user_id	String	 接收者id
     * pay_type	String		支付方式
     * pay_pass	String		支付密码
     */
    public LiveData<ApiResponse<SendRedPackageBean>> getTransferInfoData(String money,String receiveId,String payWay,String password) {
        // Same keys as sendRedPackageChart apart from the title, but the request goes to the
        // transfer endpoint.
        Map<String, String> parm = new HashMap<>();
        parm.put("money",money);
        // receiveId is sent as the receiver id and payWay as the payment type.
        parm.put("take_user_id",receiveId);
        parm.put("pay_type",payWay);
        parm.put("pay_pass",password);

        return RetrofitUtilHelper.getApi().getTransferInfo(parm);

    }

    /**
     * 发送的红包记录
     */
    public LiveData<ApiResponse<SendRedPackageHistoryRecordBean>> getSendRedPackageHistoryRecordList(String min_time,String max_time) {
        Map<String, String> parm = new HashMap<>();
        // The parameters are named min_time and max_time, but they are sent as start_time and
        // end_time.
        parm.put("start_time",min_time);
        parm.put("end_time",max_time);
        return RetrofitUtilHelper.getApi().getSendRedPackageHistoryRecordList(parm);

    }


    /**
     * 领取的红包记录
     */
    public LiveData<ApiResponse<RogerThatRedEnvelopeHistoryRecordBean>> getRogerThatRedPackageHistoryRecordList(String min_time,String max_time) {
        Map<String, String> parm = new HashMap<>();
        // Same time keys as the sent-records request, but this one lists the red packets the user
        // received.
        parm.put("start_time",min_time);
        parm.put("end_time",max_time);
        return RetrofitUtilHelper.getApi().getRogerThatRedPackageHistoryRecordList(parm);

    }



    /**
     * 群聊普通红包
     *group_id	String		群组id
     * receive_user_id	String		接收者id
     * money	String		红包金额
     * number	String		红包数量
     * title	String		红包内容
     * pay_type	String		支付方式
     * pay_pass	String		支付密码
     */
    public LiveData<ApiResponse<SendRedPackageBean>> getGroupChatOrdinaryRedenvelopeList(String group_id, String receive_user_id,String money,String number,String title, String pay_type,String pay_pass) {
        // The ordinary and privileged group red packets send the same seven keys; only the API
        // method called differs.
        Map<String, String> parm = new HashMap<>();
        parm.put("group_id",group_id);
        parm.put("receive_user_id",receive_user_id);
        parm.put("money",money);
        parm.put("number",number);
        parm.put("title",title);
        parm.put("pay_type",pay_type);
        parm.put("pay_pass",pay_pass);
        return RetrofitUtilHelper.getApi().getGroupChatOrdinaryRedenvelopeList(parm);

    }

    /**
     * 群聊特权红包
     *group_id	String		群组id
     * receive_user_id	String		接收者id
     * money	String		红包金额
     * number	String		红包数量
     * title	String		红包内容
     * pay_type	String		支付方式
     * pay_pass	String		支付密码
     */
    public LiveData<ApiResponse<SendRedPackageBean>> getGroupChatSQRedenvelopeList(String group_id, String receive_user_id,String money,
                                                                                   String number,
                                                                                   String title,String pay_type,String pay_pass) {
        // The keys match the ordinary group red packet exactly; number is the packet count, passed
        // as a string.
        Map<String, String> parm = new HashMap<>();
        parm.put("group_id",group_id);
        parm.put("receive_user_id",receive_user_id);
        parm.put("money",money);
        parm.put("number",number);
        parm.put("title",title);
        parm.put("pay_type",pay_type);
        parm.put("pay_pass",pay_pass);
        return RetrofitUtilHelper.getApi().getGroupChatSQRedenvelopeList(parm);

    }
}
