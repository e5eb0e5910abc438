/*
 * Shows a user's favorites as a paged list, merging consecutive same-day image favorites into
 * single grouped rows, and lets a tapped favorite be forwarded. When created with a ChatInfo, a
 * tap opens a confirm dialog; on confirm the favorite's file is downloaded into the app's download
 * folder, turned into an image, video, file, audio or text message, and sent through the
 * single-chat or group chat manager, after which the host activity finishes. When created without
 * one, a tap opens a separate forwarding screen instead. The item field and the chat manager
 * fields are shared between steps: showUserShareDialogView and clickConfirm must set them before
 * generateMessage and getChatManager read them.
 */
package com.obtarel.qhimserver.my.fragment;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtarel.base_library.base.fragment.BaseMVVMFragment;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.FMyAllFavoritesBinding;
import com.obtarel.qhimserver.my.activity.ForwardFavoritesMessageInfoActivity;
import com.obtarel.qhimserver.my.adapter.MyAllFavoritesListAdapter2;
import com.obtarel.qhimserver.my.bean.MyCollectionBean;
import com.obtarel.qhimserver.my.bean.MyCollectionListBean;
import com.obtarel.qhimserver.my.bean.MyFavoritesAllBean;
import com.obtarel.qhimserver.my.model.MainMyViewModel;
import com.obtarel.qhimserver.utils.DateUtils;
import com.obtarel.qhimserver.view.dialog.ShowEditTextDialog;
import com.othershe.dutil.DUtil;
import com.othershe.dutil.callback.DownloadCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * mViewModel and mBinding, used throughout, are typed by the two type parameters given here.
 */
public class MyImgAndVideoFavoritesFragment extends BaseMVVMFragment<MainMyViewModel, FMyAllFavoritesBinding> {

    /**
     * Rows handed to the adapter; resetListData rebuilds it from scratch for every successful
     * non-empty response.
     */
    private List<MyCollectionListBean> list = new ArrayList<>();
    private MyAllFavoritesListAdapter2 adapter;
    /**
     * One-based page index sent to the view model; pull-to-refresh resets it to 1 and load-more
     * increments it.
     */
    private int page = 1;
    /**
     * Page size; a response of exactly this many rows turns load-more on, and fewer rows turn it
     * off.
     */
    private int limit = 40;
    private View emptyView;
    /**
     * True when newInstance received no ChatInfo; main reads it back from the arguments.
     */
    private boolean isNull;
    private ShowEditTextDialog showShareDialog;
    /**
     * Prefix of the confirm dialog text; the target chat name is appended to it.
     */
    private String msg = "确定转发消息给：";
    /**
     * Favorite picked for forwarding; showUserShareDialogView sets it and generateMessage reads it
     * once the user confirms.
     */
    private MyCollectionBean.ListDTO item;
    /**
     * Forward target; when non-null, a tap sends the favorite to this chat instead of opening the
     * forwarding screen.
     */
    private ChatInfo chatInfo;
    /**
     * Filled only in clickConfirm, according to the target type; getChatManager returns one of the
     * two.
     */
    private C2CChatManagerKit mC2CChatManager;
    private GroupChatManagerKit mGroupChatManager;

