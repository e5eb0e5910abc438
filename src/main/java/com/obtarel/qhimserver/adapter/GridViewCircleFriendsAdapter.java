/*
 * Feeds a moments-style media grid in which each cell shows either a video cover or an image. When
 * an item has both, the video path takes precedence. Cells are reused through a ViewHolder kept in
 * the view's tag. Tapping a video cover passes its path to the ObjectCallBlack handler set through
 * setHandler, and covers are loaded by loadCover from a frame of the video.
 */
package com.obtarel.qhimserver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.common.bean.ContentViewBean;
import com.common.util.glide.GlideUtil;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.utils.ObjectCallBlack;

import java.util.List;

public class GridViewCircleFriendsAdapter extends BaseAdapter {

    public Context context;
    /**
     * Kept as the reference passed to the constructor; getCount treats null as empty.
     */
    private List<ContentViewBean> contentViewBeans;
    private LayoutInflater layoutInflater;
    private ObjectCallBlack objectCallBlack;

    public GridViewCircleFriendsAdapter(Context context, List<ContentViewBean> imageItems) {
        this.context = context;
        this.contentViewBeans = imageItems;
        layoutInflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return contentViewBeans == null ? 0 :contentViewBeans.size();
    }

    public Object getItem(int position) {
        return contentViewBeans.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * 存放控件 */
    class ViewHolder {
        ImageView iv_img_view;
        ImageView iv_video_log;
        RelativeLayout rl_video_view;
        RelativeLayout rl_video;
        ImageView iv_show_start;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_grid_view_pyq, null);
            holder = new ViewHolder();
            holder.iv_img_view = convertView.findViewById(R.id.iv_img_view);
            holder.iv_video_log = convertView.findViewById(R.id.iv_video_log);
            holder.rl_video = convertView.findViewById(R.id.rl_video);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        initView(position,holder,contentViewBeans.get(position));
        return convertView;
    }

    private void initView(int position,ViewHolder holder, ContentViewBean imageItem) {
        // The video path is checked first, so an item with both paths is shown as a video.
        if (imageItem.getVideoPath() != null && !imageItem.getVideoPath().equals("")){
            // Each branch sets the visibility of both the video block and the image view, because
            // cells are recycled.
            holder.rl_video.setVisibility(View.VISIBLE);
            holder.iv_img_view.setVisibility(View.GONE);
            loadCover(holder.iv_video_log,imageItem.getVideoPath(),context);
            holder.iv_video_log.setOnClickListener(v -> {
                // Taps are ignored until setHandler supplies a handler.
                if (objectCallBlack != null){
                    objectCallBlack.callBlackObject(imageItem.getVideoPath());
                }
            });
        }else if (imageItem.getImgpath() != null && !imageItem.getImgpath().equals("")){
            holder.rl_video.setVisibility(View.GONE);
            holder.iv_img_view.setVisibility(View.VISIBLE);
            GlideUtil.loadImage(imageItem.getImgpath(), holder.iv_img_view);
            holder.iv_img_view.setOnClickListener(v -> {

            });
        }
    }

    public void setHandler(ObjectCallBlack objectCallBlack){
        this.objectCallBlack = objectCallBlack;
    }

    /**
     * Loads a cover image for a video URL into the view, center-cropped, at low Glide priority. A
     * placeholder shows while loading and a default image shows on failure.
     */
    public void loadCover(ImageView imageView, String url, Context context) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // 取视频第4秒的帧作为封面
        ((RequestBuilder) Glide.with(context).load(url).apply(
                new RequestOptions()
                        .frame(4 * 1000000L)
                        .centerCrop()
                        .error(R.drawable.ic_default_image)
                        .placeholder(R.drawable.img_sp)
        ).priority(Priority.LOW)).into(imageView);
    }
}
