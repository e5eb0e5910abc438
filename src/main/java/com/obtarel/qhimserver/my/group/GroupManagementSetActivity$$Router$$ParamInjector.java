/*
 * Copies the groupId and groupFace string extras from the launching intent into a
 * GroupManagementSetActivity, keeping each field's current value when its key is absent.
 */
package com.obtarel.qhimserver.my.group;

import android.os.Bundle;

import com.chenenyu.router.template.ParamInjector;

public class GroupManagementSetActivity$$Router$$ParamInjector implements ParamInjector {
  @Override
  public void inject(Object target) {
    GroupManagementSetActivity targetT = (GroupManagementSetActivity) target;
    Bundle extras = targetT.getIntent().getExtras();
    targetT.groupId = extras.getString("groupId", targetT.groupId);
    targetT.groupFace = extras.getString("groupFace", targetT.groupFace);
  }
}
