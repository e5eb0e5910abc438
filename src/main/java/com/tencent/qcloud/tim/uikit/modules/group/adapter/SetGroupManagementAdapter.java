/*
 * Binds the rows of a member-selection list on top of AbsAdapter, using
 * item_set_group_management_adapter as the row layout. onBindItem shows the avatar, a display name
 * and a check icon. Tapping the row or the avatar flips the item's checked flag and then reports
 * the position and item to the optional callback set through setHandler.
 */
package com.tencent.qcloud.tim.uikit.modules.group.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.base_library.base.adapter.AbsAdapter;
import com.squareup.picasso.Picasso;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.bean.SetGroupPersonBean;
import com.tencent.qcloud.tim.uikit.databinding.ItemSetGroupManagementAdapterBinding;

public class SetGroupManagementAdapter extends AbsAdapter<SetGroupPersonBean, ItemSetGroupManagementAdapterBinding> {

    private CheckedInterfaceCallBlack checkedInterfaceCallBlack;

    @Override
    protected int getLayoutId() {
        return R.layout.item_set_group_management_adapter;
    }

    @Override
    protected void onBindItem(ItemSetGroupManagementAdapterBinding binding, SetGroupPersonBean item, RecyclerView.ViewHolder holder, int pos) {

        // A failed load falls back to the img_yhzjtp drawable. An empty URL cancels any pending
        // load and shows that drawable directly, so a recycled row never shows another user's
        // face.
        if (item.getFaceUrl() != null && !item.getFaceUrl().equals("")) {
            Picasso.get().load(item.getFaceUrl()).error(R.drawable.img_yhzjtp).into(binding.ivAvatar);
        } else {
            Picasso.get().cancelRequest(binding.ivAvatar);
            binding.ivAvatar.setImageResource(R.drawable.img_yhzjtp);
        }
        // Example: nickName "" with userId "u100" shows "u100", while nickName "Ann" shows "Ann".
        binding.tvName.setText(item.getNickName().equals("") ? item.getUserId() : item.getNickName());
        if (item.isChecked()) {
            Picasso.get().load(R.drawable.icon_checkbox_selected).into(binding.ivCheckedState);
        } else {
            Picasso.get().load(R.drawable.icon_checkbox_noselectd).into(binding.ivCheckedState);
        }
        // The flag is flipped on the bean before the callback runs. The check icon itself is
        // redrawn only when the row is bound again.
        binding.selectableContactItem.setOnClickListener(view -> {
            item.setChecked(!item.isChecked());
            if (checkedInterfaceCallBlack != null) {
                checkedInterfaceCallBlack.onClickBut(pos, item);
            }
        });
        // Tapping the avatar does the same as tapping the row.
        binding.ivAvatar.setOnClickListener(view -> {
            item.setChecked(!item.isChecked());
            if (checkedInterfaceCallBlack != null) {
                checkedInterfaceCallBlack.onClickBut(pos, item);
            }
        });
    }

    public interface CheckedInterfaceCallBlack {
        void onClickBut(int position, SetGroupPersonBean bean);
    }

    public void setHandler(CheckedInterfaceCallBlack checkedInterfaceCallBlack) {
        this.checkedInterfaceCallBlack = checkedInterfaceCallBlack;
    }
}
