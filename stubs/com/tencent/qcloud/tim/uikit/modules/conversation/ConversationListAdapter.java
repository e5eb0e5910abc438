package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.BackgroundTasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chat kit's ConversationListAdapter: one row per conversation (avatar, title,
 * last message, time, unread count; pinned rows tinted).
 */
public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.ViewHolder> {

    private List<ConversationInfo> mDataSource = new ArrayList<>();
    private ConversationListLayout.OnItemClickListener mOnItemClickListener;
    private ConversationListLayout.OnItemLongClickListener mOnItemLongClickListener;

    public void setDataProvider(ConversationProvider provider) {
        mDataSource = provider.getDataSource();
        provider.attachAdapter(this);
        notifyDataSourceChanged();
    }

    public List<ConversationInfo> getMDataSource() {
        return mDataSource;
    }

    public ConversationInfo getItem(int position) {
        return mDataSource.get(position);
    }

    public void notifyDataSourceChanged() {
        BackgroundTasks.getInstance().runOnUiThread(this::notifyDataSetChanged);
    }

    public void setOnItemClickListener(ConversationListLayout.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(ConversationListLayout.OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.kit_conversation_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ConversationInfo info = mDataSource.get(position);
        holder.itemView.setBackgroundColor(info.isTop() ? Color.parseColor("#F4F4F4") : Color.WHITE);
        holder.title.setText(info.getTitle());
        String last = info.getLastMessage() == null ? "" : String.valueOf(info.getLastMessage().getExtra());
        if (!TextUtils.isEmpty(info.getAtInfoText())) {
            last = info.getAtInfoText() + last;
        }
        FaceManager.handlerEmojiText(holder.message, last, false);
        if (info.getLastMessageTime() > 0) {
            long millis = info.getLastMessageTime() * 1000;
            holder.time.setText(DateUtils.isToday(millis) ? DateFormat.format("HH:mm", millis) : DateFormat.format("MM-dd", millis));
        } else {
            holder.time.setText("");
        }
        if (info.getUnRead() > 0) {
            holder.unread.setVisibility(View.VISIBLE);
            holder.unread.setText(info.getUnRead() > 99 ? "99+" : String.valueOf(info.getUnRead()));
        } else {
            holder.unread.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(info.getIconUrl())) {
            GlideEngine.loadImage(holder.avatar, info.getIconUrl());
        } else {
            holder.avatar.setImageResource(info.isGroup() ? R.drawable.group_icon : R.drawable.default_user_icon);
        }
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), info);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (mOnItemLongClickListener != null) {
                mOnItemLongClickListener.OnItemLongClick(v, holder.getAdapterPosition(), info);
            }
            return true;
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView title;
        final TextView message;
        final TextView time;
        final TextView unread;

        ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.kit_conversation_icon);
            title = itemView.findViewById(R.id.kit_conversation_title);
            message = itemView.findViewById(R.id.kit_conversation_last_msg);
            time = itemView.findViewById(R.id.kit_conversation_time);
            unread = itemView.findViewById(R.id.kit_conversation_unread);
        }
    }
}
