/*
 * Screen for picking which members of a group may claim, built on the contact list view loaded for
 * the groupId intent extra, plus a fuzzy-search list over the same contacts. Ticks in the main
 * list go to mMembers and ticks in search results go to mMembers2; a select-all row rewrites every
 * main-list item and mMembers together. The search adapter can only be built once the list view
 * has data, so a 500 ms timer polls for it on the main thread. Confirming joins the chosen
 * accounts into a comma-terminated string returned as the "selectId" extra with RESULT_OK; back
 * paths return an empty string the same way.
 */
package com.obtarel.qhimserver.social.activity;

import android.content.Context;
import android.content.Intent;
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
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.bean.ItemEntity;
import com.obtarel.qhimserver.databinding.ActivitySendRedPackageGroupBinding;
import com.obtarel.qhimserver.my.adapter.SelectDonotShowMembersSearchAdapter;
import com.obtarel.qhimserver.social.bean.ContactItemBean;
import com.obtarel.qhimserver.social.model.ScialSearchViewModel;
import com.obtarel.qhimserver.view.contact.ContactSelectDonotshListViews;
import com.obtarel.qhimserver.view.fuzzysearch.PinyinUtil;
import com.squareup.picasso.Picasso;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Activity whose results are always delivered through setReulst, so every exit path yields
 * RESULT_OK with a "selectId" extra.
 */
public class GroupRedPackageReceiverPersonActivity extends BaseTitleActivity<ScialSearchViewModel, ActivitySendRedPackageGroupBinding> {
    private String selectContent = "";
    /**
     * Contacts copied from the list view once polling finds data; non-null and non-empty means the
     * search list is ready, which the text watcher checks.
     */
    private List<ContactItemBean> mData ;
    /**
     * Search entries built by fillData from mData and handed to the fuzzy-search adapter.
     */
    private List<ItemEntity> dateList = new ArrayList<>();
    /**
     * Set to 1 once the search adapter is built, which stops any further poll from rebuilding it.
     */
    private int flag = 0;
    /**
     * Number of polls that found no data; polling stops once it reaches 3.
     */
    private int count = 0;
    /**
     * Accounts ticked in the main list, kept by onSelectChanged and rebuilt by resetStateView.
     */
    private ArrayList<GroupMemberInfo> mMembers = new ArrayList<>();
    /**
     * Accounts ticked in the search results; cleared on every text change and preferred over
     * mMembers on confirm.
     */
    private ArrayList<GroupMemberInfo> mMembers2 = new ArrayList<>();;
    private String groupId;
    /**
     * Last text seen by onTextChanged, read by afterTextChanged to choose search panel visibility.
     */
    private CharSequence temp;;
    /**
     * Current state of the select-all toggle, flipped on each tap of the select-all row.
     */
    public boolean isSelect = false;
    private SelectDonotShowMembersSearchAdapter mFuzzySearchAdapter;
    /**
     * Comma-terminated account list, e.g. accounts a and b give "a,b,"; an empty string is
     * returned when leaving without confirming.
     */
    private String receive_user_id;

    /**
     * Opens the screen through ForwardUtil with no extras supplied here.
     */
    public static void forward(Context context) {
        ForwardUtil.startActivity(context, GroupRedPackageReceiverPersonActivity.class);
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
    }

