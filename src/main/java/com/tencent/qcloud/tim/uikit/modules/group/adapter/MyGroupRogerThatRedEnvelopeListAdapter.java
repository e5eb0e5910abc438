/*
 * Binds each red packet the user received in a group to a row showing the amount, the time it was
 * taken and a "nickname-type" title, with the count line hidden. Type 3 gives "<nickname>-拼手气红包",
 * while an unlisted type leaves "<nickname>-" with nothing after the dash.
 */
package com.tencent.qcloud.tim.uikit.modules.group.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.base_library.base.adapter.AbsAdapter;
import com.obtarel.common_library.bean.RogerThatRedEnvelopeHistoryRecordBean;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.databinding.ItemMyGroupRedEnvelopeAdapterBinding;

/**
 * 群红包记录：收到的红包
 */
public class MyGroupRogerThatRedEnvelopeListAdapter extends AbsAdapter<RogerThatRedEnvelopeHistoryRecordBean.ListDTO, ItemMyGroupRedEnvelopeAdapterBinding> {

    @Override
    protected void onBindItem(ItemMyGroupRedEnvelopeAdapterBinding binding, RogerThatRedEnvelopeHistoryRecordBean.ListDTO item, RecyclerView.ViewHolder holder, int position) {
        // INVISIBLE keeps the count's space, so rows line up with the sent list.
        binding.tvNumTxt.setVisibility(View.INVISIBLE);
        binding.tvMoneyTxt.setText(item.getMoney() + "元");
        // Appending "" forces the String overload of setText, whatever type the getter returns, so
        // the value is never read as a resource id.
        binding.tvTimeTxt.setText(item.getGet_time() + "");
        binding.tvNameTxt.setText(item.getNickname() + "-" + getTypeStr(item.getType()));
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
            // Unlike the sent list, type 4 here is labelled 转账 (transfer) rather than as a
            // directed packet. Type 5 stays directed.
            case 4:
                //4转账
                content = "转账";
                break;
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
        return R.layout.item_my_group_red_envelope_adapter;
    }
}
