/*
 * Binds SelectGroupPersonSingleActivity's check icon and select-all row by id, and sends row
 * clicks to onClickAll through a debouncing listener. unbind nulls those fields and removes the
 * listener.
 */
package com.obtarel.qhimserver.my.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.qhimserver.R;

public class SelectGroupPersonSingleActivity_ViewBinding implements Unbinder {
  private SelectGroupPersonSingleActivity target;

  private View llSelectAllView;

  public SelectGroupPersonSingleActivity_ViewBinding(SelectGroupPersonSingleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectGroupPersonSingleActivity_ViewBinding(final SelectGroupPersonSingleActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivAllCheck = Utils.findRequiredViewAsType(source, R.id.iv_all_check, "field 'ivAllCheck'", ImageView.class);
    // One lookup serves both the field and the click method; castView then checks the view is a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_select_all, "field 'llSelectAll' and method 'onClickAll'");
    target.llSelectAll = Utils.castView(view, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
    // Kept so unbind can detach the listener after the activity's field is nulled.
    llSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAll(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectGroupPersonSingleActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAllCheck = null;
    target.llSelectAll = null;

    llSelectAllView.setOnClickListener(null);
    llSelectAllView = null;
  }
}
