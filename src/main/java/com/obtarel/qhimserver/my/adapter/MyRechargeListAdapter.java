/*
 * Binds payment method rows with a logo, a name and a check box whose state comes straight from
 * the item. The selection must therefore be kept in the item list itself for it to survive
 * rebinding.
 */
package com.obtarel.qhimserver.my.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.base_library.base.adapter.AbsAdapter;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ItemMyRechargeAdapterBinding;
import com.obtarel.qhimserver.my.bean.MyRechargeListBean;
import com.squareup.picasso.Picasso;

public class MyRechargeListAdapter extends AbsAdapter<MyRechargeListBean, ItemMyRechargeAdapterBinding> {

    @Override
    protected void onBindItem(ItemMyRechargeAdapterBinding binding, MyRechargeListBean item, RecyclerView.ViewHolder holder, int position) {

        // A positive getImg is loaded as a local resource id and wins over getImgUrl. The URL is
        // tried only when the id is zero or negative and the URL is non-empty.
        if (item.getImg() > 0) {
            Picasso.get().load(item.getImg()).into(binding.ivLog);
        } else if (item.getImgUrl() != null && !item.getImgUrl().equals("")) {
            Picasso.get().load(item.getImgUrl()).into(binding.ivLog);
        }
        binding.tvName.setText(item.getName() + "");
        binding.cbBox.setChecked(item.isState());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_my_recharge_adapter;
    }
}
