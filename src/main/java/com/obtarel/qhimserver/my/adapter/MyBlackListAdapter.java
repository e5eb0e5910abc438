/*
 * Shows blocked users. Each row loads an avatar and shows the name, and delete taps report the row
 * position to the handler set through setHandler.
 */
package com.obtarel.qhimserver.my.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.base_library.base.adapter.AbsAdapter;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ItemMyBlacklistAdapterBinding;
import com.obtarel.qhimserver.my.bean.MyBlacklistItemBean;
import com.squareup.picasso.Picasso;

public class MyBlackListAdapter extends AbsAdapter<MyBlacklistItemBean, ItemMyBlacklistAdapterBinding> {

    private OnClickListenerDeleteInterface onClickListenerDeleteInterface;

    @Override
    protected int getLayoutId() {
        return R.layout.item_my_blacklist_adapter;
    }

    /**
     * The avatar comes from a non-empty image path first, then from a positive resource id.
     * Otherwise the view is emptied.
     */
    @Override
    protected void onBindItem(ItemMyBlacklistAdapterBinding binding, MyBlacklistItemBean item, RecyclerView.ViewHolder holder, int position) {
        //显示头像
        if(item.getImgPath() != null && !item.getImgPath().equals("")){
            Picasso.get().load(item.getImgPath()).into(binding.ivUserLog);
        }else if(item.getImg()>0){
            Picasso.get().load(item.getImg()).into(binding.ivUserLog);
        }else{
            // Cancelling first stops a Picasso load still pending for the row's previous item from
            // landing on this recycled view after it is cleared.
            Picasso.get().cancelRequest(binding.ivUserLog);
            binding.ivUserLog.setImageDrawable(null);
        }
        //显示昵称
        binding.tvUserName.setText(""+item.getName());
        //点击删除
        binding.ivDel.setOnClickListener(view -> {
            // Only the position captured at bind time is sent, and the handler maps it back to an
            // item.
            if(onClickListenerDeleteInterface !=null){
                onClickListenerDeleteInterface.clickDel(position);
            }
        });
    }

    public void setHandler(OnClickListenerDeleteInterface onClickListenerDeleteInterface){
        this.onClickListenerDeleteInterface = onClickListenerDeleteInterface;
    }
    public interface OnClickListenerDeleteInterface{
        void clickDel(int position);
    }
}
