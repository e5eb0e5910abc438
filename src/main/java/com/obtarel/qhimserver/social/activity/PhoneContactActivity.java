/*
 * Builds a screen of the phone's address-book contacts from which the user can send friend
 * requests. main reads every device contact into the contact list view and registers its click and
 * phone-lookup handlers. It then polls that view until its data exists, and builds a searchable
 * list from it. Adding a friend from either list runs in order: getUserInfo looks up the server
 * id, getTIMUserInfo reads the target's allow type from the IM SDK, and addFriend sends the
 * request and records its source. friendId, mItemBean and itemEntity carry state between these
 * async steps, so each step reads what the one before it stored.
 */
package com.obtarel.qhimserver.social.activity;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.AddFriendSourceBean;
import com.obtarel.common_library.bean.SeachUserInfoByIDBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.bean.ItemEntity;
import com.obtarel.qhimserver.databinding.ActivityPhoneContactBinding;
import com.obtarel.qhimserver.social.adapter.FuzzySearchAdapter;
import com.obtarel.qhimserver.social.bean.ContactItemBean;
import com.obtarel.qhimserver.social.model.ScialSearchViewModel;
import com.obtarel.qhimserver.view.contact.ContactListViews;
import com.obtarel.qhimserver.view.dialog.AddBuddyDialog;
import com.obtarel.qhimserver.view.fuzzysearch.PinyinUtil;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.group.bean.MyContacts;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pub.devrel.easypermissions.EasyPermissions;

public class PhoneContactActivity extends BaseTitleActivity<ScialSearchViewModel, ActivityPhoneContactBinding>  {

    private String selectContent="";
    private ItemEntity itemEntity;
    /**
     * Last text seen by onTextChanged, read in afterTextChanged to decide whether the search
     * overlay is shown.
     */
    private CharSequence temp;

    /**
     * Search-list entries built by fillData from mData; they back mFuzzySearchAdapter.
     */
    private List<ItemEntity> dateList=new ArrayList<>();
    /**
     * Contact rows taken from the contact list view once it has data; until then it stays empty
     * and search typing is ignored.
     */
    private List<ContactItemBean> mData=new ArrayList<>();
    private FuzzySearchAdapter mFuzzySearchAdapter;

