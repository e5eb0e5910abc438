/*
 * Holds all users, pending friend requests, groups, messages and conversations for the whole
 * process in maps guarded by this single instance's lock. Each message is stored once in a
 * per-chat list keyed by chatKey, whose one-to-one key sorts the two IDs so both sides find the
 * same list, and is also indexed by ID. Public operations run synchronized: they resolve the
 * acting user, group and member through user, group and member, which throw the matching
 * ImException; they then change state and queue events through notify. notify posts to the main
 * thread and checks the session's user only when the event runs, so a session that logged out in
 * between gets nothing. Unlike the cloud, nothing survives the end of the process.
 */
package backend.im;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult;
import com.tencent.imsdk.v2.V2TIMFriendCheckResult;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMGroupApplication;
import com.tencent.imsdk.v2.V2TIMGroupApplicationResult;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberOperationResult;
import com.tencent.imsdk.v2.V2TIMGroupTipsElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

import backend.BackendServer;

/**
 * Stand-in for the IM cloud (the service behind the IM SDK): users and profiles, friends, friend
 * requests, blacklists, groups with members, roles, mute and join requests, one-to-one and group
 * messages and each user's conversations. One per JVM, in memory, shared by every SDK client, so
 * what one user does reaches the others: the sessions of the users concerned are told through
 * their listeners, on the main thread.
 *
 * Every operation takes the acting user first and throws ImException where the cloud refuses.
 * Times are server seconds.
 */
public class ImStore {

    public static final int ERR_NOT_LOGGED_IN = 6014;
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_FILE_NOT_FOUND = 7004;
    public static final int ERR_GROUP_PERMISSION = 10007;
    public static final int ERR_OWNER_CANNOT_QUIT = 10009;
    public static final int ERR_GROUP_NOT_FOUND = 10010;
    public static final int ERR_ALREADY_MEMBER = 10013;
    public static final int ERR_MUTED = 10017;
    public static final int ERR_GROUP_USER_NOT_FOUND = 10019;
    public static final int ERR_GROUP_ID_USED = 10021;
    public static final int ERR_REQUEST_HANDLED = 10024;
    public static final int ERR_REVOKE_NOT_FOUND = 10030;
    public static final int ERR_REVOKE_TIME_LIMIT = 10031;
    public static final int ERR_IN_PEER_BLACKLIST = 20007;
    public static final int ERR_FRIENDSHIP = 30001;
    public static final int ERR_USER_NOT_FOUND = 30003;
    public static final int ERR_FRIEND_LIMIT = 30010;
    public static final int ERR_PEER_FRIEND_LIMIT = 30014;
    public static final int ERR_IN_MY_BLACKLIST = 30515;
    public static final int ERR_DENY_ANY = 30516;
    public static final int ERR_IN_PEER_BLACKLIST_ADD = 30525;
    public static final int ERR_NEED_CONFIRM = 30539;

    private static final String ADD_SOURCE_PREFIX = "AddSource_Type_";
    private static final int MEMBER_PAGE = 100;
    private static final long REVOKE_SECONDS = 120;
    /** Friends a user may have. */
    static final int FRIEND_LIMIT = 3000;

    private static final int ROLE_MEMBER = V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER;
    private static final int ROLE_ADMIN = V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN;
    private static final int ROLE_OWNER = V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER;

    private static final ImStore INSTANCE = new ImStore();
    private static Handler mainHandler;

    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<FriendRequest> friendRequests = new ArrayList<>();
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private final Map<String, List<Msg>> chats = new HashMap<>();
    private final Map<String, Msg> messages = new HashMap<>();
    private final List<ImSession> sessions = new ArrayList<>();
    private long lastSeq;
    private int lastGroupNumber;

    public static ImStore get() {
        return INSTANCE;
    }

