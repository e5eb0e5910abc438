/*
 * Binds each contact bean in a selectable list to its name and a check icon chosen from isSelect,
 * using the item_moment_contact layout through the base adapter.
 */
package com.obtarel.qhimserver.circlefriends.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.base_library.base.adapter.AbsAdapter;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.circlefriends.bean.MomentContactBean;
import com.obtarel.qhimserver.databinding.ItemMomentContactBinding;

public class PostMomentContactAdapter extends AbsAdapter<MomentContactBean, ItemMomentContactBinding> {

    @Override
    protected void onBindItem(ItemMomentContactBinding binding, MomentContactBean momentContactBean, RecyclerView.ViewHolder holder, int position) {
        binding.labelExpandChild.setText(momentContactBean.getName());
        // The icon is set in both branches so a reused row drops its old state. The checked icon
        // differs from the group icon used in ExpandPostMomentAdapter, while the unchecked icon is
        // shared.
        if (momentContactBean.isSelect()) {
            binding.ivChildCheck.setImageResource(R.mipmap.ic_private_contact_checked);
        } else {
            binding.ivChildCheck.setImageResource(R.mipmap.ic_private_nomal);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_moment_contact;
    }
}
