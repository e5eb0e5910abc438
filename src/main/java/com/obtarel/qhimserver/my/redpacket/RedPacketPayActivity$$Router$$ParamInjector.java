/*
 * Reads the Serializable "packetInfo" extra into the activity's info field; there is no default,
 * so info is null when the key is absent.
 */
package com.obtarel.qhimserver.my.redpacket;

import android.os.Bundle;

import com.chenenyu.router.template.ParamInjector;
import com.obtarel.qhimserver.bean.SendRedPacketInfo;

public class RedPacketPayActivity$$Router$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        RedPacketPayActivity instance = (RedPacketPayActivity) target;
        Bundle bundle = instance.getIntent().getExtras();
        instance.info = (SendRedPacketInfo) bundle.getSerializable("packetInfo");
    }
}
