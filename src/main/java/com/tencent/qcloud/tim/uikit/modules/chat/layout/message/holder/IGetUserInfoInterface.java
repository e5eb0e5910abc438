/*
 * Callback receiving the user details looked up for a contact-card message.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import com.obtarel.common_library.bean.SeachUserInfoByIDBean;

/**
 * 名片消息：查询到的用户信息
 */
public interface IGetUserInfoInterface {

    void getUserInfoResult(SeachUserInfoByIDBean bean);
}