    /**
     * Opens this screen through ForwardUtil with no extras.
     */
    public static void forward(Context context) {
        ForwardUtil.startActivity(context, PhoneContactActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_contact;
    }

    @Override
    protected String setTitleText() {
        return "手机联系人";
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
    }

    /**
     * Order matters here: device contacts must reach the contact list view before
     * getRequestSelectData starts polling that view for rows, and the dialog must exist before any
     * add-buddy click can reach getTIMUserInfo.
     */
    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        setTitleBarBg(getResources().getColor(R.color.white));

        initEditView();

        // Reads the whole device address book on the calling thread, so a large contact list
        // delays the first frame.
        ArrayList<MyContacts> allContacts = getAllContacts();
        if (allContacts != null){
            //设置所有通讯录数据
            mBinding.contactListView.setAllContactsData(allContacts);
        }
        mBinding.contactListView.loadDataSource(1);

        mBinding.recyclerFuzzySearchList.setLayoutManager(new LinearLayoutManager(mContext));

        // Starts the timed polling that builds the search list once the contact list view has
        // rows.
        getRequestSelectData();
        // The dialog is used only when the target requires confirmation; its confirm text becomes
        // the request wording passed to addFriend.
        addBuddyDialog=new AddBuddyDialog(getSupportFragmentManager());
        addBuddyDialog.setOnDialogListener(new AddBuddyDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String content) {
                addFriend(content);
            }

            @Override
            public void clickCancle() {
                LogUtil.e("取消添加好友");
            }
        });

        // Add-buddy clicks from the contact list store the row in mItemBean, so getUserInfo
        // prefers it over any earlier search-list pick.
        mBinding.contactListView.setHandler(new ContactListViews.OnClickListenerInterface() {
            @Override
            public void addBuddyOnClick(int pos, ContactItemBean headerInfo) {
                mItemBean=headerInfo;
                showLoading();
                // The nickname argument is not read by getUserInfo; the server lookup uses the id
                // from mItemBean.
                getUserInfo(headerInfo.getNickname());
            }

            @Override
            public void onSelectChanged(ContactItemBean headerInfo, boolean isChecked) {
            }

            @Override
            public void itemOnClick(int position, ContactItemBean headerInfo) {
                LogUtil.e("点击item："+headerInfo.getId());
            }
        });
        //获取手机号码
        getUserPhoneNumber();
    }

    /**
     * 获取手机号码
     */
    private void getUserPhoneNumber() {
        // Hands the contact list view a callback that turns a user id into a mobile number through
        // a server lookup, reporting the result through the view's IUIKitCallBack.
        mBinding.contactListView.setCallBlackHandler(new ContactListViews.CallBlackInterface() {
            @Override
            public void getUserPhoneNum(String userId, IUIKitCallBack callBack) {
                mViewModel.getSearchUserinfoById(userId).observe(PhoneContactActivity.this,response->{
                    if (response!= null && response.code==1){
                        List<SeachUserInfoByIDBean> beanList=null;
                        if (response.data!=null){
                            beanList=response.data;
                        }
                        // An empty or missing result is reported as an error with code -1, so the
                        // caller can tell an unregistered contact from a found one.
                        if (response.data==null||response.data.size()==0){
                            callBack.onError("联系人未注册",-1,"联系人未注册");
                            return;
                        }
                        // Only the first match is used; any further entries in the result are
                        // ignored.
                        if (beanList!=null&&beanList.size()>0){
                            String mobile = beanList.get(0).getMobile();
                            LogUtil.e("获取手机号成功"+mobile);
                            callBack.onSuccess(mobile);
                            return;
                        }else {
                            callBack.onError("联系人未注册",-1,"联系人未注册");
                            return;
                        }
                    }else {
                        // On a failed request the callback is never invoked, and only a toast is
                        // shown here.
                        dissLoading();
                        ToastUtil.showToast(PhoneContactActivity.this,"查询失败");
                    }
                });
            }
        });
    }

    /**
     * Row picked in the contact list; cleared when the search list picks instead, so only one pick
     * source is active at a time.
     */
    private ContactItemBean mItemBean;
    /**
     * Server id of the current target, set by getUserInfo and read later by addFriend, including
     * through the dialog's confirm path.
     */
    private int friendId;
    //添加好友的来源
    private String addSource="phone";
    private AddBuddyDialog addBuddyDialog;
    /**
     * Asks the IM SDK for the target's profile and branches on its allow type, so a request is
     * sent only when the target allows it.
     */
    private void getTIMUserInfo(String userId) {
        if (TextUtils.isEmpty(userId+"")){
            dissLoading();
            ToastUtil.show("用户id不能为空");
            return;
        }
        List<String> userIDList=new ArrayList<>();
        userIDList.add(userId);
        V2TIMManager.getInstance().getUsersInfo(userIDList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                // An empty profile list ends the flow silently after hiding the loading view; no
                // toast is shown.
                if (v2TIMUserFullInfos == null || v2TIMUserFullInfos.size() == 0) {
                    LogUtil.e(TAG,"getUsersInfo success but is empty");
                    dissLoading();
                    return;
                }
                // Loading is hidden before the dialog opens, and addFriend hides it again when its
                // own callback fires.
                dissLoading();
                V2TIMUserFullInfo v2TIMUserFullInfo = v2TIMUserFullInfos.get(0);
                LogUtil.i(TAG, "initSelfProfile success, v2TIMUserFullInfo = " + v2TIMUserFullInfo.toString());
                int allowType = v2TIMUserFullInfo.getAllowType();
                // Need-confirm opens the dialog for the user's message; allow-any sends at once
                // with a fixed wording; deny-any only shows a toast. Any other value does nothing.
                if (allowType == V2TIMUserFullInfo.V2TIM_FRIEND_NEED_CONFIRM) {
                    addBuddyDialog.show();
                } else if (allowType == V2TIMUserFullInfo.V2TIM_FRIEND_ALLOW_ANY) {
                    addFriend("来自于Android手机联系人");
                } else if (allowType == V2TIMUserFullInfo.V2TIM_FRIEND_DENY_ANY) {
                    ToastUtil.show("拒绝任何人添加好友");
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                dissLoading();
                LogUtil.e(TAG,"initSelfProfile err code = " + errorCode + ", desc = " + errorMsg);
                // This error toast goes through the UI kit's ToastUtil, not the base library one
                // used elsewhere in this class.
                com.tencent.qcloud.tim.uikit.utils.ToastUtil.toastShortMessage("Error code = " + errorCode + ", desc = " + errorMsg);
            }
        });
    }

    /**
     * Resolves the picked contact to a server id and stores it in friendId before the IM profile
     * step. Example: a code-1 response whose first entry has id 42 sets friendId to 42 and calls
     * getTIMUserInfo("42").
     */
    private void getUserInfo(String name) {
        showLoading();
        String userId;
        // A contact-list pick in mItemBean takes precedence over a search-list pick in itemEntity.
        // The search list clears mItemBean before it looks its pick up.
        if (mItemBean!=null){
             userId = mItemBean.getId();
        }else if (itemEntity!=null){
             userId = itemEntity.getId();
        }else {
            dissLoading();
            ToastUtil.showToast(PhoneContactActivity.this,"查询用户失败");
            return;
        }
        // Each call registers a new observer on the LiveData the view model returns for this id;
        // each observer stays tied to this activity's lifecycle.
        mViewModel.getSearchUserinfoById(userId).observe(this, response -> {
            if (response != null && response.code == 1) {
                List<SeachUserInfoByIDBean> beanList=null;
                if (response.data!=null){
                    beanList=response.data;
                }
                if (response.data==null||response.data.size()==0){
                    dissLoading();
                    ToastUtil.showToast(PhoneContactActivity.this,"联系人未注册");
                    return;
                }
                if (beanList!=null&&beanList.size()>0){
                    friendId = beanList.get(0).getId();
                    getTIMUserInfo(friendId+"");
                }else {
                    dissLoading();
                    ToastUtil.showToast(PhoneContactActivity.this,"联系人未注册");
                }
            }else {
                dissLoading();
                ToastUtil.showToast(PhoneContactActivity.this,"查询失败");
            }
        });
    }

    /**
     * 加好友请求
     *
     * @param addWord 申请加好友时的请求信息
     */
    public void addFriend(String addWord) {
        if (TextUtils.isEmpty(friendId+"")){
            dissLoading();
            ToastUtil.showToast(PhoneContactActivity.this,"用户id不能为空");
            return;
        }
        // The request targets friendId as a string; addSource tags it as coming from the phone
        // address book.
        V2TIMFriendAddApplication v2TIMFriendAddApplication = new V2TIMFriendAddApplication(friendId+"");
        v2TIMFriendAddApplication.setAddWording(addWord);
        v2TIMFriendAddApplication.setAddSource(addSource);
        V2TIMManager.getFriendshipManager().addFriend(v2TIMFriendAddApplication, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
            @Override
            public void onSuccess(V2TIMFriendOperationResult v2TIMFriendOperationResult) {
                dissLoading();
                LogUtil.e(TAG,"addFriend success");
                //存数据
                AddFriendSourceBean bean=new AddFriendSourceBean();
                bean.setUserId(friendId+"");
                bean.setData("通过手机联系人添加");
                // Result code 0 and code 30539 both save the source record, shown with the success
                // and wait-agree strings. The other listed codes only show their mapped string
                // resource, and unknown codes show the raw code and info.
                switch (v2TIMFriendOperationResult.getResultCode()) {
                    case 0:
                        ToastUtil.show(getString(R.string.success));
                        setAddFriendBean(bean);
                        break;
                    case 30014:
                        ToastUtil.show(getString(R.string.other_friend_limit));
                        break;
                    case 30010:
                        ToastUtil.show(getString(R.string.friend_limit));
                        break;
                    case 30001:
                        // Code 30001 shows the already-friends string only when the result info
                        // matches that exact text; otherwise it falls through to the friend-limit
                        // string.
                        if (TextUtils.equals(v2TIMFriendOperationResult.getResultInfo(), "Err_SNS_FriendAdd_Friend_Exist")) {
                            ToastUtil.show(getString(R.string.have_be_friend));
                            break;
                        }
                        ToastUtil.show(getString(R.string.friend_limit));
                        break;
                    case 30516:
                        ToastUtil.show(getString(R.string.forbid_add_friend));
                        break;
                    case 30525:
                        ToastUtil.show(getString(R.string.set_in_blacklist));
                        break;
                    case 30515:
                        ToastUtil.show(getString(R.string.in_blacklist));
                        break;
                    case 30539:
                        ToastUtil.show(getString(R.string.wait_agree_friend));
                        setAddFriendBean(bean);
                        break;
                    default:
                        ToastUtil.show(v2TIMFriendOperationResult.getResultCode() + " " + v2TIMFriendOperationResult.getResultInfo());
                        break;
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                dissLoading();
                LogUtil.e(TAG,"addFriend err code = " + errorCode + ", desc = " + errorMsg);
                ToastUtil.show("Error code = " + errorCode + ", desc = " + errorMsg);
            }
        });
    }

    /**
     * Upserts the source record by user id in AppConfig, then stores the whole list back.
     */
    private void setAddFriendBean(AddFriendSourceBean bean) {
        List<AddFriendSourceBean> beanList=AppConfig.getInstance().getAddFriendSourceListBean();
        if (beanList==null||beanList.equals("")||beanList.size()==0){
            beanList=new ArrayList<>();
            beanList.add(bean);
            AppConfig.getInstance().setAddFriendSourceListBean(beanList);
        }else {
            boolean addItem=false;
            int index=0;
            // The scan does not stop at a hit, so with duplicate ids the last matching index wins.
            // Example: list [A, B], new record for B gives index 1.
            for (int i=0;i<beanList.size();i++){
                if (beanList.get(i).getUserId().equals(bean.getUserId())){
                    addItem=true;
                    index=i;
                }
            }
            // Replacing in place keeps the record's position; a new user id is appended to the
            // end.
            if (addItem){
                beanList.remove(index);
                beanList.add(index,bean);
            }else {
                beanList.add(bean);
            }
            AppConfig.getInstance().setAddFriendSourceListBean(beanList);
        }
    }


    /**
     * Permissions are checked on every resume, so returning from system settings triggers a new
     * request if any are still missing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requirePermission();
    }

    /**
     * Both arrays hold the same five permissions, so the SDK check picks between identical sets.
     */
    private void requirePermission() {
        String[] permissions = {Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission. READ_CONTACTS,
                Manifest.permission. WRITE_EXTERNAL_STORAGE,
                Manifest.permission. READ_EXTERNAL_STORAGE};
        String[] permissionsQ = {Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission. READ_CONTACTS,
                Manifest.permission. WRITE_EXTERNAL_STORAGE,
                Manifest.permission. READ_EXTERNAL_STORAGE};
        boolean ishavePermissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ishavePermissions = EasyPermissions.hasPermissions(mContext, permissionsQ);

        }
        else {
            ishavePermissions = EasyPermissions.hasPermissions(mContext, permissions);
        }
        // Request code 1 goes to EasyPermissions with the rationale text; no grant or denial
        // callback is handled in this class.
        if (!ishavePermissions) {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.permissions_txt), 1,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? permissionsQ : permissions);
        }
    }

    /**
     * Forwards results to EasyPermissions so it can dispatch them to this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * flag becomes 1 once the search list is built, which stops further work; count is the number
     * of empty polls so far.
     */
    private int flag=0;
    private int count=0;
    private void getRequestSelectData() {
        // Waits 500 ms, then runs on the main thread through a Handler-backed scheduler, since the
        // adapter and views must be touched there.
        Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post)).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // Trace: empty data at count 0, 1 and 2 reschedules three times; the fourth tick
                // sees count 3 and returns. That gives at most three data checks over about 1.5 s
                // before search stays unavailable.
                if (flag==0){
                    if (count>=3){
                        return;
                    }
                    // Takes the view's own list reference, so later changes the view makes to that
                    // list are shared with mData.
                    mData = mBinding.contactListView.getMdata();
                    if (mData!=null&&mData.size()>0){
                        flag=1;
                        LogUtil.e("初始化查询数据成功");
                        dateList = fillData(mData);
                        // The adapter is created only once, because flag blocks later ticks; the
                        // text watcher checks it for null until then.
                        mFuzzySearchAdapter = new FuzzySearchAdapter(dateList);
                        mBinding.recyclerFuzzySearchList.setAdapter(mFuzzySearchAdapter);
                        mFuzzySearchAdapter.setHandler(new FuzzySearchAdapter.OnClickListenerInterface() {
                            @Override
                            public void itemOnClick(int position, ItemEntity itemEntity) {
                                LogUtil.e("点击item："+itemEntity.getId());
                            }

                            @Override
                            public void onSelectChanged(ItemEntity info, boolean select) {

                            }

                            @Override
                            public void addBuddyOnClick(ItemEntity itemEntity) {
                                // Remembers the search-list pick and drops any contact-list pick
                                // in mItemBean, so getUserInfo looks this one up.
                                PhoneContactActivity.this.itemEntity=itemEntity;
                                mItemBean=null;
                                getUserInfo(itemEntity.getNickname());
                            }
                        });
                    }else {
                        // Each retry schedules a fresh timer rather than repeating the same
                        // subscription.
                        count++;
                        getRequestSelectData();
                    }
                }
            }
        });
    }

    /**
     * Filters the search adapter as the user types and shows the overlay only for non-empty text
     * once data exists.
     */
    private void initEditView() {
        mBinding.etSearchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering is skipped until the polled data and adapter exist, so text typed
                // earlier is not applied later.
                if (mData!=null&&mData.size()>0){
                    if (mFuzzySearchAdapter != null)
                        mFuzzySearchAdapter.getFilter().filter(s);
                }
                // temp is set even before data exists, so afterTextChanged always has a value to
                // read.
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mData!=null&&mData.size()>0){
                    // An empty field hides the overlay, which returns the user to the full contact
                    // list.
                    if (temp.length()>0){
                        mBinding.layoutFuzzySearch.setVisibility(View.VISIBLE);
                    }else {
                        mBinding.layoutFuzzySearch.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    // 对数据进行整理
    private List<ItemEntity> fillData(List<ContactItemBean> mData) {
        // Builds one ItemEntity per contact, in the same order as mData.
        List<ItemEntity> CarStateItemArray = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            ContactItemBean mScialContacts=mData.get(i);
            List<String> PinyinList=new ArrayList<>();
            String remarksName="";
            // The display name prefers the remark, then the nickname; both empty leave it empty.
            if (!isStrNull(mScialContacts.getRemark())){
                remarksName=mScialContacts.getRemark();
            }else if (!isStrNull(mScialContacts.getNickname())){
                remarksName=mScialContacts.getNickname();
            }
            String letter="";
            if (!isStrNull(remarksName)&&isContainChinese(remarksName)){
                PinyinList = PinyinUtil.getPinYinList(remarksName);
                //如果集合不为空
                if (PinyinList!=null&&!PinyinList.isEmpty()){
                    //获取第一个字母
                    String substring =PinyinList.get(0).substring(0, 1).toUpperCase();
                    // 正则表达式，判断首字母是否是英文字母
                    String pattern = "[A-Z]";
                    //判断是否为字母
                    if (substring.matches(pattern)) {
                        //字符串转为大写字符
                        letter=substring.toUpperCase();
                    } else {
                        // A first pinyin character outside A–Z is grouped under "#".
                        letter="#";
                    }
                }else {
                    // An empty pinyin result is also grouped under "#".
                    letter="#";
                }
            }else {
                //如果不包含汉字或者为空则直接使用id
                remarksName=mScialContacts.getId();
                // For non-Chinese or empty names, the id serves as name, index letter and sole
                // pinyin entry. Example: a contact named "Tom" is listed and matched by its id,
                // not by "Tom".
                letter=mScialContacts.getId();
                PinyinList.add(mScialContacts.getId());
            }
            ItemEntity carlist=getItemEntityData(remarksName,letter,PinyinList,mData.get(i));
            CarStateItemArray.add(carlist);
        }
        return CarStateItemArray;
    }


    /**
     * Copies the contact's flags and profile fields onto a new ItemEntity, so selecting from
     * search carries the same id the server lookup needs.
     */
    private ItemEntity getItemEntityData(String remarksName, String letter, List<String> PinyinList,ContactItemBean scialContacts) {
        ItemEntity itemEntity = new ItemEntity(remarksName, letter, PinyinList);
        itemEntity.setId(scialContacts.getId());
        itemEntity.setAvatarurl(scialContacts.getAvatarurl());
        itemEntity.setFriend(scialContacts.isFriend());
        itemEntity.setRemark(scialContacts.getRemark());
        itemEntity.setNickname(scialContacts.getNickname());
        itemEntity.setGroup(scialContacts.isGroup());
        itemEntity.setEnable(scialContacts.isEnable());
        itemEntity.setTop(scialContacts.isTop());
        itemEntity.setSelected(scialContacts.isSelected());
        itemEntity.setBlackList(scialContacts.isBlackList());
        return itemEntity;
    }
    /**
     * 判断是否为空字符串
     */
    private boolean isStrNull(String str){
        // Returns true only for null or zero length; whitespace counts as non-empty.
        return str == null || str.isEmpty();
    }

    /**
     * 判断是否包含汉字
     */
    private boolean isContainChinese(String word) {
        // Matches a single character anywhere in the word, so one such character is enough for
        // true.
        String regex = "[\u4e00-\u9fa5]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(word);
        return m.find() ? true : false;
    }

    /**
     * Lists every device contact with its id and display name, plus a phone number taken from its
     * phone rows.
     */
    public ArrayList<MyContacts> getAllContacts() {

        ArrayList<MyContacts> myContactsList = new ArrayList<>();
        //uri内容提供者
        Uri uri = ContactsContract.Contacts.CONTENT_URI;
        //查询联系人数据
        Cursor cursor =getContentResolver().query(uri, null, null, null, null);
        //遍历查询结果，拿到Id
        while (cursor.moveToNext()){
            MyContacts myContacts = new MyContacts();
            // The contact id is read as text and reused to select this contact's phone and
            // nickname rows.
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            //根据Id查询data表中的phone号码相关字段
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            myContacts.setName(name);
            myContacts.setUserId(contactId);

            Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
            // The id is joined straight into the phone selection, while the nickname query below
            // passes it as a bound argument.
            String selection = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId;
            final Cursor phones = getContentResolver().query(phoneUri, null, selection, null, null);
            //保存获取到的数据
            while (phones.moveToNext()){
                String number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // Dashes and spaces are removed. Example: "138-0000 0000" becomes "13800000000".
                number = number.replace("-", "");
                number = number.replace(" ", "");
                // Each row overwrites the previous one, so a contact with several numbers keeps
                // only the last row returned.
                myContacts.setNumber(number);
            }
            //输出昵称
            Cursor cursorNickname = getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Nickname._ID,
                            ContactsContract.CommonDataKinds.Nickname.NAME},
                    ContactsContract.Data.CONTACT_ID + "=? AND " + ContactsContract.Data.MIMETYPE + "='" + ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE + "'",
                    new String[]{contactId}, null);
            // Nicknames are only logged; nothing from this query is stored on the contact.
            if (cursorNickname.moveToFirst()) {
                do {
                    // 昵称
                    String nickName = cursorNickname.getString(cursorNickname.getColumnIndex(ContactsContract.CommonDataKinds.Nickname.NAME));
                    LogUtil.e("note:",nickName);
                }while (cursorNickname.moveToNext());
            }

            // Contacts without phone rows are still added, with no number set.
            myContactsList.add(myContacts);

            //关闭游标
            phones.close();
            cursorNickname.close();
        }
        //关闭游标
        cursor.close();
        return myContactsList;
    }
}
