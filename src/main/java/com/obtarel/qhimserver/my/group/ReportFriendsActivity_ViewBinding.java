/*
 * Binds ReportFriendsActivity's RecyclerView, message label and input field by id, and forwards
 * submit-button clicks to clickSubmit. unbind nulls those fields and detaches the click listener.
 */
package com.obtarel.qhimserver.my.group;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.qhimserver.R;

public class ReportFriendsActivity_ViewBinding implements Unbinder {
  private ReportFriendsActivity target;

  private View btnSubmitView;

  public ReportFriendsActivity_ViewBinding(ReportFriendsActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ReportFriendsActivity_ViewBinding(final ReportFriendsActivity target, View source) {
    this.target = target;

    View view;
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_views, "field 'rvView'", RecyclerView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.etInputMessage = Utils.findRequiredViewAsType(source, R.id.et_input_message, "field 'etInputMessage'", EditText.class);
    // Only the view reference is kept here, so unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'clickSubmit'");
    btnSubmitView = view;
    // DebouncingOnClickListener drops rapid repeat taps, which limits duplicate report
    // submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportFriendsActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvView = null;
    target.tvMsg = null;
    target.etInputMessage = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
