/*
 * Shows one problem entry's title and content. forward puts an id in the launch bundle, and main
 * reads it back and asks the view model for the data. The observer then writes the result into two
 * text views, or shows the server message as a toast.
 */
package com.obtarel.qhimserver.my.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.common_library.http2.ApiResponse;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ActivityMyProblemBinding;
import com.obtarel.qhimserver.my.bean.ProblemBean;
import com.obtarel.qhimserver.my.model.MainMyViewModel;

public class MyProblemInfoActivity  extends BaseTitleActivity<MainMyViewModel, ActivityMyProblemBinding> {

    private String pId;

    public static void forward(Context context,String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        ForwardUtil.startActivity(context, MyProblemInfoActivity.class, bundle);
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        // The "id" key must match the one forward puts in the bundle; if the activity is started
        // without it, pId is null and that null is passed to getProblemData.
        pId = getIntent().getStringExtra("id");
        getData();
    }

    private void getData() {
        mViewModel.getProblemData(pId).observe(this, new Observer<ApiResponse<ProblemBean>>() {
            @Override
            public void onChanged(ApiResponse<ProblemBean> response) {
                // A code of 1 counts as success and fills both views; any other code shows the
                // server's msg, and a null response changes nothing.
                if (response != null && response.code == 1) {
                    mBinding.tvTitleTxt.setText(""+response.data.getTitle());
                    mBinding.tvContentTxt.setText(""+response.data.getContent());
                } else if (response != null) {
                    ToastUtil.show("" + response.msg);
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_problem;
    }

    @Override
    protected String setTitleText() {
        return "问题详情";
    }
}
