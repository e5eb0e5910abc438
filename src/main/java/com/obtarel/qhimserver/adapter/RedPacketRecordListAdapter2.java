/*
 * Shows the history of received red packets: sender nickname and packet type, receive time and
 * amount, with the count view hidden.
 */
package com.obtarel.qhimserver.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.common.bean.RogerThatRedEnvelopeHistoryRecordBean;
import com.obtarel.qhimserver.R;

import java.util.List;

/**
 * 红包接收记录
 */
public class RedPacketRecordListAdapter2 extends BaseQuickAdapter<RogerThatRedEnvelopeHistoryRecordBean.ListDTO, BaseViewHolder> {
    public RedPacketRecordListAdapter2(int layoutResId, List<RogerThatRedEnvelopeHistoryRecordBean.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RogerThatRedEnvelopeHistoryRecordBean.ListDTO item) {
        TextView tv_name_txt = holder.findView(R.id.tv_name_txt);
        TextView tv_time_txt = holder.findView(R.id.tv_time_txt);
        TextView tv_money_txt = holder.findView(R.id.tv_money_txt);
        TextView tv_num_txt = holder.findView(R.id.tv_num_txt);
        // INVISIBLE rather than GONE keeps the count view's space in the layout, so the other
        // texts stay where they are.
        tv_num_txt.setVisibility(View.INVISIBLE);
        tv_money_txt.setText("" + item.getMoney() + "元");
        tv_time_txt.setText("" + item.getGet_time());

        // With nickname A, type 3 gives A-拼手气红包. A code outside 1 to 3 gives A- with nothing after
        // the dash.
        tv_name_txt.setText(item.getNickname()+"-"+getTypeStr(item.getType()));
    }

    /**
     * Same mapping as the sent-record adapter. type must be non-null because the switch unboxes
     * it, and unknown codes give an empty string.
     */
    private String getTypeStr(Integer type) {
        String str = "";
        //1-专属红包，2-普通红包，3-拼手气红包
        switch (type) {
            case 1:
                str = "专属红包";
                break;
            case 2:
                str = "普通红包";
                break;
            case 3:
                str = "拼手气红包";
                break;
        }
        return str;
    }
}
