/*
 * Binds a ReceiveRedPacketFragment's seven view fields and attaches forwarding click listeners to
 * its start-time, end-time and filter views. The constructor looks up the views by id, assigns the
 * fields, and keeps each clicked view so its listener can be removed. unbind reverses this by
 * nulling the fields and detaching the three listeners. A second call to unbind throws.
 */
package com.obtarel.qhimserver.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.qhimserver.R;

public class ReceiveRedPacketFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind call is detected.
   */
  private ReceiveRedPacketFragment target;

  private View startTimeClick;
  private View endTimeClick;
  private View filterClick;

  public ReceiveRedPacketFragment_ViewBinding(final ReceiveRedPacketFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted description if the layout lacks the id or the
    // view has another type.
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'clickStartTime'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    startTimeClick = view;
    // The listener forwards to clickStartTime, which opens the picker in start mode; debouncing
    // ignores clicks while an earlier one is pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStartTime(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'clickEndTime'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    endTimeClick = view;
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
    // The filter row is a click target only, so there is no field for it, just the kept view.
    view = Utils.findRequiredView(source, R.id.ll_filter, "method 'clickFilter'");
    filterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFilter(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiveRedPacketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFilter = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvRedTitle = null;
    target.tvTotalAmount = null;
    target.tvRedEnvelopeNumber = null;
    target.rvView = null;

    // The listeners are removed explicitly because each one holds the fragment, and the views
    // could otherwise keep it reachable.
    startTimeClick.setOnClickListener(null);
    startTimeClick = null;
    endTimeClick.setOnClickListener(null);
    endTimeClick = null;
    filterClick.setOnClickListener(null);
    filterClick = null;
  }
}
