package com.obtarel.base_library.util;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.base_library.base.adapter.AbsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 分页刷新收尾
 */
public class RefreshUtil {

    /**
     * Puts the page into the list's adapter (page 1 replaces the rows, a later page adds to them),
     * ends the running refresh / load-more, allows load-more only after a full page (data.size()
     * equal to limit), and shows the empty layout when page 1 came back empty.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void setRefresh(RecyclerView recyclerView, SmartRefreshLayout refreshLayout, FrameLayout emptyLayout,
                                  int page, int limit, List<?> data, View emptyView) {
        AbsAdapter adapter = (AbsAdapter) recyclerView.getAdapter();
        if (page == 1) {
            adapter.remove();
        }
        adapter.setList(data);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        int size = data == null ? 0 : data.size();
        refreshLayout.setEnableLoadMore(size == limit);
        if (page == 1 && size == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            if (emptyView != null) emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }
}
