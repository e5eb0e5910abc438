/*
 * Butter Knife binding for ForgetPayPasswordActivity. The constructor looks up five views by id in
 * the source view and assigns them to the activity's fields, and unbind sets those fields back to
 * null. The one-argument constructor uses the window's decor view as the source.
 */
package com.obtarel.qhimserver.my.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarel.qhimserver.R;

public class ForgetPayPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPayPasswordActivity target;

  public ForgetPayPasswordActivity_ViewBinding(ForgetPayPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPayPasswordActivity_ViewBinding(ForgetPayPasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the field in its message.
    target.etPhoneTxt = Utils.findRequiredViewAsType(source, R.id.et_phone_txt, "field 'etPhoneTxt'", EditText.class);
    target.etPhoneCodeTxt = Utils.findRequiredViewAsType(source, R.id.et_phone_code_txt, "field 'etPhoneCodeTxt'", EditText.class);
    target.etPhonePassTxt = Utils.findRequiredViewAsType(source, R.id.et_phone_pass_txt, "field 'etPhonePassTxt'", EditText.class);
    target.etPhoneComitPassTxt = Utils.findRequiredViewAsType(source, R.id.et_phone_comit_pass_txt, "field 'etPhoneComitPassTxt'", EditText.class);
    target.tvGetPhoneCode = Utils.findRequiredViewAsType(source, R.id.tv_get_phone_code, "field 'tvGetPhoneCode'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgetPayPasswordActivity target = this.target;
    // A second unbind throws. target is cleared first, so every later call fails the same way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneTxt = null;
    target.etPhoneCodeTxt = null;
    target.etPhonePassTxt = null;
    target.etPhoneComitPassTxt = null;
    target.tvGetPhoneCode = null;
  }
}
