package com.tencent.qcloud.tim.uikit.modules.chat.base;

/**
 * Stand-in for the chat kit's OfflineMessageContainerBean: the offline push extension
 * {"entity": OfflineMessageBean}.
 */
public class OfflineMessageContainerBean {

    public OfflineMessageBean entity;
}
