/*
 * Feeds a grid of image-file entries. getView reuses or inflates a cell and keeps its two
 * ImageViews in a holder stored in the view's tag, then initView binds the picture, the check mark
 * and the taps. A tap goes to the listener, with its position and bean, only when a listener is
 * set and the entry's select flag is on. Otherwise it opens ShowFileImgActivity with the entry's
 * path under "url". setData swaps the entry list and redraws the grid.
 */
package com.tencent.qcloud.tim.uikit.modules.group.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.obtarel.common_library.bean.ChartFileListBean;
import com.squareup.picasso.Picasso;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.group.info.ShowFileImgActivity;

import java.util.List;

public class GridViewGroupFriendImgAdapter extends BaseAdapter {

    /**
     * Stored by reference from the constructor or setData, and handed back as is by
     * getContentViewBeans, so changes a caller makes to these beans show up the next time their
     * cells are bound.
     */
    private List<ChartFileListBean.MfileBean> contentViewBeans;

    private LayoutInflater layoutInflater;

    public Context context;

    /**
     * Public and also set through setHandler; while it is null, every tap opens the image viewer.
     */
    public OnClickItemListerner onClickItemListerner;

    public GridViewGroupFriendImgAdapter(Context context, List<ChartFileListBean.MfileBean> contentViewBeans) {
        this.context = context;
        this.contentViewBeans = contentViewBeans;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<ChartFileListBean.MfileBean> contentViewBeans) {
        this.contentViewBeans = contentViewBeans;
        this.notifyDataSetChanged();
    }

    public List<ChartFileListBean.MfileBean> getContentViewBeans() {
        return contentViewBeans;
    }

    @Override
    public int getCount() {
        // A null list reports zero cells, so the grid requests no positions from getItem or
        // getView.
        return contentViewBeans == null ? 0 : contentViewBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return contentViewBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so after setData swaps the list the same id names a
        // different entry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A cell is inflated only when there is nothing to recycle. Its views are looked up once
        // and kept in the tag, so a recycled cell skips findViewById.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_grid_view_group_imgfile, null);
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

    private void initView(int position, ViewHolder holder, ChartFileListBean.MfileBean bean) {
        // A recycled cell may still show, or still be loading, the previous entry's picture. With
        // no path, the pending Picasso request is cancelled and the image is cleared, so an old
        // picture cannot land in this cell.
        if (bean.getPath() != null && !bean.getPath().equals("")) {
            Picasso.get().load(bean.getPath()).into(holder.iv_img_view);
        } else {
            Picasso.get().cancelRequest(holder.iv_img_view);
            holder.iv_img_view.setImageDrawable(null);
        }
        if (bean.isChecked()) {
            Picasso.get().load(R.drawable.icon_checkbox_selected).into(holder.iv_checked_state);
        } else {
            Picasso.get().load(R.drawable.icon_checkbox_noselectd).into(holder.iv_checked_state);
        }
        // Listeners are set again on every bind, so a recycled cell's handler captures the
        // position and bean it now shows. The check mark below routes taps the same way.
        holder.iv_img_view.setOnClickListener(view -> {
            if (onClickItemListerner != null && bean.isShowSelectFlag()) {
                onClickItemListerner.onClickItem(position, bean);
            } else {
                Intent intent = new Intent(context, ShowFileImgActivity.class);
                intent.putExtra("url", bean.getPath());
                context.startActivity(intent);
            }
        });
        holder.iv_checked_state.setOnClickListener(view -> {
            if (onClickItemListerner != null && bean.isShowSelectFlag()) {
                onClickItemListerner.onClickItem(position, bean);
            } else {
                Intent intent = new Intent(context, ShowFileImgActivity.class);
                intent.putExtra("url", bean.getPath());
                context.startActivity(intent);
            }
        });
        // Outside selection mode the check mark is removed with GONE, matching the tap routing
        // that sends such taps to the viewer.
        if (bean.isShowSelectFlag()) {
            holder.iv_checked_state.setVisibility(View.VISIBLE);
        } else {
            holder.iv_checked_state.setVisibility(View.GONE);
        }
    }

    public interface OnClickItemListerner {
        void onClickItem(int position, ChartFileListBean.MfileBean bean);
    }

    public void setHandler(OnClickItemListerner onClickItemListerner) {
        this.onClickItemListerner = onClickItemListerner;
    }

    class ViewHolder {

        ImageView iv_img_view;
        ImageView iv_checked_state;
    }
}
