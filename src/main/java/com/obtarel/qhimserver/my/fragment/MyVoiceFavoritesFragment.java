/*
 * Lists the user's favorites from MainMyViewModel, regroups them into adapter rows and forwards a
 * chosen entry as a chat message. The list is requested in pages of limit entries, and each
 * response is rebuilt by resetListData into rows. On a row runs of same-day images are merged. A
 * click converts a row or image back into a MyCollectionBean.ListDTO held in item. If a ChatInfo
 * was passed in, a confirm dialog picks a chat manager and generateMessage downloads the file,
 * builds the message and sends it through sendMessageData. Otherwise the entry is handed to
 * ForwardFavoritesMessageInfoActivity.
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
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The inherited mViewModel and mBinding are used from main onward, so everything here runs after
 * the base class has created them.
 */
public class MyVoiceFavoritesFragment extends BaseMVVMFragment<MainMyViewModel, FMyAllFavoritesBinding> {


    /**
     * Holds the grouped rows built by resetListData for the latest response, and is passed to
     * adapter.setList.
     */
    private List<MyCollectionListBean> list = new ArrayList<>();
    private View emptyView;
    private MyAllFavoritesListAdapter2 adapter;
    /**
     * Page number sent with each request; it restarts at 1 on refresh and grows by one on
     * load-more.
     */
    private int page = 1;
    /**
     * Page size; it is also compared with the response size to decide whether load-more stays
     * enabled.
     */
    private int limit = 40;
    private ChatInfo chatInfo;
    /**
     * The entry chosen for forwarding, written by showUserShareDialogView and read by
     * generateMessage after the user confirms.
     */
    private MyCollectionBean.ListDTO item;

    private C2CChatManagerKit mC2CChatManager;
    private GroupChatManagerKit mGroupChatManager;
    /**
     * True when newInstance got a null ChatInfo; chatInfo then stays null and clicks open the
     * forwarding activity instead of the dialog.
     */
    private boolean isNull;


    /**
     * Records a null chatInfo as the "isNull" flag and stores a non-null one as a Serializable
     * under "data", which main reads back.
     */
    public static MyVoiceFavoritesFragment newInstance(ChatInfo chatInfo) {
        Bundle args = new Bundle();
        if (chatInfo == null) {
            args.putBoolean("isNull", true);
        } else {
            args.putBoolean("isNull", false);
            args.putSerializable("data", chatInfo);
        }
        MyVoiceFavoritesFragment fragment = new MyVoiceFavoritesFragment();
        fragment.setArguments(args);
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
        // getArguments is expected to be set by newInstance; a fragment built another way has no
        // arguments.
        isNull = getArguments().getBoolean("isNull");
        LogUtil.e("isnull   " + isNull);
        if (!isNull) {
            chatInfo = (ChatInfo) getArguments().getSerializable("data");
        }
        // The empty view is added once and shown with the recycler hidden until a response brings
        // at least one entry.
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_refresh_recycler_empty, null);
        mBinding.refreshEmpty.addView(emptyView);

        mBinding.rvView.setVisibility(View.GONE);
        mBinding.refreshEmpty.setVisibility(View.VISIBLE);

