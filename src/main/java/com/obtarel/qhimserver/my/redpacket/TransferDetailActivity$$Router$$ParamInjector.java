/*
 * Sets TransferDetailActivity's transferBean from the serialized "transfer" extra of the launching
 * intent when Router.injectParams runs on that activity.
 */
package com.obtarel.qhimserver.my.redpacket;

import com.chenenyu.router.template.ParamInjector;
import com.tencent.qcloud.tuikit.tuichat.bean.TransferBean;

public class TransferDetailActivity$$Router$$ParamInjector implements ParamInjector {
  @Override
  public void inject(Object target) {
    TransferDetailActivity t = (TransferDetailActivity) target;
    t.transferBean = (com.tencent.qcloud.tuikit.tuichat.bean.TransferBean) t.getIntent().getExtras().getSerializable("transfer");
  }
}
