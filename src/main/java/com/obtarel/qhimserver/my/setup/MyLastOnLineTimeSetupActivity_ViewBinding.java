/*
 * Binds the three selection icons of MyLastOnLineTimeSetupActivity and routes clicks on its four
 * option rows to the activity's onClick. Each row gets a Butterknife DebouncingOnClickListener,
 * which ignores a click that arrives too soon after another. The row views are kept in fields so
 * that unbind can detach their listeners and drop the references; unbind can run only once.
 */
package com.obtarel.qhimserver.my.setup;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.qhimserver.R;

public class MyLastOnLineTimeSetupActivity_ViewBinding implements Unbinder {
  private MyLastOnLineTimeSetupActivity target;

  /**
   * Row views are held only so unbind can remove their listeners; the activity has no fields for
   * them.
   */
  private View rlAll;

  private View rlContactPerson;

  private View rlDoNotShow;

  private View rlSomePeopleDoNotShow;

  public MyLastOnLineTimeSetupActivity_ViewBinding(MyLastOnLineTimeSetupActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyLastOnLineTimeSetupActivity_ViewBinding(final MyLastOnLineTimeSetupActivity target,
      View source) {
    this.target = target;

    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
    target.ivContactPerson = Utils.findRequiredViewAsType(source, R.id.iv_contact_person, "field 'ivContactPerson'", ImageView.class);
    target.ivDoNotShow = Utils.findRequiredViewAsType(source, R.id.iv_do_not_show, "field 'ivDoNotShow'", ImageView.class);
    View view;
    // The quoted text names the method for the error raised when the row is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.rl_all, "method 'onClick'");
    rlAll = view;
    // All four rows share the activity's onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contactPerson, "method 'onClick'");
    rlContactPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_doNotShow, "method 'onClick'");
    rlDoNotShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clicks on this row also reach onClick, where it only updates the stored OnlineTimeShowBean.
    view = Utils.findRequiredView(source, R.id.rl_somePeopleDoNotShow, "method 'onClick'");
    rlSomePeopleDoNotShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyLastOnLineTimeSetupActivity target = this.target;
    // Clearing target first makes a second unbind throw before the listeners are touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAll = null;
    target.ivContactPerson = null;
    target.ivDoNotShow = null;

    // Removing each listener stops the row from calling back into an unbound activity.
    rlAll.setOnClickListener(null);
    rlAll = null;
    rlContactPerson.setOnClickListener(null);
    rlContactPerson = null;
    rlDoNotShow.setOnClickListener(null);
    rlDoNotShow = null;
    rlSomePeopleDoNotShow.setOnClickListener(null);
    rlSomePeopleDoNotShow = null;
  }
}
