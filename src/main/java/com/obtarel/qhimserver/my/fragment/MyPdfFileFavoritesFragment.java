/*
 * Shows the user's saved collection entries in a paged list with pull-to-refresh, and lets a
 * tapped entry either open a forwarding screen or be sent straight into a chat. Each server page
 * comes through the view model and is regrouped so that image entries sharing a date collapse into
 * one row, then handed to the adapter. When the fragment was given a chat, a tap opens a
 * confirmation dialog. Confirming points the matching chat manager at that chat; the entry is then
 * downloaded when needed, rebuilt as an image, video, file, audio or text message, and sent. The
 * chosen entry and the chat managers live in fields between the dialog and the asynchronous
 * download and send callbacks.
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
 * Arguments must come from newInstance, because main reads the boolean flag and the serialized
 * chat from them without checking the bundle for null.
 */
public class MyPdfFileFavoritesFragment extends BaseMVVMFragment<MainMyViewModel, FMyAllFavoritesBinding> {

    /**
     * Placeholder added to refreshEmpty; it stays visible until a page with rows arrives, and
     * returns whenever the first page is empty or the request fails.
     */
    private View emptyView;
    private MyAllFavoritesListAdapter2 adapter;

    /**
     * Added in getDuration to every audio length that reaches MIN_RECORD_DURATION.
     */
    private static int MAGIC_NUMBER = 500;
    /**
     * Audio lengths in milliseconds below this are reported by getDuration as 0.
     */
    private static int MIN_RECORD_DURATION = 1000;
    private ChatInfo chatInfo;//聊天信息
    private ShowEditTextDialog showShareDialog;
    /**
     * Prefix of the dialog text; showUserShareDialogView appends the chat name to it.
     */
    private String msg = "确定转发消息给：";
    /**
     * Set by the dialog's confirm handler according to the chat type and read back by
     * getChatManager, so a send can only work after that assignment.
     */
    private C2CChatManagerKit mC2CChatManager;
    private GroupChatManagerKit mGroupChatManager;
    /**
     * Entry chosen for sharing; showUserShareDialogView sets it and generateMessage reads it
     * later, once the user confirms.
     */
    private MyCollectionBean.ListDTO item;
    /**
     * True when newInstance received a null chat; chatInfo then stays null and taps open the
     * forwarding screen instead of the dialog.
     */
    private boolean isNull;

    /**
     * Grouped rows given to the adapter; they are cleared before each non-empty response, so they
     * hold only the rows of the latest response.
     */
    private List<MyCollectionListBean> list = new ArrayList<>();
    /**
     * Page number starting at 1 that is pushed into the view model before every request; refresh
     * resets it to 1 and load-more increments it.
     */
    private int page = 1;
    /**
     * Page size; a response of exactly this many rows keeps load-more on, and fewer rows turn it
     * off.
     */
    private int limit = 40;


