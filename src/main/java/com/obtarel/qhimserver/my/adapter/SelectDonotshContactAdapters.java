/*
 * Renders a list of ContactItemBean rows for a contact picker and forwards taps to the handler
 * given through setHandler. Each bind reads the bean's checked, friend and group-friend flags to
 * choose which row controls are visible. It also picks a display name and an avatar, and wires the
 * row and add-buddy clicks. Row taps flip the checkbox and write the result back into the bean, so
 * the list itself holds the selection state that later binds read. Rows whose id matches the
 * new-friend string ask the IM SDK for pending friend applications and update their button when
 * the answer arrives.
 */
package com.obtarel.qhimserver.my.adapter;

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

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.social.bean.ContactItemBean;
import com.obtarel.qhimserver.view.contact.ContactSelectDonotshListViews;
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;

public class SelectDonotshContactAdapters extends RecyclerView.Adapter<SelectDonotshContactAdapters.ViewHolder> {
    protected LayoutInflater mInflater;
    /**
     * Backing list, held by reference with the caller: binds read it and row clicks write
     * selection flags straight into its beans. It may be null, in which case getItemCount reports
     * zero.
     */
    protected List<ContactItemBean> mData;
    private int mPreSelectedPosition;
    private boolean isSingleSelectMode;
    private ContactSelectDonotshListViews.OnSelectChangedListener mOnSelectChangedListener;
    private ContactSelectDonotshListViews.OnItemClickListener mOnClickListener;

    /**
     * Receives row taps, selection changes and add-buddy taps. It stays null until setHandler is
     * called, and every call site checks for null first.
     */
    private ContactSelectDonotshListViews.OnClickListenerInterface onClickListenerInterface;