    @Override
    protected void main() {
        mData = new ArrayList<>();
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        setTitleBarBg(getResources().getColor(R.color.colorbg));
        setImgTitleLeftOnClick(new TitleLeftImgOnClick() {
            @Override
            public void onClick(View v) {
                // The title-bar back icon behaves like the system back key: empty selection, then
                // finish.
                receive_user_id = "";
                setReulst();
            }
        });

        groupId = getIntent().getStringExtra("groupId");

        // Search ticks win outright: if mMembers2 has entries only they are sent, so ticking A in
        // the list and B in search yields "B,". With neither list filled a toast asks for a choice
        // and the screen stays open.
        setRightText("确定", getResources().getColor(R.color.select_item_color), new TitleRightImgOnClick() {
            @Override
            public void onClick(View v) {
                receive_user_id = "";
                if (mMembers2.size()>0){
                    for (GroupMemberInfo info : mMembers2) {
                        receive_user_id = receive_user_id + info.getAccount() + ",";
                    }
                    setReulst();
                }else if(mMembers.size()>0){
                    for (GroupMemberInfo info : mMembers) {
                        receive_user_id = receive_user_id + info.getAccount() + ",";
                    }
                    setReulst();
                }else {
                    ToastUtil.show("请选择领取成员");
                }

            }
        });

        // The watcher checks mData and the adapter itself, so typing before polling succeeds
        // neither filters nor shows the search panel.
        initEditView();
        mBinding.contactListView.setmGroupId(groupId);
        mBinding.contactListView.loadDataSource(7);


        mBinding.recyclerFuzzySearchList.setLayoutManager(new LinearLayoutManager(mContext));

        // Starts polling for the list view's data so the search list can be built from it.
        getRequestSelectData();

        mBinding.contactListView.setHandler(new ContactSelectDonotshListViews.OnClickListenerInterface() {
            @Override
            public void itemOnClick(int position, ContactItemBean favoriteItem) {
                LogUtil.e("点击item："+favoriteItem.getId());
            }


            @Override
            public void addBuddyOnClick(int position, ContactItemBean favoriteItem) {

            }

            // A tick adds a member whose name card falls back to the id when the nickname is
            // empty; an untick scans backwards so removing an item does not skip the next one, and
            // it drops every entry with that account, including duplicates from repeated ticks.
            @Override
            public void onSelectChanged(ContactItemBean contactItemBean, boolean isSelect) {
                if (isSelect){
                    GroupMemberInfo info = new GroupMemberInfo();
                    info.setAccount(contactItemBean.getId());
                    info.setNameCard(TextUtils.isEmpty(contactItemBean.getNickname())?contactItemBean.getId():contactItemBean.getNickname());
                    info.setIconUrl(contactItemBean.getAvatarurl());
                    mMembers.add(info);
                }else {
                    for (int i = mMembers.size() - 1; i >= 0; i--) {
                        if (mMembers.get(i).getAccount().equals(contactItemBean.getId())) {
                            mMembers.remove(i);
                        }
                    }
                }
            }
        });
        initSelectAllItem();
    }


    @Override
    public void onBackPressed() {
        // super is not called; the screen finishes through setReulst with an empty selection
        // instead.
        receive_user_id = "";
        setReulst();
    }

    /**
     * Each tap flips isSelect, swaps the check-box icon and reapplies the new state to every item.
     */
    private void initSelectAllItem() {
        mBinding.llSelectAll.setOnClickListener(v -> {
            if (isSelect) {
                isSelect = false;
                Picasso.get()
                        .load(R.drawable.check_box_unselected)
                        .into(mBinding.ivAllCheck);
                resetStateView(false);
            } else {
                isSelect = true;
                Picasso.get()
                        .load(R.drawable.check_box_selected)
                        .into(mBinding.ivAllCheck);
                resetStateView(true);
            }
        });
    }

    /**
     * Marks every list item with the given state and pushes the list back into the view. mMembers
     * is rebuilt with one entry per item, then emptied when deselecting, so it ends as either all
     * items or none. mMembers2 is left untouched.
     */
    private void resetStateView(boolean isAllSelect) {
        List<ContactItemBean> mdata = mBinding.contactListView.getMdata();
        List<ContactItemBean> mdata2 = new ArrayList<>();
        mMembers.clear();
        for (ContactItemBean member : mdata) {
            member.setItemSelect(isAllSelect);
            mdata2.add(member);

            GroupMemberInfo info = new GroupMemberInfo();
            info.setAccount(member.getId());
            info.setNameCard(TextUtils.isEmpty(member.getNickname())?member.getId():member.getNickname());
            info.setIconUrl(member.getAvatarurl());
            mMembers.add(info);
        }
        mBinding.contactListView.setDataSource(mdata2);

        if (!isAllSelect){
            mMembers.clear();
        }
    }

    /**
     * Result code is RESULT_OK even when receive_user_id is empty.
     */
    private void setReulst() {
        Intent intent = new Intent();
        intent.putExtra("selectId",receive_user_id);
        setResult(RESULT_OK,intent);
        finish();
    }

