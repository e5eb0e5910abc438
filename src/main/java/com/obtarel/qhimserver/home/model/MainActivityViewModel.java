/*
 * Sets up the main screen's pages and gives access to two server calls. Building the view model
 * fills mList with four new fragments. getLoginUserData and getAliOssData pass straight through to
 * the Retrofit API and return its LiveData, so callers observe them for the login user's info and
 * the Ali OSS data.
 */
package com.obtarel.qhimserver.home.model;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obtarel.base_library.base.BaseViewModel;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.common_library.bean.AliOssBean;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.http2.ApiResponse;
import com.obtarel.qhimserver.home.fragment.CircleFriendsFragment;
import com.obtarel.qhimserver.home.fragment.MainAddressBookFragment;
import com.obtarel.qhimserver.home.fragment.MainMyFragment;
import com.obtarel.qhimserver.home.fragment.MainScialFragment;
import com.obtarel.qhimserver.network.RetrofitUtilHelper;

import java.util.ArrayList;
import java.util.List;

public class MainActivityViewModel extends BaseViewModel {

    public MutableLiveData<List<Fragment>> mList = new MutableLiveData<>();

    public MainActivityViewModel() {
        getFragmentView();
    }

    /**
     * Every call creates four new fragment instances and replaces the list, so calling it again
     * does not reuse the old fragments.
     */
    public void getFragmentView(){
        LogUtil.d("有没有走这里   初始化数据");
        List<Fragment> list = new ArrayList<>();
        list.add(new MainScialFragment());
        list.add(new MainAddressBookFragment());
        list.add(new CircleFriendsFragment());
        list.add(new MainMyFragment());
        // postValue delivers the list later on the main thread, so the constructor works from any
        // thread but observers never get the list at once.
        mList.postValue(list);

    }

    public LiveData<ApiResponse<UserInfoBean>> getLoginUserData(){
        return RetrofitUtilHelper.getApi().getLoginUserData();
    }

    public LiveData<ApiResponse<AliOssBean>> getAliOssData(){
        return RetrofitUtilHelper.getApi().getAliOssData();
    }


}
