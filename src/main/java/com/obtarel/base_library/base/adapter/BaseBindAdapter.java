package com.obtarel.base_library.base.adapter;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 数据绑定适配方法 (called by the generated bindings).
 */
public class BaseBindAdapter {

    public static class RecyclerViewBindAdapter {

        /**
         * A list for a count of 0 or 1, a grid of that many columns otherwise.
         */
        @BindingAdapter("spanCount")
        public static void setSpanCountScroll(RecyclerView recyclerView, int count) {
            if (count > 1) {
                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), count));
            } else {
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            }
        }

        @BindingAdapter("adapter")
        public static void setRecyclerAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
            recyclerView.setAdapter(adapter);
        }

        /**
         * The bound list replaces the rows of an AbsAdapter.
         */
        @BindingAdapter("list")
        public static void setRecyclerList(RecyclerView recyclerView, List list) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter instanceof AbsAdapter) {
                ((AbsAdapter) adapter).remove();
                ((AbsAdapter) adapter).setList(list);
            }
        }
    }
}
