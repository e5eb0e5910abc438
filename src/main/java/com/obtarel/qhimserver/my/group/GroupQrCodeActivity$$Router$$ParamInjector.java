/*
 * Fills the activity's groupName, groupFace and groupId fields from same-named string extras of
 * its launch intent, leaving each field unchanged when its extra is missing.
 */
package com.obtarel.qhimserver.my.group;

import android.os.Bundle;

import com.chenenyu.router.template.ParamInjector;

public class GroupQrCodeActivity$$Router$$ParamInjector implements ParamInjector {
  @Override
  public void inject(Object target) {
    GroupQrCodeActivity activity = (GroupQrCodeActivity) target;
    Bundle extras = activity.getIntent().getExtras();
    activity.groupName  = extras.getString("groupName", activity.groupName);
    activity.groupFace  = extras.getString("groupFace", activity.groupFace);
    activity.groupId  = extras.getString("groupId", activity.groupId);
  }
}
