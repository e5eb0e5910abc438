/*
 * Shows one row per ChartFileListBean group, with its time, a "共N个" count and a nested
 * GridViewFriendLinkAdapter grid of the group's link files. A cell tap reported by that grid flips
 * the tapped file's checked flag on the shared bean. The OnSelectItemInterface set through
 * setHandler then gets the outer row position, the file and its new state. The grid is then given
 * a new list of the same beans to show. The toggle and refresh happen even when no handler is
 * registered.
 */
package com.obtarel.qhimserver.social.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.base_library.base.adapter.AbsAdapter;
import com.obtarel.common_library.bean.ChartFileListBean;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ItemChartLinkFileAdapterBinding;

import java.util.ArrayList;
import java.util.List;

public class ChartLinkFilesListAdapter  extends AbsAdapter<ChartFileListBean, ItemChartLinkFileAdapterBinding>{
    /**
     * Stays null until setHandler is called, and the tap handler checks for that before calling
     * it.
     */
    public ChartLinkFilesListAdapter.OnSelectItemInterface onSelectItemInterface;
    @Override
    protected void onBindItem(ItemChartLinkFileAdapterBinding binding, ChartFileListBean item, RecyclerView.ViewHolder holder, int mPosition) {
        binding.tvTime.setText(""+item.getTime());
        binding.tvCountNum.setText("共"+item.getNum()+"个");
        if(item.getFilelist()!=null&&item.getFilelist().size()>0){
            // A new grid adapter is made on each bind, so the tap handler captures this row's item
            // and mPosition.
            GridViewFriendLinkAdapter gridViewFriendLinkAdapter=new GridViewFriendLinkAdapter(mContext,item.getFilelist());
            binding.mgvView.setAdapter(gridViewFriendLinkAdapter);
            gridViewFriendLinkAdapter.setHandler(new GridViewFriendLinkAdapter.OnClickItemListerner() {
                @Override
                public void onClickItem(int position, ChartFileListBean.MfileBean bean) {
                    // Only the list object is new; its entries are the same beans as in item's
                    // file list.
                    List<ChartFileListBean.MfileBean> list=new ArrayList<>();
                    for (int i=0;i<item.getFilelist().size();i++){
                        ChartFileListBean.MfileBean fileBean=item.getFilelist().get(i);
                        if (i == position) {
                            // The checked flag lives on the bean itself, so it is still set after
                            // the row scrolls away and is bound again.
                            fileBean.setChecked(!fileBean.isChecked());
                            if (onSelectItemInterface!=null){
                                // Reports the outer row index, not the tapped cell's index inside
                                // the grid.
                                onSelectItemInterface.onClickListener(mPosition,fileBean,fileBean.isChecked());
                            }
                        }
                        list.add(fileBean);
                    }
                    gridViewFriendLinkAdapter.setData(list);
                }
            });
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.item_chart_link_file_adapter;
    }

    public void setHandler(ChartLinkFilesListAdapter.OnSelectItemInterface onSelectItemInterface) {
        this.onSelectItemInterface = onSelectItemInterface;
    }

    public interface OnSelectItemInterface{
        void onClickListener(int position, ChartFileListBean.MfileBean bean, boolean checked);
    }
}
