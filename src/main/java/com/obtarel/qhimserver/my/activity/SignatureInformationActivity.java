/*
 * Edits the user's signature. The text box is filled from the "sign" extra, and confirm sends the
 * trimmed text through updateUserSign. On code 1 the new text goes back to the caller under "sign"
 * with result code 10001 and the screen closes; any other outcome shows a toast with the server
 * message, if there is one, and the screen stays open.
 */
package com.obtarel.qhimserver.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ActivitySignatureInfomationBinding;
import com.obtarel.qhimserver.my.model.MainMyViewModel;

public class SignatureInformationActivity extends BaseTitleActivity<MainMyViewModel, ActivitySignatureInfomationBinding> {

    private String sign;
    /**
     * A custom result code rather than RESULT_OK, so callers must compare against 10001.
     */
    private final int RESULT_CODE = 10001;

    /**
     * The text is passed under "sign", the key that main reads back.
     */
    public static void forward(Context context, String s) {
        Bundle mBundle = new Bundle();
        mBundle.putString("sign", s);
        ForwardUtil.startActivity(context, SignatureInformationActivity.class, mBundle);
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signature_infomation;
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity,true);
        sign = getIntent().getStringExtra("sign");
        // A null or empty signature leaves the box empty.
        if (sign != null && !sign.equals("")) {
            mBinding.etContentTxt.setText("" + sign);
        }
        mBinding.btnConfirm.setOnClickListener(v -> {
            String newSign = mBinding.etContentTxt.getText().toString().trim();
            // Observes with this activity as the lifecycle owner, which relies on mContext being
            // this activity. Each click starts a new update request.
            mViewModel.updateUserSign(newSign).observe((SignatureInformationActivity)mContext,s->{
                if (s != null && s.code == 1) {
                    ToastUtil.show("保存成功");
                    Intent intent = new Intent();
                    intent.putExtra("sign",newSign);
                    setResult(RESULT_CODE, intent);
                    finish();
                } else {
                    ToastUtil.show("保存失败"+(s != null ? s.msg : ""));
                }
            });
        });

    }

    @Override
    protected String setTitleText() {
        return "个性签名";
    }

}
