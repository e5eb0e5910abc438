/*
 * Multi-select list fed by ContactLoader. loadDataSource loads either friends or the members of
 * mGroupId. The shared callback checks every row, flags rows whose id matches an account in
 * mGroupMemberList, then replaces mData through setDataSource. setmGroupId and setGroupMemberList
 * must be called before loadDataSource to take effect.
 */
package com.obtarel.qhimserver.view.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.qhimserver.my.adapter.SelectDonotshContactAdapters;
import com.obtarel.qhimserver.social.bean.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选成员列表。loadDataSource(6)：好友（已在 setGroupMemberList 给出的群里的标为群成员，不能选）；
 * loadDataSource(7)：setmGroupId 那个群的成员。
 */
public class ContactSelectDonotshListViews extends LinearLayout {

    public static final int DATA_TYPE_SELECT_FRIEND = 6;
    public static final int DATA_TYPE_GROUP_MEMBER = 7;

    /**
     * Not final: setDataSource swaps in a new list, so references from an earlier getMdata go
     * stale.
     */
    private List<ContactItemBean> mData = new ArrayList<>();
    private final SelectDonotshContactAdapters mAdapter;
    private String mGroupId;
    private List<GroupMemberInfo> mGroupMemberList = new ArrayList<>();

    public ContactSelectDonotshListViews(Context context) {
        this(context, null);
    }

    public ContactSelectDonotshListViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new SelectDonotshContactAdapters(mData);
        recyclerView.setAdapter(mAdapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setmGroupId(String groupId) {
        mGroupId = groupId;
    }

    public void setGroupMemberList(List<GroupMemberInfo> members) {
        // null becomes an empty list, so the loop in the callback never meets a null list.
        mGroupMemberList = members == null ? new ArrayList<>() : members;
    }

    public void loadDataSource(int dataSource) {
        ContactLoader.Callback callback = list -> {
            // Every row is compared with every member, n rows times m members. A match sets the
            // group flag, and selection is set to true for all rows.
            for (ContactItemBean bean : list) {
                bean.setChecked(true);
                for (GroupMemberInfo member : mGroupMemberList) {
                    if (bean.getId().equals(member.getAccount())) {
                        bean.setGroupFriend(true);
                    }
                }
            }
            setDataSource(list);
        };
        if (dataSource == DATA_TYPE_GROUP_MEMBER) {
            // Paging starts at sequence 0 with a new empty list; mGroupId is whatever value was
            // last set.
            ContactLoader.loadGroupMembers(mGroupId, 0, new ArrayList<>(), callback);
        } else {
            // Any other value, including 6, loads friends. If that request fails, the list stays
            // unchanged.
            ContactLoader.loadFriends(callback);
        }
    }

    public void setDataSource(List<ContactItemBean> data) {
        // Keeps the given list itself, not a copy, so the caller and the adapter share it.
        mData = data;
        mAdapter.setDataSource(mData);
    }

    /**
     * Returns the list most recently loaded or passed to setDataSource.
     */
    public List<ContactItemBean> getMdata() {
        return mData;
    }

    public void setHandler(OnClickListenerInterface onClickListenerInterface) {
        mAdapter.setHandler(onClickListenerInterface);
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
}
