/*
 * Shows the user's saved favorites as a paged list and forwards a chosen entry as a chat message.
 * On start it reads an optional ChatInfo from its arguments, asks MainMyViewModel for one page of
 * favorites, and resetListData turns the response into rows, folding runs of same-day images into
 * one row that carries an image list. Clicking a row, or an image inside a group, copies its
 * fields into a ListDTO; without a target chat this opens ForwardFavoritesMessageInfoActivity, and
 * with one it asks for confirmation. On confirm the matching chat manager is pointed at the
 * target, generateMessage downloads the media through downloadFile when needed and builds the
 * MessageInfo, and sendMessageData sends it and finishes the host activity. The item and manager
 * fields carry state across these asynchronous steps, so they must be set before generateMessage
 * runs.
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
import com.tencent.qcloud.tim.uikit.view.dialog.ShowTextDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyAllFavoritesFragment extends BaseMVVMFragment<MainMyViewModel, FMyAllFavoritesBinding> {
    private MyAllFavoritesListAdapter2 adapter;
    /**
     * Rows handed to the adapter; resetListData appends to it and sendHttpRequest clears it before
     * each rebuild, so it only holds rows from the latest successful response.
     */
    private List<MyCollectionListBean> list=new ArrayList<>();
    private ShowTextDialog showTextDialog;
    /**
     * Target conversation read from the arguments; it stays null when the fragment was created
     * without one, and that switches clicks from the confirm dialog to opening the forward
     * activity.
     */
    private ChatInfo chatInfo;
    private boolean isNull;
    private ShowEditTextDialog showShareDialog;
    /**
     * Prefix of the confirmation text; the target chat name is appended to it in
     * showUserShareDialogView.
     */
    private String msg="确定转发消息给：";
    /**
     * Filled only in clickConfirm according to the target type and read back by getChatManager, so
     * both stay null until the first confirm.
     */
    private GroupChatManagerKit mGroupChatManager;
    /**
     * Added by getDuration to any audio length of at least MIN_RECORD_DURATION.
     */
    private static int MAGIC_NUMBER = 500;
    /**
     * In milliseconds; getDuration reports audio shorter than this as 0.
     */
    private static int MIN_RECORD_DURATION = 1 * 1000; //最小录音时间
    private C2CChatManagerKit mC2CChatManager;
    /**
     * Entry being forwarded; stored by showUserShareDialogView and read later by generateMessage
     * once the user confirms.
     */
    private MyCollectionBean.ListDTO item;

    private View emptyView;
    /**
     * The isNull flag records whether a target was given, so main can decide without reading the
     * serializable; a non-null ChatInfo is stored under data and must be Serializable for
     * putSerializable.
     */
    public static MyAllFavoritesFragment newInstance(ChatInfo chatInfo) {
        Bundle args = new Bundle();
        if(chatInfo==null){
            args.putBoolean("isNull",true);
        }else{
            args.putBoolean("isNull",false);
            args.putSerializable("data",chatInfo);
        }
        MyAllFavoritesFragment fragment = new MyAllFavoritesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * One-based page number pushed into the view model on every request; limit is the page size,
     * and a response with exactly limit entries enables load more.
     */
    private int page =1;
    private int limit=40;
    @Override
    protected int getLayoutId() {
        return R.layout.f_my_all_favorites;
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel,mViewModel);
    }

    @Override
    protected void main() {
       // getArguments must be non-null here, so the fragment is expected to be created through
       // newInstance.
       isNull=getArguments().getBoolean("isNull");
        LogUtil.e("isnull   "+isNull);
        if(!isNull){
            chatInfo = (ChatInfo)getArguments().getSerializable("data");
        }
        // The empty view is shown and the list hidden until a non-empty response arrives.
        emptyView=LayoutInflater.from(mContext).inflate(R.layout.layout_refresh_recycler_empty, null);
        mBinding.refreshEmpty.addView(emptyView);
        mBinding.rvView.setVisibility(View.GONE);
        mBinding.refreshEmpty.setVisibility(View.VISIBLE);
        adapter=new MyAllFavoritesListAdapter2();
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvView.setAdapter(adapter);

        adapter.setOnClickItemView(new MyAllFavoritesListAdapter2.OnClickItemViewListener() {
            @Override
            public void onItemClick(MyCollectionListBean data,int position) {
                MyCollectionBean.ListDTO item=new MyCollectionBean.ListDTO();
                item.setCreate_time(data.getCreate_time());
                item.setId(data.getId());
                item.setName(data.getName());
                item.setSize(data.getSize());
                item.setTitle(data.getTitle());
                item.setType(data.getType());
                item.setUrl(data.getUrl());
                if(chatInfo!=null){
                    showUserShareDialogView(item);
                }else{
                    ForwardFavoritesMessageInfoActivity.forward(getActivity(), item);
                }
            }

            @Override
            public void onImageItemClick(MyCollectionListBean data, int position) {
                MyCollectionBean.ListDTO item=new MyCollectionBean.ListDTO();
                MyCollectionListBean.ImagerListBean imagerListBean = data.getImagerList().get(position);
                item.setCreate_time(imagerListBean.getCreate_time());
                item.setId(imagerListBean.getId());
                item.setName(imagerListBean.getName());
                item.setSize(imagerListBean.getSize());
                item.setTitle(imagerListBean.getTitle());
                item.setType(imagerListBean.getType());
                item.setUrl(imagerListBean.getUrl());
                if(chatInfo!=null){
                    showUserShareDialogView(item);
                }else{
                    ForwardFavoritesMessageInfoActivity.forward(getActivity(), item);
                }
            }
        });

        initRefreshView();
    }

    private void showUserShareDialogView(MyCollectionBean.ListDTO item) {
        this.item=item;
        showShareDialog=new ShowEditTextDialog(getFragmentManager());
        // chatInfo is non-null here because both click paths call this method only when it is set.
        showShareDialog.setContextMsg(msg+chatInfo.getChatName());
        showShareDialog.setTitleMsg("转发消息");
        showShareDialog.setEditFlag(false);
        showShareDialog.setOnDialogListener(new ShowEditTextDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String data) {
                // Points the matching singleton chat manager at the target before sending, because
                // getChatManager and sendMessageData use whichever manager this sets; any type
                // other than C2C is treated as a group.
                if(chatInfo.getType()==V2TIMConversation.V2TIM_C2C){
                    mC2CChatManager=C2CChatManagerKit.getInstance();
                    ChatInfo chat=new ChatInfo();
                    chat.setType(V2TIMConversation.V2TIM_C2C);
                    chat.setId(chatInfo.getId());
                    chat.setChatName(chatInfo.getChatName());
                    mC2CChatManager.setCurrentChatInfo(chat);
                }else{
                    mGroupChatManager=GroupChatManagerKit.getInstance();
                    GroupInfo groupInfo=new GroupInfo();
                    groupInfo.setId(chatInfo.getId());
                    groupInfo.setChatName(chatInfo.getChatName());
                    mGroupChatManager.setCurrentChatInfo(groupInfo);
                }

                // If the dialog passes null, nothing is sent and only a toast is shown.
                if(data!=null){
                    showLoading();
                    // Both outcomes of the send hide the loading indicator; errors show the
                    // message text from the failing step.
                    generateMessage(new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object o) {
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
                }else{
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
        // Type codes handled are 1 for image or video by URL extension, 2 and 5 for file, 3 for
        // audio and 4 for text. Any other type sends nothing and never invokes callBack. A type-1
        // URL with another extension sends nothing and reports an error to callBack.
        int itemViewType=item.getType();
        switch (itemViewType){
            case 1:
                //图片/视频
                String filePath3=item.getUrl();
                // The extension is the text after the last dot of the last path segment, compared
                // case-sensitively: .../pics/a.png gives png, so a.PNG falls through to the
                // unsupported branch, and a segment with no dot yields the whole segment.
                String fileName=filePath3.substring(filePath3.lastIndexOf("/")+1);
                String type=fileName.substring(fileName.lastIndexOf(".")+1);
                if(type.equals("jpeg")||type.equals("jpg")||type.equals("png")){
                    // Images are saved under a time-stamped .jpg name so repeated forwards get
                    // distinct files, whereas videos, files and audio keep the URL's last segment
                    // as their file name.
                    String filePath="ss"+System.currentTimeMillis()+".jpg";
                    String url=item.getUrl();
                    downloadFile(filePath,url,new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            // data is the absolute path string passed by downloadFile's onFinish,
                            // turned into a Uri for the image message.
                            MessageInfo imageMessageInfo = MessageInfoUtil.buildImageMessage(FileUtil.getUriFromPath(String.valueOf(data)), true);
                            sendMessageData(imageMessageInfo, callBack);
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            callBack.onError(module,errCode,errMsg);
                        }
                    });
                }else if(type.equals("mp4")||type.equals("MP4")){
                    String filePath2=item.getUrl();
                    downloadFile(filePath2.substring(filePath2.lastIndexOf("/")+1),filePath2,new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            String path = String.valueOf(data);
                            LogUtil.e("视频地址 "+path);
                            // buildVideoMessage reads the thumbnail, size and duration from the
                            // downloaded local file.
                            MessageInfo messageInfo = buildVideoMessage(path);
                            sendMessageData(messageInfo, callBack);
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            callBack.onError(module,errCode,errMsg);
                        }
                    });

                }else{
                    callBack.onError("转发失败",-1,"不支持的文件类型");
                }
                break;
            case 2:
            case 5:
                //文件
                    LogUtil.e("文件地址s ："+item.getUrl());
                downloadFile(item.getUrl().substring(item.getUrl().lastIndexOf("/")+1),item.getUrl(),new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        String path = String.valueOf(data);
                        // File messages take a file Uri built from the downloaded path.
                        Uri uriFromFile = Uri.fromFile(new File(path));
                        MessageInfo fileMessageInfo = MessageInfoUtil.buildFileMessage(uriFromFile);
                        sendMessageData(fileMessageInfo,callBack);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        callBack.onError(module,errCode,errMsg);
                    }
                });
                break;
            case 3:
                String filePath1=item.getUrl();
                downloadFile(filePath1.substring(filePath1.lastIndexOf("/")+1),filePath1,new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        String PATH = String.valueOf(data);
                        // Duration in milliseconds from getDuration; 0 when the file cannot be
                        // read or is shorter than one second.
                        int duration = getDuration(PATH);
                        LogUtil.e("音频地址 "+PATH+"  -----  "+duration);
                        MessageInfo info = MessageInfoUtil.buildAudioMessage(PATH, duration);
                        sendMessageData(info, callBack);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        callBack.onError(module,errCode,errMsg);
                    }

                });
                break;
            case 4:
                // Text entries need no download; the title is sent as the message body.
                MessageInfo info=MessageInfoUtil.buildTextMessage(item.getTitle());
                sendMessageData(info,callBack);
                break;
        }
    }

    private void downloadFile(String filePath, String url,IUIKitCallBack callBack) {
        // Any existing file at the target path is deleted first, so the download writes a fresh
        // copy instead of meeting a leftover file of the same name.
        String PATH=AppConfig.DOWNLOAD_FILE_PATH+filePath;
        File f4 = new File(PATH);
        if(f4.exists()){
            f4.delete();
        }
        // Downloads with three child tasks; only onFinish and onError reach callBack, so a
        // cancelled, paused or waiting download reports nothing to the caller.
        DUtil.init(mContext)
                .url(url)
                .path(AppConfig.DOWNLOAD_FILE_PATH)//保存文件的路径
                .name(filePath)//保存文件的名称
                .childTaskCount(3)//子线程数量
                .build()
                .start(new DownloadCallback() {
                    @Override
                    public void onStart(long downloadLength, long totalLength, float speed) {
                        LogUtil.e("开始下载");
                    }

                    @Override
                    public void onProgress(long downloadLength, long totalLength, float speed) {
                        LogUtil.e("下载中");
                    }

                    @Override
                    public void onFinish(File file) {
                        LogUtil.e("下载完成 "+file.getAbsolutePath());
                        // Success data is the absolute path string, which each caller turns back
                        // into a path with String.valueOf.
                        callBack.onSuccess(file.getAbsolutePath());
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
                    public void onError(String error) {
                        LogUtil.e("下载失败"+error);
                        // The library's error text is only logged; callers receive a fixed module
                        // and message with code -1.
                        callBack.onError("下载失败",-1,"下载失败");
                    }
                });
    }
    /**
     * Measures the audio length by preparing a MediaPlayer on the path. Lengths under
     * MIN_RECORD_DURATION become 0 and others gain MAGIC_NUMBER, so 3000 ms returns 3500 and 800
     * ms returns 0. On an exception the value keeps whatever it held, normally 0, and the player
     * is released in every case; an empty path returns 0 without creating a player.
     */
    public int getDuration(String audioPath) {
        if (TextUtils.isEmpty(audioPath)) {
            return 0;
        }
        MediaPlayer mediaPlayer = null;
        int duration = 0;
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
        return duration >= 0 ? duration : 0;
    }
    /**
     * Builds a video message from a local file: the first sync frame at or after time 0 becomes
     * the thumbnail, saved through FileUtil.saveBitmap, its width and height give the size, and
     * the duration metadata is parsed as milliseconds. Returns null when no frame is found or
     * reading fails, for example when Long.parseLong throws on absent duration metadata.
     */
    private MessageInfo buildVideoMessage(String videoPath) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        Bitmap bmp = null;
        try {
            media.setDataSource(videoPath);
            String duration = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            bmp = media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_NEXT_SYNC);
            if (bmp == null) {
                TUIKitLog.e(TAG, "buildVideoMessage() bitmap is null");
                return null;
            }
            String saveBitmap = FileUtil.saveBitmap("JCamera", bmp);
            return MessageInfoUtil.buildVideoMessage(saveBitmap, videoPath, bmp.getWidth(), bmp.getHeight(),
                    Long.parseLong(duration));
        } catch (Exception e) {
            TUIKitLog.e(TAG, "MediaMetadataRetriever exception " + e);
            return null;
        } finally {
            try {
                // Errors from release are ignored so they cannot replace the value already being
                // returned.
                media.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Sends through the manager chosen by getChatManager, so a confirm must have set it first. The
     * host activity is finished on success and on error alike; errors also show a toast before
     * being passed on to callBack.
     */
    private void sendMessageData(MessageInfo info,IUIKitCallBack callBack) {
        getChatManager().sendMessage(info, false, new IUIKitCallBack() {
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
                callBack.onError(module,errCode,errMsg);
            }
        });
    }
    /**
     * Picks the manager by target type: group goes to mGroupChatManager and every other type to
     * mC2CChatManager, matching the choice made in clickConfirm.
     */
    public ChatManagerKit getChatManager() {
        if(chatInfo.getType()==V2TIMConversation.V2TIM_GROUP){
            return mGroupChatManager;
        }else{
            return mC2CChatManager;
        }

    }

    private void initRefreshView() {
        // Page size is pushed into the view model once here; the page number is pushed on every
        // request.
        mViewModel.mLimit.setValue(limit);
        // Refresh and load more start disabled; sendHttpRequest enables refresh, and load more is
        // enabled only after a full page arrives.
        mBinding.refreshSmart.setEnableRefresh(false);
        mBinding.refreshSmart.setEnableLoadMore(false);
        mBinding.refreshSmart.setOnRefreshListener(refreshLayout -> {
            // Pull to refresh restarts at page 1 and empties the adapter before reloading.
            page=1;
            adapter.remove();
            sendHttpRequest();
        });
        mBinding.refreshSmart.setOnLoadMoreListener(refreshLayout -> {
            // Load more only advances the page; the response handler then rebuilds list from that
            // page alone.
            page++;
            sendHttpRequest();
        });
        sendHttpRequest();
    }

    private void sendHttpRequest() {
        mViewModel.mPage.setValue(page);
        mBinding.refreshSmart.setEnableRefresh(true);
        showLoading();
        // Each request registers a new observer on the returned LiveData, tied to the view
        // lifecycle so it goes away with the view.
        mViewModel.getCollectionList("0").observe(getViewLifecycleOwner(), new Observer<ApiResponse<MyCollectionBean>>() {
            @Override
            public void onChanged(ApiResponse<MyCollectionBean> data) {
                dissLoading();
                // Code 1 counts as success; any other code or a null response shows the empty
                // view, a toast, and stops further loading.
                if(data!=null&&data.code==1){
                    if(data.data!=null&&data.data.getList()!=null&&data.data.getList().size()>0){
                        // 成功状态
                        mBinding.rvView.setVisibility(View.VISIBLE);
                        mBinding.refreshEmpty.setVisibility(View.GONE);
                        // list is cleared before rebuilding, so the adapter shows only this
                        // response's rows.
                        list.clear();
                        resetListData(data.data.getList());
                        adapter.setList(list);
                        mBinding.refreshSmart.finishRefresh();
                        // With limit 40, a page of 25 entries turns load more off while exactly 40
                        // turns it on; the count is of raw entries, before image grouping shrinks
                        // them into rows.
                        if(data.data.getList().size()<limit&&data.data.getList().size()>0 ){
                            mBinding.refreshSmart.setEnableLoadMore(false);
                        }else if(data.data.getList().size()==limit){
                            mBinding.refreshSmart.finishLoadMore();
                            mBinding.refreshSmart.setEnableLoadMore(true);
                        }

                    }else{
                        // 空状态
                        if(page==1){
                            mBinding.rvView.setVisibility(View.GONE);
                            mBinding.refreshEmpty.setVisibility(View.VISIBLE);
                        }
                        mBinding.refreshSmart.finishRefresh();
                        mBinding.refreshSmart.finishLoadMoreWithNoMoreData();
                    }
                    }else{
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
     * 处理列表数据，同一天连续的图片合并为一组
     * @param data
     */
    private void resetListData(List<MyCollectionBean.ListDTO> data) {
        // Null or empty input adds nothing. Each entry's create_time must have at least 10
        // characters, since its first 10 are the day key compared between neighbours.
        if(data==null||data.size() == 0) return;
        String date = "";
        String old = "";
        MyCollectionListBean myCollectionListBean;
        List<MyCollectionListBean.ImagerListBean> imageList = null;
        MyCollectionListBean.ImagerListBean imagerListBean;
        MyCollectionBean.ListDTO listBean = null;
        MyCollectionBean.ListDTO nextBean;
        String nextDate = "";
        boolean openGroup = false;
        // For entries A image day1, B image day1, C text day1, D image day2 this yields three
        // rows: B's row holding images A and B, C as a plain row, and D's row holding D alone.
        // Images that are not last in their run add no row of their own.
        for (int i = 0; i < data.size(); i ++) {
            listBean = data.get(i);
            date = listBean.getCreate_time().substring(0,10);
            if(i <= data.size() - 2) {
                nextBean = data.get(i+1);
                nextDate = nextBean.getCreate_time().substring(0,10);
            }else{
                nextDate = "";
                nextBean = null;
            }
            myCollectionListBean =  new MyCollectionListBean();
            myCollectionListBean.setId(listBean.getId());
            myCollectionListBean.setCreate_time(listBean.getCreate_time());
            myCollectionListBean.setName(listBean.getName());
            myCollectionListBean.setSize(listBean.getSize());
            myCollectionListBean.setTitle(listBean.getTitle());
            myCollectionListBean.setType(listBean.getType());
            myCollectionListBean.setUrl(listBean.getUrl());
            // Entries without a URL, and any entry that is not type 1 with a jpeg, jpg or png
            // extension, become plain rows.
            if(listBean.getUrl()!=null && !listBean.getUrl().equals("")){
                String filePath = listBean.getUrl();
                String fileName = filePath.substring(filePath.lastIndexOf("/")+1);
                String type = fileName.substring(fileName.lastIndexOf(".")+1);
                if(listBean.getType()==1&&(type.equals("jpeg")||type.equals("jpg")||type.equals("png"))){
                    if(!date.equals(old)&&!old.equals("")){
                        // A run's image list is started on its first image and keeps growing until
                        // the closing check below emits it on the current entry's row.
                        if(!openGroup){
                            imageList = new ArrayList<>();
                            openGroup = true;
                        }
                        imagerListBean = new MyCollectionListBean.ImagerListBean();
                        imagerListBean.setId(listBean.getId());
                        imagerListBean.setCreate_time(listBean.getCreate_time());
                        imagerListBean.setName(listBean.getName());
                        imagerListBean.setSize(listBean.getSize());
                        imagerListBean.setTitle(listBean.getTitle());
                        imagerListBean.setType(listBean.getType());
                        imagerListBean.setUrl(listBean.getUrl());
                        imageList.add(imagerListBean);
                        // A group is emitted when the next entry falls on another day, is not a
                        // groupable image, or the list ends.
                        if(nextBean==null||!nextDate.equals(date)||!isGroupImage(nextBean)){
                            // The emitted row keeps the fields of the last image in the run and
                            // carries the whole run as its image list.
                            myCollectionListBean.setImagerList(imageList);
                            list.add(myCollectionListBean);
                            openGroup = false;
                        }
                    }else{
                        if(!openGroup){
                            imageList = new ArrayList<>();
                            openGroup = true;
                        }
                        imagerListBean = new MyCollectionListBean.ImagerListBean();
                        imagerListBean.setId(listBean.getId());
                        imagerListBean.setCreate_time(listBean.getCreate_time());
                        imagerListBean.setName(listBean.getName());
                        imagerListBean.setSize(listBean.getSize());
                        imagerListBean.setTitle(listBean.getTitle());
                        imagerListBean.setType(listBean.getType());
                        imagerListBean.setUrl(listBean.getUrl());
                        imageList.add(imagerListBean);
                        if(nextBean==null||!nextDate.equals(date)||!isGroupImage(nextBean)){
                            myCollectionListBean.setImagerList(imageList);
                            list.add(myCollectionListBean);
                            openGroup = false;
                        }
                    }
                    // old records the day of the most recent image entry.
                    old = date;
                }else{
                    list.add(myCollectionListBean);
                }
            }else{
                list.add(myCollectionListBean);
            }

        }

    }
    /**
     * Applies the same test resetListData uses for groupable images, type 1 with a jpeg, jpg or
     * png extension, so a run continues only while the next entry would itself join a group.
     */
    private boolean isGroupImage(MyCollectionBean.ListDTO bean) {
        String url = bean.getUrl();
        if(url==null || url.equals("")) return false;
        String fileName = url.substring(url.lastIndexOf("/")+1);
        String type = fileName.substring(fileName.lastIndexOf(".")+1);
        return bean.getType()==1&&(type.equals("jpeg")||type.equals("jpg")||type.equals("png"));
    }

    /**
     * Configures a confirmation dialog whose confirm shows a toast and sends no message.
     */
    private void initExitLoginDialogView() {
        showTextDialog=new ShowTextDialog(getFragmentManager());
        showTextDialog.setContextMsg("确定转发给："+"正在聊天的用户昵称");
        showTextDialog.setTitleMsg("转发消息");
        showTextDialog.setOnDialogListener(new ShowTextDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String data) {
                ToastUtil.show("转发成功");
            }

            @Override
            public void clickCancle() {

            }
        });
    }
    /**
     * Builds six sample MyFavoritesAllBean entries with types 1 to 6, each filling the fields for
     * one kind in turn: text, image list, video, music, voice and PDF.
     */
    private List<MyFavoritesAllBean> getListData() {
        List<MyFavoritesAllBean> list=new ArrayList<>();
        for(int i=0;i<6;i++){
            MyFavoritesAllBean bean = new MyFavoritesAllBean();
            bean.setUserName("青橙");
            bean.setTime(DateUtils.getDateByString());
            bean.setType(i+1);
            switch(i){
                case 0:
                    bean.setpTextData("我的努力求学没有得到别的好处，只不过是愈来愈发觉自己的无知。");
                    break;
                case 1:
                    bean.setImgPaths(getImgPath());
                    break;
                case 2:
                    bean.setVideoName("笨鸟");
                    bean.setVideoPath("http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4");
                    break;
                case 3:
                    bean.setMusicName("刘若英-后来");
                    bean.setMusicPath("https://sharefs.yun.kugou.com/202103231404/de4f692b65be99edba611a8f3ba0fcfa/G145/M05/1B/01/0Q0DAFwd73-AWud_AFN-3cy6si0576.mp3");
                    break;
                case 4:
                    bean.setVoiceName("刘若英-后来");
                    bean.setVoicePath("https://sharefs.yun.kugou.com/202103231404/de4f692b65be99edba611a8f3ba0fcfa/G145/M05/1B/01/0Q0DAFwd73-AWud_AFN-3cy6si0576.mp3");
                    bean.setVoiceTime("5:41");
                    break;
                case 5:
                    bean.setPdfName("国务院办公厅-政府信息公开目录");
                    bean.setPdfPath("http://www.gov.cn/zhengce/pdfFile/2021_PDF.pdf");
                    break;
            }
            list.add(bean);
        }
        return list;
    }

    /**
     * Returns a fixed list of nine image URLs used for the sample image entry.
     */
    private List<String> getImgPath() {
        List<String> urls=new ArrayList<>();
        urls.add("https://dss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=2084631030,3185655172&fm=26&gp=0.jpg");
        urls.add("https://dss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=2826242742,3026899353&fm=26&gp=0.jpg");
        urls.add("https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=1899407212,3413375280&fm=26&gp=0.jpg");
        urls.add("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=2095614512,3575640393&fm=26&gp=0.jpg");
        urls.add("https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=1084879577,1032208978&fm=26&gp=0.jpg");
        urls.add("https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=2264632956,3246169339&fm=26&gp=0.jpg");
        urls.add("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=3027356080,3610041583&fm=26&gp=0.jpg");
        urls.add("https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=3890421580,1654137312&fm=26&gp=0.jpg");
        urls.add("https://dss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=2084631030,3185655172&fm=26&gp=0.jpg");
        return urls;
    }
}
