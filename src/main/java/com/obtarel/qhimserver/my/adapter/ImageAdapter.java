/*
 * Banner adapter that shows each Integer in its list as an image filling the banner.
 * onCreateHolder builds a plain ImageView sized to match the parent and wraps it in a
 * BannerViewHolder. onBindView then hands the bound value to Glide, which loads it into that view.
 */
package com.obtarel.qhimserver.my.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;

public class ImageAdapter extends BannerAdapter<Integer, ImageAdapter.BannerViewHolder> {
    public ImageAdapter(ArrayList<Integer> arrayList) {
        super(arrayList);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent,
                                           int viewType) {
        ImageView imageView =new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT));
        //通过裁剪实现全屏
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, Integer data, int position, int size) {
        // The Integer goes straight to Glide's load, which takes it as a drawable resource id.
        // Each bind starts a new request into the recycled view.
        Glide.with(holder.imageView.getContext()).load(data).into(holder.imageView);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
