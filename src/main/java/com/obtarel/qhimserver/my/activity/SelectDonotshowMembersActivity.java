/*
 * Lets the user choose contacts who should not see their online time and writes that choice to
 * their IM profile. Start-up seeds mMembers from the comma-separated visible string of the stored
 * OnlineTimeShowBean. It then loads the contact list view and checks it on the main thread until
 * it has data to build the fuzzy-search list from. Ticks in the contact list go to mMembers and
 * ticks in the search results go to mMembers2, which every text change empties. Confirm sends
 * mMembers2 if it has entries, else mMembers, else an empty value, through setSelfInfo. After that
 * it updates AppConfig and closes.
 */
package com.obtarel.qhimserver.my.activity;

import android.content.Context;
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
import com.obtarel.common_library.bean.OnlineTimeShowBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.bean.ItemEntity;
import com.obtarel.qhimserver.databinding.ActivitySelectDonotshowMembersBinding;
import com.obtarel.qhimserver.my.adapter.SelectDonotShowMembersSearchAdapter;
import com.obtarel.qhimserver.my.model.MainMyViewModel;
import com.obtarel.qhimserver.social.bean.ContactItemBean;
import com.obtarel.qhimserver.view.contact.ContactSelectDonotshListViews;
import com.obtarel.qhimserver.view.fuzzysearch.PinyinUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.liteav.trtcvoiceroom.model.impl.base.TRTCLogger;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SelectDonotshowMembersActivity extends BaseTitleActivity<MainMyViewModel, ActivitySelectDonotshowMembersBinding> {

    private String selectContent = "";
    /**
     * Built only once the contact view has data, so it is null until then; onTextChanged checks
     * for that.
     */
    private SelectDonotShowMembersSearchAdapter mFuzzySearchAdapter;
    /**
     * Search entries made by fillData from mData.
     */
    private List<ItemEntity> dateList = new ArrayList<>();
    /**
     * Snapshot of the contact view's data, re-read on each polling attempt and empty or null while
     * that view is still loading.
     */
    private List<ContactItemBean> mData = new ArrayList<>();
    /**
     * Set to 1 once the search list is built, which stops any further polling work.
     */
    private int flag = 0;
    /**
     * Number of polls that found no contact data; polling stops once it reaches 3.
     */
    private int count = 0;
    /**
     * 已选成员
     **/
    private ArrayList<GroupMemberInfo> mMembers = new ArrayList<>();

    /**
     * Selections made in the search results. Any text change clears it, and on confirm it wins
     * over mMembers whenever it is non-empty.
     */
    private ArrayList<GroupMemberInfo> mMembers2 = new ArrayList<>();

    /**
     * Opens the screen with no extras; the start-up selection comes from AppConfig.
     */
    public static void forward(Context context) {

        ForwardUtil.startActivity(context, SelectDonotshowMembersActivity.class);
    }


    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_donotshow_members;
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity,true);
        // The back arrow marks the stored bean as not effective before closing, the same as
        // onBackPressed.
        setImgTitleLeftOnClick(new TitleLeftImgOnClick() {
            @Override
            public void onClick(View v) {
                OnlineTimeShowBean onlineTimeShowBean = AppConfig.getInstance().getOnlineTimeShowBean();
                if (onlineTimeShowBean != null){
                    onlineTimeShowBean.setEffective(false);
                    AppConfig.getInstance().setOnlineTimeShowBean(onlineTimeShowBean);
                }
                finish();
            }
        });
        // Each comma-separated account in the stored visible string becomes a GroupMemberInfo that
        // has only its account set. For example, "a,b" gives two entries. A null or blank string
        // leaves mMembers empty.
        OnlineTimeShowBean onlineTimeShowBean = AppConfig.getInstance().getOnlineTimeShowBean();
        if (onlineTimeShowBean != null){
            if (onlineTimeShowBean.getVisible()!= null && !onlineTimeShowBean.getVisible().trim().equals("")){
                String[] split = onlineTimeShowBean.getVisible().split(",");
                for (int i = 0; i < split.length; i++) {
                    GroupMemberInfo groupMemberInfo = new GroupMemberInfo();
                    groupMemberInfo.setAccount(split[i]);
                    mMembers.add(groupMemberInfo);
                }
            }
        }
        // Only one list is sent. Search picks replace contact-list picks entirely instead of being
        // merged with them.
        setRightText("确定", getResources().getColor(R.color.select_item_color), new TitleRightImgOnClick() {
            @Override
            public void onClick(View v) {
                if (mMembers2.size() > 0){//说明搜索进行的单选
                    setOnlineTimeShowPerson(mMembers2);
                }else if (mMembers.size() > 0){//说明正常的通讯录列表选择多个
                    setOnlineTimeShowPerson(mMembers);
                }else {//对象都没，说明是清空操作
                    // Nothing selected clears the field by writing empty bytes. Success clears the
                    // local bean; failure shows its error. Both close the screen.
                    showLoading();
                    HashMap<String, byte[]> customMap = new HashMap<>();
                    customMap.put(getResources().getString(R.string.on_line_visible),"".getBytes());
                    V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                    v2TIMUserFullInfo.setCustomInfo(customMap);
                    V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            dissLoading();
                            LogUtil.d("设置上线隐藏展示用户成功！");
                            // saveOnlineTimeBean also closes the screen.
                            saveOnlineTimeBean();
                        }

                        @Override
                        public void onError(int code, String desc) {
                            TRTCLogger.e(TAG, "set profile code:" + code + " msg:" + desc);
                            dissLoading();
                            LogUtil.e("设置上线隐藏展示用户失败！");
                            ToastUtil.show(desc);
                            finish();
                        }
                    });
                }
            }
        });
        initEditView();
        mBinding.contactListView.loadDataSource(6);
        mBinding.recyclerFuzzySearchList.setLayoutManager(new LinearLayoutManager(mContext));
        // The contact view loads asynchronously, so the search list is built later by polling
        // rather than right here.
        getRequestSelectData();
        // Ticking a contact adds an entry whose name card is the nickname, or the id when the
        // nickname is empty. Unticking removes every entry with that account. This includes
        // entries seeded from the stored string, so an account that is both seeded and ticked
        // appears twice until it is unticked.
        mBinding.contactListView.setHandler(new ContactSelectDonotshListViews.OnClickListenerInterface() {
            @Override
            public void onSelectChanged(ContactItemBean bean, boolean isSelected) {
                if (isSelected) {
                    GroupMemberInfo groupMemberInfo = new GroupMemberInfo();
                    groupMemberInfo.setAccount(bean.getId());
                    groupMemberInfo.setNameCard(TextUtils.isEmpty(bean.getNickname()) ? bean.getId() : bean.getNickname());
                    groupMemberInfo.setIconUrl(bean.getAvatarurl());
                    mMembers.add(groupMemberInfo);
                } else {
                    // Going backwards means that removing an entry does not shift the indices
                    // still to be visited.
                    for (int i = mMembers.size() - 1; i >= 0; i--) {
                        if (mMembers.get(i).getAccount().equals(bean.getId())) {
                            mMembers.remove(i);
                        }
                    }
                }
            }

            @Override
            public void itemOnClick(int position, ContactItemBean bean) {
                LogUtil.e("点击item：" + bean.getId());
            }

            @Override
            public void addBuddyOnClick(int type, ContactItemBean bean) {

            }
        });
    }

    /**
     * 点击确定之后的选择结果，如果是空的话，则是清空操作，直接关闭
     */
    private void saveOnlineTimeBean() {
        // Whether or not a bean is already stored, the bean saved here has an empty visible string
        // and effective set to false; a new bean is created when none exists.
        OnlineTimeShowBean onlineTimeShowBean = AppConfig.getInstance().getOnlineTimeShowBean();
        if (onlineTimeShowBean != null){
            onlineTimeShowBean.setVisible("");
            onlineTimeShowBean.setEffective(false);
        }else {
            onlineTimeShowBean = new OnlineTimeShowBean();
            onlineTimeShowBean.setVisible("");
            onlineTimeShowBean.setEffective(false);
        }
        AppConfig.getInstance().setOnlineTimeShowBean(onlineTimeShowBean);
        finish();
    }


    /**
     * 设置上线隐藏标签，表示这些成员不能看到自己的上线在
     */
    private void setOnlineTimeShowPerson(ArrayList<GroupMemberInfo> users) {
        // Joins the accounts with commas and no trailing comma. For example, accounts a, b, c give
        // "a,b,c" and a single account a gives "a". Callers pass only non-empty lists.
        showLoading();
        OnlineTimeShowBean onlineTimeShowBean = AppConfig.getInstance().getOnlineTimeShowBean();
        String onlineUserString = "";
        for (int i = 0; i < users.size(); i++) {
            GroupMemberInfo groupMemberInfo = users.get(i);
            if (i == (users.size() - 1)) {
                onlineUserString = onlineUserString + groupMemberInfo.getAccount();
            } else {
                onlineUserString = onlineUserString + groupMemberInfo.getAccount() + ",";
            }
        }
        // The bean gets the new string in both branches, and effective is always false. The bean
        // is not stored until the callback succeeds.
        if (onlineTimeShowBean != null){
            onlineTimeShowBean.setVisible(onlineUserString);
            onlineTimeShowBean.setEffective(false);
        }else {
            onlineTimeShowBean = new OnlineTimeShowBean();
            onlineTimeShowBean.setVisible(onlineUserString);
            onlineTimeShowBean.setEffective(false);
        }
        // The local bean is saved only once setSelfInfo succeeds; a failure shows its error. Both
        // callbacks close the screen.
        final OnlineTimeShowBean savedBean = onlineTimeShowBean;

        HashMap<String, byte[]> customMap = new HashMap<>();
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        customMap.put(getResources().getString(R.string.on_line_visible), onlineUserString.getBytes());
        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
        v2TIMUserFullInfo.setCustomInfo(customMap);
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                dissLoading();
                AppConfig.getInstance().setOnlineTimeShowBean(savedBean);
                LogUtil.d("设置上线隐藏展示用户成功！");
                finish();
            }

            @Override
            public void onError(int code, String desc) {
                TRTCLogger.e(TAG, "set profile code:" + code + " msg:" + desc);
                dissLoading();
                LogUtil.e("设置上线隐藏展示用户失败！");
                ToastUtil.show(desc);
                finish();
            }
        });


    }

    @Override
    public void onBackPressed() {
        // Same handling as the title-bar back arrow: effective is set to false and any selection
        // not confirmed is dropped.
        OnlineTimeShowBean onlineTimeShowBean = AppConfig.getInstance().getOnlineTimeShowBean();
        if (onlineTimeShowBean != null){
            onlineTimeShowBean.setEffective(false);
            AppConfig.getInstance().setOnlineTimeShowBean(onlineTimeShowBean);
        }
        finish();
    }

    private void getRequestSelectData() {
        // Waits 500 ms and then runs accept through a main-looper Handler used as the executor, so
        // accept can touch views and the binding safely.
        Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post)).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // After a successful build, flag stops any later timer from doing work. count caps
                // the number of attempts at three.
                if (flag == 0 && count < 3) {
                    mData = mBinding.contactListView.getMdata();
                    if (mData != null && mData.size() > 0) {
                        flag = 1;
                        LogUtil.e("初始化查询数据成功");
                        // fillData turns the contacts into search entries; every entry comes back
                        // with checked set to true.
                        dateList = fillData(mData);
                        //模糊搜索
                        mFuzzySearchAdapter = new SelectDonotShowMembersSearchAdapter(dateList);
                        mBinding.recyclerFuzzySearchList.setAdapter(mFuzzySearchAdapter);
                        // Search-result ticks follow the same add and remove rules as the contact
                        // list, but they go to mMembers2.
                        mFuzzySearchAdapter.setHandler(new SelectDonotShowMembersSearchAdapter.OnClickListenerInterface() {
                            @Override
                            public void itemOnClick(int position, ItemEntity bean) {
                                LogUtil.e("点击item：" + bean.getId());
                            }

                            @Override
                            public void onSelectChanged(ItemEntity bean, boolean isSelected) {
                                if (isSelected) {
                                    GroupMemberInfo groupMemberInfo = new GroupMemberInfo();
                                    groupMemberInfo.setAccount(bean.getId());
                                    groupMemberInfo.setNameCard(TextUtils.isEmpty(bean.getNickname()) ? bean.getId() : bean.getNickname());
                                    groupMemberInfo.setIconUrl(bean.getAvatarurl());
                                    mMembers2.add(groupMemberInfo);
                                } else {
                                    for (int i = mMembers2.size() - 1; i >= 0; i--) {
                                        if (mMembers2.get(i).getAccount().equals(bean.getId())) {
                                            mMembers2.remove(i);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void addBuddyOnClick(ItemEntity bean) {

                            }
                        });

                    } else {
                        // Each empty check schedules another attempt. The checks run at about 500,
                        // 1000 and 1500 ms; after the third empty one, a fourth timer fires and
                        // does nothing, and the search list is never built.
                        count++;
                        getRequestSelectData();
                    }
                }
            }
        });
    }

    /**
     * Last text seen by onTextChanged, which afterTextChanged reads to choose whether the panel is
     * shown.
     */
    private CharSequence temp;
    private void initEditView() {
        mBinding.etSearchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering starts only once the adapter exists. Typing earlier still shows or
                // hides the panel, but the panel stays empty.
                if (mData != null && mData.size() > 0 && mFuzzySearchAdapter != null) {
                    mFuzzySearchAdapter.getFilter().filter(s);
                }
                // Search selections are discarded on every edit, so only ticks made in the current
                // results count on confirm.
                mMembers2.clear();
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The search panel is visible while any text is present and is hidden when the box
                // is cleared.
                if (temp.length() > 0) {
                    mBinding.layoutFuzzySearch.setVisibility(View.VISIBLE);
                } else {
                    mBinding.layoutFuzzySearch.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The display text is the remark, else the nickname, else the id. When that text has no
     * Chinese characters, the id is used as the display text, the first letter and the only pinyin
     * entry. For example, a remark "abc" gives firstLetter equal to the whole id. Otherwise
     * PinyinUtil supplies the pinyin list, and firstLetter is the upper-cased first character of
     * the first pinyin entry if it is A–Z; if not, it stays "#".
     */
    private List<ItemEntity> fillData(List<ContactItemBean> data) {
        List<ItemEntity> mSortList = new ArrayList<>();
        for (ContactItemBean sortModel : data) {
            String firstLetter = "#";
            List<String> pinyinList = new ArrayList();
            String contactInfo = "";
            if (!isStrNull(sortModel.getRemark())) {
                contactInfo = sortModel.getRemark();
            } else if (!isStrNull(sortModel.getNickname())) {
                contactInfo = sortModel.getNickname();
            }
            if (isStrNull(contactInfo) || !isContainChinese(contactInfo)) {
                contactInfo = sortModel.getId();
                firstLetter = sortModel.getId();
                pinyinList.add(sortModel.getId());
            } else {
                pinyinList = PinyinUtil.getPinYinList(contactInfo);
                if (pinyinList != null && !pinyinList.isEmpty()) {
                    String letter = pinyinList.get(0).substring(0, 1).toUpperCase();
                    if (letter.matches("[A-Z]")) {
                        firstLetter = letter.toUpperCase();
                    }
                }
            }
            ItemEntity sortModel1 = getItemEntityData(contactInfo, firstLetter, pinyinList, sortModel);
            sortModel1.setChecked(true);
            mSortList.add(sortModel1);
        }
        return mSortList;
    }

    /**
     * Wraps the computed search fields in a new ItemEntity and copies the contact's id, avatar,
     * names and flags onto it.
     */
    private ItemEntity getItemEntityData(String contactInfo, String firstLetter, List<String> pinyinList, ContactItemBean sortModel) {

        ItemEntity sortModel1 = new ItemEntity(contactInfo, firstLetter, pinyinList);
        sortModel1.setId(sortModel.getId());
        sortModel1.setAvatarurl(sortModel.getAvatarurl());

        sortModel1.setFriend(sortModel.isFriend());
        sortModel1.setRemark(sortModel.getRemark());
        sortModel1.setNickname(sortModel.getNickname());
        sortModel1.setGroup(sortModel.isGroup());
        sortModel1.setEnable(sortModel.isEnable());
        sortModel1.setTop(sortModel.isTop());
        sortModel1.setSelected(sortModel.isSelected());
        sortModel1.setBlackList(sortModel.isBlackList());
        return sortModel1;
    }


    /**
     * 判断一个string是不是空
     *
     * @return true:空 false:不是空
     */
    private boolean isStrNull(String str) {
        return (null == str || str.isEmpty());
    }

    /**
     * 判断str中是否包括中文
     * true--包括中文字符
     * false--不包括中文字符
     */
    private boolean isContainChinese(String str) {
        // True as soon as one character falls in the range U+4E00 to U+9FA5; the match does not
        // have to cover the whole string.
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    @Override
    protected String setTitleText() {
        return "选择不显示成员";
    }

}
