/*
 * Holds the tab titles and tab fragments for a chat's shared-files screen. The three titles are
 * posted once, at construction. The three fragments are built only when getFragmentList is called,
 * and each is given the ChatInfo in chartinfo, so chartinfo must be set before that call.
 */
package com.obtarel.qhimserver.social.model;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.obtarel.base_library.base.BaseViewModel;
import com.obtarel.qhimserver.social.fragment.ChartImageFilesFragment;
import com.obtarel.qhimserver.social.fragment.ChartLinkFilesFragment;
import com.obtarel.qhimserver.social.fragment.ChartPdfFilesFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

public class ChartFilesDataModel extends BaseViewModel {

    public MutableLiveData<List<String>> mTitle = new MutableLiveData<>();
    public MutableLiveData<List<Fragment>> mFragment = new MutableLiveData<>();
    public MutableLiveData<ChatInfo> chartinfo = new MutableLiveData<>();
    public ChartFilesDataModel() {
        getData();
    }
    /**
     * Uses postValue, so observers get the list later on the main thread. The title order matches
     * the fragment order in getFragmentList: images, then PDFs, then links.
     */
    private void getData(){
        List<String> list = new ArrayList<>();
        list.add("图片");
        list.add("文件");
        list.add("链接");
        mTitle.postValue(list);
    }
    /**
     * Reads chartinfo with getValue, which returns null until a value is set and does not yet see
     * a pending postValue.
     */
    public void getFragmentList(){
        List<Fragment> list = new ArrayList<>();
        list.add(ChartImageFilesFragment.newInstance(chartinfo.getValue()));
        list.add(ChartPdfFilesFragment.newInstance(chartinfo.getValue()));
        list.add(ChartLinkFilesFragment.newInstance(chartinfo.getValue()));
        mFragment.postValue(list);
  }
}
