/*
 * Generic RecyclerView adapter over a list; subclasses supply an item layout for each view type
 * and bind each item. On every bind it attaches click and long-click handlers that capture the
 * bound position and forward to a listener. When none was set, it installs a default that calls
 * the subclass's onItemClickListener. Data can be swapped wholesale with refreshData, or extended
 * by appending through updateDatasDiff, which computes a DiffUtil result that matches items by a
 * reflected id field.
 */
package com.common.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.common.utils.news.DReflectUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context mContext;
    /**
     * Held by reference, not copied. getItemCount treats null as empty, but onBindViewHolder and
     * the click handlers index into it directly.
     */
    protected List<T> mDatas;
    protected OnItemClickListener mClickListener;
    protected OnItemLongClickListener mCLickLongListener;

    public BaseAdapter(Context context, List<T> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int itemLayout = inflaterItemLayout(viewType);
        View itemView = LayoutInflater.from(mContext).inflate(itemLayout, parent, false);
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        bindData(holder, position, mDatas.get(position));
        // The default listener is installed only when none exists, so one set through
        // setOnItemClickListener takes precedence. Setting null just brings back the default at
        // the next bind.
        if (mClickListener == null) {
            mClickListener = new OnItemClickListener<T>() {
                @Override
                public void onItemClick(View itemView, int position, T value) {
                    onItemClickListener(itemView, position, value);
                }
            };
        }
        // The position is captured at bind time, so if items move without a rebind, a click
        // reports the old index and that index's item.
        holder.itemView.setOnClickListener(new AdapterItemClickListener(position));
        if (mCLickLongListener == null) {
            mCLickLongListener = new OnItemLongClickListener<T>() {
                @Override
                public void onItemLongClick(View itemView, int position, T value) {
                    onItemLongClickListener(itemView, position, value);
                }
            };
        }
        // With the default long-click listener in place, the handler returns true and consumes the
        // long press, even though the default does nothing.
        holder.itemView.setOnLongClickListener(new AdapterItemLongClickListener(position));
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    protected abstract void bindData(@NonNull BaseViewHolder holder, int position, T value);

    protected abstract int inflaterItemLayout(int viewType);

    protected abstract void onItemClickListener(View itemView, int position, T value);

    /**
     * 设置Item点击事件
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mCLickLongListener = listener;
    }

    private void onItemLongClickListener(View itemView, int position, T value) {
    }

    public void refreshData(List<T> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces: an old list of 3 plus 2 new items gives a 5-item list. The
     * diff sees the first 3 as the same objects and dispatches two insertions, at positions 3 and
     * 4. mDatas must be non-null here, and it is swapped only after the updates are dispatched.
     */
    public void updateDatasDiff(List<T> datas) {
        List tempList = new ArrayList();
        tempList.addAll(this.mDatas);
        tempList.addAll(datas);
        LogUtils.e("updateDatasDiff  new size "+tempList.size()+"   old size "+this.mDatas.size());
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallBack(this.mDatas, tempList), true);
        diffResult.dispatchUpdatesTo(this);
        this.mDatas = tempList;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View itemView, int position, T value);
    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClick(View itemView, int position, T value);
    }

    private class AdapterItemClickListener implements View.OnClickListener {
        private int mPosition;

        public AdapterItemClickListener(int position) {
            this.mPosition = position;
        }

        @Override
        public void onClick(View v) {
            if (mClickListener != null && v!=null) {
                mClickListener.onItemClick(v, mPosition, mDatas.get(mPosition));
            }
        }
    }

    private class AdapterItemLongClickListener implements View.OnLongClickListener {
        private int mPosition;

        public AdapterItemLongClickListener(int position) {
            this.mPosition = position;
        }

        @Override
        public boolean onLongClick(View view) {
            if (mCLickLongListener != null && view!=null) {
                mCLickLongListener.onItemLongClick(view, mPosition, mDatas.get(mPosition));
                return true;
            }
            return false;
        }
    }

    class DiffCallBack<T> extends DiffUtil.Callback {

        private List<T> oldList;
        private List<T> newList;

        public DiffCallBack(List<T> oldList, List<T> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        /**
         * 这两个方法是用来判断是否是同一个Item以及Item内容是否相同,这个要好好利用
         */

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            try {
                // Items count as the same when their reflected "id" values are equal as text, and
                // two null values also count as equal. If reflection throws, it falls back to
                // reference identity.
                return TextUtils.equals(DReflectUtils.getFieldValueByFieldName("id",  oldList.get(oldItemPosition)),DReflectUtils.getFieldValueByFieldName("id",  newList.get(newItemPosition)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return oldList.get(oldItemPosition) == newList.get(newItemPosition);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Always true, so items matched by id are never rebound for content changes through
            // this diff; refreshData is the path that redraws every row.
            return true;
        }
    }

}
