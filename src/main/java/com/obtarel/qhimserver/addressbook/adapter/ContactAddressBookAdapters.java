/*
 * Binds contact rows for an address book list. Each row shows a display name, an online-time text
 * whose visibility depends on a per-contact visibility list, an optional distance from the current
 * user's stored position, an avatar, and add-friend, remove-from-blacklist and select controls. A
 * row is in selection mode when ContactItemBean.isChecked is true (a checkbox shows) and in normal
 * mode otherwise. Special rows, matched by id against the new_friend, group and blacklist string
 * resources, get fixed icons, and the new-friend row also asks the IM SDK for pending friend
 * applications. Clicks and button taps go to the listeners given through the setters.
 */
package com.obtarel.qhimserver.addressbook.adapter;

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

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.bumptech.glide.Glide;
import com.obtarel.base_library.BaseAppContext;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.qhimserver.AppApplication;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.social.bean.ContactItemBean;
import com.obtarel.qhimserver.utils.DateUtils;
import com.obtarel.qhimserver.view.contact.ContactAddressBookListView;
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.utils.GlideEngine;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.List;

public class ContactAddressBookAdapters extends RecyclerView.Adapter<ContactAddressBookAdapters.ViewHolder> {
    /**
     * Holds the caller's list as given; it may be null, which getItemCount treats as empty.
     */
    protected List<ContactItemBean> mData;
    protected LayoutInflater mInflater;

    private boolean isSingleSelectMode;

    private ContactAddressBookListView.OnSelectChangedListener mOnSelectChangedListener;

    private ContactAddressBookListView.OnItemClickListener mOnClickListener;

    /**
     * Receives itemOnClick, onSelectChanged and addBuddyOnClick from the row and button handlers.
     */
    private ContactAddressBookListView.OnClickListenerInterface onClickListenerInterface;

    /**
     * Receives onClickDelBlack when a blacklisted row's remove button is tapped.
     */
    private ContactAddressBookListView.OnClickListenerBlackInterface onBlackClickListener;

    private int mPreSelectedPosition;

