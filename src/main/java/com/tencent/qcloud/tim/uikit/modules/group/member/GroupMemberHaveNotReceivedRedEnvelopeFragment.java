/*
 * Lists a group's red envelopes that have gone unclaimed for a long time and lets the user claim
 * them. init reads groupInfo, starts getRequestData and attaches an adapter over the list field.
 * Clicking an item opens a claim dialog, and its confirm calls getReceiveRedPackageChart, which
 * posts the reds_id through getGetRedsData. On code 1 that callback removes the claimed entry from
 * the list, refreshes the adapter and shows a result dialog with the amount. The list field is
 * shared by the adapter and both network callbacks and is changed in place.
 */
package com.tencent.qcloud.tim.uikit.modules.group.member;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.NoGetRedsListBean;
import com.obtarel.common_library.bean.SendRedPackageBean;
import com.obtarel.common_library.http2.ApiResponse;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.adapter.HaveNotReceivedRedEnvelopeListAdapter;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupRedenvelopeGetDetailsActivity;
import com.tencent.qcloud.tim.uikit.network.RetrofitUtilHelper;
import com.tencent.qcloud.tim.uikit.view.dialog.ShowRedenvelopesInfoQDialog;
import com.tencent.qcloud.tim.uikit.view.dialog.ShowRedenvelopesQDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupMemberHaveNotReceivedRedEnvelopeFragment extends BaseFragment {
    private View mBaseView;
    private TitleBarLayout group_info_title_bar;
    private GroupInfo groupInfo;
    private RecyclerView rv_view;
    private HaveNotReceivedRedEnvelopeListAdapter adapter;
    private ShowRedenvelopesInfoQDialog  showRedenvelopesInfoQDialog;
    private ShowRedenvelopesQDialog showRedenvelopesQDialog;
    /**
     * A single list instance is given to the adapter and changed in place with clear, addAll and
     * remove, then pushed back through setDataSource.
     */
    private List<NoGetRedsListBean> list=new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.group_have_not_received_red_envelope_activity, container, false);
        group_info_title_bar = mBaseView.findViewById(R.id.group_info_title_bar);
        rv_view=mBaseView.findViewById(R.id.rv_view);
        init();
        return mBaseView;
    }
    private void init(){
        Bundle bundle = getArguments();
        groupInfo = (GroupInfo) bundle.getSerializable("groupInfo");
        group_info_title_bar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backward();
            }
        });
        getRequestData();
        group_info_title_bar.getRightGroup().setVisibility(View.GONE);
        group_info_title_bar.setTitle("长时间未领取红包",ITitleBarLayout.POSITION.MIDDLE);
        rv_view.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter=new HaveNotReceivedRedEnvelopeListAdapter(list);
        rv_view.setAdapter(adapter);

        // Each item click opens the claim dialog for that item's bean.
        adapter.setHandler(new HaveNotReceivedRedEnvelopeListAdapter.RedsItemClickInterface() {
            @Override
            public void onClickRedsItem(NoGetRedsListBean bean) {
                getRedsData(bean);
            }
        });
    }

    /**
     * A new claim dialog is built on every click. The bean's reds_id is given to it as a string
     * through setUserid, and the id its confirm callback passes back is the one claimed.
     */
    private void getRedsData(NoGetRedsListBean bean) {
        showRedenvelopesQDialog = new ShowRedenvelopesQDialog(getFragmentManager());
        showRedenvelopesQDialog.setUserid("" + bean.getReds_id());
        showRedenvelopesQDialog.setUserName(bean.getNickname());
        showRedenvelopesQDialog.setImgPath(bean.getHead_portrait());
        showRedenvelopesQDialog.setMsg(bean.getTitle());
        // The sender's nickname is kept for the result dialog's text.
        String finalName = bean.getNickname();
        showRedenvelopesQDialog.setOnDialogListener(new ShowRedenvelopesQDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String id) {
                //领取红包
                getReceiveRedPackageChart(id, finalName);
            }

            @Override
            public void clickCancle() {

            }

            @Override
            public void getDetails() {
                // Details are opened for the clicked bean's reds_id, whether or not it was
                // claimed.
                GroupRedenvelopeGetDetailsActivity.forward(getActivity(),"" + bean.getReds_id());
            }
        });
        showRedenvelopesQDialog.show();
    }
    /**
     * Posts the claim. On code 1 it prunes the list and shows the success dialog; on any other
     * code it toasts the server msg; a null response does nothing.
     */
    private void getReceiveRedPackageChart(String redid, String name) {
        getGetRedsData(redid).observe(getActivity(), listApiResponse -> {
            if (listApiResponse != null) {
                if (listApiResponse.code == 1) {
                    SendRedPackageBean data = listApiResponse.data;
                    LogUtil.e("红包领取成功");
                    // Walks backwards so each removal cannot shift indices still to be visited,
                    // and compares as strings because redid is text. Example: ids [5,7,5] with
                    // redid "5" removes i=2 and i=0, leaving [7].
                    for (int i = list.size() - 1; i >= 0; i--) {
                        if (redid.equals("" + list.get(i).getReds_id())) {
                            list.remove(i);
                        }
                    }
                    adapter.setDataSource(list);
                    // Passing true selects the success layout, and the amount is turned into text
                    // by concatenation.
                    initShowRedenvelopesInfoQDialog(redid, name, "" +data.getMoney(), true);
                }else{
                    ToastUtil.show("领取失败"+listApiResponse.msg);
                }
            }
        });
    }
    /**
     * The boolean picks either the success layout with the amount or the "too slow" layout without
     * one. In both, confirm opens the details page for redid.
     */
    private void initShowRedenvelopesInfoQDialog(String redid, String name, String
            value, boolean is) {
        showRedenvelopesInfoQDialog = new ShowRedenvelopesInfoQDialog(getFragmentManager());
        if (is) {
            showRedenvelopesInfoQDialog.setIvlog(R.drawable.icon_xx_qb);
            showRedenvelopesInfoQDialog.setText1("恭喜你");
            showRedenvelopesInfoQDialog.setText2("抢到 " + name + " 发的红包");
            showRedenvelopesInfoQDialog.setMoney_vlaue(value);
        } else {
            showRedenvelopesInfoQDialog.setIvlog(R.drawable.icon_xxx_wqd);
            showRedenvelopesInfoQDialog.setText1("手慢了，红包已抢完");
            showRedenvelopesInfoQDialog.setText2("抢到 " + name + " 发的红包");
        }
        showRedenvelopesInfoQDialog.setOnDialogListener(new ShowRedenvelopesInfoQDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String id) {
                GroupRedenvelopeGetDetailsActivity.forward(getActivity(),redid);
            }

            @Override
            public void clickCancle() {

            }
        });
        showRedenvelopesInfoQDialog.show();
    }
    /**
     * 领取红包
     */
    public LiveData<ApiResponse<SendRedPackageBean>> getGetRedsData(String reds_id) {
        Map<String, String> map = new HashMap<>();
        map.put("reds_id", reds_id);
        return RetrofitUtilHelper.getApi().getGetRedsData(map);
    }
    /**
     * The list is replaced only when code is 1 and data is non-empty, so an empty result leaves
     * the current items; a null response or another code shows a failure toast.
     */
    private void getRequestData(){
        getNoGetRedsList(groupInfo.getId()).observe(getActivity(), listApiResponse -> {
            if(listApiResponse!=null){
                if (listApiResponse.code == 1) {
                    List<NoGetRedsListBean> data = listApiResponse.data;
                    if(data!=null && data.size()>0){
                        list.clear();
                        list.addAll(data);
                        adapter.setDataSource(list);
                    }
                }else{
                    com.tencent.qcloud.tim.uikit.utils.ToastUtil.toastShortMessage("获取未领取红包失败");
                }
            }else{
                com.tencent.qcloud.tim.uikit.utils.ToastUtil.toastShortMessage("获取未领取红包失败");
            }
        });
    }

    /**
     * 查询未领取的红包
     */
    private LiveData<ApiResponse<List<NoGetRedsListBean>>> getNoGetRedsList(String group_id) {
        // Form map with group_id only, taken from the groupInfo argument.
        Map<String, String> map = new HashMap<>();
        map.put("group_id",group_id);
        return RetrofitUtilHelper.getApi().getNoGetRedsList(map);
    }


}
