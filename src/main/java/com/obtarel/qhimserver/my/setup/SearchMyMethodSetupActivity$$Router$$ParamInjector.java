/*
 * Copies the launching Intent's "setFlag" long extra into SearchMyMethodSetupActivity.setFlag,
 * falling back to the field's current value when the extra bundle lacks that key.
 */
package com.obtarel.qhimserver.my.setup;

import android.os.Bundle;

import com.chenenyu.router.template.ParamInjector;

public class SearchMyMethodSetupActivity$$Router$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        SearchMyMethodSetupActivity targetObject = (SearchMyMethodSetupActivity)target;
        Bundle rawParams = targetObject.getIntent().getExtras();
        targetObject.setFlag = rawParams.getLong("setFlag", targetObject.setFlag);
    }
}
