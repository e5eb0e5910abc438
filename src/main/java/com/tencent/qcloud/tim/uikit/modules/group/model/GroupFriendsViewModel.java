/*
 * Builds the server requests behind group and chat screens. Each public method packs its arguments
 * into a form map or a multipart file part and passes it to the API object returned by
 * RetrofitUtilHelper.getApi(), whose method names and result types match those declared in
 * RequestApi. Results come back as LiveData wrapping ApiResponse, so callers observe the reply
 * instead of receiving it directly. The only shared state a request reads is searchContent, which
 * the search call sends as its keyword.
 */
package com.tencent.qcloud.tim.uikit.modules.group.model;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obtarel.base_library.base.BaseViewModel;
import com.obtarel.common_library.bean.ReceiveRedPackageInfoBean;
import com.obtarel.common_library.bean.SeachUserInfoByIDBean;
import com.obtarel.common_library.bean.SendRedPackageBean;
import com.obtarel.common_library.bean.SingleChatFileBean;
import com.obtarel.common_library.http2.ApiResponse;
import com.tencent.qcloud.tim.uikit.network.RetrofitUtilHelper;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class GroupFriendsViewModel extends BaseViewModel {

    /**
     * The field initializer runs before this body, so searchContent already exists here. Setting
     * it to an empty string means a search started before any input sends keyword "" rather than a
     * null value, which Retrofit rejects inside a field map.
     */
    public GroupFriendsViewModel(){
        searchContent.set("");
    }

    public LiveData<ApiResponse<List<SeachUserInfoByIDBean>>> getSearchUserinfoById(){
        Map<String,String> map = new HashMap<>();
        // Keys of this map become the form field names of the POST body, so "keyword" is the name
        // the server receives.
        map.put("keyword",searchContent.get());
        return RetrofitUtilHelper.getApi().getSearchUserinfoById(map);
    }

    public ObservableField<String> searchContent = new ObservableField<>();

    /**
     * The result bean is named in full because it is a different class from the imported
     * SeachUserInfoByIDBean that the other methods use.
     */
    public LiveData<ApiResponse<com.tencent.qcloud.tim.uikit.bean.SeachUserInfoByIDBean>> updateLoadImageFile(String imgPath){
        File file;
        // An empty path returns null, so callers must check the result before observing it. A null
        // path throws NullPointerException at isEmpty.
        if (!imgPath.isEmpty()){
             file = new File(imgPath);
        }else {
            return null;
        }
        // The media type is fixed to image/jpg whatever the file's real format. The part goes
        // under form field "file" with the file's own name.
        RequestBody requestBodyInput = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part requestFile = MultipartBody.Part.createFormData("file", file.getName(), requestBodyInput);
        return RetrofitUtilHelper.getApi().updateLoadImageFile(requestFile);
    }

    public LiveData<ApiResponse<SeachUserInfoByIDBean>> updateLoadVideoFile(String filePath){
        File file;
        if (!filePath.isEmpty()){
            file = new File(filePath);
        }else {
            return null;
        }
        // Follows the same steps as the image upload, but it is labelled video/mp4 and returns the
        // imported bean type.
        RequestBody requestBodyInput = RequestBody.create(MediaType.parse("video/mp4"), file);
        MultipartBody.Part requestFile = MultipartBody.Part.createFormData("file", file.getName(), requestBodyInput);
        return RetrofitUtilHelper.getApi().updateLoadVideoFile(requestFile);
    }

    public MutableLiveData<Integer> mPage = new MutableLiveData<>();

    public MutableLiveData<Integer> mLimit = new MutableLiveData<>();

    public LiveData<ApiResponse<ReceiveRedPackageInfoBean>> getReceiveRedPackageChartInfo(String reds_id){
        Map<String,String> map = new HashMap<>();
        map.put("reds_id",reds_id);
        return RetrofitUtilHelper.getApi().receiveRedPackageChartInfo(map);
    }


    public LiveData<ApiResponse<SendRedPackageBean>> receiveRedPackageChart(String reds_id){
        Map<String,String> map = new HashMap<>();
        map.put("reds_id",reds_id);
        return RetrofitUtilHelper.getApi().receiveRedPackageChart(map);
    }

    /**
     * All four values travel as strings, so page 1 with limit 20 must be passed as "1" and "20". A
     * null argument makes Retrofit throw before sending.
     */
    public LiveData<ApiResponse<List<SingleChatFileBean>>> getSingleChatFileBeanList(String toUserId, String fileType, String page, String limit){
        Map<String,String> map = new HashMap<>();
        map.put("to_user_id",toUserId);
        map.put("file_type",fileType);
        map.put("page",page);
        map.put("limit",limit);
        return RetrofitUtilHelper.getApi().getSingleChatFileBeanList(map);
    }

}
