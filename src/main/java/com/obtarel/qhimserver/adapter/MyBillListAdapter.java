/*
 * Shows bill entries with a label for the transaction type, a title, a time and a signed amount.
 * The sign comes from the item's type field, and the label comes from transaction_type.
 */
package com.obtarel.qhimserver.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.common.bean.MyBillBean;
import com.obtarel.qhimserver.R;

import java.util.List;

public class MyBillListAdapter extends BaseQuickAdapter<MyBillBean, BaseViewHolder> {
    public MyBillListAdapter(int layoutResId, List<MyBillBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyBillBean item) {
        TextView tv_typename = holder.findView(R.id.tv_typename);
        TextView tv_msg_txt = holder.findView(R.id.tv_msg_txt);
        TextView tv_time_txt = holder.findView(R.id.tv_time_txt);
        TextView tv_money_txt = holder.findView(R.id.tv_money_txt);

        String typeStr = getTypeName(item.getTransaction_type());
        tv_typename.setText(typeStr);
        tv_msg_txt.setText(item.getTitle());
        tv_time_txt.setText(""+item.getCreate_time());
        tv_money_txt.setText(getMoneyStr(item.getMoney(),item.getType()));
    }

    /**
     * The sign depends only on type. With money "12.50", type 1 gives "+12.50元", types 2 and 0
     * give "-12.50元", and any other type gives an empty string. money is put in as it is, so a
     * null value prints as null.
     */
    private String getMoneyStr(String money, int type) {
        if(type==1){
            return "+"+money+"元";
        }else if(type==2){
            return "-"+money+"元";
        }else if(type==0){
            return "-"+money+"元";
        }else{
            return "";
        }
    }

    /**
     * Codes 1 to 7 map to the labels in the comment below, and 9 maps to an empty label. Any other
     * code, such as 0 or 8, falls to the default 全部.
     */
    private String getTypeName(int transaction_type) {
        switch (transaction_type){
            // 1-发红包，2-转账，3-收转账，4-提现，5-充值，6-收红包，7-退款
            case 1:
                return "发红包";
            case 2:
                return "转账";
            case 3:
                return "收转账";
            case 4:
                return "提现";
            case 5:
                return "充值";
            case 6:
                return "收红包";
            case 7:
                return "退款";
            case 9:
                return "";
            default:
                return "全部";
        }
    }
}
