/*
 * Copies the launching Intent's "type" int extra into EditPayPasswordActivity.type, keeping the
 * field's current value, 0 by default, when the key is absent.
 */
package com.obtarel.qhimserver.my.wallet;

import android.os.Bundle;

import com.chenenyu.router.template.ParamInjector;

public class EditPayPasswordActivity$$Router$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        EditPayPasswordActivity targetObject = (EditPayPasswordActivity)target;
        Bundle rawParams = targetObject.getIntent().getExtras();
        targetObject.type = rawParams.getInt("type", targetObject.type);
    }
}
