/*
 * Builds one tab title and one matching fragment when the model is created and posts them into
 * tabList and fragList. The two lists are aligned by index, so the title at position 0 belongs to
 * the fragment at position 0.
 */
package com.obtarel.qhimserver.home.model;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.obtarel.base_library.base.BaseViewModel;
import com.obtarel.qhimserver.home.fragment.MainLiveTabFragment;

import java.util.ArrayList;
import java.util.List;

public class MainScialFragmentModel extends BaseViewModel {
    public MutableLiveData<List<Fragment>> fragList = new MutableLiveData<>();
    public MutableLiveData<List<String>> tabList = new MutableLiveData<>();

    public MainScialFragmentModel() {
        getFragmentList();
    }

    private void getFragmentList() {
        List<String> tab = new ArrayList<>();
        tab.add("社交");
        List<Fragment> list = new ArrayList<>();
        list.add(MainLiveTabFragment.newInstance());
        // Adding a tab means adding to both lists in the same order, or titles and pages fall out
        // of step.
        tabList.postValue(tab);
        fragList.postValue(list);

    }




}
