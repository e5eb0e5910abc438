package com.tencent.qcloud.tim.uikit.base;

/**
 * 群管理通知：服务端通过 REST API 发给群的自定义数据
 */
public interface MGroupManagementNotificationInterface {

    void onReceiveRESTCustomData(String groupId, String customData);
}
