/*
 * Manages a grid of picked image files for a complaint. A trailing null entry acts as the
 * add-image tile. Tapping that tile asks the view to pick an image, and tapping a file asks it to
 * show that image. Each file tile has a close button tagged with its position; clicking it
 * notifies the remove listener, removes the file by index, re-adds the null tile when the list no
 * longer ends with one, and rebinds every row so the tags match the new indices.
 */
package com.obtarel.qhimserver.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.common.base.BaseAdapter;
import com.common.util.glide.GlideUtil;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.contract.ComplaintContract;

import java.io.File;
import java.util.List;

public class UploadImgAdapter extends BaseAdapter<File> implements View.OnClickListener {
    /**
     * Optional, and called before the removal with the index the file had then.
     */
    private RemoveItemListener listener;
    /**
     * Supplied in the constructor. Item clicks call it without a null check, so it must be
     * non-null when items can be clicked.
     */
    private ComplaintContract.View mView;

    public UploadImgAdapter(Context context, List<File> data, ComplaintContract.View view) {
        super(context, data);
        mView = view;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, File item) {
        ImageView iv_icon_upload = holder.getView(R.id.iv_icon_upload);
        ImageView iv_close = holder.getView(R.id.iv_close_complaint);

        if (isLast(position)) {
            iv_close.setVisibility(View.GONE);
            iv_icon_upload.setImageResource(R.mipmap.icon_upload);
            iv_icon_upload.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            iv_icon_upload.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv_close.setVisibility(View.VISIBLE);
            // The tag is the index at bind time. notifyDataSetChanged after each removal rebinds
            // every tile so the tags stay in step with mDatas.
            iv_close.setTag(position);
            iv_close.setOnClickListener(this);
            GlideUtil.loadImageFile(item, iv_icon_upload);
        }

    }

    @Override
    protected void onItemClickListener(View view, int position, File item) {
        LogUtils.i("onItemClickListener position:" + position);
        if (isLast(position)) {
            mView.selectUploadImg(position);
        } else {
            mView.showSelectImage(position);
        }
    }

    @Override
    protected int inflaterItemLayout(int viewType) {
        return R.layout.item_complaint;
    }

    // the trailing null entry is the "add image" placeholder
    private boolean isLast(int position) {
        // Both conditions are needed. A list that ends in a file, with no null tile, has no
        // placeholder and shows every entry as a file.
        return position == mDatas.size() - 1 && mDatas.get(position) == null;
    }

    @Override
    public void onClick(View v) {
        // Only close buttons carry an Integer tag, so clicks from other views are ignored here.
        if (v.getTag() instanceof Integer) {
            int position = (int) v.getTag();
            if (null != listener) {
                listener.onRemovePos(position);
            }
            // position is an int, so List.remove(int) removes by index, not by object. For [f1,
            // f2, null], closing f1 leaves [f2, null]. For [f1, f2, f3], closing f2 leaves [f1,
            // f3] and the null tile is added next.
            mDatas.remove(position);
            // A null placeholder is added when the list no longer ends with one.
            if (mDatas.isEmpty() || mDatas.get(mDatas.size() - 1) != null) {
                mDatas.add(null);
            }
            notifyDataSetChanged();
        }
    }

    public void setOnRemoveItemListener(RemoveItemListener listener) {
        this.listener = listener;
    }

    public interface RemoveItemListener {
        void onRemovePos(int position);
    }
}
