/*
 * Connects SendRedPacketFragment's layout to its fields and click methods. The constructor looks
 * up each required view by id, assigns it to the fragment, and attaches debouncing click listeners
 * to the start time, end time and filter views that forward to clickStartTime, clickEndTime and
 * clickFilter. Those three views are also kept here so unbind can later detach their listeners and
 * null the fragment's view fields. unbind may run only once.
 */
package com.obtarel.qhimserver.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.qhimserver.R;

public class SendRedPacketFragment_ViewBinding implements Unbinder {
  /**
   * This is set to null in unbind, which marks the bindings as cleared.
   */
  private SendRedPacketFragment target;

  /**
   * These are held only so unbind can remove their click listeners.
   */
  private View startTimeView;
  private View endTimeView;
  private View filterView;

  public SendRedPacketFragment_ViewBinding(final SendRedPacketFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when a required view is absent or
    // has the wrong type.
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, so the description mentions both.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'clickStartTime'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStartTime(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'clickEndTime'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEndTime(p0);
      }
    });
    target.tvRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_redTitle, "field 'tvRedTitle'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvRedEnvelopeNumber = Utils.findRequiredViewAsType(source, R.id.tv_red_envelope_number, "field 'tvRedEnvelopeNumber'", TextView.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    // ll_filter is bound only for its click, and no fragment field holds it.
    view = Utils.findRequiredView(source, R.id.ll_filter, "method 'clickFilter'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFilter(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendRedPacketFragment target = this.target;
    // A second unbind ends up here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFilter = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvRedTitle = null;
    target.tvTotalAmount = null;
    target.tvRedEnvelopeNumber = null;
    target.rvView = null;

    // Removing the listeners stops these views from keeping references to the fragment after
    // unbind.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
