/*
 * Lists contacts for a moment post, each with its name and a checked or unchecked icon taken from
 * the item's select flag.
 */
package com.obtarel.qhimserver.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.bean.MomentContactBean;

/**
 * 发朋友圈的好友适配
 */
public class PostMomentContactAdapter  extends BaseQuickAdapter<MomentContactBean, BaseViewHolder> {
    public PostMomentContactAdapter() {
        super(R.layout.item_moment_contact);
    }

    @Override
    protected void convert(BaseViewHolder holder, MomentContactBean item) {
        TextView label_expand_child = holder.findView(R.id.label_expand_child);
        ImageView iv_child_check = holder.findView(R.id.iv_child_check);
        label_expand_child.setText(item.getName());
        // The icon is only read from isSelect(). To toggle a contact, the caller must flip the
        // flag on the item and refresh the row.
        if (item.isSelect()) {
            iv_child_check.setImageResource(R.mipmap.ic_private_contact_checked);
        } else {
            iv_child_check.setImageResource(R.mipmap.ic_private_nomal);
        }
    }
}
