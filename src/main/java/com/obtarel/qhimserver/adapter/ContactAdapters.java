/*
 * Binds ContactItemBean rows into RecyclerView items. Each row's isChecked flag picks one of two
 * layouts: a selectable row with a checkbox and a display name, or a row with the nickname, a
 * labelled remark and an add-friend button. Taps are reported through the interface set by
 * setHandler, and the new selection is written back into the bean so it survives rebinding. Three
 * fixed ids get local icons. The new-friend row asks the IM SDK for pending friend applications to
 * decide whether its button shows.
 */
package com.obtarel.qhimserver.adapter;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.social.bean.ContactItemBean;
import com.obtarel.qhimserver.view.contact.ContactListViews;
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;

public class ContactAdapters extends RecyclerView.Adapter<ContactAdapters.ViewHolder> {
    /**
     * Shared with the caller by reference: the click handler writes the selected flag into these
     * beans, and a null list counts as empty.
     */
    protected List<ContactItemBean> mData;
    protected LayoutInflater mInflater;
    private boolean isSingleSelectMode = false;
    private int mPreSelectedPosition;
    private ContactListViews.OnSelectChangedListener mOnSelectChangedListener;
    private ContactListViews.OnItemClickListener mOnClickListener;
    private ContactListViews.OnClickListenerInterface onClickListenerInterface;

