/*
 * Prepares a RecyclerView as a vertical list and attaches the given adapter. setAdapter_BaseParams
 * also adds a default horizontal divider between rows, while setAdapter_BaseParams0 adds none.
 */
package com.common.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class RecyclerViewBaseUtils {

    public static void setAdapter_BaseParams(Context context, RecyclerView recyclerView, BaseQuickAdapter baseQuickAdapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Any exception from building the divider is printed and swallowed, so the adapter is
        // still attached.
        try {
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        recyclerView.setAdapter(baseQuickAdapter);
    }

    public static void setAdapter_BaseParams0(Context context, RecyclerView recyclerView, BaseQuickAdapter baseQuickAdapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(baseQuickAdapter);
    }

}
