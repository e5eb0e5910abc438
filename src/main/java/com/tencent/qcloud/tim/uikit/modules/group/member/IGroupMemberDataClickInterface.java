package com.tencent.qcloud.tim.uikit.modules.group.member;

import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;

/**
 * 群聊信息页各设置项的点击
 */
public interface IGroupMemberDataClickInterface {

    /** 群资料（群头像、群名称） */
    void onClickQunziliao(GroupInfo groupInfo);

    /** 我在本群的昵称 */
    void onClickQunnicheng(GroupInfo groupInfo);

    /** 长时间未领取的红包 */
    void onClickHongbao(GroupInfo groupInfo);

    /** 查找聊天记录 */
    void onClickLiaotianJilu(GroupInfo groupInfo);

    /** 聊天文件 */
    void onClickLiaotianWenjian(GroupInfo groupInfo);

    /** 群二维码 */
    void onClickQunerweima(GroupInfo groupInfo);

    /** 群公告 */
    void onClickQungongGao(GroupInfo groupInfo);

    /** 群红包 */
    void onClickQunhongbao(GroupInfo groupInfo);

    /** 群管理 */
    void onClickQunguanli(GroupInfo groupInfo);

    /** 消息通知 */
    void onClickXiaoxitongzhi(GroupInfo groupInfo);

    /** 举报 */
    void onClickJubao(GroupInfo groupInfo);

    /** 邀请成员 */
    void onClickYaoqingChengyuan(GroupInfo groupInfo);

    /** 入群申请 */
    void onClickRuqunShenqing(GroupInfo groupInfo);
}
