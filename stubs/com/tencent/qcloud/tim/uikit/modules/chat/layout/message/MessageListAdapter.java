/*
 * Rows for MessageLayout: row 0 is a progress-bar header shown only while mLoading is set, so row
 * n shows message n - 1 and the count is messages plus one. setDataSource registers with the
 * ChatProvider and keeps the list it returns, the list that MessageLayout.setAdapterData clears
 * and refills. Types at or above MSG_TYPE_TIPS map to the tips holder, text and custom to their
 * own, and all others to the media holder. notifyDataSourceChanged runs on the UI thread, hides
 * the header, redraws all rows and scrolls to the end only when the last message object changed,
 * so older messages put in front cause no jump. Custom rows get a draw listener picked by the
 * businessID in their data, or none.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.HandleChartMessageClickListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.LocationMessageClickListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.LocationMessageHelper;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageMediaHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageRedBackHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageTextHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageTipsHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.RedEvnelopeInfoAcceptMessageHelper;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.RedevnelopeInfoMessageHelper;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.TipMessageHelper;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.TuijianInfoMessageHelper;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.TuijinMessageClickListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.BackgroundTasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chat kit's MessageListAdapter: the rows of the message list. Position 0 is a
 * header row (shown while older messages load), so item n is message n - 1. Custom messages are
 * drawn by the app's draw listeners, chosen by the businessID of their JSON.
 */
public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int MSG_TYPE_HEADER_VIEW = -99;
    private static final int TYPE_TEXT = 1;
    private static final int TYPE_CUSTOM = 2;
    private static final int TYPE_TIPS = 3;
    private static final int TYPE_MEDIA = 4;

    private List<MessageInfo> mDataSource = new ArrayList<>();
    private MessageLayout mRecycleView;
    private MessageLayout.OnItemClickListener mOnItemClickListener;
    private HandleChartMessageClickListener mChartMessageClickListener;
    private LocationMessageClickListener mLocationClickListener;
    private TuijinMessageClickListener mTuijinMessageClickListener;
    private boolean mLoading;
    private MessageInfo mLastShown;

    public void setDataSource(ChatProvider provider) {
        provider.setAdapter(this);
        mDataSource = provider.getDataSource();
        notifyDataSourceChanged();
    }

    public List<MessageInfo> getDataSource() {
        return mDataSource;
    }

    void setMessageLayout(MessageLayout layout) {
        mRecycleView = layout;
    }

    public void setOnItemClickListener(MessageLayout.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public MessageLayout.OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    void setChartMessageClickListener(HandleChartMessageClickListener listener) {
        mChartMessageClickListener = listener;
    }

    void setLocationClickListener(LocationMessageClickListener listener) {
        mLocationClickListener = listener;
    }

    void setTuijinMessageClickListener(TuijinMessageClickListener listener) {
        mTuijinMessageClickListener = listener;
    }

    public void showLoading(boolean loading) {
        mLoading = loading;
        notifyItemChanged(0);
    }

    /**
     * Shows the provider's current messages; when a newer message came in, scrolls to it.
     */
    public void notifyDataSourceChanged() {
        BackgroundTasks.getInstance().runOnUiThread(() -> {
            mLoading = false;
            notifyDataSetChanged();
            MessageInfo last = mDataSource.isEmpty() ? null : mDataSource.get(mDataSource.size() - 1);
            if (last != null && last != mLastShown && mRecycleView != null) {
                mRecycleView.scrollToEnd();
            }
            mLastShown = last;
        });
    }

    public MessageInfo getItem(int position) {
        if (position == 0 || position > mDataSource.size()) {
            return null;
        }
        return mDataSource.get(position - 1);
    }

    @Override
    public int getItemCount() {
        return mDataSource.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return MSG_TYPE_HEADER_VIEW;
        }
        int type = getItem(position).getMsgType();
        if (type >= MessageInfo.MSG_TYPE_TIPS) {
            return TYPE_TIPS;
        }
        if (type == MessageInfo.MSG_TYPE_TEXT) {
            return TYPE_TEXT;
        }
        if (type == MessageInfo.MSG_TYPE_CUSTOM) {
            return TYPE_CUSTOM;
        }
        return TYPE_MEDIA;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == MSG_TYPE_HEADER_VIEW) {
            ProgressBar loading = new ProgressBar(parent.getContext());
            loading.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(loading) {
            };
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kit_message_item, parent, false);
        switch (viewType) {
            case TYPE_TEXT:
                return new MessageTextHolder(view, mChartMessageClickListener);
            case TYPE_CUSTOM:
                return new MessageCustomHolder(view);
            case TYPE_TIPS:
                return new MessageTipsHolder(view);
            default:
                return new MessageMediaHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            holder.itemView.setVisibility(mLoading ? View.VISIBLE : View.GONE);
            return;
        }
        MessageInfo msg = getItem(position);
        MessageContentHolder contentHolder = (MessageContentHolder) holder;
        contentHolder.setOnItemClickListener(mOnItemClickListener);
        if (holder instanceof MessageCustomHolder) {
            ((MessageCustomHolder) holder).setDrawListener(drawListenerFor(msg));
        }
        contentHolder.layoutViews(msg, position);
    }

    /**
     * The app's draw listener for a custom message, by its businessID (null: shown as text).
     */
    private IOnCustomMessageDrawListener drawListenerFor(MessageInfo msg) {
        V2TIMMessage timMessage = msg.getTimMessage();
        if (timMessage == null || timMessage.getCustomElem() == null || timMessage.getCustomElem().getData() == null) {
            return null;
        }
        String businessID = MessageInfoUtil.getBusinessID(new String(timMessage.getCustomElem().getData()));
        if (businessID == null) {
            return null;
        }
        switch (businessID) {
            case "app:redPacket":
            case "app:transferAccount":
                return new RedevnelopeInfoMessageHelper(mChartMessageClickListener);
            case "app:redPacketAccept":
            case "app:capture":
                return new RedEvnelopeInfoAcceptMessageHelper();
            case "app:callCard":
                return new TuijianInfoMessageHelper(mTuijinMessageClickListener);
            case "app:location":
                return new LocationMessageHelper(mLocationClickListener);
            case "group_setting_tip":
                return new TipMessageHelper();
            case "app:groupRedBack":
            case "app:userRedBack":
                return new MessageRedBackHolder();
            default:
                return null;
        }
    }
}
