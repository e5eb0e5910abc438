/*
 * Lets the user pick one contact and forwards a list of chat items to that contact as one-to-one
 * messages, one after another. The items arrive in the start Bundle built by forward. main reads
 * them, polls the contact view until its data is loaded, and wires the search box to filter that
 * data into a second list. Confirming a contact sets the C2C chat manager's current chat and
 * starts forwardFile, which sends text directly and downloads images and files through Aria first.
 * Download results come back through the generated listener proxy into taskComplete or taskFail,
 * which call the one stored callback, and the chain advances through count until the list ends and
 * the screen closes.
 */
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.common_library.bean.SingleChatFileBean;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.BR;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.bean.TuijianInfo;
import com.tencent.qcloud.tim.uikit.databinding.ActivityMyFowardFileBinding;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.qcloud.tim.uikit.view.contact.GroupContactSelectDonotshListViews;
import com.tencent.qcloud.tim.uikit.view.contact.GroupSelectDonotshContactAdapters;
import com.tencent.qcloud.tim.uikit.view.dialog.ShowEditTextDialog2;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MyForwardFileActivity extends BaseTitleActivity<GroupChartDataViewModel, ActivityMyFowardFileBinding> {

    /**
     * Prefix for the confirmation text; getStringMsg appends the chosen contact's display name.
     */
    private String msg = "确定转发文件给：";
    private UserInfoBean userInfoBean;
    private GroupInfo groupInfo;
    private ChatInfo mChatInfo;

    /**
     * Read from the "groupData" and "chatData" extras, which forward sets to true when the
     * matching object was null; when false, main reads the serialized object.
     */
    private Boolean groupDataNull;
    private Boolean chatDataNull;
    private GroupSelectDonotshContactAdapters mAdapter;
    /**
     * Full contact list taken from the contact view once polling finds it non-empty.
     */
    public List<ContactItemBean> mData = new ArrayList<>();
    /**
     * Filtered copy shown by mAdapter; seachEditText clears and refills it for each search text.
     */
    public List<ContactItemBean> mData2 = new ArrayList<>();

    private ShowEditTextDialog2 showShareDialog;
    private C2CChatManagerKit mC2CChatManager;
    private GroupChatManagerKit mGroupChatManager;

    private CharSequence temp; //监听前的文本
    /**
     * Items to forward, replaced in main by the "fileData" extra; count indexes the next one to
     * send.
     */
    private List<SingleChatFileBean> mList = new ArrayList<>();
    private int flag = 0;
    /**
     * Index into mList of the next item forwardFile sends; it only grows, and reaching
     * mList.size() ends the chain.
     */
    private int count = 0;
    private int mCount = 0;

    /**
     * For each of infolist and chatInfo, the flag is false when the object is stored and true when
     * it is null. Example: a null infolist with a non-null chatInfo gives groupData true and
     * chatData false, so main reads only "chatInfo".
     */
    public static void forward(Context context,GroupInfo infolist,ChatInfo chatInfo, ArrayList<SingleChatFileBean> mList) {
        Bundle bundle = new Bundle();
        if (infolist != null){
            bundle.putSerializable("groupInfo", infolist);
            bundle.putBoolean("groupData",false);
        }else {
            bundle.putBoolean("groupData",true);
        }
        if (chatInfo != null){
            bundle.putSerializable("chatInfo", chatInfo);
            bundle.putBoolean("chatData",false);
        }else {
            bundle.putBoolean("chatData",true);
        }
        bundle.putSerializable("fileData", mList);

        ForwardUtil.startActivity(context, MyForwardFileActivity.class, bundle);
    }

    @Override
    protected String setTitleText() {
        return "发送联系人";
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_foward_file;
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
        mBinding.setVariable(BR.myInfoClick, new MyInfoClickPorxy());
    }

    @Override
    protected void main() {

        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        setTitleBarBg(getResources().getColor(R.color.white));
        // Registers this activity with Aria so the generated DownloadListenerProxy delivers task
        // events to running, taskComplete and taskFail; onDestroy unregisters it.
        Aria.download(this).register();

        //初始化好友通讯录内容
        mBinding.contactListView.loadDataSource(1);
        mBinding.recyclerFuzzySearchList.setLayoutManager(new LinearLayoutManager(mContext));
        // Tapping a contact in the full list opens the same forward confirmation as tapping one in
        // the search results.
        mBinding.contactListView.setOnItemClickListener(new GroupContactSelectDonotshListViews.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ContactItemBean contact) {
                showUserShareDialogView(contact);
            }
        });

        userInfoBean = AppConfig.getInstance().getUserInfoBean();

        // Both extras default to false, so if a flag is missing main still tries to read the
        // matching serialized object.
        groupDataNull = getIntent().getBooleanExtra("groupData",false);
        chatDataNull = getIntent().getBooleanExtra("chatData",false);
        if (!groupDataNull){
            groupInfo = (GroupInfo) getIntent().getSerializableExtra("groupInfo");
        }
        if (!chatDataNull){
            mChatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        }
        mList = (ArrayList<SingleChatFileBean>) getIntent().getSerializableExtra("fileData"); //key和bundle.put的key值一致
        // Polling starts before the search box is wired, but afterTextChanged does nothing until
        // polling has filled mData.
        getRequestSelectData();
        initEditView();
    }

    private void initEditView() {
        mBinding.etSearchTxt.addTextChangedListener(new TextWatcher() {
            //s变化前    EditText内容改变前的字符序列
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            //s变化中
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            //    EditText内容改变后的字符序列，和onTextChanged中的s参数内容相同）
            @Override
            public void afterTextChanged(Editable s) {
                // Ignores typing until polling has loaded a non-empty mData; after that, non-empty
                // text filters and shows the fuzzy list and empty text hides it.
                if (mData != null && mData.size() > 0) {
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
     * Rebuilds mData2 from mData with case-sensitive substring matches, checking the nickname
     * first and the id only when the nickname does not match, so each contact is added at most
     * once. Example: the text "li" keeps a contact nicknamed "lily" and one with no nickname whose
     * id is "li01".
     */
    private void seachEditText(String toString) {
        mData2.clear();
        for (int i = 0; i < mData.size(); i++) {
            ContactItemBean bean = mData.get(i);
            if (bean.getNickname() != null && bean.getNickname().contains(toString)) {
                mData2.add(bean);
                continue;
            }
            if (bean.getId().contains(toString)) {
                mData2.add(bean);
            }
        }
        mAdapter.setDataSource(mData2);
    }


    //点击之后用户分享展示
    private void showUserShareDialogView(ContactItemBean contact) {
        showShareDialog = new ShowEditTextDialog2(getSupportFragmentManager());
        showShareDialog.setContextMsg(msg + getStringMsg(contact));
        showShareDialog.setTitleMsg("转发文件");
        showShareDialog.setEditFlag(false);
        showShareDialog.setOnDialogListener(new ShowEditTextDialog2.OnDialogListener() {
            @Override
            public void clickConfirm(String text) {
                // Points the shared C2C chat manager at the chosen contact before sending, because
                // sendMessage goes through getChatManager, which returns this manager.
                mC2CChatManager = C2CChatManagerKit.getInstance();
                ChatInfo info = new ChatInfo();
                info.setType(V2TIMConversation.V2TIM_C2C);
                info.setId(contact.getId());
                info.setChatName(getStringMsg(contact));
                mC2CChatManager.setCurrentChatInfo(info);
                mCount = 0;
                // The loading indicator stays up until forwardFile reaches the end of mList and
                // calls dissLoading.
                showLoading();
                forwardFile();
            }

            @Override
            public void clickCancle() {

            }
        });
        showShareDialog.show(getSupportFragmentManager());
    }

    //根据用户id获取用户信息
    public TuijianInfo getChartUserInfo(String id, TuijianInfo info) {
        List<String> list = new ArrayList<>();
        list.add(id);
        ContactItemBean itemBean = new ContactItemBean();
        itemBean.setFriend(false);
        V2TIMManager.getInstance().getUsersInfo(list, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "loadUserProfile err code = " + code + ", desc = " + desc);
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                if (v2TIMUserFullInfos != null && v2TIMUserFullInfos.size() == 1) {
                    V2TIMUserFullInfo fullInfo = v2TIMUserFullInfos.get(0);
                    info.setCardAvatar(fullInfo.getFaceUrl());
                    info.setCardIntro(fullInfo.getNickName());
                }
            }
        });
        return info;
    }

    /**
     * Fills info's avatar and intro from the first returned group's face URL and introduction; a
     * failed lookup is only logged and leaves info unchanged.
     */
    public void loadGroupPublicInfo(String groupID, TuijianInfo info, ContactItemBean contact) {
        List<String> groupIDList = new ArrayList<>();
        groupIDList.add(groupID);
        V2TIMManager.getGroupManager().getGroupsInfo(groupIDList, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "loadGroupPublicInfo failed, code: " + code + "|desc: " + desc);
            }

            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                if (v2TIMGroupInfoResults.size() > 0) {
                    V2TIMGroupInfoResult v2TIMGroupInfoResult = v2TIMGroupInfoResults.get(0);
                    TUIKitLog.i(TAG, v2TIMGroupInfoResult.toString());
                    info.setCardAvatar(v2TIMGroupInfoResult.getGroupInfo().getFaceUrl());
                    info.setCardIntro(v2TIMGroupInfoResult.getGroupInfo().getIntroduction());
                }
            }
        });
    }



    /**
     * Sends through the current chat manager and passes the result on to callBack; on failure it
     * also shows the error text in a toast.
     */
    private void sendMessage(MessageInfo message, IUIKitCallBack callBack) {
        getChatManager().sendMessage(message, false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogUtil.e("发送成功");
                callBack.onSuccess(data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtil.e("发送失败" + errMsg);
                callBack.onError(module, errCode, errMsg);
                com.obtarel.base_library.util.ToastUtil.show(errMsg);
            }
        });
    }

    /**
     * Returns the C2C manager set in clickConfirm; it is null until a contact has been confirmed.
     */
    public ChatManagerKit getChatManager() {
        return mC2CChatManager;
    }

    private void startChatActivity(ContactItemBean contact) {

    }

    /**
     * Picks the first non-empty value of nickname and remark, falling back to the id. Example:
     * nickname "" and remark "Bob" give "Bob"; if both are empty, the id is used.
     */
    private String getStringMsg(ContactItemBean contact) {
        String strMsg = "";
        if (contact.getNickname() != null && !contact.getNickname().equals("")) {
            strMsg = contact.getNickname();
        } else if (contact.getRemark() != null && !contact.getRemark().equals("")) {
            strMsg = contact.getRemark();
        } else {
            strMsg = contact.getId();
        }
        return strMsg;
    }

    public class MyInfoClickPorxy {
        public void clickSeach() {

        }
    }

    private void getRequestSelectData() {
        // The contact list fills in asynchronously, so this polls every 500 ms until getMdata()
        // returns a non-empty list. Once flag is 1, a timer that is still pending does nothing.
        // mCount counts attempts, and polling ends after the third empty look, as on the other
        // contact pickers.
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (flag == 0 && mCount < 3) {

                            // getMdata is read on the main thread because observeOn posts each
                            // tick through a main-looper Handler.
                            mData = mBinding.contactListView.getMdata();
                            if (mData != null && mData.size() > 0) {
                                flag = 1;
                                LogUtil.e("初始化查询数据成功");
                                // mData2 starts as a full copy so the search adapter shows every
                                // contact before any filtering.
                                mData2.addAll(mData);
                                mAdapter = new GroupSelectDonotshContactAdapters(mData2);
                                mBinding.recyclerFuzzySearchList.setAdapter(mAdapter);
                                mAdapter.setOnItemClickListener(new GroupContactSelectDonotshListViews.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position, ContactItemBean contact) {
                                        showUserShareDialogView(contact);
                                    }
                                });
                            } else {
                                // Schedules the next 500 ms tick before mCount grows; that tick
                                // runs on the main thread only after this callback returns, so it
                                // sees the incremented value.
                                getRequestSelectData();
                                mCount++;
                            }
                        }

                    }
                });
    }

    /**
     * Returns the item at count, or null once count reaches the end of mList, which forwardFile
     * takes as the signal to finish.
     */
    private SingleChatFileBean getForwardFile(){
        SingleChatFileBean singleChatFileBean = null;
        if (count < mList.size()){
            singleChatFileBean = mList.get(count);
        }
        return singleChatFileBean;
    }

    /**
     * Name of the file being downloaded, relative to AppConfig.DOWNLOAD_FILE_PATH; forwardFile's
     * download and send steps share it, and it is reset for each non-text item.
     */
    public String fileImgPath = "";
    /**
     * Handles one item per call and continues from inside each callback. Type 1 sends the url as
     * text; types 2 and 3 download the url first and then send an image or file message. Every
     * path, success or failure, advances count before the next call. Example: with [text, image],
     * the text is sent (count 1), the image is downloaded (count 2) and sent, then getForwardFile
     * returns null and the screen closes.
     */
    private void forwardFile(){
        SingleChatFileBean singleChatFileBean = getForwardFile();
        if(singleChatFileBean != null){
            if (singleChatFileBean.getFile_type() == 1){ //发送文本
                MessageInfo messageInfo = MessageInfoUtil.buildTextMessage(singleChatFileBean.getUrl());
                sendMessage(messageInfo, new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        count++;
                        forwardFile();
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        count++;
                        forwardFile();
                    }
                });
            }else { //图片语音文件都要下载下来
                fileImgPath = "";
                if (singleChatFileBean.getFile_type() == 2){
                    // Images get a name built from the current time in milliseconds: at 1000 ms
                    // the name is ss1000.jpg.
                    fileImgPath = "ss" + System.currentTimeMillis() + ".jpg";
                }else if (singleChatFileBean.getFile_type() == 3){
                    // Files keep only the last path part of their name, so "docs/a.pdf" is saved
                    // as "a.pdf" in the download folder.
                    fileImgPath = fileNameOnly(singleChatFileBean.getName());
                }
                downloadFile(fileImgPath, singleChatFileBean.getUrl(), new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        // count advances on download success before sending, so the send callbacks
                        // below only call forwardFile again.
                        count++;
                        String path;
                        MessageInfo imgOrFileMessage;
                        if (singleChatFileBean.getFile_type() == 2){
                            path = AppConfig.DOWNLOAD_FILE_PATH + fileImgPath;
                            imgOrFileMessage = MessageInfoUtil.buildImageMessage(FileUtil.getUriFromPath(path), true);
                        }else if (singleChatFileBean.getFile_type() == 3){
                            path = AppConfig.DOWNLOAD_FILE_PATH + fileImgPath;
                            imgOrFileMessage = MessageInfoUtil.buildFileMessage(Uri.fromFile(new File(path)));
                        }else {
                            path = "";
                            imgOrFileMessage = null;
                        }
                        LogUtil.e("下载文件地址：" + path);
                        if (imgOrFileMessage != null){
                            sendMessage(imgOrFileMessage, new IUIKitCallBack() {
                                @Override
                                public void onSuccess(Object data) {
                                    forwardFile();
                                }

                                @Override
                                public void onError(String module, int errCode, String errMsg) {
                                    forwardFile();
                                }
                            });
                        }else {
                            LogUtil.e("info为空");
                            forwardFile();
                        }
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        count++;
                        forwardFile();
                    }
                });
            }

        }else {
            // Reached when count passes the last item, whether or not each send succeeded.
            dissLoading();
            com.obtarel.base_library.util.ToastUtil.show("转发成功");
            finish();
        }

    }

    /**
     * Strips any directory part with File.getName, and a null name stays null.
     */
    private static String fileNameOnly(String name) {
        if (name == null) {
            return null;
        }
        return new File(name).getName();
    }

    private void downloadFile(String fileImgPath, String url, IUIKitCallBack iUIKitCallBack) {
        // Rejects names that would make the save path the download folder itself or its parent,
        // reporting an error so forwardFile moves on to the next item.
        if (".".equals(fileImgPath) || "..".equals(fileImgPath)) {
            iUIKitCallBack.onError("下载失败", -1, "-1");
            return;
        }
        //文件下载
        String files = AppConfig.DOWNLOAD_FILE_PATH + fileImgPath;
        File file = new File(files);
        // Deletes an earlier file at the same path so the download writes a fresh copy.
        if (file.exists()) {
            file.delete();
        }
        Aria.download(this)
                .load(url)     //读取下载地址
                .setFilePath(files) //设置文件保存的完整路径
                .create();   //启动下载
        // Stores the callback that taskComplete and taskFail will call. One field is enough
        // because forwardFile starts the next download only after the previous callback has run.
        setHandler(iUIKitCallBack);
    }

    private IUIKitCallBack mCallBack;
    private void setHandler(IUIKitCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    //…………………………………………以下为下载的监听方法…………………………………………
    //任务执行中
    protected void running(DownloadTask task) {
        LogUtil.e("下载进度" + task.getPercent() + "   " + "下载速度" + task.getConvertSpeed() + "  下载长度速度" + task.getSpeed());

    }

    //下载完成
    protected void taskComplete(DownloadTask task) {
        LogUtil.e("下载完成");
        // Hands completion to the callback stored by the most recent downloadFile; if none is
        // stored, it only logs.
        if (mCallBack != null) mCallBack.onSuccess("下载成功");

    }

    //下载失败
    protected void taskFail(DownloadTask task, Exception e) {
        // Failure goes to the same stored callback, whose onError advances count and continues
        // with the next item.
        if (mCallBack != null) mCallBack.onError("下载失败", -1, "-1");
        LogUtil.e("下载失败");
    }




    @Override
    protected void onDestroy() {
        // Unregisters from Aria before the activity is torn down, matching the register call in
        // main.
        Aria.download(this).unRegister();
        super.onDestroy();
    }
}
