/*
 * Lists the members picked for a new group. Each row shows the member's icon URL loaded with
 * Glide, or an emptied avatar when there is none, and the member's name card as text.
 */
package com.obtarel.qhimserver.social.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtarel.base_library.base.adapter.AbsAdapter;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ItemCreateGroupChartAdapterBinding;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;

public class CreateGroupChartAdapter extends AbsAdapter<GroupMemberInfo, ItemCreateGroupChartAdapterBinding> {
    @Override
    protected void onBindItem(ItemCreateGroupChartAdapterBinding binding, GroupMemberInfo item, RecyclerView.ViewHolder holder, int position) {
        // With a null or empty icon URL, the avatar view is cleared.
        if (item.getIconUrl()!=null&&!item.getIconUrl().isEmpty()){
            Glide.with(mContext).load(item.getIconUrl()).into(binding.ivAvatar);
        } else {
            // Clearing matters because rows are recycled: without it a member with no icon would
            // keep the previous row's image or an image load still in progress.
            Glide.with(mContext).clear(binding.ivAvatar);
        }
        binding.tvCity.setText(""+item.getNameCard());
    }
    @Override
    protected int getLayoutId() {
        return R.layout.item_create_group_chart_adapter;
    }

}