    /**
     * Stores an explicit isNull flag beside the serializable chat, so main can detect a missing
     * chat before reading the "data" entry.
     */
    public static MyPdfFileFavoritesFragment newInstance(ChatInfo chatInfo) {
        Bundle args = new Bundle();
        if (chatInfo == null) {
            args.putBoolean("isNull", true);
        } else {
            args.putBoolean("isNull", false);
            args.putSerializable("data", chatInfo);
        }
        MyPdfFileFavoritesFragment fragment = new MyPdfFileFavoritesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initVariable() {
        // Binds the view model to the layout variable so the layout's binding expressions can
        // reach it.
        mBinding.setVariable(BR.mModel, mViewModel);
    }

    @Override
    protected void main() {
        isNull = getArguments().getBoolean("isNull");
        LogUtil.e("isnull   " + isNull);
        // The chat is read only when one was supplied; otherwise chatInfo remains null and every
        // tap takes the forwarding branch.
        if (!isNull) {
            chatInfo = (ChatInfo) getArguments().getSerializable("data");
        }
        // Inflated without a parent and added by hand; the list starts hidden and the empty view
        // visible until the first response decides which to show.
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_refresh_recycler_empty, null);
        mBinding.refreshEmpty.addView(emptyView);
        mBinding.rvView.setVisibility(View.GONE);
        mBinding.refreshEmpty.setVisibility(View.VISIBLE);

        //适配器
        adapter = new MyAllFavoritesListAdapter2();
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvView.setAdapter(adapter);
        // Both click callbacks copy the tapped row into a fresh ListDTO, the form that both the
        // share dialog and the forwarding screen take.
        adapter.setOnClickItemView(new MyAllFavoritesListAdapter2.OnClickItemViewListener() {
            @Override
            public void onItemClick(MyCollectionListBean myCollectionListBean, int mPosition) {
                // This local ListDTO shadows the item field; the field is set only when
                // showUserShareDialogView runs.
                MyCollectionBean.ListDTO item = new MyCollectionBean.ListDTO();
                item.setCreate_time(myCollectionListBean.getCreate_time());
                item.setId(myCollectionListBean.getId());
                item.setName(myCollectionListBean.getName());
                item.setSize(myCollectionListBean.getSize());
                item.setTitle(myCollectionListBean.getTitle());
                item.setType(myCollectionListBean.getType());
                item.setUrl(myCollectionListBean.getUrl());
                if (chatInfo != null) {//分享收藏
                    showUserShareDialogView(item);
                } else {
                    ForwardFavoritesMessageInfoActivity.forward(getActivity(), item);
                }
            }

            @Override
            public void onImageItemClick(MyCollectionListBean myCollectionListBean, int mChildPosition) {
                MyCollectionBean.ListDTO item = new MyCollectionBean.ListDTO();
                // The child position indexes the row's image list, so tapping one thumbnail of a
                // grouped row shares that image rather than the row's own entry.
                MyCollectionListBean.ImagerListBean imagerListBean = myCollectionListBean.getImagerList().get(mChildPosition);
                item.setCreate_time(imagerListBean.getCreate_time());
                item.setId(imagerListBean.getId());
                item.setName(imagerListBean.getName());
                item.setSize(imagerListBean.getSize());
                item.setTitle(imagerListBean.getTitle());
                item.setType(imagerListBean.getType());
                item.setUrl(imagerListBean.getUrl());
                if (chatInfo != null) {//分享收藏
                    showUserShareDialogView(item);
                } else {
                    ForwardFavoritesMessageInfoActivity.forward(getActivity(), item);
                }
            }
        });
        initRefreshView();
    }

