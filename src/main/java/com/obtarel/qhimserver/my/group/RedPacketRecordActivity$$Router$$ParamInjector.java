/*
 * Copies the groupId and groupName extras of the launching intent into RedPacketRecordActivity,
 * and keeps each field's current value when its key is absent.
 */
package com.obtarel.qhimserver.my.group;

import android.os.Bundle;

import com.chenenyu.router.template.ParamInjector;

public class RedPacketRecordActivity$$Router$$ParamInjector implements ParamInjector {
  @Override
  public void inject(Object o) {
    RedPacketRecordActivity t = (RedPacketRecordActivity) o;
    Bundle bundle = t.getIntent().getExtras();

    t.groupId = bundle.getString("groupId", t.groupId);

    t.groupName = bundle.getString("groupName", t.groupName);

  }
}
