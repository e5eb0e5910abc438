/*
 * Binds each report reason row from a ReportItemBean: the checked flag picks the checkbox image
 * and the name fills the text, while AbsAdapter inflates the layout that getLayoutId names.
 */
package com.tencent.qcloud.tim.uikit.modules.group.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.base_library.base.adapter.AbsAdapter;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.databinding.ItemReportListBinding;
import com.tencent.qcloud.tim.uikit.modules.group.bean.ReportItemBean;

/**
 * 举报原因列表：勾选框 + 原因
 */
public class ReportListItemAdapter extends AbsAdapter<ReportItemBean, ItemReportListBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.item_report_list;
    }

    @Override
    protected void onBindItem(ItemReportListBinding binding, ReportItemBean item, RecyclerView.ViewHolder holder, int position) {
        binding.ivSelect.setImageResource(item.isChecked() ? R.drawable.check_box_selected : R.drawable.check_box_unselected);
        // Because of the concatenation, a null name shows as the text "null" instead of failing.
        binding.tvTxtVlaue.setText("" + item.getName());
    }
}