    public ContactAddressBookAdapters(List<ContactItemBean> data) {
        this.mData = data;
        mInflater = LayoutInflater.from(TUIKit.getAppContext());
    }
    @NonNull
    @Override
    public ContactAddressBookAdapters.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContactAddressBookAdapters.ViewHolder(mInflater.inflate(R.layout.item_address_book_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ContactAddressBookAdapters.ViewHolder holder, final int position) {
        final ContactItemBean contactBean = mData.get(position);

        // Selection mode shows the checkbox with the bean's selected state and hides the add
        // button and online-time text; later steps in this method can still change those views.
        if (contactBean.isChecked()){
            holder.btn_add_buddy.setVisibility(View.GONE);
            holder.ccSelect.setChecked(contactBean.isSelected());
            holder.ccSelect.setVisibility(View.VISIBLE);
            holder.tv_phone_name_txt.setVisibility(View.GONE);
        }else {
            holder.btn_add_buddy.setVisibility(View.VISIBLE);
            holder.ccSelect.setVisibility(View.GONE);
            holder.tv_phone_name_txt.setVisibility(View.VISIBLE);
        }
        // The shown name prefers the nickname, then the remark, then the id; e.g. an empty
        // nickname with remark "Bob" shows "Bob".
        String id=contactBean.getId();
        if (!TextUtils.isEmpty(contactBean.getNickname())) {
            id = contactBean.getNickname();
        } else if (!TextUtils.isEmpty(contactBean.getRemark())) {
            id = contactBean.getRemark();
        }

        holder.tvName.setText(id);
        // Hidden first on every bind, because holders are reused; the checks below decide whether
        // it shows. This overrides the visibility set by the mode branch above.
        holder.tv_phone_name_txt.setVisibility(View.GONE);
        //获取可见级别
        String visible = contactBean.getVisible();
        // With no visibility list, the text shows only for level 0 or 1. Otherwise it shows only
        // when the current user's id is absent from the comma list; e.g. list "12,34" and user 34
        // keep it hidden, while user 56 shows it.
        if (visible==null||visible.equals("")) {
            if (contactBean.getLevel() == 0) {
                holder.tv_phone_name_txt.setVisibility(View.VISIBLE);
            } else if (contactBean.getLevel() == 1) {
                holder.tv_phone_name_txt.setVisibility(View.VISIBLE);
            }
        }else {
            String [] vi=visible.split(",");
            String u= "" + AppConfig.getInstance().getUserInfoBean().getId();
            boolean isVisibleSelf=false;
            for (int k=0;k<vi.length;k++){
                if (u.equals(vi[k])){
                    isVisibleSelf=true;
                    break;
                }
            }
            if (!isVisibleSelf){
                holder.tv_phone_name_txt.setVisibility(View.VISIBLE);
            }
        }
        //在线时间
        holder.tv_phone_name_txt.setText(DateUtils.getOnLineTime(contactBean.getBirthday()));
        // The location is split as "lat,lon". A distance appears only when the app's own stored
        // lat and lnt are both non-empty; otherwise the label is hidden.
        if (contactBean.getLocation()!=null&&!contactBean.getLocation().equals("")){
            holder.tv_location_value.setVisibility(View.VISIBLE);
            String [] lt=contactBean.getLocation().split(",");
            if (!AppConfig.getInstance().getLat().equals("")&&!AppConfig.getInstance().getLnt().equals("")){
                double lat = Double.valueOf(AppConfig.getInstance().getLat());
                double lon = Double.valueOf(AppConfig.getInstance().getLnt());
                double lat2 = Double.valueOf(lt[0]);
                double lon2 = Double.valueOf(lt[1]);
                DPoint dPoint0 =new DPoint();
                dPoint0.setLatitude(lat);
                dPoint0.setLongitude(lon);
                DPoint dPoint1 =new DPoint();
                dPoint1.setLatitude(lat2);
                dPoint1.setLongitude(lon2);
                CoordinateConverter converter  = new CoordinateConverter(AppApplication.instance());
                // The distance is returned in metres between the user's point and the contact's
                // point.
                Float distance = CoordinateConverter.calculateLineDistance(dPoint0, dPoint1);
                LogUtil.e("位置信息："+lat2+"   "+lon2+"------"+lat+"     "+lon+"------距离： "+distance+"米");
                DecimalFormat df = new DecimalFormat("######0.00");
                // Above 1000 m the value is shown in km with two decimals; e.g. 1534.2 gives
                // "距1.53km", while 800 gives "距800.00m" and exactly 1000 stays in metres.
                if (distance>1000){
                    holder.tv_location_value.setText("距"+df.format(distance/1000)+"km");
                }else {
                    holder.tv_location_value.setText("距"+df.format(distance)+"m");
                }
            }else {
                holder.tv_location_value.setVisibility(View.GONE);
            }
        }else {
            holder.tv_location_value.setVisibility(View.GONE);
        }

        // position and contactBean are captured at bind time, so the listener reports the position
        // the row had when it was last bound.
        holder.content.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // In normal mode the handler gets itemOnClick first. Since the branch further down
                // then falls to mOnClickListener, a normal-mode tap can reach both listeners.
                if(onClickListenerInterface!=null&&!contactBean.isChecked()) {
                    onClickListenerInterface.itemOnClick(position, contactBean);
                }
                // Disabled rows stop here: the checkbox does not toggle and no selection or item
                // listener is called.
                if(!contactBean.isEnable()){
                    return;
                }

                holder.ccSelect.setChecked(!holder.ccSelect.isChecked());
                // The new checkbox state is written back to the bean, so a later rebind shows the
                // same state.
                contactBean.setSelected(holder.ccSelect.isChecked());

                // The selection callback fires only in selection mode with a handler set; every
                // other case goes to mOnClickListener if present.
                if(onClickListenerInterface!=null&&contactBean.isChecked()) {
                    onClickListenerInterface.onSelectChanged(getItem(position),holder.ccSelect.isChecked());
                } else if (mOnClickListener != null) {
                    mOnClickListener.onItemClick(position, contactBean);
                }

            }
        });

        //没有 是友关系（没有单向好友 或者双向好友关系）;显示“加好友”按钮
        if (contactBean.isFriend()){
            // This runs after the mode branch, so friendship decides the add button's visibility
            // here, and only the special-row and blacklist steps below can change it again.
            holder.btn_add_buddy.setVisibility(View.GONE);
        }else {
            holder.btn_add_buddy.setVisibility(View.VISIBLE);
        }
        // Special rows are recognised by comparing the id with localized resource strings, so
        // their ids must equal those strings exactly.
        if (TextUtils.equals(TUIKit.getAppContext().getResources().getString(R.string.new_friend), contactBean.getId())){
            Glide.with(BaseAppContext.instance).load(R.drawable.group_icon)
                    .thumbnail(GlideEngine.loadTransform(holder.avatar.getContext(), R.drawable.group_icon, 10))
                    .into(holder.avatar);
            // For the new-friend entry, the add button marks pending requests. It shows when the
            // application list is non-empty and hides when it is empty. It is left as is when the
            // list is null or the call fails. The callback is asynchronous and writes to this
            // holder only while it still shows this row.
            V2TIMManager.getFriendshipManager().getFriendApplicationList(new V2TIMValueCallback<V2TIMFriendApplicationResult>() {
                @Override
                public void onSuccess(V2TIMFriendApplicationResult v2TIMFriendApplicationResult) {
                    int current = holder.getAdapterPosition();
                    if (current == RecyclerView.NO_POSITION || getItem(current) != contactBean) {
                        return;
                    }
                    if (v2TIMFriendApplicationResult.getFriendApplicationList()!=null){
                        if (v2TIMFriendApplicationResult.getFriendApplicationList().size()==0){
                            holder.btn_add_buddy.setVisibility(View.GONE);
                        }else {
                            holder.btn_add_buddy.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onError(int i, String s) {
                    // On failure only a toast is shown; the add button keeps the visibility set
                    // above.
                    ToastUtil.toastShortMessage("Error code = " + i + ", desc = " + s);
                }
            });

        }else if (TextUtils.equals(TUIKit.getAppContext().getResources().getString(R.string.group), contactBean.getId())){
            Glide.with(BaseAppContext.instance).load(R.drawable.group_icon)
                    .thumbnail(GlideEngine.loadTransform(holder.avatar.getContext(), R.drawable.group_icon, 10))
                    .into(holder.avatar);
        }else if (TextUtils.equals(TUIKit.getAppContext().getResources().getString(R.string.blacklist), contactBean.getId())){
            holder.avatar.setImageResource(R.drawable.group_black_list);
        }else {

            // For ordinary rows, an empty avatar URL falls back to the group icon for groups and
            // the default user icon otherwise; a non-empty URL is parsed and loaded as a Uri.
            if (TextUtils.isEmpty(contactBean.getAvatarurl())) {
                if (contactBean.isGroup()) {
                    Glide.with(BaseAppContext.instance).load(R.drawable.group_icon)
                            .thumbnail(GlideEngine.loadTransform(holder.avatar.getContext(), R.drawable.group_icon, 10))
                            .into(holder.avatar);
                } else {
                    Glide.with(BaseAppContext.instance).load(R.drawable.default_user_icon)
                            .thumbnail(GlideEngine.loadTransform(holder.avatar.getContext(), R.drawable.default_user_icon, 10))
                            .into(holder.avatar);
                }
            } else {
                com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine.loadImage(holder.avatar,
                        Uri.parse(contactBean.getAvatarurl()));
            }
        }

        holder.btn_add_buddy.setOnClickListener(v -> {
            if (onClickListenerInterface != null) {
                onClickListenerInterface.addBuddyOnClick(position, contactBean);
            }
        });

        // Reset on every bind. A blacklisted contact then shows the remove button and hides the
        // add button, whatever the friend and new-friend steps chose.
        holder.btn_del_black.setVisibility(View.GONE);
        if (contactBean.isBlackList()){
            //黑名单 不显示按钮
            holder.btn_add_buddy.setVisibility(View.GONE);
            //黑名单
            holder.btn_del_black.setVisibility(View.VISIBLE);
        }

        holder.btn_del_black.setOnClickListener(v -> {
            if (onBlackClickListener != null) {
                onBlackClickListener.onClickDelBlack(position, contactBean);
            }
        });
    }

    @Override
    public void onViewRecycled(@NonNull ContactAddressBookAdapters.ViewHolder holder) {
        // Clears any pending image load and the drawable, so a reused holder does not show the
        // previous contact's avatar.
        if (holder != null) {
            com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine.clear(holder.avatar);
            holder.avatar.setImageResource(0);
        }
        super.onViewRecycled(holder);
    }


    /**
     * Returns null for a position at or past the end; the stale-row check in the application
     * callback treats that as a mismatch.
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
        return mData != null ? mData.size() : 0;
    }

    /**
     * Swaps in the new list reference and redraws every row.
     */
    public void setDataSource(List<ContactItemBean> data) {
        this.mData = data;
        this.notifyDataSetChanged();
    }



    public void setSingleSelectMode(boolean singleSelectMode) {
        isSingleSelectMode = singleSelectMode;
    }

    public void setOnSelectChangedListener(ContactAddressBookListView.OnSelectChangedListener listener) {
        mOnSelectChangedListener = listener;
    }




    public void setOnItemClickListener(ContactAddressBookListView.OnItemClickListener listener) {
        mOnClickListener = listener;
    }

    public void setHandler(ContactAddressBookListView.OnClickListenerInterface OnItemClickListener){
        onClickListenerInterface = OnItemClickListener;
    }

    public void setOnBlackClickListener(ContactAddressBookListView.OnClickListenerBlackInterface OnItemClickListener){
        onBlackClickListener = OnItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        View line;
        ImageView avatar;
        TextView unreadText;

        CheckBox ccSelect;
        View content;
        TextView tv_location_value;
        Button btn_add_buddy,btn_del_black;
        TextView tv_phone_name_txt;
        public ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvCity);
            unreadText = view.findViewById(R.id.conversation_unread);
            // The unread badge is always hidden for these rows; it is set once here, not on each
            // bind.
            unreadText.setVisibility(View.GONE);
            avatar = view.findViewById(R.id.ivAvatar);
            btn_add_buddy = view.findViewById(R.id.btn_add_buddy);
            btn_del_black = view.findViewById(R.id.btn_del_black);
            tv_phone_name_txt = view.findViewById(R.id.tv_phone_name_txt);
            ccSelect = view.findViewById(R.id.contact_check_box);
            content = view.findViewById(R.id.selectable_contact_item);
            line = view.findViewById(R.id.view_line);
            //位置和距离
            tv_location_value = view.findViewById(R.id.tv_location_value);
        }
    }
}
