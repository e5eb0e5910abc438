/*
 * Form for changing either the pay password or the login password, chosen by the type extra passed
 * to forward. On the confirm button, checkPassCorrectness reads and checks the three fields,
 * storing them into oldPass, newPass and commitPass. The matching view-model call then sends those
 * values. On a code 1 reply the server message is shown and the screen closes; a login-password
 * change also clears the stored token.
 */
package com.obtarel.qhimserver.my.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.common_library.http2.ApiResponse;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ActivityMyEditPayPasswordBinding;
import com.obtarel.qhimserver.my.model.MainMyViewModel;

// 修改密码
public class MyEditPayPasswordActivity extends BaseTitleActivity<MainMyViewModel, ActivityMyEditPayPasswordBinding> {


    /**
     * Any value other than 0 or 1 makes the confirm button do nothing.
     */
    private int type=0;//0 为支付密码，1：登录密码
    /**
     * Filled by checkPassCorrectness on each confirm press and read right afterwards by the
     * request methods.
     */
    private String oldPass="";
    private String newPass="";
    private String commitPass="";
    public static void forward(Context context,int type) {
        Bundle bundle = new Bundle();
        // Stores type under the same key that main reads back.
        bundle.putInt("type",type);
        ForwardUtil.startActivity(context,MyEditPayPasswordActivity.class,bundle);
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity,true);
        // A missing extra falls back to 0, the pay password.
        type=getIntent().getIntExtra("type",0);

        LogUtil.e("修改密码："+type);

        mBinding.btnConfirm.setOnClickListener(view -> {
            if (type==0){//支付密码
                editPayPass();
            }else if (type==1){//登录密码
                editLoginPass();
            }
        });
    }

    //修改 支付密码
    private void editPayPass(){
      // Validation also refreshes the three password fields, so it must run before they are sent.
      if (!checkPassCorrectness()){return;}

      showLoading();
      mViewModel.editOldPayPassData(oldPass,newPass,commitPass)
              .observe(this, new Observer<ApiResponse<?>>() {
                  @Override
                  public void onChanged(ApiResponse<?> objectApiResponse) {
                    // Hidden before the result is checked, so the indicator goes away on success
                    // and failure alike.
                    dissLoading();
                      if (objectApiResponse!=null&&objectApiResponse.code==1){
                          ToastUtil.show(objectApiResponse.msg);
                          finish();
                      }else if (objectApiResponse!=null){
                          ToastUtil.show(objectApiResponse.msg);
                      }
                  }
              });
    }

    //修改 登录密码
    private void editLoginPass(){
        if (!checkPassCorrectness()){return;}
        showLoading();
        mViewModel.editOldPassData(oldPass,newPass,commitPass)
                .observe(this, new Observer<ApiResponse<?>>() {
                    @Override
                    public void onChanged(ApiResponse<?> objectApiResponse) {
                        dissLoading();
                        if (objectApiResponse!=null&&objectApiResponse.code==1){
                            ToastUtil.show(objectApiResponse.msg);

                            AppConfig.getInstance().setToken("");//登录密码已修改，清除登录状态

                            finish();
                        }else if (objectApiResponse!=null){
                            ToastUtil.show(objectApiResponse.msg);
                        }
                    }
                });
    }


    //验证密码正确性
    private boolean checkPassCorrectness(){
        // Values are trimmed, so an entry of only spaces counts as empty.
        newPass = mBinding.etNewpassTxt.getText().toString().trim();
        oldPass = mBinding.etOldPass.getText().toString().trim();
        commitPass = mBinding.etConfirmPassTxt.getText().toString().trim();

        // Checks run in this order and stop at the first failure, showing one toast each; the old
        // password is not compared with the new one here.
        if (isNull(oldPass)){
            ToastUtil.show("旧密码不能为空！");
            return false;
        }
        if (isNull(newPass)){
            ToastUtil.show("新密码不能为空！");
            return false;
        }
        if (isNull(commitPass)){
            ToastUtil.show("确认密码不能为空！");
            return false;
        }
        // Compares trimmed values, so "abc" and " abc " count as equal.
        if (!newPass.equals(commitPass)){
            ToastUtil.show("新密码与确认密码不一致！");
            return false;
        }

        return true;
    }

    /**
     * Treats null or the empty string as empty; the caller has already trimmed whitespace.
     */
    private boolean isNull(String str){
        return (str == null || str.equals(""));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_edit_pay_password;
    }

    @Override
    protected String setTitleText() {
        // Returns an empty title for both password types.
        return "";
    }


}
