/*
 * Sets the invite activity's mGroupInfo from the serializable "data" extra of its launching
 * intent. Unlike the string lookup with a default, a missing extra makes the field null.
 */
package com.obtarel.qhimserver.my.group;

import android.os.Bundle;

import com.chenenyu.router.template.ParamInjector;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;

public class InviteGroupPersonalInformationShareActivity$$Router$$ParamInjector implements ParamInjector {
  @Override
  public void inject(Object target) {
    InviteGroupPersonalInformationShareActivity substitute = (InviteGroupPersonalInformationShareActivity) target;
    Bundle bundle = substitute.getIntent().getExtras();
    substitute.mGroupInfo = (GroupInfo) bundle.getSerializable("data");
  }
}
