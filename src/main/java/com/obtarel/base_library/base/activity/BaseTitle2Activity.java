/*
 * Base activity that places a subclass's data-binding layout inside a shared title-bar layout and
 * creates its ViewModel from the first generic type argument. onCreate sets the frame layout,
 * inflates getLayoutId() into frame_content, builds the ViewModel and then runs main(Bundle). That
 * method calls initVariable, then the subclass's main(), and sets up the title last.
 */
package com.obtarel.base_library.base.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.obtarel.base_library.R;
import com.obtarel.base_library.base.BaseViewModel;
import com.obtarel.base_library.view.custom.TitleBar;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 基类
 */
public abstract class BaseTitle2Activity<BVM extends BaseViewModel, VDB extends ViewDataBinding>
        extends AbsActivity {

    public BVM mViewModel;
    public VDB mBinding;
    private TitleBar mTitleBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_title_layout);
        // The view is inflated with no parent and not attached, then added to frame_content by
        // hand, so it sits below the title bar.
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), null, false);
        FrameLayout flContent = findViewById(R.id.frame_content);
        flContent.addView(mBinding.getRoot());
        initViewModel();
            main(savedInstanceState);

    }

    @Override
    protected void main(Bundle savedInstanceState) {
        initVariable();
        super.main(savedInstanceState);
        // Runs after the subclass's main(), so mTitleBar is still null inside main().
        initTitle();

    }

    private void initViewModel() {
        Type type = (getClass().getGenericSuperclass());
        // Reads the type argument from the direct superclass only, so the concrete activity must
        // extend this class directly with real type arguments, or the cast throws.
        Class clazz = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
        mViewModel = (BVM) ViewModelProviders.of(this).get(clazz);
    }

    private void initTitle() {
        mTitleBar = findViewById(R.id.title_bar);
        // setTitleText() is called twice and must not return null, since isEmpty is called on it.
        mTitleBar.setTitleCenter(setTitleText().isEmpty() ? "" : setTitleText());
        mTitleBar.getImgTitleLeft().setOnClickListener(view -> onBackPressed());
    }

    protected abstract String setTitleText();

    protected abstract int getLayoutId();

    protected abstract void initVariable();


}
