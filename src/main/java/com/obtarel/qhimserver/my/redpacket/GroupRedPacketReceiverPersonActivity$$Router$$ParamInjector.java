/*
 * Copies the routed extras groupId, isSingle and title from the launch intent into the activity's
 * package-private fields; each lookup passes the field's current value as the default, so an
 * absent key leaves that field unchanged.
 */
package com.obtarel.qhimserver.my.redpacket;

import android.os.Bundle;

import com.chenenyu.router.template.ParamInjector;

public class GroupRedPacketReceiverPersonActivity$$Router$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        GroupRedPacketReceiverPersonActivity instance = (GroupRedPacketReceiverPersonActivity) target;
        Bundle bundle = instance.getIntent().getExtras();
        instance.groupId = bundle.getString("groupId", instance.groupId);
        instance.isSingle = bundle.getBoolean("isSingle", instance.isSingle);
        instance.title = bundle.getString("title", instance.title);
    }
}
