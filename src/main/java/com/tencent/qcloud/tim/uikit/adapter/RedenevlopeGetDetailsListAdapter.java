/*
 * Fills one list row per receiver of a red package. The row shows the avatar loaded by Picasso,
 * the nickname, the receive time and the amount with a "元" suffix, and it shows the llSqzj row
 * only when the item's is_max flag is set.
 */
package com.tencent.qcloud.tim.uikit.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.base_library.base.adapter.AbsAdapter;
import com.obtarel.common_library.bean.ReceiveRedPackageInfoBean;
import com.squareup.picasso.Picasso;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.databinding.ItemRedEnvelopeGetDetailsAdapterBinding;

public class RedenevlopeGetDetailsListAdapter extends AbsAdapter<ReceiveRedPackageInfoBean.ReceiveRedPackageUserInfo, ItemRedEnvelopeGetDetailsAdapterBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.item_red_envelope_get_details_adapter;
    }

    @Override
    protected void onBindItem(ItemRedEnvelopeGetDetailsAdapterBinding binding, ReceiveRedPackageInfoBean.ReceiveRedPackageUserInfo item, RecyclerView.ViewHolder holder, int position) {
        // Null or empty avatar URLs are never handed to Picasso; the image view is then cleared.
        if(!isNull(item.getHead_portrait())){
            Picasso.get().load(item.getHead_portrait()).into(binding.ivItemUserLog);
        } else {
            Picasso.get().cancelRequest(binding.ivItemUserLog);
            binding.ivItemUserLog.setImageDrawable(null);
        }
        // Concatenating with "" turns a null nickname or time into the text "null" instead of
        // passing null to setText.
        binding.tvItemUserName.setText(""+item.getNickname());
        binding.tvItemTime.setText(""+item.getGet_time());
        binding.tvMoneyVlaue.setText(item.getMoney()+"元");
        // Both branches set the visibility because rows are recycled; any nonzero is_max counts as
        // set.
        if (item.getIs_max() == 0) {
            binding.llSqzj.setVisibility(View.GONE);
        } else {
            binding.llSqzj.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only null and "" count as empty, so a whitespace-only URL still goes to Picasso.
     */
    private boolean isNull(String value) {
        if (value == null || value.equals("")) {
            return true;
        }
        return false;
    }
}
