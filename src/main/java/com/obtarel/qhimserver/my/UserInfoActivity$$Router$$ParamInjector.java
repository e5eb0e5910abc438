/*
 * Copies the serializable "userInfo" extra from the launching intent into a UserInfoActivity's
 * userInfo field when the router injects parameters.
 */
package com.obtarel.qhimserver.my;

import com.chenenyu.router.template.ParamInjector;
import com.common.bean.UserInfoBean;

public class UserInfoActivity$$Router$$ParamInjector implements ParamInjector {
  @Override
  public void inject(Object t) {
    UserInfoActivity substitute = (UserInfoActivity) t;
    substitute.userInfo = (UserInfoBean) substitute.getIntent().getExtras().getSerializable("userInfo");
  }
}
