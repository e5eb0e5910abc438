/*
 * Shows a vertical list of selectable contacts built from the IM SDK. loadDataSource fetches the
 * friend list and flags friends whose user ID appears in the list given to setGroupMemberList. For
 * any source other than DATA_TYPE_SELECT_FRIEND it also appends the joined groups before passing
 * the result to setDataSource. The constructor builds the RecyclerView and its adapter once, and
 * setDataSource only swaps the list they show. Click and selection callbacks are handed straight
 * to the adapter. setGroupMemberList must run before loadDataSource, or the member flags are
 * computed against the old list.
 */
package com.tencent.qcloud.tim.uikit.view.contact;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选联系人列表。loadDataSource(6)：好友（已在 setGroupMemberList 给出的群里的标为群成员，不能选）；
 * 其他：好友和已加入的群（转发时选择对象）
 */
public class GroupContactSelectDonotshListViews extends LinearLayout {

    private static final String TAG = "GroupContactSelectDonotshListViews";
    /**
     * Source value for choosing friends only; any other value also lists joined groups.
     */
    public static final int DATA_TYPE_SELECT_FRIEND = 6;

    /**
     * Starts as the empty list given to the adapter in the constructor; setDataSource replaces it
     * with each loaded list.
     */
    private List<ContactItemBean> mData = new ArrayList<>();
    private final GroupSelectDonotshContactAdapters mAdapter;
    /**
     * Matched by account against each friend's user ID; an empty list flags nobody.
     */
    private List<GroupMemberInfo> mGroupMemberList = new ArrayList<>();

    public GroupContactSelectDonotshListViews(Context context) {
        this(context, null);
    }

    public GroupContactSelectDonotshListViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new GroupSelectDonotshContactAdapters(mData);
        recyclerView.setAdapter(mAdapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setGroupMemberList(List<GroupMemberInfo> members) {
        // Null becomes an empty list, so the loop in loadDataSource always has something to
        // iterate. The caller's list is kept as is, not copied.
        mGroupMemberList = members == null ? new ArrayList<>() : members;
    }

    public void loadDataSource(final int dataSource) {
        // Two chained requests: friends first, then joined groups unless only friends are wanted,
        // so friends always precede groups in the result. A failed friend request only logs and
        // leaves the shown list unchanged.
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "getFriendList failed " + code + " " + desc);
            }

            @Override
            public void onSuccess(List<V2TIMFriendInfo> friends) {
                final List<ContactItemBean> list = new ArrayList<>();
                for (V2TIMFriendInfo friend : friends) {
                    ContactItemBean bean = new ContactItemBean();
                    bean.setId(friend.getUserID());
                    bean.setRemark(friend.getFriendRemark());
                    // Without a profile the nickname and avatar stay unset, and only the user ID
                    // and remark are filled.
                    if (friend.getUserProfile() != null) {
                        bean.setNickname(friend.getUserProfile().getNickName());
                        bean.setAvatarurl(friend.getUserProfile().getFaceUrl());
                    }
                    bean.setFriend(true);
                    // Every row, friend or group, is built with checked set to true.
                    bean.setChecked(true);
                    // The member list is scanned once per friend, so 200 friends and 50 members
                    // cost 10,000 comparisons. A friend matching any member account is flagged as
                    // a group member.
                    for (GroupMemberInfo member : mGroupMemberList) {
                        if (bean.getId().equals(member.getAccount())) {
                            bean.setGroupFriend(true);
                        }
                    }
                    list.add(bean);
                }
                // Friends only: the group request is skipped and the list is shown at once.
                if (dataSource == DATA_TYPE_SELECT_FRIEND) {
                    setDataSource(list);
                    return;
                }
                V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
                    @Override
                    public void onError(int code, String desc) {
                        // A failed group request still shows the friends already built.
                        TUIKitLog.e(TAG, "getJoinedGroupList failed " + code + " " + desc);
                        setDataSource(list);
                    }

                    @Override
                    public void onSuccess(List<V2TIMGroupInfo> groups) {
                        for (V2TIMGroupInfo group : groups) {
                            ContactItemBean bean = new ContactItemBean();
                            bean.setId(group.getGroupID());
                            // TextUtils.isEmpty also treats null as empty, so an unnamed group
                            // with ID g1 is listed under the name g1.
                            bean.setNickname(TextUtils.isEmpty(group.getGroupName()) ? group.getGroupID() : group.getGroupName());
                            bean.setAvatarurl(group.getFaceUrl());
                            bean.setGroup(true);
                            // Groups carry the friend flag as well as the group flag.
                            bean.setFriend(true);
                            bean.setChecked(true);
                            list.add(bean);
                        }
                        setDataSource(list);
                    }
                });
            }
        });
    }

    public void setDataSource(List<ContactItemBean> data) {
        // The view keeps the same list it hands to the adapter, so getMdata returns the list last
        // passed here.
        mData = data;
        mAdapter.setDataSource(mData);
    }

    public List<ContactItemBean> getMdata() {
        return mData;
    }

    public void setHandler(OnClickListenerInterface onClickListenerInterface) {
        mAdapter.setHandler(onClickListenerInterface);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mAdapter.setOnItemClickListener(listener);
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
