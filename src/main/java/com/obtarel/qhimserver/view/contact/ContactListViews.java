/*
 * Two list modes share one mData that backs the adapter. Phone-contact mode builds rows from
 * mAllContacts keyed by phone number. After a post it loads friends and asks the host, through
 * CallBlackInterface, for each friend's phone number; rows with that number get the friend flag,
 * nickname and avatar. The other mode loads friends and pre-checks every row. setAllContactsData
 * must come before loadDataSource(1), and setCallBlackHandler before the posted task runs.
 */
package com.obtarel.qhimserver.view.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.qhimserver.adapter.ContactAdapters;
import com.obtarel.qhimserver.social.bean.ContactItemBean;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.group.bean.MyContacts;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人列表。loadDataSource(1)：手机通讯录（setAllContactsData 给出），每个好友的手机号
 * 通过 CallBlackInterface 向宿主要，号码在通讯录里的行标为好友（不显示“添加”）。
 * loadDataSource(6)：好友，带选择框，用来选人建群。
 */
public class ContactListViews extends LinearLayout {

    public static final int DATA_TYPE_PHONE_CONTACTS = 1;
    public static final int DATA_TYPE_SELECT_FRIEND = 6;

    private final List<ContactItemBean> mData = new ArrayList<>();
    private final ContactAdapters mAdapter;
    /**
     * Held by reference, not copied. It starts empty, so loading before setAllContactsData shows
     * no rows.
     */
    private List<MyContacts> mAllContacts = new ArrayList<>();
    private CallBlackInterface mCallBlackInterface;

    public ContactListViews(Context context) {
        this(context, null);
    }

    public ContactListViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new ContactAdapters(mData);
        recyclerView.setAdapter(mAdapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAllContactsData(ArrayList<MyContacts> allContacts) {
        mAllContacts = allContacts;
    }

    public void loadDataSource(int dataSource) {
        if (dataSource == DATA_TYPE_PHONE_CONTACTS) {
            mData.clear();
            // Contacts without a number are skipped. Each kept row uses the number as its id and
            // the name as both nickname and remark.
            for (MyContacts contacts : mAllContacts) {
                if (contacts.getNumber() == null) {
                    continue;
                }
                ContactItemBean bean = new ContactItemBean(contacts.getNumber());
                bean.setNickname(contacts.getName());
                bean.setRemark(contacts.getName());
                mData.add(bean);
            }
            mAdapter.setDataSource(mData);
            // 宿主在 loadDataSource 之后才设置 CallBlackInterface，所以等这一轮消息处理完再去匹配。
            post(() -> ContactLoader.loadFriends(this::markFriends));
        } else {
            // Any mode other than DATA_TYPE_PHONE_CONTACTS takes this branch.
            ContactLoader.loadFriends(list -> {
                for (ContactItemBean bean : list) {
                    // Every friend starts selected.
                    bean.setChecked(true);
                }
                mData.clear();
                mData.addAll(list);
                mAdapter.setDataSource(mData);
            });
        }
    }

    /**
     * With no handler set, every row keeps its non-friend state. There is one request per friend,
     * and the answers can arrive in any order.
     */
    private void markFriends(List<ContactItemBean> friends) {
        if (mCallBlackInterface == null) {
            return;
        }
        for (ContactItemBean friend : friends) {
            mCallBlackInterface.getUserPhoneNum(friend.getId(), new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    for (ContactItemBean bean : mData) {
                        // data is the phone number the host returns. Every row with that number is
                        // marked, so duplicate numbers all match.
                        if (bean.getId().equals(data)) {
                            bean.setFriend(true);
                            bean.setNickname(friend.getNickname());
                            bean.setAvatarurl(friend.getAvatarurl());
                        }
                    }
                    // Refreshes once per answered friend, whether or not a row matched.
                    mAdapter.notifyDataSetChanged();
                }

                // A failed lookup is ignored, and that friend's row stays unmarked.
                @Override
                public void onError(String module, int errCode, String errMsg) {
                }
            });
        }
    }

    /**
     * The live list shared with the adapter.
     */
    public List<ContactItemBean> getMdata() {
        return mData;
    }

    public void setHandler(OnClickListenerInterface onClickListenerInterface) {
        mAdapter.setHandler(onClickListenerInterface);
    }

    public void setCallBlackHandler(CallBlackInterface callBlackInterface) {
        mCallBlackInterface = callBlackInterface;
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

    /**
     * 向宿主要某个用户的手机号，成功时 onSuccess 的参数是手机号。
     */
    public interface CallBlackInterface {
        void getUserPhoneNum(String userId, IUIKitCallBack callBack);
    }
}