    /**
     * 显示用户分享弹框
     */
    private void showUserShareDialogView(MyCollectionBean.ListDTO item) {
        // Kept in the field because the confirm callback runs later, and generateMessage reads the
        // entry from there.
        this.item = item;
        // A new dialog is created on every tap, replacing the reference to any earlier one.
        showShareDialog = new ShowEditTextDialog(getFragmentManager());
        showShareDialog.setContextMsg(msg + chatInfo.getChatName());
        showShareDialog.setTitleMsg("转发消息");
        showShareDialog.setEditFlag(false);
        showShareDialog.setOnDialogListener(new ShowEditTextDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String msg) {
                // The chat managers are obtained through getInstance, and the current chat is set
                // on the one matching the type before any message is built; sendMessageData later
                // sends through whichever manager getChatManager returns for that type.
                if (chatInfo.getType() == V2TIMConversation.V2TIM_C2C) {//好友
                    mC2CChatManager = C2CChatManagerKit.getInstance();
                    ChatInfo info = new ChatInfo();
                    info.setType(V2TIMConversation.V2TIM_C2C);
                    info.setId(chatInfo.getId());
                    info.setChatName(chatInfo.getChatName());
                    mC2CChatManager.setCurrentChatInfo(info);
                } else {

                    mGroupChatManager = GroupChatManagerKit.getInstance();
                    // Group chats get a GroupInfo that carries only the id and the name as the
                    // current chat.
                    GroupInfo info = new GroupInfo();
                    info.setId(chatInfo.getId());
                    info.setChatName(chatInfo.getChatName());
                    mGroupChatManager.setCurrentChatInfo(info);
                }
                // A null text from the dialog stops here with a toast; otherwise the loading
                // indicator stays up until generateMessage reports success or error through the
                // callback.
                if (msg != null) {//转发普通消息
                    showLoading();
                    generateMessage(new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {//转发成功
                            // Loading is dismissed on both outcomes the callback can report.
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
            public void clickCancle() {//取消

            }
        });
        showShareDialog.show();
    }

    /**
     * 生成消息
     *
     * @param iuiKitCallBack
     */
    private void generateMessage(IUIKitCallBack iuiKitCallBack) {

        // Dispatches on the entry type: 1 covers images and videos, told apart by extension; 2 and
        // 5 are sent as files; 3 as audio; 4 as text. Any other value matches no case, and neither
        // callback method is invoked.
        int type = item.getType();
        switch (type) {
            case 1://图片 或者 视频
                //获取图片格式
                String name = item.getUrl().substring(item.getUrl().lastIndexOf("/") + 1);//再文件尾部获取文件名字。
                String formatName = name.substring(name.lastIndexOf(".") + 1);
                if (formatName.equals("jpeg") || formatName.equals("jpg") || formatName.equals("png")) {
                    String url = item.getUrl();
                    // Images are saved under a timestamped .jpg name whatever their real
                    // extension; the downloaded path arrives as the callback data and is turned
                    // into a URI for the image message.
                    downloadFile("ss" + System.currentTimeMillis() + ".jpg", url, new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            //转换
                            MessageInfo info = MessageInfoUtil.buildImageMessage(FileUtil.getUriFromPath(String.valueOf(data)), true);
                            sendMessageData(info, iuiKitCallBack);
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            iuiKitCallBack.onError(module, errCode, errMsg);
                        }
                    });
                } else if (formatName.equals("mp4") || formatName.equals("MP4")) {
                    downloadFile(item.getUrl().substring(item.getUrl().lastIndexOf("/") + 1), item.getUrl(), new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            String filePath = String.valueOf(data);
                            LogUtil.e("视频地址 " + filePath);
                            MessageInfo info = buildVideoMessage(filePath);
                            // When the thumbnail or the duration cannot be read, buildVideoMessage
                            // returns null, and the entry is reported as an error instead of being
                            // sent.
                            if (info == null) {
                                iuiKitCallBack.onError("转发失败", -1, "视频解析失败");
                                return;
                            }
                            sendMessageData(info, iuiKitCallBack);
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            iuiKitCallBack.onError(module, errCode, errMsg);
                        }
                    });
                } else {
                    iuiKitCallBack.onError("转发失败", -1, "不支持的格式");
                }
                break;
            case 2:
            // Types 2 and 5 share one path: the downloaded file is wrapped in a file URI and sent
            // as a file message.
            case 5://文件
                LogUtil.e("文件地址s ：" + item.getUrl());
                downloadFile(item.getUrl().substring(item.getUrl().lastIndexOf("/") + 1), item.getUrl(), new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        String filePath = String.valueOf(data);
                        MessageInfo info = MessageInfoUtil.buildFileMessage(Uri.fromFile(new File(filePath)));
                        sendMessageData(info, iuiKitCallBack);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        iuiKitCallBack.onError(module, errCode, errMsg);
                    }
                });

                break;
            case 3://音频
                downloadFile(item.getUrl().substring(item.getUrl().lastIndexOf("/") + 1), item.getUrl(), new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        String filePath = String.valueOf(data);
                        // The duration comes from getDuration, so short clips carry 0 and longer
                        // ones carry the padded length.
                        int duration = getDuration(filePath);
                        LogUtil.e("音频地址 " + filePath + "  -----  " + duration);
                        MessageInfo info = MessageInfoUtil.buildAudioMessage(filePath, duration);
                        sendMessageData(info, iuiKitCallBack);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        iuiKitCallBack.onError(module, errCode, errMsg);
                    }
                });

                break;
            case 4://文字
                // Text entries need no download; the title is sent as the message body.
                MessageInfo info = MessageInfoUtil.buildTextMessage(item.getTitle());
                sendMessageData(info, iuiKitCallBack);

                break;
        }
    }

    /**
     * 下载文件
     *
     * @param name
     * @param path
     * @param iuiKitCallBack
     */
    private void downloadFile(String name, String path, IUIKitCallBack iuiKitCallBack) {

        // The target is the download directory followed by the name; any file already at that path
        // is deleted before the download starts.
        String downPath = AppConfig.DOWNLOAD_FILE_PATH + name;
        File to = new File(downPath);
        if (to.exists()) {
            to.delete();
        }
        // The download is split into three child tasks. onFinish passes the absolute path as the
        // success data, and every failure is reported with one fixed module and message and code
        // -1, so the library's error text appears only in the log.
        DUtil.init(mContext)
                .url(path)
                .path(AppConfig.DOWNLOAD_FILE_PATH)//base path
                .name(name)
                .childTaskCount(3)
                .build()
                .start(new DownloadCallback() {
                    @Override
                    public void onStart(long currentLocation, long totalLenght, float percent) {
                        LogUtil.e("开始下载");
                    }

                    @Override
                    public void onProgress(long currentLocation, long totalLenght, float percent) {
                        LogUtil.e("下载中");

                    }

                    @Override
                    public void onFinish(File file) {
                        LogUtil.e("下载完成 " + file.getAbsolutePath());
                        iuiKitCallBack.onSuccess(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(String error) {
                        LogUtil.e("下载失败" + error);
                        iuiKitCallBack.onError("下载失败", -1, "下载失败");
                    }

                    // Pause, cancel and wait events report nothing to the callback, so the caller
                    // hears back only on finish or error.
                    @Override
                    public void onPause() {
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onWait() {
                    }
                });
    }

    /**
     * Returns the clip length in milliseconds, measured by MediaPlayer after a synchronous prepare
     * and then adjusted by the two constants; an empty path returns 0 without creating a player.
     */
    public int getDuration(String file) {
        if (TextUtils.isEmpty(file)) {
            return 0;
        }
        int duration = 0;
        MediaPlayer mediaPlayer = null;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(file);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();

            // Example: 800 ms is below 1000 and becomes 0, while 2300 ms becomes 2300 + 500 =
            // 2800.
            if (duration < MIN_RECORD_DURATION) {
                duration = 0;
            } else {
                duration = duration + MAGIC_NUMBER;
            }
        } catch (Exception e) {
            // On failure the result keeps whatever was assigned before the exception, which is 0
            // unless the exception came after the length was read.
            TUIKitLog.w(TAG, "getDuration failed", e);
        } finally {
            if (mediaPlayer != null) {
                // Released in finally, so the player is freed on both the success path and the
                // failure path.
                mediaPlayer.release();
            }
        }

        // A negative result is clamped to 0.
        return duration >= 0 ? duration : 0;
    }

    private MessageInfo buildVideoMessage(final String videoFilePath) {
        // try-with-resources closes the retriever however the block exits.
        try (MediaMetadataRetriever media = new MediaMetadataRetriever()) {
            media.setDataSource(videoFilePath);
            String duration = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The thumbnail is the sync frame at or after time 0; its width and height become the
            // video's dimensions in the message.
            Bitmap bitmap = media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_NEXT_SYNC);
            if (bitmap == null) {
                TUIKitLog.e(TAG, "buildVideoMessage() bitmap is null");
                return null;
            }
            String bitmapPath = FileUtil.saveBitmap("JCamera", bitmap);
            // A null or non-numeric duration string makes Long.valueOf throw, and the catch below
            // turns that into a null result.
            return MessageInfoUtil.buildVideoMessage(bitmapPath, videoFilePath, bitmap.getWidth(), bitmap.getHeight(), Long.valueOf(duration));
        } catch (Exception e) {
            TUIKitLog.e(TAG, "MediaMetadataRetriever exception " + e);
        }
        return null;
    }

    private void sendMessageData(MessageInfo info, IUIKitCallBack callBack) {
        ChatManagerKit mChatManager = getChatManager();
        // Both outcomes finish the host activity. On error a toast is shown before the callback is
        // told; on success the callback receives a fixed text rather than the send result.
        mChatManager.sendMessage(info, false, new IUIKitCallBack() {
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


    /**
     * Returns the group manager for group chats and the C2C manager for any other type; the chosen
     * field is non-null only after the dialog's confirm handler has set a manager for that type.
     */
    public ChatManagerKit getChatManager() {
        ChatManagerKit chatManager;
        if (chatInfo.getType() == V2TIMConversation.V2TIM_GROUP) {
            chatManager = mGroupChatManager;
        } else {
            chatManager = mC2CChatManager;
        }
        return chatManager;
    }


    /**
     * 初始化下拉刷新
     */
    private void initRefreshView() {
        // Refresh and load-more both start disabled; sendHttpRequest turns refresh on, and each
        // response decides whether load-more is allowed.
        mViewModel.mLimit.setValue(limit);
        mBinding.refreshSmart.setEnableRefresh(false);
        mBinding.refreshSmart.setEnableLoadMore(false);
        mBinding.refreshSmart.setOnRefreshListener(refreshLayout -> {
            // Refresh restarts from page 1 and empties the adapter before asking again.
            page = 1;
            adapter.remove();
            sendHttpRequest();//发送请求
        });
        mBinding.refreshSmart.setOnLoadMoreListener(refreshLayout -> {
            // Load-more advances the page before the request, so the view model receives the next
            // page number.
            page++;
            sendHttpRequest();//发送请求
        });
        // The first page is fetched as soon as the listeners are in place.
        sendHttpRequest();//发送请求
    }

    /**
     * 发送请求
     */
    private void sendHttpRequest() {

        // The page number is pushed into the view model before the request is made.
        mViewModel.mPage.setValue(page);
        mBinding.refreshSmart.setEnableRefresh(true);
        showLoading();
        //发送请求
        mViewModel.getCollectionList("2").observe(getViewLifecycleOwner(), apiResponse -> {
            dissLoading();
            if (apiResponse != null && apiResponse.code == 1) {
                if (apiResponse.data != null && apiResponse.data.getList() != null && apiResponse.data.getList().size() > 0) {
                    mBinding.rvView.setVisibility(View.VISIBLE);
                    mBinding.refreshEmpty.setVisibility(View.GONE);
                    // The list is cleared before regrouping, so the adapter receives only this
                    // response's rows.
                    list.clear();

                    resetListData(apiResponse.data.getList());

                    adapter.setList(list);//刷新数据
                    mBinding.refreshSmart.finishRefresh();
                    // With limit 40, a response of 25 rows disables load-more, while exactly 40
                    // keeps it on; this branch always has at least one row, so the size > 0 test
                    // always holds here.
                    if (apiResponse.data.getList().size() < limit && apiResponse.data.getList().size() > 0) {
                        mBinding.refreshSmart.setEnableLoadMore(false);
                    } else if (apiResponse.data.getList().size() == limit) {
                        mBinding.refreshSmart.finishLoadMore();
                        mBinding.refreshSmart.setEnableLoadMore(true);
                    }
                } else {
                    // An empty later page keeps the rows already shown in the adapter and only
                    // marks that there is no more data.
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

    /**
     * 重置数据
     */
    private void resetListData(List<MyCollectionBean.ListDTO> data) {

        // Turns the flat entries into rows. Non-image entries become one row each, while image
        // entries (type 1 with a jpeg, jpg or png URL) sharing a date, taken as the first ten
        // characters of create_time, are gathered into one row's image list. A create time shorter
        // than ten characters would throw.
        if (data == null || data.size() == 0) {
            return;
        }

        // oldCreate_time holds the date of the last image seen, and isAdd tells whether an image
        // group is open; an open group keeps collecting until no further image with the same date
        // lies ahead.
        String oldCreate_time = "";
        List<MyCollectionListBean.ImagerListBean> catcheList = null;
        boolean isAdd = false;
        for (int i = 0; i < data.size(); i++) {
            //获取第一个数据
            MyCollectionBean.ListDTO item = data.get(i);
            String time = item.getCreate_time().substring(0, 10);
            MyCollectionBean.ListDTO nextData;
            String nextTime = "";
            // Entries ahead with the same date are scanned for another image; the last entry has
            // no next entry, so its group is always closed.
            if (i <= data.size() - 2) {
                nextData = data.get(i + 1);
                nextTime = nextData.getCreate_time().substring(0, 10);
            } else {
                nextData = null;
            }


            // A bean is built for every entry, but an image's bean is added only when it closes a
            // group, so a group row carries the id, title and URL of its last image.
            MyCollectionListBean bean = new MyCollectionListBean();
            bean.setId(item.getId());
            bean.setCreate_time(item.getCreate_time());
            bean.setName(item.getName());
            bean.setSize(item.getSize());
            bean.setTitle(item.getTitle());
            bean.setType(item.getType());
            bean.setUrl(item.getUrl());

            //设置父布局的数据
            if (item.getUrl() != null && !item.getUrl().equals("")) {
                String name = item.getUrl().substring(item.getUrl().lastIndexOf("/") + 1);//再文件尾部获取文件名字。
                String formatName = name.substring(name.lastIndexOf(".") + 1);
                if (item.getType() == 1 && (formatName.equals("jpeg") || formatName.equals("jpg") || formatName.equals("png"))) {
                    // Example: A is an image on day X, B text on day X, C an image on day X, D an
                    // image on day Y. A opens a group and stays pending because C lies ahead; B is
                    // added alone; C joins and closes the group, so C's row holds [A, C]; D starts
                    // a new group and closes it at once. Rows come out as B, C[A, C], D[D].
                    if (time.equals(oldCreate_time) || oldCreate_time.equals("")) {//需装载到同一个集合中去。
                        if (!isAdd) {
                            catcheList = new ArrayList<>();
                            isAdd = true;
                        }

                        MyCollectionListBean.ImagerListBean imagerListBean = new MyCollectionListBean.ImagerListBean();
                        imagerListBean.setId(item.getId());
                        imagerListBean.setCreate_time(item.getCreate_time());
                        imagerListBean.setName(item.getName());
                        imagerListBean.setSize(item.getSize());
                        imagerListBean.setTitle(item.getTitle());
                        imagerListBean.setType(item.getType());
                        imagerListBean.setUrl(item.getUrl());
                        catcheList.add(imagerListBean);

                        //如果为最后一个数据则直接添加就行
                        if (!hasNextImageOnDate(data, i, time)) {
                            bean.setImagerList(catcheList);
                            this.list.add(bean);
                            isAdd = false;//恢复原值
                        }
                    } else {//无需装载到同一个集合中去
                        // Same steps as the branch above: when no group is open a new list is
                        // started, otherwise the open list keeps growing.
                        if (!isAdd) {
                            catcheList = new ArrayList<>();
                            isAdd = true;
                        }

                        MyCollectionListBean.ImagerListBean imagerListBean = new MyCollectionListBean.ImagerListBean();
                        imagerListBean.setId(item.getId());
                        imagerListBean.setCreate_time(item.getCreate_time());
                        imagerListBean.setName(item.getName());
                        imagerListBean.setSize(item.getSize());
                        imagerListBean.setTitle(item.getTitle());
                        imagerListBean.setType(item.getType());
                        imagerListBean.setUrl(item.getUrl());
                        catcheList.add(imagerListBean);

                        //如果为最后一个数据则直接添加就行
                        if (!hasNextImageOnDate(data, i, time)) {
                            bean.setImagerList(catcheList);
                            this.list.add(bean);
                            isAdd = false;//恢复原值
                        }
                    }
                    // Only image entries update the remembered date; text and other entries
                    // between images leave it unchanged.
                    oldCreate_time = time;
                } else {
                    // Type 1 entries with other extensions, such as videos, and entries of other
                    // types stay as single rows.
                    this.list.add(bean);
                }
            } else {
                // Entries with a null or empty URL are always single rows.
                this.list.add(bean);
            }

        }
    }

    /**
     * Scans forward from the entry after from while entries keep the same date, returning true at
     * the first image entry; the scan stops at the first different date, so images beyond it never
     * join this group.
     */
    private boolean hasNextImageOnDate(List<MyCollectionBean.ListDTO> data, int from, String time) {
        for (int j = from + 1; j < data.size() && data.get(j).getCreate_time().substring(0, 10).equals(time); j++) {
            MyCollectionBean.ListDTO next = data.get(j);
            String url = next.getUrl();
            if (next.getType() == 1 && url != null && !url.equals("")) {
                String name = url.substring(url.lastIndexOf("/") + 1);
                String formatName = name.substring(name.lastIndexOf(".") + 1);
                if (formatName.equals("jpeg") || formatName.equals("jpg") || formatName.equals("png")) {
                    return true;
                }
            }
        }
        return false;
    }

    private List<MyFavoritesAllBean> getListData() {
        List<MyFavoritesAllBean> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            MyFavoritesAllBean bean = new MyFavoritesAllBean();
            bean.setUserName("示例用户");
            bean.setTime(DateUtils.getDateByString());
            bean.setType(6);
            bean.setPdfName("国务院办公厅-" + (2021 - i) + "政府信息公开目录");
            bean.setPdfPath("http://www.gov.cn/zhengce/pdfFile/" + (2021 - i) + "_PDF.pdf");
            list.add(bean);
        }
        return list;
    }

    /**
     * Layout whose binding supplies the rvView, refreshEmpty and refreshSmart views used above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.f_my_all_favorites;
    }
}
