/*
 * Supplies the favourites screen with six tab titles and six matching fragments, and fetches
 * favourites by type. The titles are posted in the constructor. The fragments are built only when
 * getFragmentList is called, after chartinfo has been set. Each list position pairs a title with
 * the fragment that shows it.
 */
package com.obtarel.qhimserver.my.model;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obtarel.base_library.base.BaseViewModel;
import com.obtarel.common_library.http2.ApiResponse;
import com.obtarel.qhimserver.my.bean.MyCollectionBean;
import com.obtarel.qhimserver.my.fragment.MyAllFavoritesFragment;
import com.obtarel.qhimserver.my.fragment.MyImgAndVideoFavoritesFragment;
import com.obtarel.qhimserver.my.fragment.MyMusicFavoritesFragment;
import com.obtarel.qhimserver.my.fragment.MyPdfFileFavoritesFragment;
import com.obtarel.qhimserver.my.fragment.MyTextFavoritesFragment;
import com.obtarel.qhimserver.my.fragment.MyVoiceFavoritesFragment;
import com.obtarel.qhimserver.network.RetrofitUtilHelper;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFavoritesModel extends BaseViewModel {

    public MutableLiveData<List<String>> mTitle = new MutableLiveData<>();
    public MutableLiveData<List<Fragment>> mFragment = new MutableLiveData<>();

    /**
     * Must hold a value before getFragmentList runs, or every fragment is created with null.
     */
    public MutableLiveData<ChatInfo> chartinfo = new MutableLiveData<>();

    public MyFavoritesModel() {
        getData();
    }

    private void getData() {
        List<String> title = new ArrayList<>();
        title.add("全部");
        title.add("图片/视频");
        title.add("文件");
        title.add("语音");
        title.add("文字");
        title.add("音乐");

        // postValue delivers on the main thread later, so getValue right after construction may
        // still return null.
        mTitle.postValue(title);
    }

    public void getFragmentList() {
        List<Fragment> fragments = new ArrayList<>();
        // The order must match the titles: all, image/video, file, voice, text, music.
        fragments.add(MyAllFavoritesFragment.newInstance(chartinfo.getValue()));
        fragments.add(MyImgAndVideoFavoritesFragment.newInstance(chartinfo.getValue()));
        fragments.add(MyPdfFileFavoritesFragment.newInstance(chartinfo.getValue()));
        fragments.add(MyVoiceFavoritesFragment.newInstance(chartinfo.getValue()));
        fragments.add(MyTextFavoritesFragment.newInstance(chartinfo.getValue()));
        fragments.add(MyMusicFavoritesFragment.newInstance(chartinfo.getValue()));

        mFragment.postValue(fragments);
    }

    /**
     * Builds the same request as MainMyViewModel.getCollectionList, under the key "type".
     */
    public LiveData<ApiResponse<MyCollectionBean>> getCollectionList(
            String type
    ) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        return RetrofitUtilHelper.getApi().getCollectionList(map);
    }
}
