/*
 * Callbacks that chat holders use for taps on red packet and transfer cards, and to fetch receive
 * state for a red packet id, answered later through IRedPackageRequestDataInterface.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import com.tencent.qcloud.tim.uikit.bean.RedPacketBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public interface HandleChartMessageClickListener {
    /**
     * 点击聊天中的红包
     */
    void chartMessageClickListener(RedPacketBean customMessage, MessageInfo messageInfo);

    /**
     * 点击聊天中的转账
     */
    void transferMessageClickListener(RedPacketBean customMessage, MessageInfo messageInfo);

    /**
     * 获取已领取的红包
     */
    void getReceiveRedPackageChart(String red_id, IRedPackageRequestDataInterface requestDataInterface);

}
