/*
 * Backs a RecyclerView of contacts that can be narrowed by typed text. The filter scans the full
 * source list, matches each entry's source key or pinyin keys, and publishes the matches as the
 * displayed list. Each row's checked flag puts it either in selection mode, with a checkbox, or in
 * add-friend mode, with a contact-book label. Taps, selection changes and add-friend presses are
 * reported through OnClickListenerInterface. Entries whose id equals the new-friend, group or
 * blacklist string get fixed icons, and the new-friend entry also queries pending friend
 * applications asynchronously.
 */
package com.tencent.qcloud.tim.uikit.modules.group.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMFriendApplicationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.group.bean.ItemGroupEntity;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 可模糊搜索的联系人列表（邀请入群时搜索）：getFilter().filter(文字) 留下名字或拼音包含该文字的条目，
 * 文字为空时显示全部；勾选行显示勾选框，其他行显示加好友按钮与通讯录名
 */
public class GroupSelectDonotShowMembersSearchAdapter extends RecyclerView.Adapter<GroupSelectDonotShowMembersSearchAdapter.ItemHolder> implements Filterable {

    /**
     * The full list given to the constructor. Filtering always starts from it, so clearing the
     * text brings back every entry.
     */
    private final List<ItemGroupEntity> mSourceList;
    /**
     * What the RecyclerView shows: the source list itself until a filter publishes, then that
     * filter's result list.
     */
    private List<ItemGroupEntity> mDataList;
    public OnClickListenerInterface onClickListenerInterface;

