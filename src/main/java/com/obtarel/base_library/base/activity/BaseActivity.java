package com.obtarel.base_library.base.activity;

/**
 * 普通页面基类：AbsActivity without data binding; the subclass sets its own content view.
 */
public abstract class BaseActivity extends AbsActivity {
}
