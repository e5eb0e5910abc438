package backend.im;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMFriendshipListener;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMSDKListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the IM cloud stand-in: one connected SDK client, the user logged in on it and the
 * listeners it registered. ImStore tells it what happens to its user.
 */
public class ImSession {

    public volatile String userID;
    public volatile V2TIMSDKListener sdkListener;
    public volatile V2TIMFriendshipListener friendshipListener;
    public volatile V2TIMConversationListener conversationListener;
    public volatile V2TIMGroupListener groupListener;
    public final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    /** The device's vendor push token and its certificate ID; null until the app gives one. */
    public volatile String pushToken;
    public volatile long pushBusinessID;
    /** Unread count the app reported when it went to the background; -1 while in the foreground. */
    public volatile int backgroundUnread = -1;
}
