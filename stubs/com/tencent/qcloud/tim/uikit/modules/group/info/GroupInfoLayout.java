package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;
import com.tencent.qcloud.tim.uikit.modules.group.member.IGroupMemberDataClickInterface;
import com.tencent.qcloud.tim.uikit.modules.group.member.IGroupMemberRouter;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;

/**
 * Stand-in for the chat kit's GroupInfoLayout: the group page (members, name, my nickname,
 * notice and the settings rows). The rows' clicks go to the app's IGroupMemberDataClickInterface;
 * "更多" asks the app's ShowMoreInterface for the owner's or the member's menu.
 */
public class GroupInfoLayout extends LinearLayout {

    private static final int MEMBERS_SHOWN = 14;

    private TitleBarLayout mTitleBar;
    private LinearLayout mMembersView;
    private LinearLayout mRowsView;
    private GroupInfo mGroupInfo = new GroupInfo();
    private final GroupInfoProvider mProvider = new GroupInfoProvider();
    private IGroupMemberRouter mMemberRouter;
    private IGroupMemberDataClickInterface mHandler;
    private ShowMoreInterface mShowMoreInterface;
    private TextView mNameValue;
    private TextView mNickNameValue;
    private TextView mNoticeValue;
    private TextView mMessageStateValue;
    private TextView mTopValue;

    public GroupInfoLayout(Context context) {
        super(context);
        init();
    }

