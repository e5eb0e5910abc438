/*
 * Backs a grid of shared PDF files from a list of MfileBean items. Rows are recycled through a
 * ViewHolder kept in each view's tag, and initView binds name, size, check icon and taps for one
 * bean. When select mode is on for a bean and a listener has been set through setHandler, taps
 * report the position and bean to that listener. Otherwise taps start ShowPDFFileActivity with the
 * bean's path as the "url" extra. setData swaps the list and triggers a redraw.
 */
package com.obtarel.qhimserver.social.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtarel.common_library.bean.ChartFileListBean;
import com.obtarel.qhimserver.R;
import com.squareup.picasso.Picasso;
import com.tencent.qcloud.tim.uikit.modules.group.info.ShowPDFFileActivity;

import java.util.List;

public class GridViewFriendPdfAdapter extends BaseAdapter {
    /**
     * Null is allowed here for counting, since getCount returns zero then.
     */
    private List<ChartFileListBean.MfileBean> contentViewBeans;//数据源
    private LayoutInflater layoutInflater;
    public Context context;
    public GridViewFriendPdfAdapter(Context context, List<ChartFileListBean.MfileBean>contentViewBeans){
        this.context=context;
        this.contentViewBeans=contentViewBeans;
        layoutInflater=LayoutInflater.from(context);
    }
    /**
     * Stores the given reference without copying, then asks the grid to re-query its rows.
     */
    public void setData(List<ChartFileListBean.MfileBean>contentViewBeans){
        this.contentViewBeans=contentViewBeans;
        notifyDataSetChanged();
    }
    public List<ChartFileListBean.MfileBean> getContentViewBeans(){
        return contentViewBeans;
    }
    @Override
    public int getCount() {
        return contentViewBeans == null ? 0 : contentViewBeans.size(); //数据源的数量
    }

    @Override
    public Object getItem(int i) {
        return contentViewBeans.get(i);
    }//返回对应的数据

    @Override
    public long getItemId(int i) {
        // Ids equal positions, so they do not stay with an item across data changes.
        return i;
    }//返回索引

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_grid_view_pdffile, null);
            holder = new ViewHolder();
            holder.rl_views=view.findViewById(R.id.rl_views);
            holder.iv_img_view=view.findViewById(R.id.iv_img_view);
            holder.iv_checked_state=view.findViewById(R.id.iv_checked_state);
            holder.tv_file_name=view.findViewById(R.id.tv_file_name);
            holder.tv_file_size=view.findViewById(R.id.tv_file_size);
            // The holder rides on the view's tag so reused views skip the view lookups.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final ChartFileListBean.MfileBean bean = contentViewBeans.get(i);
        // Rebinding every time keeps recycled rows from showing a former item's check state or
        // click target.
        initView(i, holder, bean);
        return view;
    }
    private void initView(int i, ViewHolder holder, ChartFileListBean.MfileBean bean) {
        if (bean.isChecked()){
            Picasso.get().load(R.drawable.icon_my_selected).into(holder.iv_checked_state);
        }else {
            Picasso.get().load(R.drawable.icon_my_noselect).into(holder.iv_checked_state);
        }
        // Only the pair of a set listener and an enabled select flag sends the tap to the
        // listener. In every other case the PDF viewer is started with the path, using the stored
        // context.
        holder.rl_views.setOnClickListener(v -> {
            if (null != onClickItemListerner&&bean.isShowSelectFlag()) {
                onClickItemListerner.onClickItem(i, bean);
            }else {
                Intent intent = new Intent(context, ShowPDFFileActivity.class);
                intent.putExtra("url", bean.getPath());
                context.startActivity(intent);
            }
        });
        // The check icon mirrors the row's tap handling, so either target gives the same result.
        holder.iv_checked_state.setOnClickListener(v -> {
            if (null != onClickItemListerner&&bean.isShowSelectFlag()) {
                onClickItemListerner.onClickItem(i, bean);
            }else {
                Intent intent = new Intent(context, ShowPDFFileActivity.class);
                intent.putExtra("url", bean.getPath());
                context.startActivity(intent);
            }
        });
        // Outside select mode the icon is GONE and takes no space in the row.
        if (bean.isShowSelectFlag()){
            holder.iv_checked_state.setVisibility(View.VISIBLE);
        }else {
            holder.iv_checked_state.setVisibility(View.GONE);
        }
        //设置数据

        holder.tv_file_name.setText(""+(bean.getName()));
        // The string concatenation turns a null name or size into the text "null" instead of
        // failing.
        holder.tv_file_size.setText(""+(bean.getFileSize()));
    }

    public void setHandler(OnClickItemListerner listerner) {
        // The field is read on each tap, so a listener set later applies to rows already on
        // screen.
        this.onClickItemListerner = listerner;

    }
    public GridViewFriendPdfAdapter.OnClickItemListerner onClickItemListerner;
    public interface OnClickItemListerner {
        /**
         * The position is the adapter index at bind time, and bean is the same object held in the
         * list.
         */
        public void onClickItem(int position, ChartFileListBean.MfileBean bean);
    }
    class ViewHolder {
        RelativeLayout rl_views;
        ImageView iv_img_view;
        ImageView iv_checked_state;
        TextView tv_file_name;
        TextView tv_file_size;
    }
}
