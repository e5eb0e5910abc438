/*
 * Wraps backend calls for user search, image and video upload, red-package lookup and claiming,
 * chat-file listing and deletion, and group invitations. Each method builds either a string map of
 * form fields or a multipart file part, then returns the LiveData from the matching API call. The
 * caller observes that LiveData to get the ApiResponse. searchContent holds the bound search text
 * used by the no-argument search.
 */
package com.obtarel.qhimserver.social.model;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obtarel.base_library.base.BaseViewModel;
import com.obtarel.common_library.bean.CommontBasebean;
import com.obtarel.common_library.bean.ReceiveRedPackageInfoBean;
import com.obtarel.common_library.bean.SeachUserInfoByIDBean;
import com.obtarel.common_library.bean.SendRedPackageBean;
import com.obtarel.common_library.bean.SingleChatFileBean;
import com.obtarel.common_library.http2.ApiResponse;
import com.obtarel.qhimserver.network.RetrofitUtilHelper;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ScialSearchViewModel extends BaseViewModel {
    public MutableLiveData<Integer> mPage = new MutableLiveData<>();
    public MutableLiveData<Integer> mLimit = new MutableLiveData<>();
    /**
     * Starts as an empty string rather than null, so the no-argument search sends a non-null
     * keyword until the field is set to null.
     */
    public ObservableField<String> searchContent;

    public ScialSearchViewModel() {
        searchContent = new ObservableField<>();
        searchContent.set("");
    }

    /**
     * Sends whatever text is currently bound in searchContent as the keyword; the overload below
     * searches for another value without touching the field.
     */
    public LiveData<ApiResponse<List<SeachUserInfoByIDBean>>> getSearchUserinfoById() {
        Map<String, String> map = new HashMap<>();
        map.put("keyword", searchContent.get());
        return RetrofitUtilHelper.getApi().getSearchUserinfoById(map);
    }

    public LiveData<ApiResponse<List<SeachUserInfoByIDBean>>> getSearchUserinfoById(String searchContent) {
        Map<String, String> map = new HashMap<>();
        map.put("keyword", searchContent);
        return RetrofitUtilHelper.getApi().getSearchUserinfoById(map);
    }

    /**
     * Returns null for an empty path, so callers must check for null before observing; the path
     * itself must not be null because isEmpty is called on it. The file is sent under the part
     * name file, labelled image/jpg whatever its real type.
     */
    public LiveData<ApiResponse<SeachUserInfoByIDBean>> updateLoadImageFile(String fileUrl) {
        if (fileUrl.isEmpty()) {
            return null;
        }
        File file = new File(fileUrl);
        // 创建 RequestBody，用于封装构建RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        // MultipartBody.Part  和后端约定好Key，这里的partName是用file
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        return RetrofitUtilHelper.getApi().updateLoadImageFile(part);
    }

    /**
     * Builds the same upload as the path overload but takes a File; it returns null only when file
     * is null and does not check that the file exists.
     */
    public LiveData<ApiResponse<SeachUserInfoByIDBean>> updateLoadImageFile(File file) {
        if (file == null) {
            return null;
        }
        // 创建 RequestBody，用于封装构建RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        // MultipartBody.Part  和后端约定好Key，这里的partName是用file
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        return RetrofitUtilHelper.getApi().updateLoadImageFile(part);
    }

    /**
     * Works like the image upload but labels the part video/mp4 and calls the video endpoint; an
     * empty path again yields null.
     */
    public LiveData<ApiResponse<SeachUserInfoByIDBean>> updateLoadVideoFile(String fileUrl) {
        if (fileUrl.isEmpty()) {
            return null;
        }
        File file = new File(fileUrl);
        // 创建 RequestBody，用于封装构建RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("video/mp4"), file);
        // MultipartBody.Part  和后端约定好Key，这里的partName是用file
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        return RetrofitUtilHelper.getApi().updateLoadVideoFile(part);
    }

    /**
     * Fetches details for one red package, sending the id under the key reds_id.
     */
    public LiveData<ApiResponse<ReceiveRedPackageInfoBean>> getReceiveRedPackageChartInfo(String redid) {
        Map<String, String> map = new HashMap<>();
        map.put("reds_id", redid);
        return RetrofitUtilHelper.getApi().receiveRedPackageChartInfo(map);
    }

    /**
     * Sends the same reds_id key as the lookup above but calls the claim endpoint and expects a
     * different response type.
     */
    public LiveData<ApiResponse<SendRedPackageBean>> receiveRedPackageChart(String redId) {
        Map<String, String> map = new HashMap<>();
        map.put("reds_id", redId);
        return RetrofitUtilHelper.getApi().receiveRedPackageChart(map);
    }

    /**
     * Passes every value, paging included, as a string; for example page 1 and limit 20 go into
     * the map as page=1 and limit=20.
     */
    public LiveData<ApiResponse<List<SingleChatFileBean>>> getSingleChatFileBeanList(String to_user_id, String file_type, String page, String limit) {
        Map<String, String> map = new HashMap<>();
        map.put("to_user_id", to_user_id);
        map.put("file_type", file_type);
        map.put("page", page);
        map.put("limit", limit);
        return RetrofitUtilHelper.getApi().getSingleChatFileBeanList(map);
    }

    public LiveData<ApiResponse<CommontBasebean>> requestInviteJoinGroupChatData(String group_id, String invitees_id) {
        Map<String, String> map = new HashMap<>();
        map.put("group_id", group_id);
        map.put("invitees_id", invitees_id);
        return RetrofitUtilHelper.getApi().requestInviteJoinGroupChatData(map);
    }

    /**
     * Uses the RetrofitUtilHelper from the UI kit network package, not this app's, so this request
     * goes through that helper's API instance rather than the one the other methods use.
     */
    public LiveData<ApiResponse<CommontBasebean>> delChatFileData(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("file_id", id);
        return com.tencent.qcloud.tim.uikit.network.RetrofitUtilHelper.getApi().delChatFileData(map);
    }
}
