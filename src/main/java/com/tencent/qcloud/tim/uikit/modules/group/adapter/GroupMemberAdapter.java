/*
 * Binds a group member row in a RecyclerView list built on AbsAdapter. It supplies
 * item_group_contact as the row layout, and onBindItem shows the member's name and picks the
 * checked or plain contact icon from the item's isSelect flag.
 */
package com.tencent.qcloud.tim.uikit.modules.group.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.base_library.base.adapter.AbsAdapter;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.databinding.ItemGroupContactBinding;
import com.tencent.qcloud.tim.uikit.modules.group.bean.GroupMemberBean;

public class GroupMemberAdapter extends AbsAdapter<GroupMemberBean, ItemGroupContactBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.item_group_contact;
    }

    @Override
    protected void onBindItem(ItemGroupContactBinding binding, GroupMemberBean item, RecyclerView.ViewHolder holder, int pos) {
        binding.labelExpandChild.setText(item.getName());
        if (item.isSelect()){
           binding.ivChildCheck.setImageResource(R.drawable.ic_private_contact_checked);
        }else {
            binding.ivChildCheck.setImageResource(R.drawable.ic_private_nomal);
        }
    }
}
