/*
 * Lists the user's blacklist and lets them remove an entry, which also sends a friend request to
 * that user through the Tencent IM friendship manager. A custom list view (rvRecyclerview) loads
 * the blacklist itself; getRequestSelectData polls it until it has rows, then copies them into
 * mData and mData2 and builds the search adapter. Typing filters mData into mData2 and shows the
 * search overlay. A remove click on either list stores the user id and position, then deleteBlack,
 * addFriend and setAddFriendBean run in that order through IM callbacks, ending with a reloaded
 * list and an updated stored add-friend record.
 */
package com.obtarel.qhimserver.my.activity;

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
import com.obtarel.common_library.bean.AddFriendSourceBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.addressbook.adapter.ContactAddressBookAdapters;
import com.obtarel.qhimserver.databinding.ActivityMyBlacklistSetupBinding;
import com.obtarel.qhimserver.my.bean.MyBlacklistItemBean;
import com.obtarel.qhimserver.my.model.MainMyViewModel;
import com.obtarel.qhimserver.social.bean.ContactItemBean;
import com.obtarel.qhimserver.view.contact.ContactAddressBookListView;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MyBlacklistSetupActivity extends BaseTitleActivity<MainMyViewModel,ActivityMyBlacklistSetupBinding> {
    /**
     * Request code for SelectBlacklistActivity, which the title's right icon opens;
     * onActivityResult acts only on this code with RESULT_OK.
     */
    private final int ACTIVITY_RESULT = 1000;
    private ContactAddressBookAdapters contactAddressBookAdapters;
    /**
     * mData is the full list copied from rvRecyclerview; mData2 is the filtered subset the search
     * adapter shows, and the list setAddFriendBean removes from.
     */
    public List<ContactItemBean> mData = new ArrayList<>();
    public List<ContactItemBean> mData2 = new ArrayList<>();
    /**
     * Latest text from onTextChanged, read by afterTextChanged to decide whether the search
     * overlay is shown.
     */
    private CharSequence temp;
    /**
     * flag becomes 1 once the search adapter is built, and count counts empty polls; neither is
     * reset, so after either limit is hit later getRequestSelectData calls do nothing.
     */
    private int flag = 0;
    private int count = 0;
    /**
     * Index of the clicked row in whichever list was clicked; setAddFriendBean removes that index
     * from mData2.
     */
    private int mPosition = 0;
    /**
     * Sent both as the add source and, through deleteBlack, as the request wording when re-adding
     * a removed user.
     */
    private final String addSource = "black";
    /**
     * Id of the user being removed; deleteBlack, addFriend and setAddFriendBean share it across
     * their callbacks.
     */
    private String mId;


    public static void forward(Context context){
        ForwardUtil.startActivity(context, MyBlacklistSetupActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_blacklist_setup;
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel,mViewModel);

    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity,true);
        // Loads the blacklist into the custom list view; the same call reloads it after an add and
        // after SelectBlacklistActivity returns.
        mBinding.rvRecyclerview.loadDataSource(2);

        mBinding.recyclerFuzzySearchList.setLayoutManager(new LinearLayoutManager(mContext));

        setRightImg(R.drawable.icon_my_blacklist_tj, new TitleRightImgOnClick() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyBlacklistSetupActivity.this, SelectBlacklistActivity.class);
                startActivityForResult(intent, ACTIVITY_RESULT);
            }
        });
        // Removing from the main list follows the same path as the search list's listener set up
        // in getRequestSelectData.
        mBinding.rvRecyclerview.setOnBlackClickListener(new ContactAddressBookListView.OnClickListenerBlackInterface() {
            @Override
            public void onClickDelBlack(int position, ContactItemBean bean) {
                mPosition = position;
                showLoading();
                mId= bean.getId();
                showLoading();
                deleteBlack();
            }
        });

        initEditView();

        getRequestSelectData();
    }


    @Override
    protected String setTitleText() {
        return "黑名单";
    }

    public void addFriend(String msg) {

        if (TextUtils.isEmpty(mId + "")) {
            ToastUtil.show("用户id不能为空");
            return;
        }
        V2TIMFriendAddApplication application = new V2TIMFriendAddApplication(mId + "");
        application.setAddWording(msg);
        application.setAddSource(addSource);
        V2TIMManager.getFriendshipManager().addFriend(application, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
            @Override
            public void onError(int code, String desc) {
                dissLoading();
                LogUtil.e(TAG, "addFriend err code = " + code + ", desc = " + desc);
                ToastUtil.show("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(V2TIMFriendOperationResult v2ToTimFriendOperationResult) {
                // Loading is closed on every answer here, and on deleteBlack's error path.
                dissLoading();
                LogUtil.e(TAG, "addFriend success");
                AddFriendSourceBean friendSourceBean = new AddFriendSourceBean();
                friendSourceBean.setUserId(mId + "");
                friendSourceBean.setData("通过黑名单添加好友");
                // Only results 0 and 30539 call setAddFriendBean; every other code just shows a
                // toast.
                switch (v2ToTimFriendOperationResult.getResultCode()) {
                    case 0:
                        // 添加成功
                        ToastUtil.show(getString(R.string.success));
                        setAddFriendBean(friendSourceBean);
                        break;
                    case 30001:
                        // A 30001 result whose info names an existing friend returns after its own
                        // toast; any other 30001 drops into the 30010 message.
                        if (TextUtils.equals(v2ToTimFriendOperationResult.getResultInfo(), "Err_SNS_FriendAdd_Friend_Exist")) {
                            ToastUtil.show(getString(R.string.have_be_friend));
                            return;
                        }
                        // fall through
                    case 30010: // 自己的好友数已达系统上限
                        ToastUtil.show(getString(R.string.friend_limit));
                        break;
                    case 30014: // 对方的好友数已达系统上限
                        ToastUtil.show(getString(R.string.other_friend_limit));
                        break;
                    case 30539: // 等待好友审核同意
                        ToastUtil.show(getString(R.string.wait_agree_friend));
                        setAddFriendBean(friendSourceBean);
                        break;
                    case 30515:
                        ToastUtil.show(getString(R.string.in_blacklist));
                        break;
                    case 30516:
                        ToastUtil.show(getString(R.string.forbid_add_friend));
                        break;
                    case 30525:
                        ToastUtil.show(getString(R.string.set_in_blacklist));
                        break;
                    default:
                        ToastUtil.show(v2ToTimFriendOperationResult.getResultCode() + " " + v2ToTimFriendOperationResult.getResultInfo());
                }

            }
        });
    }

    /**
     * Marks the user as no longer blacklisted in AppConfig, reloads the main list, drops the row
     * from mData2 and the search adapter, then records how this friend was added.
     */
    private void setAddFriendBean(AddFriendSourceBean friendSourceBean) {
        AppConfig.getInstance().setFriendBlackList(mId,false);

        mBinding.rvRecyclerview.loadDataSource(2);

        // The size check skips the removal when mPosition is past the end of mData2.
        if (mData2 != null && mData2.size() > mPosition) {
            mData2.remove(mPosition);
            contactAddressBookAdapters.setDataSource(mData2);
        }

        List<AddFriendSourceBean> listBean = AppConfig.getInstance().getAddFriendSourceListBean();
        if (listBean != null && !listBean.equals("") && listBean.size() != 0) {
            boolean is_repeat = false;
            int position = 0;
            // Every stored record is scanned, and if several share the user id the last match
            // wins. Example: stored [A, B] with B re-added replaces index 1, giving [A, B'] with
            // order kept; a new id is appended instead.
            for (int i = 0; i < listBean.size(); i++) {
                if (listBean.get(i).getUserId().equals(friendSourceBean.getUserId())) {
                    is_repeat = true;
                    position = i;
                }
            }

            if (is_repeat) {
                listBean.remove(position);
                listBean.add(position, friendSourceBean);
            } else {
                listBean.add(friendSourceBean);
            }
            AppConfig.getInstance().setAddFriendSourceListBean(listBean);

        } else {
            // With no stored list (null or empty), a new one-element list is saved instead.
            List<AddFriendSourceBean> listBean2 = new ArrayList<>();
            listBean2.add(friendSourceBean);
            AppConfig.getInstance().setAddFriendSourceListBean(listBean2);
        }


    }
    private void  initEditView(){
        mBinding.etSearchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
                seachData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the fuzzy-search overlay whenever the box has text and hides it when
                // cleared.
                if (temp.length() > 0) {
                    mBinding.layoutFuzzySearch.setVisibility(View.VISIBLE);
                } else {
                    mBinding.layoutFuzzySearch.setVisibility(View.GONE);
                }
            }
        });
    }

    private void deleteBlack() {
        // mId may hold one id or several separated by commas; each becomes an entry in the list
        // sent to deleteFromBlackList.
        String[] ids = mId.split(",");
        List<String> userIDList = new ArrayList<>();
        for (String id : ids) {
            userIDList.add(id);
        }
        V2TIMManager.getFriendshipManager().deleteFromBlackList(userIDList, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onError(int code, String desc) {
                dissLoading();
                TUIKitLog.e(TAG, "deleteBlackList err code = " + code + ", desc = " + desc);
                com.tencent.qcloud.tim.uikit.utils.ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> v2ToTimFriendOperationResults) {
                TUIKitLog.i(TAG, "deleteBlackList success");
                addFriend(addSource);



            }
        });
    }

    private void seachData(String txt) {
        // Skipped until mData has rows; mData only gets rows in getRequestSelectData, which builds
        // contactAddressBookAdapters at the same moment, so the adapter exists past this check.
        if (mData != null && mData.size() > 0) {
            mData2.clear();
            for (ContactItemBean bean : mData) {
                // Matches on nickname, falling back to the id when the nickname is null or empty;
                // String.contains is case-sensitive, and an empty query keeps every row.
                String name = bean.getNickname() == null ? "" : bean.getNickname();
                String name2 = name.equals("") ? bean.getId() : bean.getNickname();
                if (name2.contains(txt)) {
                    mData2.add(bean);
                }
            }
            contactAddressBookAdapters.setDataSource(mData2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ACTIVITY_RESULT && resultCode == RESULT_OK) {
            // Reloads only when SelectBlacklistActivity returns result 1; a missing extra reads as
            // -1 and is ignored.
            int select_result = data.getIntExtra("result", -1);
            if (select_result == 1) {
                mBinding.rvRecyclerview.loadDataSource(2);
                getRequestSelectData();
            }
        }
    }

    private void getRequestSelectData() {
        // Waits 500 ms, then runs on the main thread by using a main-looper Handler's post as the
        // scheduler's executor, since the callback touches views.
        Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post)).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // Polls the list view's data up to three times: empty reads raise count 0→1→2→3,
                // and the fourth timer finds count == 3 and stops, about 2 s after the first call.
                if (flag == 0 && count < 3) {
                    mData = mBinding.rvRecyclerview.getMdata();
                    if (mData != null && mData.size() > 0) {
                        flag = 1;
                        LogUtil.e("初始化查询数据成功");
                        // mData2 starts as a copy of the full list, so the search adapter shows
                        // every row before any text is typed.
                        mData2.addAll(mData);
                        contactAddressBookAdapters = new ContactAddressBookAdapters(mData2);
                        mBinding.recyclerFuzzySearchList.setAdapter(contactAddressBookAdapters);
                        contactAddressBookAdapters.setOnBlackClickListener(new ContactAddressBookListView.OnClickListenerBlackInterface() {
                            @Override
                            public void onClickDelBlack(int position, ContactItemBean bean) {
                                mPosition = position;
                                showLoading();
                                mId = bean.getId();
                                deleteBlack();
                            }
                        });

                    } else {
                        count++;
                        getRequestSelectData();
                    }

                }
            }
        });

    }

    public List<MyBlacklistItemBean> getData(){
        List<MyBlacklistItemBean>listData=new ArrayList<>();
        String[]names={"似懂非懂","笨的科仪","东风东","鹅耳枥"};
        for (int i = 0; i < 4; i++) {
            MyBlacklistItemBean myBlacklistItemBean=new MyBlacklistItemBean();
            myBlacklistItemBean.setImg(R.drawable.img_yhzjtp);
            myBlacklistItemBean.setName(names[i]);
            listData.add(myBlacklistItemBean);
        }

        return listData;
    }

}
