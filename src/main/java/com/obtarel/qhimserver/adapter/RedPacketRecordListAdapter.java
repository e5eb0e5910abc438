/*
 * Shows the history of sent red packets: type label, creation time, total amount and a
 * received-over-number count, with 已过期 in front when the status is 2.
 */
package com.obtarel.qhimserver.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.common.bean.SendRedPackageHistoryRecordBean;
import com.obtarel.qhimserver.R;

import java.util.List;

/**
 * 红包发送记录
 */
public class RedPacketRecordListAdapter extends BaseQuickAdapter<SendRedPackageHistoryRecordBean.ListDTO, BaseViewHolder> {
    public RedPacketRecordListAdapter(int layoutResId, List<SendRedPackageHistoryRecordBean.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SendRedPackageHistoryRecordBean.ListDTO item) {
        TextView tv_name_txt = holder.findView(R.id.tv_name_txt);
        TextView tv_time_txt = holder.findView(R.id.tv_time_txt);
        TextView tv_money_txt = holder.findView(R.id.tv_money_txt);
        TextView tv_num_txt = holder.findView(R.id.tv_num_txt);
        // Visibility is set on every bind, so this row's count is shown even if the view was
        // hidden before.
        tv_num_txt.setVisibility(View.VISIBLE);
        // With 3 of 5 packets taken, status 2 gives 已过期 3/5个, and any other status gives 3/5个.
        if(item.getStatus()==2){
            tv_num_txt.setText("已过期 "+item.getReceived_number()+"/"+item.getNumber()+"个");
        }else{
            tv_num_txt.setText(item.getReceived_number()+"/" + item.getNumber() + "个");
        }

        tv_money_txt.setText("" + item.getTotal() + "元");
        tv_time_txt.setText("" + item.getCreate_time());
        String typeStr = getTypeStr(item.getType());
        tv_name_txt.setText(typeStr);
    }

    /**
     * type must not be null, because the switch unboxes it. Codes other than 1, 2 and 3 leave the
     * label as an empty string.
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
