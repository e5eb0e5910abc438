/*
 * A RecyclerView adapter that draws one row per contact, with a display name, an address-book
 * label, a select checkbox, an avatar and an add-friend button. onBindViewHolder decides which of
 * these show from the bean's checked, friend and group-friend flags. It routes row taps to the
 * handler set through setHandler and to the item-click listener, and button taps to the handler
 * only. Three special ids get fixed drawables, and for one of them an asynchronous
 * friend-application query sets the button's visibility later. getItem lets that callback detect a
 * recycled row, and onViewRecycled cancels pending avatar loads.
 */
package com.tencent.qcloud.tim.uikit.view.contact;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMFriendApplicationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;

public class GroupSelectDonotshContactAdapters extends RecyclerView.Adapter<GroupSelectDonotshContactAdapters.ViewHolder>  {
    /**
     * The rows shown; setDataSource replaces the list. It may be null, in which case getItemCount
     * reports 0 and nothing is bound.
     */
    protected List<ContactItemBean> mData;
    protected LayoutInflater mInflater;
    private GroupContactSelectDonotshListViews.OnItemClickListener mOnClickListener;
    /**
     * Optional handler set through setHandler; it gets row clicks, selection changes and
     * add-button clicks, and every call site tests it for null first.
     */
    private GroupContactSelectDonotshListViews.OnClickListenerInterface onClickListenerInterface;
    private GroupContactSelectDonotshListViews.OnSelectChangedListener mOnSelectChangedListener;
    private int mPreSelectedPosition;
    private boolean isSingleSelectMode;

    public GroupSelectDonotshContactAdapters(List<ContactItemBean> data) {
        mData = data;
        // Inflates with the application context taken from TUIKit, not the parent's context.
        mInflater = LayoutInflater.from(TUIKit.getAppContext());
    }

    @Override
    public GroupSelectDonotshContactAdapters.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        GroupSelectDonotshContactAdapters.ViewHolder holder = new GroupSelectDonotshContactAdapters.ViewHolder(mInflater.inflate(R.layout.item_group_select_donot_show_members_adapter, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ContactItemBean contactBean = mData.get(position);
        // Checked rows show the checkbox and hide the add button and the address-book label;
        // unchecked rows do the reverse.
        if (contactBean.isChecked()) {
            holder.btn_add_buddy.setVisibility(View.GONE);
            holder.ccSelect.setVisibility(View.VISIBLE);
            holder.tv_phone_name_txt.setVisibility(View.GONE);
        } else {
            holder.btn_add_buddy.setVisibility(View.VISIBLE);
            holder.ccSelect.setVisibility(View.GONE);
            holder.tv_phone_name_txt.setVisibility(View.VISIBLE);
        }
        // The name falls back from remark to nickname to id; for example, an empty remark and the
        // nickname "Ann" show "Ann".
        if (!TextUtils.isEmpty(contactBean.getRemark())) {
            holder.tvName.setText(contactBean.getRemark());
        } else if (!TextUtils.isEmpty(contactBean.getNickname())) {
            holder.tvName.setText(contactBean.getNickname());
        } else {
            holder.tvName.setText(contactBean.getId());
        }
        // 通讯录中的名称
        holder.tv_phone_name_txt.setText("通讯录："+(contactBean.getNickname() == null ? "" : contactBean.getNickname()));
        // The checkbox is synced with isSelected on every bind.
        holder.ccSelect.setChecked(contactBean.isSelected());
        // Group friends never show the checkbox, even when the row is checked.
        if (contactBean.isGroupFriend()) {
            holder.ccSelect.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind and keeps the position and bean of that bind.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // itemOnClick fires for every unchecked row before the enable test, so disabled
                // rows and group friends still report the tap.
                if (onClickListenerInterface != null) {
                    if (!contactBean.isChecked()){
                        onClickListenerInterface.itemOnClick(position, contactBean);
                    }
                }

                // Disabled rows and group friends stop here, with no toggle and no item-listener
                // call.
                if (!contactBean.isEnable() || contactBean.isGroupFriend()) {
                    return;
                }
                // Both lines read the old isSelected, so the checkbox and the bean end on the same
                // new value; swapping them would leave the checkbox showing the old value.
                holder.ccSelect.setChecked(!contactBean.isSelected());
                contactBean.setSelected(!contactBean.isSelected());
                // Checked rows with a handler report the new state and return, so mOnClickListener
                // only hears about taps on unchecked rows or when no handler is set.
                if (onClickListenerInterface != null && contactBean.isChecked()) {
                    onClickListenerInterface.onSelectChanged(contactBean, holder.ccSelect.isChecked());
                    return;
                }
                if (mOnClickListener != null) {
                    mOnClickListener.onItemClick(position, contactBean);
                }
            }
        });

