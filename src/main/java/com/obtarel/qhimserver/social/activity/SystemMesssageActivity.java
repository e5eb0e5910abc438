/*
 * Shows a system message screen titled with the app's name, sets the status bar text color mode,
 * and binds the shared view model to the layout with no further logic.
 */
package com.obtarel.qhimserver.social.activity;

import android.content.Context;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ActivitySystemMessageBinding;
import com.obtarel.qhimserver.social.model.ScialSearchViewModel;

public class SystemMesssageActivity extends BaseTitleActivity<ScialSearchViewModel, ActivitySystemMessageBinding> {

    /**
     * Opens the screen with no extras, since nothing here reads the intent.
     */
    public static void forward(Context context){
        ForwardUtil.startActivity(context,SystemMesssageActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    protected String setTitleText() {

        // The title is the app name string resource; appending "" only turns the result into a
        // plain String.
        return getResources().getString(R.string.appname) + "";
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel,mViewModel);

    }

    @Override
    protected void main() {
        // Unlike the other screens there is no title bar background or click proxy; the view model
        // is the only binding variable.
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
    }

}
