/*
 * Binds selectable member rows: each row shows the member's name and a checked or unchecked icon
 * according to isSelect.
 */
package com.obtarel.qhimserver.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.bean.GroupMemberBean;

public class GroupMemberAdapter extends BaseQuickAdapter<GroupMemberBean,BaseViewHolder> {
    public GroupMemberAdapter() {
        super(R.layout.item_group_contact);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GroupMemberBean groupMemberBean) {
        ImageView checkView = baseViewHolder.findView(R.id.iv_child_check);
        TextView nameView = baseViewHolder.findView(R.id.label_expand_child);
        nameView.setText(groupMemberBean.getName());
        // Both branches set the icon, so a recycled row does not keep the previous member's check
        // state.
        if (groupMemberBean.isSelect()){
            checkView.setImageResource(R.drawable.ic_private_contact_checked);
        }else {
            checkView.setImageResource(R.drawable.ic_private_nomal);
        }
    }
}
