package com.obtarel.base_library.model;

import androidx.lifecycle.MutableLiveData;

import com.obtarel.base_library.base.BaseViewModel;

import java.util.List;

/**
 * 列表 ViewModel for layout_refresh_recycler: mList holds the rows, mCount the span count.
 */
public class RecyclerViewModel extends BaseViewModel {

    public MutableLiveData<List> mList = new MutableLiveData<>();
    public MutableLiveData<Integer> mCount = new MutableLiveData<>();
}
