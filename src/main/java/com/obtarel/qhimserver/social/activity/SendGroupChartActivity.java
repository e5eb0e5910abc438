/*
 * Lets the user pick contacts for a new group chat from two places: the checkable contact list
 * view, and a fuzzy-search result list built from the same contacts. Picks made in the contact
 * list go into mMembers, and picks made in the search results go into mMembers2. The search list
 * is built only after the contact view has loaded its data, which getRequestSelectData polls for
 * on the main thread. Each edit of the search box filters the search adapter and clears mMembers2,
 * and the "next" title button then passes one of the two member lists on to
 * CreateGroupChartActivity.
 */
package com.obtarel.qhimserver.social.activity;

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
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.bean.ItemEntity;
import com.obtarel.qhimserver.databinding.ActivitySendGroupChartBinding;
import com.obtarel.qhimserver.social.adapter.FuzzySearchAdapter;
import com.obtarel.qhimserver.social.bean.ContactItemBean;
import com.obtarel.qhimserver.social.model.ScialSearchViewModel;
import com.obtarel.qhimserver.view.contact.ContactListViews;
import com.obtarel.qhimserver.view.fuzzysearch.PinyinUtil;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SendGroupChartActivity extends BaseTitleActivity<ScialSearchViewModel, ActivitySendGroupChartBinding> {
    private String selectContent = "";
    /**
     * Text last seen by onTextChanged, which afterTextChanged reads to decide whether to show the
     * search panel.
     */
    private CharSequence temp;
    /**
     * Search entries built by fillData from mData, and the backing list handed to
     * FuzzySearchAdapter.
     */
    private List<ItemEntity> dateList = new ArrayList<>();
    private List<ContactItemBean> mData = new ArrayList<>();
    private FuzzySearchAdapter mFuzzySearchAdapter;
    /**
     * Set to 1 once the search list has been built, so later timer ticks do nothing.
     */
    private int flag = 0;
    /**
     * Number of polls that found no contact data; polling stops when it reaches 3.
     */
    private int count = 0;
    private ArrayList<GroupMemberInfo> mMembers = new ArrayList<>();
    /**
     * Members checked in the search results; kept apart from mMembers and emptied whenever the
     * query text changes.
     */
    private ArrayList<GroupMemberInfo> mMembers2 = new ArrayList<>();

    public static void forward(Context context) {
        ForwardUtil.startActivity(context, SendGroupChartActivity.class);
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_group_chart;
    }

    @Override
    protected String setTitleText() {
        return "发起群聊";
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity,true);
        setTitleBarBg(getResources().getColor(R.color.white));
        setRightText("下一步", getResources().getColor(R.color.select_item_color), new TitleRightImgOnClick() {
            @Override
            public void onClick(View v) {
                // Search-result picks take precedence: if mMembers2 has any entry, only it is
                // forwarded and mMembers is ignored, even when both lists are non-empty.
                if (mMembers2.size() > 0) {
                    CreateGroupChartActivity.forward(mContext, mMembers2);
                    finish();
                } else if (mMembers.size() > 0) {
                    CreateGroupChartActivity.forward(mContext, mMembers);
                    finish();
                } else {
                    ToastUtil.show("请选择群成员");
                }
            }
        });
        initEditView();
        mBinding.contactListView.loadDataSource(6);
        mBinding.recyclerFuzzySearchList.setLayoutManager(new LinearLayoutManager(mContext));
        // The search list can only be built after the contact view has data, so this polls for
        // that data instead of reading it right away.
        getRequestSelectData();
        mBinding.contactListView.setHandler(new ContactListViews.OnClickListenerInterface() {
            @Override
            public void onSelectChanged(ContactItemBean entity, boolean isSelect) {
                if (isSelect) {
                    GroupMemberInfo groupMemberInfo = new GroupMemberInfo();
                    groupMemberInfo.setAccount(entity.getId());
                    // Falls back to the account id when the contact has no nickname, so the name
                    // card is never empty text.
                    groupMemberInfo.setNameCard(TextUtils.isEmpty(entity.getNickname()) ? entity.getId() : entity.getNickname());
                    groupMemberInfo.setIconUrl(entity.getAvatarurl());
                    mMembers.add(groupMemberInfo);
                } else {
                    // Walks backwards so that removing an index does not shift entries not yet
                    // checked; every entry with that account is removed, duplicates included.
                    for (int i = mMembers.size() - 1; i >= 0; i--) {
                        if (mMembers.get(i).getAccount().equals(entity.getId())) {
                            mMembers.remove(i);
                        }
                    }
                }
            }

            @Override
            public void itemOnClick(int position, ContactItemBean contact) {
                LogUtil.e("点击item：" + contact.getId());
            }

            @Override
            public void addBuddyOnClick(int position, ContactItemBean contact) {

            }
        });
    }


    private void getRequestSelectData() {
        // The timer fires off the main thread, so observeOn posts the callback through a
        // main-looper Handler; this is needed because the callback sets an adapter on a
        // RecyclerView.
        Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post)).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // Each tick reads the view's data once. With count at 0, 1 and 2 a failed read
                // re-arms the timer, and at 3 it stops, so there are at most three reads about 500
                // ms apart.
                if (flag == 0 && count < 3) {
                    mData = mBinding.contactListView.getMdata();
                    if (mData != null && mData.size() > 0) {
                        flag = 1;
                        LogUtil.e("初始化查询数据成功");
                        // Each search entry is built once from this snapshot of the contact data;
                        // contacts added to the view later are not reflected in the search list.
                        dateList = fillData(mData);
                        mFuzzySearchAdapter = new FuzzySearchAdapter(dateList);
                        mBinding.recyclerFuzzySearchList.setAdapter(mFuzzySearchAdapter);
                        mFuzzySearchAdapter.setHandler(new FuzzySearchAdapter.OnClickListenerInterface() {
                            @Override
                            public void onSelectChanged(ItemEntity entity, boolean isSelect) {
                                if (isSelect) {
                                    GroupMemberInfo groupMemberInfo = new GroupMemberInfo();
                                    groupMemberInfo.setAccount(entity.getId());
                                    groupMemberInfo.setNameCard(TextUtils.isEmpty(entity.getNickname()) ? entity.getId() : entity.getNickname());
                                    groupMemberInfo.setIconUrl(entity.getAvatarurl());
                                    // Same mapping as the contact-list handler above, with the
                                    // same fallback to the id when the nickname is empty.
                                    mMembers2.add(groupMemberInfo);
                                } else {
                                    for (int i = mMembers2.size() - 1; i >= 0; i--) {
                                        if (mMembers2.get(i).getAccount().equals(entity.getId())) {
                                            mMembers2.remove(i);
                                        }
                                    }
                                }

                            }

                            @Override
                            public void itemOnClick(int position, ItemEntity contact) {
                                LogUtil.e("点击item：" + contact.getId());

                            }

                            @Override
                            public void addBuddyOnClick(ItemEntity contact) {

                            }
                        });
                    } else {
                        // Only an empty or null read counts as a miss; a thrown error goes to the
                        // error consumer below and ends polling for good.
                        count++;
                        // 还未完成加载
                        getRequestSelectData();

                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("初始化查询数据失败：" + throwable);
            }
        });

    }

    /**
     * 方法描述：初始化搜索
     */
    private void initEditView() {

        mBinding.etSearchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //根据输入的文字进行过滤查询
                if (mData != null && mData.size() > 0 && mFuzzySearchAdapter != null) {
                    mFuzzySearchAdapter.getFilter().filter(s);
                }
                // Runs on every change, including deletions, so picks in the search results never
                // survive an edit of the query.
                mMembers2.clear();
                temp = s;

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mData != null && mData.size() > 0) {
                    // The panel is shown only for a non-empty query once data has loaded; if the
                    // data never loaded, the panel's visibility is left untouched.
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
     * 将联系人数据转换为搜索用的条目
     */
    private List<ItemEntity> fillData(List<ContactItemBean> mData) {
        // Builds one entry per contact, in the same order as mData.
        List<ItemEntity> dateStringList = new ArrayList<>();
        for (ContactItemBean contactItemBean : mData) {
            List<String> list = new ArrayList<>();
            String data = "";
            // The display label prefers the remark, then the nickname, and otherwise becomes the
            // empty string.
            if (isStrNull(contactItemBean.getRemark())) {
                if (isStrNull(contactItemBean.getNickname())) {
                    data = "";
                } else {
                    data = contactItemBean.getNickname();
                }
            } else {
                data = contactItemBean.getRemark();
            }
            String tag = "#";
            // Only labels containing a Chinese ideograph are converted to pinyin; every other
            // case, including an empty label or a label such as "Tom", uses the account id for the
            // text, the tag and the single search key.
            if (!isStrNull(data) && isContainChinese(data)) {
                list = PinyinUtil.getPinYinList(data);
                if (list != null && !list.isEmpty()) {
                    // The tag is the first character of the first pinyin entry, uppercased, and is
                    // kept only when it is A to Z; otherwise it stays "#".
                    String firstLetter = list.get(0).substring(0, 1).toUpperCase();
                    if (firstLetter.matches("[A-Z]")) {
                        tag = firstLetter.toUpperCase();
                    }
                }
            } else {
                data = contactItemBean.getId();
                tag = contactItemBean.getId();
                list.add(contactItemBean.getId());
            }
            ItemEntity itemEntityData = getItemEntityData(data, tag, list, contactItemBean);
            // Every entry is marked checked here, no matter what the source contact holds.
            itemEntityData.setChecked(true);
            dateStringList.add(itemEntityData);
        }
        return dateStringList;
    }

    /**
     * Wraps the label, tag and search keys in an ItemEntity and copies the contact's id, avatar
     * and flags onto it, so that selection callbacks can rebuild a GroupMemberInfo from the entry
     * alone.
     */
    private ItemEntity getItemEntityData(String data, String tag, List<String> list, ContactItemBean bean) {
        ItemEntity itemEntityData = new ItemEntity(data, tag, list);
        itemEntityData.setId(bean.getId());
        itemEntityData.setAvatarurl(bean.getAvatarurl());
        itemEntityData.setFriend(bean.isFriend());
        itemEntityData.setRemark(bean.getRemark());
        itemEntityData.setNickname(bean.getNickname());
        itemEntityData.setGroup(bean.isGroup());
        itemEntityData.setEnable(bean.isEnable());
        itemEntityData.setTop(bean.isTop());
        itemEntityData.setSelected(bean.isSelected());
        itemEntityData.setBlackList(bean.isBlackList());
        return itemEntityData;
    }

    /**
     * 判断字符串是否为null或空值
     *
     * @param str 指定的字符串
     * @return true or false
     */

    private boolean isStrNull(String str) {
        // An empty string counts the same as null, so an empty remark falls through to the
        // nickname.
        return null == str || str.isEmpty();
    }

    /**
     * 判断字符串中是否包含中文
     *
     * @param str 待校验字符串
     * @return true 包含中文字符 false 不包含中文字符
     * @注意：不能校验是否为中文标点符号
     * @注意：不能校验是否为全角字符
     */

    private boolean isContainChinese(String str) {
        // Matches one character in U+4E00 to U+9FA5, the basic CJK Unified Ideographs range, and
        // the pattern is compiled again on each call.
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(str);
        // find needs only one match anywhere, so "Tom张" returns true and "Tom" returns false.
        if (m.find()) {
            return true;
        }
        return false;
    }
}
