/*
 * Binds one date group of PDF files per row. The header shows the group's time and count, and a
 * grid adapter built from the group's file list shows the files. Tapping a grid cell flips that
 * file's checked flag on the bean itself. It reports the row position, the bean and the new state
 * through OnSelectItemInterface, then gives the grid a fresh list of the same beans. Because the
 * flag lives on the bean, a rebound row keeps its selection.
 */
package com.tencent.qcloud.tim.uikit.modules.group.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.base_library.base.adapter.AbsAdapter;
import com.obtarel.common_library.bean.ChartFileListBean;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.databinding.ItemGroupChartPdfFileAdapterBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 群聊天文件：每行是一个日期下的文件，行内用网格显示；勾选时回调本行位置、文件和勾选状态
 */
public class GroupChartPdfFilesListAdapter extends AbsAdapter<ChartFileListBean, ItemGroupChartPdfFileAdapterBinding> {

    /**
     * Set through setHandler. While it is null, taps still toggle files but no one is notified.
     */
    private OnSelectItemInterface onSelectItemInterface;

    @Override
    protected void onBindItem(ItemGroupChartPdfFileAdapterBinding binding, ChartFileListBean item, RecyclerView.ViewHolder holder, int mPosition) {
        binding.tvTime.setText("" + item.getTime());
        // The count comes from getNum, not from the list size. For example, num 3 shows 共3个.
        binding.tvCountNum.setText("共" + item.getNum() + "个");
        // Rows with a null or empty file list skip the grid setup.
        if (item.getFilelist() != null && item.getFilelist().size() > 0) {
            // A new grid adapter is made on every bind, so its tap handler refers to this row's
            // item and position.
            GridViewGroupFriendPdfAdapter gridAdapter = new GridViewGroupFriendPdfAdapter(mContext, item.getFilelist());
            binding.mgvView.setAdapter(gridAdapter);
            gridAdapter.setHandler(new GridViewGroupFriendPdfAdapter.OnClickItemListerner() {
                @Override
                public void onClickItem(int position, ChartFileListBean.MfileBean bean) {
                    List<ChartFileListBean.MfileBean> list = new ArrayList<>();
                    for (int i = 0; i < item.getFilelist().size(); i++) {
                        ChartFileListBean.MfileBean fileBean = item.getFilelist().get(i);
                        if (i == position) {
                            // For example, tapping cell 2 of three unchecked files sets only the
                            // third to checked and reports (row, file, true).
                            fileBean.setChecked(!fileBean.isChecked());
                            if (onSelectItemInterface != null) {
                                onSelectItemInterface.onClickListener(mPosition, fileBean, fileBean.isChecked());
                            }
                        }
                        list.add(fileBean);
                    }
                    // The new list holds the same bean objects in the same order, so the grid
                    // receives the toggled flag with nothing reordered.
                    gridAdapter.setData(list);
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_group_chart_pdf_file_adapter;
    }

    public void setHandler(OnSelectItemInterface onSelectItemInterface) {
        this.onSelectItemInterface = onSelectItemInterface;
    }

    public interface OnSelectItemInterface {
        void onClickListener(int position, ChartFileListBean.MfileBean bean, boolean checked);
    }
}
