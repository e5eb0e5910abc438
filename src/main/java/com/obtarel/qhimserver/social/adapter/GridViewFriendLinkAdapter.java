/*
 * Backs a grid of shared links built from a list of MfileBean items. getView recycles row views by
 * keeping a ViewHolder in each view's tag, then initView binds one bean to that row. Each bean's
 * checked flag picks the selected or unselected icon. Its show-select flag decides whether that
 * icon is visible and whether a tap goes to the registered listener or opens the bean's path in
 * LinkWebviewActivity titled "链接". setData swaps the list and redraws the grid.
 */
package com.obtarel.qhimserver.social.adapter;

import android.content.Context;
import android.os.Bundle;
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
import com.tencent.qcloud.tim.uikit.modules.group.info.LinkWebviewActivity;

import java.util.List;

public class GridViewFriendLinkAdapter extends BaseAdapter {
    /**
     * May be null; getCount then reports zero rows.
     */
    private List<ChartFileListBean.MfileBean> contentViewBeans;//数据源
    private LayoutInflater layoutInflater;
    public Context context;
    public GridViewFriendLinkAdapter(Context context, List<ChartFileListBean.MfileBean>contentViewBeans){
        this.context=context;
        this.contentViewBeans=contentViewBeans;
        layoutInflater=LayoutInflater.from(context);
    }
    /**
     * Keeps the caller's list reference itself, so later edits to that list appear on the next
     * redraw; notifyDataSetChanged makes the grid call getCount and getView again.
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
        // The position doubles as the id, so ids shift whenever the list changes.
        return i;
    }//返回索引

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_grid_view_linkfile, null);
            holder = new ViewHolder();
            holder.rl_views=view.findViewById(R.id.rl_views);
            holder.iv_img_view=view.findViewById(R.id.iv_img_view);
            holder.iv_checked_state=view.findViewById(R.id.iv_checked_state);
            holder.tv_link_name=view.findViewById(R.id.tv_link_name);
            // Storing the holder in the tag lets recycled views skip the findViewById lookups.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final  ChartFileListBean.MfileBean bean = contentViewBeans.get(i);
        // Runs on every call, recycled views included, so the icon, its visibility and both
        // listeners are reset for this position rather than kept from a previous row.
        initView(i, holder, bean);
        return view;
    }
    private void initView(int i, ViewHolder holder, ChartFileListBean.MfileBean bean) {
        if (bean.isChecked()){
            Picasso.get().load(R.drawable.icon_my_selected).into(holder.iv_checked_state);
        }else {
            Picasso.get().load(R.drawable.icon_my_noselect).into(holder.iv_checked_state);
        }
        // Both listener and select mode are needed to route the tap to the listener. For example,
        // with a listener set but isShowSelectFlag false, the tap still opens the link page.
        holder.rl_views.setOnClickListener(v -> {
            if (null != onClickItemListerner&&bean.isShowSelectFlag()) {
                onClickItemListerner.onClickItem(i, bean);
            }else {
                Bundle bundle = new Bundle();
                bundle.putString("title", "链接");
                bundle.putString("url", bean.getPath());
                LinkWebviewActivity.forward(context,bundle);
            }
        });
        // A tap on the check icon is handled exactly like a tap on the row.
        holder.iv_checked_state.setOnClickListener(v -> {
            if (null != onClickItemListerner&&bean.isShowSelectFlag()) {
                onClickItemListerner.onClickItem(i, bean);
            }else {
                Bundle bundle = new Bundle();
                bundle.putString("title", "链接");
                bundle.putString("url", bean.getPath());
                LinkWebviewActivity.forward(context,bundle);
            }
        });
        // GONE removes the icon outside select mode, so only the row takes taps then.
        if (bean.isShowSelectFlag()){
            holder.iv_checked_state.setVisibility(View.VISIBLE);
        }else {
            holder.iv_checked_state.setVisibility(View.GONE);
        }
        //设置数据
        String filename=bean.getName()==null?"":bean.getName();

        holder.tv_link_name.setText(""+(filename.equals("")?bean.getPath():bean.getName()));
    }

    /**
     * The listener is read at tap time, so setting it after rows are bound still affects them.
     */
    public void setHandler(OnClickItemListerner listerner) {
        this.onClickItemListerner = listerner;

    }
    public GridViewFriendLinkAdapter.OnClickItemListerner onClickItemListerner;
    /**
     * The adapter never changes checked itself; the icon updates only after the bean is changed
     * and the data set is notified.
     */
    public interface OnClickItemListerner {
        public void onClickItem(int position, ChartFileListBean.MfileBean bean);
    }
    class ViewHolder {
        RelativeLayout rl_views;
        ImageView iv_img_view;
        ImageView iv_checked_state;
        TextView tv_link_name;
    }
}
