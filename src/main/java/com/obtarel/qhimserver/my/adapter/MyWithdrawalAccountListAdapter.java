/*
 * Binds withdrawal account rows with a logo, a name and, when the item asks for it, a bind-state
 * line with an arrow. Taps are forwarded to the OnClickCallBlackInterface set through
 * setOnClickCallBlackInterface: the name or logo raise onClickEdit, and the status text raises
 * onClickBind. Listeners are set or cleared on each bind because rows are recycled and would
 * otherwise keep callbacks tied to an earlier item. Text colors come from mContext, which
 * AbsAdapter holds.
 */
package com.obtarel.qhimserver.my.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.base_library.base.adapter.AbsAdapter;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ItemMyWithdrawalAccountAdapterBinding;
import com.obtarel.qhimserver.my.bean.MyRechargeListBean;
import com.squareup.picasso.Picasso;

public class MyWithdrawalAccountListAdapter extends AbsAdapter<MyRechargeListBean, ItemMyWithdrawalAccountAdapterBinding> {

    public OnClickCallBlackInterface clickCallBlackInterface;

    @Override
    protected void onBindItem(ItemMyWithdrawalAccountAdapterBinding binding, MyRechargeListBean item, RecyclerView.ViewHolder holder, int position) {
        // A positive resource id takes priority over the image URL, as in the recharge list.
        if (item.getImg() > 0) {
            Picasso.get().load(item.getImg()).into(binding.ivLog);
        } else if (item.getImgUrl() != null && !item.getImgUrl().equals("")) {
            Picasso.get().load(item.getImgUrl()).into(binding.ivLog);
        }
        binding.tvName.setText(item.getName() + "");
        // Without the bind-state flag, the arrow and status text are hidden and the name and logo
        // listeners are cleared in this branch.
        if (item.isShowBindState()) {
            binding.ivNext.setVisibility(View.VISIBLE);
            binding.tvBindState.setVisibility(View.VISIBLE);
            // For a bound account, the status text is the item's bind message in the darker color,
            // and each of the three views gets a listener.
            if (item.isBindAccount()) {
                binding.tvBindState.setText(item.getBindmsg() + "");
                binding.tvBindState.setTextColor(mContext.getResources().getColor(R.color.color333));
                binding.tvBindState.setOnClickListener(v -> {
                    // Every callback in this method fires only for the row bound at position 1, as
                    // captured when the row was bound. Taps on any other row do nothing even when
                    // a handler is set.
                    if (position == 1) {
                        if (clickCallBlackInterface != null) {
                            clickCallBlackInterface.onClickBind(item, position);
                        }
                    }
                });
                binding.tvName.setOnClickListener(v -> {
                    if (position == 1) {
                        if (clickCallBlackInterface != null) {
                            clickCallBlackInterface.onClickEdit(item, position);
                        }
                    }
                });
                binding.ivLog.setOnClickListener(v -> {
                    if (position == 1) {
                        if (clickCallBlackInterface != null) {
                            clickCallBlackInterface.onClickEdit(item, position);
                        }
                    }
                });
            } else {
                // For an unbound account, the name and logo listeners are cleared so a recycled
                // row cannot still raise onClickEdit. Only the status text stays clickable,
                // showing the bind prompt in the lighter color.
                binding.tvName.setOnClickListener(null);
                binding.ivLog.setOnClickListener(null);
                binding.tvBindState.setOnClickListener(v -> {
                    if (position == 1) {
                        if (clickCallBlackInterface != null) {
                            clickCallBlackInterface.onClickBind(item, position);
                        }
                    }
                });
                binding.tvBindState.setText("点击绑定");
                binding.tvBindState.setTextColor(mContext.getResources().getColor(R.color.color_c3));
            }
        } else {
            binding.ivNext.setVisibility(View.GONE);
            binding.tvName.setOnClickListener(null);
            binding.ivLog.setOnClickListener(null);
            binding.tvBindState.setVisibility(View.GONE);
        }
    }

    public void setOnClickCallBlackInterface(OnClickCallBlackInterface clickCallBlackInterface) {
        this.clickCallBlackInterface = clickCallBlackInterface;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_my_withdrawal_account_adapter;
    }

    public interface OnClickCallBlackInterface {
        void onClickEdit(MyRechargeListBean item, int position);

        void onClickBind(MyRechargeListBean item, int position);
    }
}
