package com.tencent.qcloud.tim.uikit.modules.group.bean;

/**
 * 实名认证 / 设置聊天背景接口返回的数据（调用方只看 code 与 msg，不读其中字段）
 */
public class UserInfoAuthBean {
}
