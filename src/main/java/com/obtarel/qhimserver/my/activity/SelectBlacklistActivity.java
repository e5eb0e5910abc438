/*
 * Lets the user pick contacts and add them to the IM blacklist. Picks come from two places: the
 * contact list view fills mMembers, and a fuzzy-search list fills mMembers2. The search list is
 * built once the contact list's data shows up, with each contact turned into a pinyin-keyed
 * ItemEntity row. On confirm, the chosen accounts are joined into mId, split again in addBlack and
 * sent to addToBlackList. On success, each returned user is marked in AppConfig and the screen
 * finishes with result 1. Back and the title's left icon finish with RESULT_OK instead.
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
import com.obtarel.base_library.util.ToastUtil;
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
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 选择黑名单成员
 */
public class SelectBlacklistActivity extends BaseTitleActivity<MainMyViewModel, ActivitySelectDonotshowMembersBinding> {

    public static void forward(Context context) {
        ForwardUtil.startActivity(context, SelectBlacklistActivity.class);
    }

    @Override
    protected void initVariable() {
        // Binds the view model to the layout's mModel variable.
        mBinding.setVariable(BR.mModel, mViewModel);
    }

    private String selectContent = "";
    /**
     * Search rows built by fillData from mData; the search adapter is created from this list.
     */
    private List<ItemEntity> dateList = new ArrayList<>();
    private SelectDonotShowMembersSearchAdapter mFuzzySearchAdapter;
    private List<ContactItemBean> mData = new ArrayList<>();
    /**
     * Stays 0 until contact data has been found and the search adapter attached, then 1, so later
     * timer ticks do nothing.
     */
    private int flag = 0;
    /**
     * Number of empty polls of the contact list; polling stops after it reaches 3.
     */
    private int count = 0;
    //已选中的列表成员
    private ArrayList<GroupMemberInfo> mMembers = new ArrayList<>();
    /**
     * Picks made in the fuzzy-search results; emptied on every change to the search text.
     */
    private ArrayList<GroupMemberInfo> mMembers2 = new ArrayList<>();
    /**
     * Comma-joined accounts built on confirm and parsed back in addBlack.
     */
    private String mId = "";

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);

        setImgTitleLeftOnClick(new BaseTitleActivity.TitleLeftImgOnClick() {
            @Override
            public void onClick(View v) {
                setResultActivityData(RESULT_OK);
            }
        });

        // Search picks win outright: if mMembers2 has any entry, mMembers is ignored. For example,
        // 2 list picks and 1 search pick send only the search pick.
        setRightText("确定", getResources().getColor(R.color.select_item_color), new BaseTitleActivity.TitleRightImgOnClick() {
            @Override
            public void onClick(View v) {
                if (mMembers2.size() > 0) {
                    setResultActivityDatas(mMembers2);
                } else if (mMembers.size() > 0) {
                    setResultActivityDatas(mMembers);
                } else {
                    ToastUtil.show("请选择不显示成员");
                }
            }
        });
        initEditView();
        // getRequestSelectData below reads this list's data by polling rather than right after
        // this call.
        mBinding.contactListView.loadDataSource(6);

        mBinding.recyclerFuzzySearchList.setLayoutManager(new LinearLayoutManager(mContext));

        getRequestSelectData();

        mBinding.contactListView.setHandler(new ContactSelectDonotshListViews.OnClickListenerInterface() {
            @Override
            public void onSelectChanged(ContactItemBean bean, boolean isSelected) {
                // The display name falls back to the id when the nickname is empty. Picking the
                // same contact twice adds two entries. Deselecting walks backward so each removal
                // leaves the indices still to visit unchanged, and it drops every entry with that
                // account.
                if (isSelected) {
                    GroupMemberInfo member = new GroupMemberInfo();
                    member.setAccount(bean.getId());
                    String userName = TextUtils.isEmpty(bean.getNickname()) ? bean.getId() : bean.getNickname();
                    member.setNameCard(userName);
                    member.setIconUrl(bean.getAvatarurl());
                    mMembers.add(member);
                } else {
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
            public void addBuddyOnClick(int position, ContactItemBean bean) {

            }
        });
    }

    private void setResultActivityDatas(ArrayList<GroupMemberInfo> list) {
        // Every account gets a trailing comma, e.g. "u1,u2,". mId starts empty on each confirm,
        // so a retry sends only the current picks.
        mId = "";
        for (GroupMemberInfo s : list) {
            mId = mId + s.getAccount() + ",";
        }

        // The loading indicator is dismissed in both the success and the error callback of
        // addBlack.
        showLoading();
        addBlack();
    }

    private void addBlack() {
        String ss = mId;
        // String.split drops trailing empty strings, so "u1,u2," yields exactly [u1, u2].
        String[] sStrings = ss.split(",");
        List<String> userIDList = new ArrayList<>();
        for (String sString : sStrings) {
            userIDList.add(sString);
        }
        V2TIMManager.getFriendshipManager().addToBlackList(userIDList, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                dissLoading();
                TUIKitLog.v(TAG, "addBlackList success");
                // Records each user reported in the results as blacklisted in AppConfig.
                for (V2TIMFriendOperationResult result : v2TIMFriendOperationResults) {
                    AppConfig.getInstance().setFriendBlackList(result.getUserID(), true);
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Result 1 marks a completed add. The other exit paths put RESULT_OK (-1) under
                // the same key, so the caller can tell them apart.
                bundle.putInt("result", 1);
                intent.putExtras(bundle);
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public void onError(int code, String desc) {
                // On error the screen stays open with its selections intact, so confirming again
                // retries the same picks.
                dissLoading();
                TUIKitLog.e(TAG, "addBlackList err code = " + code + ", desc = " + desc);
                com.tencent.qcloud.tim.uikit.utils.ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back finishes with a result set instead of the default back behaviour.
        setResultActivityData(RESULT_OK);
    }

    private void setResultActivityData(int result_ok) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The "data" extra is always null here. The "result" extra gets RESULT_OK (-1) from both
        // callers.
        bundle.putSerializable("data", null);
        bundle.putInt("result", result_ok);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void getRequestSelectData() {

        // A one-shot 500 ms timer whose result is delivered on the main thread by posting to a
        // main-looper Handler. An empty read increments count and starts another timer. Reads
        // happen at count 0, 1 and 2, so about 1.5 s in total. After the third miss, count reaches
        // 3 and the next tick does nothing, so the search list is never set up.
        Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post)).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (flag == 0) {

                    if (count < 3) {
                        // Keeps the list's own data in mData. initEditView checks it before
                        // filtering or showing the search layout.
                        mData = mBinding.contactListView.getMdata();
                        if (mData != null && mData.size() > 0) {
                            flag = 1;
                            LogUtil.e("初始化查询数据成功");
                            dateList = fillData(mData);

                            // Created only once, because flag is set to 1 above.
                            mFuzzySearchAdapter = new SelectDonotShowMembersSearchAdapter(dateList);
                            //设置RecyclerView 适配器
                            mBinding.recyclerFuzzySearchList.setAdapter(mFuzzySearchAdapter);

                            mFuzzySearchAdapter.setHandler(new SelectDonotShowMembersSearchAdapter.OnClickListenerInterface() {
                                @Override
                                public void onSelectChanged(ItemEntity bean, boolean isSelected) {
                                    // Mirrors the contact-list handler but records into mMembers2,
                                    // which backs the confirm button's first choice.
                                    if (isSelected) {
                                        GroupMemberInfo member = new GroupMemberInfo();
                                        member.setAccount(bean.getId());
                                        String userName = TextUtils.isEmpty(bean.getNickname()) ? bean.getId() : bean.getNickname();
                                        member.setNameCard(userName);
                                        member.setIconUrl(bean.getAvatarurl());
                                        mMembers2.add(member);
                                    } else {
                                        for (int i = mMembers2.size() - 1; i >= 0; i--) {
                                            if (mMembers2.get(i).getAccount().equals(bean.getId())) {
                                                mMembers2.remove(i);
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void itemOnClick(int position, ItemEntity bean) {
                                    LogUtil.e("点击item：" + bean.getId());
                                }

                                @Override
                                public void addBuddyOnClick(ItemEntity bean) {

                                }
                            });

                        } else {
                            count++;
                            getRequestSelectData();
                        }
                    }
                }
            }
        });
    }

    private void initEditView() {
        mBinding.etSearchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Before the adapter exists, typing only clears mMembers2 and filters nothing.
                if (mData != null && mData.size() > 0 && null != mFuzzySearchAdapter) {
                    mFuzzySearchAdapter.getFilter().filter(charSequence);
                }
                // A changed query discards earlier search picks. If none are re-picked, confirm
                // falls back to mMembers.
                mMembers2.clear();
                // Kept for afterTextChanged, which receives an Editable rather than this text.
                temp = charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The search layout is shown only once contact data exists and the query is
                // non-empty. Clearing the query hides it.
                if (mData != null && mData.size() > 0) {
                    if (temp.length() > 0) {
                        mBinding.layoutFuzzySearch.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.layoutFuzzySearch.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private CharSequence temp;

    /**
     * The name to show is the remark, else the nickname. A name with a Chinese character gets its
     * PinyinUtil list as search keys and the first letter of the first pinyin, uppercased, as its
     * index value. Otherwise the id becomes the name, the index value and the only search key. For
     * example, the nickname "Bob" with id "u7" yields name "u7", value "u7" and keys [u7].
     */
    private List<ItemEntity> fillData(List<ContactItemBean> mParentItem) {
        List<ItemEntity> list = new ArrayList<>();

        for (ContactItemBean parentItem : mParentItem) {

            String fieldName = "";
            List<String> searchListKey = new ArrayList<>();
            String value = "#";

            if (!isStrNull(parentItem.getRemark())) {
                fieldName = parentItem.getRemark();
            } else {
                if (!isStrNull(parentItem.getNickname())) {
                    fieldName = parentItem.getNickname();
                }
            }

            if (!isStrNull(fieldName) && isContainChinese(fieldName)) {
                searchListKey = PinyinUtil.getPinYinList(fieldName);
                if (searchListKey != null && !searchListKey.isEmpty()) {
                    value = searchListKey.get(0);
                    value = value.substring(0, 1);
                    value = value.toUpperCase();
                    // A first character outside A–Z, such as a digit, files the row under "#".
                    if (value.matches("[A-Z]")) {
                        value = value.toUpperCase();
                    } else {
                        value = "#";
                    }
                }
            } else {
                // Here value is the whole id, not one letter.
                value = parentItem.getId();
                fieldName = parentItem.getId();
                searchListKey.add(parentItem.getId());
            }

            ItemEntity itemEntity = getItemEntityData(fieldName, value, searchListKey, parentItem);
            itemEntity.setChecked(true);

            list.add(itemEntity);
        }

        return list;
    }

    /**
     * Builds the row from the name, index value and search keys, then copies the contact's id,
     * avatar, flags, remark and nickname onto it.
     */
    private ItemEntity getItemEntityData(String fieldName, String value, List<String> searchListKey, ContactItemBean parentItem) {

        ItemEntity itemEntity = new ItemEntity(fieldName, value, searchListKey);

        itemEntity.setId(parentItem.getId());
        itemEntity.setAvatarurl(parentItem.getAvatarurl());
        itemEntity.setFriend(parentItem.isFriend());
        itemEntity.setRemark(parentItem.getRemark());
        itemEntity.setNickname(parentItem.getNickname());
        itemEntity.setGroup(parentItem.isGroup());
        itemEntity.setEnable(parentItem.isEnable());
        itemEntity.setTop(parentItem.isTop());
        itemEntity.setSelected(parentItem.isSelected());
        itemEntity.setBlackList(parentItem.isBlackList());
        return itemEntity;
    }

    private boolean isStrNull(String str) {
        return str == null || str.isEmpty();
    }

    private boolean isContainChinese(String str) {
        // Matches one character in the basic CJK Unified Ideographs range. find() needs just one,
        // so "Tom张" returns true.
        Pattern pattern = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = pattern.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    @Override
    protected String setTitleText() {
        // The title shown in the bar.
        return "选择黑名单成员";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_donotshow_members;
    }
}