        adapter = new MyAllFavoritesListAdapter2();
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvView.setAdapter(adapter);
        // Both callbacks copy the same seven fields into a fresh ListDTO so that generateMessage
        // and the forwarding activity see one shape for whole rows and single images.
        adapter.setOnClickItemView(new MyAllFavoritesListAdapter2.OnClickItemViewListener() {
            @Override
            public void onItemClick(MyCollectionListBean item, int position) {
                MyCollectionBean.ListDTO item2 = new MyCollectionBean.ListDTO();
                item2.setCreate_time(item.getCreate_time());
                item2.setId(item.getId());
                item2.setName(item.getName());
                item2.setSize(item.getSize());
                item2.setTitle(item.getTitle());
                item2.setType(item.getType());
                item2.setUrl(item.getUrl());

                // With a target chat the entry is forwarded after confirmation; without one the
                // choice of target is left to ForwardFavoritesMessageInfoActivity.
                if (chatInfo != null) {
                    showUserShareDialogView(item2);
                } else {
                    ForwardFavoritesMessageInfoActivity.forward(getActivity(), item2);
                }
            }

            @Override
            public void onImageItemClick(MyCollectionListBean item, int position) {
                MyCollectionBean.ListDTO item2 = new MyCollectionBean.ListDTO();
                // Here position indexes the row's imagerList, not the adapter, so the forwarded
                // entry is the tapped image rather than the row's own fields.
                MyCollectionListBean.ImagerListBean imagerListBean = item.getImagerList().get(position);
                item2.setCreate_time(imagerListBean.getCreate_time());
                item2.setId(imagerListBean.getId());
                item2.setName(imagerListBean.getName());
                item2.setSize(imagerListBean.getSize());
                item2.setTitle(imagerListBean.getTitle());
                item2.setType(imagerListBean.getType());
                item2.setUrl(imagerListBean.getUrl());

                if (chatInfo != null) {
                    showUserShareDialogView(item2);
                } else {
                    ForwardFavoritesMessageInfoActivity.forward(getActivity(), item2);
                }
            }
        });

