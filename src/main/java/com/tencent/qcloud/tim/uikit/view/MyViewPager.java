/*
 * ViewPager subclass that adds no behaviour of its own. The two-argument constructor is the one
 * layout inflation uses.
 */
package com.tencent.qcloud.tim.uikit.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 页签下面的分页容器
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
