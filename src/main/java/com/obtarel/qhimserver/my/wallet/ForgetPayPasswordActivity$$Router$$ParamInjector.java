/*
 * Copies the integer extra "type" from the launching intent onto a ForgetPayPasswordActivity, and
 * keeps the field's current value when that extra is absent.
 */
package com.obtarel.qhimserver.my.wallet;

import com.chenenyu.router.template.ParamInjector;

public class ForgetPayPasswordActivity$$Router$$ParamInjector implements ParamInjector {
  @Override
  public void inject(Object o) {
    ForgetPayPasswordActivity forgetPayPasswordActivity = (ForgetPayPasswordActivity)o;
    forgetPayPasswordActivity.type = forgetPayPasswordActivity.getIntent().getExtras().getInt("type", forgetPayPasswordActivity.type);
  }
}
