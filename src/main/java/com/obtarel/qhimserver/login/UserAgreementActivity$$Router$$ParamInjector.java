/*
 * Copies the TYPE intent extra into UserAgreementActivity.type, keeping the field's current value
 * when the key is absent.
 */
package com.obtarel.qhimserver.login;

import com.chenenyu.router.template.ParamInjector;

public class UserAgreementActivity$$Router$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        UserAgreementActivity substitute = (UserAgreementActivity) target;
        substitute.type = substitute.getIntent().getExtras().getInt("TYPE",substitute.type);
    }
}
