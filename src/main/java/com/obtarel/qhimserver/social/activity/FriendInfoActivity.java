/*
 * Shows a contact's profile card for the ChatInfo passed in the "content" extra, and lets the user
 * edit the friend remark and set a do-not-disturb level for that contact. main stores the contact
 * id in mId, and loadUserProfile then fires independent IM SDK requests whose callbacks fill one
 * shared ContactItemBean. Each of those callbacks calls updateViews, so the screen is redrawn as
 * answers arrive in any order. The notification level travels as an int from 0 to 4 through
 * SaveMessageNotificationUtils, and timeTypeMap turns the picked label back into that int. The
 * back key, the title-left icon and the send-message button all leave through blackView, which
 * reopens the chat.
 */
package com.obtarel.qhimserver.social.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.common_library.util.SaveMessageNotificationUtils;
import com.obtarel.common_library.view.CircleCornerForm;
import com.obtarel.qhimserver.AppApplication;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.chat.ChatActivity;
import com.obtarel.qhimserver.databinding.ActivityShowFriendInfoBinding;
import com.obtarel.qhimserver.my.activity.PersonalInformationShareActivity;
import com.obtarel.qhimserver.social.model.ScialSearchViewModel;
import com.obtarel.qhimserver.view.dialog.ShowEditTextDialog;
import com.limxing.library.AlertView;
import com.limxing.library.OnConfirmeListener;
import com.squareup.picasso.Picasso;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人名片
 */
public class FriendInfoActivity extends BaseTitleActivity<ScialSearchViewModel, ActivityShowFriendInfoBinding> implements OnConfirmeListener {
    private static final int RESULT_CODE = 1000;

    /**
     * The conversation passed in, which is also forwarded to the settings, share, history and file
     * pages. Its chat name is updated when the remark changes, so the chat reopened by blackView
     * shows the new name.
     */
    private ChatInfo chatInfo;
    private ContactItemBean mContactInfo;
    /**
     * Copies of the last bean shown by updateViews. The notification code and modifyRemark read
     * mId, so it has to come from the intent before they run.
     */
    private String mId, mNickname, mRemark;
    private ShowEditTextDialog showEditTextDialog;

    //用来保存消息免打扰的map
    private Map<String,String> timeTypeMap = new HashMap<>();


