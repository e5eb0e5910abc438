/*
 * Lists nearby people fetched from the server and lets the user send friend requests through the
 * Tencent IM SDK. initData loads the list into the recycler adapter. Tapping add on an entry
 * stores its id in friendId and looks up that user's IM profile, whose allow type decides the next
 * step: ask for a reason in the input dialog, send at once with a fixed wording, or refuse.
 * addFriend reads friendId instead of taking an id, so it depends on that tap having happened
 * first. A request that succeeds or waits for approval records a source label for that user in the
 * list kept by AppConfig.
 */
package com.obtarel.qhimserver.my;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.BaseActivity;
import com.common.bean.AddFriendSourceBean;
import com.common.bean.BaseArrayBean;
import com.common.bean.LocationPersonListBean;
import com.common.bean.MyLocationPersonBean;
import com.common.constants.AppConfig;
import com.common.net.ApiArrayCallBack;
import com.common.net.RetrofitClient;
import com.common.utils.MyStatusBarUtil;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.adapter.MyLocationPersonListAdapter;
import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MyLocationPersonActivity extends BaseActivity {

    private RecyclerView rvView;
    private MyLocationPersonListAdapter adapter;
    private List<LocationPersonListBean> list = new ArrayList<>();
    private int page = 1;
    private int limit = 50;
    private InputDialog dialog;
    private LocationPersonListBean mm;
    /**
     * Set on each add tap and read later by addFriend and by its result handler.
     */
    private String friendId;

    @Override
    public void initView() {
        MyStatusBarUtil.setStatusFontDark(mActivity);
        rvView = findViewById(R.id.rv_view);
        adapter = new MyLocationPersonListAdapter();
        rvView.setLayoutManager(new LinearLayoutManager(this));
        rvView.setAdapter(adapter);
        adapter.setHandler(new MyLocationPersonListAdapter.BlackClickInterface() {
            @Override
            public void addFriendClick(LocationPersonListBean item, int mPosition) {
                mm = item;
                friendId = item.getId() + "";
                showProgressDialog("");
                getTIMUserInfo(friendId);
            }
        });

        // Built once here and shown only when the target's allow type is 1; the ok button sends
        // the typed reason as the request wording.
        dialog = new InputDialog("申请添加好友", "", "确定", "取消", "请输入申请理由")
                .setCancelable(false)
                .setOkButton(new OnInputDialogButtonClickListener<InputDialog>() {
                    @Override
                    public boolean onClick(InputDialog baseDialog, View v, String inputStr) {
                        // An empty reason sends nothing and asks for a reason instead.
                        if (StringUtils.isEmpty(inputStr)) {
                            ToastUtils.showShort("请填写您的申请理由");
                            return false;
                        }
                        addFriend(inputStr);
                        return false;
                    }
                });
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initData() {
        super.initData();

        sendHttpRequest();
    }

    /**
     * Looks up one user's IM profile by id; the caller passes the tapped person's id. The progress
     * dialog opened by the tap is closed on both outcomes, and an empty result is only logged.
     */
    private void getTIMUserInfo(String selfUserID) {
        List<String> list = new ArrayList<>();
        list.add(selfUserID);
        V2TIMManager.getInstance().getUsersInfo(list, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onError(int code, String desc) {
                dismissProgressDialog();
                LogUtils.e("initSelfProfile err code = " + code + ", desc = " + desc);
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                dismissProgressDialog();
                if (v2TIMUserFullInfos == null || v2TIMUserFullInfos.size() == 0) {
                    LogUtils.e("getUsersInfo success but is empty");
                } else {
                    V2TIMUserFullInfo v2TIMUserFullInfo = v2TIMUserFullInfos.get(0);
                    LogUtils.i("initSelfProfile success, v2TIMUserFullInfo = " + v2TIMUserFullInfo.toString());
                    // Allow type 1 opens the reason dialog, 0 sends at once with a fixed wording,
                    // and 2 only shows a refusal toast; any other value does nothing.
                    if (v2TIMUserFullInfo.getAllowType() == 1) {
                        dialog.show();
                    } else if (v2TIMUserFullInfo.getAllowType() == 0) {
                        addFriend("来自于Android附近的人");
                    } else if (v2TIMUserFullInfo.getAllowType() == 2) {
                        ToastUtils.showShort("拒绝任何人添加好友");
                    }
                }
            }
        });
    }

    /**
     * observeOn moves the callbacks to the main thread because they touch the progress dialog and
     * the adapter. The progress dialog opens on subscribe and closes on either outcome. A success
     * replaces the whole list instead of appending to it.
     */
    private void sendHttpRequest() {
        RetrofitClient.getInstance().getApi().getLocationPersonList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiArrayCallBack<BaseArrayBean<LocationPersonListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseArrayBean<LocationPersonListBean> model) {
                        dismissProgressDialog();
                        LogUtils.d("获取附近人成功");
                        list.clear();
                        list.addAll(model.data);
                        adapter.setList(list);
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissProgressDialog();
                        ToastUtils.showShort("获取附近的人失败"+msg);
                        LogUtils.e("获取附近人失败"+msg);
                    }
                });
    }

    /**
     * Label stored locally with the user id on success, while the request itself carries the fixed
     * source near.
     */
    private String addSource = "通过附近的人添加";

    /**
     * 添加好友
     *
     * @param msg 申请理由
     */
    public void addFriend(String msg) {
        if (TextUtils.isEmpty("" + friendId)) {
            ToastUtils.showShort("用户id不能为空");
            return;
        }

        // The application carries the target id, the given text as its wording, and the source
        // near.
        V2TIMFriendAddApplication v2TIMFriendAddApplication = new V2TIMFriendAddApplication(friendId + "");
        v2TIMFriendAddApplication.setAddWording(msg);
        v2TIMFriendAddApplication.setAddSource("near");

        V2TIMManager.getFriendshipManager().addFriend(v2TIMFriendAddApplication, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.e("addFriend err code = " + code + ", desc = " + desc);
                ToastUtils.showShort("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(V2TIMFriendOperationResult v2TIMFriendAddApplication) {
                LogUtils.e("addFriend success");
                AddFriendSourceBean addFriendSourceBean = new AddFriendSourceBean();
                addFriendSourceBean.setUserId(friendId + "");
                addFriendSourceBean.setData(addSource);
                // Codes 0 and 30539 are the only ones that record the add source. Every other
                // listed code only shows its message string, and unlisted codes show the raw code
                // and info.
                switch (v2TIMFriendAddApplication.getResultCode()) {
                    case 0: //添加成功，给予提示
                        ToastUtils.showShort(getString(R.string.success));

                        setAddFriendBean(addFriendSourceBean);
                        break;
                    case 30001:
                        // Code 30001 shows have_be_friend when the result info is the
                        // friend-exists text, and friend_limit for anything else.
                        if (TextUtils.equals(v2TIMFriendAddApplication.getResultInfo(), "Err_SNS_FriendAdd_Friend_Exist")) {
                            ToastUtils.showShort(getString(R.string.have_be_friend));
                        } else {
                            ToastUtils.showShort(getString(R.string.friend_limit));
                        }
                        break;
                    case 30010:
                        ToastUtils.showShort(getString(R.string.friend_limit));
                        break;
                    case 30014:
                        ToastUtils.showShort(getString(R.string.other_friend_limit));
                        break;
                    case 30539:
                        ToastUtils.showShort(getString(R.string.wait_agree_friend));
                        setAddFriendBean(addFriendSourceBean);
                        break;
                    case 30515:
                        ToastUtils.showShort(getString(R.string.in_blacklist));
                        break;
                    case 30516:
                        ToastUtils.showShort(getString(R.string.forbid_add_friend));
                        break;
                    case 30525:
                        ToastUtils.showShort(getString(R.string.set_in_blacklist));
                        break;
                    default:
                        ToastUtils.showShort(v2TIMFriendAddApplication.getResultCode() + " " + v2TIMFriendAddApplication.getResultInfo());
                        break;
                }
            }
        });
    }

    /**
     * Updates AppConfig's stored list by user id. A null or empty list is replaced by a new
     * one-entry list, a matching user id is replaced in place, and otherwise the entry is
     * appended; the list is then written back. For example, stored [u1, u2] with u2 replaces index
     * 1, and with u3 it becomes [u1, u2, u3].
     */
    private void setAddFriendBean(AddFriendSourceBean addFriendBean) {
        List<AddFriendSourceBean> addFriendSourceListBean = AppConfig.getInstance().getAddFriendSourceListBean();
        if (addFriendSourceListBean == null || addFriendSourceListBean.equals("") || addFriendSourceListBean.size() == 0) {
            List<AddFriendSourceBean> fsList = new ArrayList<>();
            fsList.add(addFriendBean);
            AppConfig.getInstance().setAddFriendSourceListBean(fsList);
        } else {
            boolean b = false;
            int j = 0;
            // The scan does not stop at a match, so if a user id appears twice, the last match is
            // the one replaced.
            for (int i = 0; i < addFriendSourceListBean.size(); i++) {
                if (addFriendSourceListBean.get(i).getUserId().equals(addFriendBean.getUserId())) {
                    b = true;
                    j = i;
                }
            }
            if (b) {
                // Remove then add at the same index keeps the entry's position in the list.
                addFriendSourceListBean.remove(j);
                addFriendSourceListBean.add(j, addFriendBean);
            } else {
                addFriendSourceListBean.add(addFriendBean);
            }
            AppConfig.getInstance().setAddFriendSourceListBean(addFriendSourceListBean);
        }
    }

    private List<MyLocationPersonBean> getListData() {
        List<MyLocationPersonBean> list = new ArrayList<>();
        String[] aa = {"建设银行(4251)", "中国银行(4564)"};
        for (int i = 0; i < aa.length; i++) {
            list.add(new MyLocationPersonBean());
        }
        return list;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_location_person;
    }


    @Override
    public String setTitleText() {
        return "附近的人";
    }
}
