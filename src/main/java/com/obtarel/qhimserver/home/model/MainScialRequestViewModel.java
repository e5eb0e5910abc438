/*
 * Sample request that sets the inherited mCount to 1.
 */
package com.obtarel.qhimserver.home.model;

import com.obtarel.base_library.model.RecyclerViewModel;

public class MainScialRequestViewModel extends RecyclerViewModel {

    public void sendRequestDataDemo(){
        mCount.setValue(1);
    }

}
