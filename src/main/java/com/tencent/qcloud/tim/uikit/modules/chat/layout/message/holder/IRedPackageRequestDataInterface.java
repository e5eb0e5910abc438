/*
 * Returns fetched red packet receive data to the holder that asked for it.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import com.obtarel.common_library.bean.ReceiveRedPackageInfoBean;

/**
 * 封装的 已领取的红包数据接口
 */
public interface IRedPackageRequestDataInterface {
    void resultRedPackageRequestData(ReceiveRedPackageInfoBean redPackageInfoBean);
}
