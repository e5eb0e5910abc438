/*
 * Lists the files of one chat, fetched page by page through the view model and shown grouped by
 * calendar date, and lets the user select files to forward or delete. Every loaded row builds up
 * in mList, which is the single source for grouping, selection and both actions. Each fetch or
 * mode switch regroups the whole of mList through resetData and replaces the adapter's contents.
 * Selection mode is entered with showBottomView and left with hideBottomView. Forwarding hands the
 * selected rows to MyForwardFileActivity, while deletion goes through a confirmation dialog and
 * then clears and reloads from page one.
 */
package com.obtarel.qhimserver.social.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtarel.base_library.base.fragment.BaseMVVMFragment;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.ChartFileListBean;
import com.obtarel.common_library.bean.EvbusDataBean;
import com.obtarel.common_library.bean.SingleChatFileBean;
import com.obtarel.common_library.http2.ApiResponse;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.FChartLinkFileBinding;
import com.obtarel.qhimserver.social.adapter.ChartLinkFilesListAdapter;
import com.obtarel.qhimserver.social.model.ScialSearchViewModel;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.group.info.MyForwardFileActivity;
import com.tencent.qcloud.tim.uikit.view.dialog.ShowTextDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChartLinkFilesFragment extends BaseMVVMFragment<ScialSearchViewModel, FChartLinkFileBinding> {


    private ChartLinkFilesListAdapter adapter;
    /**
     * Page number sent to the server, starting at 1; requestDataReste sets it back to 1 and
     * load-more increments it.
     */
    private int page = 1;
    /**
     * Page size sent with each request; sendHttpRequest also compares each response's row count
     * against it to decide whether more pages may exist.
     */
    private int limit = 40;
    /**
     * Every row loaded so far across all pages, in server order; the showSelectFlag of each row
     * holds the current selection.
     */
    private List<SingleChatFileBean> mList = new ArrayList<>();
    /**
     * Reused buffer of the selected rows handed to the forward screen; it is cleared at the start
     * of each forward.
     */
    private ArrayList<SingleChatFileBean> mm = new ArrayList<>();
    private ChatInfo chatInfo;
    /**
     * Comma-joined ids of the selected rows, built by delImageFile and read later by the dialog's
     * confirm path, so it must be filled before the dialog is shown.
     */
    private String fileNames = "";
    private ShowTextDialog showTextDialog;

    /**
     * Stores the chat under the "data" key that main reads back; a fragment created any other way
     * has no arguments, and main would throw when it reads them.
     */
    public static ChartLinkFilesFragment newInstance(ChatInfo chatInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", chatInfo);
        ChartLinkFilesFragment fragment = new ChartLinkFilesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);

    }

    @Override
    protected void main() {
        chatInfo = (ChatInfo) getArguments().getSerializable("data");
        LogUtil.e("------" + chatInfo.getChatName());
        mBinding.tvForward.setOnClickListener(v -> {
            sendFileFriends();
        });
        mBinding.tvDel.setOnClickListener(v -> {
            delImageFile();


        });
        initRefreshView();
        adapter = new ChartLinkFilesListAdapter();
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvView.setAdapter(adapter);
        // Mirrors a checkbox change into mList: each row whose id, as a string, equals the clicked
        // item's id gets the new flag. The list is copied element by element, so the row objects
        // stay the same and only the list instance changes.
        adapter.setHandler(new ChartLinkFilesListAdapter.OnSelectItemInterface() {
            @Override
            public void onClickListener(int position, ChartFileListBean.MfileBean mfileBean, boolean isSelect) {
                List<SingleChatFileBean> list1 = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    SingleChatFileBean line = mList.get(i);
                    if (mfileBean.getId().equals(line.getId() + "")) {
                        line.setShowSelectFlag(isSelect);
                    }
                    list1.add(line);

                }
                mList = list1;

            }
        });

        // Built during setup so that delImageFile, reached only by a later click, finds the dialog
        // already created.
        initDelViewDialog();

    }

    /**
     * Forwards only rows whose selection flag is set; an empty mList and a list with nothing
     * selected both end in the same toast.
     */
    public void sendFileFriends() {
        if (mList != null && mList.size() != 0) {
            mm.clear();
            for (int i = 0; i < mList.size(); i++) {
                SingleChatFileBean singleChatBean = mList.get(i);
                //只转发选中的文件
                boolean situation = singleChatBean.isShowSelectFlag();
                if (situation) {
                    // The row is marked with file type 1 before it is passed on, and because mm
                    // holds the same objects the mark also stays on the row in mList.
                    singleChatBean.setFile_type(1);
                    mm.add(singleChatBean);
                }
            }
            if (mm.size() > 0) {
                //隐藏选择按钮
                EvbusDataBean evbusDataBean = new EvbusDataBean();
                evbusDataBean.setMsg("隐藏选择群文件");
                // Posted sticky, so an EventBus subscriber that registers after this post still
                // receives the message.
                EventBus.getDefault().postSticky(evbusDataBean);
                hideBottomView();
                //传递数据，跳转到选择界面
                MyForwardFileActivity.forward(getActivity(), null, chatInfo, mm);

            } else {
                ToastUtil.show("请选择要转发的文件");
            }

        } else {
            ToastUtil.show("请选择要转发的文件");
        }
    }

    /**
     * Collects the selected ids into fileNames with a trailing comma, e.g. selected ids 5 and 9
     * give "5,9,"; the dialog opens only when at least one row is selected.
     */
    private void delImageFile() {
        fileNames = "";
        //拼接选中文件的id
        for (SingleChatFileBean line : mList) {
            if (line.isShowSelectFlag()) {
                fileNames += line.getId() + ",";
            }
        }
        if (fileNames == null || fileNames.equals("")) {
            ToastUtil.show("请选择要删除的文件");
        } else {
            showTextDialog.show();
        }
    }

    /**
     * Starts over from page one; mList and the adapter must be cleared first because
     * sendHttpRequest appends to mList instead of replacing it.
     */
    private void requestDataReste() {
        page = 1;
        fileNames = "";
        mList.clear();
        adapter.remove();
        //请求数据
        sendHttpRequest();
        EvbusDataBean evbusDataBean = new EvbusDataBean();
        evbusDataBean.setMsg("隐藏选择群文件");
        EventBus.getDefault().postSticky(evbusDataBean);
    }

    /**
     * Pull-to-refresh and load-more both start disabled; sendHttpRequest enables refresh on every
     * call, and each response decides whether load-more is enabled. The method ends with the first
     * fetch of page 1.
     */
    private void initRefreshView() {
        mViewModel.mLimit.setValue(limit);
        mBinding.refreshSmart.setEnableRefresh(false);
        mBinding.refreshSmart.setEnableLoadMore(false);
        mBinding.refreshSmart.setOnRefreshListener(refreshLayout -> {
            requestDataReste();

        });

        mBinding.refreshSmart.setOnLoadMoreListener(refreshLayout -> {
            page = page + 1;
            sendHttpRequest();
        });
        sendHttpRequest();
    }

    /**
     * Requests the current page for this chat; a response with code 1 and rows counts as success,
     * anything else ends the refresh and load-more states with no more data.
     */
    public void sendHttpRequest() {
        mViewModel.mPage.setValue(page);
        mBinding.refreshSmart.setEnableRefresh(true);
        //请求数据
        mViewModel.getSingleChatFileBeanList(chatInfo.getId(), "1", page + "", limit + "").observe(this, response -> {
            if (response != null && response.code == 1) {
                if (response.data != null && response.data.size() > 0) {
                    // The current page's rows are appended to mList, so selection and grouping see
                    // every page loaded so far.
                    mList.addAll(response.data);
                    // The whole accumulated list is regrouped, not just the new page, so a date
                    // run that crosses a page boundary still forms one group.
                    List<ChartFileListBean> list = resetData(false);
                    if (list != null && list.size() > 0) {
                        adapter.remove();
                        adapter.setList(list);
                    }


                    mBinding.refreshSmart.finishRefresh();
                    // With limit 40, a page of 25 rows ends load-more as the last page, while a
                    // page of exactly 40 keeps it on; a page larger than 40 matches neither branch
                    // and leaves load-more unfinished and unchanged.
                    if (response.data.size() < limit && response.data.size() > 0) {
                        mBinding.refreshSmart.finishLoadMore();
                        mBinding.refreshSmart.setEnableLoadMore(false);
                    } else if (response.data.size() == limit) {
                        mBinding.refreshSmart.finishLoadMore();
                        mBinding.refreshSmart.setEnableLoadMore(true);

                    }
                } else {
                    // A successful but empty page, such as the one after a final full page of 40,
                    // marks the list as having no more data.
                    mBinding.refreshSmart.finishRefresh();
                    mBinding.refreshSmart.finishLoadMoreWithNoMoreData();
                }
            } else {
                mBinding.refreshSmart.finishRefresh();
                mBinding.refreshSmart.finishLoadMoreWithNoMoreData();
            }
        });
    }


    /**
     * 删除文件确认框
     */
    private void initDelViewDialog() {
        // The dialog's confirm button starts the delete request with the ids already held in
        // fileNames.
        showTextDialog = new ShowTextDialog(getFragmentManager());
        showTextDialog.setContextMsg("确定删除选中的聊天文件");
        showTextDialog.setTitleMsg("删除文件");
        showTextDialog.setOnDialogListener(new ShowTextDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String content) {
                //执行删除请求
                delFilesRequestData();
            }

            @Override
            public void clickCancle() {

            }
        });
    }

    /**
     * 请求删除聊天文件
     */
    private void delFilesRequestData() {
        // The loading indicator is dismissed on every response before its result is checked.
        showLoading();
        mViewModel.delChatFileData(fileNames).observe(this, (ApiResponse<?>
                                                                              response) -> {
            dissLoading();
            // A null response and any code other than 1 both count as failure, and the list is
            // then left as it was.
            if (response != null) {
                if (response.code == 1) {
                    ToastUtil.show("删除成功");
                    //删除后重新请求数据列表
                    requestDataReste();
                } else {
                    ToastUtil.show("删除失败");
                }

            } else {
                ToastUtil.show("删除失败");

            }

        });
    }


    //显示底部操作栏
    public void showBottomView() {
        // With nothing loaded it returns early, so the bottom bar stays hidden.
        if (mList == null || mList.size() == 0){
            return;
        }
        // Selection always starts empty, whatever was selected before.
        for (SingleChatFileBean line : mList) {
            line.setShowSelectFlag(false);
        }
        mBinding.llBottomview.setVisibility(View.VISIBLE);
        List<ChartFileListBean> list = resetData(true);
        if (list != null && list.size() > 0) {
            adapter.remove();
            adapter.setList(list);
        }
    }

    //隐藏底部操作栏
    public void hideBottomView() {
        // Unlike showBottomView, this keeps the selection flags in mList as they are; they are
        // cleared on the next showBottomView.
        if (mList == null || mList.size() == 0){
            return;
        }
        mBinding.llBottomview.setVisibility(View.GONE);
        List<ChartFileListBean> list = resetData(false);
        if (list != null && list.size() > 0) {
            adapter.remove();
            adapter.setList(list);
        }
    }


    /**
     * Groups consecutive rows that share the first ten characters of create_time into one header
     * bean with its file list. For date prefixes A, A, B, row 0 opens a list, row 1 joins it and
     * closes it because the next row is B, giving a group of 2. Row 2 then opens and closes its
     * own group of 1. Equal dates that are not next to each other form separate groups.
     */
    private List<ChartFileListBean> resetData(boolean showSelect){
        SingleChatFileBean singleChatFileBean = null;
        ChartFileListBean chartFileListBean = null;
        String time = "";
        String nextTime = "";
        String str = "";

        List<ChartFileListBean> list = new ArrayList<>();
        List<ChartFileListBean.MfileBean> filelist = null;
        boolean flag = false;
        for (int i = 0; i < mList.size(); i++) {
            singleChatFileBean = mList.get(i);
            //去除字符串中的时分秒
            time = singleChatFileBean.getCreate_time().substring(0, 10);
            nextTime = "";
            // The last row has no successor, so nextTime stays empty and that row always closes
            // the open group.
            if (i <= mList.size() - 2) {
                //下一组数比较
                nextTime = mList.get(i + 1).getCreate_time().substring(0, 10);
            }
            // A new header is built for every row, but only the header of the last row in a run is
            // added, so its id, name, url and size come from that row.
            chartFileListBean = new ChartFileListBean();
            chartFileListBean.setId(singleChatFileBean.getId());
            chartFileListBean.setName(singleChatFileBean.getName());
            chartFileListBean.setUrl(singleChatFileBean.getUrl());
            chartFileListBean.setSize(singleChatFileBean.getSize());
            chartFileListBean.setCreate_time(time);
            chartFileListBean.setFile_type(
                    singleChatFileBean.getFile_type());
            //截取后的日期
            chartFileListBean.setTime(time);
            // Both branches do the same work; flag records whether a group list is open, so that a
            // row opens a new list only after the previous group was closed.
            if (time.equals(str) || str.equals("")) {//第一个或者日期未变
                if (!flag) {
                    filelist = new ArrayList<>();
                    flag = true;
                }
                //创建一个组信息
                ChartFileListBean.MfileBean mfileBean = new ChartFileListBean.MfileBean();
                mfileBean.setChecked(false);
                mfileBean.setId(singleChatFileBean.getId() + "");
                mfileBean.setName(singleChatFileBean.getName());
                mfileBean.setPath(singleChatFileBean.getUrl() + "");
                mfileBean.setFileSize(singleChatFileBean.getSize() + "");
                //是否显示选择框
                mfileBean.setShowSelectFlag(showSelect);
                filelist.add(mfileBean);
                if (nextTime == null || !nextTime.equals(time)) {
                    //将分组数据传过去
                    chartFileListBean.setFilelist(filelist);
                    chartFileListBean.setNum(filelist.size());
                    list.add(chartFileListBean);
                    flag = false;
                }


            } else {
                if (!flag) {
                    filelist = new ArrayList<>();
                    flag = true;
                }
                //创建一个组信息
                ChartFileListBean.MfileBean mfileBean = new ChartFileListBean.MfileBean();
                mfileBean.setChecked(false);
                mfileBean.setId(singleChatFileBean.getId() + "");
                mfileBean.setName(singleChatFileBean.getName());
                mfileBean.setPath(singleChatFileBean.getUrl() + "");
                mfileBean.setFileSize(singleChatFileBean.getSize() + "");
                //是否显示选择框
                mfileBean.setShowSelectFlag(showSelect);
                filelist.add(mfileBean);
                if (nextTime == null || !nextTime.equals(time)) {
                    //日期不相等或到头
                    //将分组数据传过去
                    chartFileListBean.setFilelist(filelist);
                    chartFileListBean.setNum(filelist.size());
                    list.add(chartFileListBean);
                    flag = false;
                }

            }
            str = time;



        }
        return list;
    }

    /**
     * Builds one entry per row with the full create_time and a group size of 1, instead of
     * grouping by date the way resetData does.
     */
    public List<ChartFileListBean> getData(boolean showSelect) {
        SingleChatFileBean singleChatFileBean = null;
        ChartFileListBean chartFileListBean = null;
        String time = "";
        List<ChartFileListBean> list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            singleChatFileBean = mList.get(i);
            chartFileListBean = new ChartFileListBean();
            chartFileListBean.setId(singleChatFileBean.getId());
            chartFileListBean.setName(singleChatFileBean.getName());
            chartFileListBean.setUrl(singleChatFileBean.getUrl());
            chartFileListBean.setSize(singleChatFileBean.getSize());
            chartFileListBean.setCreate_time(singleChatFileBean.getCreate_time());
            chartFileListBean.setFile_type(
                    singleChatFileBean.getFile_type());
            time = singleChatFileBean.getCreate_time();
            chartFileListBean.setTime(time);

            chartFileListBean.setNum(1);
            //一个时间只有一个数据
            List<ChartFileListBean.MfileBean> mfileBeanList = new ArrayList<>();
            ChartFileListBean.MfileBean mfileBean = new ChartFileListBean.MfileBean();
            mfileBean.setChecked(false);
            // Each inner file item gets the fixed id "1" and carries no path or size.
            mfileBean.setId("1");
            mfileBean.setName(singleChatFileBean.getName() + "");
            //是否显示选择框
            mfileBean.setShowSelectFlag(showSelect);
            mfileBeanList.add(mfileBean);
            chartFileListBean.setFilelist(mfileBeanList);
            list.add(chartFileListBean);

        }
        return list;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.f_chart_link_file;
    }



}
