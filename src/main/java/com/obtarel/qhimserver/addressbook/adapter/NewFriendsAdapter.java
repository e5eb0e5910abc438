/*
 * Shows incoming friend applications as list rows and lets the user accept or refuse each one
 * through the Tencent IM friendship manager. Accepting updates the row. Unless the add source is
 * the black code, it then points C2CChatManagerKit at the applicant and sends a friend-agree
 * custom message through sendMessageData. After that send succeeds, setFriendSource stores a
 * readable source label, taken from getSourceText, as a custom friend field. Refusing posts a
 * sticky EventBus event and notifies the listener set through setOnClickListener. mC2CChatManager
 * is shared state: it stays null until the first successful accept, and getChatManager returns it
 * as it is.
 */
package com.obtarel.qhimserver.addressbook.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.obtarel.base_library.base.adapter.AbsAdapter;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.common_library.bean.AddFriendAgreeBean;
import com.obtarel.common_library.bean.EvbusDataBean;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.ItemNewFriendAdapterBinding;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.Consts;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageContainerBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewFriendsAdapter extends AbsAdapter<V2TIMFriendApplication, ItemNewFriendAdapterBinding> {

    /**
     * Message store used only by sendMessage. It receives the outgoing message with sending status
     * and is updated to success or failure when the SDK reports back.
     */
    private ChatProvider mCurrentProvider = new ChatProvider();

    /**
     * Set to the C2CChatManagerKit singleton inside the accept callback. getChatManager and
     * sendMessageData depend on that assignment having happened first.
     */
    private C2CChatManagerKit mC2CChatManager;

    /**
     * Called with a null view after a refusal succeeds, so implementations must not use the view
     * argument.
     */
    private View.OnClickListener onClickListener;
    @Override
    protected void onBindItem(ItemNewFriendAdapterBinding binding,
                              V2TIMFriendApplication data,
                              RecyclerView.ViewHolder holder, int position) {
        // Rows are recycled and a successful accept hides both buttons and shows the approved
        // label, so every bind resets these views first.
        binding.btnAddFriend.setVisibility(View.VISIBLE);
        binding.btnAcceptFriend.setVisibility(View.VISIBLE);
        binding.tvApproved.setVisibility(View.GONE);
        // The tag records which application this row currently shows. The accept callback compares
        // it by identity, so a row recycled for another application in the meantime is left
        // unchanged.
        binding.btnAddFriend.setTag(data);
        // Without a face URL, the default icon is set directly after cancelling any Picasso load
        // still pending for this recycled view. With a URL, a failed load also falls back to the
        // default icon.
        if(data.getFaceUrl()!=null && !data.getFaceUrl().equals("")){
            Picasso.get()
                    .load(data.getFaceUrl())
                    .error(R.drawable.default_user_icon)
                    .into(binding.ivAvatar);
        } else {
            Picasso.get().cancelRequest(binding.ivAvatar);
            binding.ivAvatar.setImageResource(R.drawable.default_user_icon);
        }
        binding.tvName.setText(""+data.getNickname());
        binding.tvContent.setText(""+data.getAddWording());
        LogUtil.e("-------------------source：  "+data.getAddSource());
        // The first button accepts the application and the second, btnAcceptFriend, refuses it.
        // Both lambdas capture this bind's binding and data.
        binding.btnAddFriend.setOnClickListener(view -> addFriendData(binding,data));
        binding.btnAcceptFriend.setOnClickListener(view -> refuseFriendData(binding,data));
    }

    /**
     * Only the refusal path invokes this listener. Each call replaces any listener set before.
     */
    public void setOnClickListener(View.OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    /**
     * 设置好友来源信息
     * @param info 添加来源
     * @param id 好友id
     */
    private void setFriendSource(String info, String id){
        String infoString;
        // A null or empty source becomes "tel", which getSourceText maps to its default label.
        // Otherwise the first 15 characters are dropped and the remainder is the code, so a
        // 20-character source leaves its last 5 characters.
        if(info==null || info.equals("")){
           infoString = "tel";
        }else {
            infoString = info.substring(15,info.length());
        }
        List<String> users = new ArrayList<>();
        users.add(id);
        LogUtil.e("好友来源-------------：  "+infoString);
        String finalInfoString = infoString;
        // The friend is looked up first, and the custom field is written only from the success
        // callback. A failed lookup therefore records no source.
        V2TIMManager.getFriendshipManager().getFriendsInfo(users, new V2TIMValueCallback<List<V2TIMFriendInfoResult>>() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.e("获取好友信息失败"+desc);
            }

            @Override
            public void onSuccess(List<V2TIMFriendInfoResult> v2TIMFriendInfoResults) {
                V2TIMFriendInfo info = new V2TIMFriendInfo();
                String sourceString = getSourceText(finalInfoString);
                HashMap<String, byte[]> customMap = new HashMap<>();
                // The label is stored under the key text from the friend_source_txt string
                // resource, encoded with the platform default charset, which is UTF-8 on Android.
                customMap.put(mContext.getResources().getString(R.string.friend_source_txt), sourceString.getBytes());

                info.setFriendCustomInfo(customMap);
                info.setUserID(id);
                V2TIMManager.getFriendshipManager().setFriendInfo(info, new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        LogUtil.e("设置好友来源失败："+desc);
                    }
                    @Override
                    public void onSuccess() {
                        LogUtil.e("设置添加好友来源成功");
                    }
                });
            }
        });
    }

    /**
     * 得到好友添加来源
     * @param type code
     * @return 来源名称
     */
    private String getSourceText(String type){
        // Any code not listed below, including "tel" and any unknown code, keeps this default
        // phone-number-search label.
        String result = "通过搜索手机号添加";
        switch (type){
            case "code":
                result = "通过扫一扫添加";
                break;
            case "near":
                result = "通过附近的人添加";
                break;
            case "phone":
                result = "通过手机联系人添加";
                break;
            case "group":
                result = "通过群组添加好友";
                break;
            case "card":
                result = "通过好友名片添加";
                break;
            case "uid":
                result = "通过搜索ID添加";
                break;
            case "black":
                result = "通过黑名单添加好友";
                break;
        }
        return result;
    }

    /**
     *添加好友
     * @param binding 视图
     * @param item 数据
     */
    private void addFriendData(ItemNewFriendAdapterBinding binding, V2TIMFriendApplication item){
        // Accepts with response type 1. Nothing in the row changes until the SDK reports success
        // in the callback.
        V2TIMManager.getFriendshipManager().acceptFriendApplication(item,
                1, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
                    @Override
                    public void onSuccess(V2TIMFriendOperationResult v2TIMFriendOperationResult) {
                        LogUtil.e("deleteFriends success");
                        // Only a row still showing this application is switched to the approved
                        // state: both buttons are hidden and the approved label is shown.
                        if(binding.btnAddFriend.getTag()==item){
                            binding.btnAddFriend.setVisibility(View.GONE);
                            binding.btnAcceptFriend.setVisibility(View.GONE);
                            binding.tvApproved.setVisibility(View.VISIBLE);
                        }
                        // The source is compared as is and with the prefix stripped. For "black" the
                        // row is updated but no agree message is sent and no source is recorded.
                        String source = item.getAddSource();
                        if("black".equals(source) || (source!=null && source.length()>15
                                && source.substring(15).equals("black"))){
                            return;
                        }
                        // setCurrentChatInfo is called on this same instance before
                        // sendMessageData uses it to send, giving it the applicant's C2C chat.
                        mC2CChatManager = C2CChatManagerKit.getInstance();
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                        chatInfo.setId(item.getUserID());
                        // The chat name falls back to the user ID when the nickname is null or
                        // empty. For example, a null nickname with user ID "u1" gives the chat
                        // name "u1".
                        String nick = item.getNickname()==null?"":item.getNickname();
                        nick = nick.equals("")?""+item.getUserID():item.getNickname();
                        chatInfo.setChatName(nick);
                        mC2CChatManager.setCurrentChatInfo(chatInfo);

                        // The agree notice is a custom message whose body is the fastjson
                        // serialization of this bean, carrying the version constant and a fixed
                        // business ID.
                        AddFriendAgreeBean addFriendAgree = new AddFriendAgreeBean();
                        addFriendAgree.setVersion(Consts.TIM_VERSION_MSG);
                        addFriendAgree.setBusinessID("app:friendAgree");
                        MessageInfo info1 = MessageInfoUtil.buildCustomMessage(JSON.toJSONString(addFriendAgree));
                        sendMessageData(info1, new IUIKitCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                LogUtil.e("发送成功");
                                // The source is recorded only after the agree message was sent. A
                                // send failure shows the error text in a toast and records
                                // nothing.
                                setFriendSource(item.getAddSource(),item.getUserID());
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                                LogUtil.e("发送失败");
                                ToastUtil.toastShortMessage(errMsg);
                            }
                        });
                    }
                    @Override
                    public void onError(int code, String desc) {
                        // On failure the row keeps both buttons, and the SDK error code and
                        // description are shown in a toast.
                        LogUtil.e("deleteFriends err code = " + code + ", desc = " + desc);
                        ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
                    }
                });
    }

    /**
     * 拒绝好友
     * @param binding 视图
     * @param data 数据
     */
    private void refuseFriendData(ItemNewFriendAdapterBinding binding, V2TIMFriendApplication data){
        // On success the row itself is not changed here. A sticky event asks subscribers to hide
        // the red-dot badge, and EventBus keeps it so subscribers that register later still
        // receive it. The listener is then called with a null view.
        V2TIMManager.getFriendshipManager().refuseFriendApplication(data, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
            @Override
            public void onSuccess(V2TIMFriendOperationResult v2TIMFriendOperationResult) {
                EvbusDataBean obj = new EvbusDataBean();
                obj.setMsg("隐藏小红点");
                EventBus.getDefault().postSticky(obj);
                if(onClickListener!=null){
                    onClickListener.onClick(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                LogUtil.e("refuseFriend err code = " + code + ", desc = " + desc);
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }
        });
    }

    private void sendMessageData(MessageInfo info1, IUIKitCallBack callBack){

        // Forwards to the chat manager without a null check, so this works only after
        // addFriendData has set mC2CChatManager. On success the caller receives a fixed text
        // instead of the SDK's data, and callBack itself must be non-null.
        getChatManager().sendMessage(info1, false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogUtil.e("发送成功");
                callBack.onSuccess("发送成功");
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                callBack.onError(module, errCode, errMsg);
            }
        });
    }

    /**
     * Returns null until an accept has succeeded, since mC2CChatManager is assigned only in that
     * callback.
     */
    public ChatManagerKit getChatManager() {
        return mC2CChatManager;
    }

    /**
     * Sends straight through V2TIMManager to the given user ID. The message is marked as the
     * user's own and already read.
     */
    private void sendMessage(MessageInfo message, String id, IUIKitCallBack callBack) {
        message.setSelf(true);
        message.setRead(true);

        OfflineMessageContainerBean containerBean = new OfflineMessageContainerBean();
        OfflineMessageBean messageBean =  new OfflineMessageBean();
        messageBean.content = message.getExtra().toString();
        messageBean.sender = message.getFromUser();
        messageBean.nickname = TUIKitConfigs.getConfigs().getGeneralConfig().getUserNickname();
        messageBean.faceUrl = TUIKitConfigs.getConfigs().getGeneralConfig().getUserFaceUrl();
        containerBean.entity = messageBean;

        // 离线推送信息
        V2TIMOfflinePushInfo v2TIMOfflinePushInfo = new V2TIMOfflinePushInfo();
        // The push ext is the Gson JSON of a container holding the message extra text, the sender,
        // and the current user's nickname and face URL from the TUIKit general config.
        v2TIMOfflinePushInfo.setExt(new Gson().toJson(containerBean).getBytes());
        v2TIMOfflinePushInfo.setAndroidOPPOChannelID("tuikit");
        V2TIMMessage v2TIMMessage = message.getTimMessage();
        // The SDK returns the message ID at once, and it is set on the message right after this
        // call. The callbacks later mark the message as sent, with the server timestamp, or as
        // failed.
        String msgID = V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, id, null,
                0, false, v2TIMOfflinePushInfo,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        LogUtil.e("demo", "sendMessage onSuccess:" + v2TIMMessage.getMsgID());
                        if (callBack != null) {
                            // The caller's callback receives mCurrentProvider as its data, before
                            // the message status is updated.
                            callBack.onSuccess(mCurrentProvider);
                        }
                        // 更新SendingMessageInfo
                        message.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                        message.setMsgTime(v2TIMMessage.getTimestamp());
                        mCurrentProvider.updateMessageInfo(message);
                    }
                    @Override
                    public void onError(int code, String desc) {
                        LogUtil.e("sendMessage fail:" + code + "=" + desc);
                        if (callBack != null) {
                            callBack.onError("demo", code, desc);
                        }
                        message.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                        mCurrentProvider.updateMessageInfo(message);
                    }
                });
        LogUtil.e("sendMessage msgID:" + msgID);
        message.setId(msgID);
        // Only messages with a type below MSG_TYPE_TIPS are added to the provider, with sending
        // status.
        if (message.getMsgType() < MessageInfo.MSG_TYPE_TIPS) {
            message.setStatus(MessageInfo.MSG_STATUS_SENDING);
            mCurrentProvider.addMessageInfo(message);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.item_new_friend_adapter;
    }
}
