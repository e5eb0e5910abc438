/*
 * Drives the image grid used when composing a post, with data passed in through setGrideData. Each
 * cell loads its image with Picasso, using getInitPath as a resource id when it is positive and
 * getPath otherwise, with an error drawable as fallback. The last cell is always enabled and never
 * shows a delete icon. Taps on the image and on the delete icon both go to the single handler with
 * the same bean and position.
 */
package com.obtarel.qhimserver.circlefriends.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.circlefriends.bean.FabuGridBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FabuGridAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * The list starts empty, so getCount is 0 before any data arrives.
     */
    private List< FabuGridBean> listPath = new ArrayList();
    private OnItemClickListener onItemClickListener;

    public FabuGridAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The given list replaces the current one by reference, and notifyDataSetChanged then asks the
     * grid to rebind. A null list gives a count of 0.
     */
    public void setGrideData(List<FabuGridBean> listPath) {
        this.listPath = listPath;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listPath == null ? 0 : listPath.size();
    }

    @Override
    public Object getItem(int position) {
        return listPath.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_grid_images, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.setting_opinion_item_img);
            holder.imageDel = (ImageView) convertView.findViewById(R.id.item_push_share_img_cancel);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // This guard skips binding when the list is empty, leaving the cell blank.
        if (listPath.size() > 0) {

            FabuGridBean fabuGridBean = listPath.get(position);

            // Example: getInitPath() returning 5 loads resource 5, while 0 falls through to
            // loading the string path.
            if (fabuGridBean.getInitPath()>0) {

                Picasso.get().load(fabuGridBean.getInitPath()).error(R.drawable.img_my_p_tp).into(holder.image);

            } else {
                Picasso.get().load(fabuGridBean.getPath()).error(R.drawable.img_my_p_tp).into(holder.image);
            }

            // With three items, position 2 is always enabled with no delete icon, whatever its
            // isShowDel value.
            if (position == listPath.size() - 1) {
                holder.imageDel.setVisibility(View.GONE);
                holder.image.setEnabled(true);
            } else {
                // When isShowDel is false, the image is disabled and the delete icon is shown. A
                // disabled view performs no clicks, so only the delete icon reports taps for that
                // cell.
                if (!fabuGridBean.isShowDel()) {
                    holder.image.setEnabled(false);
                    holder.imageDel.setVisibility(View.VISIBLE);
                } else {
                    holder.imageDel.setVisibility(View.GONE);
                    holder.image.setEnabled(true);
                }
            }
            // Both listeners are replaced on every bind so a reused cell reports its current bean
            // and position, not stale ones.
            holder.image.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(fabuGridBean, position);
                }
            });

            holder.imageDel.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(fabuGridBean, position);
                }
            });
        }
        return convertView;
    }

    public void setHandler(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder {
        public ImageView image;
        public TextView selectItem;
        public ImageView imageDel;
    }


    /**
     * The handler receives the bound bean and its grid position for both kinds of tap.
     */
    public interface OnItemClickListener {
        void onItemClick(FabuGridBean fabuGridBean, int pisition);
    }
}
