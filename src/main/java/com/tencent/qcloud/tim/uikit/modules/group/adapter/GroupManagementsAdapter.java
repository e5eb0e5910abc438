/*
 * Feeds a grid of group-management cells built from ManagementsBean items. getView recycles cells
 * through a tag-held holder and draws one of three kinds. Type 1 and type 2 show only a fixed
 * drawable with the name hidden. Any other type shows the user name and a circle-transformed
 * avatar from its URL. Tapping the icon hands the bean to the optional listener. setDataSource
 * ignores null and swaps the list and redraws on the UI thread.
 */
package com.tencent.qcloud.tim.uikit.modules.group.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtarel.common_library.view.CircleCornerForm;
import com.squareup.picasso.Picasso;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.group.bean.ManagementsBean;
import com.tencent.qcloud.tim.uikit.utils.BackgroundTasks;

import java.util.ArrayList;
import java.util.List;

public class GroupManagementsAdapter extends BaseAdapter {

    /**
     * Starts as an empty list, and setDataSource never stores null, so getCount needs no null
     * check.
     */
    private List<ManagementsBean> mGroupMembers = new ArrayList<>();
    private OnClickItemListener onClickItemListener;

    public GroupManagementsAdapter() {
    }

    @Override
    public int getCount() {
        return mGroupMembers.size();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public ManagementsBean getItem(int position) {
        return mGroupMembers.get(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        MyViewHolder holder;
        if (view == null) {
            // Inflating against the parent without attaching lets the cell take the grid's layout
            // params while the adapter view does the attaching.
            view = LayoutInflater.from(TUIKit.getAppContext()).inflate(R.layout.group_managements_adpater,viewGroup, false);
            holder = new MyViewHolder();
            holder.memberIcon = view.findViewById(R.id.group_member_icon);
            holder.memberName = view.findViewById(R.id.group_member_name);
            view.setTag(holder);
        } else {
            holder = (GroupManagementsAdapter.MyViewHolder) view.getTag();
        }
        ManagementsBean bean = getItem(position);
        // Example: a bean with type 1 gets icon_group_tj and type 2 gets sub_group_member, both
        // with the name GONE. Type 0, or any other value, takes the last branch and shows the name
        // and avatar.
        if (bean.getType() == 1){
            holder.memberName.setVisibility(View.GONE);
            Picasso.get().load(R.drawable.icon_group_tj).into(holder.memberIcon);
        }else if (bean.getType() == 2){
            holder.memberName.setVisibility(View.GONE);
            Picasso.get().load(R.drawable.sub_group_member).into(holder.memberIcon);
        } else {
            holder.memberName.setVisibility(View.VISIBLE);
            holder.memberName.setText(bean.getUserName());
            // An empty or null URL cancels any pending load and clears the image, so a recycled
            // cell does not keep the previous member's avatar.
            if (!TextUtils.isEmpty(bean.getIconUrl())) {
                Picasso.get().load(bean.getIconUrl()).transform(new CircleCornerForm()).into(holder.memberIcon);
            } else {
                Picasso.get().cancelRequest(holder.memberIcon);
                holder.memberIcon.setImageDrawable(null);
            }
        }
        // The listener is reattached on each bind and receives the bean shown now. Taps are
        // dropped while no listener is set.
        holder.memberIcon.setOnClickListener(view1 -> {
            if (onClickItemListener!=null){
                onClickItemListener.onClickItemView(bean);
            }
        });
        return view;
    }

    public void setDataSource(List<ManagementsBean> groupMember) {
        if (groupMember == null) {
            return;
        }
        // Both the list swap and notifyDataSetChanged run on the UI thread, so the list cannot
        // change underneath a layout pass that is reading it.
        BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mGroupMembers = groupMember;
                notifyDataSetChanged();
            }
        });
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    private class MyViewHolder {
        private ImageView memberIcon;
        private TextView memberName;
    }

    public interface OnClickItemListener {
        void onClickItemView( ManagementsBean bean);
    }
}
