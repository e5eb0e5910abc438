/*
 * Base activity for the app's screens. onCreate stores the activity as its context, makes the
 * status bar transparent, registers it with ViewManager and builds a loading dialog; onDestroy
 * unregisters it and drops the dialog. Subclasses put their setup in main(), which main(Bundle)
 * forwards to. It also swallows a touch-down that BugUtil reports as a rapid repeat, and it resets
 * the configuration to defaults on every getResources call.
 */
package com.obtarel.base_library.base.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.obtarel.base_library.util.BugUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.base_library.util.ViewManager;
import com.obtarel.base_library.view.dialog.DialogUtil;

public abstract class AbsActivity extends AppCompatActivity {

    public String TAG = this.getClass().getSimpleName();


    /**
     * 加载框
     */
    protected Dialog loading;

    protected Activity mActivity;

    protected LayoutInflater inflater;
    public Context mContext;

    /**
     * 控制状态栏字体颜色
     */
    protected boolean isStateBarBlack = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        inflater = getLayoutInflater();
        //设置透明状态栏
        StatusBarUtils.getIntance().setStatusBarTransparent(mActivity);
        // isStateBarBlack is read here, so a subclass must set it before super.onCreate runs, for
        // example in a field initializer.
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity,isStateBarBlack);
        ViewManager.getInstance().addActivity(this);
        // showLoading and dissLoading use this dialog: before onCreate or after onDestroy it is
        // null and they do nothing.
        loading = DialogUtil.loadingDialog(mContext);//加载框
    }

    // 抽象出来一个  main 方法 方便所有方法进行初始化
    protected abstract void main();

    /**
     * Hook for subclasses that need the saved state; by default it ignores the bundle and calls
     * main(). AbsActivity itself never calls it, so a subclass must.
     */
    protected void main(Bundle savedInstanceState) {
        main();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is filtered: a press that is let through still delivers its move and up
        // events. A down that BugUtil flags within 300 ms is consumed by returning true and never
        // reaches the views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (BugUtil.isFastDoubleClick(300)) {
                return true;
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // A fresh default Configuration puts font scale back to 1 and clears other user settings,
        // so layouts do not follow the system font size.
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * 栈管理
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate.
        ViewManager.getInstance().finishActivity(this);
        // Dismissing a dialog that is still showing before dropping it keeps its window from
        // outliving the activity.
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        loading = null;
    }
    /**
     * 提示信息
     * @param text
     */
    public void toast(String text){
        ToastUtil.show(text);
    }

    public void toast(int id){
        ToastUtil.show(id);
    }


    public void showLoading(){
        if (loading != null) {
            loading.show();
        }
    }

    public void dissLoading(){
        if (loading != null) {
            loading.dismiss();
        }
    }


}