    public ContactAdapters(List<ContactItemBean> data) {
        mData = data;
        // Inflates from the application context rather than from the parent view's context.
        mInflater = LayoutInflater.from(TUIKit.getAppContext());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_contact_adapter, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        ContactItemBean contactBean = mData.get(position);
        // Restores the checkbox from the bean, which the click handler updates, so a reused holder
        // never shows the previous row's tick.
        viewHolder.ccSelect.setChecked(contactBean.isSelected());
        // Checked rows act as selectable contacts, while other rows show the add button and the
        // remark under a label.
        if (contactBean.isChecked()) {
            viewHolder.btn_add_buddy.setVisibility(View.GONE);
            viewHolder.ccSelect.setVisibility(View.VISIBLE);
            viewHolder.tv_phone_name_txt.setVisibility(View.GONE);
            // The title falls back from remark to nickname to id, so an empty remark with a
            // nickname set shows the nickname.
            if (!TextUtils.isEmpty(contactBean.getRemark())) {
                viewHolder.tvName.setText(contactBean.getRemark());
            } else if (!TextUtils.isEmpty(contactBean.getNickname())) {
                viewHolder.tvName.setText(contactBean.getNickname());
            } else {
                viewHolder.tvName.setText(contactBean.getId());
            }
        } else {
            viewHolder.btn_add_buddy.setVisibility(View.VISIBLE);
            viewHolder.ccSelect.setVisibility(View.GONE);
            viewHolder.tv_phone_name_txt.setVisibility(View.VISIBLE);
            viewHolder.tvName.setText(contactBean.getNickname());
            viewHolder.tv_phone_name_txt.setText("通讯录："+contactBean.getRemark());
        }
        viewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fires before the enable check, so a disabled row in the non-checked layout still
                // reports its tap.
                if (onClickListenerInterface != null&&!contactBean.isChecked()) {
                    onClickListenerInterface.itemOnClick(position,contactBean);
                }
                // A disabled row stops here: no toggle, no onSelectChanged, and its selected flag
                // is unchanged.
                if (!contactBean.isEnable()) {
                    return;
                }
                // The checkbox is flipped first, so both the listener and the bean receive the new
                // state.
                viewHolder.ccSelect.setChecked(!viewHolder.ccSelect.isChecked());
                if (onClickListenerInterface != null&&contactBean.isChecked()) {
                    // getItem uses the position captured at bind time and returns null if the list
                    // has since shrunk below it.
                    onClickListenerInterface.onSelectChanged(getItem(position), viewHolder.ccSelect.isChecked());
                }
                contactBean.setSelected(viewHolder.ccSelect.isChecked());
            }
        });
        // Runs after the layout branch and overrides its button visibility: friends never show it,
        // and non-friends show it even in the checkbox layout.
        if (contactBean.isFriend()) {
            viewHolder.btn_add_buddy.setVisibility(View.GONE);
        } else {
            viewHolder.btn_add_buddy.setVisibility(View.VISIBLE);
        }
        //头像都是本地的或网络的。
        if (TextUtils.equals(TUIKit.getAppContext().getResources().getString(R.string.new_friend), contactBean.getId())) {
            viewHolder.avatar.setImageResource(R.drawable.group_new_friend);
            // Issued on every bind of this row, and the answer arrives later on a callback.
            V2TIMManager.getFriendshipManager().getFriendApplicationList(new V2TIMValueCallback<V2TIMFriendApplicationResult>() {
                @Override
                public void onError(int code, String desc) {
                    ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
                }

                @Override
                public void onSuccess(V2TIMFriendApplicationResult v2TIMFriendApplicationResult) {
                    // By the time of the callback, the holder may be recycled for another row, so
                    // a result for a holder no longer bound to this bean is dropped.
                    int current = viewHolder.getAdapterPosition();
                    if (current == RecyclerView.NO_POSITION || getItem(current) != contactBean) {
                        return;
                    }
                    // A null list leaves the visibility set by isFriend, an empty list hides the
                    // button, and any pending application shows it.
                    if (null != v2TIMFriendApplicationResult.getFriendApplicationList()) {
                        if (v2TIMFriendApplicationResult.getFriendApplicationList().size() == 0) {
                            viewHolder.btn_add_buddy.setVisibility(View.GONE);
                        } else {
                            viewHolder.btn_add_buddy.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });

        } else if (TextUtils.equals(TUIKit.getAppContext().getResources().getString(R.string.group), contactBean.getId())) {
            viewHolder.avatar.setImageResource(R.drawable.group_common_list);
        } else if (TextUtils.equals(TUIKit.getAppContext().getResources().getString(R.string.blacklist), contactBean.getId())) {
            viewHolder.avatar.setImageResource(R.drawable.group_black_list);

        } else {
            // Groups and users both fall back to the same default image when no URL is set.
            if (TextUtils.isEmpty(contactBean.getAvatarurl())) {
                if (contactBean.isGroup()) {
                    viewHolder.avatar.setImageResource(R.drawable.default_head);
                } else {
                    viewHolder.avatar.setImageResource(R.drawable.default_head);
                }
            } else {
                GlideEngine.loadImage(viewHolder.avatar, Uri.parse(contactBean.getAvatarurl()));
            }
        }
        // Reports the position and bean captured at bind time.
        viewHolder.btn_add_buddy.setOnClickListener(view -> {
            if (onClickListenerInterface != null) {
                onClickListenerInterface.addBuddyOnClick(position,contactBean);
            }
        });
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder viewHolder) {
        if (null != viewHolder) {
            // Cancels any pending load and blanks the image, so a late download cannot land on the
            // row this holder shows next.
            GlideEngine.clear(viewHolder.avatar);
            viewHolder.avatar.setImageResource(0);
        }
        super.onViewRecycled(viewHolder);
    }

    /**
     * Checks only the upper bound and returns null past the end; callers either check the result
     * or pass it on.
     */
    private ContactItemBean getItem(int position) {
        if (position < mData.size()) {
            return mData.get(position);
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        // Guards against a null list set through the constructor or setDataSource.
        return mData != null ? mData.size() : 0;
    }


    //直接调用这个方法触发刷新
    public void setDataSource(List<ContactItemBean> beanList) {
        // Replaces the reference without copying and redraws every row.
        mData = beanList;
        notifyDataSetChanged();
    }

    public void setSingleSelectMode(boolean mode) {
        isSingleSelectMode = mode;
    }

    public void setOnSelectChangedListener(ContactListViews.OnSelectChangedListener onSelectChangedListener) {
        mOnSelectChangedListener = onSelectChangedListener;
    }

    public void setOnItemClickListener(ContactListViews.OnItemClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    //自己定义一个ViewHolder继承RecycleView.ViewHolder;实体类对应
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView unreadText;
        ImageView avatar;
        Button btn_add_buddy;
        TextView tv_phone_name_txt;

        CheckBox ccSelect;

        View content;

        View line;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvCity);
            unreadText = itemView.findViewById(R.id.conversation_unread);
            // The unread badge is hidden once here, and this adapter never shows it.
            unreadText.setVisibility(View.GONE);
            avatar = itemView.findViewById(R.id.ivAvatar);
            btn_add_buddy=itemView.findViewById(R.id.btn_add_buddy);
            tv_phone_name_txt=itemView.findViewById(R.id.tv_phone_name_txt);
            ccSelect = itemView.findViewById(R.id.contact_check_box);
            content = itemView.findViewById(R.id.selectable_contact_item);
            line = itemView.findViewById(R.id.view_line);
        }

    }

    /**
     * Sole receiver of itemOnClick, onSelectChanged and addBuddyOnClick; while it is null, taps
     * only toggle selection.
     */
    public void setHandler(ContactListViews.OnClickListenerInterface onClickListenerInterface){
        this.onClickListenerInterface=onClickListenerInterface;
    }

}
