/*
 * Shows each login device's name and the formatted time of its record, or 时间未知 when that time is
 * absent.
 */
package com.obtarel.qhimserver.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.common.bean.DeviceBean;
import com.obtarel.qhimserver.R;

import java.util.List;

public class LoginDeviceListAdapter extends BaseQuickAdapter<DeviceBean, BaseViewHolder> {
    public LoginDeviceListAdapter(int layoutResId, List<DeviceBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, DeviceBean bean) {
        TextView tv_name = holder.findView(R.id.tv_name);
        TextView tv_time = holder.findView(R.id.tv_time);

        tv_name.setText(bean.getDevice_name());
        if (bean.getCreate_time() != null) {
            // create_time holds epoch milliseconds as a string. Long.parseLong throws
            // NumberFormatException on non-numeric text, and TimeUtils.millis2String formats the
            // value with its default pattern.
            String str = TimeUtils.millis2String(Long.parseLong(bean.getCreate_time()));
            tv_time.setText(str);
        } else {
            tv_time.setText("时间未知");
        }

    }
}
