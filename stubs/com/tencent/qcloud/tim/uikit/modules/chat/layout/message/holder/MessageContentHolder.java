/*
 * Base of the message row holders: the constructor finds the shared row views, inflates
 * getVariableLayout into the bubble frame unless it is 0, then calls initVariableViews, which runs
 * before any subclass field initializers. On each bind, layoutViews resets the reused row (empties
 * and hides the item frame, shows the row, rewires the select box, avatar and long-press listeners
 * for this message and position) and then calls layoutVariableViews. Own messages get the right
 * avatar, a blue bubble and the configured face; others get the left avatar, a white bubble and,
 * in groups, a name taken from name card, friend remark, nick name, then sender.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * Stand-in for the chat kit's MessageContentHolder: one row of the message list (time, avatar,
 * name, select box, status) around a bubble whose content the subclass lays out from its own
 * layout (getVariableLayout) into rootView.
 */
public abstract class MessageContentHolder extends RecyclerView.ViewHolder implements ICustomMessageViewGroup {

    public View rootView;
    protected MessageLayout.Properties properties = MessageLayout.Properties.getInstance();
    protected MessageLayout.OnItemClickListener onItemClickListener;

    protected TextView timeText;
    protected FrameLayout itemFrame;
    protected LinearLayout rowLayout;
    protected CheckBox selectBox;
    protected ImageView leftAvatar;
    protected ImageView rightAvatar;
    protected LinearLayout contentColumn;
    protected TextView nameText;
    protected TextView statusText;
    protected FrameLayout msgContentFrame;

    public MessageContentHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        timeText = itemView.findViewById(R.id.kit_message_time);
        itemFrame = itemView.findViewById(R.id.kit_message_item_frame);
        rowLayout = itemView.findViewById(R.id.kit_message_row);
        selectBox = itemView.findViewById(R.id.kit_message_select);
        leftAvatar = itemView.findViewById(R.id.kit_message_left_avatar);
        rightAvatar = itemView.findViewById(R.id.kit_message_right_avatar);
        contentColumn = itemView.findViewById(R.id.kit_message_column);
        nameText = itemView.findViewById(R.id.kit_message_name);
        statusText = itemView.findViewById(R.id.kit_message_status);
        msgContentFrame = itemView.findViewById(R.id.kit_message_content_frame);
        if (getVariableLayout() != 0) {
            LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), msgContentFrame, true);
        }
        initVariableViews();
    }

    public abstract int getVariableLayout();

    public abstract void initVariableViews();

    public abstract void layoutVariableViews(MessageInfo msg, int position);

    public void setOnItemClickListener(MessageLayout.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Lays out the row for the message at adapter position, then its content.
     */
    public void layoutViews(final MessageInfo msg, final int position) {
        timeText.setText(DateFormat.format("yyyy-MM-dd HH:mm", msg.getMsgTime() * 1000));
        itemFrame.removeAllViews();
        itemFrame.setVisibility(View.GONE);
        rowLayout.setVisibility(View.VISIBLE);

        selectBox.setVisibility(msg.isShowSelect() ? View.VISIBLE : View.GONE);
        selectBox.setOnCheckedChangeListener(null);
        selectBox.setChecked(msg.isSelect());
        selectBox.setOnCheckedChangeListener((buttonView, isChecked) -> msg.setSelect(isChecked));

        V2TIMMessage timMessage = msg.getTimMessage();
        ImageView avatar = msg.isSelf() ? rightAvatar : leftAvatar;
        leftAvatar.setVisibility(msg.isSelf() ? View.INVISIBLE : View.VISIBLE);
        rightAvatar.setVisibility(msg.isSelf() ? View.VISIBLE : View.GONE);
        String faceUrl = msg.isSelf() ? TUIKitConfigs.getConfigs().getGeneralConfig().getUserFaceUrl()
                : timMessage == null ? null : timMessage.getFaceUrl();
        if (!TextUtils.isEmpty(faceUrl)) {
            GlideEngine.loadImage(avatar, faceUrl);
        } else {
            avatar.setImageDrawable(null);
        }
        avatar.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onUserIconClick(v, position, msg);
            }
        });
        avatar.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onLongClickUserIcon(v, position, msg);
            }
            return true;
        });

        contentColumn.setGravity(msg.isSelf() ? Gravity.END : Gravity.START);
        if (msg.isGroup() && !msg.isSelf() && timMessage != null) {
            nameText.setVisibility(View.VISIBLE);
            nameText.setText(showName(timMessage));
        } else {
            nameText.setVisibility(View.GONE);
        }
        if (msg.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL) {
            statusText.setVisibility(View.VISIBLE);
            statusText.setText("发送失败");
        } else if (msg.getStatus() == MessageInfo.MSG_STATUS_SENDING && msg.isSelf()) {
            statusText.setVisibility(View.VISIBLE);
            statusText.setText("发送中");
        } else {
            statusText.setVisibility(View.GONE);
        }

        GradientDrawable bubble = new GradientDrawable();
        bubble.setCornerRadius(8 * rootView.getResources().getDisplayMetrics().density);
        bubble.setColor(msg.isSelf() ? Color.parseColor("#3C7BF6") : Color.WHITE);
        msgContentFrame.setBackground(bubble);
        msgContentFrame.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMessageLongClick(v, position, msg);
            }
            return true;
        });
        layoutVariableViews(msg, position);
    }

    private static String showName(V2TIMMessage message) {
        if (!TextUtils.isEmpty(message.getNameCard())) {
            return message.getNameCard();
        }
        if (!TextUtils.isEmpty(message.getFriendRemark())) {
            return message.getFriendRemark();
        }
        if (!TextUtils.isEmpty(message.getNickName())) {
            return message.getNickName();
        }
        return message.getSender();
    }

    @Override
    public void addMessageItemView(View view) {
        rowLayout.setVisibility(View.GONE);
        itemFrame.setVisibility(View.VISIBLE);
        itemFrame.addView(view);
    }

    @Override
    public void addMessageContentView(View view) {
        msgContentFrame.addView(view);
    }
}
