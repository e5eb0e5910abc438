/*
 * Lets the user pick a contact and forwards either one staged message or a staged list of messages
 * to that contact as a one-to-one chat. Callers stage messages through the static setters, then
 * open the screen with forward; main loads the contact list, polls until contacts appear to build
 * a searchable copy, and hooks the search box to filter it. Picking a contact, from either list,
 * opens a confirm dialog whose confirm handler aims the one-to-one chat manager at that contact
 * and starts sending. sendMessage rebuilds each message by type, downloading media to a local file
 * first, and sendMessageData sends the rebuilt message. A list is sent as a chain driven by the
 * shared index mCount, where each send callback advances the index and starts the next send until
 * getMessageInfo returns null.
 */
package com.obtarel.qhimserver.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.AppApplication;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.addressbook.adapter.ContactAddressBookAdapters;
import com.obtarel.qhimserver.chat.ChatActivity;
import com.obtarel.qhimserver.databinding.ActivityForwardMessageInfoBinding;
import com.obtarel.qhimserver.my.model.MainMyViewModel;
import com.obtarel.qhimserver.social.bean.ContactItemBean;
import com.obtarel.qhimserver.view.contact.ContactAddressBookListView;
import com.obtarel.qhimserver.view.dialog.ShowEditTextDialog;
import com.othershe.dutil.DUtil;
import com.othershe.dutil.callback.DownloadCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Extends the base title screen with MainMyViewModel and the generated binding; mBinding,
 * mViewModel, mContext, TAG and the loading helpers used below are inherited, since none is
 * declared here.
 */
public class ForwardMessageInfoActivity extends BaseTitleActivity<MainMyViewModel, ActivityForwardMessageInfoBinding> {

    /**
     * Assigned in the confirm handler and returned by getChatManager, so every send goes through
     * this one-to-one manager; it stays null until a contact is confirmed.
     */
    private C2CChatManagerKit mC2CChatManager;
    private GroupChatManagerKit mGroupChatManager;
    private boolean isGroup;
    private ChatInfo mChatInfo;
    /**
     * getDuration reports any audio shorter than this many milliseconds as zero length.
     */
    private static int MIN_RECORD_DURATION = 1000; // 1 second
    /**
     * Added to every accepted audio duration in getDuration; a 2300 ms file is reported as 2800.
     */
    private static int MAGIC_NUMBER = 500;
    private UserInfoBean userInfoBean;
    /**
     * A new dialog is created on every contact click; this field only holds the latest one.
     */
    private ShowEditTextDialog showShareDialog;
    /**
     * Prefix of the confirm text; showUserShareDialogView appends the contact's display name from
     * getStringMsg.
     */
    private String msg = "确定转发消息给：";
    /**
     * Built once by the polling timer; while it is null, typing in the search box filters nothing.
     */
    private ContactAddressBookAdapters mAdapter;
    /**
     * Set before this screen opens. When messageInfo2 is non-null it takes precedence and this
     * list is ignored; setting the list clears messageInfo2.
     */
    public static List<MessageInfo> messageInfoList;
    /**
     * The single message to forward; when non-null the confirm handler takes the single-send path.
     */
    public static MessageInfo messageInfo2;

    public static void setMesageInfoList(List<MessageInfo> list) {
        messageInfoList = list;
        messageInfo2 = null;
    }

    /**
     * Does not touch messageInfoList; only setMesageInfoList resets this field back to null.
     */
    public static void setMesageInfo(MessageInfo info) {
        messageInfo2 = info;
    }

