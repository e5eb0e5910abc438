/*
 * Copies the "groupId" extra from the launching intent into the activity's groupId field, keeping
 * the field's current value when the extra is absent.
 */
package com.obtarel.qhimserver.my.group;

import android.os.Bundle;

import com.chenenyu.router.template.ParamInjector;

public class GroupRedRuleActivity$$Router$$ParamInjector implements ParamInjector {
  @Override
  public void inject(Object target) {
    GroupRedRuleActivity substitute = (GroupRedRuleActivity) target;
    Bundle bundle = substitute.getIntent().getExtras();
    substitute.groupId = bundle.getString("groupId", substitute.groupId);
  }
}
