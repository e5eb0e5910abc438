package com.obtarel.base_library.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.obtarel.base_library.base.BaseViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 数据绑定 Fragment 基类：the view is the binding of getLayoutId(), the ViewModel (of this
 * fragment) comes from the first type argument, and initVariable() runs just before main().
 */
public abstract class BaseMVVMFragment<VM extends BaseViewModel, VDB extends ViewDataBinding>
        extends AbsFragment {

    public VM mViewModel;
    public VDB mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        initViewModel();
        return mBinding.getRoot();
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
        mViewModel = (VM) ViewModelProviders.of(this).get(clazz);
    }

    protected abstract int getLayoutId();

    protected abstract void initVariable();
}
