package com.obtarel.base_library.base.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.obtarel.base_library.base.BaseViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 数据绑定页面基类，没有标题栏：the layout of getLayoutId() becomes the content view, the
 * ViewModel comes from the first type argument, then initVariable() and main() run.
 */
public abstract class BaseMVVMActivity<VM extends BaseViewModel, VDB extends ViewDataBinding>
        extends AbsActivity {

    public VM mViewModel;
    public VDB mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        initViewModel();
        main(savedInstanceState);
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        initVariable();
        super.main(savedInstanceState);
    }

    /**
     * Opens clazz with the bundle as intent extras (none when null).
     */
    public void openActivity(Class clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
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
