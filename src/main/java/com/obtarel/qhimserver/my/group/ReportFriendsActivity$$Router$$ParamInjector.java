/*
 * Copies the launching intent's "id" and "type" extras into a ReportFriendsActivity's reportId and
 * type fields, keeping each field's current value when its extra is absent.
 */
package com.obtarel.qhimserver.my.group;

import android.content.Intent;
import android.os.Bundle;

import com.chenenyu.router.template.ParamInjector;

public class ReportFriendsActivity$$Router$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object obj) {
        ReportFriendsActivity p = (ReportFriendsActivity) obj;
        Intent intent = p.getIntent();
        Bundle bundle = intent.getExtras();
        p.reportId = bundle.getString("id", p.reportId);
        p.type = bundle.getInt("type", p.type);
    }
}
