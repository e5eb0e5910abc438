/*
 * Shows a fixed list of report reasons, lets the user check one, and sends it to either a
 * friend-report or a group-report endpoint. initView injects the intent extras, fills the shared
 * reason list and binds it to the adapter. Each item click stores the position in selectNum and
 * rewrites every item's checked flag. The submit click reads selectNum and sends the reason name
 * as both type and description, except for the last reason, whose description is the typed text.
 * The injected type decides which endpoint requestData calls.
 */
package com.obtarel.qhimserver.my.group;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chenenyu.router.Router;
import com.common.base.BaseActivity;
import com.common.bean.BaseObjectBean;
import com.common.net.ApiCallBack;
import com.common.net.RetrofitClient;
import com.common.util.NetUtils;
import com.common.utils.MyStatusBarUtil;
import com.common.utils.RecyclerViewBaseUtils;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.adapter.ReportListItemAdapter;
import com.obtarel.qhimserver.bean.ReportItemBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReportFriendsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_friends;
    }

    @Override
    public String setTitleText() {
        return "举报";
    }

    @BindView(R.id.rv_views)
    RecyclerView rvView;


    /**
     * Package-private so the generated param injector can assign it from the "id" extra.
     */
    String  reportId; //好友ID ，群ID
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.et_input_message)
    EditText etInputMessage;

    int type;   //1--好友聊天举报    2--群聊举报

    /**
     * Holds the same list instance as the field below, so changes to that list show after
     * notifyDataSetChanged.
     */
    private ReportListItemAdapter adapter;

    /**
     * Index in this list equals the reason's id and the clicked adapter position, which selectNum
     * relies on.
     */
    private List<ReportItemBean> list = new ArrayList<>();

    @Override
    public void initView() {
        // Fills reportId and type from the intent extras; if "type" is missing it stays 0, and
        // requestData then sends nothing.
        Router.injectParams(this);

        MyStatusBarUtil.setStatusFontDark(mActivity);

        // getData has already filled this list as a side effect, and it returns an empty list, so
        // this addAll adds no items.
        list.addAll(getData());


        adapter = new ReportListItemAdapter(R.layout.item_report_list, list);

        RecyclerViewBaseUtils.setAdapter_BaseParams0(mContext, rvView, adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int mPosition) {
                // Stored before resetData, so the submit click sees the latest choice.
                selectNum = mPosition;
                resetData(list.get(mPosition),mPosition);
            }
        });
    }

    @OnClick({R.id.btn_submit})
    public void clickSubmit(View view) {
        if (selectNum != -1) {
            ReportItemBean msgBean = list.get(selectNum);
            // The last reason is "其他", the only one with a free-text field; its trimmed input is
            // sent as the description, even when empty.
            if (selectNum == list.size() - 1) {
                String editMsg = etInputMessage.getText().toString().trim();
                //请求接口
                requestData(msgBean.getName(), editMsg);
            } else {
                // Fixed reasons carry no extra text, so the name goes out as both report_type and
                // report_desc.
                requestData(msgBean.getName(), msgBean.getName());
            }
        } else {
            ToastUtils.showShort("请选择举报理由");
        }
    }


    /**
     * Builds seven reasons with ids 0 to 6, all unchecked, appending them to the field list rather
     * than the local one.
     */
    private List<ReportItemBean> getData() {
        List<ReportItemBean> list = new ArrayList<>();
        String[] array = new String[]{"骗取点击", "低俗色情", "侮辱谩骂", "盗用他人作品", "引人不适", "任性打抱不平，就爱举报", "其他"};

        for (int i = 0; i < array.length; i++) {
            ReportItemBean itemBean = new ReportItemBean();
            itemBean.setId(i);
            itemBean.setName(array[i]);
            itemBean.setChecked(false);

            this.list.add(itemBean);
        }
        return list;
    }


    /**
     * -1 means no reason has been picked yet; clickSubmit shows a toast instead of sending.
     */
    private int selectNum = -1;

    /**
     * Only "其他" shows, enables, clears and focuses the input, so old text from an earlier pick is
     * not resent; any other reason hides both the label and the input.
     */
    private void resetData(ReportItemBean itemBean, int mPosition) {
        if (itemBean.getName().equals("其他")) {
            etInputMessage.setEnabled(true);
            etInputMessage.setVisibility(View.VISIBLE);
            tvMsg.setVisibility(View.VISIBLE);
            etInputMessage.setText("");
            etInputMessage.requestFocus();
        } else {
            etInputMessage.setEnabled(false);
            tvMsg.setVisibility(View.GONE);
            etInputMessage.setVisibility(View.GONE);
        }

        resetView(itemBean, mPosition);
    }

    /**
     * Marks only mPosition as checked; for example, clicking position 2 sets item 2 true and items
     * 0, 1 and 3 to 6 false. The same objects are put back in the same order.
     */
    private void resetView(ReportItemBean itemBean, int mPosition) {
        List<ReportItemBean> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ReportItemBean mItemBean = list.get(i);
            if (mPosition == i) {
                mItemBean.setChecked(true);
            } else {
                mItemBean.setChecked(false);
            }
            list1.add(mItemBean);
        }
        // Clearing and refilling the same list keeps the adapter's reference valid.
        list.clear();
        list.addAll(list1);
        adapter.notifyDataSetChanged();
    }

    //举报群
    private void groupReport(String msgType, String report_desc) {

        // The body carries the group id plus the reason; NetUtils.getBody turns the map into the
        // request body.
        HashMap<String, Object> map = new HashMap<>();
        map.put("group_id", reportId);
        map.put("report_type", msgType);
        map.put("report_desc", report_desc);


        RetrofitClient.getInstance()
                .getApi()
                .reportGroupChatData(NetUtils.getBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The progress dialog opens on subscribe and is closed in both the success
                        // and the error callback.
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean bean) {

                        dismissProgressDialog();
                        LogUtils.d("群组举报成功");
                        // The screen stays open after a successful submit.
                        ToastUtils.showShort("提交成功");
                    }

                    @Override
                    protected void onErrorMsg(String e) {

                        dismissProgressDialog();
                        ToastUtils.showShort("举报失败" + e);
                    }
                });
    }


    //个人举报
    private void friendReport(String msgType, String report_desc) {

        HashMap<String, Object> map = new HashMap<>();

        // Same request shape as the group report, keyed by friend_id instead of group_id.
        map.put("friend_id", reportId);
        map.put("report_type", msgType);
        map.put("report_desc", report_desc);


        RetrofitClient.getInstance()
                .getApi()
                .reportFriendChatData(NetUtils.getBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean bean) {
                        dismissProgressDialog();
                        LogUtils.d("个人举报成功");
                        ToastUtils.showShort("提交成功");
                    }

                    @Override
                    protected void onErrorMsg(String e) {
                        dismissProgressDialog();
                        ToastUtils.showShort("举报失败" + e);
                    }
                });
    }

    /**
     * type 1 sends a friend report and type 2 a group report; any other value sends nothing and
     * shows no message.
     */
    private void requestData(String msgType, String desc) {
        if (type == 1) {
            friendReport(msgType, desc);
        } else if (type == 2) {
            groupReport(msgType, desc);
        }
    }
}
