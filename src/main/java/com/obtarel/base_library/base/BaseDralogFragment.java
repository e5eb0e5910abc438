/*
 * Builds a bottom-anchored dialog in a fixed order and leaves three things to subclasses: the
 * layout, the width and main(). mContext, mRootView and dialog are all set before main() runs, so
 * main() can find views and change window attributes. mContext is the host activity, so it is null
 * if the fragment is detached.
 */
package com.obtarel.base_library.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 弹框基类：inflates getLayoutId() into mRootView, sets it on a dialog without title at the bottom
 * of the screen, setWidth() wide, then calls main(). Subclasses may move the window in main().
 */
public abstract class BaseDralogFragment extends DialogFragment {

    /**
     * This is the runtime class name, so show(manager) registers each subclass under its own
     * fragment tag.
     */
    protected String TAG = this.getClass().getSimpleName();
    protected Context mContext;
    protected View mRootView;
    protected Dialog dialog;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The view is inflated with no parent, so the layout_* attributes on its root are ignored
        // and the window params below set the size.
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        dialog.setContentView(mRootView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // The window background is transparent, so only the layout's own background and corners
        // show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        // setWidth() may return a pixel width or a LayoutParams constant such as MATCH_PARENT.
        params.width = setWidth();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        main(savedInstanceState);
        return dialog;
    }

    public void show(FragmentManager manager) {
        show(manager, TAG);
    }

    /**
     * 弹框宽度，默认铺满屏幕
     */
    public int setWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    protected abstract int getLayoutId();

    protected abstract void main(Bundle savedInstanceState);
}