    /**
     * An explicit isNull flag is stored alongside the optional ChatInfo so main can tell both
     * cases apart; the ChatInfo goes in as a Serializable under "data".
     */
    public static MyImgAndVideoFavoritesFragment newInstance(ChatInfo chatInfo) {
        MyImgAndVideoFavoritesFragment fragment = new MyImgAndVideoFavoritesFragment();
        Bundle bundle = new Bundle();
        if (chatInfo == null) {
            bundle.putBoolean("isNull", true);
        } else {
            bundle.putBoolean("isNull", false);
            bundle.putSerializable("data", chatInfo);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_my_all_favorites;
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
    }

    @Override
    protected void main() {
        // getArguments must be non-null here, which holds when the fragment was created through
        // newInstance.
        isNull = getArguments().getBoolean("isNull");
        LogUtil.e("isnull   " + isNull);
        if (!isNull) {  //转发
            chatInfo = (ChatInfo) getArguments().getSerializable("data");
        }
        // The empty placeholder is shown and the list hidden until the first non-empty response
        // swaps them.
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_refresh_recycler_empty, null);
        mBinding.refreshEmpty.addView(emptyView);
        mBinding.rvView.setVisibility(View.GONE);
        mBinding.refreshEmpty.setVisibility(View.VISIBLE);
        adapter = new MyAllFavoritesListAdapter2();
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvView.setAdapter(adapter);
        adapter.setOnClickItemView(new MyAllFavoritesListAdapter2.OnClickItemViewListener() {@Override
        public void onItemClick(MyCollectionListBean myCollectionListBean, int position) {
        // Copies the row's own fields into the ListDTO form that both the dialog path and the
        // forwarding screen take. For a grouped image row these are the fields of the last image
        // in the group.
        MyCollectionBean.ListDTO item = new MyCollectionBean.ListDTO();
        item.setCreate_time(myCollectionListBean.getCreate_time());
        item.setId(myCollectionListBean.getId());
        item.setName(myCollectionListBean.getName());
        item.setSize(myCollectionListBean.getSize());
        item.setTitle(myCollectionListBean.getTitle());
        item.setType(myCollectionListBean.getType());
        item.setUrl(myCollectionListBean.getUrl());
        if (chatInfo != null) { //用户发送消息
            showUserShareDialogView(item);
        } else {
            ForwardFavoritesMessageInfoActivity.forward(getActivity(), item);
        }
    }

            @Override
            public void onImageItemClick(MyCollectionListBean myCollectionListBean, int position) {
                MyCollectionBean.ListDTO item = new MyCollectionBean.ListDTO();
                // Here position indexes the row's imagerList, not the adapter, so the tapped image
                // inside a group is the one forwarded.
                MyCollectionListBean.ImagerListBean imagerListBean = myCollectionListBean.getImagerList().get(position);
                item.setCreate_time(imagerListBean.getCreate_time());
                item.setId(imagerListBean.getId());
                item.setName(imagerListBean.getName());
                item.setSize(imagerListBean.getSize());
                item.setTitle(imagerListBean.getTitle());
                item.setType(imagerListBean.getType());
                item.setUrl(imagerListBean.getUrl());
                if (chatInfo != null) { //用户发送消息
                    showUserShareDialogView(item);
                } else {
                    ForwardFavoritesMessageInfoActivity.forward(getActivity(), item);
                }
            }
        });
        // Called last so the adapter and its click handlers exist before the first page arrives.
        initRefreshView();
    }