    public GroupSelectDonotShowMembersSearchAdapter(List<ItemGroupEntity> dataList) {
        // A null argument becomes an empty list. Otherwise the caller's list object is kept, not
        // copied.
        mSourceList = dataList == null ? new ArrayList<>() : dataList;
        mDataList = mSourceList;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<ItemGroupEntity> result = new ArrayList<>();
                // Normalises the query so matching ignores case and surrounding spaces. For
                // example, " Li " becomes "li".
                String key = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
                for (ItemGroupEntity item : mSourceList) {
                    // An empty query keeps every entry, in source order.
                    if (key.isEmpty() || matches(item, key)) {
                        result.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = result;
                results.count = result.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the shown list and redraws every row.
                mDataList = (List<ItemGroupEntity>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Case-insensitive substring match. The source key is tried first, then each pinyin entry,
     * skipping nulls. For example, the key "zh" matches the pinyin "ZhangSan".
     */
    private static boolean matches(ItemGroupEntity item, String key) {
        if (item.getSourceKey() != null && item.getSourceKey().toLowerCase(Locale.ROOT).contains(key)) {
            return true;
        }
        if (item.getFuzzyKey() != null) {
            for (String pinyin : item.getFuzzyKey()) {
                if (pinyin != null && pinyin.toLowerCase(Locale.ROOT).contains(key)) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent so its layout parameters apply, but not attached, because
        // RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_select_donot_show_members_adapter, parent, false);
        return new ItemHolder(v);
    }

    /**
     * Returns null for positions past the end of the list instead of throwing.
     */
    private ItemGroupEntity getItem(int position) {
        return position < mDataList.size() ? mDataList.get(position) : null;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        final ItemGroupEntity contactBean = mDataList.get(position);
        // The tick comes from the selected flag, while the checked flag decides which mode the row
        // is shown in.
        holder.ccSelect.setChecked(contactBean.isSelected());
        if (contactBean.isChecked()) {
            holder.btn_add_buddy.setVisibility(View.GONE);
            holder.ccSelect.setVisibility(View.VISIBLE);
            holder.tv_phone_name_txt.setVisibility(View.GONE);
        } else {
            holder.btn_add_buddy.setVisibility(View.VISIBLE);
            holder.ccSelect.setVisibility(View.GONE);
            holder.tv_phone_name_txt.setVisibility(View.VISIBLE);
        }
        // The display name prefers the remark, then the nickname, then the raw id.
        if (!TextUtils.isEmpty(contactBean.getRemark())) {
            holder.tvName.setText(contactBean.getRemark());
        } else if (!TextUtils.isEmpty(contactBean.getNickname())) {
            holder.tvName.setText(contactBean.getNickname());
        } else {
            holder.tvName.setText(contactBean.getId());
        }
        // The contact-book label always uses the nickname, even when the remark is shown as the
        // name.
        holder.tv_phone_name_txt.setText("通讯录：" + contactBean.getNickname());
        // Listeners are reassigned on every bind, so a recycled holder acts on the entry it
        // currently shows.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // itemOnClick fires only for unchecked rows. It runs before the enable check, so
                // disabled rows still report it.
                if (onClickListenerInterface != null && !contactBean.isChecked()) {
                    onClickListenerInterface.itemOnClick(position, contactBean);
                }
                // Disabled rows stop here and never toggle the checkbox.
                if (!contactBean.isEnable()) {
                    return;
                }
                holder.ccSelect.setChecked(!holder.ccSelect.isChecked());
                // onSelectChanged is reported only for checked rows, with the checkbox state after
                // the toggle.
                if (onClickListenerInterface != null && contactBean.isChecked()) {
                    onClickListenerInterface.onSelectChanged(getItem(position), holder.ccSelect.isChecked());
                }
                // Storing the tick on the entry lets the next bind restore it through setChecked
                // at the top of this method.
                contactBean.setSelected(holder.ccSelect.isChecked());
            }
        });
        // This runs after the checked-state block, so for non-friends the add button becomes
        // visible again even on checked rows.
        if (contactBean.isFriend()) {
            holder.btn_add_buddy.setVisibility(View.GONE);
        } else {
            holder.btn_add_buddy.setVisibility(View.VISIBLE);
        }
        // Special entries are recognised by comparing the id with localised string resources.
        if (TextUtils.equals(TUIKit.getAppContext().getResources().getString(R.string.new_friend), contactBean.getId())) {
            holder.avatar.setImageResource(R.drawable.default_user_icon);
            // For the new-friend entry, the add button shows only while the pending application
            // list is non-empty. A null list leaves it unchanged.
            V2TIMManager.getFriendshipManager().getFriendApplicationList(new V2TIMValueCallback<V2TIMFriendApplicationResult>() {
                @Override
                public void onError(int code, String desc) {
                    // A failure only shows a toast and leaves the add button's visibility as it
                    // was.
                    ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
                }

                @Override
                public void onSuccess(V2TIMFriendApplicationResult v2TIMFriendApplicationResult) {
                    // The reply arrives later, and the holder may have been rebound in the
                    // meantime. The result is applied only if the holder still shows this same
                    // entry object.
                    int boundPosition = holder.getAdapterPosition();
                    if (boundPosition == RecyclerView.NO_POSITION || getItem(boundPosition) != contactBean) {
                        return;
                    }
                    if (null != v2TIMFriendApplicationResult.getFriendApplicationList()) {
                        if (v2TIMFriendApplicationResult.getFriendApplicationList().size() == 0) {
                            holder.btn_add_buddy.setVisibility(View.GONE);
                        } else {
                            holder.btn_add_buddy.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        } else if (TextUtils.equals(TUIKit.getAppContext().getResources().getString(R.string.group), contactBean.getId())) {
            holder.avatar.setImageResource(R.drawable.group_common_list);
        } else if (TextUtils.equals(TUIKit.getAppContext().getResources().getString(R.string.blacklist), contactBean.getId())) {
            holder.avatar.setImageResource(R.drawable.group_black_list);
        } else {
            // With no avatar URL, groups and users get different placeholder icons.
            if (TextUtils.isEmpty(contactBean.getAvatarurl())) {
                if (contactBean.isGroup()) {
                    holder.avatar.setImageResource(R.drawable.group_icon);
                } else {
                    holder.avatar.setImageResource(R.drawable.default_user_icon);
                }
            } else {
                GlideEngine.loadImage(holder.avatar, Uri.parse(contactBean.getAvatarurl()));
            }
        }
        holder.btn_add_buddy.setOnClickListener(v -> {
            if (onClickListenerInterface != null) {
                onClickListenerInterface.addBuddyOnClick(contactBean);
            }
        });
    }

    /**
     * Equivalent to assigning the public field. Passing null turns off all three callbacks.
     */
    public void setHandler(OnClickListenerInterface onClickListenerInterface) {
        this.onClickListenerInterface = onClickListenerInterface;
    }

    /**
     * itemOnClick serves unchecked rows, onSelectChanged serves checked rows, and addBuddyOnClick
     * serves the add button with the entry but no position.
     */
    public interface OnClickListenerInterface {
        void addBuddyOnClick(ItemGroupEntity item);

        void itemOnClick(int position, ItemGroupEntity item);

        void onSelectChanged(ItemGroupEntity item, boolean check);
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView unreadText;
        ImageView avatar;
        Button btn_add_buddy;
        TextView tv_phone_name_txt;
        CheckBox ccSelect;
        View content;
        View line;

        ItemHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvCity);
            unreadText = itemView.findViewById(R.id.conversation_unread);
            // The unread badge is hidden once per holder, and this adapter never shows it again.
            unreadText.setVisibility(View.GONE);
            avatar = itemView.findViewById(R.id.ivAvatar);
            btn_add_buddy = itemView.findViewById(R.id.btn_add_buddy);
            tv_phone_name_txt = itemView.findViewById(R.id.tv_phone_name_txt);
            ccSelect = itemView.findViewById(R.id.contact_check_box);
            content = itemView.findViewById(R.id.selectable_contact_item);
            line = itemView.findViewById(R.id.view_line);
        }
    }
}
