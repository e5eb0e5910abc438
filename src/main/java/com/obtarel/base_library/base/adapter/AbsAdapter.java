/*
 * Backs a RecyclerView with one list that the adapter owns and leaves subclasses only the row
 * layout and how a row is filled. onCreateViewHolder inflates the row binding. onBindViewHolder
 * gets that binding back from the item view, wires the click and calls onBindItem. Changes made
 * through setList or remove end in notifyDataSetChanged.
 */
package com.obtarel.base_library.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.base_library.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据绑定列表适配器：each row is the binding of getLayoutId(), filled by onBindItem. setList
 * appends (paging), remove() empties the list; a row click goes to the OnItemClickListener.
 */
public abstract class AbsAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    /**
     * The list is never replaced, and getList returns this same object. A caller that changes it
     * directly must notify the adapter itself.
     */
    private final List<T> mList = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 追加数据
     */
    public void setList(List<T> list) {
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public void remove() {
        mList.clear();
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // attachToRoot is false because RecyclerView adds the row itself. The holder needs no
        // fields because the binding is kept on the root view.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getLayoutId(), parent, false);
        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Reads back the binding that the inflate in onCreateViewHolder stored on the row's root.
        B binding = DataBindingUtil.getBinding(holder.itemView);
        T item = mList.get(position);
        // A new listener is set on every bind, so it captures this bind's item and position. The
        // listener field is read at click time, so a listener set later still receives clicks.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClickItem(item, position);
            }
        });
        onBindItem(binding, item, holder, position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    protected abstract int getLayoutId();

    protected abstract void onBindItem(B binding, T item, RecyclerView.ViewHolder holder, int position);
}
