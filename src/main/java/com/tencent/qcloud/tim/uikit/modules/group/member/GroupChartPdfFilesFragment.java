/*
 * Shows a group's chat files of type "3" as a paged list grouped by date, and lets the user select
 * entries to forward or delete. sendHttpRequest loads one page at a time through the view model
 * and appends it to mList, the flat list every method reads; resetData then regroups all of mList
 * into the date headers the adapter displays. The adapter's tap callback writes selection flags
 * back onto mList items, and sendFileFriends and delImageFile read those flags to build the
 * forward list or the comma-separated id string for deletion. showBottomView and hideBottomView
 * toggle the action bar and rebuild the list with or without selection boxes, while a refresh or a
 * successful delete resets paging to page 1 and reloads.
 */
package com.tencent.qcloud.tim.uikit.modules.group.member;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtarel.base_library.base.fragment.BaseMVVMFragment;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.ChartFileListBean;
import com.obtarel.common_library.bean.EvbusDataBean;
import com.obtarel.common_library.bean.SingleChatFileBean;
import com.tencent.qcloud.tim.uikit.BR;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.databinding.FGroupChartPdfFileBinding;
import com.tencent.qcloud.tim.uikit.modules.group.adapter.GroupChartPdfFilesListAdapter;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.group.info.MyForwardFileActivity;
import com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel;
import com.tencent.qcloud.tim.uikit.view.dialog.ShowEditTextDialog2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupChartPdfFilesFragment extends BaseMVVMFragment<GroupChartDataViewModel, FGroupChartPdfFileBinding> {
    /**
     * page is the 1-based page number sent with each request and advanced by load-more; limit is
     * both the page size and the threshold that decides whether load-more stays enabled.
     */
    private int page = 1, limit = 40;
    private GroupChartPdfFilesListAdapter adapter;
    /**
     * Every item loaded since the last reset, in server order; selection, grouping, forwarding and
     * deletion all read from this one list.
     */
    private List<SingleChatFileBean> mList = new ArrayList<>();
    /**
     * Items picked for forwarding; cleared and refilled on each sendFileFriends call and handed to
     * the forward screen.
     */
    private ArrayList<SingleChatFileBean> mm = new ArrayList<>();
    private ShowEditTextDialog2 showTextDialog;
    /**
     * Comma-joined ids of the selected items, built by delImageFile and read later by
     * delFilesRequestData once the dialog is confirmed; it keeps a trailing comma, so ids 12 and
     * 15 give "12,15,".
     */
    private String fileNames = "";
    private GroupInfo chatInfo;

    /**
     * Stores the group under the "data" key that main reads back, so the fragment must be created
     * through this factory or main fails on the missing arguments.
     */
    public static GroupChartPdfFilesFragment newInstance(GroupInfo chatInfo) {
        Bundle args = new Bundle();
        args.putSerializable("data", chatInfo);
        GroupChartPdfFilesFragment fragment = new GroupChartPdfFilesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_group_chart_pdf_file;
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
    }

    @Override
    protected void main() {
        chatInfo = (GroupInfo) getArguments().getSerializable("data");
        LogUtil.e("------" + chatInfo.getChatName());
        mBinding.tvForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendFileFriends();
            }
        });
        mBinding.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delImageFile();

            }
        });
        initRefreshView();
        adapter = new GroupChartPdfFilesListAdapter();
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvView.setAdapter(adapter);
        adapter.setHandler(new GroupChartPdfFilesListAdapter.OnSelectItemInterface() {
            @Override
            public void onClickListener(int postion, ChartFileListBean.MfileBean bean, boolean checkeds) {
                List<SingleChatFileBean> mListnew = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    SingleChatFileBean shareDocumentBean = mList.get(i);
                    if (bean.getId().equals("" + shareDocumentBean.getId())) {
                        shareDocumentBean.setShowSelectFlag(checkeds);
                    }
                    mListnew.add(shareDocumentBean);
                }
                mList = mListnew;
            }
        });
        initDelViewDialog();
    }

    //选中要转发的文件
    public void sendFileFriends() {
        // Only checks that something is loaded; whether anything is actually selected is decided
        // after the loop.
        if (mList == null || mList.size() == 0) {
            ToastUtil.show("请选择要转发的文件");
        } else {
            mm.clear();
            for (int i = 0; i < mList.size(); i++) {
                SingleChatFileBean shareDocumentBean = mList.get(i);
                if (shareDocumentBean.isShowSelectFlag()) {
                    // Each selected item is marked with file type 3 before being passed on, which
                    // also changes the same object held in mList.
                    shareDocumentBean.setFile_type(3);
                    mm.add(shareDocumentBean);
                }
            }
            if (mm.size() > 0) {
                // The sticky event keeps its message for subscribers registered later; the bar is
                // hidden and the boxes removed before the forward screen opens.
                EvbusDataBean evbusDataBean = new EvbusDataBean();
                evbusDataBean.setMsg("隐藏选择群文件");
                EventBus.getDefault().postSticky(evbusDataBean);
                hideBottomView();
                MyForwardFileActivity.forward(getActivity(), chatInfo, null, mm);
            } else {
                ToastUtil.show("请选择要转发的文件");
            }
        }
    }

    //选中要删除的文件
    private void delImageFile() {
        // Reset first so ids from an earlier selection never carry over.
        fileNames = "";
        for (SingleChatFileBean shareDocumentBean : mList) {
            if (shareDocumentBean.isShowSelectFlag()) {
                fileNames += shareDocumentBean.getId() + ",";
            }
        }
        // The dialog only opens when at least one id was gathered; its confirm button then sends
        // fileNames exactly as collected here.
        if (fileNames != null && !fileNames.equals("")) {
            showTextDialog.show();
        } else {
            ToastUtil.show("请选择要删除的文件");
        }
    }

    /**
     * Full reset: back to page 1 with an empty list and adapter, so the new first page is not
     * appended to stale items; the same sticky event is posted as when forwarding.
     */
    private void requestDataReste() {
        page = 1;
        fileNames = "";
        mList.clear();
        adapter.remove();
        sendHttpRequest();
        EvbusDataBean evbusDataBean = new EvbusDataBean();
        evbusDataBean.setMsg("隐藏选择群文件");
        EventBus.getDefault().postSticky(evbusDataBean);
    }

    private void initRefreshView() {
        // Pull-to-refresh and load-more start disabled; sendHttpRequest turns refresh on, and the
        // page-size check in its callback turns load-more on or off.
        mViewModel.mLimit.setValue(limit);
        mBinding.refreshSmart.setEnableRefresh(false);
        mBinding.refreshSmart.setEnableLoadMore(false);
        mBinding.refreshSmart.setOnRefreshListener(refreshLayout -> {
            requestDataReste();
        });
        mBinding.refreshSmart.setOnLoadMoreListener(refreshLayout -> {
            // Load-more asks for the next page; the response callback appends its items to mList.
            page = page + 1;
            sendHttpRequest();
        });
        sendHttpRequest();
    }

    public void sendHttpRequest() {
        // The page is written to the view model and also passed as text to the request, together
        // with the group id, the type "3" and the page size.
        mViewModel.mPage.setValue(page);
        mBinding.refreshSmart.setEnableRefresh(true);
        // A new observer is attached on every call, tied to this fragment's lifecycle.
        mViewModel.getGroupSingleChatFileBeanList(chatInfo.getId(), "3", page + "", limit + "").observe(this, chartFileListBeanApiResponse -> {
            if (chartFileListBeanApiResponse != null && chartFileListBeanApiResponse.code == 1) {
                if (chartFileListBeanApiResponse.data != null && chartFileListBeanApiResponse.data.size() > 0) {
                    // This response's items are appended to mList, and selection and grouping then
                    // work on every loaded page.
                    mList.addAll(chartFileListBeanApiResponse.data);
                    // All loaded pages are regrouped with selection boxes hidden, and the adapter
                    // content is replaced only when grouping produced at least one header.
                    List<ChartFileListBean> mLists = resetData(false);
                    if (mLists != null && mLists.size() > 0) {
                        adapter.remove();
                        adapter.setList(mLists);
                    }
                    mBinding.refreshSmart.finishRefresh();
                    // A page of exactly 40 items means more may exist, so load-more stays on; 1 to
                    // 39 items means the last page was reached. A page larger than limit matches
                    // neither branch and leaves load-more as it was.
                    if (chartFileListBeanApiResponse.data.size() < limit && chartFileListBeanApiResponse.data.size() > 0) {
                        mBinding.refreshSmart.finishLoadMore();
                        mBinding.refreshSmart.setEnableLoadMore(false);
                    } else if (chartFileListBeanApiResponse.data.size() == limit) {
                        mBinding.refreshSmart.finishLoadMore();
                        mBinding.refreshSmart.setEnableLoadMore(true);
                    }
                } else {
                    // An empty page ends refresh and marks that no more data is available, the
                    // same as a failed response below.
                    mBinding.refreshSmart.finishRefresh();
                    mBinding.refreshSmart.finishLoadMoreWithNoMoreData();
                }
            } else {
                mBinding.refreshSmart.finishRefresh();
                mBinding.refreshSmart.finishLoadMoreWithNoMoreData();
            }
        });
    }

    private void initDelViewDialog() {
        // Built once in main and reused for every delete; the text passed to clickConfirm is not
        // used.
        showTextDialog = new ShowEditTextDialog2(getFragmentManager());
        showTextDialog.setContextMsg("确定删除选中的聊天文件");
        showTextDialog.setTitleMsg("删除文件");
        showTextDialog.setOnDialogListener(new ShowEditTextDialog2.OnDialogListener() {
            @Override
            public void clickConfirm(String cont) {
                delFilesRequestData();
            }

            @Override
            public void clickCancle() {
            }
        });
    }

    private void delFilesRequestData() {
        showLoading();
        // Loading is shown until the response arrives; on success the whole list is reloaded from
        // page 1 so deleted items disappear, on failure the current list and selection stay.
        mViewModel.delChatFileData(fileNames).observe(this, baseResponseApiResponse -> {
            dissLoading();
            if (baseResponseApiResponse != null && baseResponseApiResponse.code == 1) {
                ToastUtil.show("删除成功");
                requestDataReste();
            } else {
                ToastUtil.show("删除失败");
            }
        });
    }

    public void showBottomView() {
        mBinding.llBottomview.setVisibility(View.VISIBLE);
        // Entering selection mode clears every earlier selection so the bar starts with nothing
        // checked.
        for (SingleChatFileBean shareDocumentBean : mList) {
            shareDocumentBean.setShowSelectFlag(false);
        }
        List<ChartFileListBean> mLists = resetData(true);
        if (mLists != null && mLists.size() > 0) {
            adapter.remove();
            adapter.setList(mLists);
        }
    }

    public void hideBottomView() {
        // Leaving selection mode keeps the selection flags on mList items and only hides the
        // boxes.
        mBinding.llBottomview.setVisibility(View.GONE);
        List<ChartFileListBean> mLists = resetData(false);
        if (mLists != null && mLists.size() > 0) {
            adapter.remove();
            adapter.setList(mLists);
        }
    }

    /**
     * Groups adjacent items of mList whose create_time shares the same first 10 characters into
     * one header each, with one child row per item; items with the same prefix that are not next
     * to each other end up in separate headers. For A and B with prefix d1 followed by C with
     * prefix d2: A opens a child list, B joins and closes it because C differs, then C opens and
     * closes its own, giving headers with 2 and 1 children. Every create_time needs at least 10
     * characters or substring throws.
     */
    private List<ChartFileListBean> resetData(boolean showFlag) {
        List<ChartFileListBean> childList = new ArrayList<>();
        String sub_time = "", nextTime = "";
        List<ChartFileListBean.MfileBean> chlidList = null;
        // isb is true while a group's child list is open and still accepting items.
        boolean isb = false;
        for (int i = 0; i < mList.size(); i++) {
            SingleChatFileBean bean = mList.get(i);
            String lx = bean.getCreate_time();
            sub_time = lx.substring(0, 10);
            SingleChatFileBean bean1;
            // The last item compares against an empty nextTime, which always closes its group.
            if (i <= (mList.size() - 2)) {
                bean1 = mList.get(i + 1);
                String lx1 = bean1.getCreate_time();
                nextTime = lx1.substring(0, 10);
            } else {
                nextTime = "";
                bean1 = null;
            }
            // A header is built for every item but kept only when it closes a group, so each
            // header's id, name, url, size and file type come from the last item of its group,
            // while create_time and time hold the 10-character prefix.
            ChartFileListBean listBean = new ChartFileListBean();
            listBean.setId(bean.getId());
            listBean.setName(bean.getName());
            listBean.setUrl(bean.getUrl());
            listBean.setSize(bean.getSize());
            listBean.setCreate_time(sub_time);
            listBean.setFile_type(bean.getFile_type());
            listBean.setTime(sub_time);
            // Both branches add the item the same way; the group closes whenever the next item's
            // prefix differs or there is no next item.
            if (sub_time.equals(nextTime) || nextTime.equals("")) {//相等的 或者是最后一个
                if (!isb) {//为true满目录表示
                    chlidList = new ArrayList<>();
                    isb = true;
                }
                ChartFileListBean.MfileBean mfileBean = new ChartFileListBean.MfileBean();
                mfileBean.setChecked(false);
                mfileBean.setId(bean.getId() + "");
                mfileBean.setName(bean.getName());
                mfileBean.setPath(bean.getUrl() + "");
                double size = bean.getSize();
                // Sizes are treated as bytes: 2048 becomes 2.00KB, and 1572864 becomes 1536 KB and
                // then 1.50MB; under 1024 the double is appended as is, so 512 shows as 512.0B.
                // DecimalFormat follows the default locale, so the decimal separator may differ.
                if (size >= 1024.0) {
                    double fileSize = size / 1024.0;
                    if (fileSize >= 1024.0) {//计算出MB
                        fileSize = fileSize / 1024.0;
                        DecimalFormat df = new DecimalFormat("#.00");
                        mfileBean.setFileSize(df.format(fileSize) + "MB");
                    } else {//计算出KB
                        DecimalFormat df = new DecimalFormat("#.00");
                        mfileBean.setFileSize(df.format(fileSize) + "KB");
                    }
                } else {
                    mfileBean.setFileSize(size + "B");
                }
                mfileBean.setShowSelectFlag(showFlag);
                chlidList.add(mfileBean);
                // Same prefix ahead, so the child list stays open for the next item.
                if (bean1 != null && nextTime.equals(sub_time)) {//下一个数据和当前数据相等
                } else {
                    listBean.setFilelist(chlidList);
                    listBean.setNum(chlidList.size());
                    childList.add(listBean);
                    isb = false;
                }
            } else {
                if (!isb) {//为true满目录表示
                    chlidList = new ArrayList<>();
                    isb = true;
                }
                ChartFileListBean.MfileBean mfileBean = new ChartFileListBean.MfileBean();
                mfileBean.setChecked(false);
                mfileBean.setId(bean.getId() + "");
                mfileBean.setName(bean.getName());
                mfileBean.setPath(bean.getUrl() + "");
                double size = bean.getSize();
                if (size >= 1024.0) {
                    double fileSize = size / 1024.0;
                    if (fileSize >= 1024.0) {//计算出MB
                        fileSize = fileSize / 1024.0;
                        DecimalFormat df = new DecimalFormat("#.00");
                        mfileBean.setFileSize(df.format(fileSize) + "MB");
                    } else {//计算出KB
                        DecimalFormat df = new DecimalFormat("#.00");
                        mfileBean.setFileSize(df.format(fileSize) + "KB");
                    }
                } else {
                    mfileBean.setFileSize(size + "B");
                }
                mfileBean.setShowSelectFlag(showFlag);
                chlidList.add(mfileBean);
                if (bean1 != null && nextTime.equals(sub_time)) {//下一个数据和当前数据相等
                } else {
                    listBean.setFilelist(chlidList);
                    listBean.setNum(chlidList.size());
                    childList.add(listBean);
                    isb = false;
                }
            }
        }
        return childList;
    }

    /**
     * Builds a flat list with one header per loaded item instead of date groups: each header keeps
     * the full create_time, a count of 1 and a single child whose id is always the literal "1"
     * rather than the item's id; sizes are formatted as in resetData.
     */
    public List<ChartFileListBean> getData(boolean showSelectFlag) {
        List<ChartFileListBean> chartFileBeanList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            SingleChatFileBean shareDocumentBean = mList.get(i);
            ChartFileListBean chartFileBean = new ChartFileListBean();
            chartFileBean.setId(shareDocumentBean.getId());
            chartFileBean.setName(shareDocumentBean.getName());
            chartFileBean.setUrl(shareDocumentBean.getUrl());
            chartFileBean.setSize(shareDocumentBean.getSize());
            chartFileBean.setCreate_time(shareDocumentBean.getCreate_time());
            chartFileBean.setFile_type(shareDocumentBean.getFile_type());
            chartFileBean.setTime(shareDocumentBean.getCreate_time());
            chartFileBean.setNum(1);
            List<ChartFileListBean.MfileBean> filelist = new ArrayList<>();
            ChartFileListBean.MfileBean mfileBean = new ChartFileListBean.MfileBean();
            mfileBean.setChecked(false);
            mfileBean.setId("1");
            mfileBean.setPath(shareDocumentBean.getUrl());
            mfileBean.setName(shareDocumentBean.getName());
            double size = shareDocumentBean.getSize();
            if (size >= 1024.0) {
                double fileSize = shareDocumentBean.getSize() / 1024.0;
                if (fileSize >= 1024.0) {//计算出MB
                    fileSize = fileSize / 1024.0;
                    DecimalFormat df = new DecimalFormat("#.00");
                    mfileBean.setFileSize(df.format(fileSize) + "MB");
                } else {//计算出KB
                    DecimalFormat df = new DecimalFormat("#.00");
                    mfileBean.setFileSize(df.format(fileSize) + "KB");
                }
            } else {
                mfileBean.setFileSize(size + "B");
            }
            mfileBean.setShowSelectFlag(showSelectFlag);
            filelist.add(mfileBean);
            chartFileBean.setFilelist(filelist);
            chartFileBeanList.add(chartFileBean);
        }
        return chartFileBeanList;
    }

}
