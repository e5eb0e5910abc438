/*
 * Binds one exit-group member record per row, showing its avatar, nickname and creation time in
 * the item_exit_group_persons layout.
 */
package com.tencent.qcloud.tim.uikit.modules.group.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.base_library.base.adapter.AbsAdapter;
import com.obtarel.common_library.bean.ExitGroupPersonBean;
import com.squareup.picasso.Picasso;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.databinding.ItemExitGroupPersonsBinding;

/**
 * 退群成员列表：头像、昵称、退群时间
 */
public class ExitGroupPersonItemAdapter extends AbsAdapter<ExitGroupPersonBean, ItemExitGroupPersonsBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.item_exit_group_persons;
    }

    @Override
    protected void onBindItem(ItemExitGroupPersonsBinding binding, ExitGroupPersonBean item, RecyclerView.ViewHolder holder, int position) {
        // Picasso rejects an empty path, so an empty URL sets the placeholder directly. Failed
        // loads fall back to the same image.
        if (!TextUtils.isEmpty(item.getHead_portrait())) {
            Picasso.get().load(item.getHead_portrait()).error(R.drawable.img_yhzjtp).into(binding.ivAvatar);
        } else {
            binding.ivAvatar.setImageResource(R.drawable.img_yhzjtp);
        }
        // Concatenating with an empty string turns any value into text, so a null becomes "null".
        binding.tvName.setText("" + item.getNickname());
        binding.tvTime.setText("" + item.getCreate_time());
    }
}
