/*
 * Base fragment that keeps the host activity as its context, builds a loading dialog in onCreate,
 * and runs the subclass's main() once its view exists. showLoading and dissLoading drive that
 * dialog, and onDestroy dismisses it if it is still showing.
 */
package com.obtarel.base_library.base.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.base_library.view.dialog.DialogUtil;

/**
 * 描述：封装一些基础功能
 */

public abstract class AbsFragment extends Fragment {
    protected String TAG = this.getClass().getSimpleName();
    /**
     * 加载框
     */
    protected Dialog loading;
    protected Activity mActivity;
    protected Context mContext;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is already attached by onCreate, so both fields hold the host activity.
        mContext = getActivity();
        mActivity = getActivity();
        loading = DialogUtil.loadingDialog(mContext);//加载框
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
            // main runs here, so subclasses can look up views; it runs again each time the view is
            // recreated, for example after returning from the back stack.
            main(savedInstanceState);

    }

    // 抽象出来一个  main 方法 方便所有方法进行初始化
    protected abstract void main();

    protected void main(Bundle savedInstanceState) {
        main();
    }
    /**
     * 提示信息
     *
     * @param text
     */
    public void toast(String text) {
        ToastUtil.show(text);
    }

    public void toast(int id) {
        ToastUtil.show(id);
    }


    public void showLoading() {
        // Needs onCreate to have run, since loading is only assigned there.
        loading.show();
    }

    public void dissLoading() {
        if (loading.isShowing()) loading.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed but not cleared, so the object stays referenced for as long as
        // the fragment does.
        if (loading.isShowing()) loading.dismiss();
    }

}
