/*
 * Feeds a two-level expandable list built from MomentContactBean objects. Each group bean holds
 * its children in getChild(), and both levels are labelled with getName(). A group row also shows
 * a checked or unchecked icon based on the group's isSelect flag, while a child row shows only its
 * name. Rows are inflated once and reused through a holder stored in the view's tag. The list is
 * kept by reference, so changes the caller makes appear only once the widget asks for views again.
 */
package com.obtarel.qhimserver.circlefriends.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.circlefriends.bean.MomentContactBean;

import java.util.List;

public class ExpandPostMomentAdapter extends BaseExpandableListAdapter {


    private Activity mActivity;
    private List<MomentContactBean> mDataList;


    public ExpandPostMomentAdapter(Activity mActivity, List<MomentContactBean> mDataList) {
        this.mActivity = mActivity;
        this.mDataList = mDataList;
    }

    @Override
    public int getGroupCount() {
        return mDataList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // size() is called directly on getChild(), so every group needs a non-null child list. A
        // group with an empty list reports 0 children.
        return mDataList.get(groupPosition).getChild().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDataList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mDataList.get(groupPosition).getChild().get(childPosition);
    }

    /**
     * Ids are plain indices: group 2 gets id 2.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Only the child index is used, so child 0 of every group gets id 0.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder = null;
        // A new row is inflated against the parent without attaching it, since the list attaches
        // it itself. Its holder goes into the tag so later reuses skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_expand_moment_group, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.label_expand_group = (TextView) convertView.findViewById(R.id.label_expand_group);
            groupViewHolder.iv_group_check = (ImageView) convertView.findViewById(R.id.iv_group_check);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        // The icon is set in both branches because a reused group row may still show the previous
        // group's check state.
        if (mDataList.get(groupPosition).isSelect()) {
            groupViewHolder.iv_group_check.setImageResource(R.mipmap.ic_private_checked);
        } else {
            groupViewHolder.iv_group_check.setImageResource(R.mipmap.ic_private_nomal);
        }

        groupViewHolder.label_expand_group.setText(mDataList.get(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_expand_moment_child, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.label_expand_child = (TextView) convertView.findViewById(R.id.label_expand_child);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // Child rows look up the bean through the same group→child path as getChild. They do not
        // show a selection icon.
        childViewHolder.label_expand_child.setText(mDataList.get(groupPosition).getChild().get(childPosition).getName());
        return convertView;
    }

    /**
     * These holders cache the row's views so a reused row skips findViewById.
     */
    static class ChildViewHolder {
        TextView label_expand_child;
    }

    static class GroupViewHolder {
        TextView label_expand_group;
        ImageView iv_group_check;
    }

    /**
     * Returning true lets taps on child rows reach the list's child-click handling.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
