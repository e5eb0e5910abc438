/*
 * Copies the "groupId" string extra from the activity's launch intent into its groupId field,
 * keeping the field's current value when that extra is absent.
 */
package com.obtarel.qhimserver.my.group;

import android.os.Bundle;

import com.chenenyu.router.template.ParamInjector;

public class GroupNotReceiveRedPacketActivity$$Router$$ParamInjector implements ParamInjector {
  @Override
  public void inject(Object target) {
    GroupNotReceiveRedPacketActivity activity = (GroupNotReceiveRedPacketActivity) target;
    Bundle extras = activity.getIntent().getExtras();
    activity.groupId  = extras.getString("groupId", activity.groupId);
  }
}
