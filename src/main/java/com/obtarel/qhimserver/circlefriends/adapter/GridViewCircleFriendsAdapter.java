/*
 * Lays out the media grid of one circle-friends post. A cell shows a video cover when videoPath is
 * non-empty, otherwise an image when imgpath is non-empty, otherwise nothing. Video covers load
 * through Glide from a frame of the video, and taps send the video path to the ObjectCallBlack set
 * by setHandler. Images load through Picasso, and a tap opens ShowImgActivity with the path under
 * the "url" extra. Views are recycled through a holder kept in the tag, so every cell state resets
 * what the others set.
 */
package com.obtarel.qhimserver.circlefriends.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.circlefriends.activity.ShowImgActivity;
import com.obtarel.qhimserver.circlefriends.bean.ContentViewBean;
import com.squareup.picasso.Picasso;
import com.tencent.qcloud.tim.uikit.base.ObjectCallBlack;

import java.util.List;

public class GridViewCircleFriendsAdapter extends BaseAdapter {
    public Context context;
    private LayoutInflater layoutInflater;
    private List<ContentViewBean> contentViewBeans;
    private ObjectCallBlack objectCallBlack;

    public GridViewCircleFriendsAdapter(Context context, List<ContentViewBean> contentViewBeans) {
        this.context = context;
        this.contentViewBeans = contentViewBeans;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return contentViewBeans == null ? 0 : contentViewBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return contentViewBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // The layout is inflated with no parent, so its root's layout attributes are not
            // resolved against the grid.
            convertView = layoutInflater.inflate(R.layout.item_grid_view_pyq, null);
            viewHolder = new ViewHolder();
            viewHolder.iv_img_view = convertView.findViewById(R.id.iv_img_view);
            viewHolder.iv_video_log = convertView.findViewById(R.id.iv_video_log);
            viewHolder.rl_video = convertView.findViewById(R.id.rl_video);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Binding is delegated to initView for every call, whether the view is new or reused.
        initView(position, viewHolder, contentViewBeans.get(position));
        return convertView;
    }

    private void initView(int position, ViewHolder viewHolder, ContentViewBean contentViewBean) {


        // The video is checked first, so a bean with both a video path and an image path shows
        // only the video cover.
        if (contentViewBean.getVideoPath() != null && !contentViewBean.getVideoPath().equals("")) {
            viewHolder.rl_video.setVisibility(View.VISIBLE);
            viewHolder.iv_img_view.setVisibility(View.GONE);
            loadCover(viewHolder.iv_video_log, contentViewBean.getVideoPath(), context);
            // Taps on the cover are ignored until setHandler has supplied a callback.
            viewHolder.iv_video_log.setOnClickListener(view -> {
                if (objectCallBlack != null) {
                    objectCallBlack.callBlackObject(contentViewBean.getVideoPath());
                }
            });
        } else {
            // When neither path is set, this cell's media and listeners are cleared and both views hidden.
            if (contentViewBean.getImgpath() != null && !contentViewBean.getImgpath().equals("")) {
                viewHolder.rl_video.setVisibility(View.GONE);
                viewHolder.iv_img_view.setVisibility(View.VISIBLE);

                // A failed image load shows the loading_error image in the cell.
                Picasso.get().load(contentViewBean.getImgpath()).error(R.mipmap.loading_error).into(viewHolder.iv_img_view);
                viewHolder.iv_img_view.setOnClickListener(view -> {

                    // Reading the path when the tap happens means the viewer gets the path of the
                    // bean bound to this cell at that moment.
                    Intent intentShowImg=new Intent(context, ShowImgActivity.class);
                    intentShowImg.putExtra("url",contentViewBean.getImgpath());
                    context.startActivity(intentShowImg);
                });
            } else {
                // A reused cell may still have a load in flight from its previous bean, and that
                // load would land in this blank cell. Both Picasso and Glide requests are
                // therefore cancelled before the image is cleared.
                Picasso.get().cancelRequest(viewHolder.iv_img_view);
                Glide.with(context).clear(viewHolder.iv_video_log);
                viewHolder.iv_img_view.setImageDrawable(null);
                viewHolder.iv_img_view.setOnClickListener(null);
                viewHolder.iv_video_log.setOnClickListener(null);
                viewHolder.rl_video.setVisibility(View.GONE);
                viewHolder.iv_img_view.setVisibility(View.GONE);
            }
        }

    }

    public void setHandler(ObjectCallBlack objectCallBlack) {
        this.objectCallBlack = objectCallBlack;
    }

    /**
     * Glide's frame() takes microseconds: 4000000 µs picks the frame at 4 s into the video as the
     * cover.
     */
    public void loadCover(ImageView imageView, String url, Context context) {
        // CENTER_CROP is set directly on the view as well as in the Glide options, so the
        // placeholder and error images are cropped the same way as the frame.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The placeholder shows until the frame is decoded, and loading_error replaces it if
        // extraction fails.
        Glide.with(context)
                .load(url).apply(
                        new RequestOptions()
                                .frame(4000000)
                                .centerCrop()
                                .error(R.mipmap.loading_error)
                                .placeholder(R.drawable.img_sp)
                )
                .into(imageView);
    }

    /**
     * The holder keeps the looked-up views with the row so initView can reach them without
     * searching again.
     */
    class ViewHolder {
        RelativeLayout rl_video_view, rl_video;
        ImageView iv_show_start, iv_video_log, iv_img_view;
    }
}