        initRefreshView();
    }

    /**
     * Prefix of the confirm text; the target chat name is appended to it.
     */
    private String msg = "确定转发消息给：";

    private ShowEditTextDialog showShareDialog;

    private void showUserShareDialogView(MyCollectionBean.ListDTO item) {
        // Stored in the field because generateMessage reads item instead of taking a parameter.
        this.item = item;
        showShareDialog = new ShowEditTextDialog(getFragmentManager());
        showShareDialog.setContextMsg(msg + chatInfo.getChatName());
        showShareDialog.setTitleMsg("转发消息");
        // Editing is turned off, so the dialog only confirms; the name passed to clickConfirm
        // decides whether sending goes ahead.
        showShareDialog.setEditFlag(false);
        showShareDialog.setOnDialogListener(new ShowEditTextDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String name) {
                // The current chat is set on the matching manager singleton before sending, and
                // getChatManager later returns the manager stored here, so this must run before
                // sendMessageData.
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
                // A null name shows an error toast and sends nothing; a non-null one shows a
                // loading state that each callback branch dismisses.
                if (name != null) {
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


    private void generateMessage(IUIKitCallBack callBack) {
        // Types map to messages: 1 is an image or mp4 video chosen by extension, 2 and 5 are
        // files, 3 is audio, 4 is text from the title. A type 1 URL with any other extension
        // reports an error; for other types nothing is sent and callBack is never called.
        switch (item.getType()) {
            case 1:
                // The file name is the URL text after the last slash, and the extension is the
                // text after the last dot, or the whole name when there is no dot. The extension
                // match is case-sensitive, so "JPG" falls through to the unsupported branch.
                String name = item.getUrl().substring(item.getUrl().lastIndexOf("/") + 1);
                String type = name.substring(name.lastIndexOf(".") + 1);
                if (type.equals("jpeg") || type.equals("jpg") || type.equals("png")) {
                    String url = item.getUrl();
                    // Images are saved under a name built from the current time in milliseconds
                    // with a ".jpg" suffix whatever their real extension, so repeated forwards do
                    // not collide.
                    downloadFile("ss" + System.currentTimeMillis() + ".jpg", url, new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            Uri uri = FileUtil.getUriFromPath(String.valueOf(data));

                            MessageInfo info = MessageInfoUtil.buildImageMessage(uri, true);
                            sendMessageData(info, callBack);
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            callBack.onError(module, errCode, errMsg);
                        }
                    });
                } else if (type.equals("mp4") || type.equals("MP4")) {
                    // Videos keep their URL file name, so downloadFile first deletes any earlier
                    // copy with that name.
                    downloadFile(item.getUrl().substring(item.getUrl().lastIndexOf("/") + 1), item.getUrl(), new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            String path = String.valueOf(data);
                            LogUtil.e("视频地址 " + path);
                            MessageInfo info = buildVideoMessage(path);
                            // A null result means no cover frame or duration could be read; the
                            // caller gets an error instead of a send.
                            if (info == null) {
                                callBack.onError("转发失败", -1, "视频读取失败");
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
                    callBack.onError("转发失败", -1, "不支持的文件类型");
                }
                break;
            case 2:
            case 5:
                LogUtil.e("文件地址s ：" + item.getUrl());
                // Types 2 and 5 are downloaded and sent as a file message built from a file Uri of
                // the local path.
                downloadFile(item.getUrl().substring(item.getUrl().lastIndexOf("/") + 1), item.getUrl(), new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        String path = String.valueOf(data);

                        File f = new File(path);
                        Uri uri = Uri.fromFile(f);
                        MessageInfo info = MessageInfoUtil.buildFileMessage(uri);

                        sendMessageData(info, callBack);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        callBack.onError(module, errCode, errMsg);
                    }
                });
                break;
            case 3:
                // Audio is sent as a path plus a duration in milliseconds taken from getDuration
                // after the download finishes.
                downloadFile(item.getUrl().substring(item.getUrl().lastIndexOf("/") + 1), item.getUrl(), new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        String path = String.valueOf(data);
                        int duration = getDuration(path);
                        LogUtil.e("音频地址 " + path + "  -----  " + duration);

                        MessageInfo info = MessageInfoUtil.buildAudioMessage(path, duration);
                        sendMessageData(info, callBack);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        callBack.onError(module, errCode, errMsg);
                    }
                });
                break;
            case 4:
                // Text needs no download; the favorite's title becomes the message body.
                MessageInfo info = MessageInfoUtil.buildTextMessage(item.getTitle());
                sendMessageData(info, callBack);
                break;

        }

    }


    /**
     * Calls back onSuccess with the absolute path of the finished file as a String, or onError
     * with a fixed message; start, progress and other events are only logged or ignored.
     */
    private void downloadFile(String mFileName, String mDownloadUrl, IUIKitCallBack callBack) {
        String localPath = AppConfig.DOWNLOAD_FILE_PATH + mFileName;
        File f = new File(localPath);
        // A file left from an earlier download at the same path is removed first so that the new
        // download starts from nothing.
        if (f.exists()) {
            f.delete();
        }

        // The download is split into three child tasks and written to AppConfig.DOWNLOAD_FILE_PATH
        // under mFileName, the same path checked above.
        DUtil.init(mContext)
                .url(mDownloadUrl)
                .path(AppConfig.DOWNLOAD_FILE_PATH)
                .name(mFileName)
                .childTaskCount(3)
                .build()
                .start(new DownloadCallback() {
                    @Override
                    public void onStart(long b1, long b2, float b3) {
                        LogUtil.e("开始下载");
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onWait() {

                    }

                    @Override
                    public void onProgress(long b1, long b2, float b3) {
                        LogUtil.e("下载中");
                    }

                    @Override
                    public void onFinish(File file) {
                        LogUtil.e("下载完成 " + file.getAbsolutePath());
                        // Callers turn this String back into a path with String.valueOf.
                        callBack.onSuccess(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(String errorInfo) {
                        LogUtil.e("下载失败" + errorInfo);
                        // The library's error text is only logged; callers always receive the same
                        // module and message with code -1.
                        callBack.onError("下载失败", -1, "下载失败");
                    }
                });
    }

    private static int MIN_RECORD_DURATION = 1 * 1000; // 毫秒
    private static int MAGIC_NUMBER = 500;

    /**
     * Returns milliseconds for the audio message. A blank path, or a failure in setDataSource or
     * prepare, gives 0. A clip under MIN_RECORD_DURATION becomes 0, and a longer one gets
     * MAGIC_NUMBER added. For example, 4200 ms is returned as 4700, while 800 ms is returned as 0.
     */
    public int getDuration(String recordPath) {
        int duration = 0;
        if (TextUtils.isEmpty(recordPath)) {
            return duration;
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(recordPath);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();

            // The cut-off is checked before the 500 ms is added, so exactly 1000 ms passes and
            // becomes 1500.
            if (duration < MIN_RECORD_DURATION) {
                duration = 0;
            } else {
                duration += MAGIC_NUMBER;
            }

        } catch (Exception e) {
            TUIKitLog.w(TAG, "getDuration failed", e);
        } finally {
            mediaPlayer.release();
        }
        // Negative values are clamped to 0 so the message never carries a negative duration.
        if (duration < 0) {
            duration = 0;
        }
        return duration;
    }

    /**
     * Reads the video's duration and first sync frame at or after time 0, and saves that frame
     * through FileUtil.saveBitmap as the cover. It returns null when no frame is found or when any
     * step throws, including a missing duration string that Long.valueOf cannot parse.
     */
    private MessageInfo buildVideoMessage(String path) {
        // 把视频封面截取出来
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(path);
            String timeString = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            Bitmap bitmap = media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_NEXT_SYNC);
            if (bitmap == null) {
                TUIKitLog.e(TAG, "buildVideoMessage() bitmap is null");
                return null;
            }
            // The cover's width and height come from the extracted frame and are passed with the
            // video path and its duration in milliseconds.
            return MessageInfoUtil.buildVideoMessage(FileUtil.saveBitmap("JCamera", bitmap),
                    path, bitmap.getWidth(), bitmap.getHeight(), Long.valueOf(timeString));
        } catch (Exception e) {
            TUIKitLog.e(TAG, "MediaMetadataRetriever exception " + e);
            return null;
        } finally {
            // release runs on every path; its checked IOException is rethrown as a
            // RuntimeException.
            try {
                media.release();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }


    /**
     * 发送消息
     */
    private void sendMessageData(MessageInfo data, IUIKitCallBack callBacks) {
        // Sends through whichever manager getChatManager returns; the false argument is passed as
        // given to ChatManagerKit.sendMessage.
        getChatManager().sendMessage(data, false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogUtil.e("发送成功");
                callBacks.onSuccess("发送成功");
                // The host activity is finished after either outcome, right after success is
                // reported or after the error toast.
                getActivity().finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.show(errMsg);
                getActivity().finish();
                callBacks.onError(module, errCode, errMsg);
            }
        });
    }


    /**
     * Group conversations use the group manager and every other type uses the C2C manager; both
     * fields stay null until clickConfirm assigns one.
     */
    public ChatManagerKit getChatManager() {
        if (chatInfo.getType() == V2TIMConversation.V2TIM_GROUP) {
            return mGroupChatManager;
        } else {
            return mC2CChatManager;
        }
    }


    /**
     * 初始化刷新数据
     */
    private void initRefreshView() {
        // The page size goes to the view model once, while the page number is pushed on every
        // request.
        mViewModel.mLimit.setValue(limit);
        // Refresh and load-more start disabled; sendHttpRequest enables refresh, and load-more is
        // enabled only after a full page arrives.
        mBinding.refreshSmart.setEnableRefresh(false);
        mBinding.refreshSmart.setEnableLoadMore(false);
        // A refresh goes back to page 1 and calls adapter.remove() before fetching again.
        mBinding.refreshSmart.setOnRefreshListener(refreshLayout -> {
            page = 1;
            adapter.remove();
            sendHttpRequest();
        });
        // Load-more only moves the page forward; the request itself reads page from the view
        // model.
        mBinding.refreshSmart.setOnLoadMoreListener(refreshLayout -> {
            page += 1;
            sendHttpRequest();
        });
        sendHttpRequest();
    }

    private void sendHttpRequest() {
        // The page is pushed to the view model before getCollectionList so the request uses it.
        mViewModel.mPage.setValue(page);

        mBinding.refreshSmart.setEnableRefresh(true);
        showLoading();
        // Each request passes "3" and adds a new observer bound to the view lifecycle.
        mViewModel.getCollectionList("3").observe(getViewLifecycleOwner(), response -> {
            dissLoading();
            if (response != null && response.code == 1) {
                if (response.data != null && response.data.getList() != null && response.data.getList().size() > 0) {

                    mBinding.rvView.setVisibility(View.VISIBLE);
                    mBinding.refreshEmpty.setVisibility(View.GONE);

                    // The list is cleared before regrouping, so the adapter gets only the rows
                    // built from this response.
                    list.clear();
                    resetListData(response.data.getList());
                    adapter.setList(list);
                    mBinding.refreshSmart.finishRefresh();
                    // A short page, for example 25 of 40, turns load-more off. A page of exactly
                    // 40 finishes the load and keeps it on. A page larger than limit matches
                    // neither branch and leaves load-more as it was.
                    if (response.data.getList().size() < limit && response.data.getList().size() > 0) {
                        mBinding.refreshSmart.setEnableLoadMore(false);
                    } else if (response.data.getList().size() == limit) {
                        mBinding.refreshSmart.finishLoadMore();
                        mBinding.refreshSmart.setEnableLoadMore(true);
                    }
                } else {
                    if (page == 1) {
                        mBinding.rvView.setVisibility(View.GONE);
                        mBinding.refreshEmpty.setVisibility(View.VISIBLE);
                    }
                    // An empty or missing first page shows the empty view; any empty page marks
                    // the end of the data.
                    mBinding.refreshSmart.finishRefresh();
                    mBinding.refreshSmart.finishLoadMoreWithNoMoreData();
                }
            } else {
                // A null response or a code other than 1 hides the list, shows the empty view and
                // a toast, and ends both refresh and load-more.
                mBinding.rvView.setVisibility(View.GONE);
                mBinding.refreshEmpty.setVisibility(View.VISIBLE);
                ToastUtil.show("查询数据失败");
                mBinding.refreshSmart.finishRefresh();
                mBinding.refreshSmart.finishLoadMoreWithNoMoreData();
            }
        });
    }


    /**
     * Appends rows to list in input order. Each run of image entries whose create_time shares its
     * first 10 characters becomes one row that carries the run in imagerList. Every other entry
     * becomes its own row. For example, inputs image, image, text, image with equal prefixes give
     * three rows: two images, the text, then one image. A null or empty input adds nothing.
     */
    private void resetListData(List<MyCollectionBean.ListDTO> data) {
        if (data == null || data.size() == 0) return;// 异常处理

        String myDate = "";
        boolean isStartAdd = false;
        List<MyCollectionListBean.ImagerListBean> imagerList = null;
        for (int i = 0; i < data.size(); i++) {
            MyCollectionBean.ListDTO bean = data.get(i);
            // Each create_time, and the next one, must have at least 10 characters, or substring
            // throws.
            String type = bean.getCreate_time().substring(0, 10);// 当前日期

            String nextTime = "";
            MyCollectionBean.ListDTO nextItem = null;
            // The look-ahead entry exists only while i is at most size minus 2; on the last entry
            // nextItem stays null and any open group is closed.
            if (i <= data.size() - 2) {// 下一条数据时间
                nextItem = data.get(i + 1);
                nextTime = nextItem.getCreate_time().substring(0, 10);
            }

            MyCollectionListBean item = new MyCollectionListBean();
            item.setId(bean.getId());
            item.setCreate_time(bean.getCreate_time());
            item.setName(bean.getName());
            item.setSize(bean.getSize());
            item.setTitle(bean.getTitle());
            item.setType(bean.getType());
            item.setUrl(bean.getUrl());

            // Entries with a null or empty URL cannot be checked for an image extension and are
            // added as single rows.
            if (bean.getUrl() != null && !bean.getUrl().equals("")) {
                String name = bean.getUrl().substring(bean.getUrl().lastIndexOf("/") + 1);
                String types = name.substring(name.lastIndexOf(".") + 1);

                // Only type 1 with a lower-case jpeg, jpg or png extension is grouped, which is
                // the same test isGroupImage applies to the next entry.
                if (bean.getType() == 1 && (types.equals("jpeg") || types.equals("jpg") || types.equals("png"))) {// 只有图片消息才需要分组
                    if (type.equals(myDate) || myDate.equals("")) {// 正常情况
                        // Both date branches add the image the same way; a fresh imagerList starts
                        // whenever no group is open, that is, after the previous group was written
                        // out.
                        if (!isStartAdd) {
                            imagerList = new ArrayList<>();
                            isStartAdd = true;
                        }
                        MyCollectionListBean.ImagerListBean iem = new MyCollectionListBean.ImagerListBean();
                        iem.setId(bean.getId());
                        iem.setCreate_time(bean.getCreate_time());
                        iem.setName(bean.getName());
                        iem.setSize(bean.getSize());
                        iem.setTitle(bean.getTitle());
                        iem.setType(bean.getType());
                        iem.setUrl(bean.getUrl());
                        imagerList.add(iem);
                        // The group is written out on the row built for its last image, so that
                        // row's own fields come from that image, while imagerList holds every
                        // image of the group in order.
                        if (nextItem == null || !nextTime.equals(type) || !isGroupImage(nextItem)) {// 最后一条或下一条日期不同
                            item.setImagerList(imagerList);
                            list.add(item);
                            isStartAdd = false;
                        }
                    } else {// 日期不一样了 加到集合
                        if (!isStartAdd) {
                            imagerList = new ArrayList<>();
                            isStartAdd = true;
                        }
                        MyCollectionListBean.ImagerListBean iem = new MyCollectionListBean.ImagerListBean();
                        iem.setId(bean.getId());
                        iem.setCreate_time(bean.getCreate_time());
                        iem.setName(bean.getName());
                        iem.setSize(bean.getSize());
                        iem.setTitle(bean.getTitle());
                        iem.setType(bean.getType());
                        iem.setUrl(bean.getUrl());
                        imagerList.add(iem);
                        if (nextItem == null || !nextTime.equals(type) || !isGroupImage(nextItem)) {// 最后一条或下一条日期不同
                            item.setImagerList(imagerList);
                            list.add(item);
                            isStartAdd = false;
                        }
                    }
                    // The date of the last grouped image is remembered, but whether a group closes
                    // depends on the next entry, not on this value.
                    myDate = type;
                } else {// 其他的类型 直接加入即可
                    list.add(item);
                }
            } else {
                list.add(item);
            }
        }

    }


    /**
     * Used as the look-ahead test so that a group also closes when the next entry is not a
     * groupable image, even on the same date.
     */
    private boolean isGroupImage(MyCollectionBean.ListDTO bean) {
        if (bean.getType() != 1 || TextUtils.isEmpty(bean.getUrl())) return false;
        String name = bean.getUrl().substring(bean.getUrl().lastIndexOf("/") + 1);
        String types = name.substring(name.lastIndexOf(".") + 1);
        return types.equals("jpeg") || types.equals("jpg") || types.equals("png");
    }

    /**
     * Builds six identical entries of type 5 with fixed name, path and length, each with the time
     * from DateUtils.getDateByString at build time.
     */
    private List<MyFavoritesAllBean> getListData() {
        List<MyFavoritesAllBean> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            MyFavoritesAllBean item = new MyFavoritesAllBean();
            item.setUserName("测试用户");
            item.setTime(DateUtils.getDateByString());
            item.setType(5);
            item.setVoiceName("刘若英-后来");
            item.setVoicePath("https://sharefs.yun.kugou.com/202103231404/de4f692b65be99edba611a8f3ba0fcfa/G145/M05/1B/01/0Q0DAFwd73-AWud_AFN-3cy6si0576.mp3");
            item.setVoiceTime("5:41");
            list.add(item);
        }
        return list;
    }
}