        //加好友
        if (contactBean.isFriend()) {
            // The add button's final visibility comes from isFriend, overriding what the
            // checked/unchecked branch set above.
            holder.btn_add_buddy.setVisibility(View.GONE);
        } else {
            holder.btn_add_buddy.setVisibility(View.VISIBLE);
        }
        // The three special entries are recognised by comparing the id to localized string
        // resources, and each gets a fixed drawable; every other row uses its avatar URL.
        if (TextUtils.equals(TUIKit.getAppContext().getResources().getString(R.string.new_friend), contactBean.getId())) {
            holder.avatar.setImageResource(R.drawable.default_user_icon);
            // Asynchronous: the result writes to the holder captured at bind time while it still
            // shows this item. The button shows only for a non-empty application list; a null
            // list leaves visibility unchanged.
            V2TIMManager.getFriendshipManager().getFriendApplicationList(new V2TIMValueCallback<V2TIMFriendApplicationResult>() {
                @Override
                public void onError(int code, String desc) {
                    ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
                }

                @Override
                public void onSuccess(V2TIMFriendApplicationResult result) {
                    int current = holder.getAdapterPosition();
                    // The row may have been recycled before the reply arrives. NO_POSITION, or a
                    // different bean (or null past the end) at the current position, means the
                    // holder no longer shows this item, so nothing is touched.
                    if (current == RecyclerView.NO_POSITION || getItem(current) != contactBean) {
                        return;
                    }
                    if (result.getFriendApplicationList() != null){
                        if (result.getFriendApplicationList().size() == 0){
                            holder.btn_add_buddy.setVisibility(View.GONE);
                        }else {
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
            // With no URL, groups get the group icon and everything else the default user icon.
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

        // Replaced on each bind; it passes the position captured at this bind.
        holder.btn_add_buddy.setOnClickListener(view -> {
            if (onClickListenerInterface != null) {
                onClickListenerInterface.addBuddyOnClick(position, contactBean);
            }
        });

    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        if (holder != null) {
            // Cancels any pending Glide load so a late image cannot land on the reused row, then
            // clears the drawable.
            GlideEngine.clear(holder.avatar);
            holder.avatar.setImageResource(0);
        }
        super.onViewRecycled(holder);
    }

    private ContactItemBean getItem(int position) {
        // Returns null past the end so the staleness check above treats it as a mismatch; callers
        // pass only non-negative positions.
        if (position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    /**
     * Replaces the list and redraws every row.
     */
    public void setDataSource(List<ContactItemBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setSingleSelectMode(boolean isChecked) {
        isSingleSelectMode = isChecked;
    }

    public void setOnSelectChangedListener(GroupContactSelectDonotshListViews.OnSelectChangedListener onSelectChangedListener) {
        mOnSelectChangedListener = onSelectChangedListener;
    }

    public void setOnItemClickListener(GroupContactSelectDonotshListViews.OnItemClickListener listener) {
        mOnClickListener = listener;
    }

    public void setHandler(GroupContactSelectDonotshListViews.OnClickListenerInterface onClickListenerInterface) {
        this.onClickListenerInterface = onClickListenerInterface;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView unreadText;
        ImageView avatar;
        Button btn_add_buddy;
        TextView tv_phone_name_txt;
        CheckBox ccSelect;
        View content;
        View line;

        /**
         * The unread counter is hidden once here, and the adapter never shows it.
         */
        public ViewHolder(final View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvCity);
            unreadText = itemView.findViewById(R.id.conversation_unread);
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