    /**
     * Packs chatInfo under "data" with dataNull false, or only dataNull true when it is absent, so
     * main knows whether to read the serializable extra.
     */
    public static void forward(Context context, ChatInfo chatInfo) {
        Bundle bundle = new Bundle();
        if (chatInfo != null) {
            bundle.putSerializable("data", chatInfo);
            bundle.putBoolean("dataNull", false);
        } else {
            bundle.putBoolean("dataNull", true);
        }
        ForwardUtil.startActivity(context, ForwardMessageInfoActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forward_message_info;
    }

    @Override
    protected void initVariable() {
        // binding variable ids: view model and click proxy
        mBinding.setVariable(BR.mModel, mViewModel);
        mBinding.setVariable(BR.myInfoClick, new MyInfoClickPorxy());
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        mBinding.contactListView.loadDataSource(1);
        mBinding.recyclerFuzzySearchList.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.contactListView.setOnItemClickListener(new ContactAddressBookListView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ContactItemBean contact) {
                showUserShareDialogView(contact);
            }
        });
        userInfoBean = AppConfig.getInstance().getUserInfoBean();
        // getBooleanExtra falls back to false when the extra is missing, so a launch that did not
        // go through forward still reads "data", and mChatInfo is then null.
        dataNull = getIntent().getBooleanExtra("dataNull", false);
        if(!dataNull){
            mChatInfo = (ChatInfo) getIntent().getSerializableExtra("data");
        }

