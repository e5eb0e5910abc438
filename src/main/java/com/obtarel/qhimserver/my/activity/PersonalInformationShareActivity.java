/*
 * Lets the user pick a contact from the address book list, or from a substring search over it, and
 * sends a business-card custom message after a confirm dialog. The chat info passed to forward
 * decides whose card goes where. With none, the current user's own card goes to the picked
 * contact. With a group chat, the picked contact's card goes into that group; with a one-to-one
 * chat, the chat partner's card goes to the picked contact. The confirm handler sets the current
 * chat on a group or one-to-one chat manager kit, getChatManager must return that same kit when
 * sendMessage sends the Gson-serialized card, and a successful send closes the screen.
 */
package com.obtarel.qhimserver.my.activity;

import android.content.Context;
import android.content.Intent;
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
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.AppApplication;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.addressbook.adapter.ContactAddressBookAdapters;
import com.obtarel.qhimserver.chat.ChatActivity;
import com.obtarel.qhimserver.databinding.ActivityPersonalInfoShareBinding;
import com.obtarel.qhimserver.my.model.MainMyViewModel;
import com.obtarel.qhimserver.social.activity.ScialSearchDataActivity;
import com.obtarel.qhimserver.social.bean.ContactItemBean;
import com.obtarel.qhimserver.view.contact.ContactAddressBookListView;
import com.obtarel.qhimserver.view.dialog.ShowEditTextDialog;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.bean.TuijianInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PersonalInformationShareActivity extends BaseTitleActivity<MainMyViewModel, ActivityPersonalInfoShareBinding> {

    /**
     * Prefix of the confirm text; the picked contact's display name from getStringMsg is appended
     * to it.
     */
    private String msg = "确定分享名片给：";
    private UserInfoBean userInfoBean;
    private ShowEditTextDialog showShareDialog;

    /**
     * The list view's own contact list once polling finds it non-empty; searches read from it and
     * never change it.
     */
    public List<ContactItemBean>
            mData = new ArrayList<>();
    /**
     * Filtered results backing the search adapter; the adapter is built on this same list, so
     * seachEditText refills it in place before handing it back.
     */
    public List<ContactItemBean>
            mData2 = new ArrayList<>();

    private GroupChatManagerKit mGroupChatManager;
    private C2CChatManagerKit mC2CChatManager;
    /**
     * Only consulted by getChatManager when no chat info was passed in; it records whether the
     * picked contact was a group.
     */
    private boolean isGroup;
    private CharSequence temp;//临时输入框输入的内容
    /**
     * flag becomes 1 once the contact list has been found, which stops further polling; count is
     * how many empty polls have happened so far.
     */
    private int flag = 0;
    private int count = 0;

    private ContactAddressBookAdapters mAdapter;
    private Boolean dataNull;
    /**
     * Null when the screen was opened without a chat, which selects the own-card branch in the
     * confirm handler.
     */
    private ChatInfo mChatInfo;

    /**
     * The dataNull flag tells main whether a "data" extra exists, so a null chat info is never put
     * into the bundle.
     */
    public static void forward(Context context, ChatInfo chartInfo) {
        Bundle bundle = new Bundle();
        if (chartInfo != null) {
            bundle.putSerializable("data", chartInfo);
            bundle.putBoolean("dataNull", false);
        } else {
            bundle.putBoolean("dataNull", true);
        }
        ForwardUtil.startActivity(context, PersonalInformationShareActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info_share;
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
        mBinding.setVariable(BR.myInfoClick, new MyInfoClickPorxy());
    }

    @Override
    protected String setTitleText() {
        return "发送联系人";
    }

    @Override
    protected void main() {
        //状态栏-字体颜色
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        setTitleBarBg(getResources().getColor(R.color.white));

        // Loads the address book into the list view; its data arrives later, which is why
        // getRequestSelectData polls for it.
        mBinding.contactListView.loadDataSource(1);
        mBinding.recyclerFuzzySearchList.setLayoutManager(new LinearLayoutManager(mContext));

        mBinding.contactListView.setOnItemClickListener(new ContactAddressBookListView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ContactItemBean contact) {
                showUserShareDialogView(contact);
            }
        });

        userInfoBean = AppConfig.getInstance().getUserInfoBean();
        // Defaults to false when the extra is missing, in which case the "data" extra is still
        // read and mChatInfo may stay null.
        dataNull = getIntent().getBooleanExtra("dataNull", false);
         if (!dataNull) {
             mChatInfo = (ChatInfo) getIntent().getSerializableExtra("data");
         }
         // Polling starts here because the text watcher does nothing until mData holds contacts.
         getRequestSelectData();
         initEditView();
    }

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
                // Typing before the contacts are loaded leaves the search panel untouched. temp
                // holds the same text as s here, so clearing the box hides the panel instead of
                // listing everything.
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

    private void seachEditText(String s) {
         mData2.clear();
         // Matching is a case-sensitive substring test: typing "an" keeps nickname "Dan", and also
         // keeps a contact with id "a1an2" whose nickname lacks "an". A null nickname falls
         // through to the id test.
         for (ContactItemBean bean:mData) {
             if (bean.getNickname() != null && bean.getNickname().contains(s)) {
                 mData2.add(bean);
             } else {
                 if (bean.getId().contains(s)) {
                     mData2.add(bean);
                 }
             }
         }
        mAdapter.setDataSource(mData2);
    }

    private void getRequestSelectData() {
        // Waits 500 ms, then runs the check on the main thread through a Handler-backed scheduler,
        // because it touches views and adapters.
        Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post)).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // Each empty poll schedules another until count reaches 3: with no data, reads
                // happen at about 0.5, 1.0 and 1.5 seconds, a fourth timer fires and does nothing,
                // and search stays disabled.
                if (flag == 0 && count < 3) {
                    // This takes the list view's list itself; no copy is made here.
                    mData = mBinding.contactListView.getMdata();
                    if (mData != null && mData.size() > 0) {
                        flag = 1;
                        LogUtil.e("初始化查询数据成功");
                        mData2.addAll(mData);
                        mAdapter = new ContactAddressBookAdapters(mData2);
                        mBinding.recyclerFuzzySearchList.setAdapter(mAdapter);
                        // Search results open the same confirm dialog as clicks in the full list.
                        mAdapter.setOnItemClickListener(new ContactAddressBookListView.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position, ContactItemBean contact) {
                                showUserShareDialogView(contact);
                            }
                        });
                    } else {
                        count ++;
                        getRequestSelectData();
                    }
                }
            }
        });
    }

    private void showUserShareDialogView(ContactItemBean contact) {
        // A new dialog is built on each click, so the listener always captures the contact clicked
        // last.
        showShareDialog = new ShowEditTextDialog(getSupportFragmentManager());
        showShareDialog.setContextMsg(msg + getStringMsg(contact));
        showShareDialog.setTitleMsg("分享名片");
        showShareDialog.setEditFlag(false);
        showShareDialog.setOnDialogListener(new ShowEditTextDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String content) {
                // Version and business id mark the custom message as a business card; every branch
                // below sends a card with these two values.
                TuijianInfo tuijianInfoBean = new TuijianInfo();
                tuijianInfoBean.setVersion("4");
                tuijianInfoBean.setBusinessID("app:callCard");

                ChatInfo chatInfo = mChatInfo;
                // No chat given: the current user's own card is sent to the picked contact.
                // cardType is 2 when that contact is a group, otherwise 1, and the intro carries
                // the contact's id.
                if (chatInfo == null) {
                    isGroup = contact.isGroup();
                    int cardType = 1;
                    if (contact.isGroup()) {
                       cardType = 2;
                    }

                    tuijianInfoBean.setCardIntro(contact.getId());
                    mC2CChatManager = C2CChatManagerKit.getInstance();
                    ChatInfo currentChatInfo = new ChatInfo();
                    currentChatInfo.setType(V2TIMConversation.V2TIM_C2C);
                    currentChatInfo.setId(contact.getId());
                    currentChatInfo.setChatName(getStringMsg(contact));
                    // sendMessage sends through whichever kit getChatManager picks, so the kit's
                    // current chat must be set before that call.
                    mC2CChatManager.setCurrentChatInfo(currentChatInfo);
                    tuijianInfoBean.setCardType(cardType);
                    tuijianInfoBean.setCardId("" + userInfoBean.getId());
                    tuijianInfoBean.setCardAvatar(userInfoBean.getHead_portrait());
                    String richtxt = "" + userInfoBean.getId();
                    // The card name falls back to the user id when the nickname is null or empty,
                    // e.g. id 1024 with no nickname gives "1024".
                    if (userInfoBean.getNickname() != null && !userInfoBean.getNickname().equals("")) {
                        richtxt = userInfoBean.getNickname();
                    }
                    tuijianInfoBean.setCardName(richtxt);

                    sendMessage(tuijianInfoBean, contact);
                } else {
                    // Group chat: the picked contact's card goes into that group, with the
                    // contact's own id, nickname and avatar.
                    if (mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP) {
                        tuijianInfoBean.setCardId(contact.getId());
                        tuijianInfoBean.setCardName(contact.getNickname());
                        int cardType = 1;

                        tuijianInfoBean.setCardType(cardType);
                        mGroupChatManager = GroupChatManagerKit.getInstance();
                        GroupInfo groupInfo = new GroupInfo();
                        groupInfo.setType(V2TIMConversation.V2TIM_GROUP);
                        groupInfo.setId(mChatInfo.getId());
                        groupInfo.setGroupName(mChatInfo.getChatName());
                        groupInfo.setChatName(mChatInfo.getChatName());
                        // getChatManager returns mGroupChatManager for a group chat info, so this
                        // current chat decides where the card lands.
                        mGroupChatManager.setCurrentChatInfo(groupInfo);
                        tuijianInfoBean.setCardAvatar(contact.getAvatarurl());
                        String remark = contact.getId();
                        // The intro is the contact's remark, or its id when the remark is null or
                        // empty.
                        if (TextUtils.isEmpty(contact.getRemark())) {
                            remark = contact.getId();
                        } else {
                            remark = contact.getRemark();
                        }
                        tuijianInfoBean.setCardIntro(remark);

                        sendMessage(tuijianInfoBean, contact);
                        LogUtil.e("-------url    " + tuijianInfoBean.getCardAvatar());

                    } else {
                        // One-to-one chat: the card describes the chat partner, while the kit
                        // below is pointed at the picked contact who receives it.
                        tuijianInfoBean.setCardId(mChatInfo.getId());
                        tuijianInfoBean.setCardName(mChatInfo.getChatName());
                        int cardType = 1;
                        tuijianInfoBean.setCardType(cardType);

                        mC2CChatManager = C2CChatManagerKit.getInstance();
                        ChatInfo currentChatInfo = new ChatInfo();
                        currentChatInfo.setType(V2TIMConversation.V2TIM_C2C);
                        currentChatInfo.setId(contact.getId());
                        currentChatInfo.setChatName(contact.getNickname());
                        mC2CChatManager.setCurrentChatInfo(currentChatInfo);

                        // The card is sent once the profile lookup has filled its avatar and intro.
                        getChartUserInfo(mChatInfo.getId(), tuijianInfoBean, contact);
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
     * Returns tuijianInfoBean at once. When the lookup answers, the avatar and intro are set on it
     * if exactly one profile came back, and the card is sent to contact. On error, a toast shows
     * the code and nothing is sent.
     */
    public TuijianInfo getChartUserInfo(String id, TuijianInfo tuijianInfoBean, ContactItemBean contact) {
        ArrayList<String> userIDList = new ArrayList<>();
        userIDList.add(id);
        com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean contactItemBean =
                new com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean();
        contactItemBean.setFriend(false);
        V2TIMManager.getInstance().getUsersInfo(userIDList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "loadUserProfile err code = " + code + ", desc = " + desc);
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                if (v2TIMUserFullInfos != null && v2TIMUserFullInfos.size() == 1) {
                    V2TIMUserFullInfo v2TIMUserFullInfo = v2TIMUserFullInfos.get(0);
                    tuijianInfoBean.setCardAvatar(v2TIMUserFullInfo.getFaceUrl());
                    tuijianInfoBean.setCardIntro(v2TIMUserFullInfo.getNickName());
                }
                sendMessage(tuijianInfoBean, contact);
            }
        });
        return tuijianInfoBean;
    }

    /**
     * Looks up one group and, from the first result, fills the card's avatar and intro with the
     * group's face URL and introduction before sending it to contact. An empty result or an error
     * sends nothing; errors are only logged.
     */
    public void loadGroupPublicInfo(String id, TuijianInfo tuijianInfoBean, ContactItemBean contact) {
        List<String> groupIDList = new ArrayList<>();
        groupIDList.add(id);
        V2TIMManager.getGroupManager().getGroupsInfo(groupIDList, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "loadGroupPublicInfo failed, code: " + code + "|desc: " + desc);
            }

            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> groupResultList) {
                if (groupResultList.size() > 0) {
                    V2TIMGroupInfoResult v2TIMGroupInfoResult = groupResultList.get(0);
                    TUIKitLog.i(TAG, v2TIMGroupInfoResult.toString());

                    tuijianInfoBean.setCardAvatar(v2TIMGroupInfoResult.getGroupInfo().getFaceUrl());
                    tuijianInfoBean.setCardIntro(v2TIMGroupInfoResult.getGroupInfo().getIntroduction());

                    sendMessage(tuijianInfoBean, contact);
                }
            }
        });
    }

    private void sendMessage(TuijianInfo tuijianInfoBean, ContactItemBean contact) {
        Gson gson = new Gson();
        // The card travels as the JSON of the TuijianInfo fields inside a custom message.
        String customerStr = gson.toJson(tuijianInfoBean);
        MessageInfo info = MessageInfoUtil.buildCustomMessage(customerStr);
        // On success the screen closes; on failure the error text is toasted and the screen stays
        // open for another try.
        getChatManager().sendMessage(info, false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                com.obtarel.base_library.util.ToastUtil.show(errMsg);
            }
        });
    }

    /**
     * Picks the kit whose current chat the confirm handler set: with no chat info it follows
     * isGroup from the picked contact, otherwise the chat info's type.
     */
    public ChatManagerKit getChatManager() {
        ChatInfo chatInfo = mChatInfo;
        if (chatInfo == null) {
            if (isGroup) {
                return mGroupChatManager;
            } else {
                return mC2CChatManager;
            }
        } else {
            if (mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP) {
                return mGroupChatManager;
            } else {
                return mC2CChatManager;
            }
        }
    }

    /**
     * Display name order is nickname, then remark, then id, each skipped when null or empty:
     * nickname "" and remark "Boss" gives "Boss".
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

    private void startChatActivity(ContactItemBean contact) {
        ChatInfo chatInfo = new ChatInfo();
        // Type 2 marks a group chat and 1 a one-to-one chat, following the contact's isGroup.
        chatInfo.setType(contact.isGroup() ? 2 : 1);
        chatInfo.setId(contact.getId());
        chatInfo.setChatName(getStringMsg(contact));

        Intent intent = new Intent(AppApplication.instance(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Bound to the layout as myInfoClick in initVariable.
     */
    public class MyInfoClickPorxy {

        /**
         * 搜索查询
         */
        public void clickSeach() {
            ScialSearchDataActivity.forward(mContext);
        }
    }
}
