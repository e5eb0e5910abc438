/*
 * Connects the mTablayout and mViewPager fields of a RedEnvelopeRecordActivity to the views with
 * ids m_tablayout and m_viewpager, and clears those fields again on unbind.
 */
package com.obtarel.qhimserver.my.wallet;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarel.qhimserver.R;
import com.google.android.material.tabs.TabLayout;

public class RedEnvelopeRecordActivity_ViewBinding implements Unbinder {
  private RedEnvelopeRecordActivity target;

  public RedEnvelopeRecordActivity_ViewBinding(RedEnvelopeRecordActivity target) {
    // Uses the window's decor view as the root for the search, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RedEnvelopeRecordActivity_ViewBinding(RedEnvelopeRecordActivity target, View source) {
    this.target = target;

    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.m_tablayout, "field 'mTablayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RedEnvelopeRecordActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablayout = null;
    target.mViewPager = null;
  }
}
