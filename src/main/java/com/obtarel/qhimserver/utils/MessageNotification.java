/*
 * Builds and posts system notifications for incoming IM messages. A single instance, made when the
 * class initializes, gets the NotificationManager and, on Android O and later, registers two
 * channels: a ringing one for calls still dialing and a quiet one for everything else. notify()
 * decides which kind the message is and picks the id and channel from that. It fills in the title
 * and text, attaches a tap intent and posts the notification. For ordinary messages it plays sound
 * and vibration itself according to the user's message settings. notify() and cancelTimeout() both
 * clear the delayed handler callback that later rewrites a dialing call notification.
 */
package com.obtarel.qhimserver.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.TextUtils;

import com.obtarel.base_library.util.LogUtil;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.qhimserver.AppApplication;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.chat.ChatActivity;
import com.obtarel.qhimserver.home.activity.MainActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.liteav.model.CallModel;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageNotification {

    private static final String TAG = MessageNotification.class.getSimpleName();

    /**
     * Created eagerly, so the constructor runs when the class first loads and
     * AppApplication.instance() must already be set by then.
     */
    private static MessageNotification sNotification = new MessageNotification();

    private static final int NOTIFICATION_ID_COMMON = 520;
    private static final int NOTIFICATION_ID_CALL = 521;
    private static final String NOTIFICATION_CHANNEL_COMMON = "tuikit_common_msg";
    private static final String NOTIFICATION_CHANNEL_CALL = "tuikit_call_msg";

    /**
     * 30,000 ms. On O and later it is the notification timeout; below O it is the delay before the
     * call notification is reposted.
     */
    private static final int DIALING_DURATION = 30 * 1000;

    private NotificationManager mManager;
    /**
     * The no-argument Handler binds to the Looper of the thread that initializes this class, and
     * that thread must have one.
     */
    private Handler mHandler = new Handler();
    private Context mContext;

    private MessageNotification() {
        mContext = AppApplication.instance();
        mManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a manager no channels are created, and every later notify() returns at once.
        if (mManager == null) {
            LogUtil.e(TAG, "get NotificationManager failed");
            return;
        }
        // The quiet-hours check for the call channel runs only here, when the channel is created.
        createNotificationChannel(false);
        createNotificationChannel(true);
    }

    public static MessageNotification getInstance() {
        return sNotification;
    }

    private void createNotificationChannel(boolean forCall) {
        if (mManager == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel;
            if (forCall) {
                channel = new NotificationChannel(NOTIFICATION_CHANNEL_CALL,
                        AppApplication.instance().getString(R.string.call_notification),
                        NotificationManager.IMPORTANCE_HIGH);
                // The call channel rings with the phone's ringtone, not its notification sound.
                Uri defaultRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                channel.setSound(defaultRingtoneUri, null);
                channel.setDescription(AppApplication.instance().getString(R.string.background_tip));

                //接收到通知是否使用Led灯 震动提示
                if (AppConfig.getInstance().getMessageBean() != null && AppConfig.getInstance().getMessageBean().isAndioOrVideoDoNotDisturb()) {
                    Date dt = new Date();
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    System.out.println(sdf.format(dt));//将当前时间格式化为HH:mm格式
                    LogUtil.e("系统时间：" + sdf.format(dt));
                    String startTime = AppConfig.getInstance().getMessageBean().getStartTime();
                    String endTime = AppConfig.getInstance().getMessageBean().getEndTime();

                    //判断当前时间是否在勿扰时段内
                    try {
                        // All three times become HH:mm:ss on the same day. For example, a current
                        // time of 23:15 becomes "23:15:00", and a start of "22:00" becomes
                        // "22:00:00". A parse failure skips every vibration and light setting and
                        // leaves only the ringtone set above.
                        if (DateUtils.isEffectiveDate(new SimpleDateFormat("HH:mm:ss").parse(sdf.format(dt) + ":00"), new SimpleDateFormat("HH:mm:ss").parse(startTime + ":00"), new SimpleDateFormat("HH:mm:ss").parse(endTime + ":00"))) {
                            //静音时段
                            channel.setSound(null, null);
                            //不启用震动
                            channel.enableVibration(false);
                            // A one-element pattern with zero delay, so there is no vibration.
                            channel.setVibrationPattern(new long[]{0});
                        } else {
                            //非静音时段
                            channel.setVibrationPattern(new long[]{0, 1000, 1000, 1000, 1000});
                            //启用震动
                            channel.enableVibration(true);
                            //是否使用Led灯
                            channel.enableLights(true);
                            //灯颜色
                            channel.setLightColor(Color.RED);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Used when there is no settings bean or when call do-not-disturb is off.
                    channel.setVibrationPattern(new long[]{0, 1000, 1000, 1000, 1000});
                    //启用震动
                    channel.enableVibration(true);
                    //是否使用Led灯
                    channel.enableLights(true);
                    //灯颜色
                    channel.setLightColor(Color.RED);
                }
            } else {
                // IMPORTANCE_LOW shows notifications without sound, which is why notify() plays
                // the ring and vibration itself for ordinary messages.
                channel = new NotificationChannel(NOTIFICATION_CHANNEL_COMMON,
                        AppApplication.instance().getString(R.string.new_msg_notification),
                        NotificationManager.IMPORTANCE_LOW);
                channel.setDescription(AppApplication.instance().getString(R.string.background_tip));
                //启用震动
                channel.enableVibration(true);
                //是否使用Led灯
                channel.enableLights(true);
                //灯颜色
                channel.setLightColor(Color.RED);
            }
            mManager.createNotificationChannel(channel);
        }
    }

    /**
     * Entry point for each received message. It returns without posting if there is no manager or
     * if TUIKitUtils says to ignore the message.
     */
    public void notify(V2TIMMessage message) {
        if (mManager == null) {
            return;
        }

        if (TUIKitUtils.ignoreNotification(message)) {
            return;
        }
        // Drops any pending pre-O missed-call rewrite, since a newer message now owns the
        // notification state.
        mHandler.removeCallbacksAndMessages(null);
        // Returns null for messages that are not call signalling, which makes isDialing false.
        CallModel callModel = CallModel.convert2VideoCallData(message);
        // action 1: an incoming call that is still dialing
        boolean isDialing = (callModel != null && callModel.action == 1);
        LogUtil.e(TAG, "isDialing: " + isDialing);

        int id;
        String channelId;
        if (isDialing) {
            id = NOTIFICATION_ID_CALL;
            channelId = NOTIFICATION_CHANNEL_CALL;
        } else {
            id = NOTIFICATION_ID_COMMON;
            channelId = NOTIFICATION_CHANNEL_COMMON;
        }

        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isDialing) {
                builder = new Notification.Builder(mContext, NOTIFICATION_CHANNEL_CALL);
            } else {
                builder = new Notification.Builder(mContext, NOTIFICATION_CHANNEL_COMMON);
            }
            // Applied to both kinds, so on O and later the system removes any notification from
            // here after 30 seconds.
            builder.setTimeoutAfter(DIALING_DURATION);
        } else {
            builder = new Notification.Builder(mContext);
        }

        builder.setTicker(AppApplication.instance().getString(R.string.new_msg))
                .setWhen(System.currentTimeMillis());

        String notificationTitle = null;
        String notificationContent = null;
        V2TIMOfflinePushInfo info = message.getOfflinePushInfo();
        if (info != null) {
            notificationTitle = info.getTitle();
            notificationContent = info.getDesc();
        }

        // Title precedence: the offline push title first. Failing that, a group message uses its
        // group ID, and a one-to-one message uses the friend remark, then the nickname, then the
        // user ID. Example: no push title, no group, an empty remark and the nickname "Ann" give
        // the title "Ann".
        if (TextUtils.isEmpty(notificationTitle)) {
            if (TextUtils.isEmpty(message.getGroupID())) {
                if (!TextUtils.isEmpty(message.getFriendRemark())) {
                    notificationTitle = message.getFriendRemark();
                } else if(!TextUtils.isEmpty(message.getNickName())) {
                    notificationTitle = message.getNickName();
                } else {
                    notificationTitle = message.getUserID();
                }
            } else {
                notificationTitle = message.getGroupID();
            }
        }

        builder.setContentTitle(notificationTitle);
        if (TextUtils.isEmpty(notificationContent)) {
            MessageInfo messageInfo = MessageInfoUtil.createMessageInfo(message);
            // The fallback text is whatever the built MessageInfo's extra prints as.
            builder.setContentText(messageInfo.getExtra().toString());
        } else {
            builder.setContentText(notificationContent);
        }

        builder.setSmallIcon(R.drawable.logo);

        Intent intent;
        if (isDialing) {
            //点击跳转
            intent = new Intent(mContext, MainActivity.class);
            // The CallModel is passed under the same "chatInfo" key that the chat branch uses for
            // a ChatInfo.
            intent.putExtra("chatInfo", callModel);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            // Tells ChatActivity which conversation to open. A message with a group ID opens the
            // group chat; otherwise it opens the one-to-one chat with the sender.
            ChatInfo chatInfo = new ChatInfo();
            if(!TextUtils.isEmpty(message.getGroupID()))
            {
                chatInfo.setId(message.getGroupID());
                chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
            }else{
                chatInfo.setId(message.getUserID());
                chatInfo.setType(V2TIMConversation.V2TIM_C2C);
            }
            chatInfo.setChatName(notificationTitle);
            intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("chatInfo", chatInfo);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }


        // The uptime-based request code makes each PendingIntent distinct. Without it,
        // FLAG_UPDATE_CURRENT would replace the extras of an equal intent already held by an
        // earlier notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext,
                (int) SystemClock.uptimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);

        Notification notification = builder.build();
        if (isDialing) {
            // Assignment replaces any flags the builder set. FLAG_INSISTENT repeats the sound
            // until the notification is cancelled or opened.
            notification.flags = Notification.FLAG_INSISTENT;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // Below O there are no channels, so the ringtone and the same vibration pattern go
                // on the notification itself.
                notification.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                notification.vibrate = new long[] {0, 1000, 1000, 1000, 1000};
                // After 30 seconds the ringing notification is replaced under the same tag and id.
                // The replacement carries missed-call text, alerts once and uses default sound,
                // vibration and lights.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The channel-ID strings double as notification tags, so this tag and id
                        // pair matches the one posted below.
                        mManager.cancel(NOTIFICATION_CHANNEL_CALL, NOTIFICATION_ID_CALL);
                        builder.setContentText(AppApplication.instance().getString(R.string.call_nos));
                        Notification notification = builder.build();
                        notification.flags = Notification.FLAG_ONLY_ALERT_ONCE;
                        notification.defaults = Notification.DEFAULT_ALL;
                        mManager.notify(NOTIFICATION_CHANNEL_CALL, NOTIFICATION_ID_CALL, notification);
                    }
                }, DIALING_DURATION);
            }
        } else {
            // Any ordinary message removes an outstanding dialing call notification.
            mManager.cancel(NOTIFICATION_CHANNEL_CALL, NOTIFICATION_ID_CALL);
            // Sound and vibration are cleared so that the only alert is the manual playback chosen
            // below.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            notification.sound = null;
            notification.vibrate = null;

            //接收到通知是否使用Led灯 震动提示
            if (AppConfig.getInstance().getMessageBean() == null) {
                playNotificationRing(AppApplication.instance());
                playNotificationVibrate(AppApplication.instance());
            }
            if (AppConfig.getInstance().getMessageBean() != null &&
                    !AppConfig.getInstance().getMessageBean().isCloseAppAudioPrompt() &&
                    !AppConfig.getInstance().getMessageBean().isCloseAppShockPrompt()) {
                playNotificationRing(AppApplication.instance());
                playNotificationVibrate(AppApplication.instance());
            } else if (AppConfig.getInstance().getMessageBean() != null && !AppConfig.getInstance().getMessageBean().isCloseAppAudioPrompt()) {
                playNotificationRing(AppApplication.instance());
            } else if (AppConfig.getInstance().getMessageBean() != null && !AppConfig.getInstance().getMessageBean().isCloseAppShockPrompt()) {
                playNotificationVibrate(AppApplication.instance());
            }
        }

        // Posted with the channel ID as the tag, so a call and a message use separate tag and id
        // pairs.
        mManager.notify(channelId, id, notification);
    }

    /**
     * Plays the default notification sound once, outside of any channel.
     */
    private static void playNotificationRing(Context context) {
        // null when the phone has no notification sound
        Ringtone ringtone = RingtoneManager.getRingtone(context, RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (ringtone != null) {
            ringtone.play();
        }
    }

    /**
     * Pattern: start at once, vibrate 1000 ms, pause 2000 ms, vibrate 50 ms. A repeat index of -1
     * plays it once.
     */
    private static void playNotificationVibrate(Context context) {
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(new long[]{0, 1000
                , 2000, 50}, -1);
    }

    /**
     * Stops the pending pre-O missed-call rewrite. A call notification already posted stays where
     * it is.
     */
    public void cancelTimeout() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
