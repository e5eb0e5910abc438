/*
 * Lists report reasons, each with its name and a selected or unselected checkbox image taken from
 * the item's checked flag.
 */
package com.obtarel.qhimserver.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.bean.ReportItemBean;

import java.util.List;

public class ReportListItemAdapter extends BaseQuickAdapter<ReportItemBean, BaseViewHolder> {
    public ReportListItemAdapter(int layoutResId, List<ReportItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReportItemBean bean) {
        ImageView iv_select = holder.findView(R.id.iv_select);
        TextView tv_txt_vlaue = holder.findView(R.id.tv_txt_vlaue);

        // The image only mirrors isChecked(), so changing the selection means updating the item
        // and rebinding the row.
        if (bean.isChecked()) {
            iv_select.setImageResource(R.drawable.check_box_selected);
        } else {
            iv_select.setImageResource(R.drawable.check_box_unselected);
        }
        tv_txt_vlaue.setText(""+bean.getName());
    }
}
