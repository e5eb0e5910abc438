/*
 * Base screen that wraps each subclass layout inside a shared frame with a toolbar and binds views
 * with ButterKnife. It then runs the subclass hooks in a fixed order: initView, initData,
 * initListener, and finally the toolbar title setup. It registers the activity with AppManager on
 * create and removes it on destroy. It also offers a reusable progress dialog and helpers that put
 * an icon or text with a click handler on the toolbar's right side.
 */
package com.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.StringUtils;
import com.common.R;
import com.common.dialogs.MyProgressDialog;
import com.common.utils.AppManager;
import com.common.weight.CommonToolbar;

public abstract class BaseActivity extends AppCompatActivity {

    protected Activity mActivity;
    protected Context mContext;
    protected CommonToolbar toolbar;
    protected LayoutInflater inflater;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved fragment state is removed before super.onCreate so that the support library does
        // not restore old fragments when the activity is recreated.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        inflater = getLayoutInflater();
        setContentView(R.layout.base_layout);
        FrameLayout flContent = findViewById(R.id.frame_content);
        // Inflated with a null parent, so the root layout params of the subclass layout are not
        // resolved against the frame before the view is added into frame_content.
        View baseView = inflater.inflate(getLayoutId(), null);
        flContent.addView(baseView);
        toolbar = findViewById(R.id.toolbar);
        // Binding happens after the subclass layout is attached so that ButterKnife can find its
        // views; initView and the later hooks rely on those bindings.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        initListener();
        // initTitle runs last and calls setTitleText, so the title may depend on data set in
        // initView or initData.
        initTitle();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        AppManager.getInstance().addActivity(this);
    }

    protected void initListener() {

    }

    public void initData() {

    }

    public abstract int getLayoutId();

    public abstract void initView();

    /**
     * Return null to hide the toolbar; an empty string shows it with a blank title and the back
     * button.
     */
    public abstract String setTitleText();

    @Override
    protected void onDestroy() {
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        dismissProgressDialog();
        AppManager.getInstance().finishActivity(this);
        super.onDestroy();
    }

    public MyProgressDialog pDialog;

    public void showProgressDialog(String pMsg) {
        try {
            // One dialog is reused for the whole activity, and later calls only change its text.
            if (pDialog == null) {
                pDialog = new MyProgressDialog(this);
            }
            pDialog.getWindow().setWindowAnimations(R.style.MyNoAnimationDialog);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setIndeterminate(false);
            pDialog.show();
            if (StringUtils.isEmpty(pMsg)) {
                pDialog.setText(getString(R.string.load_msg_str));
            } else {
                pDialog.setText(pMsg);
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so a failed show never reaches the caller.
            e.printStackTrace();
        }
    }

    public void dismissProgressDialog() {
        if (pDialog != null) {
            pDialog.dismiss();
        }
    }

    public interface TitleRightImgOnClick {
        void onClick(View v);
    }

    private void initTitle() {
        if (setTitleText()==null){
            toolbar.setVisibility(View.GONE);
        }else {
            toolbar.setTitleCenter(setTitleText().isEmpty() ? "" : setTitleText());
            toolbar.getImgTitleLeft().setOnClickListener(v -> finish());
            toolbar.getImgTitleLeft().setImageResource(R.mipmap.nav_back);
            toolbar.setBackgroundColor(getResources().getColor(R.color.white));
            toolbar.setTitleCenterColor(getResources().getColor(R.color.black));
        }
    }

    public void setRightImg(int resId, TitleRightImgOnClick rightImgOnClick) {
        toolbar.setTitleRightIcon(resId);
        toolbar.getImgTitleRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightImgOnClick != null) {
                    rightImgOnClick.onClick(v);
                }
            }
        });
    }

    public void setRightText(String text, int color, TitleRightImgOnClick rightImgOnClick) {
        toolbar.setTitleRightTxt(text);
        toolbar.setTitleRightTxtColor(color);
        toolbar.getTvTitleRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightImgOnClick != null) {
                    rightImgOnClick.onClick(v);
                }
            }
        });
    }
}
