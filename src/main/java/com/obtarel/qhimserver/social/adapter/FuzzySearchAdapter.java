/*
 * A RecyclerView adapter over ItemEntity contacts, driven by a FuzzySearchBaseAdapter that takes
 * an optional search rule. Each row works in one of two modes, chosen by the entity's checked
 * flag. In selection mode a checkbox is shown, and taps toggle it and report onSelectChanged. In
 * normal mode taps report itemOnClick, and the add button reports addBuddyOnClick. Entries whose
 * id equals the localized "new friend", "group" or "blacklist" strings get fixed icons. The
 * new-friend entry also asks the IM friendship manager for pending applications, to decide whether
 * its add button shows.
 */
package com.obtarel.qhimserver.social.adapter;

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
import com.obtarel.qhimserver.bean.ItemEntity;
import com.obtarel.qhimserver.view.fuzzysearch.FuzzySearchBaseAdapter;
import com.obtarel.qhimserver.view.fuzzysearch.IFuzzySearchRule;
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;

public class FuzzySearchAdapter extends FuzzySearchBaseAdapter<ItemEntity, FuzzySearchAdapter.ItemHolder> {

    /**
     * Receives row taps, selection changes and add-button taps. While it is null, taps still
     * change the row's selection state.
     */
    public OnClickListenerInterface onClickListenerInterface;


    public FuzzySearchAdapter() {
        super(null);
    }

    public FuzzySearchAdapter(List<ItemEntity> mDataList) {
        super(null, mDataList);
    }

    public FuzzySearchAdapter(IFuzzySearchRule rule) {
        super(rule);
    }

    public FuzzySearchAdapter(IFuzzySearchRule rule, List<ItemEntity> mDataList) {
        super(rule, mDataList);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_adapter, parent, false));
    }

    /**
     * Returns null instead of throwing when the index is past the end, since an async callback may
     * arrive after the list has shrunk.
     */
    private ItemEntity getItem(int position) {
        return position < mDataList.size() ? mDataList.get(position) : null;
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
        final int pos = position;
        final ItemEntity contactBean = mDataList.get(position);
        // The bean's checked flag means "show a checkbox", while its selected flag holds the
        // checkbox's on/off state.
        final boolean showCheckBox = contactBean.isChecked();
        holder.ccSelect.setChecked(contactBean.isSelected());
        if (showCheckBox) {
            holder.btn_add_buddy.setVisibility(View.GONE);
            holder.ccSelect.setVisibility(View.VISIBLE);
            holder.tv_phone_name_txt.setVisibility(View.GONE);
        } else {
            holder.btn_add_buddy.setVisibility(View.VISIBLE);
            holder.ccSelect.setVisibility(View.GONE);
            holder.tv_phone_name_txt.setVisibility(View.VISIBLE);
        }


        // The label falls back from remark to nickname to id. For example, an empty remark with
        // nickname "Li" shows "Li".
        if (!TextUtils.isEmpty(contactBean.getRemark())) {
            holder.tvName.setText(contactBean.getRemark());
        } else if (!TextUtils.isEmpty(contactBean.getNickname())) {
            holder.tvName.setText(contactBean.getNickname());
        } else {
            holder.tvName.setText(contactBean.getId());

        }

        holder.tv_phone_name_txt.setText("通讯录："+contactBean.getNickname());

        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs before the enable check, so disabled entries still report itemOnClick in
                // normal mode.
                if (onClickListenerInterface != null && !contactBean.isChecked()){
                    onClickListenerInterface.itemOnClick(pos,contactBean);
                }
                if (!contactBean.isEnable()) {
                    return;
                }
                // The toggle also happens in normal mode, where the checkbox is hidden, so the
                // selected flag changes there too.
                holder.ccSelect.setChecked(!holder.ccSelect.isChecked());
                if (onClickListenerInterface != null && contactBean.isChecked()) {
                    // Sent before setSelected, so the listener gets the new state as a parameter
                    // while the bean still holds the old one.
                    onClickListenerInterface.onSelectChanged(getItem(pos), holder.ccSelect.isChecked());
                }
                // The state is stored on the bean so a recycled holder shows it correctly when it
                // is bound again.
                contactBean.setSelected(holder.ccSelect.isChecked());
            }
        });

        // Runs after the mode branch above, so the add button's visibility ends up set by
        // friendship alone.
        if (contactBean.isFriend()) {
            holder.btn_add_buddy.setVisibility(View.GONE);
        } else {
            holder.btn_add_buddy.setVisibility(View.VISIBLE);
        }
        // The special rows are matched by comparing the id with localized strings, so these ids
        // depend on the device language.
        if (TextUtils.equals(TUIKit.getAppContext().getResources().getString(R.string.new_friend), contactBean.getId())) {
            holder.avatar.setImageResource(R.drawable.group_new_friend);
            // The result arrives asynchronously, and by then the holder may be showing a different
            // contact.
            V2TIMManager.getFriendshipManager().getFriendApplicationList(new V2TIMValueCallback<V2TIMFriendApplicationResult>() {
                @Override
                public void onError(int code, String desc) {
                    ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
                }

                @Override
                public void onSuccess(V2TIMFriendApplicationResult v2TIMFriendApplicationResult) {
                    int current = holder.getAdapterPosition();
                    // Ignores the result if the holder was recycled or its row is gone, so another
                    // contact's button is left alone.
                    if (current == RecyclerView.NO_POSITION || getItem(current) != contactBean) {
                        return;
                    }
                    if (v2TIMFriendApplicationResult.getFriendApplicationList() != null) {
                        // No pending applications hides the button; one or more shows it. A null
                        // list leaves it as it is.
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
            // Without an avatar URL, groups get the group icon and everything else the default
            // user icon.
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

    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView unreadText;
        ImageView avatar;
        Button btn_add_buddy;
        TextView tv_phone_name_txt;
        CheckBox ccSelect;
        View content, line;


        ItemHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvCity);
            unreadText = (TextView) itemView.findViewById(R.id.conversation_unread);
            // The unread badge is hidden once, when the holder is created, and nothing in this
            // adapter shows it again.
            unreadText.setVisibility(View.GONE);
            avatar = (ImageView) itemView.findViewById(R.id.ivAvatar);
            btn_add_buddy = (Button) itemView.findViewById(R.id.btn_add_buddy);
            tv_phone_name_txt = (TextView) itemView.findViewById(R.id.tv_phone_name_txt);
            ccSelect = (CheckBox) itemView.findViewById(R.id.contact_check_box);
            content = itemView.findViewById(R.id.selectable_contact_item);
            line = itemView.findViewById(R.id.view_line);
        }
    }

    public void setHandler(OnClickListenerInterface onClickListenerInterface) {
        this.onClickListenerInterface = onClickListenerInterface;
    }

    public interface OnClickListenerInterface {
        void addBuddyOnClick(ItemEntity contactBean);
        void itemOnClick(int position,ItemEntity contactBean);
        void onSelectChanged(ItemEntity contactBean, boolean isChecked);
    }

}
