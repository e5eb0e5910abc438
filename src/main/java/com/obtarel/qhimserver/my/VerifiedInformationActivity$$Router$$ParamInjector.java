/*
 * Copies the serializable "userInfo" extra from the launching intent into a
 * VerifiedInformationActivity's userInfo field during router parameter injection.
 */
package com.obtarel.qhimserver.my;

import com.chenenyu.router.template.ParamInjector;
import com.common.bean.UserInfoBean;

public class VerifiedInformationActivity$$Router$$ParamInjector implements ParamInjector {
  @Override
  public void inject(Object t) {
    VerifiedInformationActivity substitute = (VerifiedInformationActivity) t;
    substitute.userInfo = (UserInfoBean) substitute.getIntent().getExtras().getSerializable("userInfo");
  }
}
