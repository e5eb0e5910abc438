/*
 * Connects a MyReceiveRedPacketFragment to its inflated layout. Seven view fields are looked up in
 * source, and clicks on the start time, end time and filter views are routed to clickStartTime,
 * clickEndTime and clickFilter. The three clicked views are kept in fields so unbind can detach
 * their listeners. unbind may run once; afterwards the fragment's view fields are null.
 */
package com.obtarel.qhimserver.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.qhimserver.R;

public class MyReceiveRedPacketFragment_ViewBinding implements Unbinder {
  private MyReceiveRedPacketFragment target;

  private View startTimeView;

  private View endTimeView;

  private View filterView;

  public MyReceiveRedPacketFragment_ViewBinding(final MyReceiveRedPacketFragment target, View source) {
    this.target = target;

    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    View view;
    // tv_start_time is both a field and a click target, so it is found once as a plain View, cast
    // for the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'clickStartTime'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    startTimeView = view;
    // The debouncing listener ignores clicks that follow too quickly after the previous one, so a
    // double tap opens one picker rather than two.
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
    // ll_filter only has a click handler, so it is neither cast nor assigned to a fragment field.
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
    MyReceiveRedPacketFragment target = this.target;
    // Clearing the target first makes a repeated unbind throw here rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFilter = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvRedTitle = null;
    target.tvTotalAmount = null;
    target.tvRedEnvelopeNumber = null;
    target.rvView = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from holding
    // it after unbinding.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
