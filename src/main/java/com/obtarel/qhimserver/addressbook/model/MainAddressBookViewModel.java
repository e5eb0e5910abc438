/*
 * Supplies address-book screens with bound search text and request methods. Each request puts its
 * arguments into a fresh string map, hands it to a Retrofit API and returns that API's LiveData
 * for the caller to observe. The no-argument user search reads the current searchContent, while
 * its overload takes the keyword directly.
 */
package com.obtarel.qhimserver.addressbook.model;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obtarel.base_library.base.BaseViewModel;
import com.obtarel.common_library.bean.CommontBasebean;
import com.obtarel.common_library.bean.SeachUserInfoByIDBean;
import com.obtarel.common_library.http2.ApiResponse;
import com.obtarel.qhimserver.network.RetrofitUtilHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainAddressBookViewModel extends BaseViewModel {

    public ObservableField<String> searchContent;

    /**
     * Created without an initial value, so observers see null until something posts a page number.
     */
    public MutableLiveData<Integer> mPage = new MutableLiveData<>();

    //每页显示多少条
    public MutableLiveData<Integer> mLimit = new MutableLiveData<>();

    public MainAddressBookViewModel() {

        // Set to an empty string so that the no-argument search sends an empty keyword, not null,
        // before anything is typed.
        searchContent = new ObservableField<>();
        searchContent.set("");
    }

    //根据ID查找用户
    public LiveData<ApiResponse<List<SeachUserInfoByIDBean>>> getSearchUserinfoById() {

        Map<String, String> params = new HashMap<>();

        // Reads the bound text when this method runs, so the request uses whatever the field holds
        // at that moment.
        params.put("keyword", searchContent.get());

        return RetrofitUtilHelper.getApi().getSearchUserinfoById(params);

    }

    public LiveData<ApiResponse<List<SeachUserInfoByIDBean>>> getSearchUserinfoById(String key_word) {

        Map<String, String> params = new HashMap<>();

        params.put("keyword", key_word);

        // Unlike the other two requests, this one goes through the fully qualified uikit
        // RetrofitUtilHelper instead of the imported one.
        return com.tencent.qcloud.tim.uikit.network.RetrofitUtilHelper.getApi().getSearchUserinfoById(params);

    }

    public LiveData<ApiResponse<CommontBasebean>> requestInviteJoinGroupChatData(String group_id,
                                                                                 String invitees_id) {

        Map<String, String> params = new HashMap<>();

        // Both values are stored exactly as passed, so a null argument becomes a null map value.
        params.put("group_id", group_id);
        params.put("invitees_id", invitees_id);

        return RetrofitUtilHelper.getApi().requestInviteJoinGroupChatData(params);

    }

}
