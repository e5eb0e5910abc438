/*
 * Shows a group chat's files as a paged list grouped by day, and lets the user select files to
 * forward or delete. main reads the GroupInfo from the arguments, wires the two buttons, sets up
 * the refresh layout (which requests page 1), then creates the adapter and the delete dialog. Each
 * loaded page is appended to mList, the flat source list, and resetData regroups all of mList into
 * per-day entries that replace the adapter's rows. Selection flags live on the items in mList and
 * are set by the adapter callback; forward and delete read those flags.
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
import com.tencent.qcloud.tim.uikit.databinding.FGroupChartLinkFileBinding;
import com.tencent.qcloud.tim.uikit.modules.group.adapter.GroupChartLinkFilesListAdapter;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.group.info.MyForwardFileActivity;
import com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel;
import com.tencent.qcloud.tim.uikit.view.dialog.ShowEditTextDialog2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupChartLinkFilesFragment extends BaseMVVMFragment<GroupChartDataViewModel, FGroupChartLinkFileBinding> {
    private GroupInfo chatInfo;
    /**
     * One-based page number, increased on load-more and set back to 1 by requestDataReste.
     */
    private int page = 1;
    /**
     * Page size sent to the server; a response of exactly this many files re-enables load-more.
     */
    private int limit = 40;
    /**
     * Every file loaded so far across pages, in server order; it holds the selection flags and is
     * the input to resetData.
     */
    private List<SingleChatFileBean> mList = new ArrayList<>();
    private GroupChartLinkFilesListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.f_group_chart_link_file;
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
    }


    /**
     * Passes the group through the arguments under the key "data", which main reads back.
     */
    public static GroupChartLinkFilesFragment newInstance(GroupInfo info) {
        Bundle args = new Bundle();
        args.putSerializable("data", info);
        GroupChartLinkFilesFragment fragment = new GroupChartLinkFilesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void main() {
        // Relies on the fragment having been built by newInstance; otherwise getArguments returns
        // null and this line throws.
        chatInfo = (GroupInfo) getArguments().getSerializable("data");
        LogUtil.e("------" + chatInfo.getChatName());
        mBinding.tvForward.setOnClickListener(view -> sendFileFriends());
        mBinding.tvDel.setOnClickListener(view -> delImageFile());
        initRefreshView();
        adapter = new GroupChartLinkFilesListAdapter();
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvView.setAdapter(adapter);
        // Maps a tapped row back to mList by comparing its string id with the item's id turned
        // into a string, so MfileBean id "17" matches an item whose getId() is 17.
        adapter.setHandler(new GroupChartLinkFilesListAdapter.OnSelectItemInterface() {
            @Override
            public void onClickListener(int position, ChartFileListBean.MfileBean bean, boolean bools) {
                List<SingleChatFileBean> list = new ArrayList<>();
                for (int j = 0; j < mList.size(); j++) {
                    SingleChatFileBean item = mList.get(j);
                    if (bean.getId().equals("" + item.getId())) {
                        item.setShowSelectFlag(bools);
                    }
                    list.add(item);
                }
                // The new list holds the same objects in the same order, so only the flag on the
                // matched item changes.
                mList = list;
            }
        });
        initDelViewDialog();
    }

    private ArrayList<SingleChatFileBean> selectedFiles = new ArrayList<>();

    /**
     * Collects the flagged files, marks each with file type 1, leaves selection mode and opens the
     * forward screen with them.
     */
    public void sendFileFriends() {
        if (mList == null || mList.size() == 0) {
            ToastUtil.show("请选择要转发的文件");
            return;
        }
        // selectedFiles is a field reused across calls, so it is cleared first to keep earlier
        // picks out.
        selectedFiles.clear();
        for (int i = 0; i < mList.size(); i++) {
            SingleChatFileBean bean = mList.get(i);
            if (bean.isShowSelectFlag()) {
                bean.setFile_type(1);
                selectedFiles.add(bean);
            }
        }
        if (selectedFiles.size() > 0) {
            EvbusDataBean dataBean = new EvbusDataBean();
            dataBean.setMsg("隐藏选择群文件");
            // A sticky post is kept by EventBus, so a subscriber that registers later still
            // receives this message.
            EventBus.getDefault().postSticky(dataBean);
            // Hides the selection boxes but leaves the flags on mList items; showBottomView clears
            // them on the next entry.
            hideBottomView();
            MyForwardFileActivity.forward(getActivity(), chatInfo, null, selectedFiles);
        } else {
            ToastUtil.show("请选择要转发的文件");
        }
    }

    /**
     * Comma-joined ids of the selected files, built by delImageFile and sent by
     * delFilesRequestData; ids 5 and 9 give "5,9," with a trailing comma.
     */
    private String fileNames = "";

    private void delImageFile() {
        fileNames = "";
        for (SingleChatFileBean bean : mList) {
            if (bean.isShowSelectFlag()) {
                fileNames = fileNames + bean.getId() + ",";

            }
        }
        // fileNames is reset to "" above, so an empty string here means nothing was selected.
        if (fileNames != null && !fileNames.equals("")) {
            showTextDialog.show();
        } else {
            ToastUtil.show("请选择要删除的文件");
        }

    }

    /**
     * Clears mList and the adapter before asking for page 1, so the response is not appended to
     * rows that were just deleted.
     */
    private void requestDataReste() {
        page = 1;
        fileNames = "";
        mList.clear();
        adapter.remove();
        sendHttpRequest();
        EvbusDataBean dataBean = new EvbusDataBean();
        dataBean.setMsg("隐藏选择群文件");
        EventBus.getDefault().postSticky(dataBean);
    }

    private ShowEditTextDialog2 showTextDialog;

    private void initDelViewDialog() {
        // Built once in main and reused for every delete; the text passed to clickConfirm is
        // ignored.
        showTextDialog = new ShowEditTextDialog2(getFragmentManager());
        showTextDialog.setContextMsg("确定删除选中的聊天文件");
        showTextDialog.setTitleMsg("删除文件");
        showTextDialog.setOnDialogListener(new ShowEditTextDialog2.OnDialogListener() {
            @Override
            public void clickConfirm(String name) {
                delFilesRequestData();
            }

            @Override
            public void clickCancle() {
            }
        });
    }

    private void delFilesRequestData() {
        showLoading();
        // Code 1 counts as success; the list is then reloaded from page 1, which also drops the
        // deleted files from mList.
        mViewModel.delChatFileData(fileNames).observe(this, response -> {
            dissLoading();
            if (response != null && response.code == 1) {
                ToastUtil.show("删除成功");
                requestDataReste();
            } else {
                ToastUtil.show("删除失败");
            }
        });
    }

    /**
     * Pull-to-refresh and load-more start disabled; sendHttpRequest turns refresh on, and
     * load-more is turned on only after a full page arrives.
     */
    private void initRefreshView() {
        mViewModel.mLimit.setValue(limit);
        mBinding.refreshSmart.setEnableRefresh(false);
        mBinding.refreshSmart.setEnableLoadMore(false);
        mBinding.refreshSmart.setOnRefreshListener(refreshLayout -> requestDataReste());
        mBinding.refreshSmart.setOnLoadMoreListener(refreshLayout -> {
            page = page + 1;
            sendHttpRequest();
        });
        // Loads the first page as soon as the refresh layout is set up.
        sendHttpRequest();

    }

    public void sendHttpRequest() {
        mViewModel.mPage.setValue(page);
        mBinding.refreshSmart.setEnableRefresh(true);
        // Sends the group id, a fixed "1", and page and limit as strings; each call observes its
        // own LiveData.
        mViewModel.getGroupSingleChatFileBeanList(chatInfo.getId(), "1", page + "", limit + "")
                .observe(this, response -> {
                    // On failure both refresh and load-more are finished and marked as having no
                    // more data.
                    if (response == null || response.code != 1) {
                        mBinding.refreshSmart.finishRefresh();
                        mBinding.refreshSmart.finishLoadMoreWithNoMoreData();
                        return;
                    }
                    if (response.data != null && response.data.size() > 0) {
                        mList.addAll(response.data);
                        // Regroups the whole of mList, not only the new page, and replaces every
                        // adapter row with the selection boxes hidden.
                        List<ChartFileListBean> fileListBeans = resetData(false);
                        if (fileListBeans!=null&&fileListBeans.size()>0){
                            adapter.remove();
                            adapter.setList(fileListBeans);
                        }
                        mBinding.refreshSmart.finishRefresh();
                        // With limit 40, a page of 25 is the last one, so load-more is turned off;
                        // a page of exactly 40 may have more after it.
                        if (response.data.size() < limit && response.data.size() > 0) {
                            mBinding.refreshSmart.finishLoadMore();
                            mBinding.refreshSmart.setEnableLoadMore(false);
                        } else if (response.data.size() == limit) {
                            mBinding.refreshSmart.finishLoadMore();
                            mBinding.refreshSmart.setEnableLoadMore(true);
                        }
                    } else {
                        // An empty page means the end of the list.
                        mBinding.refreshSmart.finishRefresh();
                        mBinding.refreshSmart.finishLoadMoreWithNoMoreData();
                    }
                });
    }

    /**
     * Enters selection mode with nothing selected by clearing every flag before the rows are
     * rebuilt.
     */
    public void showBottomView() {
        for (SingleChatFileBean bean : mList) {
            bean.setShowSelectFlag(false);
        }
        mBinding.llBottomview.setVisibility(View.VISIBLE);
        // Rebuilds rows with selection boxes shown.
        List<ChartFileListBean> fileListBeans = resetData(true);
        if (fileListBeans!=null&&fileListBeans.size()>0){
            adapter.remove();
            adapter.setList(fileListBeans);
        }

    }

    /**
     * Leaves selection mode and rebuilds the rows with the selection boxes hidden.
     */
    public void hideBottomView() {
        mBinding.llBottomview.setVisibility(View.GONE);
        List<ChartFileListBean> fileListBeans = resetData(false);
        if (fileListBeans!=null&&fileListBeans.size()>0){
            adapter.remove();
            adapter.setList(fileListBeans);
        }

    }

    // Groups consecutive files sharing the same date (first 10 chars of create_time) into one entry.
    private List<ChartFileListBean> resetData(boolean show) {
        // Only neighbouring files are compared, so dates A, A, B give two entries (A with 2 files,
        // B with 1), while A, B, A give three.
        List<ChartFileListBean> fileListBeans = new ArrayList<>();
        // 0 while no group is open, 1 while fileBeanList is being filled.
        int fi = 0;
        String beforTime = "";
        List<ChartFileListBean.MfileBean> fileBeanList = null;
        for (int kos = 0; kos < mList.size(); kos++) {
            SingleChatFileBean fileBean = mList.get(kos);
            // create_time must have at least 10 characters, or substring throws
            // StringIndexOutOfBoundsException.
            String time = fileBean.getCreate_time().substring(0, 10);
            String nextTime = "";
            SingleChatFileBean fileBean1 = null;
            // True only when a next item exists; for the last item nextTime stays "" and fileBean1
            // null, so its group is closed.
            if (kos <= mList.size() - 2) {
                fileBean1 = mList.get(kos + 1);
                nextTime = fileBean1.getCreate_time().substring(0, 10);
            }
            ChartFileListBean fileListBean = new ChartFileListBean();
            fileListBean.setId(fileBean.getId());
            fileListBean.setName(fileBean.getName());
            fileListBean.setUrl(fileBean.getUrl());
            fileListBean.setSize(fileBean.getSize());
            fileListBean.setCreate_time(time);
            fileListBean.setFile_type(fileBean.getFile_type());
            fileListBean.setTime(time);
            // In either branch the file is added to the open group, and the group is closed when
            // the next file has another date or no next file exists.
            if (!time.equals(beforTime) && !beforTime.equals("")) {
                if (fi == 0) {
                    fileBeanList = new ArrayList<>();
                    fi = 1;
                }
                ChartFileListBean.MfileBean mfileBean = new ChartFileListBean.MfileBean();
                mfileBean.setChecked(false);
                mfileBean.setId(fileBean.getId() + "");
                mfileBean.setName(fileBean.getName());
                mfileBean.setPath(fileBean.getUrl() + "");
                mfileBean.setFileSize(fileBean.getSize() + "");
                // Checked is always false and only the show flag is applied, so rebuilt rows take
                // their selection state from show alone.
                mfileBean.setShowSelectFlag(show);
                fileBeanList.add(mfileBean);
                // An empty body keeps the group open because the next file has the same date.
                if (!(kos == mList.size() - 1)
                        && fileBean1 != null
                        && nextTime.equals(time)) {

                } else {
                    // The entry that is added is the one built for the file closing the run, so
                    // its id, name and url come from that day's last file.
                    fileListBean.setFilelist(fileBeanList);
                    fileListBean.setNum(fileBeanList.size());
                    fileListBeans.add(fileListBean);
                    fi = 0;
                }
            } else {
                if (fi == 0) {
                    fileBeanList = new ArrayList<>();
                    fi = 1;
                }
                ChartFileListBean.MfileBean mfileBean = new ChartFileListBean.MfileBean();
                mfileBean.setChecked(false);
                mfileBean.setId(fileBean.getId() + "");
                mfileBean.setName(fileBean.getName());
                mfileBean.setPath(fileBean.getUrl() + "");
                mfileBean.setFileSize(fileBean.getSize() + "");
                mfileBean.setShowSelectFlag(show);
                fileBeanList.add(mfileBean);
                if (!(kos == mList.size() - 1)
                        && fileBean1 != null
                        && nextTime.equals(time)) {

                } else {
                    // Same closing step as above: the group's size becomes the entry's count and
                    // the group is reset for the next date.
                    fileListBean.setFilelist(fileBeanList);
                    fileListBean.setNum(fileBeanList.size());
                    fileListBeans.add(fileListBean);
                    fi = 0;
                }
            }
            // Remembers this file's date for the comparison with the next file.
            beforTime = time;
        }
        return fileListBeans;
    }


    /**
     * Builds one entry per file with no grouping: the count is 1, create_time is kept whole, and
     * the single MfileBean has id "1" and no path or size.
     */
    public List<ChartFileListBean> getData(boolean bool) {
        List<ChartFileListBean> list = new ArrayList<>();
        for (int r = 0; r < mList.size(); r++) {
            SingleChatFileBean item = mList.get(r);
            ChartFileListBean bean = new ChartFileListBean();
            bean.setId(item.getId());
            bean.setName(item.getName());
            bean.setUrl(item.getUrl());
            bean.setSize(item.getSize());
            bean.setCreate_time(item.getCreate_time());
            bean.setFile_type(item.getFile_type());
            bean.setTime(item.getCreate_time());
            bean.setNum(1);
            List<ChartFileListBean.MfileBean> filelist = new ArrayList<>();
            ChartFileListBean.MfileBean mfileBean = new ChartFileListBean.MfileBean();
            mfileBean.setChecked(false);
            mfileBean.setId("" + 1);
            mfileBean.setName("" + item.getName());
            mfileBean.setShowSelectFlag(bool);
            filelist.add(mfileBean);
            bean.setFilelist(filelist);
            list.add(bean);
        }
        return list;
    }
}
