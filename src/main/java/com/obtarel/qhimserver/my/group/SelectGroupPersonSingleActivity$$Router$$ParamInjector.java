/*
 * Copies the launching intent's "groupId" extra into SelectGroupPersonSingleActivity.groupId,
 * keeping its current value when that extra is missing.
 */
package com.obtarel.qhimserver.my.group;

import android.content.Intent;
import android.os.Bundle;

import com.chenenyu.router.template.ParamInjector;

public class SelectGroupPersonSingleActivity$$Router$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object obj) {
        SelectGroupPersonSingleActivity p = (SelectGroupPersonSingleActivity) obj;
        Intent intent = p.getIntent();
        Bundle bundle = intent.getExtras();
        p.groupId = bundle.getString("groupId", p.groupId);
    }
}
