/*
 * Holds the tab titles and the three file-list fragments for a group's chat-files screen. The
 * constructor posts the titles at once. getFragmentList() must be called after chartinfo holds the
 * group, because each fragment is created from its current value, and it posts the fragments in
 * the same order as the titles.
 */
package com.tencent.qcloud.tim.uikit.modules.group.model;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.obtarel.base_library.base.BaseViewModel;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupChartImageFilesFragment;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupChartLinkFilesFragment;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupChartPdfFilesFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天文件模块Model
 */
public class GroupChartFilesDataModel extends BaseViewModel {
    public MutableLiveData<List<String>> mTitle = new MutableLiveData<>();
    public MutableLiveData<List<Fragment>> mFragment = new MutableLiveData<>();
    /**
     * The group whose files the tabs show; callers set it before calling getFragmentList().
     */
    public MutableLiveData<GroupInfo> chartinfo = new MutableLiveData<>();


    public GroupChartFilesDataModel() {
        getData();
    }

    private void getData() {
        List<String> title = new ArrayList<>();
        title.add("图片");
        title.add("文件");
        title.add("链接");
        // postValue hands the value to the main thread later, so mTitle can still read null right
        // after construction.
        mTitle.postValue(title);
    }

    public void getFragmentList(){
        List<Fragment> list = new ArrayList<>();
        // chartinfo.getValue() is read at this point; if it was never set, each fragment receives
        // null.
        list.add(GroupChartImageFilesFragment.newInstance(chartinfo.getValue()));
        list.add(GroupChartPdfFilesFragment.newInstance(chartinfo.getValue()));
        list.add(GroupChartLinkFilesFragment.newInstance(chartinfo.getValue()));
        mFragment.postValue(list);
    }
}
