package com.obtarel.qhimserver.home.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.base_library.base.adapter.AbsAdapter;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ItemMainScialBinding;
import com.obtarel.qhimserver.home.bean.ScialPersonBean;

/**
 * Adapter for the item_main_scial rows, one per ScialPersonBean; the row layout comes from
 * getLayoutId.
 */
public class MainScialListAdapter extends AbsAdapter<ScialPersonBean, ItemMainScialBinding> {


    @Override
    protected int getLayoutId() {
        return R.layout.item_main_scial;
    }

    @Override
    protected void onBindItem(ItemMainScialBinding mBinding, ScialPersonBean item, RecyclerView.ViewHolder holder, int position) {

    }


}
