/*
 * Supplies the titles and fragments for a two-page collection screen. The constructor fills both
 * lists at once, and each title lines up by index with its fragment.
 */
package com.obtarel.qhimserver.my.model;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.obtarel.base_library.base.BaseViewModel;
import com.obtarel.qhimserver.my.fragment.CollectionNumFragment;
import com.obtarel.qhimserver.my.fragment.CollectionSpaceFragment;

import java.util.ArrayList;
import java.util.List;

public class CollectionDataModel extends BaseViewModel {

    public MutableLiveData<List<String>> mTitle=new MutableLiveData<>();
    public MutableLiveData<List<Fragment>> mFragment=new MutableLiveData<>();

    public CollectionDataModel() {
        getData();
    }

    private void getData(){
        List<String> title=new ArrayList<>();
        title.add("收藏空间");
        title.add("收藏个数");

        List<Fragment> fragment=new ArrayList<>();
        fragment.add(new CollectionSpaceFragment());
        fragment.add(new CollectionNumFragment());

        // postValue hands both lists to the main thread, so observers receive them on a later
        // main-loop pass, not during construction.
        mTitle.postValue(title);
        mFragment.postValue(fragment);
    }
}
