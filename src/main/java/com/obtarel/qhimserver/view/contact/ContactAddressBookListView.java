/*
 * Vertical container holding a RecyclerView whose adapter shares mData. loadDataSource fetches
 * rows through ContactLoader, and the callback replaces mData's contents and hands the list to the
 * adapter. For friends it then requests each row's profile and refreshes the adapter as each one
 * arrives. Click listeners are passed on to the adapter.
 */
package com.obtarel.qhimserver.view.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.qhimserver.addressbook.adapter.ContactAddressBookAdapters;
import com.obtarel.qhimserver.social.bean.ContactItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录列表：loadDataSource(1) 显示好友（带最后在线时间和距离），loadDataSource(2) 显示黑名单。
 * 数据异步加载，getMdata() 返回已加载的行。
 */
public class ContactAddressBookListView extends LinearLayout {

    public static final int DATA_TYPE_FRIEND = 1;
    public static final int DATA_TYPE_BLACK_LIST = 2;

    /**
     * The same instance for the view's lifetime; it is cleared and refilled on each load, so
     * references from getMdata stay current.
     */
    private final List<ContactItemBean> mData = new ArrayList<>();
    private final ContactAddressBookAdapters mAdapter;

    public ContactAddressBookListView(Context context) {
        this(context, null);
    }

    public ContactAddressBookListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new ContactAddressBookAdapters(mData);
        recyclerView.setAdapter(mAdapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Any value other than DATA_TYPE_BLACK_LIST loads friends.
     */
    public void loadDataSource(int dataSource) {
        ContactLoader.Callback callback = list -> {
            mData.clear();
            mData.addAll(list);
            // At this point rows carry only id, remark, nickname and avatar; the profile fields
            // come later.
            mAdapter.setDataSource(mData);
            if (dataSource == DATA_TYPE_FRIEND) {
                // The adapter is refreshed once per profile fetched; a failed fetch leaves its row
                // as it is.
                ContactLoader.fillProfiles(list, mAdapter::notifyDataSetChanged);
            }
        };
        if (dataSource == DATA_TYPE_BLACK_LIST) {
            // If the request fails, ContactLoader only logs, so the callback never runs and the
            // old rows stay.
            ContactLoader.loadBlackList(callback);
        } else {
            ContactLoader.loadFriends(callback);
        }
    }

    /**
     * Returns the live list, not a copy; the next load changes it.
     */
    public List<ContactItemBean> getMdata() {
        return mData;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mAdapter.setOnItemClickListener(listener);
    }

    public void setOnBlackClickListener(OnClickListenerBlackInterface listener) {
        mAdapter.setOnBlackClickListener(listener);
    }

    public interface OnSelectChangedListener {
        void onSelectChanged(ContactItemBean contact, boolean selected);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ContactItemBean contact);
    }

    public interface OnClickListenerInterface {
        void itemOnClick(int position, ContactItemBean contact);

        void addBuddyOnClick(int position, ContactItemBean contact);

        void onSelectChanged(ContactItemBean contact, boolean isChecked);
    }

    public interface OnClickListenerBlackInterface {
        void onClickDelBlack(int position, ContactItemBean contact);
    }
}
