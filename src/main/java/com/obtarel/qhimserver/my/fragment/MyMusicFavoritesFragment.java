/*
 * Lists the user's favorites in a paged, regrouped view and forwards a clicked favorite either
 * into a chat passed to newInstance or to ForwardFavoritesMessageInfoActivity. main reads the
 * arguments, wires the adapter and starts the first request; each successful response goes through
 * resetListData, which folds consecutive image favorites that share a date prefix into one row.
 * With a chat present, a click opens a confirm dialog; confirming stores the matching chat
 * manager, then generateMessage downloads the item where needed, builds a message of the matching
 * kind and sendMessageData sends it through getChatManager. The fields item, chatInfo and the two
 * chat managers carry state between these steps, so the dialog confirm must run before the send
 * chain.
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

//音频 视频 文件 文本
public class MyMusicFavoritesFragment extends BaseMVVMFragment<MainMyViewModel, FMyAllFavoritesBinding> {
    private MyAllFavoritesListAdapter2 adapter;
    /**
     * True when newInstance received no chat; read from the arguments in main.
     */
    private boolean isNull;
    /**
     * Target chat for forwarding; when null, clicks open ForwardFavoritesMessageInfoActivity
     * instead of the confirm dialog.
     */
    private ChatInfo chatInfo;

    /**
     * Audio shorter than this many milliseconds gets duration 0 in getDuration; longer audio gets
     * MAGIC_NUMBER added.
     */
    private static int MIN_RECORD_DURATION = 1000;
    private static int MAGIC_NUMBER = 500;
    private ShowEditTextDialog showShareDialog;
    private C2CChatManagerKit mC2CChatManager;
    /**
     * The favorite being forwarded, written by showUserShareDialogView and read later by
     * generateMessage when the dialog is confirmed.
     */
    private MyCollectionBean.ListDTO item;
    private View emptyView;
    /**
     * Dialog text prefix; the chat name is appended to it.
     */
    private String msg = "确定转发消息给：";
    private GroupChatManagerKit mGroupChatManager;
    /**
     * Page number sent with each request; reset to 1 by pull-to-refresh and incremented by
     * load-more.
     */
    private int page = 1;
    /**
     * Page size; a response of exactly this many items (40) keeps load-more enabled, a shorter
     * non-empty one disables it.
     */
    private int limit = 40;
    /**
     * Grouped rows built from the latest successful response; cleared before each regrouping and
     * then handed to the adapter.
     */
    private List<MyCollectionListBean> list = new ArrayList<>();

    /**
     * The chat argument is serialized into the bundle, so it survives fragment recreation; a null
     * chat only sets the flag and stores no data entry.
     */
    public static MyMusicFavoritesFragment newInstance(ChatInfo bunble) {
        Bundle bundle = new Bundle();
        //将单聊和群聊信息传递给收藏
        if (bunble == null) {
            //为空代表在我的模块进入
            bundle.putBoolean("isNull", true);
        } else {
            bundle.putBoolean("isNull", false);
            bundle.putSerializable("data", bunble);
        }
        MyMusicFavoritesFragment fragment = new MyMusicFavoritesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
    }

    @Override
    protected void main() {
        // Arguments must come from newInstance; if none were set, getArguments() returns null and
        // this line throws.
        isNull = getArguments().getBoolean("isNull");
        LogUtil.e("isnull   " + isNull);
        if (!isNull) chatInfo = (ChatInfo) getArguments().getSerializable("data");
        // The list starts hidden behind the empty view and is shown only when a response carries
        // items.
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_refresh_recycler_empty, null);
        mBinding.refreshEmpty.addView(emptyView);
        mBinding.rvView.setVisibility(View.GONE);
        mBinding.refreshEmpty.setVisibility(View.VISIBLE);
        adapter = new MyAllFavoritesListAdapter2();
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvView.setAdapter(adapter);
        adapter.setOnClickItemView(new MyAllFavoritesListAdapter2.OnClickItemViewListener() {
            @Override
            public void onItemClick(MyCollectionListBean item, int postion) {
                // Copies the row's fields into a ListDTO, the type the forwarding code works with;
                // for a grouped image row these are the fields of the last image in the group.
                MyCollectionBean.ListDTO data = new MyCollectionBean.ListDTO();
                data.setCreate_time(item.getCreate_time());
                data.setId(item.getId());
                data.setName(item.getName());
                data.setSize(item.getSize());
                data.setTitle(item.getTitle());
                data.setType(item.getType());
                data.setUrl(item.getUrl());
                if (chatInfo != null) {
                    showUserShareDialogView(data);
                } else {
                    ForwardFavoritesMessageInfoActivity.forward(getActivity(), data);
                }
            }

            @Override
            public void onImageItemClick(MyCollectionListBean item, int position) {
                MyCollectionBean.ListDTO data = new MyCollectionBean.ListDTO();
                // position indexes the row's own image list, so the forwarded data is the tapped
                // image rather than the row.
                MyCollectionListBean.ImagerListBean imagerListBean = item.getImagerList().get(position);
                data.setCreate_time(imagerListBean.getCreate_time());
                data.setId(imagerListBean.getId());
                data.setName(imagerListBean.getName());
                data.setSize(imagerListBean.getSize());
                data.setTitle(imagerListBean.getTitle());
                data.setType(imagerListBean.getType());
                data.setUrl(imagerListBean.getUrl());
                if (chatInfo != null) {
                    showUserShareDialogView(data);
                } else {
                    ForwardFavoritesMessageInfoActivity.forward(getActivity(), data);
                }
            }
        });
        initRefreshView();
    }

    /**
     * Stores the favorite in the item field first, because the confirm callback and
     * generateMessage read it from there rather than from a parameter.
     */
    private void showUserShareDialogView(MyCollectionBean.ListDTO item) {
        this.item = item;
        showShareDialog = new ShowEditTextDialog(getFragmentManager());
        showShareDialog.setContextMsg(msg + chatInfo.getChatName());
        showShareDialog.setTitleMsg("转发消息");
        showShareDialog.setEditFlag(false);
        showShareDialog.setOnDialogListener(new ShowEditTextDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String string) {
                // For a one-to-one chat a fresh ChatInfo carrying only type, id and name is handed
                // to the C2C manager.
                if (chatInfo.getType() == V2TIMConversation.V2TIM_C2C) {
                    mC2CChatManager = C2CChatManagerKit.getInstance();
                    ChatInfo chatInfo2 = new ChatInfo();
                    chatInfo2.setType(chatInfo.getType());
                    chatInfo2.setId(chatInfo.getId());
                    chatInfo2.setChatName(chatInfo.getChatName());
                    mC2CChatManager.setCurrentChatInfo(chatInfo2);
                } else {
                    mGroupChatManager = GroupChatManagerKit.getInstance();
                    GroupInfo groupInfo = new GroupInfo();
                    groupInfo.setId(chatInfo.getId());
                    groupInfo.setChatName(chatInfo.getChatName());
                    mGroupChatManager.setCurrentChatInfo(groupInfo);
                }
                // Loading stays visible until generateMessage reports back, so every path must end
                // in onSuccess or onError to hide it.
                if (string != null) {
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
     * 全类共用
     * 第一步判断类型进行
     * 1.下载文件 2.判断是否存在 3.获取在本地的地址再封装成不同的messageinfo数据
     */
    private void generateMessage(IUIKitCallBack iuiKitCallBack) {
        // The order is: download, build the message from the local path, then send through the
        // chat manager chosen in clickConfirm. Only types 1 to 5 send anything. Any other type sends
        // nothing and reports an error through iuiKitCallBack. So does a type 1 URL whose extension
        // is neither a listed image type nor mp4/MP4.
        switch (item.getType()) {
            // Type 1 covers both pictures and videos, told apart by the URL's file extension.
            case 1:
                //先判断类型(图片或者视频)
                String s = item.getUrl().substring(item.getUrl().lastIndexOf("/") + 1);
                // For a URL ending in ".../cat.png", s is "cat.png" and type is "png"; with no
                // dot, lastIndexOf gives -1 and type is the whole name.
                String type = s.substring(s.lastIndexOf(".") + 1);
                // The comparison is case-sensitive, so only these lower-case image extensions and
                // the two mp4 spellings below are accepted.
                if (type.equals("jpeg") || type.equals("jpg") || type.equals("png")) {
                    //文件要先下载地址也需要自己定义
                    String fileName = "ss" + System.currentTimeMillis() + ".jpg";
                    String s1 = item.getUrl();
                    // The saved name comes from the current time with a .jpg suffix, whatever the
                    // URL's own extension, so each forward writes a new file.
                    downloadFile(fileName, s1, new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            // The download callback hands back the absolute path as an Object; it
                            // is turned into a Uri before the image message is built.
                            MessageInfo msgInfo = MessageInfoUtil.buildImageMessage(FileUtil.getUriFromPath(String.valueOf(data)), true);
                            sendMessageData(msgInfo, iuiKitCallBack);
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            iuiKitCallBack.onError(module, errCode, errMsg);
                        }
                    });
                } else if (type.equals("mp4") || type.equals("MP4")) {
                    // Videos keep the URL's last path segment as the file name, so a file of that
                    // name from an earlier forward is deleted and fetched again.
                    downloadFile(item.getUrl().substring(item.getUrl().lastIndexOf("/") + 1), item.getUrl(), new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            String s = String.valueOf(data);
                            LogUtil.e("视频地址 " + s);
                            MessageInfo msgInfo = buildVideoMessage(s);
                            sendMessageData(msgInfo, iuiKitCallBack);
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            iuiKitCallBack.onError(module, errCode, errMsg);
                        }
                    });
                } else {
                    iuiKitCallBack.onError("转发失败", -1, "不支持的消息类型");
                }
                break;
            // Types 2 and 5 are both sent as plain file messages.
            case 2:
            case 5:
                LogUtil.e("文件地址s ：" + item.getUrl());
                downloadFile(item.getUrl().substring(item.getUrl().lastIndexOf("/") + 1), item.getUrl(), new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        String s = String.valueOf(data);
                        // The local path is wrapped as a file Uri, as buildFileMessage expects a
                        // Uri rather than a path.
                        MessageInfo fileMsg = MessageInfoUtil.buildFileMessage(Uri.fromFile(new File(s)));
                        sendMessageData(fileMsg, iuiKitCallBack);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        iuiKitCallBack.onError(module, errCode, errMsg);
                    }
                });
                break;
            case 3:
                //音频先下载
                downloadFile(item.getUrl().substring(item.getUrl().lastIndexOf("/") + 1), item.getUrl(), new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        //根据地址自己要处理动态加载时长
                        String s = String.valueOf(data);
                        // The duration is measured from the downloaded file, because the favorite
                        // carries no length.
                        int duration = getDuration(s);
                        LogUtil.e("音频地址 " + s + "  -----  " + duration);
                        MessageInfo msgInfo = MessageInfoUtil.buildAudioMessage(s, duration);
                        sendMessageData(msgInfo, iuiKitCallBack);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        iuiKitCallBack.onError(module, errCode, errMsg);
                    }
                });
                break;
            case 4:
                //文本消息
                MessageInfo textMsg = MessageInfoUtil.buildTextMessage(item.getTitle());
                sendMessageData(textMsg, iuiKitCallBack);
                break;
            // Unknown types still report through the callback, so the loading indicator shown by
            // the dialog is hidden.
            default:
                iuiKitCallBack.onError("转发失败", -1, "不支持的消息类型");
                break;
        }
    }

    /**
     * 下载工具
     *
     * @param fileName
     */
    private void downloadFile(String fileName, String url, IUIKitCallBack iuiKitCallBack) {
        // The path is built by plain concatenation, so it names the same file DUtil writes only
        // when DOWNLOAD_FILE_PATH ends with a separator.
        String path = AppConfig.DOWNLOAD_FILE_PATH + fileName;
        File file = new File(path);
        // Removing an earlier copy means the later download starts from an empty file of that
        // name.
        if (file.exists()) file.delete();
        DUtil.init(mContext)
                .url(url) // 下载文件的url地址
                .path(AppConfig.DOWNLOAD_FILE_PATH) // 下载文件保存的路径
                .name(fileName) // 文件保存的名称
                .childTaskCount(3) //下载任务的线程数
                .build()
                .start(new DownloadCallback() {
                    @Override
                    public void onStart(long total, long progress, float networkSpeed) {
                        LogUtil.e("开始下载");

                    }

                    @Override
                    public void onProgress(long total, long progress, float networkSpeed) {
                        LogUtil.e("下载中");
                    }

                    @Override
                    public void onFinish(File file) {
                        LogUtil.e("下载完成 " + file.getAbsolutePath());
                        iuiKitCallBack.onSuccess(file.getAbsolutePath());
                    }

                    // Wait, cancel and pause report nothing, so callers hear back only through
                    // onFinish or onError.
                    @Override
                    public void onWait() {
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onPause() {
                    }

                    @Override
                    public void onError(String error) {
                        LogUtil.e("下载失败" + error);
                        iuiKitCallBack.onError("下载失败", -1, "下载失败");
                    }
                });
    }


    /**
     * Measures a local audio file by preparing a MediaPlayer on it; an empty path returns 0
     * without touching the player.
     */
    public int getDuration(String data) {
        if (TextUtils.isEmpty(data)) {
            return 0;
        }
        int duration = 0;
        MediaPlayer mediaPlayer = null;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(data);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();
            // Example: a 2300 ms clip becomes 2800 ms, a 700 ms clip becomes 0; an unknown length
            // reported as -1 also falls below 1000 and becomes 0.
            duration = duration < MIN_RECORD_DURATION ? 0 : (duration + MAGIC_NUMBER);
        } catch (Exception e) {
            TUIKitLog.w(TAG, "getDuration failed", e);
        } finally {
            // The player is released in finally so a failed setDataSource or prepare does not leak
            // it.
            if (mediaPlayer != null) mediaPlayer.release();
        }
        // On exception duration keeps its starting 0, and the clamp keeps the result non-negative.
        return duration >= 0 ? duration : 0;
    }

    /**
     * Builds a video message from a downloaded file, using its first frame as the thumbnail;
     * returns null when the frame or metadata cannot be read.
     */
    private MessageInfo buildVideoMessage(String data) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(data);
            String stringTime = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // OPTION_NEXT_SYNC picks the first key frame at or after time 0, which is decodable on
            // its own.
            Bitmap bitmap = mmr.getFrameAtTime(0, MediaMetadataRetriever.OPTION_NEXT_SYNC);
            if (bitmap == null) {
                TUIKitLog.e(TAG, "buildVideoMessage() bitmap is null");
                return null;
            }
            int width = bitmap.getWidth();
            int length = bitmap.getHeight();
            // The thumbnail is written to disk because the video message takes a snapshot path,
            // not a Bitmap.
            String snapshotPath = FileUtil.saveBitmap("JCamera", bitmap);
            // A missing duration makes Long.valueOf throw, which the catch below turns into a null
            // result.
            return MessageInfoUtil.buildVideoMessage(snapshotPath, data, width, length, Long.valueOf(stringTime));
        } catch (Exception ex) {
            TUIKitLog.e(TAG, "MediaMetadataRetriever exception " + ex);
            return null;
        } finally {
            // Release sits in its own try so a failure there cannot replace the method's return
            // value.
            try {
                mmr.release();
            } catch (Exception ignored) {
            }
        }
    }


    /**
     * Sends through whichever manager getChatManager returns, so the dialog confirm must have set
     * that manager first.
     */
    private void sendMessageData(MessageInfo data, IUIKitCallBack callBack) {
        getChatManager().sendMessage(data, false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                //此处发送数据不需要进行更新ui
                LogUtil.e("发送成功");
                callBack.onSuccess("发送成功");
                // On success the caller is told first and then the host activity is closed.
                getActivity().finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.show(errMsg);
                // On error the message is shown here and again by the dialog's callback, and the
                // activity is closed before that callback runs.
                getActivity().finish();
                callBack.onError(module, errCode, errMsg);
            }
        });

    }

    /**
     * Returns the manager field set during the last confirm; it is null if no confirm has run yet.
     */
    public ChatManagerKit getChatManager() {
        if (chatInfo.getType() == V2TIMConversation.V2TIM_GROUP) {
            return mGroupChatManager;
        } else {
            return mC2CChatManager;
        }
    }


    /**
     * Both refresh and load-more start disabled; sendHttpRequest enables refresh, and load-more is
     * enabled only by a full page.
     */
    private void initRefreshView() {
        mViewModel.mLimit.setValue(limit);
        mBinding.refreshSmart.setEnableRefresh(false);
        mBinding.refreshSmart.setEnableLoadMore(false);
        mBinding.refreshSmart.setOnRefreshListener(refreshLayout -> {
            //下拉刷新
            page = 1;
            // The adapter is emptied before page 1 is fetched again, so rows from earlier requests
            // are not kept.
            adapter.remove();
            sendHttpRequest();
        });
        mBinding.refreshSmart.setOnLoadMoreListener(refreshLayout -> {
            //上拉加载
            page++;
            sendHttpRequest();
        });
        // The first request fires as soon as the view is set up, without waiting for a gesture.
        sendHttpRequest();
    }

    /**
     * Each call observes a fresh request with the current page and limit held in the view model;
     * the response decides visibility and refresh-layout state.
     */
    private void sendHttpRequest() {
        mViewModel.mPage.setValue(page);
        mBinding.refreshSmart.setEnableRefresh(true);
        showLoading();
        mViewModel.getCollectionList("5").observe(getViewLifecycleOwner(), response -> {
            dissLoading();
            // A null response or any code other than 1 counts as failure: the empty view is shown
            // and load-more is closed off.
            if (response == null || response.code != 1) {
                mBinding.rvView.setVisibility(View.GONE);
                mBinding.refreshEmpty.setVisibility(View.VISIBLE);
                //请求失败
                ToastUtil.show("查询数据失败");
                mBinding.refreshSmart.finishRefresh();
                mBinding.refreshSmart.finishLoadMoreWithNoMoreData();
            } else {
                //请求成功
                if (response.data != null && response.data.getList() != null && response.data.getList().size() > 0) {
                    mBinding.rvView.setVisibility(View.VISIBLE);
                    mBinding.refreshEmpty.setVisibility(View.GONE);
                    // Clearing before regrouping makes list hold only this response's rows before
                    // setList.
                    list.clear();
                    //遍历集合
                    resetListData(response.data.getList());
                    adapter.setList(list);
                    mBinding.refreshSmart.finishRefresh();
                    // Example with limit 40: 25 items turn load-more off, 40 items finish the
                    // current load and keep it on.
                    if (response.data.getList().size() < limit && response.data.getList().size() > 0) {
                        mBinding.refreshSmart.setEnableLoadMore(false);
                    } else if (response.data.getList().size() == limit) {
                        mBinding.refreshSmart.finishLoadMore();
                        mBinding.refreshSmart.setEnableLoadMore(true);
                    }
                } else {
                    // Only an empty first page swaps in the empty view; an empty later page leaves
                    // the shown rows alone.
                    if (page == 1) {
                        mBinding.rvView.setVisibility(View.GONE);
                        mBinding.refreshEmpty.setVisibility(View.VISIBLE);
                    }
                    // An empty or missing first page shows the empty view; any empty page stops
                    // loading more.
                    mBinding.refreshSmart.finishRefresh();
                    mBinding.refreshSmart.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * Groups adjacent image favorites whose create_time shares its first ten characters into one
     * row and appends every other item as a row of its own. Example with images A and B on D1 and
     * image C on D2: A opens a group, B joins it and, because C's date differs, closes it as one
     * row holding [A, B]; C then opens and, being last, closes a row holding [C].
     */
    private void resetListData(List<MyCollectionBean.ListDTO> data) {
        if (data == null || data.size() == 0) return;
        MyCollectionBean.ListDTO dto1 = null;
        List<MyCollectionListBean.ImagerListBean> bean = null;
        Boolean startNewList = false;
        String dates = "";
        for (int i = 0; i < data.size(); i++) {
            String date = "";
            MyCollectionBean.ListDTO dto = data.get(i);
            // Every create_time must have at least ten characters, or substring throws and the
            // whole list fails to build.
            String date1 = dto.getCreate_time().substring(0, 10);
            // Looks one item ahead; on the last item date stays empty, which never equals a
            // ten-character date1, so any open group is closed there.
            if (i <= data.size() - 2) {
                dto1 = data.get(i + 1);
                date = dto1.getCreate_time().substring(0, 10);
            }
            MyCollectionListBean buildData = new MyCollectionListBean();
            buildData.setId(dto.getId());
            buildData.setCreate_time(dto.getCreate_time());
            buildData.setName(dto.getName());
            buildData.setSize(dto.getSize());
            buildData.setTitle(dto.getTitle());
            buildData.setType(dto.getType());
            buildData.setUrl(dto.getUrl());

            // Items without a URL cannot be typed by extension and become rows of their own.
            if (dto.getUrl() == null || dto.getUrl().equals("")) {
                list.add(buildData);
            } else {
                String s = dto.getUrl().substring(dto.getUrl().lastIndexOf("/") + 1);
                String type = s.substring(s.lastIndexOf(".") + 1);
                // Only type 1 with an image extension is grouped; videos and other types become
                // single rows and do not close an open group.
                if (dto.getType() == 1 && (type.equals("jpeg") || type.equals("jpg") || type.equals("png"))) {
                    // An empty dates means no image seen yet, so the first image always takes this
                    // branch.
                    if (date1.equals(dates) || dates.equals("")) {
                        //发现时间相同代表是同一个list
                        if (!startNewList) {
                            //封装图片
                            buildData.setImagerList(bean);
                            bean = new ArrayList<>();
                            startNewList = true;
                        }
                        MyCollectionListBean.ImagerListBean buildImagerData = new MyCollectionListBean.ImagerListBean();
                        buildImagerData.setId(dto.getId());
                        buildImagerData.setCreate_time(dto.getCreate_time());
                        buildImagerData.setName(dto.getName());
                        buildImagerData.setSize(dto.getSize());
                        buildImagerData.setTitle(dto.getTitle());
                        buildImagerData.setType(dto.getType());
                        buildImagerData.setUrl(dto.getUrl());
                        bean.add(buildImagerData);
                        // The group closes when the next item's date differs, so the added row
                        // carries the last image's fields together with the whole image list.
                        if (dto1 == null || !date.equals(date1)) {
                            buildData.setImagerList(bean);
                            list.add(buildData);
                            startNewList = false;
                        }
                    } else {
                        //与前一条数据不同需重新创建集合
                        if (!startNewList) {
                            bean = new ArrayList<>();
                            startNewList = true;
                        }
                        //与下一条数据不同加载未完成需要写在末尾
                        MyCollectionListBean.ImagerListBean buildImagerData = new MyCollectionListBean.ImagerListBean();
                        buildImagerData.setId(dto.getId());
                        buildImagerData.setCreate_time(dto.getCreate_time());
                        buildImagerData.setName(dto.getName());
                        buildImagerData.setSize(dto.getSize());
                        buildImagerData.setTitle(dto.getTitle());
                        buildImagerData.setType(dto.getType());
                        buildImagerData.setUrl(dto.getUrl());
                        bean.add(buildImagerData);
                        if (dto1 == null || !date.equals(date1)) {
                            buildData.setImagerList(bean);
                            list.add(buildData);
                            startNewList = false;
                        }
                    }
                    // dates tracks only the last image's date, so rows without images between two
                    // images do not break their grouping.
                    dates = date1;
                } else {
                    list.add(buildData);
                }
            }
        }
    }

    /**
     * Builds six sample entries with identical fixed values and the current date string.
     */
    private List<MyFavoritesAllBean> getListData() {
        List<MyFavoritesAllBean> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            MyFavoritesAllBean bean = new MyFavoritesAllBean();
            bean.setUserName("青橙");
            bean.setTime(DateUtils.getDateByString());
            bean.setType(4);
            bean.setMusicName("刘若英-后来");
            bean.setMusicPath("https://sharefs.yun.kugou.com/202103231404/de4f692b65be99edba611a8f3ba0fcfa/G145/M05/1B/01/0Q0DAFwd73-AWud_AFN-3cy6si0576.mp3");
            list.add(bean);
        }
        return list;
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated by the base fragment; it provides the refresh layout, list and empty
        // container used above.
        return R.layout.f_my_all_favorites;
    }
}
