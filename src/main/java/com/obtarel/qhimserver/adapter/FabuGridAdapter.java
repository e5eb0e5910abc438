/*
 * Feeds a grid of images for a post, where the last cell is treated as an add cell without a
 * delete icon. setGrideData replaces the list and refreshes the grid. getView reuses cells through
 * a ViewHolder kept in the view's tag, shows either a drawable resource or a loaded image path,
 * and sets delete-icon visibility per item. Taps on the image and on the delete icon both call the
 * same listener with the bean and position, so the listener must tell the cases apart from the
 * bean's state.
 */
package com.obtarel.qhimserver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.util.glide.GlideUtil;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.bean.FabuGridBean;

import java.util.ArrayList;
import java.util.List;

public class FabuGridAdapter extends BaseAdapter {

	@Override
	public int getCount() {
		// A null list counts as empty, so the grid shows no cells.
		return listPath==null ?0 :listPath.size();
	}

	@Override
	public Object getItem(int position) {
		return listPath.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	private Context context;
	private OnItemClickListener onItemClickListener;
	public FabuGridAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Stores the caller's list reference itself, so later changes to that list show up on the next
	 * redraw.
	 */
	public void setGrideData(List<FabuGridBean> listPath) {
		this.listPath = listPath;
		notifyDataSetChanged();
	}
	private List<FabuGridBean> listPath = new ArrayList<>();
	//重写getView方法
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_grid_images, parent, false);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView
					.findViewById(R.id.setting_opinion_item_img);
			holder.imageDel = (ImageView) convertView
					.findViewById(R.id.item_push_share_img_cancel);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Guards against an empty list, in which case the recycled or new cell is returned
		// unbound.
		if (listPath.size()>0){
			final FabuGridBean bean = listPath.get(position);
			// A positive initPath is the placeholder's drawable; otherwise the picked image's path.
			if (bean.getInitPath() > 0) {
				holder.image.setImageResource(bean.getInitPath());
			} else {
				GlideUtil.loadImage(bean.getPath(), holder.image);
			}
			// 最后一项不显示删除按钮
			if (position == listPath.size()-1){
				holder.imageDel.setVisibility(View.GONE);
				holder.image.setEnabled(true);
			}else {
				//已经有图片显示
				if (!bean.isShowDel()){
					// A disabled view does not receive clicks, so for a cell with a picture only
					// the visible delete icon triggers the listener.
					holder.image.setEnabled(false);
					holder.imageDel.setVisibility(View.VISIBLE);
				}else {
					holder.imageDel.setVisibility(View.GONE);
					holder.image.setEnabled(true);
				}
			}
			holder.image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (onItemClickListener!=null){
						onItemClickListener.onItemClick(bean,position);
					}
				}
			});
			holder.imageDel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (onItemClickListener!=null){
						// Uses the same callback and arguments as the image tap above.
						onItemClickListener.onItemClick(bean,position);
					}
				}
			});
		}
		return convertView;
	}
	public void setHandler(OnItemClickListener onItemClickListener) {
		this.onItemClickListener=onItemClickListener;
	}
	private LayoutInflater inflater;

	/** * 存放控件 */
	public class ViewHolder {
		public ImageView image;
		public ImageView imageDel;
		public TextView selectItem;
	}

	public interface OnItemClickListener {
		void onItemClick(FabuGridBean bean , int position);
	}


}
