/*
 * Once inflation ends, collects the TabButton children and numbers them in order. A tap runs
 * select, which checks that tab, moves the pager without animation and reports the position. A
 * page change coming from the pager only re-checks the tab. The pager and the handler are
 * optional, and each is used only when set.
 */
package com.obtarel.common_library.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar. Its TabButton children, in order, stand for the pages of the ViewPager: a tap
 * shows that page, checks that tab and tells the handler the position.
 */
public class TabButtonGroup extends LinearLayout {

    private final List<TabButton> tabs = new ArrayList<>();
    private ViewPager viewPager;
    private ItemOnClickListener handler;

    public TabButtonGroup(Context context) {
        super(context);
    }

    public TabButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TabButton) {
                // The position counts TabButtons only, not all children, so a divider or other
                // view between tabs does not shift the numbering.
                final int position = tabs.size();
                tabs.add((TabButton) child);
                child.setOnClickListener(v -> select(position));
            }
        }
        // The first tab starts checked; with no TabButton children this does nothing.
        check(0);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Keeps the checked tab in step with swipes or code that moves the pager; the handler is
        // not told in that case.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                check(position);
            }
        });
    }

    public void setHandler(ItemOnClickListener handler) {
        this.handler = handler;
    }

    private void select(int position) {
        check(position);
        if (viewPager != null) {
            // This also fires onPageSelected, which checks the same tab again with no further
            // effect.
            viewPager.setCurrentItem(position, false);
        }
        if (handler != null) {
            handler.itemOnClick(position);
        }
    }

    private void check(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setChecked(i == position);
        }
    }

    public interface ItemOnClickListener {
        void itemOnClick(int position);
    }
}