        // The list view's data may still be empty here, which is why the search adapter is built
        // later by the polling timer rather than directly.
        getRequestSelectData();
        initEditView();
    }

    /**
     * 编辑框
     */
    private CharSequence temp;
    private void initEditView() {
        mBinding.etSearchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Nothing happens until polling has found a non-empty contact list; after that an
                // empty box hides the overlay and any text filters the list and shows it.
                if(mData !=null && mData.size() >0){
                    if (temp.length() > 0) {
                        if(mData !=null && mData.size() >0){
                            if(mAdapter != null){
                                seachEditText(s.toString());
                            }
                        }
                        mBinding.layoutFuzzySearch.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.layoutFuzzySearch.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Refills mData2 with contacts whose nickname or id contains txt as a case-sensitive
     * substring; a contact without a nickname is matched on id alone. For txt "ab", nickname
     * "Tabby" and id "ab12" match, "AB" does not. The adapter was built over mData2 and is given
     * the refreshed list again.
     */
    private void seachEditText(String txt) {
        mData2.clear();
        for (ContactItemBean bean : mData) {
            if(bean.getNickname() != null){
                if (bean.getNickname().contains(txt)) {
                    mData2.add(bean);
                } else if (bean.getId().contains(txt)) {
                    mData2.add(bean);
                }
            }else{
                if (bean.getId().contains(txt)) {
                    mData2.add(bean);
                }
            }
        }
        mAdapter.setDataSource(mData2);
    }

    /**
     * 分享消息
     */
    private void showUserShareDialogView(ContactItemBean contact) {
        showShareDialog = new ShowEditTextDialog(getSupportFragmentManager());
        showShareDialog.setContextMsg(msg + getStringMsg(contact));
        showShareDialog.setTitleMsg("分享消息");
        showShareDialog.setEditFlag(false);
        showShareDialog.setOnDialogListener(new ShowEditTextDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String content) {
                // count belongs to the polling timer; resetting it here does not restart polling,
                // because getRequestSelectData is started only from main and from its own tick.
                count = 0;
                mC2CChatManager = C2CChatManagerKit.getInstance();
                ChatInfo info = new ChatInfo();
                info.setType(V2TIMConversation.V2TIM_C2C);
                info.setId(contact.getId());
                info.setChatName(getStringMsg(contact));
                // Set before any send starts, because every send below goes through this same
                // manager via getChatManager.
                mC2CChatManager.setCurrentChatInfo(info);
                mCount = 0;
                showLoading();
                // Single message: success and failure both dismiss loading and close the screen,
                // so exactly one attempt is made.
                if (messageInfo2 != null) {
                    sendMessage(messageInfo2, contact, new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            dissLoading();
                            ToastUtil.show("发送成功");
                            finish();
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            dissLoading();
                            LogUtil.e("module  " + module);
                            ToastUtil.show(errMsg);
                            finish();
                        }
                    });
                } else {
                    // An empty list sends nothing.
                    if (messageInfoList.size() > 0) {
                        sendMoreMessageDdata(contact);
                    }
                }
            }

            @Override
            public void clickCancle() {

            }
        });
        showShareDialog.show(getSupportFragmentManager());
    }

    /**
     * Index of the next message in messageInfoList during a batch send; reset on confirm and
     * advanced by each send callback.
     */
    private int mCount;

    /**
     * A null result once mCount reaches the list size is what ends the send chain.
     */
    private MessageInfo getMessageInfo() {
        if (mCount >= messageInfoList.size()) {
            return null;
        } else {
            return messageInfoList.get(mCount);
        }
    }

    /**
     * 循环发送信息
     */
    private void sendMoreMessageDdata(ContactItemBean contact) {
        MessageInfo info = getMessageInfo();
        if (info != null) {
            sendMessage(info, contact, new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {

                    // Pre-increment followed by assigning the same value, so the net effect is
                    // adding one.
                    mCount = ++mCount;
                    sendMoreMessageDdata(contact);
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    ToastUtil.show(errMsg);
                    LogUtil.e("errmsg   " + errMsg);
                    mCount = ++mCount;
                    sendMoreMessageDdata(contact);
                }
            });
        } else {
            dissLoading();
            ToastUtil.show("数据转发成功");
            finish();

        }
    }

    /**
     * 消息发送
     */
    private void sendMessage(MessageInfo info, ContactItemBean contact, IUIKitCallBack iuiKitCallBack) {
        if (info.getMsgType() == MessageInfo.MSG_TYPE_TEXT) {
            MessageInfo info1 = MessageInfoUtil.buildTextMessage(info.getExtra().toString());
            sendMessageData(info1, contact, iuiKitCallBack);
        } else if (info.getMsgType() == MessageInfo.MSG_TYPE_IMAGE) {
            // Only the first image entry is used; it is saved under "ss" plus the current
            // milliseconds plus ".jpg", so each forward gets its own local name.
            String url = info.getTimMessage().getImageElem().getImageList().get(0).getUrl();
            String fileName = "ss" + System.currentTimeMillis() + ".jpg";
            downloadFile(fileName, url, new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    String path = String.valueOf(data);
                    MessageInfo info1 = MessageInfoUtil.buildImageMessage(FileUtil.getUriFromPath(path), true);
                    sendMessageData(info1, contact, iuiKitCallBack);
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    iuiKitCallBack.onError(module, errCode, errMsg);
                }
            });
        } else if (info.getMsgType() == MessageInfo.MSG_TYPE_FILE) {
            info.getTimMessage().getFileElem().getUrl(new V2TIMValueCallback<String>() {
                @Override
                public void onError(int code, String desc) {
                    iuiKitCallBack.onError("文件获取地址失败", -1, desc);
                }

                @Override
                public void onSuccess(String s) {
                    LogUtil.e("文件地址s ：" + s);
                    // The local name is the last path segment of the URL; for a URL ending in
                    // /docs/report.pdf it is report.pdf.
                    String fileName = s.substring(s.lastIndexOf("/") + 1);
                    downloadFile(fileName, s, new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            String path = String.valueOf(data);
                            MessageInfo info1 = MessageInfoUtil.buildFileMessage(Uri.fromFile(new File(path)));
                            sendMessageData(info1, contact, iuiKitCallBack);
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            iuiKitCallBack.onError(module, errCode, errMsg);
                        }
                    });
                }
            });
        } else if (info.getMsgType() == MessageInfo.MSG_TYPE_VIDEO) {
            info.getTimMessage().getVideoElem().getVideoUrl(new V2TIMValueCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    String fileName = s.substring(s.lastIndexOf("/") + 1);
                    downloadFile(fileName, s, new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            String path = String.valueOf(data);
                            LogUtil.e("视频地址 " + path);
                            // The thumbnail, size and duration are read from the downloaded file
                            // by buildVideoMessage below.
                            MessageInfo info1 = buildVideoMessage(path);
                            sendMessageData(info1, contact, iuiKitCallBack);
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            iuiKitCallBack.onError(module, errCode, errMsg);
                        }
                    });
                }

                @Override
                public void onError(int code, String desc) {
                    iuiKitCallBack.onError("视频获取地址失败", -1, desc);
                }
            });
        } else if (info.getMsgType() == MessageInfo.MSG_TYPE_AUDIO) {
            info.getTimMessage().getSoundElem().getUrl(new V2TIMValueCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    LogUtil.e("地址： " + s);
                    String fileName = s.substring(s.lastIndexOf("/") + 1);
                    downloadFile(fileName, s, new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            String path = String.valueOf(data);
                            // Duration is measured from the downloaded file and adjusted by
                            // getDuration rather than copied from the original message.
                            int duration = getDuration(path);
                            LogUtil.e("音频地址 " + path + "  -----  " + duration);
                            MessageInfo info1 = MessageInfoUtil.buildAudioMessage(path, duration);
                            sendMessageData(info1, contact, iuiKitCallBack);
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            iuiKitCallBack.onError(module, errCode, errMsg);
                        }
                    });
                }

                @Override
                public void onError(int code, String desc) {
                    iuiKitCallBack.onError("音频获取地址失败", -1, desc);
                }
            });
        } else {
            // The custom element's bytes become a String in the platform default charset and are
            // rebuilt as a custom message.
            String data = new String(info.getTimMessage().getCustomElem().getData());
            LogUtil.e("自定义数据转发:" + data);
            MessageInfo info1 = MessageInfoUtil.buildCustomMessage(data);
            sendMessageData(info1, contact, iuiKitCallBack);
        }
    }

    /**
     * Reads the length in milliseconds through MediaPlayer: under MIN_RECORD_DURATION it becomes
     * 0, otherwise MAGIC_NUMBER is added, so 800 ms gives 0 and 1000 ms gives 1500. Any failure to
     * open or prepare the file leaves 0, and the player is released in every case.
     */
    public int getDuration(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return 0;
        }
        int duration = 0;
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();
            if (duration < MIN_RECORD_DURATION) {
                // invalid audio
                duration = 0;
            } else {
                duration = duration + MAGIC_NUMBER;
            }
        } catch (Exception e) {
            TUIKitLog.w(TAG, "getDuration failed", e);
        } finally {
            mediaPlayer.release();
        }
        //防止转变数据时出现负数
        if (duration < 0) {
            duration = 0;
        }
        return duration;
    }

    /**
     * 视频发送信息
     *
     * @param filePath 文件路径
     */
    private MessageInfo buildVideoMessage(String filePath) {
        MessageInfo msg = null;
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(filePath);

            //这里获取的是毫秒
            String duration = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            Bitmap bitmap = media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_NEXT_SYNC);
            if (bitmap != null) {
                String imagePath = FileUtil.saveBitmap("JCamera", bitmap);
                // Long.valueOf throws NumberFormatException for null or non-numeric metadata,
                // which the catch below turns into a null result.
                msg = MessageInfoUtil.buildVideoMessage(imagePath, filePath, bitmap.getWidth(), bitmap.getHeight(), Long.valueOf(duration));
            } else {
                TUIKitLog.e(TAG, "buildVideoMessage() bitmap is null");
            }
        } catch (final Exception e) {
            TUIKitLog.e(TAG, "MediaMetadataRetriever exception " + e);
        } finally {
            try {
                // Released whatever happened above; an IOException from release is rethrown
                // unchecked, so this method needs no throws clause.
                media.release();
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
        }
        return msg;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object is thrown
        // unchanged; the declared return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    /**
     * Shows a toast on failure and then passes the error on, so a failed batch message shows one
     * toast here and another in sendMoreMessageDdata.
     */
    private void sendMessageData(MessageInfo info1, ContactItemBean contact, IUIKitCallBack iuiKitCallBack) {
        getChatManager().sendMessage(info1, false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogUtil.e("发送成功");
                iuiKitCallBack.onSuccess("发送成功");

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.show(errMsg);
                iuiKitCallBack.onError(module, errCode, errMsg);
            }
        });
    }

    /**
     * Always returns the one-to-one manager, which is null until a contact has been confirmed.
     */
    public ChatManagerKit getChatManager() {
        return mC2CChatManager;
    }

    /**
     * Picks the display name: a non-empty nickname, else a non-empty remark, else the id. A
     * contact with nickname "" and remark "Ann" shows Ann.
     */
    private String getStringMsg(ContactItemBean contact) {
        if (contact.getNickname() != null && !contact.getNickname().equals("")) {
            return contact.getNickname();
        } else if (contact.getRemark() != null && !contact.getRemark().equals("")) {
            return contact.getRemark();
        } else {
            return contact.getId();
        }
    }

    /**
     * Builds chat info like the confirm handler, but chooses group or one-to-one from
     * contact.isGroup, and passes it to ChatActivity under "chatInfo".
     */
    private void startChatActivity(ContactItemBean contact) {
        ChatInfo info = new ChatInfo();
        info.setType(contact.isGroup() ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C);
        info.setId(contact.getId());
        info.setChatName(getStringMsg(contact));
        Intent intent = new Intent(AppApplication.instance(), ChatActivity.class);
        intent.putExtra("chatInfo", info);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected String setTitleText() {
        return "发送联系人";
    }

    /**
     * Bound to the layout as myInfoClick in initVariable.
     */
    public class MyInfoClickPorxy {

        public void clickSeach() {

        }
    }

    /**
     * 起始定时器
     */
    private int flag = 0;
    private int count = 0;

    /**
     * Each call schedules one 500 ms timer delivered on the main thread through a Handler; if the
     * list view's data is still empty it counts a miss and schedules another. With count capped
     * below 3, data is read at 500, 1000 and 1500 ms; the tick at 2000 ms does nothing, and then
     * no search adapter is ever built.
     */
    private void getRequestSelectData() {
        Observable observable = Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post));
        observable.subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (flag == 0) {
                    if (count < 3) {
                        mData = mBinding.contactListView.getMdata();
                        if (mData != null && mData.size() > 0) {
                            flag = 1;
                            LogUtil.e("初始化查询数据成功");
                            // mData2 starts with every contact so the search adapter has content
                            // before any filtering; mData keeps whatever getMdata returned.
                            mData2.addAll(mData);
                            mAdapter = new ContactAddressBookAdapters(mData2);
                            mBinding.recyclerFuzzySearchList.setAdapter(mAdapter);
                            mAdapter.setOnItemClickListener(new ContactAddressBookListView.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position, ContactItemBean contact) {
                                    showUserShareDialogView(contact);
                                }
                            });
                        } else {
                            count = count + 1;
                            getRequestSelectData();
                        }
                    }

                }
            }
        });
    }

    /**
     * Boxed from getBooleanExtra in main; false means a chat info was passed under "data".
     */
    private Boolean dataNull;
    /**
     * Full contact list taken from the list view by the poll; the source for every search.
     */
    public List<ContactItemBean> mData = new ArrayList<>();
    /**
     * Contacts shown by the search adapter; refilled by seachEditText on each change.
     */
    public List<ContactItemBean> mData2 = new ArrayList<>();

    //文件下载
    private void downloadFile(String fileName, String path, IUIKitCallBack iuiKitCallBack) {
        String desPath = AppConfig.DOWNLOAD_FILE_PATH + fileName;
        File file = new File(desPath);
        if (file.exists()) {
            file.delete();
        }
        DUtil.init(mContext).url(path).path(AppConfig.DOWNLOAD_FILE_PATH)
                .name(fileName)
                .childTaskCount(3).build()
                .start(new DownloadCallback() {
                    @Override
                    public void onWait() {

                    }

                    @Override
                    public void onStart(long curr, long total, float progress) {
                        LogUtil.e("开始下载");
                    }

                    @Override
                    public void onProgress(long curr, long total, float progress) {
                        LogUtil.e("下载中");
                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onFinish(File target) {
                        LogUtil.e("下载完成 " + target.getAbsolutePath());
                        iuiKitCallBack.onSuccess(target.getAbsolutePath());
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(String msg) {
                        LogUtil.e("下载失败" + msg);
                        iuiKitCallBack.onError("下载失败", -1, "下载失败");
                    }
                });
    }
}
