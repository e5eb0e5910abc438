/*
 * Shows the user's favorites as a paged list loaded through the view model, and forwards a tapped
 * favorite either to a forwarding activity or, when a ChatInfo was passed in, straight into that
 * chat after a confirm dialog. Responses are regrouped by resetListData so that image entries from
 * the same day that follow each other share one row. The forward path runs dialog confirm, then
 * picking the C2C or group manager, then generateMessage (download first when needed), then
 * sendMessageData through getChatManager. The item and manager fields are set in the dialog flow
 * and read later by generateMessage and getChatManager, so that order must be kept.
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

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtarel.base_library.base.fragment.BaseMVVMFragment;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.http2.ApiResponse;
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

public class MyTextFavoritesFragment extends BaseMVVMFragment<MainMyViewModel, FMyAllFavoritesBinding> {

    /**
     * Rows handed to the adapter; cleared and rebuilt from each non-empty response.
     */
    private List<MyCollectionListBean> list = new ArrayList<>();
    private MyAllFavoritesListAdapter2 adapter;
    private View emptyView;
    /**
     * One-based page number pushed to the view model; set to 1 on refresh and incremented on load
     * more.
     */
    private int page =1;
    /**
     * Page size given to the view model; a response of exactly this size turns load more back on.
     */
    private int limit =40;


    /**
     * With a null chatInfo only isNull=true is stored, so taps later open
     * ForwardFavoritesMessageInfoActivity; otherwise the ChatInfo is put in the arguments as a
     * Serializable and taps forward straight to that chat.
     */
    public static MyTextFavoritesFragment newInstance(ChatInfo chatInfo) {
        Bundle args = new Bundle();
        if (chatInfo == null){
            args.putBoolean("isNull",true);
        }else {
            args.putBoolean("isNull",false);
            args.putSerializable("data", chatInfo);
        }

        MyTextFavoritesFragment fragment = new MyTextFavoritesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
    }

    private boolean isNull;
    private ChatInfo chatInfo;

    /**
     * Reads the arguments written by newInstance, so the fragment must be created through it. The
     * empty view starts visible and the list hidden until a response with items arrives. Loading
     * starts only after the adapter and the click listener are in place.
     */
    @Override
    protected void main() {
        isNull = getArguments().getBoolean("isNull");
        LogUtil.e("isnull   "+isNull);
        if (!isNull)
          chatInfo = (ChatInfo) getArguments().getSerializable("data");
        // Inflated with no parent, then attached to refreshEmpty by hand.
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_refresh_recycler_empty, null);
        mBinding.refreshEmpty.addView(emptyView);
        mBinding.rvView.setVisibility(View.GONE);
        mBinding.refreshEmpty.setVisibility(View.VISIBLE);
        adapter = new MyAllFavoritesListAdapter2();
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvView.setAdapter(adapter);
        adapter.setOnClickItemView(new MyAllFavoritesListAdapter2.OnClickItemViewListener() {
            @Override
            public void onItemClick(MyCollectionListBean bean,int position) {
                MyCollectionBean.ListDTO item = new MyCollectionBean.ListDTO();
                item.setCreate_time(bean.getCreate_time());
                item.setId(bean.getId());
                item.setName(bean.getName());
                item.setSize(bean.getSize());
                item.setTitle(bean.getTitle());
                item.setType(bean.getType());
                item.setUrl(bean.getUrl());
                if (chatInfo != null)
                   showUserShareDialogView(item);
                else
                    ForwardFavoritesMessageInfoActivity.forward(getActivity(),item);
            }

            @Override
            public void onImageItemClick(MyCollectionListBean bean, int position) {
                MyCollectionBean.ListDTO item = new MyCollectionBean.ListDTO();
                MyCollectionListBean.ImagerListBean imagerList = bean.getImagerList().get(position);
                item.setCreate_time(imagerList.getCreate_time());
                item.setId(imagerList.getId());
                item.setName(imagerList.getName());
                item.setSize(imagerList.getSize());
                item.setTitle(imagerList.getTitle());
                item.setType(imagerList.getType());
                item.setUrl(imagerList.getUrl());
                if (chatInfo != null)
                    showUserShareDialogView(item);
                else
                    ForwardFavoritesMessageInfoActivity.forward(getActivity(),item);
            }
        });

        initRefreshView();
    }



    private ShowEditTextDialog showShareDialog;
    /**
     * Prefix of the dialog text; the target chat's name is appended.
     */
    private String msg = "确定转发消息给：";
    /**
     * Stores the item for generateMessage and builds a dialog with editing turned off. It is only
     * reached when chatInfo is non-null, which it needs for the chat name.
     */
    private void showUserShareDialogView(MyCollectionBean.ListDTO item) {
        this.item = item;
        showShareDialog = new ShowEditTextDialog(getFragmentManager());
        showShareDialog.setContextMsg(msg + chatInfo.getChatName());
        showShareDialog.setTitleMsg("转发消息");
        showShareDialog.setEditFlag(false);
        showShareDialog.setOnDialogListener(new ShowEditTextDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String contents) {
                // A C2C chat gets a fresh ChatInfo; any other type is set on the group manager as
                // a GroupInfo. Whichever is chosen must be set before generateMessage, because
                // sendMessageData reads it through getChatManager.
                if (chatInfo.getType() ==V2TIMConversation.V2TIM_C2C){
                    mC2CChatManager = C2CChatManagerKit.getInstance();
                    ChatInfo singleChat = new ChatInfo();
                    singleChat.setType(V2TIMConversation.V2TIM_C2C);
                    singleChat.setId(chatInfo.getId());
                    singleChat.setChatName(chatInfo.getChatName());
                    mC2CChatManager.setCurrentChatInfo(singleChat);
                }else {
                    mGroupChatManager = GroupChatManagerKit.getInstance();
                    GroupInfo groupChat = new GroupInfo();
                    groupChat.setId(chatInfo.getId());
                    groupChat.setChatName(chatInfo.getChatName());
                    mGroupChatManager.setCurrentChatInfo(groupChat);
                }
                // A null contents only shows a toast and sends nothing.
                if (contents != null) {
                    showLoading();
                    // Both outcomes dismiss the loading indicator shown just above.
                    generateMessage(new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            dissLoading();
                            ToastUtil.show("发送成功");
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            dissLoading();
                            LogUtil.e("module  "+module);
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

    private C2CChatManagerKit mC2CChatManager;
    private GroupChatManagerKit mGroupChatManager;
    /**
     * Reads the item field set by showUserShareDialogView. Types 1, 2, 3 and 5 first download the
     * file to a local path, because the MessageInfoUtil builders used here take local paths or
     * URIs. Type 4 sends the title as text. Any other type returns without calling callBack.
     */
    private void generateMessage(IUIKitCallBack callBack) {
        String url = item.getUrl();
        // 1: image/video, 2 and 5: file, 3: audio, 4: text
        switch (item.getType()) {
            case 1:
                // Takes the text after the last "/"; with no "/" lastIndexOf gives -1, so the
                // whole URL is kept. For example, "a/b/photo.png" gives "photo.png", and then
                // endString is "png".
                String filenames = url.substring(url.lastIndexOf("/")+1);

                // With no "." the whole file name becomes endString and is reported as unsupported.
                // The extension checks ignore case.
                String  endString = filenames.substring(filenames.lastIndexOf(".")+1);
                if (endString.equals("jpeg")||endString.equals("jpg")||endString.equals("png")) {
                    // Each image forward downloads under a new name built from the current time,
                    // always with a ".jpg" suffix.
                    String s = "ss" + System.currentTimeMillis() + ".jpg";
                    downloadFile(s, url, new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            String imagerFile = String.valueOf(data);

                            MessageInfo message = MessageInfoUtil.buildImageMessage(FileUtil.getUriFromPath(imagerFile), true);
                            sendMessageData(message,callBack);
                        }
                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            callBack.onError(module, errCode, errMsg);
                        }
                    });
                } else if (endString.equals("mp4")||endString.equals("MP4")) {
                    // Videos keep their original file name; downloadFile deletes any existing file
                    // of that name first.
                    downloadFile(item.getUrl().substring(item.getUrl().lastIndexOf("/")+1), item.getUrl(), new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            String path = String.valueOf(data);
                            LogUtil.e("视频地址 "+path);

                            MessageInfo info = buildVideoMessage(path);
                            sendMessageData(info,callBack);
                        }
                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            callBack.onError(module, errCode, errMsg);
                        }
                    });

                } else {
                    // Formats other than jpeg, jpg, png, mp4 and MP4 are reported through callBack
                    // with code -1, and nothing is downloaded.
                    callBack.onError("转发失败", -1, "不支持的文件格式");
                }


                break;
            case 3:
                // The downloaded audio's duration comes from getDuration, so clips shorter than
                // one second are sent with duration 0.
                downloadFile(item.getUrl().substring(item.getUrl().lastIndexOf("/")+1), item.getUrl(), new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        String path = String.valueOf(data);
                        int duration =  getDuration(path);
                        LogUtil.e("音频地址 "+path+"  -----  "+duration);
                        MessageInfo info = MessageInfoUtil.buildAudioMessage(path, duration);
                        sendMessageData(info,callBack);
                    }
                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        callBack.onError(module, errCode, errMsg);
                    }
                });
                break;
            case 2:
            case 5:
                LogUtil.e("文件地址s ："+item.getUrl());
                // Types 2 and 5 are both sent as file messages, built from a file URI of the
                // downloaded path.
                downloadFile(item.getUrl().substring(item.getUrl().lastIndexOf("/")+1), item.getUrl(), new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        String path = String.valueOf(data);
                        MessageInfo info = MessageInfoUtil.buildFileMessage(Uri.fromFile(new File(path)));
                        sendMessageData(info,callBack);
                    }
                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        callBack.onError(module, errCode, errMsg);
                    }
                });
                break;
            case 4:
                // Text favorites need no download; the title is the message body.
                MessageInfo info = MessageInfoUtil.buildTextMessage(item.getTitle());
                sendMessageData(info,callBack);
                break;
            default:
                return;
        }
    }


    /**
     * Saves into AppConfig.DOWNLOAD_FILE_PATH under fileName, using DUtil with three child tasks.
     * On finish the absolute path is passed to callBack as a String; on error callBack gets code
     * -1. Wait, pause and cancel do not call callBack.
     */
    private void downloadFile(String fileName, String url, IUIKitCallBack callBack) {
       String     filePath = AppConfig.DOWNLOAD_FILE_PATH+fileName;
        File file = new File(filePath);
        // Any earlier file at the target path is removed so the download writes a new copy; the
        // delete result is not checked.
        if (file.exists()) file.delete();
        DUtil.init(mContext)
                .url(url)//下载地址
                .path(AppConfig.DOWNLOAD_FILE_PATH)//本地存储路径
                .name(fileName)//存储文件名称
                .childTaskCount(3)//最大线程数
                .build()
                .start(new DownloadCallback() {
                    @Override
                    public void onStart(long currentOffset, long totalLength, float progress) {
                        //开始下载
                        LogUtil.e("开始下载");
                    }

                    @Override
                    public void onProgress(long currentOffset, long totalLength, float progress) {
                        //正在下载
                        LogUtil.e("下载中");
                    }

                    @Override
                    public void onWait() {
                        //等待下载
                    }

                    @Override
                    public void onFinish(File file) {
                        //下载完成
                        LogUtil.e("下载完成 "+file.getAbsolutePath());
                        // Callers turn this Object back into the path with String.valueOf.
                        callBack.onSuccess(file.getAbsolutePath());
                    }

                    @Override
                    public void onPause() {
                        //暂停下载
                    }

                    @Override
                    public void onCancel() {
                        //取消下载
                    }

                    @Override
                    public void onError(String errorInfo) {
                        LogUtil.e("下载失败"+errorInfo);
                        //下载异常
                        callBack.onError("下载失败",-1,"下载失败");
                    }
                });
    }
    /**
     * Added to every duration of at least MIN_RECORD_DURATION.
     */
    private static int MAGIC_NUMBER = 500;
    private static int MIN_RECORD_DURATION = 1000; // 1 second
    /**
     * Returns milliseconds, and 0 for an empty path, a failed prepare, or a clip under 1000 ms.
     * For example, 2300 becomes 2800 and 800 becomes 0. The last clamp keeps any negative value at
     * 0.
     */
    public int getDuration(String uri) {
        int duration = 0;
        if (TextUtils.isEmpty(uri)) {
            return duration;
        }

        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(uri);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();
            if (duration < MIN_RECORD_DURATION) {
                duration = 0;
            } else {
                duration = duration + MAGIC_NUMBER;
            }
        } catch (Exception e) {
            TUIKitLog.w(TAG, "getDuration failed", e);
        } finally {
            // Released in finally so the player is freed on failure too.
            mediaPlayer.release();
        }
        if (duration < 0) {
            duration = 0;
        }
        return duration;
    }
    /**
     * Reads the duration metadata and the first sync frame at or after time 0. It saves that frame
     * through FileUtil.saveBitmap as the thumbnail and uses the frame's size as the video's width
     * and height. Returns null when there is no frame or when any step throws, including
     * Long.valueOf on missing duration metadata.
     */
    private MessageInfo buildVideoMessage(String videoPath) {
        MessageInfo info = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            Bitmap bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_NEXT_SYNC);

            if (bitmap == null) {
                TUIKitLog.e(TAG, "buildVideoMessage() bitmap is null");
                return null;
            }

            String path = FileUtil.saveBitmap("JCamera", bitmap);
            info = MessageInfoUtil.buildVideoMessage(path, videoPath, bitmap.getWidth(), bitmap.getHeight(), Long.valueOf(duration));
            return info;
        } catch (Exception e) {
            TUIKitLog.e(TAG, "MediaMetadataRetriever exception " + e);
            return null;
        } finally {
            // release() is wrapped so that anything it throws is passed on through
            // rethrowUnchecked instead of being declared.
            try {
                retriever.release();
            } catch (Throwable t) {
                // release() may declare a checked exception; pass it on unchanged
                throw rethrowUnchecked(t);
            }
        }
    }
    /**
     * Sends through the manager from getChatManager and finishes the host activity either way. On
     * success callBack runs before finish; on error a toast is shown and the activity is finished
     * before callBack is told.
     */
    private void sendMessageData(MessageInfo data, final IUIKitCallBack callBack) {
        getChatManager().sendMessage(data, false, new IUIKitCallBack() {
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
     * A group type returns the group manager; every other type returns the C2C manager. Both
     * fields are set only in clickConfirm.
     */
    public ChatManagerKit getChatManager() {
        if (chatInfo.getType() == V2TIMConversation.V2TIM_GROUP) {
            return mGroupChatManager;
        }
        return mC2CChatManager;
    }


    /**
     * Refresh and load more start off; sendHttpRequest turns refresh on and the response handling
     * decides load more. A refresh goes back to page 1 and empties the adapter before asking
     * again.
     */
    private void initRefreshView() {
        mViewModel.mLimit.setValue(limit);
        mBinding.refreshSmart.setEnableRefresh(false);
        mBinding.refreshSmart.setEnableLoadMore(false);
        mBinding.refreshSmart.setOnRefreshListener(refreshLayout -> {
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
    private MyCollectionBean.ListDTO item;
    /**
     * Pushes the current page to the view model and observes getCollectionList("4") with the
     * view's lifecycle owner, so results are not delivered once the view is destroyed.
     */
    private void sendHttpRequest() {
        mViewModel.mPage.setValue(page);
        mBinding.refreshSmart.setEnableRefresh(true);
        showLoading();
        mViewModel.getCollectionList("4").observe(getViewLifecycleOwner(), new Observer<ApiResponse<MyCollectionBean>>() {
            @Override
            public void onChanged(ApiResponse<MyCollectionBean> apiResponse) {
                dissLoading();
                // Only code 1 with a non-null response counts as success.
                if (apiResponse != null && apiResponse.code ==1){
                    // An empty page hides the list only on page 1; later pages keep the rows
                    // already shown and mark that no more data is left.
                    if (apiResponse.data == null || apiResponse.data.getList() == null || apiResponse.data.getList().size() <=0){
                        if (page == 1){
                            mBinding.rvView.setVisibility(View.GONE);
                            mBinding.refreshEmpty.setVisibility(View.VISIBLE);
                        }
                        mBinding.refreshSmart.finishRefresh();
                        mBinding.refreshSmart.finishLoadMoreWithNoMoreData();
                    }else {
                        mBinding.rvView.setVisibility(View.VISIBLE);
                        mBinding.refreshEmpty.setVisibility(View.GONE);
                        // The list is cleared first, so the rows show only this response's items
                        // after regrouping.
                        list.clear();
                        resetListData(apiResponse.data.getList());
                        adapter.setList(list);
                        mBinding.refreshSmart.finishRefresh();
                        // With limit 40, a response of 25 items turns load more off, and one of
                        // exactly 40 turns it on. A response larger than limit matches neither
                        // branch and leaves the setting as it was.
                        if (apiResponse.data.getList().size() < limit && apiResponse.data.getList().size()>0){
                            mBinding.refreshSmart.setEnableLoadMore(false);
                        }else if (apiResponse.data.getList().size() == limit){
                            mBinding.refreshSmart.finishLoadMore();
                            mBinding.refreshSmart.setEnableLoadMore(true);
                        }
                    }
                }else {
                    // Any failure hides the list and shows the empty view, even when earlier pages
                    // were displayed.
                    mBinding.rvView.setVisibility(View.GONE);
                    mBinding.refreshEmpty.setVisibility(View.VISIBLE);
                    ToastUtil.show("查询数据失败");
                    mBinding.refreshSmart.finishRefresh();
                    mBinding.refreshSmart.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }



    /**
     * Walks the response in order and appends rows to list. Items with no URL, and items that are
     * not a type 1 jpeg/jpg/png, get a row each. Images that follow each other and share the first
     * ten characters of create_time are collected into one image list. For example, [image day D,
     * image day D, text, image day E] becomes three rows: a group of two images, the text, and a
     * group of one image.
     */
    private void resetListData(List<MyCollectionBean.ListDTO> list2) {
        if (list2 == null || list2.size() == 0){
            return;
        }

        String query_time = "";
        boolean dateIsEqual = false;
        List<MyCollectionListBean.ImagerListBean> imagerList = null;
        for (int i = 0; i < list2.size(); i++) {
            MyCollectionBean.ListDTO t = list2.get(i);
            String create_time = t.getCreate_time();
            // create_time must have at least ten characters, otherwise substring throws.
            String date = create_time.substring(0, 10);
            String next_time = null;
            String nextDate ="";
            MyCollectionBean.ListDTO bean = null;
            // Looks one item ahead when there is a next one; on the last item bean stays null,
            // which closes any open group.
            if (i<= (list2.size()-2)){
                bean = list2.get(i + 1);
                next_time = bean.getCreate_time();
                 nextDate = next_time.substring(0, 10);
            }
            MyCollectionListBean allListBean = new MyCollectionListBean();
            allListBean.setId(t.getId());
            allListBean.setCreate_time(t.getCreate_time());
            allListBean.setName(t.getName());
            allListBean.setSize(t.getSize());
            allListBean.setTitle(t.getTitle());
            allListBean.setType(t.getType());
            allListBean.setUrl(t.getUrl());
            if (t.getUrl() == null || t.getUrl().equals("")){
                this.list.add(allListBean);
                continue;
            }

            String filenames = t.getUrl().substring(t.getUrl().lastIndexOf("/")+1);
            String  endString = filenames.substring(filenames.lastIndexOf(".")+1);
            if (t.getType() == 1 && (endString.equals("jpeg")||endString.equals("jpg")||endString.equals("png"))) {

                // query_time is empty until the first image and then holds the date of the last
                // image seen. Both branches add the image and close the group under the same rule.
                if (date.equals(query_time)|| query_time.equals("")) {
                    // dateIsEqual is true while a group is open; a new image list is started only
                    // when none is open.
                    if (!dateIsEqual){
                        imagerList = new ArrayList<>();
                        dateIsEqual = true;
                    }
                    MyCollectionListBean.ImagerListBean imagerListBean = new MyCollectionListBean.ImagerListBean();
                    imagerListBean.setId(t.getId());
                    imagerListBean.setCreate_time(t.getCreate_time());
                    imagerListBean.setName(t.getName());
                    imagerListBean.setSize(t.getSize());
                    imagerListBean.setTitle(t.getTitle());
                    imagerListBean.setType(t.getType());
                    imagerListBean.setUrl(t.getUrl());

                    imagerList.add(imagerListBean);
                    // close the group when the next item falls on another day or is not a grouped image
                    if (bean == null || !nextDate.equals(date) || !isGroupedImage(bean)){
                        dateIsEqual = false;
                        allListBean.setImagerList(imagerList);
                        list.add(allListBean);
                    }
                }else {
                    if (!dateIsEqual){
                        imagerList = new ArrayList<>();
                        dateIsEqual = true;
                    }
                    MyCollectionListBean.ImagerListBean imagerListBean = new MyCollectionListBean.ImagerListBean();
                    imagerListBean.setId(t.getId());
                    imagerListBean.setCreate_time(t.getCreate_time());
                    imagerListBean.setName(t.getName());
                    imagerListBean.setSize(t.getSize());
                    imagerListBean.setTitle(t.getTitle());
                    imagerListBean.setType(t.getType());
                    imagerListBean.setUrl(t.getUrl());

                    imagerList.add(imagerListBean);
                    if (bean == null || !nextDate.equals(date) || !isGroupedImage(bean)){
                        dateIsEqual = false;
                        allListBean.setImagerList(imagerList);
                        list.add(allListBean);
                    }
                }

                // Updated after every grouped image, so the next image is compared with this one's
                // date.
                query_time = date;


            }else {
                list.add(allListBean);
            }
        }
    }

    /**
     * Same test the grouping uses: type 1 with a URL ending in jpeg, jpg or png, matched with
     * case. For example, "x/y.PNG" returns false, so such an item ends the group.
     */
    private boolean isGroupedImage(MyCollectionBean.ListDTO b) {
        String url = b.getUrl();
        if (b.getType() != 1 || url == null || url.equals("")) return false;
        String name = url.substring(url.lastIndexOf("/")+1);
        String end = name.substring(name.lastIndexOf(".")+1);
        return end.equals("jpeg")||end.equals("jpg")||end.equals("png");
    }

    /**
     * Builds six sample text entries stamped with DateUtils.getDateByString(); the loop bound
     * matches the size of textData.
     */
    private List<MyFavoritesAllBean> getListData() {
        List<MyFavoritesAllBean> list = new ArrayList<>();
        String [] textData = {"我的努力求学没有得到别的好处，只不过是愈来愈发觉自己的无知。",
        "与肝胆人共事，无字句处读书。",
        "有时候读书是一种巧妙地避开思考的方法。",
        "知人者智，自知者明。胜人者有力，自胜者强。",
        "意志是一个强壮的盲人，倚靠在明眼的跛子肩上。",
        "书不仅是生活，而且是现在、过去和未来文化生活的源泉。"};
        for (int k=0;k<6;k++){
            MyFavoritesAllBean favoritesAllBean = new MyFavoritesAllBean();
            favoritesAllBean.setUserName("示例用户");
            favoritesAllBean.setTime(DateUtils.getDateByString());
            favoritesAllBean.setType(1);
            favoritesAllBean.setpTextData(textData[k]);
            list.add(favoritesAllBean);
        }
        return list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_my_all_favorites;
    }

    /**
     * The cast to T is erased, so the throwable is thrown unchanged, and the compiler treats it as
     * unchecked. The RuntimeException return type lets callers write throw rethrowUnchecked(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
