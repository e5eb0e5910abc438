/*
 * Binds each nearby-person entry into a row with an avatar, a nickname, a distance text and an
 * add-friend button whose taps go to the handler set through setHandler. AbsAdapter calls
 * onBindItem for every row, so each branch resets views that a recycled row may still hold from an
 * earlier item.
 */
package com.obtarel.qhimserver.my.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.base_library.base.adapter.AbsAdapter;
import com.obtarel.common_library.bean.LocationPersonListBean;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ItemLocationPersonAdapterBinding;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;

public class MyLocationPersonListAdapter extends AbsAdapter<LocationPersonListBean, ItemLocationPersonAdapterBinding> {

    public BlackClickInterface blackClickInterface;

    @Override
    protected void onBindItem(ItemLocationPersonAdapterBinding binding, LocationPersonListBean item, RecyclerView.ViewHolder holder, int position) {
        // A null or empty avatar address takes the else branch. The default icon stands in only
        // when a non-empty address fails to load.
        if (item.getHead_portrait() != null && !item.getHead_portrait().isEmpty()) {
            Picasso.get().load(item.getHead_portrait())
                    .error(R.drawable.default_user_icon)
                    .into(binding.ivLog);
        } else {
            // Cancelling first stops a load still pending for the previous item in this recycled
            // row from replacing the default icon afterwards.
            Picasso.get().cancelRequest(binding.ivLog);
            binding.ivLog.setImageResource(R.drawable.default_user_icon);
        }
        binding.tvName.setText(item.getNickname() + "");
        // The pattern always prints two decimals and at least one integer digit. For example,
        // 1500.0 gives 1.50 in kilometres, 850 gives 850.00 in metres, and exactly 1000.0 stays in
        // metres as 1000.00.
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");   //格式化小数
        if (item.getDistance() > 1000.0) {
            binding.tvLocationTxt.setText("距" + decimalFormat.format(item.getDistance() / 1000.0) + "km");
        } else {
            binding.tvLocationTxt.setText("距" + decimalFormat.format(item.getDistance()) + "m");
        }
        // The lambda captures position as of this bind, so the callback reports that value even if
        // the list shifts before the tap.
        binding.btnAddBuddy.setOnClickListener(v -> {
            if (blackClickInterface != null) {
                blackClickInterface.addFriendClick(item, position);
            }
        });
    }

    public void setHandler(BlackClickInterface blackClickInterface) {
        this.blackClickInterface = blackClickInterface;
    }

    public interface BlackClickInterface {
        void addFriendClick(LocationPersonListBean item, int position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_location_person_adapter;
    }
}
