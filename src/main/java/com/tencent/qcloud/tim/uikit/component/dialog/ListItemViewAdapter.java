/*
 * Shows strings as centred text rows and reports a tap with the row's text and position. Rows are
 * TextViews built in code. The listener is looked up at click time, so it can be set after rows
 * are already bound.
 */
package com.tencent.qcloud.tim.uikit.component.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部选择框的文字列表；点击一项回调文字和位置
 */
public class ListItemViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty rather than null, so getItemCount gives 0 before setList is called.
     */
    private List<String> mList = new ArrayList<>();
    private SOnItemClickListener onItemClickListener;

    public ListItemViewAdapter(Context context) {
    }

    public void setList(List<String> list) {
        // Keeps the caller's list, not a copy; a null list shows zero rows.
        mList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(SOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        // Converts 14 dp to pixels and truncates: density 2.75 gives 38.5, so 38 px.
        int padding = (int) (14 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(16);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final String item = mList.get(position);
        ((TextView) holder.itemView).setText(item);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // Read at click time, so it reflects moves since binding; it can be
                // RecyclerView.NO_POSITION (-1) after the row's item is removed.
                onItemClickListener.onClickItem(item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public interface SOnItemClickListener {
        void onClickItem(String data, int position);
    }
}