    /**
     * 用户发送消息
     */
    private void showUserShareDialogView(MyCollectionBean.ListDTO item) {
        // Kept in a field because the confirm callback runs later and generateMessage reads the
        // item from there.
        this.item = item;
        // A new dialog is built for every tap.
        showShareDialog = new ShowEditTextDialog(getFragmentManager());
        showShareDialog.setContextMsg(msg + chatInfo.getChatName());
        showShareDialog.setTitleMsg("转发消息");
        showShareDialog.setEditFlag(false);
        showShareDialog.setOnDialogListener(new ShowEditTextDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String msg) {
                // Builds a fresh ChatInfo or GroupInfo holding only the target id and name and
                // installs it as the current chat on the shared manager instance; sendMessageData
                // later sends through that manager via getChatManager.
                if (chatInfo.getType() == V2TIMConversation.V2TIM_C2C) {
                    mC2CChatManager = C2CChatManagerKit.getInstance();
                    ChatInfo chatInfo1 = new ChatInfo();
                    chatInfo1.setType(V2TIMConversation.V2TIM_C2C);
                    chatInfo1.setId(chatInfo.getId());
                    chatInfo1.setChatName(chatInfo.getChatName());
                    mC2CChatManager.setCurrentChatInfo(chatInfo1);
                } else {
                    mGroupChatManager = GroupChatManagerKit.getInstance();
                    GroupInfo groupInfo = new GroupInfo();
                    groupInfo.setId(chatInfo.getId());
                    groupInfo.setChatName(chatInfo.getChatName());
                    mGroupChatManager.setCurrentChatInfo(groupInfo);
                }
                // msg here is the dialog callback's parameter, which shadows the field of the same
                // name. The loading indicator stays up until generateMessage reports back through
                // the callback.
                if (msg != null) {
                    showLoading();
                    generateMessage(new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            dissLoading();
                            ToastUtil.show("发送成功");
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            dissLoading();
                            LogUtil.e("module  " + module);
                            ToastUtil.show(errMsg);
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
        showShareDialog.show();
    }

    /**
     * 按收藏类型生成消息对象并发送
     */
    private void generateMessage(IUIKitCallBack callBack) {
        // Dispatches on the favorite type: 1 is an image or video told apart by file extension, 2
        // and 5 are files, 3 is audio, and 4 is text sent straight from the title. The image,
        // video, file and audio branches download the URL first and build the message from the
        // local copy.
        switch (item.getType()) {
            case 1:     //图片或视频
                // The extension is the text after the last dot of the last path segment, compared
                // case-sensitively. Example: ".../x/pic.png" gives "pic.png" and then "png"; a
                // name without a dot yields the whole name, which matches nothing and lands in the
                // unsupported branch.
                String filesName = item.getUrl().substring(item.getUrl().lastIndexOf("/") + 1);
                String str = filesName.substring(filesName.lastIndexOf(".") + 1);
                if (str.equals("jpeg") || str.equals("jpg") || str.equals("png")) {
                    String imaPath = item.getUrl();
                    // Images are saved under a time-stamped ".jpg" name whatever their original
                    // extension; the downloaded absolute path arrives as data and is turned into a
                    // Uri for the image message.
                    downloadFile("ss" + System.currentTimeMillis() + ".jpg", imaPath, new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            MessageInfo messageInfo = MessageInfoUtil.buildImageMessage(FileUtil.getUriFromPath(String.valueOf(data)), true);
                            sendMessageData(messageInfo, callBack);
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            callBack.onError(module, errCode, errMsg);
                        }
                    });
                } else if (str.equals("mp4") || str.equals("MP4")) {
                    // Videos keep their original file name; downloadFile deletes any earlier copy
                    // with that name first.
                    downloadFile(item.getUrl().substring(item.getUrl().lastIndexOf("/") + 1), item.getUrl(), new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            String filePath = String.valueOf(data);
                            LogUtil.e("视频地址 " + filePath);
                            // buildVideoMessage returns null when no frame or metadata can be
                            // read; that case is reported through callBack instead of being sent.
                            MessageInfo info = buildVideoMessage(filePath);
                            if (info == null) {
                                callBack.onError("视频", -1, "视频解析失败");
                                return;
                            }
                            sendMessageData(info, callBack);
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            callBack.onError(module, errCode, errMsg);
                        }
                    });
                } else {
                    // Other extensions report an error through callBack, which dismisses the
                    // loading indicator and shows the message.
                    callBack.onError("转发", -1, "不支持的文件格式");
                }
                break;
            case 2:         //文件
            // Types 2 and 5 share the file branch; the downloaded file is wrapped with
            // Uri.fromFile.
            case 5:
                LogUtil.e("文件地址s ：" + item.getUrl());
                downloadFile(item.getUrl().substring(item.getUrl().lastIndexOf("/") + 1), item.getUrl(), new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        String videoFilePath = String.valueOf(data);
                        MessageInfo info = MessageInfoUtil.buildFileMessage(Uri.fromFile(new File(videoFilePath)));
                        sendMessageData(info, callBack);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        callBack.onError(module, errCode, errMsg);
                    }
                });
                break;
            case 3: //语音
                String fileName = item.getUrl().substring(item.getUrl().lastIndexOf("/") + 1);
                downloadFile(fileName, item.getUrl(), new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        String audioPath = String.valueOf(data);
                        // Duration in milliseconds from getDuration, 0 when the recording is too
                        // short or unreadable.
                        int duration = getDuration(audioPath);
                        LogUtil.e("音频地址 " + audioPath + "  -----  " + duration);
                        MessageInfo messageInfo = MessageInfoUtil.buildAudioMessage(audioPath, duration);
                        sendMessageData(messageInfo, callBack);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        callBack.onError(module, errCode, errMsg);
                    }
                });
                break;
            case 4: //文本
                // Text favorites need no download because the title carries the content.
                MessageInfo messageInfo = MessageInfoUtil.buildTextMessage(item.getTitle());
                sendMessageData(messageInfo, callBack);
                break;
        }
    }

    /**
     * 下载文件
     */
    private void downloadFile(String fileName, String filePath, IUIKitCallBack callBack) {
        // The target is the download folder path with the name appended; an existing file there is
        // removed so the finished download is a new copy.
        String paths = AppConfig.DOWNLOAD_FILE_PATH + fileName;
        File file = new File(paths);
        if (file.exists()) {
            file.delete();
        }
        // Only onFinish and onError reach callBack; pause, wait and cancel report nothing to it,
        // so the caller's loading state ends only through one of those two.
        DUtil.init(mContext)
                .url(filePath)
                .path(AppConfig.DOWNLOAD_FILE_PATH)
                .name(fileName)
                .childTaskCount(3)
                .build().start(new DownloadCallback() {
            @Override
            public void onStart(long progress, long current, float speed) {
                LogUtil.e("开始下载");
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onWait() {
            }

            @Override
            public void onProgress(long progress, long current, float speed) {
                LogUtil.e("下载中");
            }

            @Override
            public void onFinish(File path) {
                LogUtil.e("下载完成 " + path.getAbsolutePath());
                // The absolute path is passed as data; callers read it back with String.valueOf.
                callBack.onSuccess(path.getAbsolutePath());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(String desc) {
                LogUtil.e("下载失败" + desc);
                // The library's description is only logged; callers receive a fixed module name,
                // code -1 and a fixed message.
                callBack.onError("下载失败", -1, "下载失败");
            }
        });
    }

    /**
     * Recordings under 1000 ms are reported as 0, and longer ones get 500 ms added by getDuration.
     */
    private static int MIN_RECORD_DURATION = 1000;  //最小录音时间 1000ms
    private static int MAGIC_NUMBER = 500;  //补偿值

    /**
     * Reads the length by preparing a MediaPlayer on the file, then releases the player in
     * finally. Example: 2300 ms becomes 2800 and 800 ms becomes 0; an empty path returns 0 at
     * once, and an exception thrown before getDuration leaves 0.
     */
    public int getDuration(String audioPath) {
        int duration = 0;
        if (TextUtils.isEmpty(audioPath)) {
            return duration;
        }
        MediaPlayer mediaPlayer = null;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(audioPath);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();
            if (duration < MIN_RECORD_DURATION) {
                duration = 0;
            } else {
                duration += MAGIC_NUMBER;
            }
        } catch (Exception e) {
            TUIKitLog.w(TAG, "getDuration failed", e);
        } finally {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        }
        // The clamp keeps a negative reading from the player out of the result.
        return duration >= 0 ? duration : 0;
    }

    /**
     * 视频消息生成
     *
     * @param videoPath 视频地址s
     * @return 消息对象
     */
    private MessageInfo buildVideoMessage(String videoPath) {
        // Takes the duration metadata and the first sync frame at or after time 0; the frame is
        // saved as a thumbnail and its width and height become the message's size. Returns null
        // when the frame is missing or any step throws, including Long.valueOf when duration
        // metadata is absent.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(videoPath);
            String duration = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            Bitmap firstFrame = media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_NEXT_SYNC);
            if (firstFrame == null) {
                TUIKitLog.e(TAG, "buildVideoMessage() bitmap is null");
                return null;
            }
            String bitmapPath = FileUtil.saveBitmap("JCamera", firstFrame);
            return MessageInfoUtil.buildVideoMessage(bitmapPath, videoPath, firstFrame.getWidth(), firstFrame.getHeight(), Long.valueOf(duration));
        } catch (Exception e) {
            TUIKitLog.e(TAG, "MediaMetadataRetriever exception " + e);
        } finally {
            // release is guarded so an exception from it cannot escape the finally block and
            // replace the returned value.
            try {
                media.release();
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /**
     * 消息发送
     */
    private void sendMessageData(MessageInfo messageInfo, IUIKitCallBack callBack) {
        // Sends through whichever manager getChatManager picks, so clickConfirm must already have
        // set it for this target type. Both outcomes finish the host activity; on error, errMsg is
        // shown here and then also passed on to callBack.
        getChatManager().sendMessage(messageInfo, false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogUtil.e("发送成功");
                callBack.onSuccess("发送成功");
                getActivity().finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.show(errMsg);
                getActivity().finish();
                callBack.onError(module, errCode, errMsg);
            }
        });
    }

    public ChatManagerKit getChatManager() {
        // Chooses by target type: group conversations use the group manager and every other type
        // the single-chat manager. Needs chatInfo to be set, which holds only when the fragment
        // was created with a target.
        if (chatInfo.getType() == V2TIMConversation.V2TIM_GROUP) {
            return mGroupChatManager;
        } else {
            return mC2CChatManager;
        }
    }

    private void initRefreshView() {
        // The page size goes to the view model once, while page is pushed on each request. Both
        // pull gestures start disabled; sendHttpRequest enables refresh, and load-more follows the
        // response size.
        mViewModel.mLimit.setValue(limit);
        mBinding.refreshSmart.setEnableRefresh(false);
        mBinding.refreshSmart.setEnableLoadMore(false);
        mBinding.refreshSmart.setOnRefreshListener(refreshLayout -> {
            // Refresh empties the adapter before reloading page 1, because responses are appended
            // to what is already shown.
            page = 1;
            adapter.remove();
            sendHttpRequest();
        });
        mBinding.refreshSmart.setOnLoadMoreListener(refreshLayout -> {
            page++;
            sendHttpRequest();
        });
        sendHttpRequest();
    }

    private void sendHttpRequest() {
        // page must be set before getCollectionList so the view model requests the right page.
        mViewModel.mPage.setValue(page);
        mBinding.refreshSmart.setEnableRefresh(true);
        showLoading();
        // A fresh LiveData is observed on every call, with the fragment view as lifecycle owner.
        mViewModel.getCollectionList("1").observe(getViewLifecycleOwner(), myCollectionBeanApiResponse -> {
            dissLoading();
            // Only code 1 counts as success; anything else, including a null response, shows the
            // empty view and a failure message.
            if (myCollectionBeanApiResponse != null && myCollectionBeanApiResponse.code == 1) {
                if (myCollectionBeanApiResponse.data != null && myCollectionBeanApiResponse.data.getList() != null && myCollectionBeanApiResponse.data.getList().size() > 0) {
                    mBinding.rvView.setVisibility(View.VISIBLE);
                    mBinding.refreshEmpty.setVisibility(View.GONE);
                    // Each response clears the list and rebuilds it from this page alone; the
                    // adapter appends it to the rows shown.
                    list.clear();
                    resetListData(myCollectionBeanApiResponse.data.getList());
                    adapter.setList(list);

                    mBinding.refreshSmart.finishRefresh();
                    // Load-more is switched on only after a full page. Example with limit 40: 40
                    // rows turns it on and 25 turns it off, while more than 40 changes neither.
                    if (myCollectionBeanApiResponse.data.getList().size() < limit && myCollectionBeanApiResponse.data.getList().size() > 0) {
                        mBinding.refreshSmart.setEnableLoadMore(false);
                    } else if (myCollectionBeanApiResponse.data.getList().size() == limit) {
                        mBinding.refreshSmart.finishLoadMore();
                        mBinding.refreshSmart.setEnableLoadMore(true);
                    }
                } else {
                    // An empty later page keeps the rows already shown and only marks that no more
                    // data exists.
                    if (page == 1) {
                        mBinding.rvView.setVisibility(View.GONE);
                        mBinding.refreshEmpty.setVisibility(View.VISIBLE);
                    }
                    mBinding.refreshSmart.finishRefresh();
                    mBinding.refreshSmart.finishLoadMoreWithNoMoreData();
                }
            } else {
                mBinding.rvView.setVisibility(View.GONE);
                mBinding.refreshEmpty.setVisibility(View.VISIBLE);
                ToastUtil.show("查询数据失败");
                mBinding.refreshSmart.finishRefresh();
                mBinding.refreshSmart.finishLoadMoreWithNoMoreData();
            }
        });
    }

    private List<MyFavoritesAllBean> getListData() {
        List<MyFavoritesAllBean> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            MyFavoritesAllBean bean = new MyFavoritesAllBean();
            bean.setUserName("青橙");
            bean.setTime(DateUtils.getDateByString());
            if (i % 2 == 0) {
                bean.setType(2);
                bean.setImgPaths(getImgPath());
            } else {
                bean.setType(3);
                bean.setVideoName("笨鸟");
                bean.setVideoPath("http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4");
            }
            list.add(bean);
        }
        return list;
    }

    private List<String> getImgPath() {
        List<String> list = new ArrayList<>();
        list.add("https://dss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=2084631030,3185655172&fm=26&gp=0.jpg");
        list.add("https://dss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=2826242742,3026899353&fm=26&gp=0.jpg");
        list.add("https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=1899407212,3413375280&fm=26&gp=0.jpg");
        list.add("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=2095614512,3575640393&fm=26&gp=0.jpg");
        list.add("https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=1084879577,1032208978&fm=26&gp=0.jpg");
        list.add("https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=2264632956,3246169339&fm=26&gp=0.jpg");
        list.add("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=3027356080,3610041583&fm=26&gp=0.jpg");
        list.add("https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=3890421580,1654137312&fm=26&gp=0.jpg");
        list.add("https://dss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=2084631030,3185655172&fm=26&gp=0.jpg");
        return list;
    }

    /**
     * 将同一天连续收藏的图片合并为一组
     */
    private void resetListData(List<MyCollectionBean.ListDTO> listDTOS) {
        // Walks the entries in order and appends rows to list. An entry that is not an image, or
        // has no url, becomes its own row; a run of consecutive images sharing the first ten
        // characters of create_time becomes one row whose imagerList holds them all. Example:
        // image day A, image day A, file day A, image day B gives three rows: a group of two, the
        // file, and a group of one. create_time must have at least ten characters or substring
        // throws.
        if (listDTOS == null || listDTOS.size() == 0) {
            return;
        }
        String lastTime = "";
        // isIntercept marks an open run; while it is set, images join the current imagerListBeans
        // instead of starting a new list. Only image entries update lastTime.
        boolean isIntercept = false;
        List<MyCollectionListBean.ImagerListBean> imagerListBeans = null;
        for (int i = 0; i < listDTOS.size(); i++) {
            MyCollectionBean.ListDTO listDTO = listDTOS.get(i);
            String currentTime = listDTO.getCreate_time().substring(0, 10);
            MyCollectionBean.ListDTO nextListDTO = null;
            String nextTime = "";
            // Peeks at the following entry to decide whether the current run ends here; the last
            // entry has no next, and nextTime stays empty.
            if (i <= listDTOS.size() - 2) {
                nextListDTO = listDTOS.get(i + 1);
                nextTime = nextListDTO.getCreate_time().substring(0, 10);
            }
            // Every entry gets a bean, but an image's bean is added only when it closes a run;
            // earlier images of the run live only in imagerListBeans.
            MyCollectionListBean bean = new MyCollectionListBean();
            bean.setId(listDTO.getId());
            bean.setCreate_time(listDTO.getCreate_time());
            bean.setName(listDTO.getName());
            bean.setSize(listDTO.getSize());
            bean.setTitle(listDTO.getTitle());
            bean.setType(listDTO.getType());
            bean.setUrl(listDTO.getUrl());
            if (listDTO.getUrl() != null && !listDTO.getUrl().equals("")) {
                String filesName = listDTO.getUrl().substring(listDTO.getUrl().lastIndexOf("/") + 1);
                String str = filesName.substring(filesName.lastIndexOf(".") + 1);
                // Images are type 1 with a jpeg, jpg or png extension; videos and other type-1
                // files fall through to single rows.
                if ((listDTO.getType() == 1 && (str.equals("jpeg") || str.equals("jpg") || str.equals("png")))) {
                    if (!currentTime.equals(lastTime) && !lastTime.equals("")) {
                        if (!isIntercept) {
                            imagerListBeans = new ArrayList<>();
                            isIntercept = true;
                        }
                        MyCollectionListBean.ImagerListBean imagerListBean = new MyCollectionListBean.ImagerListBean();
                        imagerListBean.setId(listDTO.getId());
                        imagerListBean.setCreate_time(listDTO.getCreate_time());
                        imagerListBean.setName(listDTO.getName());
                        imagerListBean.setSize(listDTO.getSize());
                        imagerListBean.setTitle(listDTO.getTitle());
                        imagerListBean.setType(listDTO.getType());
                        imagerListBean.setUrl(listDTO.getUrl());
                        imagerListBeans.add(imagerListBean);
                        // A run is closed and added when there is no next entry, the next entry's
                        // date differs, or the next entry is not an image. The added row's own
                        // fields come from the last image of the run.
                        if (nextListDTO == null || !nextTime.equals(currentTime) || !isImageItem(nextListDTO)) {
                            bean.setImagerList(imagerListBeans);
                            list.add(bean);
                            isIntercept = false;
                        }
                        lastTime = currentTime;
                    } else {
                        if (!isIntercept) {
                            imagerListBeans = new ArrayList<>();
                            isIntercept = true;
                        }
                        MyCollectionListBean.ImagerListBean imagerListBean = new MyCollectionListBean.ImagerListBean();
                        imagerListBean.setId(listDTO.getId());
                        imagerListBean.setCreate_time(listDTO.getCreate_time());
                        imagerListBean.setName(listDTO.getName());
                        imagerListBean.setSize(listDTO.getSize());
                        imagerListBean.setTitle(listDTO.getTitle());
                        imagerListBean.setType(listDTO.getType());
                        imagerListBean.setUrl(listDTO.getUrl());
                        imagerListBeans.add(imagerListBean);
                        if (nextListDTO == null || !nextTime.equals(currentTime) || !isImageItem(nextListDTO)) {
                            bean.setImagerList(imagerListBeans);
                            list.add(bean);
                            isIntercept = false;
                        }
                        lastTime = currentTime;
                    }
                } else {
                    list.add(bean);
                }
            } else {
                list.add(bean);
            }
        }
    }

    /**
     * Applies the same image test as resetListData, so a run ends exactly where the next entry
     * would not join it; an entry with no url never counts as an image.
     */
    private boolean isImageItem(MyCollectionBean.ListDTO dto) {
        if (dto.getUrl() == null || dto.getUrl().equals("")) {
            return false;
        }
        String filesName = dto.getUrl().substring(dto.getUrl().lastIndexOf("/") + 1);
        String str = filesName.substring(filesName.lastIndexOf(".") + 1);
        return dto.getType() == 1 && (str.equals("jpeg") || str.equals("jpg") || str.equals("png"));
    }
}
