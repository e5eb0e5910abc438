/*
 * Binds each red packet the user sent in a group to a row showing the count line, total, creation
 * time and a type label. The count depends on status: status 2 with 3 of 5 claimed gives "已过期
 * 3/5个", status 3 gives "已领完" with no numbers, and any other status gives just "3/5个".
 */
package com.tencent.qcloud.tim.uikit.modules.group.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.base_library.base.adapter.AbsAdapter;
import com.obtarel.common_library.bean.SendRedPackageHistoryRecordBean;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.databinding.ItemGroupRedEnvelopeAdapterBinding;

/**
 * 群红包记录：发出的红包
 */
public class GroupRedEnvelopeListAdapter extends AbsAdapter<SendRedPackageHistoryRecordBean.ListDTO, ItemGroupRedEnvelopeAdapterBinding> {

    @Override
    protected void onBindItem(ItemGroupRedEnvelopeAdapterBinding binding, SendRedPackageHistoryRecordBean.ListDTO item, RecyclerView.ViewHolder holder, int position) {
        binding.tvNumTxt.setVisibility(View.VISIBLE);
        if (item.getStatus() == 2) {
            binding.tvNumTxt.setText("已过期 " + item.getReceived_number() + "/" + item.getNumber() + "个");
        } else if (item.getStatus() == 3) {
            binding.tvNumTxt.setText("已领完");
        } else {
            binding.tvNumTxt.setText(item.getReceived_number() + "/" + item.getNumber() + "个");
        }
        binding.tvMoneyTxt.setText(item.getTotal() + "元");
        // Appending "" makes the argument a String, so setText takes the text overload and never
        // treats a number as a resource id.
        binding.tvTimeTxt.setText(item.getCreate_time() + "");
        binding.tvNameTxt.setText(getTypeStr(item.getType()));
    }

    private String getTypeStr(int type) {
        String content = "";
        switch (type) {
            case 1:
                //1定向红包
                content = "定向红包";
                break;
            case 2:
                //2普通红包
                content = "普通红包";
                break;
            case 3:
                //3拼手气红包
                content = "拼手气红包";
                break;
            // Types 4 and 5 share the directed label with type 1. Any other type gives an empty
            // label.
            case 4:
            case 5:
                content = "定向红包";
                break;
            default:
                break;
        }
        return content;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_group_red_envelope_adapter;
    }
}
