/*
 * Lists login devices. Each DeviceBean shows its device name and creation time, and tapping delete
 * reports that device's identifier to the listener given through setDeleteListener.
 */
package com.obtarel.qhimserver.my.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.base_library.base.adapter.AbsAdapter;
import com.obtarel.common_library.bean.DeviceBean;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ItemLoginDeviceAdapterBinding;
import com.obtarel.qhimserver.utils.DateUtils;

public class LoginDeviceListAdapter  extends AbsAdapter<DeviceBean, ItemLoginDeviceAdapterBinding> {

    /**
     * Stays null until setDeleteListener is called. Taps before then do nothing.
     */
    private DeleteListener mDeleteListener;

    @Override
    protected int getLayoutId() {
        return R.layout.item_login_device_adapter;
    }

    @Override
    protected void onBindItem(ItemLoginDeviceAdapterBinding binding, DeviceBean item, RecyclerView.ViewHolder holder, int position) {
        binding.tvName.setText(item.getDevice_name());
        // A missing create time shows a fixed placeholder text instead of being passed to
        // DateUtils.
        if(item.getCreate_time()!=null){
            binding.tvTime.setText(DateUtils.transferLongToDate(item.getCreate_time()));
        }else {
            binding.tvTime.setText("时间未知");
        }
        binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so a listener set after binding still
                // receives it.
                if(mDeleteListener!=null){
                    mDeleteListener.onDelete(item.getIdentifier());
                }
            }
        });
    }

    public void setDeleteListener(DeleteListener deleteListener){
        this.mDeleteListener = deleteListener;
    }

    public interface DeleteListener{
        void onDelete(String id);
    }
}