    public SelectDonotshContactAdapters(List<ContactItemBean> data) {
        mData = data;
        // The inflater is taken from the TUIKit application context, so the constructor needs no
        // view or activity context.
        mInflater = LayoutInflater.from(TUIKit.getAppContext());
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // the parent still lets the row's layout params resolve.
        View view = mInflater.inflate(R.layout.item_select_donot_show_members_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ContactItemBean contactBean = mData.get(position);
        // Checked beans show the checkbox and hide both the add button and the contact-book line;
        // unchecked beans show the reverse. The add button's visibility set here is replaced
        // further down by the friend check.
        if (contactBean.isChecked()) {
            holder.btn_add_buddy.setVisibility(View.GONE);
            holder.ccSelect.setVisibility(View.VISIBLE);
            holder.tv_phone_name_txt.setVisibility(View.GONE);
        } else {
            holder.btn_add_buddy.setVisibility(View.VISIBLE);
            holder.ccSelect.setVisibility(View.GONE);
            holder.tv_phone_name_txt.setVisibility(View.VISIBLE);
        }
        // The display name falls back from remark to nickname to id. TextUtils.isEmpty treats null
        // and empty alike, so an empty remark falls through to the nickname.
        if (!TextUtils.isEmpty(contactBean.getRemark())) {
            holder.tvName.setText(contactBean.getRemark());
        } else if (!TextUtils.isEmpty(contactBean.getNickname())) {
            holder.tvName.setText(contactBean.getNickname());
        } else {
            holder.tvName.setText(contactBean.getId());
        }
        // A null nickname is shown as an empty suffix instead of the text null.
        holder.tv_phone_name_txt.setText("通讯录："+(contactBean.getNickname() == null ? "" : contactBean.getNickname()));

        // The checkbox state is restored from the bean on every bind because a recycled holder
        // keeps the previous row's state. Group friends keep the value but never show the box.
        holder.ccSelect.setChecked(contactBean.isItemSelect());
        if (contactBean.isGroupFriend()) {
            holder.ccSelect.setVisibility(View.GONE);
        }
        // The listener captures the bound position and bean, so it is reattached on each bind to
        // stay in step with the row.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onClickListenerInterface) {
                    // itemOnClick is only reported for unchecked beans, before any toggle happens.
                    if (!contactBean.isChecked()) {
                        onClickListenerInterface.itemOnClick(position, contactBean);
                    }
                }
                // Disabled beans and group friends ignore the toggle entirely. The checkbox is
                // flipped first, so onSelectChanged (sent only for checked beans) and both bean
                // flags all receive the new state.
                if (contactBean.isEnable() && !contactBean.isGroupFriend()) {
                    holder.ccSelect.setChecked(!holder.ccSelect.isChecked());
                    if (null != onClickListenerInterface) {
                        if (contactBean.isChecked()) {
                            onClickListenerInterface.onSelectChanged(getItem(position), holder.ccSelect.isChecked());
                        }
                    }
                    // Both selected and itemSelect are written; the next bind reads itemSelect to
                    // restore the box.
                    contactBean.setSelected(holder.ccSelect.isChecked());
                    contactBean.setItemSelect(holder.ccSelect.isChecked());
                }
            }
        });
        // Friendship decides the add button's visibility here, replacing what the checked branch
        // set above.
        if (contactBean.isFriend()) {
            holder.btn_add_buddy.setVisibility(View.GONE);
        } else {
            holder.btn_add_buddy.setVisibility(View.VISIBLE);
        }

        // Special rows are recognised by comparing the bean id with localized string resources.
        // New friend, group and blacklist rows each get a fixed icon; any other row uses its
        // avatar URL.
        if (TextUtils.equals(TUIKit.getAppContext().getResources().getString(R.string.new_friend), contactBean.getId())) {
            holder.avatar.setImageResource(R.drawable.default_user_icon);
            // This query is asynchronous, so the result can arrive after this holder has been
            // recycled for another row.
            V2TIMManager.getFriendshipManager().getFriendApplicationList(new V2TIMValueCallback<V2TIMFriendApplicationResult>() {
                @Override
                public void onError(int code, String desc) {
                    ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
                }

                @Override
                public void onSuccess(V2TIMFriendApplicationResult v2TIMFriendApplicationResult) {
                    // Stale results are dropped if the holder is no longer bound or now shows a
                    // different bean. The bean check is a reference comparison, and getItem gives
                    // null past the end, so the result cannot change another row's button.
                    int current = holder.getAdapterPosition();
                    if (current == RecyclerView.NO_POSITION || getItem(current) != contactBean) {
                        return;
                    }
                    // A null list leaves the button as bound; an empty list hides it and a
                    // non-empty list shows it.
                    if (v2TIMFriendApplicationResult.getFriendApplicationList() != null) {
                        if (v2TIMFriendApplicationResult.getFriendApplicationList().size() == 0) {
                            holder.btn_add_buddy.setVisibility(View.GONE);
                        } else {
                            holder.btn_add_buddy.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        } else if (TextUtils.equals(
                TUIKit.getAppContext().getResources().getString(R.string.group), contactBean.getId())) {
            holder.avatar.setImageResource(R.drawable.group_common_list);
        } else if (TextUtils.equals(
                TUIKit.getAppContext().getResources().getString(R.string.blacklist), contactBean.getId())) {
            holder.avatar.setImageResource(R.drawable.group_black_list);
        } else {
            // With no avatar URL, groups get the group icon and everything else gets the default
            // user icon. Otherwise Glide loads the URL into the view.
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
        // The add-buddy tap passes the position captured at bind time along with the bean.
        holder.btn_add_buddy.setOnClickListener(v -> {
            if (null != onClickListenerInterface) {
                onClickListenerInterface.addBuddyOnClick(position, contactBean);
            }
        });
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        if (holder != null) {
            // Cancels any pending Glide load and clears the drawable, so a reused holder does not
            // show or later receive the previous row's avatar.
            GlideEngine.clear(holder.avatar);
            holder.avatar.setImageResource(0);
        }
        super.onViewRecycled(holder);
    }

    /**
     * Bounds-checked lookup that returns null for positions at or past the end of the list; it is
     * used by the click and application-list callbacks.
     */
    private ContactItemBean getItem(int position) {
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
     * Replaces the list reference and redraws every row. The list is not copied, so later changes
     * by the caller show up on the next bind.
     */
    public void setDataSource(List<ContactItemBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setSingleSelectMode(boolean singleSelectMode) {
        isSingleSelectMode = singleSelectMode;
    }

    public void setOnSelectChangedListener(ContactSelectDonotshListViews.OnSelectChangedListener onSelectChangedListener) {
        mOnSelectChangedListener = onSelectChangedListener;
    }

    public void setOnItemClickListener(ContactSelectDonotshListViews.OnItemClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }


    /**
     * Looks up the row's child views once per holder. The unread counter is hidden at creation and
     * never shown by this adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView unreadText;
        ImageView avatar;
        CheckBox ccSelect;
        View content;
        Button btn_add_buddy;
        View line;
        TextView tv_phone_name_txt;

        public ViewHolder(View itemView) {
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

    /**
     * 设置条目点击及添加好友回调
     * @param OnClickListenerInterface
     */
    public   void setHandler(ContactSelectDonotshListViews.OnClickListenerInterface OnClickListenerInterface) {
        this.onClickListenerInterface = OnClickListenerInterface;
    }
}