    /**
     * Starts the card without extras, so main finds no "content" ChatInfo and skips
     * loadUserProfile.
     */
    public static void forward(Context context) {
        ForwardUtil.startActivity(context, FriendInfoActivity.class) ;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_friend_info;
    }



    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
    }


    @Override
    protected String setTitleText() {
        return "";
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity,true);
        //标题左边点击事件
        setImgTitleLeftOnClick(new TitleLeftImgOnClick() {
            @Override
            public void onClick(View v) {
                blackView();
            }
        });
        // Without this extra no profile is loaded, and chatInfo stays null for every page it is
        // handed to.
        chatInfo = (ChatInfo) getIntent().getSerializableExtra("content");
        if (chatInfo != null){
            mId = chatInfo.getId();
            loadUserProfile();
        }
        //标题右边点击事件
        setRightImg(R.drawable.icon_friend_info_gd, new TitleRightImgOnClick() {
            @Override
            public void onClick(View v) {
                // Opens the chat settings page with chatInfo under "data", and waits for a result
                // so that onActivityResult can react.
                Intent it = new Intent(FriendInfoActivity.this, MoreChartSetupActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data",chatInfo);
                it.putExtras(bundle);
                startActivityForResult(it, RESULT_CODE);
            }
        });
        //初始化修改备注dialog
        initEditUserNameDialogView();

        // Fills timeTypeMap before any picker can be shown, because result() depends on it.
        initTypeList();
        initMessageNotification();

    }

    private void initMessageNotification() {
        // Reads the stored level for this contact and shows its label. For example, a stored 2
        // shows the label that timeTypeMap maps back to "2". Any value outside 0–4 leaves type
        // empty, so the text goes blank.
        int messageNotificationState = SaveMessageNotificationUtils.getSaveMessageNotificationState(mId,"");
        String type = "";
        switch (messageNotificationState){
            case 0:
                type = "开启";
                break;
            case 1:
                type = "关闭1小时";
                break;
            case 2:
                type = "关闭8小时";
                break;
            case 3:
                type = "关闭2天";
                break;
            case 4:
                type = "关闭";
                break;
        }
        mBinding.tvXxtzTxt.setText(type);
    }

    private void initTypeList() {
        timeTypeMap.put("开启","0");
        timeTypeMap.put("关闭1小时","1");
        timeTypeMap.put("关闭8小时","2");
        timeTypeMap.put("关闭2天","3");
        timeTypeMap.put("关闭","4");
    }

    /**
     * Built once here and reused later. The remark-row listener set in updateViews shows this same
     * instance, and confirmed text is passed to modifyRemark.
     */
    private void initEditUserNameDialogView() {
        //创建和初始化dialog
        showEditTextDialog = new ShowEditTextDialog(getSupportFragmentManager());
        //设置提示内容
        showEditTextDialog.setHintMsg("请输入修改备注");
        //设置编辑状态
        showEditTextDialog.setEditFlag(true);
        //实现接口监听
        showEditTextDialog.setOnDialogListener(new ShowEditTextDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String data) {
                modifyRemark(data);
            }

            @Override
            public void clickCancle() {

            }
        });
    }


    /**
     * Sends only the user id and the new remark to the friendship manager. The UI changes only in
     * onSuccess, so a failed request leaves the old remark on screen and shows a toast.
     */
    private void modifyRemark(String data) {
        V2TIMFriendInfo v2TIMFriendInfo = new V2TIMFriendInfo();
        v2TIMFriendInfo.setUserID(mId);
        v2TIMFriendInfo.setFriendRemark(data);
        V2TIMManager.getFriendshipManager().setFriendInfo(v2TIMFriendInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Keeps the cached bean, both name labels and chatInfo in step with the server, so
                // later navigation carries the new name.
                mContactInfo.setRemark(data + "");
                mBinding.tvUserName.setText(data + "");
                mBinding.tvBeizhu.setText(data + "");
                chatInfo.setChatName(data + "");
                TUIKitLog.i(TAG, "modifyRemark success");
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "modifyRemark err code = " + code + ", desc = " + desc);
                ToastUtil.toastShortMessage("修改备注失败");
            }
        });
    }



    /**
     * 读取好友来源并显示
     */
    private void assembleFriendListData(String userId) {
        // Requests this one user's friend record and reads the source value from its custom
        // fields, keyed by the friend_source_txt string resource. Only the first result is read,
        // which matches the single id requested. The bytes are decoded with the platform default
        // charset, and if the key is absent the source label keeps its layout text.
        List<String> userIDList = new ArrayList<>();
        userIDList.add(userId);

        V2TIMManager.getFriendshipManager().getFriendsInfo(userIDList, new V2TIMValueCallback<List<V2TIMFriendInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfoResult> v2TIMFriendInfoResults) {
                //获取自定义字段
                Map<String, byte[]> v2TIMFriendCustomInfo = v2TIMFriendInfoResults.get(0).getFriendInfo().getFriendCustomInfo();
                if (v2TIMFriendCustomInfo != null && !v2TIMFriendCustomInfo.equals("")){
                    byte[] clientData = v2TIMFriendCustomInfo.get(getResources().getString(R.string.friend_source_txt));
                    if (clientData != null && !clientData.equals("")){
                        String s = new String(clientData);
                        mBinding.tvLaiyuanTxt.setText(s);
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
                LogUtil.e("获取好友信息失败"+desc);
            }
        });

    }

    /**
     * 加载用户信息
     */
    private void loadUserProfile() {
        // The bean starts with the requested id and friend set to false. The user-info callback
        // sets the nickname, id and avatar, the blacklist callback marks the contact as
        // blacklisted, and the friend-list callback sets the friend flag, remark and
        // friend-profile avatar. Completion order is unpredictable, so whichever avatar setter
        // runs last wins, and updateViews can run up to three times.
        ArrayList<String> userIDList = new ArrayList<>();
        userIDList.add(mId);
        final ContactItemBean bean = new ContactItemBean();
        bean.setId(mId);
        bean.setFriend(false);
        V2TIMManager.getInstance().getUsersInfo(userIDList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                // Exactly one entry is required because one id was requested. Any other size
                // leaves the bean untouched and causes no redraw from this callback.
                if (v2TIMUserFullInfos != null && v2TIMUserFullInfos.size() == 1) {
                    V2TIMUserFullInfo v2TIMUserFullInfo = v2TIMUserFullInfos.get(0);
                    bean.setNickname(v2TIMUserFullInfo.getNickName());
                    bean.setId(v2TIMUserFullInfo.getUserID());
                    bean.setAvatarurl(v2TIMUserFullInfo.getFaceUrl());
                    updateViews(bean);
                }
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "loadUserProfile err code = " + code + ", desc = " + desc);
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }
        });

        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                // Only a matching id causes a redraw here. An empty list or no match changes
                // nothing.
                if (v2TIMFriendInfos == null || v2TIMFriendInfos.size() <= 0) {
                    return;
                }

                for (V2TIMFriendInfo item : v2TIMFriendInfos) {
                    if (TextUtils.equals(item.getUserID(), mId)) {
                        bean.setBlackList(true);
                        updateViews(bean);
                        return;
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "getBlackList err code = " + code + ", desc = " + desc);
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }
        });

        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                if (v2TIMFriendInfos != null && v2TIMFriendInfos.size() > 0) {
                    for (V2TIMFriendInfo item : v2TIMFriendInfos) {
                        if (TextUtils.equals(item.getUserID(), mId)) {
                            bean.setFriend(true);
                            bean.setRemark(item.getFriendRemark());
                            bean.setAvatarurl(item.getUserProfile().getFaceUrl());
                            break;
                        }
                    }
                }
                // Runs even when the contact is not in the friend list, so the card still draws,
                // with friend set to false and no remark.
                updateViews(bean);
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "getFriendList err code = " + code + ", desc = " + desc);
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }
        });

        // A separate request that writes only the source label and never touches the shared bean.
        assembleFriendListData(mId);
    }

    /**
     * 界面赋值
     */
    private void updateViews(final ContactItemBean bean) {
        // mId is replaced by the bean's id, which starts as the requested id and is set again by the
        // getUsersInfo callback. An updateViews call triggered by the blacklist or friend-list callback therefore
        // passes on whatever id the bean holds at that moment.
        mContactInfo = bean;
        mId = bean.getId();
        mNickname = bean.getNickname();
        mRemark = bean.getRemark();

        // The remark takes priority for the title. With remark "A" and nickname "B", the title
        // shows A. With no remark, it shows B and the remark row falls back to a hint.
        if (!TextUtils.isEmpty(mRemark)) {
            mBinding.tvUserName.setText(mRemark + "");
            mBinding.tvBeizhu.setText(mRemark+"");
        } else {
            mBinding.tvUserName.setText(mNickname);
            mBinding.tvBeizhu.setHint("设置备注");
        }

        // The nickname line falls back to the user id when the nickname is empty.
        if (!TextUtils.isEmpty(mNickname)){
            mBinding.tvUserNc.setText("昵称："+mNickname);
        }else{
            mBinding.tvUserNc.setText("昵称："+mId);
        }

        // An empty avatar url keeps the current image. A failed load shows default_user_icon.
        if (!TextUtils.isEmpty(bean.getAvatarurl())) {
            Picasso.get().load(bean.getAvatarurl()).transform(new CircleCornerForm()).error(R.drawable.default_user_icon).into(mBinding.ivUserLog);
        }

        // Listeners are set again on every redraw. setOnClickListener replaces the previous
        // handler, so repeated updateViews calls do not stack handlers.
        mBinding.rlBeizhu.setOnClickListener(v -> {
           if (showEditTextDialog != null){
               showEditTextDialog.show();
           }
       });

        // Send message reuses blackView, so it opens the chat with the current chatInfo and closes
        // this card.
        mBinding.btnSendmessage.setOnClickListener(v -> {
            blackView();
        });

        mBinding.tvFenxiangmingpian.setOnClickListener(v -> {
            PersonalInformationShareActivity.forward(mContext,chatInfo);
        });

        mBinding.rlXiaoxitongzhi.setOnClickListener(v -> {
           showTimeTypeView();
        });

        mBinding.tvLiaotianjilu.setOnClickListener(v -> {
            ChatHishoryMessageListSearchActivity.forward(mActivity,chatInfo);
        });
        mBinding.tvLiaotianwenjian.setOnClickListener(v -> {
             ChartFilesViewPageActivity.forward(mActivity,chatInfo);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CODE is the request code used for MoreChartSetupActivity. When that page
        // returns delFriend=true, this card closes.
        if (requestCode == RESULT_CODE && data != null){
            boolean delFriend = data.getBooleanExtra("delFriend", false);
            if (delFriend){
                finish();
            }
        }
    }

    //显示消息免打扰弹窗
    private void showTimeTypeView() {
        // The option order and wording must match the keys put in timeTypeMap. The chosen label
        // comes back through result(option, content).
        List<String> list = new ArrayList<>();
        list.add("开启");
        list.add("关闭1小时");
        list.add("关闭8小时");
        list.add("关闭2天");
        list.add("关闭");
        //显示选择时间的弹窗
        AlertView alertView = new AlertView("", list, "redEnvelopeType", mContext, this);
        alertView.setBtnSubmitView("确定",getResources().getColor(R.color.select_item_color),18);
        alertView.setBtnCancelView("取消",getResources().getColor(R.color.color999),18);
        alertView.setMonthLoopView(18,getResources().getColor(R.color.select_item_color),48,getResources().getColor(R.color.color999));
        alertView.show();
    }

    /**
     * 返回键
     */
    @Override
    public void onBackPressed() {
        blackView();
    }
    private void blackView() {
        // Reopens the chat instead of simply popping back. It passes chatInfo, including any
        // remark change, under "chatInfo", then finishes this page with a slide animation.
        Intent intent = new Intent(AppApplication.instance(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
        finish();
    }


    @Override
    public void result(String time) {

    }

    @Override
    public void result(String option, String content) {
        // Maps the picked label to its state string and shows the label at once. State "0" is
        // stored with a true flag. States "1" to "4" are stored as their number with a false flag,
        // so picking the fourth option gives "3" and stores 3.
        String type = timeTypeMap.get(option);
        mBinding.tvXxtzTxt.setText(option);
        switch (type){
            //开启
            case "0":
                SaveMessageNotificationUtils.setMessageNotificationBean(mId,"",0,true);
                break;
            case "1":
            case "2":
            case "3":
            case "4":
                //存入对应的sp里面
                SaveMessageNotificationUtils.setMessageNotificationBean(mId,"",Integer.valueOf(type),false);
                break;
        }
    }
}
