/*
 * A ListView/GridView adapter that shows image files as thumbnails with an optional checked icon,
 * loaded through Picasso. Rows are made with the view-holder pattern and filled in by initView.
 * Tapping the image or the icon goes one of two ways. With a listener set and the file's select
 * flag on, it calls onClickItem. Otherwise it opens ShowImgActivity with the file path. setData
 * swaps the whole list and asks the grid to redraw, which is how the owning list adapter pushes
 * checked-state changes back in.
 */
package com.obtarel.qhimserver.social.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.obtarel.common_library.bean.ChartFileListBean;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.circlefriends.activity.ShowImgActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GridViewFriendImgAdapter extends BaseAdapter {
    public Context context;
    private List<ChartFileListBean.MfileBean> contentViewBeans;
    private LayoutInflater layoutInflater;
    /**
     * Stays null until setHandler is called; until then every tap opens the image viewer.
     */
    public GridViewFriendImgAdapter.OnClickItemListerner onClickItemListerner;

    public GridViewFriendImgAdapter(Context context, List<ChartFileListBean.MfileBean> contentViewBeans) {
        this.context = context;
        this.contentViewBeans = contentViewBeans;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<ChartFileListBean.MfileBean> contentViewBeansNew){
        this.contentViewBeans=contentViewBeansNew;
        // The list is replaced rather than merged. notifyDataSetChanged makes the grid call
        // getView again for the visible cells.
        notifyDataSetChanged();
    }

    public List<ChartFileListBean.MfileBean> getContentViewBeans() {
        return contentViewBeans;
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells, so getView and getItem are never asked for a position
        // in that case.
        return contentViewBeans == null ? 0 : contentViewBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return contentViewBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids are not stable across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating without a parent means the layout root's own layout params are not
            // applied.
            convertView = layoutInflater.inflate(R.layout.item_grid_view_imgfile, null);
            holder = new ViewHolder();
            holder.iv_img_view = convertView.findViewById(R.id.iv_img_view);
            holder.iv_checked_state = convertView.findViewById(R.id.iv_checked_state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        initView(position, holder, contentViewBeans.get(position));
        return convertView;
    }


    private void initView(final int position, ViewHolder holder, final ChartFileListBean.MfileBean bean) {
        // A null or empty path clears the image. The pending request is cancelled first so that a
        // late load for an earlier bean cannot fill a recycled cell.
        if (bean.getPath() != null && !bean.getPath().equals("")) {
            Picasso.get().load(bean.getPath()).into(holder.iv_img_view);
        } else {
            Picasso.get().cancelRequest(holder.iv_img_view);
            holder.iv_img_view.setImageDrawable(null);
        }
        if(bean.isChecked()){
            Picasso.get().load(R.drawable.icon_my_selected).into(holder.iv_checked_state);
        }else {
            Picasso.get().load(R.drawable.icon_my_noselect).into(holder.iv_checked_state);
        }
        // Each bind replaces the listeners, so a recycled view always reports the position and
        // bean it is currently showing.
        holder.iv_img_view.setOnClickListener(v -> {
            if (onClickItemListerner != null && bean.isShowSelectFlag()) {
                onClickItemListerner.onClickItem(position,bean);
            }else {
                Intent intent=new Intent(context, ShowImgActivity.class);
                intent.putExtra("url",bean.getPath());
                context.startActivity(intent);
            }
        });
        // The checked icon acts the same as the image, so a tap on either one either toggles
        // selection or opens the viewer.
        holder.iv_checked_state.setOnClickListener(v -> {
            if (onClickItemListerner != null && bean.isShowSelectFlag()) {
                onClickItemListerner.onClickItem(position,bean);
            }else {
                Intent intent=new Intent(context, ShowImgActivity.class);
                intent.putExtra("url",bean.getPath());
                context.startActivity(intent);
            }
        });
        // The icon shows only in select mode, while the checked drawable above is loaded into it
        // either way.
        if(bean.isShowSelectFlag()){
            holder.iv_checked_state.setVisibility(View.VISIBLE);
        }else {
            holder.iv_checked_state.setVisibility(View.GONE);
        }

    }


    class ViewHolder {
        ImageView iv_img_view;
        ImageView iv_checked_state;
    }

    public void setHandler(GridViewFriendImgAdapter.OnClickItemListerner onClickItemListerner) {
        this.onClickItemListerner = onClickItemListerner;
    }

    public interface OnClickItemListerner {
        void onClickItem(int position, ChartFileListBean.MfileBean bean);
    }

}
