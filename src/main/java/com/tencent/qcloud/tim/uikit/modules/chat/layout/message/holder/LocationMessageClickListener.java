/*
 * Called when a location message's map image is tapped, with the parsed location and its message.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import com.tencent.qcloud.tim.uikit.bean.LocationBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public interface LocationMessageClickListener {
    void locationClickListener(LocationBean locationBean, MessageInfo messageInfo);
}