    public GroupInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.kit_group_info_layout, this);
        mTitleBar = findViewById(R.id.kit_group_info_title_bar);
        mTitleBar.setTitle("群聊信息", ITitleBarLayout.POSITION.MIDDLE);
        mTitleBar.getRightIcon().setVisibility(GONE);
        mMembersView = findViewById(R.id.kit_group_info_members);
        mRowsView = findViewById(R.id.kit_group_info_rows);

        addRow("群成员", null, v -> {
            if (mMemberRouter != null) {
                mMemberRouter.forwardListMember(mGroupInfo);
            }
        });
        mNameValue = addRow("群资料", null, v -> onRow(0));
        mNickNameValue = addRow("我在本群的昵称", null, v -> onRow(1));
        addRow("群二维码", null, v -> onRow(5));
        mNoticeValue = addRow("群公告", null, v -> onRow(6));
        addRow("群管理", null, v -> onRow(8));
        addRow("入群申请", null, v -> onRow(12));
        addRow("邀请成员", null, v -> onRow(11));
        addRow("查找聊天记录", null, v -> onRow(3));
        addRow("聊天文件", null, v -> onRow(4));
        addRow("群红包", null, v -> onRow(7));
        addRow("长时间未领取的红包", null, v -> onRow(2));
        mMessageStateValue = addRow("消息通知", null, v -> onRow(9));
        mTopValue = addRow("置顶聊天", "关闭", null);
        addRow("举报", null, v -> onRow(10));
        addRow("更多", null, v -> {
            if (mShowMoreInterface != null) {
                mShowMoreInterface.showMoreData(mGroupInfo.isOwner());
            }
        });
    }

    private TextView addRow(String label, String value, View.OnClickListener listener) {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setBackgroundColor(Color.WHITE);
        row.setPadding((int) (16 * density), (int) (14 * density), (int) (16 * density), (int) (14 * density));
        TextView labelView = new TextView(getContext());
        labelView.setText(label);
        labelView.setTextColor(Color.parseColor("#333333"));
        labelView.setTextSize(15);
        TextView valueView = new TextView(getContext());
        valueView.setGravity(Gravity.END);
        valueView.setTextColor(Color.parseColor("#999999"));
        valueView.setTextSize(14);
        valueView.setSingleLine(true);
        valueView.setText(value);
        row.addView(labelView);
        row.addView(valueView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.setOnClickListener(listener);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = (int) density;
        mRowsView.addView(row, params);
        return valueView;
    }

    private void onRow(int index) {
        if (mHandler == null) {
            return;
        }
        switch (index) {
            case 0:
                mHandler.onClickQunziliao(mGroupInfo);
                break;
            case 1:
                mHandler.onClickQunnicheng(mGroupInfo);
                break;
            case 2:
                mHandler.onClickHongbao(mGroupInfo);
                break;
            case 3:
                mHandler.onClickLiaotianJilu(mGroupInfo);
                break;
            case 4:
                mHandler.onClickLiaotianWenjian(mGroupInfo);
                break;
            case 5:
                mHandler.onClickQunerweima(mGroupInfo);
                break;
            case 6:
                mHandler.onClickQungongGao(mGroupInfo);
                break;
            case 7:
                mHandler.onClickQunhongbao(mGroupInfo);
                break;
            case 8:
                mHandler.onClickQunguanli(mGroupInfo);
                break;
            case 9:
                mHandler.onClickXiaoxitongzhi(mGroupInfo);
                break;
            case 10:
                mHandler.onClickJubao(mGroupInfo);
                break;
            case 11:
                mHandler.onClickYaoqingChengyuan(mGroupInfo);
                break;
            default:
                mHandler.onClickRuqunShenqing(mGroupInfo);
                break;
        }
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    /**
     * Loads (or reloads) the group with this id and shows it.
     */
    public void setGroupId(String groupId) {
        mGroupInfo.setId(groupId);
        mTopValue.setText(ConversationManagerKit.getInstance().isTopConversation(groupId) ? "开启" : "关闭");
        mProvider.loadGroupInfo(groupId, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                setGroupInfo((GroupInfo) data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage("获取群信息失败 : " + errCode + ", " + errMsg);
            }
        });
    }

    private void setGroupInfo(GroupInfo info) {
        mGroupInfo = info;
        mGroupInfo.setTopChat(ConversationManagerKit.getInstance().isTopConversation(info.getId()));
        mTitleBar.setTitle("群聊信息(" + info.getMemberCount() + ")", ITitleBarLayout.POSITION.MIDDLE);
        mNameValue.setText(info.getGroupName());
        mNoticeValue.setText(info.getNotice());
        String me = V2TIMManager.getInstance().getLoginUser();
        for (GroupMemberInfo member : info.getMemberDetails()) {
            if (member.getAccount().equals(me)) {
                mNickNameValue.setText(member.getNameCard());
            }
        }
        showMembers(info.getMemberDetails());
    }

    private void showMembers(List<GroupMemberInfo> members) {
        mMembersView.removeAllViews();
        LinearLayout line = null;
        int count = Math.min(members.size(), MEMBERS_SHOWN);
        for (int i = 0; i <= count; i++) {
            if (i % 5 == 0) {
                line = new LinearLayout(getContext());
                mMembersView.addView(line);
            }
            if (i < count) {
                final GroupMemberInfo member = members.get(i);
                View cell = memberCell(TextUtils.isEmpty(member.getNameCard()) ? member.getNickName() : member.getNameCard(), member.getIconUrl());
                cell.setOnLongClickListener(v -> {
                    if (mMemberRouter != null && mGroupInfo.isOwner() && !member.getAccount().equals(V2TIMManager.getInstance().getLoginUser())) {
                        mMemberRouter.forwardDeleteMember(mGroupInfo, member);
                    }
                    return true;
                });
                line.addView(cell);
            } else {
                View add = memberCell("+", null);
                add.setOnClickListener(v -> {
                    if (mMemberRouter != null) {
                        mMemberRouter.forwardAddMember(mGroupInfo);
                    }
                });
                line.addView(add);
            }
        }
    }

    private View memberCell(String name, String iconUrl) {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout cell = new LinearLayout(getContext());
        cell.setOrientation(VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setPadding((int) (6 * density), (int) (6 * density), (int) (6 * density), (int) (6 * density));
        ImageView icon = new ImageView(getContext());
        icon.setBackgroundColor(Color.parseColor("#DDDDDD"));
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (!TextUtils.isEmpty(iconUrl)) {
            GlideEngine.loadImage(icon, iconUrl);
        }
        cell.addView(icon, new LayoutParams((int) (48 * density), (int) (48 * density)));
        TextView text = new TextView(getContext());
        text.setText(name);
        text.setTextSize(12);
        text.setSingleLine(true);
        text.setMaxWidth((int) (56 * density));
        cell.addView(text);
        return cell;
    }

    public GroupInfo getmGroupInfo() {
        return mGroupInfo;
    }

    public void setRouter(IGroupMemberRouter router) {
        mMemberRouter = router;
    }

    public void setHandler(IGroupMemberDataClickInterface handler) {
        mHandler = handler;
    }

    public void setShowMoreInterface(ShowMoreInterface showMoreInterface) {
        mShowMoreInterface = showMoreInterface;
    }

    /**
     * Shows the notification setting (its label; value is the stored state code).
     */
    public void setMessageState(String state, String value) {
        mMessageStateValue.setText(state);
    }

    /**
     * Pins or unpins the group's conversation and shows it.
     */
    public void setmTopSwitchView(boolean isTop) {
        mTopValue.setText(isTop ? "开启" : "关闭");
        mGroupInfo.setTopChat(isTop);
        ConversationManagerKit.getInstance().setConversationTop(mGroupInfo.getId(), isTop);
    }

    public void setGroupNickNameStr(String nickName) {
        mNickNameValue.setText(nickName);
    }

    /**
     * The app's "更多" entry.
     */
    public interface ShowMoreInterface {
        void showMoreData(boolean isGroupLord);
    }
}
