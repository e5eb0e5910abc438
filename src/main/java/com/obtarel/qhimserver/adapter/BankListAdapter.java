/*
 * Binds each bank entry to a single label: the bank name followed by the last four characters of
 * its card number in parentheses, or the name alone when the number is null or empty.
 */
package com.obtarel.qhimserver.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.common.bean.MyBanksBean;
import com.obtarel.qhimserver.R;

import java.util.List;

public class BankListAdapter  extends BaseQuickAdapter<MyBanksBean, BaseViewHolder> {
    public BankListAdapter(int layoutResId, List<MyBanksBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyBanksBean myBanksBean) {
        TextView tvName = baseViewHolder.findView(R.id.tv_name);
        String number = "";
        if (myBanksBean.getBank_number() != null && !myBanksBean.getBank_number().equals("")){
            // Takes the last four characters, e.g. "6222001234" gives "1234" and the label becomes
            // "Name(1234)".
            number = myBanksBean.getBank_number().substring(myBanksBean.getBank_number().length()-4,myBanksBean.getBank_number().length());
            number = myBanksBean.getBank_name() + "("+number+")";
        }else {
            number = myBanksBean.getBank_name();
        }
        tvName.setText(number+"");
    }
}
