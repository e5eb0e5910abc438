/*
 * Base RecyclerView adapter that keeps two lists. mSourceList holds every item, and mDataList
 * holds the items now shown, which getItemCount counts. The Filter from getFilter builds a new
 * list in performFiltering, which Filter runs on a worker thread. publishResults, on the UI
 * thread, swaps that list into mDataList and redraws every row. Subclasses bind their rows from
 * mDataList.
 */
package com.obtarel.qhimserver.view.fuzzysearch;

import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可模糊搜索的列表适配器：mDataList 是当前显示的条目，getFilter().filter(文字) 从全部条目里
 * 留下名字或拼音匹配的条目；文字为空时显示全部。没有传规则时用 DefaultFuzzySearchRule。
 */
public abstract class FuzzySearchBaseAdapter<ITEM extends IFuzzySearchItem, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> implements Filterable {

    protected List<ITEM> mDataList;
    private List<ITEM> mSourceList;
    private final IFuzzySearchRule mRule;

    public FuzzySearchBaseAdapter(IFuzzySearchRule rule) {
        this(rule, null);
    }

    public FuzzySearchBaseAdapter(IFuzzySearchRule rule, List<ITEM> dataList) {
        // A null rule falls back to DefaultFuzzySearchRule and a null list falls back to an empty
        // one, so no later code needs a null check on either.
        mRule = rule == null ? new DefaultFuzzySearchRule() : rule;
        mSourceList = dataList == null ? new ArrayList<>() : dataList;
        // Both fields start as the same list object. After any filter run, mDataList is a separate
        // new list, so later changes to the source list appear only after filtering again.
        mDataList = mSourceList;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<ITEM> result = new ArrayList<>();
                // A null or blank constraint copies every source item, so "  " shows the whole
                // list. The rule is asked only about non-blank input.
                if (constraint == null || constraint.toString().trim().isEmpty()) {
                    result.addAll(mSourceList);
                } else {
                    for (ITEM item : mSourceList) {
                        if (mRule.accept(constraint, item.getSourceKey(), item.getFuzzyKey())) {
                            result.add(item);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = result;
                results.count = result.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                mDataList = (List<ITEM>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