    /** Runs r on the Android main thread, where the SDK delivers its callbacks. */
    public static synchronized void runOnMain(Runnable r) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(r);
    }

    public interface Op<T> {
        T run(String me);
    }

    public interface ErrorSink {
        void onError(int code, String desc);
    }

    /**
     * Runs op for the user logged in (me) and reports the result or the refusal on the main
     * thread; without a login the answer is ERR_NOT_LOGGED_IN.
     */
    public static <T> void call(String me, Op<T> op, Consumer<T> onSuccess, ErrorSink onError) {
        if (me == null) {
            runOnMain(() -> onError.onError(ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        T result;
        try {
            result = op.run(me);
        } catch (ImException e) {
            runOnMain(() -> onError.onError(e.code, e.getMessage()));
            return;
        }
        runOnMain(() -> onSuccess.accept(result));
    }

    /**
     * The time comes from this device's clock, unlike the cloud, which stamps messages, requests
     * and joins with its own servers' time, so a wrong device clock skews revoke limits, mute ends
     * and ordering by time here.
     */
    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    public synchronized void addSession(ImSession session) {
        if (!sessions.contains(session)) {
            sessions.add(session);
        }
    }

    /** The client where the user is logged in now, or null. */
    public synchronized ImSession sessionOf(String userID) {
        for (ImSession s : sessions) {
            if (userID.equals(s.userID)) {
                return s;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- accounts and profiles

    /**
     * Logs userID in on this session, creating the account on first use, as the cloud does. A
     * session where the same user is logged in elsewhere is logged out and told it was kicked.
     * The app reports the push token and background state anew after each login.
     */
    public synchronized void login(ImSession session, String userID) {
        if (userID == null || userID.isEmpty()) {
            throw new ImException(ERR_INVALID_PARAMETERS, "userID is empty");
        }
        ensureUser(userID);
        for (ImSession s : sessions) {
            if (s != session && userID.equals(s.userID)) {
                s.userID = null;
                runOnMain(() -> {
                    if (s.sdkListener != null) s.sdkListener.onKickedOffline();
                });
            }
        }
        addSession(session);
        session.userID = userID;
        session.pushToken = null;
        session.backgroundUnread = -1;
    }

    /** For the app server: creates the account (if new) and sets its nickname and avatar. */
    public synchronized void importAccount(String userID, String nickName, String faceUrl) {
        V2TIMUserFullInfo profile = ensureUser(userID).profile;
        profile.setNickname(nickName == null ? "" : nickName);
        profile.setFaceUrl(faceUrl == null ? "" : faceUrl);
    }

    public synchronized List<V2TIMUserFullInfo> getUsersInfo(List<String> userIDs) {
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        for (String id : userIDs) {
            result.add(profileOf(user(id)));
        }
        return result;
    }

    public synchronized void setSelfInfo(String me, V2TIMUserFullInfo info) {
        User self = user(me);
        info.copyChangesTo(self.profile);
        profileChanged(self);
    }

    public synchronized List<TIMUserProfile> getUsersProfile(List<String> userIDs) {
        List<TIMUserProfile> result = new ArrayList<>();
        for (String id : userIDs) {
            User u = user(id);
            result.add(new TIMUserProfile(profileOf(u), u.language, u.location));
        }
        return result;
    }

    /**
     * The old API's profile change of the fields the app writes: "Tag_Profile_IM_BirthDay",
     * "Tag_Profile_IM_Language", "Tag_Profile_IM_Level" (numbers), "Tag_Profile_IM_Location".
     */
    public synchronized void modifySelfProfile(String me, Map<String, Object> fields) {
        User self = user(me);
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            boolean number = e.getValue() instanceof Number;
            if (!e.getKey().equals("Tag_Profile_IM_Location") && !(number && (e.getKey().equals("Tag_Profile_IM_BirthDay")
                    || e.getKey().equals("Tag_Profile_IM_Language") || e.getKey().equals("Tag_Profile_IM_Level")))) {
                throw new ImException(ERR_INVALID_PARAMETERS, "invalid profile field: " + e.getKey());
            }
        }
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            Object value = e.getValue();
            switch (e.getKey()) {
                case "Tag_Profile_IM_BirthDay":
                    self.profile.setBirthday(((Number) value).longValue());
                    break;
                case "Tag_Profile_IM_Language":
                    self.language = ((Number) value).longValue();
                    break;
                case "Tag_Profile_IM_Level":
                    self.profile.setLevel(((Number) value).intValue());
                    break;
                default:
                    self.location = String.valueOf(value);
                    break;
            }
        }
        profileChanged(self);
    }

    private void profileChanged(User self) {
        V2TIMUserFullInfo copy = profileOf(self);
        notify(self.id, s -> {
            if (s.sdkListener != null) s.sdkListener.onSelfInfoUpdated(copy);
        });
        for (User u : users.values()) {
            if (u.friends.containsKey(self.id)) {
                List<V2TIMFriendInfo> changed = Collections.singletonList(friendOf(u, self.id));
                notify(u.id, s -> {
                    if (s.friendshipListener != null) s.friendshipListener.onFriendInfoChanged(changed);
                });
            }
        }
    }

    // ---------------------------------------------------------------- friends

    public synchronized List<String> friendIDs(String owner) {
        User u = users.get(owner);
        return u == null ? new ArrayList<>() : new ArrayList<>(u.friends.keySet());
    }

    public synchronized List<V2TIMFriendInfo> getFriendList(String me) {
        User self = user(me);
        List<V2TIMFriendInfo> result = new ArrayList<>();
        for (String id : self.friends.keySet()) {
            result.add(friendOf(self, id));
        }
        return result;
    }

    public synchronized List<V2TIMFriendInfoResult> getFriendsInfo(String me, List<String> userIDs) {
        User self = user(me);
        List<V2TIMFriendInfoResult> result = new ArrayList<>();
        for (String id : userIDs) {
            User other = users.get(id);
            if (other == null) {
                V2TIMFriendInfo unknown = new V2TIMFriendInfo();
                unknown.setUserID(id);
                result.add(new V2TIMFriendInfoResult(ERR_USER_NOT_FOUND, "user not found",
                        V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_NONE, unknown));
                continue;
            }
            V2TIMFriendInfo info;
            if (self.friends.containsKey(id)) {
                info = friendOf(self, id);
            } else {
                info = new V2TIMFriendInfo();
                info.setUserID(id);
                info.setFriendRemark("");
                info.setUserProfile(profileOf(other));
            }
            result.add(new V2TIMFriendInfoResult(0, "", relation(self, other, V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH), info));
        }
        return result;
    }

    public synchronized void setFriendInfo(String me, V2TIMFriendInfo info) {
        User self = user(me);
        V2TIMFriendInfo stored = self.friends.get(info.getUserID());
        if (stored == null) {
            throw new ImException(ERR_FRIENDSHIP, "Err_SNS_FriendUpdate_Not_Friend");
        }
        info.copyChangesTo(stored);
        List<V2TIMFriendInfo> changed = Collections.singletonList(friendOf(self, info.getUserID()));
        notify(me, s -> {
            if (s.friendshipListener != null) s.friendshipListener.onFriendInfoChanged(changed);
        });
    }

    /**
     * Adds at once when the other user allows anyone, files a request when they confirm first
     * (result ERR_NEED_CONFIRM), refuses when they allow nobody or a blacklist stands between.
     */
    public synchronized V2TIMFriendOperationResult addFriend(String me, V2TIMFriendAddApplication application) {
        String to = application.getUserID();
        if (to == null || to.isEmpty() || to.equals(me)) {
            throw new ImException(ERR_INVALID_PARAMETERS, "invalid userID");
        }
        User self = user(me);
        User target = user(to);
        if (self.friends.containsKey(to)) {
            return new V2TIMFriendOperationResult(to, ERR_FRIENDSHIP, "Err_SNS_FriendAdd_Friend_Exist");
        }
        if (self.blacklist.contains(to)) {
            return new V2TIMFriendOperationResult(to, ERR_IN_MY_BLACKLIST, "Err_SNS_FriendAdd_Peer_In_My_Blacklist");
        }
        if (target.blacklist.contains(me)) {
            return new V2TIMFriendOperationResult(to, ERR_IN_PEER_BLACKLIST_ADD, "Err_SNS_FriendAdd_In_Peer_Blacklist");
        }
        if (self.friends.size() >= FRIEND_LIMIT) {
            return new V2TIMFriendOperationResult(to, ERR_FRIEND_LIMIT, "Err_SNS_FriendAdd_Friend_Count_Limit");
        }
        if (target.friends.size() >= FRIEND_LIMIT) {
            return new V2TIMFriendOperationResult(to, ERR_PEER_FRIEND_LIMIT, "Err_SNS_FriendAdd_Peer_Friend_Count_Limit");
        }
        String source = ADD_SOURCE_PREFIX + application.getAddSource();
        int allowType = target.profile.getAllowType();
        if (allowType == V2TIMUserFullInfo.V2TIM_FRIEND_DENY_ANY) {
            return new V2TIMFriendOperationResult(to, ERR_DENY_ANY, "Err_SNS_FriendAdd_Deny_Any");
        }
        if (allowType == V2TIMUserFullInfo.V2TIM_FRIEND_NEED_CONFIRM) {
            friendRequests.removeIf(r -> r.from.equals(me) && r.to.equals(to));
            FriendRequest request = new FriendRequest();
            request.from = me;
            request.to = to;
            request.wording = application.getAddWording();
            request.source = source;
            request.remark = application.getFriendRemark();
            request.time = now();
            friendRequests.add(request);
            List<V2TIMFriendApplication> incoming = Collections.singletonList(applicationOf(request, to));
            List<V2TIMFriendApplication> outgoing = Collections.singletonList(applicationOf(request, me));
            notify(to, s -> {
                if (s.friendshipListener != null) s.friendshipListener.onFriendApplicationListAdded(incoming);
            });
            notify(me, s -> {
                if (s.friendshipListener != null) s.friendshipListener.onFriendApplicationListAdded(outgoing);
            });
            return new V2TIMFriendOperationResult(to, ERR_NEED_CONFIRM, "Err_SNS_FriendAdd_Need_Confirm");
        }
        addEdge(self, to, application.getFriendRemark());
        if (application.getAddType() == V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH) {
            addEdge(target, me, "");
        }
        return new V2TIMFriendOperationResult(to, 0, "");
    }

    public synchronized V2TIMFriendApplicationResult getFriendApplicationList(String me) {
        user(me);
        List<V2TIMFriendApplication> list = new ArrayList<>();
        int incoming = 0;
        for (FriendRequest r : friendRequests) {
            if (r.to.equals(me) || r.from.equals(me)) {
                V2TIMFriendApplication application = applicationOf(r, me);
                list.add(application);
                if (application.getType() == V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_COME_IN) {
                    incoming++;
                }
            }
        }
        return new V2TIMFriendApplicationResult(incoming, list);
    }

    /** AGREE: the applicant gets me as friend; AGREE_AND_ADD: both get each other. */
    public synchronized V2TIMFriendOperationResult acceptFriendApplication(String me, String applicant, int responseType) {
        FriendRequest request = takeFriendRequest(applicant, me);
        User self = user(me);
        User other = user(applicant);
        if (!other.friends.containsKey(me)) {
            addEdge(other, me, request.remark);
        }
        if (responseType == V2TIMFriendApplication.V2TIM_FRIEND_ACCEPT_AGREE_AND_ADD && !self.friends.containsKey(applicant)) {
            addEdge(self, applicant, "");
        }
        return new V2TIMFriendOperationResult(applicant, 0, "");
    }

    public synchronized V2TIMFriendOperationResult refuseFriendApplication(String me, String applicant) {
        takeFriendRequest(applicant, me);
        return new V2TIMFriendOperationResult(applicant, 0, "");
    }

    public synchronized List<V2TIMFriendOperationResult> deleteFromFriendList(String me, List<String> userIDs, int deleteType) {
        User self = user(me);
        List<V2TIMFriendOperationResult> result = new ArrayList<>();
        for (String id : userIDs) {
            if (!self.friends.containsKey(id)) {
                result.add(new V2TIMFriendOperationResult(id, ERR_FRIENDSHIP, "Err_SNS_FriendDelete_Not_Friend"));
                continue;
            }
            removeEdge(self, id);
            User other = users.get(id);
            if (deleteType == V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH && other.friends.containsKey(me)) {
                removeEdge(other, me);
            }
            result.add(new V2TIMFriendOperationResult(id, 0, ""));
        }
        return result;
    }

    public synchronized List<V2TIMFriendCheckResult> checkFriend(String me, List<String> userIDs, int checkType) {
        User self = user(me);
        List<V2TIMFriendCheckResult> result = new ArrayList<>();
        for (String id : userIDs) {
            User other = users.get(id);
            if (other == null) {
                result.add(new V2TIMFriendCheckResult(id, ERR_USER_NOT_FOUND, "user not found",
                        V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_NONE));
            } else {
                result.add(new V2TIMFriendCheckResult(id, 0, "", relation(self, other, checkType)));
            }
        }
        return result;
    }

    /** Blacklisting someone also ends the friendship both ways. */
    public synchronized List<V2TIMFriendOperationResult> addToBlackList(String me, List<String> userIDs) {
        User self = user(me);
        List<V2TIMFriendOperationResult> result = new ArrayList<>();
        List<V2TIMFriendInfo> added = new ArrayList<>();
        for (String id : userIDs) {
            User other = users.get(id);
            if (other == null || id.equals(me)) {
                result.add(new V2TIMFriendOperationResult(id, other == null ? ERR_USER_NOT_FOUND : ERR_INVALID_PARAMETERS,
                        other == null ? "user not found" : "cannot blacklist oneself"));
                continue;
            }
            if (!self.blacklist.add(id)) {
                result.add(new V2TIMFriendOperationResult(id, ERR_FRIENDSHIP, "Err_SNS_BlackListAdd_Already_Exist"));
                continue;
            }
            if (self.friends.containsKey(id)) {
                removeEdge(self, id);
            }
            if (other.friends.containsKey(me)) {
                removeEdge(other, me);
            }
            added.add(blacklistEntry(id));
            result.add(new V2TIMFriendOperationResult(id, 0, ""));
        }
        if (!added.isEmpty()) {
            notify(me, s -> {
                if (s.friendshipListener != null) s.friendshipListener.onBlackListAdd(added);
            });
        }
        return result;
    }

    public synchronized List<V2TIMFriendOperationResult> deleteFromBlackList(String me, List<String> userIDs) {
        User self = user(me);
        List<V2TIMFriendOperationResult> result = new ArrayList<>();
        List<String> removed = new ArrayList<>();
        for (String id : userIDs) {
            if (self.blacklist.remove(id)) {
                removed.add(id);
                result.add(new V2TIMFriendOperationResult(id, 0, ""));
            } else {
                result.add(new V2TIMFriendOperationResult(id, ERR_FRIENDSHIP, "Err_SNS_BlackListDelete_Not_Exist"));
            }
        }
        if (!removed.isEmpty()) {
            notify(me, s -> {
                if (s.friendshipListener != null) s.friendshipListener.onBlackListDeleted(removed);
            });
        }
        return result;
    }

    public synchronized List<V2TIMFriendInfo> getBlackList(String me) {
        List<V2TIMFriendInfo> result = new ArrayList<>();
        for (String id : user(me).blacklist) {
            result.add(blacklistEntry(id));
        }
        return result;
    }

    private int relation(User self, User other, int checkType) {
        boolean mine = self.friends.containsKey(other.id);
        boolean theirs = checkType == V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH && other.friends.containsKey(self.id);
        if (mine && theirs) return V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_BOTH_WAY;
        if (mine) return V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_IN_MY_FRIEND_LIST;
        if (theirs) return V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_IN_OTHER_FRIEND_LIST;
        return V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_NONE;
    }

    private void addEdge(User owner, String friendID, String remark) {
        V2TIMFriendInfo edge = new V2TIMFriendInfo();
        edge.setFriendRemark(remark == null ? "" : remark);
        edge.setFriendCustomInfo(new HashMap<>());
        owner.friends.put(friendID, edge);
        removeFriendRequest(owner.id, friendID);
        List<V2TIMFriendInfo> added = Collections.singletonList(friendOf(owner, friendID));
        notify(owner.id, s -> {
            if (s.friendshipListener != null) s.friendshipListener.onFriendListAdded(added);
        });
    }

    private void removeEdge(User owner, String friendID) {
        owner.friends.remove(friendID);
        List<String> removed = Collections.singletonList(friendID);
        notify(owner.id, s -> {
            if (s.friendshipListener != null) s.friendshipListener.onFriendListDeleted(removed);
        });
    }

    private FriendRequest takeFriendRequest(String from, String to) {
        for (FriendRequest r : friendRequests) {
            if (r.from.equals(from) && r.to.equals(to)) {
                removeFriendRequest(from, to);
                return r;
            }
        }
        throw new ImException(ERR_INVALID_PARAMETERS, "no friend request from " + from);
    }

    private void removeFriendRequest(String from, String to) {
        for (Iterator<FriendRequest> it = friendRequests.iterator(); it.hasNext(); ) {
            FriendRequest r = it.next();
            if (r.from.equals(from) && r.to.equals(to)) {
                it.remove();
                notify(to, s -> {
                    if (s.friendshipListener != null) s.friendshipListener.onFriendApplicationListDeleted(Collections.singletonList(from));
                });
                notify(from, s -> {
                    if (s.friendshipListener != null) s.friendshipListener.onFriendApplicationListDeleted(Collections.singletonList(to));
                });
            }
        }
    }

    private V2TIMFriendApplication applicationOf(FriendRequest r, String viewer) {
        boolean incoming = r.to.equals(viewer);
        V2TIMUserFullInfo other = users.get(incoming ? r.from : r.to).profile;
        return new V2TIMFriendApplication(incoming ? r.from : r.to, other.getNickName(), other.getFaceUrl(), r.time,
                r.source, r.wording, incoming ? V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_COME_IN
                : V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_SEND_OUT);
    }

    private V2TIMFriendInfo friendOf(User owner, String friendID) {
        V2TIMFriendInfo copy = new V2TIMFriendInfo();
        copy.setUserID(friendID);
        owner.friends.get(friendID).copyChangesTo(copy);
        copy.setUserProfile(profileOf(users.get(friendID)));
        return copy;
    }

    private V2TIMFriendInfo blacklistEntry(String userID) {
        V2TIMFriendInfo info = new V2TIMFriendInfo();
        info.setUserID(userID);
        info.setUserProfile(profileOf(users.get(userID)));
        return info;
    }

    // ---------------------------------------------------------------- groups

    public synchronized List<String> groupMemberIDs(String groupID) {
        return new ArrayList<>(group(groupID).members.keySet());
    }

    public synchronized String createGroup(String me, V2TIMGroupInfo info, List<V2TIMCreateGroupMemberInfo> memberList) {
        user(me);
        String groupID = info.getGroupID();
        if (groupID == null || groupID.isEmpty()) {
            do {
                groupID = "@TGS#" + (++lastGroupNumber);
            } while (groups.containsKey(groupID));
        } else if (groups.containsKey(groupID)) {
            throw new ImException(ERR_GROUP_ID_USED, "group ID already used");
        }
        List<String> firstMembers = new ArrayList<>();
        if (memberList != null) {
            for (V2TIMCreateGroupMemberInfo m : memberList) {
                if (!users.containsKey(m.getUserID())) {
                    throw new ImException(ERR_GROUP_USER_NOT_FOUND, "user not found: " + m.getUserID());
                }
            }
        }
        Group g = new Group();
        g.id = groupID;
        g.type = info.getGroupType() == null ? "Work" : info.getGroupType();
        g.owner = me;
        g.createTime = now();
        g.info.setGroupName(groupID);
        g.info.setNotification("");
        g.info.setIntroduction("");
        g.info.setFaceUrl("");
        g.info.setAllMuted(false);
        g.info.setGroupAddOpt(g.type.equals("Work") ? V2TIMGroupInfo.V2TIM_GROUP_ADD_FORBID : V2TIMGroupInfo.V2TIM_GROUP_ADD_AUTH);
        info.copyChangesTo(g.info);
        g.members.put(me, new Member(ROLE_OWNER));
        if (memberList != null) {
            for (V2TIMCreateGroupMemberInfo m : memberList) {
                if (!g.members.containsKey(m.getUserID())) {
                    g.members.put(m.getUserID(), new Member(m.getRole() == ROLE_ADMIN ? ROLE_ADMIN : ROLE_MEMBER));
                    firstMembers.add(m.getUserID());
                }
            }
        }
        groups.put(groupID, g);
        String id = groupID;
        notify(me, s -> {
            if (s.groupListener != null) s.groupListener.onGroupCreated(id);
        });
        if (!firstMembers.isEmpty()) {
            V2TIMGroupMemberInfo op = memberOf(g, me, me);
            for (String m : firstMembers) {
                List<V2TIMGroupMemberInfo> invited = membersOf(g, firstMembers, m);
                notify(m, s -> {
                    if (s.groupListener != null) s.groupListener.onMemberInvited(id, op, invited);
                });
            }
            groupTips(g, me, V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_INVITE, firstMembers, null);
        }
        return groupID;
    }

    /** Joins at once where anyone may join, files a join request where an admin approves. */
    public synchronized void joinGroup(String me, String groupID, String message) {
        user(me);
        Group g = group(groupID);
        if (g.members.containsKey(me)) {
            throw new ImException(ERR_ALREADY_MEMBER, "already a group member");
        }
        int addOpt = g.info.getGroupAddOpt();
        if (addOpt == V2TIMGroupInfo.V2TIM_GROUP_ADD_FORBID) {
            throw new ImException(ERR_GROUP_PERMISSION, "the group does not allow joining");
        }
        if (addOpt == V2TIMGroupInfo.V2TIM_GROUP_ADD_ANY) {
            addMembers(g, Collections.singletonList(me));
            groupTips(g, me, V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_JOIN, Collections.singletonList(me), null);
            return;
        }
        g.joinRequests.remove(me);
        g.joinRequests.put(me, new JoinRequest(message, now()));
        for (String id : g.members.keySet()) {
            if (g.members.get(id).role != ROLE_MEMBER) {
                V2TIMGroupMemberInfo applicant = memberOf(g, me, id);
                notify(id, s -> {
                    if (s.groupListener != null) s.groupListener.onReceiveJoinApplication(groupID, applicant, message);
                });
            }
        }
    }

    public synchronized void quitGroup(String me, String groupID) {
        Group g = group(groupID);
        member(g, me);
        if (me.equals(g.owner)) {
            throw new ImException(ERR_OWNER_CANNOT_QUIT, "the owner cannot quit the group");
        }
        g.members.remove(me);
        recordExit(groupID, me);
        groupTips(g, me, V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_QUIT, Collections.singletonList(me), null);
        for (String id : g.members.keySet()) {
            V2TIMGroupMemberInfo left = new V2TIMGroupMemberInfo();
            left.setUserID(me);
            V2TIMUserFullInfo p = users.get(me).profile;
            left.setProfile(p.getNickName(), p.getFaceUrl(), remarkOf(id, me));
            notify(id, s -> {
                if (s.groupListener != null) s.groupListener.onMemberLeave(groupID, left);
            });
        }
        notify(me, s -> {
            if (s.groupListener != null) s.groupListener.onQuitFromGroup(groupID);
        });
    }

    /** Tells the app server of the same process that userID left the group (its list of leavers). */
    private static void recordExit(String groupID, String userID) {
        BackendServer server = BackendServer.current();
        if (server != null) {
            // on the main thread, outside this lock: the app server calls in here holding its own
            runOnMain(() -> server.store().recordGroupExit(groupID, userID));
        }
    }

    public synchronized void dismissGroup(String me, String groupID) {
        Group g = group(groupID);
        if (!me.equals(g.owner)) {
            throw new ImException(ERR_GROUP_PERMISSION, "only the owner may dismiss the group");
        }
        for (String id : g.members.keySet()) {
            V2TIMGroupMemberInfo op = memberOf(g, me, id);
            notify(id, s -> {
                if (s.groupListener != null) s.groupListener.onGroupDismissed(groupID, op);
            });
        }
        groups.remove(groupID);
    }

    public synchronized List<V2TIMGroupInfo> getJoinedGroupList(String me) {
        List<V2TIMGroupInfo> result = new ArrayList<>();
        for (Group g : groups.values()) {
            if (g.members.containsKey(me)) {
                result.add(groupOf(g, me));
            }
        }
        return result;
    }

    public synchronized List<V2TIMGroupInfoResult> getGroupsInfo(String me, List<String> groupIDs) {
        List<V2TIMGroupInfoResult> result = new ArrayList<>();
        for (String id : groupIDs) {
            Group g = groups.get(id);
            if (g == null) {
                V2TIMGroupInfo missing = new V2TIMGroupInfo();
                missing.setGroupID(id);
                result.add(new V2TIMGroupInfoResult(ERR_GROUP_NOT_FOUND, "group not found", missing));
            } else {
                result.add(new V2TIMGroupInfoResult(0, "", groupOf(g, me)));
            }
        }
        return result;
    }

    public synchronized void setGroupInfo(String me, V2TIMGroupInfo info) {
        Group g = group(info.getGroupID());
        if (member(g, me).role == ROLE_MEMBER) {
            throw new ImException(ERR_GROUP_PERMISSION, "only the owner or an admin may change the group");
        }
        List<V2TIMGroupChangeInfo> changes = info.copyChangesTo(g.info);
        if (!changes.isEmpty()) {
            groupTips(g, me, V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_GROUP_INFO_CHANGE, null, changes);
            notifyMembers(g, s -> {
                if (s.groupListener != null) s.groupListener.onGroupInfoChanged(g.id, changes);
            });
        }
    }

    /** filter: V2TIM_GROUP_MEMBER_FILTER_*; nextSeq: 0 for the first page, then the value returned. */
    public synchronized V2TIMGroupMemberInfoResult getGroupMemberList(String me, String groupID, int filter, long nextSeq) {
        Group g = group(groupID);
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, Member> e : g.members.entrySet()) {
            int role = e.getValue().role;
            if (filter == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL
                    || (filter & V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_OWNER) != 0 && role == ROLE_OWNER
                    || (filter & V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ADMIN) != 0 && role == ROLE_ADMIN
                    || (filter & V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_COMMON) != 0 && role == ROLE_MEMBER) {
                ids.add(e.getKey());
            }
        }
        int from = (int) Math.min(nextSeq, ids.size());
        int to = Math.min(from + MEMBER_PAGE, ids.size());
        List<V2TIMGroupMemberFullInfo> page = new ArrayList<>();
        for (String id : ids.subList(from, to)) {
            page.add(memberOf(g, id, me));
        }
        return new V2TIMGroupMemberInfoResult(to < ids.size() ? to : 0, page);
    }

    public synchronized List<V2TIMGroupMemberOperationResult> inviteUserToGroup(String me, String groupID, List<String> userIDs) {
        Group g = group(groupID);
        member(g, me);
        List<V2TIMGroupMemberOperationResult> result = new ArrayList<>();
        List<String> added = new ArrayList<>();
        for (String id : userIDs) {
            if (!users.containsKey(id)) {
                result.add(new V2TIMGroupMemberOperationResult(id, V2TIMGroupMemberOperationResult.OPERATION_RESULT_FAIL));
            } else if (g.members.containsKey(id) || added.contains(id)) {
                result.add(new V2TIMGroupMemberOperationResult(id, V2TIMGroupMemberOperationResult.OPERATION_RESULT_INVALID));
            } else {
                added.add(id);
                result.add(new V2TIMGroupMemberOperationResult(id, V2TIMGroupMemberOperationResult.OPERATION_RESULT_SUCC));
            }
        }
        if (!added.isEmpty()) {
            for (String id : added) {
                g.members.put(id, new Member(ROLE_MEMBER));
                g.joinRequests.remove(id);
            }
            for (String id : g.members.keySet()) {
                V2TIMGroupMemberInfo op = memberOf(g, me, id);
                List<V2TIMGroupMemberInfo> invited = membersOf(g, added, id);
                notify(id, s -> {
                    if (s.groupListener != null) s.groupListener.onMemberInvited(groupID, op, invited);
                });
            }
            groupTips(g, me, V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_INVITE, added, null);
        }
        return result;
    }

    /** The owner may remove anyone else, an admin only ordinary members. */
    public synchronized List<V2TIMGroupMemberOperationResult> kickGroupMember(String me, String groupID, List<String> userIDs) {
        Group g = group(groupID);
        int myRole = member(g, me).role;
        if (myRole == ROLE_MEMBER) {
            throw new ImException(ERR_GROUP_PERMISSION, "only the owner or an admin may remove members");
        }
        List<V2TIMGroupMemberOperationResult> result = new ArrayList<>();
        List<String> kicked = new ArrayList<>();
        for (String id : userIDs) {
            Member target = g.members.get(id);
            if (target == null || target.role >= myRole) {
                result.add(new V2TIMGroupMemberOperationResult(id, V2TIMGroupMemberOperationResult.OPERATION_RESULT_FAIL));
            } else {
                kicked.add(id);
                result.add(new V2TIMGroupMemberOperationResult(id, V2TIMGroupMemberOperationResult.OPERATION_RESULT_SUCC));
            }
        }
        if (!kicked.isEmpty()) {
            for (String id : g.members.keySet()) {
                V2TIMGroupMemberInfo op = memberOf(g, me, id);
                List<V2TIMGroupMemberInfo> list = membersOf(g, kicked, id);
                notify(id, s -> {
                    if (s.groupListener != null) s.groupListener.onMemberKicked(groupID, op, list);
                });
            }
            for (String id : kicked) {
                g.members.remove(id);
                recordExit(groupID, id);
            }
            groupTips(g, me, V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_KICKED, kicked, null);
        }
        return result;
    }

    /** A member may change their own name card, the owner and admins anyone's. */
    public synchronized void setGroupMemberInfo(String me, String groupID, V2TIMGroupMemberFullInfo info) {
        Group g = group(groupID);
        Member mine = member(g, me);
        Member target = g.members.get(info.getUserID());
        if (target == null) {
            throw new ImException(ERR_GROUP_USER_NOT_FOUND, "not a group member: " + info.getUserID());
        }
        if (!me.equals(info.getUserID()) && mine.role == ROLE_MEMBER) {
            throw new ImException(ERR_GROUP_PERMISSION, "only the owner or an admin may change other members");
        }
        if (info.getNameCard() != null) {
            target.nameCard = info.getNameCard();
        }
    }

    public synchronized void setGroupMemberRole(String me, String groupID, String userID, int role) {
        Group g = group(groupID);
        if (!me.equals(g.owner)) {
            throw new ImException(ERR_GROUP_PERMISSION, "only the owner may set roles");
        }
        Member target = g.members.get(userID);
        if (target == null) {
            throw new ImException(ERR_GROUP_USER_NOT_FOUND, "not a group member: " + userID);
        }
        if (userID.equals(g.owner) || role != ROLE_ADMIN && role != ROLE_MEMBER) {
            throw new ImException(ERR_INVALID_PARAMETERS, "invalid role");
        }
        if (target.role != role) {
            target.role = role;
            groupTips(g, me, role == ROLE_ADMIN ? V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_SET_ADMIN
                    : V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_CANCEL_ADMIN, Collections.singletonList(userID), null);
        }
    }

    public synchronized void transferGroupOwner(String me, String groupID, String userID) {
        Group g = group(groupID);
        if (!me.equals(g.owner)) {
            throw new ImException(ERR_GROUP_PERMISSION, "only the owner may hand the group over");
        }
        Member target = g.members.get(userID);
        if (target == null) {
            throw new ImException(ERR_GROUP_USER_NOT_FOUND, "not a group member: " + userID);
        }
        if (userID.equals(me)) {
            throw new ImException(ERR_INVALID_PARAMETERS, "already the owner");
        }
        g.members.get(me).role = ROLE_MEMBER;
        target.role = ROLE_OWNER;
        g.owner = userID;
        List<V2TIMGroupChangeInfo> changes = Collections.singletonList(
                new V2TIMGroupChangeInfo(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_OWNER, userID));
        groupTips(g, me, V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_GROUP_INFO_CHANGE, null, changes);
        notifyMembers(g, s -> {
            if (s.groupListener != null) s.groupListener.onGroupInfoChanged(groupID, changes);
        });
    }

    /** seconds 0 lifts the mute. The owner may mute anyone else, an admin only ordinary members. */
    public synchronized void muteGroupMember(String me, String groupID, String userID, int seconds) {
        Group g = group(groupID);
        int myRole = member(g, me).role;
        Member target = g.members.get(userID);
        if (target == null) {
            throw new ImException(ERR_GROUP_USER_NOT_FOUND, "not a group member: " + userID);
        }
        if (myRole == ROLE_MEMBER || target.role >= myRole) {
            throw new ImException(ERR_GROUP_PERMISSION, "no permission to mute this member");
        }
        target.muteUntil = seconds <= 0 ? 0 : now() + seconds;
    }

    /** Join requests of the groups where me is owner or admin. */
    public synchronized V2TIMGroupApplicationResult getGroupApplicationList(String me) {
        List<V2TIMGroupApplication> list = new ArrayList<>();
        for (Group g : groups.values()) {
            Member m = g.members.get(me);
            if (m != null && m.role != ROLE_MEMBER) {
                for (Map.Entry<String, JoinRequest> e : g.joinRequests.entrySet()) {
                    V2TIMUserFullInfo p = users.get(e.getKey()).profile;
                    list.add(new V2TIMGroupApplication(g.id, e.getKey(), p.getNickName(), p.getFaceUrl(),
                            e.getValue().time, e.getValue().message));
                }
            }
        }
        return new V2TIMGroupApplicationResult(list.size(), list);
    }

    public synchronized void handleGroupApplication(String me, String groupID, String applicant, boolean agree, String reason) {
        Group g = group(groupID);
        if (member(g, me).role == ROLE_MEMBER) {
            throw new ImException(ERR_GROUP_PERMISSION, "only the owner or an admin may handle join requests");
        }
        if (g.joinRequests.remove(applicant) == null) {
            throw new ImException(ERR_REQUEST_HANDLED, "the request was already handled");
        }
        V2TIMGroupMemberInfo op = memberOf(g, me, applicant);
        notify(applicant, s -> {
            if (s.groupListener != null) s.groupListener.onApplicationProcessed(groupID, op, agree, reason);
        });
        if (agree) {
            addMembers(g, Collections.singletonList(applicant));
            groupTips(g, applicant, V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_JOIN, Collections.singletonList(applicant), null);
        }
    }

    /** For the app server: custom data pushed to every member of a group. */
    public synchronized void sendGroupCustomData(String groupID, byte[] data) {
        Group g = group(groupID);
        notifyMembers(g, s -> {
            if (s.groupListener != null) s.groupListener.onReceiveRESTCustomData(groupID, data);
        });
    }

    private void addMembers(Group g, List<String> ids) {
        for (String id : ids) {
            g.members.put(id, new Member(ROLE_MEMBER));
        }
        for (String id : g.members.keySet()) {
            List<V2TIMGroupMemberInfo> entered = membersOf(g, ids, id);
            notify(id, s -> {
                if (s.groupListener != null) s.groupListener.onMemberEnter(g.id, entered);
            });
        }
    }

    private V2TIMGroupInfo groupOf(Group g, String viewer) {
        V2TIMGroupInfo copy = new V2TIMGroupInfo();
        copy.setGroupID(g.id);
        copy.setGroupType(g.type);
        g.info.copyChangesTo(copy);
        Member m = g.members.get(viewer);
        copy.setCloudInfo(g.owner, g.createTime, g.members.size(), m == null ? 0 : m.role);
        return copy;
    }

    private V2TIMGroupMemberFullInfo memberOf(Group g, String userID, String viewer) {
        V2TIMGroupMemberFullInfo info = new V2TIMGroupMemberFullInfo();
        V2TIMUserFullInfo p = users.get(userID).profile;
        Member m = g.members.get(userID);
        info.setUserID(userID);
        info.setProfile(p.getNickName(), p.getFaceUrl(), remarkOf(viewer, userID));
        if (m != null) {
            info.setNameCard(m.nameCard);
            info.setMembership(m.role, m.joinTime, m.muteUntil);
        }
        return info;
    }

    private List<V2TIMGroupMemberInfo> membersOf(Group g, List<String> ids, String viewer) {
        List<V2TIMGroupMemberInfo> list = new ArrayList<>();
        for (String id : ids) {
            list.add(memberOf(g, id, viewer));
        }
        return list;
    }

    private String remarkOf(String viewer, String userID) {
        User v = users.get(viewer);
        V2TIMFriendInfo edge = v == null ? null : v.friends.get(userID);
        return edge == null ? "" : edge.getFriendRemark();
    }

    private Group group(String groupID) {
        Group g = groupID == null ? null : groups.get(groupID);
        if (g == null) {
            throw new ImException(ERR_GROUP_NOT_FOUND, "group not found: " + groupID);
        }
        return g;
    }

    private Member member(Group g, String userID) {
        Member m = g.members.get(userID);
        if (m == null) {
            throw new ImException(ERR_GROUP_PERMISSION, "not a group member");
        }
        return m;
    }

    private void notifyMembers(Group g, Consumer<ImSession> event) {
        for (String id : g.members.keySet()) {
            notify(id, event);
        }
    }

    // ---------------------------------------------------------------- messages and conversations

    /**
     * Stores message (its msgID already set) from me to receiver or to the group, fills it in as
     * me sees it and tells the recipients (new message, conversation). Files, images, videos and
     * links sent are then reported to the app server (outside the cloud's lock).
     */
    public void sendMessage(String me, V2TIMMessage message, String receiver, String groupID) {
        deliver(me, message, receiver, groupID);
        ImCloudLink.messageSent(me, message, receiver, groupID);
    }

    private synchronized void deliver(String me, V2TIMMessage message, String receiver, String groupID) {
        user(me);
        String path = localPath(message);
        if (path != null && !new File(path).exists()) {
            throw new ImException(ERR_FILE_NOT_FOUND, "file not found: " + path);
        }
        Set<String> recipients = new LinkedHashSet<>();
        recipients.add(me);
        boolean isGroup = groupID != null && !groupID.isEmpty();
        if (isGroup) {
            Group g = group(groupID);
            Member m = member(g, me);
            if (m.muteUntil > now() || g.info.isAllMuted() && m.role == ROLE_MEMBER) {
                throw new ImException(ERR_MUTED, "muted in this group");
            }
            recipients.addAll(g.members.keySet());
        } else {
            if (receiver == null || receiver.isEmpty()) {
                throw new ImException(ERR_INVALID_PARAMETERS, "no receiver");
            }
            if (user(receiver).blacklist.contains(me)) {
                throw new ImException(ERR_IN_PEER_BLACKLIST, "blocked by the receiver");
            }
            recipients.add(receiver);
        }
        store(message, me, isGroup ? null : receiver, isGroup ? groupID : null, recipients);
    }

    /** Takes back a message me sent, within two minutes; it shows as revoked to everyone. */
    public synchronized void revokeMessage(String me, String msgID) {
        Msg m = messages.get(msgID);
        if (m == null) {
            throw new ImException(ERR_REVOKE_NOT_FOUND, "message not found");
        }
        if (!m.sender.equals(me)) {
            throw new ImException(ERR_INVALID_PARAMETERS, "only the sender may revoke a message");
        }
        if (now() - m.time > REVOKE_SECONDS) {
            throw new ImException(ERR_REVOKE_TIME_LIMIT, "too late to revoke");
        }
        m.revoked = true;
        Set<String> recipients = new LinkedHashSet<>();
        recipients.add(me);
        if (m.groupID != null) {
            Group g = groups.get(m.groupID);
            if (g != null) {
                recipients.addAll(g.members.keySet());
            }
        } else {
            recipients.add(m.receiver);
        }
        for (String id : recipients) {
            User u = users.get(id);
            Conv c = u.convs.get(m.groupID != null ? "group_" + m.groupID : "c2c_" + (id.equals(me) ? m.receiver : me));
            if (!id.equals(me)) {
                notify(id, s -> {
                    for (V2TIMAdvancedMsgListener l : s.msgListeners) l.onRecvMessageRevoked(msgID);
                });
            }
            if (c != null) {
                conversationChanged(u, c, false);
            }
        }
    }

    /**
     * Stores message from sender (one-to-one to receiver, or to groupID), hands it to the
     * recipients (new message, conversation) and fills it in as the sender sees it.
     */
    private void store(V2TIMMessage message, String sender, String receiver, String groupID, Set<String> recipients) {
        Msg m = new Msg();
        m.id = message.getMsgID() != null ? message.getMsgID() : UUID.randomUUID().toString();
        m.seq = ++lastSeq;
        m.time = now();
        m.sender = sender;
        m.receiver = receiver;
        m.groupID = groupID;
        m.content = message;
        message.setSendInfo(m.id, m.seq, m.time, sender, receiver, groupID, false);
        chats.computeIfAbsent(chatKey(m), k -> new ArrayList<>()).add(m);
        messages.put(m.id, m);
        for (String id : recipients) {
            User u = user(id);
            String convID = groupID != null ? "group_" + groupID : "c2c_" + (id.equals(sender) ? receiver : sender);
            Conv c = u.convs.get(convID);
            boolean isNew = c == null;
            if (isNew) {
                c = new Conv(convID);
                u.convs.put(convID, c);
            }
            if (!id.equals(sender) && groupID != null) {
                boolean atMe = message.getGroupAtUserList().contains(id);
                boolean atAll = message.getGroupAtUserList().contains(V2TIMGroupAtInfo.AT_ALL_TAG);
                if (atMe || atAll) {
                    c.atInfos.add(new V2TIMGroupAtInfo(m.seq, atMe && atAll ? V2TIMGroupAtInfo.TIM_AT_ALL_AT_ME
                            : atMe ? V2TIMGroupAtInfo.TIM_AT_ME : V2TIMGroupAtInfo.TIM_AT_ALL));
                }
            }
            if (!id.equals(sender)) {
                V2TIMMessage view = viewOf(m, id);
                notify(id, s -> {
                    for (V2TIMAdvancedMsgListener l : s.msgListeners) l.onRecvNewMessage(view);
                });
            }
            conversationChanged(u, c, isNew);
        }
        fillViewer(message, m, sender);
    }

    /** Puts a group event (V2TIMGroupTipsElem) by op into the group's chat for its members. */
    private void groupTips(Group g, String op, int type, List<String> memberIDs, List<V2TIMGroupChangeInfo> changes) {
        V2TIMGroupTipsElem elem = new V2TIMGroupTipsElem(g.id, type, memberOf(g, op, null),
                memberIDs == null ? new ArrayList<>() : membersOf(g, memberIDs, null),
                changes == null ? new ArrayList<>() : changes, g.members.size());
        store(new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS, elem), op, null, g.id,
                new LinkedHashSet<>(g.members.keySet()));
    }

    /** Up to count messages older than lastMsg (newest first), without those me deleted. */
    public synchronized List<V2TIMMessage> getHistoryMessageList(String me, int type, String peer, int count, V2TIMMessage lastMsg) {
        user(me);
        if (type == V2TIMConversation.V2TIM_GROUP) {
            member(group(peer), me);
        } else {
            user(peer);
        }
        List<V2TIMMessage> result = new ArrayList<>();
        List<Msg> chat = chats.get(chatKey(type, me, peer));
        long before = lastMsg == null ? Long.MAX_VALUE : lastMsg.getSeq();
        if (chat != null) {
            for (int i = chat.size() - 1; i >= 0 && result.size() < count; i--) {
                Msg m = chat.get(i);
                if (m.seq < before && !m.deletedBy.contains(me)) {
                    result.add(viewOf(m, me));
                }
            }
        }
        return result;
    }

    public synchronized void markMessageAsRead(String me, int type, String peer) {
        User self = user(me);
        Conv c = self.convs.get((type == V2TIMConversation.V2TIM_GROUP ? "group_" : "c2c_") + peer);
        if (c == null) {
            return;
        }
        List<Msg> chat = chats.get(chatKey(type, me, peer));
        c.readSeq = chat == null || chat.isEmpty() ? c.readSeq : chat.get(chat.size() - 1).seq;
        c.atInfos.clear();
        conversationChanged(self, c, false);
    }

    /** Deletes the messages for me only; the other side keeps them. */
    public synchronized void deleteMessages(String me, List<String> msgIDs) {
        User self = user(me);
        Set<Conv> touched = new LinkedHashSet<>();
        for (String id : msgIDs) {
            Msg m = messages.get(id);
            if (m == null) {
                // never reached the cloud (not sent or failed): nothing to delete there
                continue;
            }
            m.deletedBy.add(me);
            Conv c = self.convs.get(m.groupID != null ? "group_" + m.groupID
                    : "c2c_" + (m.sender.equals(me) ? m.receiver : m.sender));
            if (c != null) {
                touched.add(c);
            }
        }
        for (Conv c : touched) {
            conversationChanged(self, c, false);
        }
    }

    /** nextSeq is the position to continue from (0 at first); newest conversation first. */
    public synchronized V2TIMConversationResult getConversationList(String me, long nextSeq, int count) {
        User self = user(me);
        List<V2TIMConversation> all = new ArrayList<>();
        for (Conv c : self.convs.values()) {
            all.add(conversationOf(self, c));
        }
        Collections.sort(all, (a, b) -> Long.compare(timeOf(b), timeOf(a)));
        int from = (int) Math.min(nextSeq, all.size());
        int to = Math.min(from + Math.max(count, 0), all.size());
        return new V2TIMConversationResult(to, to >= all.size(), new ArrayList<>(all.subList(from, to)));
    }

    public synchronized V2TIMConversation getConversation(String me, String conversationID) {
        User self = user(me);
        Conv c = self.convs.get(conversationID);
        if (c == null) {
            if (conversationID == null || !conversationID.startsWith("c2c_") && !conversationID.startsWith("group_")) {
                throw new ImException(ERR_INVALID_PARAMETERS, "invalid conversation ID");
            }
            c = new Conv(conversationID);
        }
        return conversationOf(self, c);
    }

    /** Removes the conversation and its messages for me. */
    public synchronized void deleteConversation(String me, String conversationID) {
        User self = user(me);
        Conv c = self.convs.remove(conversationID);
        if (c == null) {
            return;
        }
        List<Msg> chat = chats.get(chatKey(c.type, me, c.peer));
        if (chat != null) {
            for (Msg m : chat) {
                m.deletedBy.add(me);
            }
        }
    }

    private void conversationChanged(User u, Conv c, boolean isNew) {
        List<V2TIMConversation> list = Collections.singletonList(conversationOf(u, c));
        notify(u.id, s -> {
            if (s.conversationListener == null) return;
            if (isNew) {
                s.conversationListener.onNewConversation(list);
            } else {
                s.conversationListener.onConversationChanged(list);
            }
        });
    }

    private V2TIMConversation conversationOf(User u, Conv c) {
        List<Msg> chat = chats.get(chatKey(c.type, u.id, c.peer));
        Msg last = null;
        int unread = 0;
        if (chat != null) {
            for (Msg m : chat) {
                if (m.deletedBy.contains(u.id)) continue;
                last = m;
                if (m.seq > c.readSeq && !m.sender.equals(u.id)) unread++;
            }
        }
        String showName;
        String faceUrl;
        String groupType = null;
        if (c.type == V2TIMConversation.V2TIM_GROUP) {
            Group g = groups.get(c.peer);
            showName = g == null || g.info.getGroupName().isEmpty() ? c.peer : g.info.getGroupName();
            faceUrl = g == null ? "" : g.info.getFaceUrl();
            groupType = g == null ? null : g.type;
        } else {
            User peer = users.get(c.peer);
            String remark = remarkOf(u.id, c.peer);
            String nick = peer == null ? "" : peer.profile.getNickName();
            showName = !remark.isEmpty() ? remark : !nick.isEmpty() ? nick : c.peer;
            faceUrl = peer == null ? "" : peer.profile.getFaceUrl();
        }
        return new V2TIMConversation(c.id, c.type, c.type == V2TIMConversation.V2TIM_C2C ? c.peer : null,
                c.type == V2TIMConversation.V2TIM_GROUP ? c.peer : null, groupType, showName, faceUrl, unread,
                last == null ? null : viewOf(last, u.id), new ArrayList<>(c.atInfos));
    }

    private static long timeOf(V2TIMConversation c) {
        return c.getLastMessage() == null ? 0 : c.getLastMessage().getSeq();
    }

    private V2TIMMessage viewOf(Msg m, String viewer) {
        V2TIMMessage view = new V2TIMMessage();
        view.copyContentFrom(m.content);
        String userID = m.groupID != null ? null : m.sender.equals(viewer) ? m.receiver : m.sender;
        view.setSendInfo(m.id, m.seq, m.time, m.sender, userID, m.groupID, m.revoked);
        fillViewer(view, m, viewer);
        return view;
    }

    private void fillViewer(V2TIMMessage view, Msg m, String viewer) {
        User sender = users.get(m.sender);
        User v = users.get(viewer);
        boolean self = m.sender.equals(viewer);
        String nameCard = "";
        Conv c;
        boolean peerRead = false;
        if (m.groupID != null) {
            Group g = groups.get(m.groupID);
            Member member = g == null ? null : g.members.get(m.sender);
            nameCard = member == null ? "" : member.nameCard;
            c = v.convs.get("group_" + m.groupID);
        } else {
            c = v.convs.get("c2c_" + (self ? m.receiver : m.sender));
            Conv peerConv = users.get(m.receiver).convs.get("c2c_" + m.sender);
            peerRead = self && peerConv != null && peerConv.readSeq >= m.seq;
        }
        view.setViewerInfo(sender.profile.getNickName(), sender.profile.getFaceUrl(), nameCard,
                remarkOf(viewer, m.sender), self, self || c != null && c.readSeq >= m.seq, peerRead);
    }

    private static String localPath(V2TIMMessage message) {
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                return message.getImageElem().getPath();
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                return message.getSoundElem().getPath();
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                return message.getVideoElem().getVideoPath();
            case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                return message.getFileElem().getPath();
            default:
                return null;
        }
    }

    private static String chatKey(Msg m) {
        return m.groupID != null ? chatKey(V2TIMConversation.V2TIM_GROUP, m.sender, m.groupID)
                : chatKey(V2TIMConversation.V2TIM_C2C, m.sender, m.receiver);
    }

    private static String chatKey(int type, String me, String peer) {
        if (type == V2TIMConversation.V2TIM_GROUP) {
            return "group:" + peer;
        }
        return me.compareTo(peer) < 0 ? "c2c:" + me + ":" + peer : "c2c:" + peer + ":" + me;
    }

    // ---------------------------------------------------------------- common

    private User ensureUser(String userID) {
        User u = users.get(userID);
        if (u == null) {
            u = new User(userID);
            users.put(userID, u);
        }
        return u;
    }

    private User user(String userID) {
        User u = userID == null ? null : users.get(userID);
        if (u == null) {
            throw new ImException(ERR_USER_NOT_FOUND, "user not found: " + userID);
        }
        return u;
    }

    private V2TIMUserFullInfo profileOf(User u) {
        V2TIMUserFullInfo copy = new V2TIMUserFullInfo();
        copy.setUserID(u.id);
        u.profile.copyChangesTo(copy);
        return copy;
    }

    /** Hands the event to the sessions where userID is logged in, on the main thread. */
    private void notify(String userID, Consumer<ImSession> event) {
        // Only sessions registered in this process are reached. A user with no session here misses
        // the event, and nothing is sent to a push token the session holds, unlike the cloud,
        // which can deliver offline pushes through vendor channels.
        for (ImSession s : sessions) {
            runOnMain(() -> {
                if (userID.equals(s.userID)) {
                    event.accept(s);
                }
            });
        }
    }

    private static final class User {
        final String id;
        final V2TIMUserFullInfo profile = new V2TIMUserFullInfo();
        long language;
        String location = "";
        final LinkedHashMap<String, V2TIMFriendInfo> friends = new LinkedHashMap<>();
        final LinkedHashSet<String> blacklist = new LinkedHashSet<>();
        final LinkedHashMap<String, Conv> convs = new LinkedHashMap<>();

        User(String id) {
            this.id = id;
            profile.setNickname("");
            profile.setFaceUrl("");
            profile.setSelfSignature("");
            profile.setGender(V2TIMUserFullInfo.V2TIM_GENDER_UNKNOWN);
            profile.setAllowType(V2TIMUserFullInfo.V2TIM_FRIEND_NEED_CONFIRM);
            profile.setLevel(0);
            profile.setRole(0);
            profile.setBirthday(0);
            profile.setCustomInfo(new HashMap<>());
        }
    }

    private static final class FriendRequest {
        String from;
        String to;
        String wording;
        String source;
        String remark;
        long time;
    }

    private static final class Group {
        String id;
        String type;
        String owner;
        long createTime;
        final V2TIMGroupInfo info = new V2TIMGroupInfo();
        final LinkedHashMap<String, Member> members = new LinkedHashMap<>();
        final LinkedHashMap<String, JoinRequest> joinRequests = new LinkedHashMap<>();
    }

    private static final class Member {
        int role;
        String nameCard = "";
        final long joinTime = now();
        long muteUntil;

        Member(int role) {
            this.role = role;
        }
    }

    private static final class JoinRequest {
        final String message;
        final long time;

        JoinRequest(String message, long time) {
            this.message = message;
            this.time = time;
        }
    }

    private static final class Msg {
        String id;
        long seq;
        long time;
        String sender;
        String receiver;
        String groupID;
        V2TIMMessage content;
        boolean revoked;
        final Set<String> deletedBy = new HashSet<>();
    }

    private static final class Conv {
        final String id;
        final int type;
        final String peer;
        long readSeq;
        final List<V2TIMGroupAtInfo> atInfos = new ArrayList<>();

        Conv(String id) {
            this.id = id;
            this.type = id.startsWith("group_") ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C;
            this.peer = id.substring(id.indexOf('_') + 1);
        }
    }
}
