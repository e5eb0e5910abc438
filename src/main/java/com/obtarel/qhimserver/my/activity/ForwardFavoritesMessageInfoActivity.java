/*
 * Lets the user pick a contact and forwards one saved favorite item to that contact as a
 * one-to-one chat message. The favorite arrives serialized in the launching intent. main fills the
 * contact list and then polls it to feed a fuzzy search list, and a tap in either list opens the
 * same confirm dialog. On confirm, the shared C2C chat manager is pointed at the chosen contact.
 * generateMessage then downloads any remote media to the download folder and builds the matching
 * message, which sendMessageData sends through getChatManager. The outer callback hides the
 * loading view, shows a toast and finishes the activity, so the chat info must be set before
 * anything is sent.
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
import com.obtarel.qhimserver.databinding.ActivityForwardFavoirtesMessageInfoBinding;
import com.obtarel.qhimserver.my.bean.MyCollectionBean;
import com.obtarel.qhimserver.my.model.MainMyViewModel;
import com.obtarel.qhimserver.social.bean.ContactItemBean;
import com.obtarel.qhimserver.view.contact.ContactAddressBookListView;
import com.obtarel.qhimserver.view.dialog.ShowEditTextDialog;
import com.othershe.dutil.DUtil;
import com.othershe.dutil.callback.DownloadCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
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
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ForwardFavoritesMessageInfoActivity extends BaseTitleActivity<MainMyViewModel, ActivityForwardFavoirtesMessageInfoBinding> {
    private UserInfoBean userInfoBean;
    /**
     * Confirmation prefix; the dialog appends the contact's display name from getStringMsg.
     */
    private String msg = "确定转发消息给：";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forward_favoirtes_message_info;
    }

    /**
     * Stores the favorite under the "data" key, which main reads back with getSerializableExtra,
     * so the two keys must stay equal.
     */
    public static void forward(Context mContext, MyCollectionBean.ListDTO item) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", item);
        ForwardUtil.startActivity(mContext, ForwardFavoritesMessageInfoActivity.class, bundle);
    }

    @Override
    protected String setTitleText() {
        return "发送联系人";
    }

    @Override
    protected void initVariable() {
        // The layout reads its model and click handler through these binding variables, so they
        // are set before main runs.
        mBinding.setVariable(BR.mModel, mViewModel);
        mBinding.setVariable(BR.myInfoClick, new MyInfoClickPorxy());
    }

    /**
     * 子类可以重写该方法，做一些初始化的操作
     */
    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        // The contact list data is not read here; getRequestSelectData reads it half a second
        // later and retries while it is still empty.
        mBinding.contactListView.loadDataSource(1);
        mBinding.recyclerFuzzySearchList.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.contactListView.setOnItemClickListener(new ContactAddressBookListView.OnItemClickListener() {
            @Override
            public void onItemClick(int groupPosition, ContactItemBean contactItemBean) {
                showUserShareDialogView(contactItemBean);
            }
        });
        userInfoBean = AppConfig.getInstance().getUserInfoBean();

        // The confirm handler only sends when item is non-null, so a launch without the "data"
        // extra can only show an error toast.
        item = (MyCollectionBean.ListDTO) getIntent().getSerializableExtra("data");
        getRequestSelectData();
        initEditView();

    }

    /**
     * 模糊查询界面
     */
    private void initEditView() {
        mBinding.etSearchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the latest text so that afterTextChanged can check whether the box is now
                // empty.
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Until polling has filled mData, typing neither filters nor toggles the panel.
                // Once it is filled, any text shows the fuzzy panel and an empty box hides it.
                if (mData!=null&&mData.size()>0){
                    if (temp.length() > 0) {
                        if (mData != null && mData.size() > 0 && mAdapter != null) {
                            seachEditText(s.toString());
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
     * 查询的数据
     *
     * @param temp 文本框里面内容
     */
    private void seachEditText(String temp) {
        // Rebuilds the filtered list on every change with a case-sensitive substring test: the
        // nickname first, and the ID when the nickname is null or doesn't match. For example, "ab"
        // keeps nickname "cabin" and also ID "ab01".
        mData2.clear();
        for (ContactItemBean b : mData) {
            if (b.getNickname() != null && b.getNickname().contains(temp)) {
                mData2.add(b);
            } else {
                if (b.getId().contains(temp)) {
                    mData2.add(b);
                }
            }
        }
        mAdapter.setDataSource(mData2);
    }


    /**
     * 显示转发消息弹窗
     *
     * @param contractsLocalBean 转发目标联系人
     */
    private void showUserShareDialogView(ContactItemBean contractsLocalBean) {
        // A new dialog is built for every tap, replacing the previous one held in showShareDialog.
        showShareDialog = new ShowEditTextDialog(getSupportFragmentManager());
        showShareDialog.setContextMsg(msg + getStringMsg(contractsLocalBean));
        showShareDialog.setTitleMsg("分享消息");
        showShareDialog.setEditFlag(false);
        showShareDialog.setOnDialogListener(new ShowEditTextDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String inputText) {
                // sendMessageData sends through getChatManager, which returns this instance, so
                // the chat info must be set here before generateMessage. The conversation type is
                // always C2C, whatever kind of contact was tapped.
                mC2CChatManager = C2CChatManagerKit.getInstance();
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                chatInfo.setId(contractsLocalBean.getId());
                chatInfo.setChatName(getStringMsg(contractsLocalBean));
                mC2CChatManager.setCurrentChatInfo(chatInfo);
                // With no favorite, only a toast is shown and the activity stays open.
                if (item != null) {
                    showLoading();
                    generateMessage(contractsLocalBean, new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            // Success and error both finish the activity, so each opening of this
                            // screen forwards at most one message.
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
                    ToastUtil.show("转发数据不能为空！");
                }
            }

            @Override
            public void clickCancle() {

            }
        });
        showShareDialog.show(getSupportFragmentManager());

    }

    private ShowEditTextDialog showShareDialog;

    private void generateMessage(ContactItemBean contractsLocalBean, IUIKitCallBack iuiKitCallBack) {

        // Type decides the message kind: 1 is an image or video chosen by file extension, 2 and 5
        // are files, 3 is audio, and 4 is text taken from the title. Any other type sends nothing
        // and calls neither callback; a type-1 URL with another extension reports an error.
        switch (item.getType()) {
            case 1:
                // Takes the text after the last slash, then after the last dot; "x/y/pic.v2.JPG"
                // gives "JPG". A name with no dot keeps its whole name, because lastIndexOf
                // returns -1. The comparison is case-sensitive: "JPG" falls to the error branch,
                // while both "mp4" and "MP4" are accepted.
                String url = item.getUrl();
                String suffix = url.substring(url.lastIndexOf("/") + 1);
                suffix = suffix.substring(suffix.lastIndexOf(".") + 1);
                if (suffix.equals("jpeg") || suffix.equals("jpg") || suffix.equals("png")) {
                    // Images get a fresh time-stamped local name ending in .jpg whatever their
                    // real format, so repeated forwards write to different files.
                    downloadFile("ss" +
                            System.currentTimeMillis() + ".jpg", url, new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            // data is the absolute local path that downloadFile passes from
                            // onFinish.
                            MessageInfo messageInfo = MessageInfoUtil.buildImageMessage(FileUtil.getUriFromPath(String.valueOf(data)), true);
                            sendMessageData(messageInfo, contractsLocalBean, iuiKitCallBack);
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            iuiKitCallBack.onError(module, errCode, errMsg);
                        }
                    });

                } else if (suffix.equals("mp4") || suffix.equals("MP4")) {
                    // Videos keep their remote file name, so downloadFile deletes an earlier local
                    // copy of the same video before fetching it again.
                    String filName = item.getUrl();
                    int lastIndex = filName.lastIndexOf("/");
                    filName = filName.substring(lastIndex + 1);

                    downloadFile(filName, item.getUrl(), new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            String videoPath = String.valueOf(String.valueOf(data));
                            LogUtil.e("视频地址 " + videoPath);
                            // The video message carries a cover frame, its size and its duration,
                            // all read from the downloaded file by buildVideoMessage.
                            MessageInfo backMessage = buildVideoMessage(videoPath);
                            sendMessageData(backMessage, contractsLocalBean, iuiKitCallBack);
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            iuiKitCallBack.onError(module, errCode, errMsg);
                        }
                    });

                } else {
                    iuiKitCallBack.onError("转发失败", -1, "不支持的文件类型");
                }
                break;
            case 2:
            case 5:
                LogUtil.e("文件地址s ：" + item.getUrl());
                // The local name is whatever follows the last slash of the URL, as for audio
                // below.
                downloadFile(item.getUrl().substring(item.getUrl().lastIndexOf("/") + 1), item.getUrl(), new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        String filerPath = String.valueOf(data);
                        MessageInfo messageInfo = MessageInfoUtil.buildFileMessage(Uri.fromFile(new File(filerPath)));
                        sendMessageData(messageInfo, contractsLocalBean, iuiKitCallBack);

                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        iuiKitCallBack.onError(module, errCode, errMsg);
                    }
                });
                break;
            case 3:

                downloadFile(item.getUrl().substring(item.getUrl().lastIndexOf("/") + 1), item.getUrl(), new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        String audio = String.valueOf(data);
                        // The length is measured from the downloaded file in milliseconds, with
                        // getDuration's minimum and offset rules applied.
                        int duration = getDuration(audio);
                        LogUtil.e("音频地址 " + audio + "  -----  " + duration);
                        MessageInfo messageInfo = MessageInfoUtil.buildAudioMessage(audio,duration);
                        sendMessageData(messageInfo, contractsLocalBean, iuiKitCallBack);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        iuiKitCallBack.onError(module, errCode, errMsg);
                    }
                });
                break;
            case 4:
                // Text favorites need no download; the title is sent as the message body.
                MessageInfo messageInfo = MessageInfoUtil.buildTextMessage(item.getTitle());
                sendMessageData(messageInfo, contractsLocalBean, iuiKitCallBack);
                break;
        }
    }

    /**
     * 获取声音时长
     *
     * @param filePath 音频地址
     */
    public int getDuration(String filePath) {
        // Returns milliseconds. A length under 1000 becomes 0 and anything longer gains 500, so
        // 3200 gives 3700 and 800 gives 0. A failed prepare leaves 0, and the player is released
        // in every case.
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
                duration = 0;  // 录音时长太短的不计算时长
            } else {
                duration = duration + MAGIC_NUMBER; // 加上固定的时长误差
            }
        } catch (Exception e) {
            TUIKitLog.w(TAG, "getDuration failed", e);
        } finally {
            mediaPlayer.release();
        }
        // MediaPlayer.getDuration can report -1 when no length is known, which this clamps to 0.
        if (duration < 0) {
            duration = 0;
        }
        return duration;
    }

    /**
     * Both values are in milliseconds and feed only getDuration.
     */
    private static int MAGIC_NUMBER = 500;
    private static int MIN_RECORD_DURATION = 1000;

    /**
     * Reads the duration metadata as a millisecond string and takes the first sync frame at or
     * after time zero as the cover. It saves that frame through FileUtil.saveBitmap and uses the
     * frame's width and height as the video size. It returns null when no frame is found or any
     * step throws, and it always releases the retriever, ignoring errors from release.
     */
    private MessageInfo buildVideoMessage(String videoPath) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(videoPath);
            String duration = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            Bitmap bitmap = media.getFrameAtTime(0L, MediaMetadataRetriever.OPTION_NEXT_SYNC);
            if (bitmap == null) {
                TUIKitLog.e(TAG, "buildVideoMessage() bitmap is null");
                return null;
            }
            return MessageInfoUtil.buildVideoMessage(FileUtil.saveBitmap("JCamera", bitmap), videoPath, bitmap.getWidth(), bitmap.getHeight(), Long.valueOf(duration));
        } catch (Exception e) {
            TUIKitLog.e(TAG, "MediaMetadataRetriever exception " + e);
            return null;
        } finally {
            try {
                media.release();
            } catch (Exception ignored) {
            }
        }
    }

    private C2CChatManagerKit mC2CChatManager;
    private GroupChatManagerKit mGroupChatManager;
    private boolean isGroup;
    private ChatInfo mChatInfo;

    private void sendMessageData(MessageInfo messageInfo, ContactItemBean contractsLocalBean, IUIKitCallBack iuiKitCallBack) {
        // Wraps the caller's callback. Success is reported with a fixed string, while errors are
        // shown as a toast here and then passed on unchanged.
        getChatManager().sendMessage(messageInfo, false, new IUIKitCallBack() {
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
     * Returns the C2C manager, which is null until a confirm click first assigns it.
     */
    public ChatManagerKit getChatManager() {
        return mC2CChatManager;
    }

    /**
     * Picks the first non-empty value among nickname, remark and ID. For example, an empty
     * nickname with remark "R1" gives "R1".
     */
    private String getStringMsg(ContactItemBean contractsLocalBean) {
        if (contractsLocalBean.getNickname() != null && !contractsLocalBean.getNickname().equals("")) {
            return contractsLocalBean.getNickname();
        } else if (contractsLocalBean.getRemark() != null && !contractsLocalBean.getRemark().equals("")) {
            return contractsLocalBean.getRemark();
        } else {
            return contractsLocalBean.getId();
        }
    }

    /**
     * Opens a chat with the contact. The conversation type follows isGroup, and the intent is
     * built on the application context with FLAG_ACTIVITY_NEW_TASK added.
     */
    private void startChatActivity(ContactItemBean itemBean) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(itemBean.isGroup() ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(itemBean.getId());
        chatInfo.setChatName(getStringMsg(itemBean));
        Intent intent = new Intent(AppApplication.instance(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private CharSequence temp;
    /**
     * mData takes the list view's own list by reference, while mData2 is the separate list shown
     * by the search adapter and refilled by seachEditText.
     */
    public List<ContactItemBean> mData=new ArrayList<>();
    public List<ContactItemBean> mData2 = new ArrayList<>();
    private ContactAddressBookAdapters mAdapter;
    /**
     * flag turns to 1 once search data is loaded and stops further reads; count tracks empty
     * reads.
     */
    private int flag=0;
    private int count=0;

    /**
     * 延时读取联系人列表数据，未取到时最多重试三次
     */
    private void getRequestSelectData() {
        // Waits 500 ms and then runs on the main looper so that views can be touched. Each empty
        // read raises count and schedules another timer. Reads therefore happen at about 0.5, 1,
        // 1.5 and 2 seconds; after the fourth empty one, count is 3 and polling stops with search
        // left off.
        Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post)).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (flag==0&&count<3) {
                    mData = mBinding.contactListView.getMdata();
                    if (mData != null && mData.size() > 0) {
                        flag=1;
                        LogUtil.e("初始化查询数据成功");
                        mData2.addAll(mData);
                        // The adapter is built on mData2, the same list that seachEditText clears
                        // and refills before calling setDataSource.
                        mAdapter = new ContactAddressBookAdapters(mData2);
                        mBinding.recyclerFuzzySearchList.setAdapter(mAdapter);
                        mAdapter.setOnItemClickListener(new ContactAddressBookListView.OnItemClickListener() {
                            @Override
                            public void onItemClick(int groupPosition, ContactItemBean contactItemBean) {
                                showUserShareDialogView(contactItemBean);
                            }
                        });
                    } else {
                        count++;
                        getRequestSelectData();

                    }
                }
            }
        });
    }


    private void downloadFile(String fileName, String filePurl, IUIKitCallBack iuiKitCallBack) {
        // Any earlier file with the same name is deleted first, so the download always writes a
        // fresh copy.
        File existfile = new File(AppConfig.DOWNLOAD_FILE_PATH + fileName);
        if (existfile.exists()) {
            existfile.delete();
        }
        // Downloads into the download folder in three parallel parts. onFinish passes the absolute
        // path onward, and onError always reports the fixed "下载失败" text. Wait, pause and cancel
        // call neither callback.
        DUtil.init(mContext)
                .url(filePurl)//文件下载地址
                .path(AppConfig.DOWNLOAD_FILE_PATH)//文件存放的目录路径
                .name(fileName)//文件名
                .childTaskCount(3)//分段下载的线程数
                .build()
                .start(new DownloadCallback() {
                    @Override
                    public void onStart(long fileLength, long downloadLength, float progress) {
                        //开始下载
                        LogUtil.e("开始下载");
                    }

                    @Override
                    public void onProgress(long fileLength, long downloadLength, float progress) {
                        //下载中
                        LogUtil.e("下载中");
                    }

                    @Override
                    public void onFinish(File file) {
                        //下载完成
                        LogUtil.e("下载完成 " + file.getAbsolutePath());
                        iuiKitCallBack.onSuccess(file.getAbsolutePath());
                    }

                    @Override
                    public void onWait() {
                        //等待下载
                    }

                    @Override
                    public void onPause() {
                        //下载暂停
                    }

                    @Override
                    public void onCancel() {
                        //下载取消
                    }

                    @Override
                    public void onError(String error) {
                        //error：下载失败原因
                        LogUtil.e("下载失败" + error);
                        iuiKitCallBack.onError("下载失败", -1, "下载失败");
                    }
                });
    }

    public static MessageInfo messageInfo2;
    /**
     * The favorite being forwarded. main sets it from the intent, and the dialog and
     * generateMessage read it.
     */
    private MyCollectionBean.ListDTO item;
    private Boolean dataNull;

    /**
     * Exposed to the layout as myInfoClick in initVariable. clickSeach has an empty body, so
     * filtering runs only through the text watcher.
     */
    public class MyInfoClickPorxy {
        public void clickSeach() {
        }

    }


}
