/*
 * Feeds the member grid on a group management screen. Items of type 1 and 2 are fixed action icons
 * shown without a name; every other item shows the member's name and a round avatar loaded from
 * its URL. setDataSource swaps in a new list on the UI thread, and a tap on any icon hands that
 * item's bean to the listener set through setOnClickItemListener.
 */
package com.obtarel.qhimserver.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.bean.ManagementsBean;
import com.common.util.glide.GlideUtil;
import com.obtarel.qhimserver.R;
import com.tencent.qcloud.tuicore.util.BackgroundTasks;

import java.util.ArrayList;
import java.util.List;

public class GroupManagementsAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Starts empty, so the grid shows nothing before setDataSource is called.
     */
    private List<ManagementsBean> mGroupMembers = new ArrayList<>();  //群成员数据源
    private OnClickItemListener onClickItemListener;

    public GroupManagementsAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mGroupMembers.size();
    }

    @Override
    public ManagementsBean getItem(int position) {
        return mGroupMembers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns 0 for every item, so ids cannot tell items apart.
        return 0;
    }

    private class MyViewHolder{
        private ImageView memberIcon;
        private TextView memberName;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder myViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.group_managements_adpater, parent, false);
            myViewHolder = new MyViewHolder();
            myViewHolder.memberIcon = convertView.findViewById(R.id.group_member_icon);
            myViewHolder.memberName = convertView.findViewById(R.id.group_member_name);
            convertView.setTag(myViewHolder);
        } else {
            myViewHolder = (MyViewHolder) convertView.getTag();
        }
        ManagementsBean managementsBean = getItem(position);
        // type 1、2 为添加/删除按钮，其余为成员头像
        if (managementsBean.getType() == 1){
            // The name is hidden for action cells; the member branch sets it visible again, which
            // matters because cells are recycled.
            myViewHolder.memberName.setVisibility(View.GONE);
            myViewHolder.memberIcon.setImageResource(R.drawable.icon_group_tj);
        }else if(managementsBean.getType() == 2){
            myViewHolder.memberName.setVisibility(View.GONE);
            myViewHolder.memberIcon.setImageResource(R.drawable.sub_group_member);
        }else {
            myViewHolder.memberName.setVisibility(View.VISIBLE);
            myViewHolder.memberName.setText(managementsBean.getUserName());
            if (!TextUtils.isEmpty(managementsBean.getIconUrl())) {
                GlideUtil.loadRoundHead(managementsBean.getIconUrl(), myViewHolder.memberIcon);
            } else {
                // With no URL the drawable is cleared, so a recycled cell does not keep the
                // previous member's avatar or an action icon.
                myViewHolder.memberIcon.setImageDrawable(null);
            }
        }
        myViewHolder.memberIcon.setOnClickListener(v -> {
            if (onClickItemListener != null){
                // The listener receives the bean itself and can use its type to tell action taps
                // from member taps.
                onClickItemListener.onClickItemView(managementsBean);
            }
        });
        return convertView;
    }

    public void setDataSource(final List<ManagementsBean> members) {
        // A null list is ignored, and the current data stays in place.
        if (members != null) {
            // The list swap and notifyDataSetChanged run together on the UI thread, so this method
            // can be called from any thread.
            BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Keeps the caller's list reference rather than a copy.
                    mGroupMembers = members;
                    notifyDataSetChanged();
                }
            });
        }
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }


    public interface OnClickItemListener{
        void onClickItemView(ManagementsBean managementsBean);
    }
}
