/*
 * Adds page titles to the base fragment adapter; getPageTitle returns the title at the same index
 * as the fragment.
 */
package com.obtarel.qhimserver.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obtarel.base_library.base.adapter.ViewPagerAdapter;

import java.util.List;

/**
 * 带标题的分页适配器：fragments 和 titles 按下标对应，标题给 TabLayout 用。
 */
public class ViewPagerAdapter2 extends ViewPagerAdapter {

    private final List<String> mTitles;

    public ViewPagerAdapter2(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments);
        mTitles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as there are pages, or this throws
        // IndexOutOfBoundsException.
        return mTitles.get(position);
    }
}
