/*
 * Shows each problem title prefixed by its one-based row number, so position 0 reads "1." followed
 * by the title; the number follows list order, not any value in the item.
 */
package com.obtarel.qhimserver.my.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.base_library.base.adapter.AbsAdapter;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ItemMyProblemAdapterBinding;
import com.obtarel.qhimserver.my.bean.ProblemListBean;

public class MyProblemDataAdapter extends AbsAdapter<ProblemListBean, ItemMyProblemAdapterBinding> {
    @Override
    protected void onBindItem(ItemMyProblemAdapterBinding binding, ProblemListBean item, RecyclerView.ViewHolder holder, int position) {
        binding.tvTitleTxt.setText((position + 1) + "." + item.getTitle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_my_problem_adapter;
    }
}
