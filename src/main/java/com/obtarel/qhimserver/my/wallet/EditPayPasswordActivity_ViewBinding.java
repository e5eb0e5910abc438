/*
 * Butter Knife binding that fills the three password EditText fields of EditPayPasswordActivity
 * from its layout and nulls them on unbind.
 */
package com.obtarel.qhimserver.my.wallet;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarel.qhimserver.R;

public class EditPayPasswordActivity_ViewBinding implements Unbinder {
  private EditPayPasswordActivity target;

  public EditPayPasswordActivity_ViewBinding(EditPayPasswordActivity target) {
    // Uses the activity window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public EditPayPasswordActivity_ViewBinding(EditPayPasswordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not an EditText.
    target.etOldPass = Utils.findRequiredViewAsType(source, R.id.et_old_pass, "field 'etOldPass'", EditText.class);
    target.etNewpassTxt = Utils.findRequiredViewAsType(source, R.id.et_newpass_txt, "field 'etNewpassTxt'", EditText.class);
    target.etConfirmPassTxt = Utils.findRequiredViewAsType(source, R.id.et_confirm_pass_txt, "field 'etConfirmPassTxt'", EditText.class);
  }

  @Override
  public void unbind() {
    EditPayPasswordActivity target = this.target;
    // Calling unbind twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPass = null;
    target.etNewpassTxt = null;
    target.etConfirmPassTxt = null;
  }
}
