/*
 * Binds each joined-group record to a list row, showing its avatar, its name and its member count
 * after a fixed label. AbsAdapter calls onBindItem for each row and getLayoutId for the row
 * layout.
 */
package com.obtarel.qhimserver.addressbook.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.base_library.base.adapter.AbsAdapter;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ItemMyGroupsAdapterBinding;
import com.squareup.picasso.Picasso;
import com.tencent.imsdk.v2.V2TIMGroupInfo;

public class MyGroupsAdapter extends AbsAdapter<V2TIMGroupInfo, ItemMyGroupsAdapterBinding>{
    @Override
    protected void onBindItem(ItemMyGroupsAdapterBinding binding, V2TIMGroupInfo data, RecyclerView.ViewHolder holder, int position) {
        // A null or empty face URL clears the image instead. The pending Picasso load is cancelled
        // first, so an earlier request for this recycled view cannot overwrite the cleared avatar
        // later.
        if(data.getFaceUrl()!=null && !data.getFaceUrl().equals("")){
            Picasso.get().load(data.getFaceUrl()).into(binding.ivAvatar);
        }else{
            Picasso.get().cancelRequest(binding.ivAvatar);
            binding.ivAvatar.setImageDrawable(null);
        }
        binding.tvName.setText(""+data.getGroupName());
        binding.tvContent.setText("人数："+data.getMemberCount());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_my_groups_adapter;
    }
}
