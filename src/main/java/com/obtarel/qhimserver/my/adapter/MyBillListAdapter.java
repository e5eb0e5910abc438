/*
 * Renders bill entries. Each row shows a label for the transaction type, the title, the raw create
 * time and an amount whose sign follows the entry's direction.
 */
package com.obtarel.qhimserver.my.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.base_library.base.adapter.AbsAdapter;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ItemMyBillAdapterBinding;
import com.obtarel.qhimserver.my.bean.MyBillBean;

public class MyBillListAdapter extends AbsAdapter<MyBillBean, ItemMyBillAdapterBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.item_my_bill_adapter;
    }

    @Override
    protected void onBindItem(ItemMyBillAdapterBinding binding, MyBillBean item, RecyclerView.ViewHolder holder, int position) {
        binding.tvTypename.setText(""+getTypeName(item.getTransaction_type()));
        binding.tvMsgTxt.setText(item.getTitle());
        binding.tvTimeTxt.setText(""+item.getCreate_time());
        binding.tvMoneyTxt.setText(""+getMoneyStr(item.getMoney(), item.getType()));
    }

    /**
     * Type 1 adds a plus sign in front and type 2 a minus sign, and both append the yuan
     * character. For example, money 12.50 with type 2 gives -12.50元. Any other type gives an empty
     * string, so the amount cell is blank.
     */
    private String getMoneyStr(String money, int type) {
        String mStr = "";
        if(type == 1){
            mStr = "+"+money+"元";
        }else if(type== 2){
            mStr = "-"+money+"元";
        }
        return mStr;
    }

    /**
     * Maps codes 1 to 7 to fixed labels. Although default is written first in the switch, it still
     * catches only codes outside 1 to 7, such as 0, which all get the default label.
     */
    private String getTypeName(int transaction_type) {
        String typeStr = "";
        switch (transaction_type){
            default:
                typeStr = "全部";
                break;
            case 1:
                typeStr = "发红包";
                break;
            case 2:
                typeStr = "转账";
                break;
            case 3:
                typeStr = "收转账";
                break;
            case 4:
                typeStr = "提现";
                break;
            case 5:
                typeStr = "充值";
                break;
            case 6:
                typeStr = "收红包";
                break;
            case 7:
                typeStr = "退款";
                break;
        }
        return typeStr;
    }
}
