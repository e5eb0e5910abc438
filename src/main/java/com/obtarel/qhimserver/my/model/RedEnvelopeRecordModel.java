/*
 * Supplies the red packet records screen with two tabs, sent and received. The constructor builds
 * the titles and fragments together and posts both.
 */
package com.obtarel.qhimserver.my.model;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.obtarel.base_library.base.BaseViewModel;
import com.obtarel.qhimserver.my.fragment.ReceivedRedEnvelopeFragment;
import com.obtarel.qhimserver.my.fragment.SendRedEnvelopeFragment;

import java.util.ArrayList;
import java.util.List;

public class RedEnvelopeRecordModel extends BaseViewModel {

    public MutableLiveData<List<String>> mTitle = new MutableLiveData<>();
    public MutableLiveData<List<Fragment>> mFragment = new MutableLiveData<>();

    public RedEnvelopeRecordModel() {
        getData();
    }

    private void getData() {
        List<String> title = new ArrayList<>();
        title.add("发出的红包");
        title.add("收到的红包");

        // Index 0 is the sent records and index 1 the received records, matching the title order
        // above.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new SendRedEnvelopeFragment());
        fragments.add(new ReceivedRedEnvelopeFragment());

        // Both lists are posted together; observers get them asynchronously, not during
        // construction.
        mTitle.postValue(title);
        mFragment.postValue(fragments);
    }
}
