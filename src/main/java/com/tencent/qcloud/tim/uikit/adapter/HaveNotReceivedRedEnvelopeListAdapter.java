/*
 * RecyclerView adapter over a list of NoGetRedsListBean. Each row inflates
 * kit_item_not_received_red and fills in the name, title and avatar. Clicking a row sends that
 * row's bean to the handler. setDataSource swaps in a whole new list and redraws every row. The
 * list may be null, in which case no rows are shown.
 */
package com.tencent.qcloud.tim.uikit.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.common_library.bean.NoGetRedsListBean;
import com.squareup.picasso.Picasso;
import com.tencent.qcloud.tim.uikit.R;

import java.util.List;

/**
 * 群里长时间未领取的红包：发送者头像、昵称、红包标题；点击一项交给 handler
 */
public class HaveNotReceivedRedEnvelopeListAdapter extends RecyclerView.Adapter<HaveNotReceivedRedEnvelopeListAdapter.ViewHolder> {

    private List<NoGetRedsListBean> mData;
    private RedsItemClickInterface handler;

    public HaveNotReceivedRedEnvelopeListAdapter(List<NoGetRedsListBean> data) {
        mData = data;
    }

    public void setDataSource(List<NoGetRedsListBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setHandler(RedsItemClickInterface handler) {
        this.handler = handler;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.kit_item_not_received_red, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final NoGetRedsListBean bean = mData.get(position);
        // Concatenating with "" makes the argument a String even when the getter returns null. A
        // null value then appears as the text "null".
        holder.name.setText("" + bean.getNickname());
        holder.title.setText("" + bean.getTitle());
        // A null or empty URL shows the default image directly, and Picasso falls back to the same
        // image if loading fails. Rows are recycled, so setting an image in both branches keeps an
        // earlier avatar from staying visible.
        if (!TextUtils.isEmpty(bean.getHead_portrait())) {
            Picasso.get().load(bean.getHead_portrait()).error(R.drawable.img_yhzjtp).into(holder.avatar);
        } else {
            holder.avatar.setImageResource(R.drawable.img_yhzjtp);
        }
        // The click listener is set again on every bind and captures the bean for this position. A
        // recycled row therefore always reports its current item.
        holder.itemView.setOnClickListener(v -> {
            if (handler != null) {
                handler.onClickRedsItem(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null data counts as zero rows, and onBindViewHolder is only called for positions below
        // this count.
        return mData == null ? 0 : mData.size();
    }

    public interface RedsItemClickInterface {
        void onClickRedsItem(NoGetRedsListBean bean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.kit_red_avatar);
            name = itemView.findViewById(R.id.kit_red_name);
            title = itemView.findViewById(R.id.kit_red_title);
        }
    }
}
