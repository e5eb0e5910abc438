package com.tencent.qcloud.tim.uikit.modules.chat.interfaces;

/**
 * 聊天页上麦条的点击回调
 */
public interface IServingWheat {

    /**
     * 上麦中：点击上麦条
     */
    void onClikServingWheatCalling();

    /**
     * 收听中 / 已关闭收听：点击上麦条
     */
    void onClickListenToServingWheat();
}
