/*
 * Builds request parameters and multipart bodies for the moments API and returns the LiveData that
 * each RetrofitUtilHelper.getApi() call hands back. Each method builds a fresh map or part, so
 * calls do not share data except for mPage and mLimit, which only the list request reads.
 * searchContent starts as an empty string so that a bound view has text to show from the first
 * pass.
 */
package com.obtarel.qhimserver.circlefriends.model;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obtarel.base_library.base.BaseViewModel;
import com.obtarel.common_library.bean.CommontBasebean;
import com.obtarel.common_library.bean.SeachUserInfoByIDBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.http2.ApiResponse;
import com.obtarel.qhimserver.circlefriends.bean.CircleFriendsDynamicBean;
import com.obtarel.qhimserver.network.RetrofitUtilHelper;
import com.obtarel.qhimserver.utils.ImageUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MainCircleFriendsViewModel  extends BaseViewModel {

    /**
     * Page and limit are read only by getCircleFriendsDynamicList. mPage must hold a value before
     * that call, because String.valueOf on an empty value sends the text null as the page.
     */
    public MutableLiveData<Integer> mPage = new MutableLiveData<>();//页数
    public MutableLiveData<Integer> mLimit = new MutableLiveData<>();//条数
    public ObservableField<String> searchContent;

    public MainCircleFriendsViewModel() {
        searchContent = new ObservableField<>();
        searchContent.set("");
    }


    public LiveData<ApiResponse<SeachUserInfoByIDBean>> updateLoadImageFile(String filePath) {
        // An empty path returns null instead of LiveData, so callers must check for null before
        // observing. A null path throws at isEmpty.
        if (filePath.isEmpty()) {
            return null;
        }
        File file = new File(filePath);
        // The file is sent from disk under the image/jpg type, in a form part named file that
        // carries the file's own name, for example photo.png for /sdcard/photo.png.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        return RetrofitUtilHelper.getApi().updateLoadImageFile(part);
    }

    /**
     * Unlike updateLoadImageFile, this reads the image into bytes through ImageUtils first. It
     * always names the part image.jpg and sends it to the same image upload endpoint, with no
     * empty-path check.
     */
    public LiveData<ApiResponse<SeachUserInfoByIDBean>> tempupload(String imagePath){
        byte[] bytes = ImageUtils.getImageBytes(imagePath,false);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file","image.jpg", RequestBody.create(MediaType.parse("application/octec-stream"),bytes));
        return RetrofitUtilHelper.getApi().updateLoadImageFile(part);
    }

    public LiveData<ApiResponse<SeachUserInfoByIDBean>> updateLoadVideoFile(String filePath) {
        if (filePath.isEmpty()) {
            return null;
        }
        File file = new File(filePath);
        // Same flow as the image upload, but the type is video/mp4 and the part goes to the video
        // endpoint.
        RequestBody requestBody = RequestBody.create(MediaType.parse("video/mp4"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        return RetrofitUtilHelper.getApi().updateLoadVideoFile(part);
    }

    /**
     * Sends only the new background value under the moments_background key.
     */
    public LiveData<ApiResponse<SeachUserInfoByIDBean>> editCircleFriendsBg(String moments_background) {
        Map<String, String> map = new HashMap<>();
        map.put("moments_background", moments_background);
        return RetrofitUtilHelper.getApi().editCircleFriendsBg(map);
    }

    public LiveData<ApiResponse<CommontBasebean>> commitAdvice(String name, String serviceDate, String mobile, String urlImage) {
        Map map = new HashMap<>();
        map.put("name", name);
        // The serviceDate argument is sent under the content key, not under a date key.
        map.put("content", serviceDate);
        map.put("mobile", mobile);
        map.put("img", urlImage);
        // The id of the current user in AppConfig is turned into text by appending an empty
        // string, so user info must already be loaded or this line throws.
        map.put("user_id", AppConfig.getInstance().getUserInfoBean().getId() + "");
        return RetrofitUtilHelper.getApi().commitAdvice(map);
    }

    public LiveData<ApiResponse<List<CircleFriendsDynamicBean>>> getCircleFriendsDynamicList(String is_my) {
        Map<String, String> map = new HashMap<>();
        // The limit falls back to 20 when mLimit has no value. Otherwise the stored number is
        // sent, for example 10 becomes "10".
        String limit = "20";
        if (mLimit.getValue() != null && !mLimit.getValue().equals("null")){
            limit = String.valueOf(mLimit.getValue());
        }
        map.put("page", String.valueOf(mPage.getValue()));
        map.put("limit", limit);
        // is_my is passed through exactly as the caller gives it.
        map.put("is_my", is_my);
        return RetrofitUtilHelper.getApi().getCircleFriendsDynamicList(map);
    }

    public LiveData<ApiResponse<SeachUserInfoByIDBean>> getCircleFriendsDianzan(String moments_id) {
        Map<String, String> map = new HashMap<>();
        map.put("moments_id", moments_id);
        return RetrofitUtilHelper.getApi().getCircleFriendsDianzan(map);
    }

    /**
     * All three values are put into the map as given, so a null reply_user_id is stored under its
     * key as null.
     */
    public LiveData<ApiResponse<SeachUserInfoByIDBean>> getCircleFriendsAddMoments(String moments_id, String content, String reply_user_id) {
        Map<String, String> map = new HashMap<>();
        map.put("moments_id", moments_id);
        map.put("content", content);
        map.put("reply_user_id", reply_user_id);
        return RetrofitUtilHelper.getApi().getCircleFriendsAddMoments(map);
    }

    public LiveData<ApiResponse<SeachUserInfoByIDBean>> postCircleFriendsData(String content, String type, String atlas, String open_type, String friend_id) {
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("type", type);
        map.put("atlas", atlas);
        map.put("open_type", open_type);
        // friend_id is optional. An empty string leaves the key out of the request, while a null
        // friend_id throws at isEmpty.
        if(!friend_id.isEmpty()) {
            map.put("friend_id", friend_id);
        }
        return RetrofitUtilHelper.getApi().postCircleFriendsData(map);
    }

    /**
     * Sends only the id of the moment to delete.
     */
    public LiveData<ApiResponse<SeachUserInfoByIDBean>> delCircleFriendsData(String moments_id) {
        Map<String, String> map = new HashMap<>();
        map.put("moments_id", moments_id);
        return RetrofitUtilHelper.getApi().delCircleFriendsData(map);
    }
}
