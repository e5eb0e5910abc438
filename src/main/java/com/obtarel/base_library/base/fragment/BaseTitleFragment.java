/*
 * Wraps a subclass layout in a shared title layout. onCreateView inflates base_title_layout and
 * puts the subclass binding into its frame_content. It then sets up the title bar with a white
 * background, black centred text and no left icon, and creates the ViewModel. setRightImg and
 * TitleRightImgOnClick let a subclass react to the right icon.
 */
package com.obtarel.base_library.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.obtarel.base_library.R;
import com.obtarel.base_library.base.BaseViewModel;
import com.obtarel.base_library.view.custom.TitleBar;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 带标题栏的 Fragment 基类：base_title_layout with getTitleText() in the title bar (no back
 * button: these are the main tabs) and the binding of getLayoutId() in frame_content. The title
 * bar is ready before main(), so main() may call setTitleBarBg / setRightImg.
 */
public abstract class BaseTitleFragment<VM extends BaseViewModel, VDB extends ViewDataBinding>
        extends AbsFragment {

    public VM mViewModel;
    public VDB mBinding;
    public TitleBar mTitleBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.base_title_layout, container, false);
        // The subclass layout is inflated with no parent and then added to the frame. Its root's
        // layout_* attributes are dropped, and the frame's default match-parent params apply.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false);
        FrameLayout flContent = rootView.findViewById(R.id.frame_content);
        flContent.addView(mBinding.getRoot());
        mTitleBar = rootView.findViewById(R.id.title_bar);
        mTitleBar.setTitleCenter(getTitleText());
        mTitleBar.getImgTitleLeft().setVisibility(View.GONE);
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleCenterColor(getResources().getColor(R.color.black));
        initViewModel();
        return rootView;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        initVariable();
        super.main(savedInstanceState);
    }

    private void initViewModel() {
        // Needs concrete type arguments on the direct superclass.
        Type type = getClass().getGenericSuperclass();
        Class clazz = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
        // Index 0 is VM. The ViewModel is scoped to this fragment, so it is not shared with the
        // activity or with sibling fragments.
        mViewModel = (VM) ViewModelProviders.of(this).get(clazz);
    }

    public void setTitleBarBg(int color) {
        mTitleBar.setTitleToolbarbgColor(color);
    }

    /**
     * Call this only after onCreateView, because mTitleBar is null before then. Each call replaces
     * the icon's click listener, and a null callback makes clicks do nothing.
     */
    public void setRightImg(int icon, TitleRightImgOnClick rightImgOnClick) {
        mTitleBar.setTitleRightIcon(icon);
        mTitleBar.getImgTitleRight().setOnClickListener(v -> {
            if (rightImgOnClick != null) {
                rightImgOnClick.onClick(v);
            }
        });
    }

    public interface TitleRightImgOnClick {
        void onClick(View v);
    }

    protected abstract int getLayoutId();

    protected abstract String getTitleText();

    protected abstract void initVariable();
}
