/*
 * Binds the views of a MySendRedPacketFragment to its fields and click methods, and removes that
 * binding again. The constructor finds each required view by id in the source hierarchy and
 * assigns it to the fragment's field. For the three clickable views, it also keeps the view and
 * installs a listener that forwards to the fragment. unbind nulls those fields and detaches the
 * listeners from the kept views. It may run only once.
 */
package com.obtarel.qhimserver.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.qhimserver.R;

public class MySendRedPacketFragment_ViewBinding implements Unbinder {
  private MySendRedPacketFragment target;

  private View startTimeClick;
  private View endTimeClick;
  private View filterClick;

  public MySendRedPacketFragment_ViewBinding(final MySendRedPacketFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has the wrong type, so a layout lacking any view fails at bind time.
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    View view;
    // The start-time view is both a field and a click target, so it is found once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'clickStartTime'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    startTimeClick = view;
    // The debouncing listener ignores clicks that arrive while a previous click is still pending,
    // then passes the clicked view on.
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
    MySendRedPacketFragment target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFilter = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvRedTitle = null;
    target.tvTotalAmount = null;
    target.tvRedEnvelopeNumber = null;
    target.rvView = null;

    // The anonymous listeners hold the fragment, so they are detached explicitly rather than left
    // on views that may outlive the binding.
    startTimeClick.setOnClickListener(null);
    startTimeClick = null;
    endTimeClick.setOnClickListener(null);
    endTimeClick = null;
    filterClick.setOnClickListener(null);
    filterClick = null;
  }
}
