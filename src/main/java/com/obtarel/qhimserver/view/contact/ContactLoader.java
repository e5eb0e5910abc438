/*
 * Wraps the IM SDK's friendship and group calls and maps their results to ContactItemBean rows for
 * the list views. Friends and the blacklist each take one request. Group members are fetched page
 * by page and gathered into one list. fillProfiles then adds data to existing rows one user at a
 * time. Results come back through Callback or a Runnable, on the thread the SDK uses for its
 * callbacks.
 */
package com.obtarel.qhimserver.view.contact;

import com.obtarel.base_library.util.LogUtil;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.social.bean.ContactItemBean;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 三个联系人列表共用的取数：好友、黑名单、群成员，转成 ContactItemBean。
 */
class ContactLoader {

    private static final String TAG = ContactLoader.class.getSimpleName();

    /**
     * Called at most once per load, with the full list.
     */
    interface Callback {
        void onLoaded(List<ContactItemBean> list);
    }

    /**
     * Rows are marked as friend and not blacklisted. On failure only a log line is written, and
     * callback is not called.
     */
    static void loadFriends(Callback callback) {
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> friends) {
                callback.onLoaded(toBeans(friends, false));
            }

            @Override
            public void onError(int code, String desc) {
                LogUtil.e(TAG, "getFriendList failed: " + code + " " + desc);
            }
        });
    }

    /**
     * Rows are marked as blacklisted and not friend. A failure is only logged, with no callback.
     */
    static void loadBlackList(Callback callback) {
        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> friends) {
                callback.onLoaded(toBeans(friends, true));
            }

            @Override
            public void onError(int code, String desc) {
                LogUtil.e(TAG, "getBlackList failed: " + code + " " + desc);
            }
        });
    }

    /**
     * 分页取全部群成员。
     */
    static void loadGroupMembers(String groupId, long nextSeq, List<ContactItemBean> loaded, Callback callback) {
        // Callers start with nextSeq 0 and an empty list. The same list is passed along and filled
        // across pages.
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL, nextSeq, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult result) {
                for (int i = 0; i < result.getMemberInfoList().size(); i++) {
                    // Each member is converted through the UIKit member type to read its account,
                    // name card and icon URL.
                    GroupMemberInfo member = new GroupMemberInfo().covertTIMGroupMemberInfo(result.getMemberInfoList().get(i));
                    ContactItemBean bean = new ContactItemBean(member.getAccount());
                    bean.setNickname(member.getNameCard());
                    bean.setAvatarurl(member.getIconUrl());
                    loaded.add(bean);
                }
                // A next sequence of 0 means no more pages. Otherwise the next page is requested
                // with the same list, so pages of 50, 50 and 12 members give one callback with 112
                // rows.
                if (result.getNextSeq() != 0) {
                    loadGroupMembers(groupId, result.getNextSeq(), loaded, callback);
                } else {
                    callback.onLoaded(loaded);
                }
            }

            @Override
            public void onError(int code, String desc) {
                LogUtil.e(TAG, "getGroupMemberList failed: " + code + " " + desc);
                // A failed page still delivers the members gathered so far, which may be none.
                callback.onLoaded(loaded);
            }
        });
    }

    /**
     * A null list from the SDK gives an empty list. The blackList argument sets both flags, so a
     * row is never both friend and blacklisted.
     */
    private static List<ContactItemBean> toBeans(List<V2TIMFriendInfo> friends, boolean blackList) {
        List<ContactItemBean> list = new ArrayList<>();
        if (friends == null) {
            return list;
        }
        for (V2TIMFriendInfo friend : friends) {
            ContactItemBean bean = new ContactItemBean(friend.getUserID());
            bean.setRemark(friend.getFriendRemark());
            // Without a profile, nickname and avatar stay unset; the remark is copied either way.
            if (friend.getUserProfile() != null) {
                bean.setNickname(friend.getUserProfile().getNickName());
                bean.setAvatarurl(friend.getUserProfile().getFaceUrl());
            }
            bean.setFriend(!blackList);
            bean.setBlackList(blackList);
            list.add(bean);
        }
        return list;
    }

    /**
     * 给每个联系人补上资料里的位置、最后在线时间、在线时间可见级别和可见名单；每补完一个调用 onChanged。
     */
    static void fillProfiles(List<ContactItemBean> list, Runnable onChanged) {
        // Key of the custom profile field, read from a string resource.
        String visibleKey = TUIKit.getAppContext().getString(R.string.on_line_visible);
        for (ContactItemBean bean : list) {
            TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(bean.getId()), true,
                    new TIMValueCallBack<List<TIMUserProfile>>() {
                        @Override
                        public void onError(int code, String desc) {
                            LogUtil.e(TAG, "getUsersProfile failed: " + code + " " + desc);
                        }

                        @Override
                        public void onSuccess(List<TIMUserProfile> profiles) {
                            // On a missing or empty result the row is left unchanged and onChanged
                            // is not run.
                            if (profiles == null || profiles.isEmpty()) {
                                return;
                            }
                            TIMUserProfile profile = profiles.get(0);
                            // Writes straight into the bean shared with the list, so the adapter
                            // sees the change on its next notify.
                            bean.setLocation(profile.getLocation());
                            bean.setBirthday(profile.getBirthday());
                            bean.setLevel(profile.getLevel());
                            Map<String, byte[]> custom = profile.getCustomInfo();
                            if (custom != null && custom.get(visibleKey) != null) {
                                // The bytes are decoded with the platform's default charset.
                                bean.setVisible(new String(custom.get(visibleKey)));
                            }
                            // Runs once per successful profile, so a list of 20 rows can trigger
                            // up to 20 refreshes.
                            onChanged.run();
                        }
                    });
        }
    }
}