    private void getRequestSelectData() {
        // Each call schedules one check 500 ms later on the main looper, so list view access stays
        // on the UI thread. Checks run with count at 0, 1 and 2; after the third empty result
        // count becomes 3 and the final tick does nothing.
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (flag==0&&count<3){
                            mData = mBinding.contactListView.getMdata();
                            if(mData == null || mData.size() <= 0) {
                                count++;
                                getRequestSelectData();
                            } else {
                                flag = 1;
                                LogUtil.e("初始化查询数据成功");
                                // Snapshot of the data at this moment; later changes to the list
                                // view do not rebuild the search entries.
                                dateList = fillData(mData);
                                mFuzzySearchAdapter = new SelectDonotShowMembersSearchAdapter(dateList);
                                mBinding.recyclerFuzzySearchList.setAdapter(mFuzzySearchAdapter);
                                mFuzzySearchAdapter.setHandler(new SelectDonotShowMembersSearchAdapter.OnClickListenerInterface() {
                                    @Override
                                    public void itemOnClick(int position, ItemEntity favoriteItem) {
                                        LogUtil.e("点击item："+favoriteItem.getId());
                                    }


                                    @Override
                                    public void addBuddyOnClick(ItemEntity favoriteItem) {

                                    }

                                    // Mirrors the main-list handler but records ticks in
                                    // mMembers2, again removing every entry with the account on
                                    // untick.
                                    @Override
                                    public void onSelectChanged(ItemEntity contactItemBean, boolean isSelect) {
                                        if (isSelect){
                                            GroupMemberInfo info = new GroupMemberInfo();
                                            info.setAccount(contactItemBean.getId());
                                            info.setNameCard(TextUtils.isEmpty(contactItemBean.getNickname())?contactItemBean.getId():contactItemBean.getNickname());
                                            info.setIconUrl(contactItemBean.getAvatarurl());
                                            mMembers2.add(info);
                                        }else {
                                            for (int i = mMembers2.size() - 1; i >= 0; i--) {
                                                if (mMembers2.get(i).getAccount().equals(contactItemBean.getId())) {
                                                    mMembers2.remove(i);
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        }

                    }
                });
    }

    private void initEditView() {
        mBinding.etSearchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering only starts once polling has built the adapter; earlier keystrokes are
                // not replayed.
                if (mData != null && mData.size() > 0 && mFuzzySearchAdapter != null) {
                    mFuzzySearchAdapter.getFilter().filter(s);
                }
                // Any change to the query drops all search ticks, even when the adapter does not
                // exist yet.
                mMembers2.clear();
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no data the panel keeps its current visibility; otherwise it shows while
                // the query is non-empty.
                if (mData == null || mData.size() <= 0) {
                    return;
                } else {
                    if (temp.length() > 0) {
                        mBinding.layoutFuzzySearch.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.layoutFuzzySearch.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 填装数据
     */
    private List<ItemEntity> fillData(List<ContactItemBean> data) {
        // Label is the remark, else the nickname. A label containing Chinese gets a pinyin list
        // and a sort key from the first pinyin letter, upper-cased, or "#" if that is not A–Z,
        // e.g. a first entry starting with z gives "Z". Any other label, even "Tom", is replaced
        // by the id, which also becomes the sort key and the only pinyin entry. Every entry is
        // marked checked.
        List<ItemEntity> dateList = new ArrayList<ItemEntity>();
        for (ContactItemBean item : data) {
            List<String> pinyinList = new ArrayList<>();
            String content = "";
            String sortStr = "#";
            if (!isStrNull(item.getRemark())) {
                content = item.getRemark();
            } else if (!isStrNull(item.getNickname())) {
                content = item.getNickname();
            }
            if (!isStrNull(content) && isContainChinese(content)) {
                pinyinList = PinyinUtil.getPinYinList(content);
                if (pinyinList != null && !pinyinList.isEmpty()) {
                    sortStr = pinyinList.get(0).substring(0, 1).toUpperCase();
                    if (sortStr.matches("[A-Z]")) {
                        sortStr = sortStr.toUpperCase();
                    } else {
                        sortStr = "#";
                    }
                }
            } else {
                // Reached both for labels without Chinese and for contacts with neither remark nor
                // nickname.
                content = item.getId();
                sortStr = item.getId();
                pinyinList.add(item.getId());
            }
            ItemEntity caregoryListModel = getItemEntityData(content, sortStr, pinyinList, item);
            caregoryListModel.setChecked(true);
            dateList.add(caregoryListModel);
        }
        return dateList;
    }

    /**
     * Copies id, avatar, remark, nickname and the contact's flags so search results can build the
     * same member info as main-list items.
     */
    private ItemEntity getItemEntityData(String content, String sortStr, List<String> pinyinList, ContactItemBean item) {
        ItemEntity caregoryListModel = new ItemEntity(content, sortStr, pinyinList);
        caregoryListModel .setId(item.getId());
        caregoryListModel .setAvatarurl(item.getAvatarurl());
        caregoryListModel .setFriend(item.isFriend());
        caregoryListModel .setRemark(item.getRemark());
        caregoryListModel .setNickname(item.getNickname());
        caregoryListModel .setGroup(item.isGroup());
        caregoryListModel .setEnable(item.isEnable());
        caregoryListModel .setTop(item.isTop());
        caregoryListModel .setSelected(item.isSelected());
        caregoryListModel .setBlackList(item.isBlackList());
        return caregoryListModel ;
    }

    /**
     * Treats null and "" alike, so an empty remark falls through to the nickname.
     */
    private boolean isStrNull(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * True when any character lies in U+4E00–U+9FA5, the basic CJK unified ideograph range; one
     * such character anywhere in the string is enough.
     */
    private boolean isContainChinese(String str) {
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    /**
     * Title reads "Who can claim".
     */
    @Override
    protected String setTitleText() {
        return "谁可以领取";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_red_package_group;
    }
}
