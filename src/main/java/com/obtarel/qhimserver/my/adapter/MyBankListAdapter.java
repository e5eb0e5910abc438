/*
 * Lists bank cards, showing each as the bank name followed by the last four characters of its
 * number in parentheses. Delete taps go, with the bean and its position, to the handler set
 * through setHandler.
 */
package com.obtarel.qhimserver.my.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.base_library.base.adapter.AbsAdapter;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ItemMyBanksAdapterBinding;
import com.obtarel.qhimserver.my.bean.MyBanksBean;

public class MyBankListAdapter extends AbsAdapter<MyBanksBean, ItemMyBanksAdapterBinding> {

    public BlackClickInterface blackClickInterface;

    @Override
    protected int getLayoutId() {
        return R.layout.item_my_banks_adapter;
    }

    @Override
    protected void onBindItem(ItemMyBanksAdapterBinding binding, MyBanksBean item, RecyclerView.ViewHolder holder, int position) {
        String bankNumber = "";
        // A null or empty number shows the bank name alone.
        if(item.getBank_number() == null || item.getBank_number().equals("")){
            bankNumber = item.getBank_name();
        }else {
            // Keeps only the last four characters: the number 12345678 shows as the name followed
            // by (5678). A number shorter than four characters makes substring throw.
            bankNumber = bankNumber+item.getBank_name()+"("+item.getBank_number().substring(item.getBank_number().length()-4,item.getBank_number().length())+")";
        }
        binding.tvName.setText(""+bankNumber);
        binding.ivDel.setOnClickListener(view -> {
            if(blackClickInterface != null){
                blackClickInterface.delClick(item,position);
            }
        });
    }

    public void setHandler( BlackClickInterface blackClickInterface){
        this.blackClickInterface = blackClickInterface;
    }
    public interface BlackClickInterface{
        void delClick(MyBanksBean item, int position);
    }
}
