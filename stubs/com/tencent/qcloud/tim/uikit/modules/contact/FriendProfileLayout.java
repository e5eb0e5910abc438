package com.tencent.qcloud.tim.uikit.modules.contact;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chat kit's FriendProfileLayout: a friend's avatar and names, with "发送消息"
 * and "删除好友".
 */
public class FriendProfileLayout extends LinearLayout {

    private ImageView mAvatar;
    private TextView mName;
    private TextView mAccount;
    private ContactItemBean mContact;
    private OnButtonClickListener mListener;

    public FriendProfileLayout(Context context) {
        super(context);
        init();
    }

    public FriendProfileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        setPadding(0, (int) (24 * density), 0, 0);
        mAvatar = new ImageView(getContext());
        addView(mAvatar, new LayoutParams((int) (72 * density), (int) (72 * density)));
        mName = new TextView(getContext());
        mName.setTextSize(18);
        addView(mName);
        mAccount = new TextView(getContext());
        addView(mAccount);
        Button chat = new Button(getContext());
        chat.setText("发送消息");
        chat.setOnClickListener(v -> {
            if (mListener != null && mContact != null) {
                mListener.onStartConversationClick(mContact);
            }
        });
        addView(chat);
        Button delete = new Button(getContext());
        delete.setText("删除好友");
        delete.setOnClickListener(v -> deleteFriend());
        addView(delete);
    }

    /**
     * data: a ContactItemBean, or the ChatInfo of a C2C chat (then the friend is looked up).
     */
    public void initData(Object data) {
        if (data instanceof ContactItemBean) {
            showContact((ContactItemBean) data);
        } else if (data instanceof ChatInfo) {
            final ContactItemBean contact = new ContactItemBean();
            contact.setId(((ChatInfo) data).getId());
            contact.setNickname(((ChatInfo) data).getChatName());
            showContact(contact);
            V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess(List<V2TIMFriendInfo> friends) {
                    for (V2TIMFriendInfo friend : friends) {
                        if (friend.getUserID().equals(contact.getId())) {
                            contact.setFriend(true);
                            contact.setRemark(friend.getFriendRemark());
                            if (friend.getUserProfile() != null) {
                                contact.setNickname(friend.getUserProfile().getNickName());
                                contact.setAvatarurl(friend.getUserProfile().getFaceUrl());
                            }
                            showContact(contact);
                        }
                    }
                }
            });
        }
    }

    private void showContact(ContactItemBean contact) {
        mContact = contact;
        String name = !TextUtils.isEmpty(contact.getRemark()) ? contact.getRemark()
                : !TextUtils.isEmpty(contact.getNickname()) ? contact.getNickname() : contact.getId();
        mName.setText(name);
        mAccount.setText("ID: " + contact.getId());
        if (!TextUtils.isEmpty(contact.getAvatarurl())) {
            GlideEngine.loadImage(mAvatar, contact.getAvatarurl());
        }
    }

    private void deleteFriend() {
        if (mContact == null) {
            return;
        }
        List<String> ids = new ArrayList<>();
        ids.add(mContact.getId());
        V2TIMManager.getFriendshipManager().deleteFromFriendList(ids, V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH,
                new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.toastShortMessage("删除好友失败:" + code + "=" + desc);
                    }

                    @Override
                    public void onSuccess(List<V2TIMFriendOperationResult> results) {
                        ToastUtil.toastShortMessage("删除好友成功");
                        if (mListener != null) {
                            mListener.onDeleteFriendClick(mContact.getId());
                        }
                    }
                });
    }

    public void setOnButtonClickListener(OnButtonClickListener l) {
        mListener = l;
    }

    public interface OnButtonClickListener {
        void onStartConversationClick(ContactItemBean info);

        void onDeleteFriendClick(String id);
    }
}
