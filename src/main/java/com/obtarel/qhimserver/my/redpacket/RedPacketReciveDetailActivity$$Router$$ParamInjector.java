/*
 * Copies the intent extras of RedPacketReciveDetailActivity into its redId and packetReciveInfo
 * fields.
 */
package com.obtarel.qhimserver.my.redpacket;

import android.os.Bundle;

import com.chenenyu.router.template.ParamInjector;
import com.common.bean.ReceiveRedPackageInfoBean;

public class RedPacketReciveDetailActivity$$Router$$ParamInjector implements ParamInjector {
  @Override
  public void inject(Object t) {
    RedPacketReciveDetailActivity target = (RedPacketReciveDetailActivity) t;
    Bundle bundle = target.getIntent().getExtras();
    // A missing "redId" keeps the field's current value, while a missing "packetInfo" leaves null.
    target.redId = bundle.getString("redId", target.redId);
    target.packetReciveInfo = (ReceiveRedPackageInfoBean) bundle.getSerializable("packetInfo");
  }
}
