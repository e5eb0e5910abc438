/*
 * Shows the files of one chat, fetched page by page from the view model, grouped under shared
 * create_time prefixes and optionally selectable for forwarding or deletion. Every loaded file is
 * kept in mList, whose entries also carry the selection flags. After each change, resetData
 * regroups mList and the adapter's content is replaced. The adapter's click callback writes
 * selection back into mList by id, and the forward and delete actions read the selected entries
 * from it. Deletion takes two steps: delImageFile collects ids and opens the confirm dialog, whose
 * confirm callback sends them and reloads from page one.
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
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.databinding.FChartPdfFileBinding;
import com.obtarel.qhimserver.social.adapter.ChartPdfFilesListAdapter;
import com.obtarel.qhimserver.social.model.ScialSearchViewModel;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.group.info.MyForwardFileActivity;
import com.tencent.qcloud.tim.uikit.view.dialog.ShowTextDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChartPdfFilesFragment extends BaseMVVMFragment<ScialSearchViewModel, FChartPdfFileBinding> {
    private ChartPdfFilesListAdapter adapter;
    /**
     * One-based page number sent with each request; load-more increments it and requestDataReste
     * puts it back to 1.
     */
    private int page = 1;
    /**
     * Page size; only a response with exactly this many files turns load-more on.
     */
    private int limit = 40;
    private List<SingleChatFileBean> mList = new ArrayList<>();
    /**
     * Reusable buffer for the files being forwarded, cleared at the start of every forward.
     */
    private ArrayList<SingleChatFileBean> mm = new ArrayList<>();
    private ChatInfo chatInfo;
    /**
     * Comma-joined ids chosen for deletion, kept here between delImageFile and the dialog's
     * confirm callback.
     */
    private String fileNames = "";
    private ShowTextDialog showTextDialog;

    public ChartPdfFilesFragment() {
    }

    /**
     * Stores the chat info as a Serializable under "data", which main reads back; a fragment
     * created another way has null arguments and main throws NullPointerException.
     */
    public static ChartPdfFilesFragment newInstance(ChatInfo chatInfo) {
        Bundle args = new Bundle();
        args.putSerializable("data", chatInfo);
        ChartPdfFilesFragment fragment = new ChartPdfFilesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_chart_pdf_file;
    }

    @Override
    protected void initVariable() {
        // Binds the view model to the layout's mModel variable.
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
        adapter = new ChartPdfFilesListAdapter();
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvView.setAdapter(adapter);
        // Maps an adapter click back to files by comparing the item's string id with each file id
        // turned into a string; every match gets the new flag. mList is rebuilt as a new list
        // holding the same objects, so flags already set on other files are kept.
        adapter.setHandler(new ChartPdfFilesListAdapter.OnSelectItemInterface() {
            @Override
            public void onClickListener(int pos, ChartFileListBean.MfileBean item, boolean isCheck) {
                List<SingleChatFileBean> sdlist = new ArrayList<>();
                for (int j = 0; j < mList.size(); j++) {
                    SingleChatFileBean m = mList.get(j);
                    if (item.getId().equals(m.getId() + "")) {
                        m.setShowSelectFlag(isCheck);
                    }
                    sdlist.add(m);
                }
                mList = sdlist;
            }
        });
        initDelViewDialog();
    }

    //转发文件
    public void sendFileFriends() {
        // Returns early when nothing is loaded; the later size check covers a loaded list with
        // nothing selected.
        if (mList == null || mList.size() == 0) {
            ToastUtil.show("请选择要转发的文件");
            return;
        }
        mm.clear();
        for (int i = 0; i < mList.size(); i++) {
            SingleChatFileBean m = mList.get(i);
            if (m.isShowSelectFlag()) {
                // Forwarded files are marked with file type 3, the same value passed as the type
                // argument in sendHttpRequest.
                m.setFile_type(3);
                mm.add(m);
            }
        }
        if (mm.size() > 0) {
            EvbusDataBean event = new EvbusDataBean();
            event.setMsg("隐藏选择群文件");
            // Posted sticky, so a subscriber that registers after this post still receives the
            // latest such event.
            EventBus.getDefault().postSticky(event);
            // Leaves selection mode before opening the forward screen; the flags on mList are not
            // cleared here but by the next showBottomView.
            hideBottomView();
            MyForwardFileActivity.forward(getActivity(), null, chatInfo, mm);
        } else {
            ToastUtil.show("请选择要转发的文件");
        }
    }

    //删除文件
    private void delImageFile() {
        // Rebuilt from scratch on every tap, so ids from an earlier cancelled dialog are dropped;
        // selected ids 5 and 9 give "5,9," with a trailing comma.
        fileNames = "";
        for (SingleChatFileBean mfileBean : mList) {
            if (mfileBean.isShowSelectFlag()) {
                fileNames = fileNames + mfileBean.getId() + ",";
            }
        }
        if (fileNames == null || fileNames.equals("")) {
            ToastUtil.show("请选择要删除的文件");
            return;
        }
        // The confirm callback set in initDelViewDialog sends fileNames; cancelling does nothing.
        showTextDialog.show();
    }

    //重置请求
    private void requestDataReste() {
        // Called after a successful delete and on refresh: everything loaded is dropped and
        // loading restarts from page one.
        page = 1;
        fileNames = "";
        mList.clear();
        adapter.remove();
        sendHttpRequest();
        EvbusDataBean event = new EvbusDataBean();
        event.setMsg("隐藏选择群文件");
        EventBus.getDefault().postSticky(event);
    }

    //初始化RefreshView
    private void initRefreshView() {
        mViewModel.mLimit.setValue(limit);
        // Both gestures start off; sendHttpRequest turns refresh on, and load-more is only turned
        // on after a full page arrives.
        mBinding.refreshSmart.setEnableRefresh(false);
        mBinding.refreshSmart.setEnableLoadMore(false);
        mBinding.refreshSmart.setOnRefreshListener(refreshLayout -> {
            requestDataReste();
        });
        mBinding.refreshSmart.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request, and its response is appended to mList
            // rather than replacing it.
            page++;
            sendHttpRequest();
        });
        sendHttpRequest();
    }

    public void sendHttpRequest() {
        mViewModel.mPage.setValue(page);
        mBinding.refreshSmart.setEnableRefresh(true);
        // The observer is bound to this fragment's lifecycle.
        mViewModel.getSingleChatFileBeanList(chatInfo.getId(), "3", page + "", limit + "").observe(this, res -> {
            // A failed request, a code other than 1 or an empty page all end loading in the
            // no-more-data state.
            if (res != null && res.code == 1) {
                if (res.data != null && res.data.size() > 0) {
                    // Each page is appended to mList, so selection, forward and delete see every
                    // loaded page.
                    mList.addAll(res.data);
                    // The whole accumulated list is regrouped and the adapter content replaced,
                    // with checkboxes hidden.
                    List<ChartFileListBean> list = resetData(false);
                    if (list != null && list.size() > 0) {
                        adapter.remove();
                        adapter.setList(list);
                    }
                    mBinding.refreshSmart.finishRefresh();
                    // A short page of 1 to 39 files disables load-more and exactly 40 keeps it on;
                    // a page larger than limit matches neither branch and leaves load-more as it
                    // was.
                    if (res.data.size() < limit && res.data.size() > 0) {
                        mBinding.refreshSmart.finishLoadMore();
                        mBinding.refreshSmart.setEnableLoadMore(false);
                    } else if (res.data.size() == limit) {
                        mBinding.refreshSmart.finishLoadMore();
                        mBinding.refreshSmart.setEnableLoadMore(true);
                    }
                } else {
                    mBinding.refreshSmart.finishRefresh();
                    mBinding.refreshSmart.finishLoadMoreWithNoMoreData();
                }
            } else {
                mBinding.refreshSmart.finishRefresh();
                mBinding.refreshSmart.finishLoadMoreWithNoMoreData();
            }
        });
    }

    //初始化删除对话框
    private void initDelViewDialog() {
        showTextDialog = new ShowTextDialog(getFragmentManager());
        showTextDialog.setContextMsg("确定删除选中的聊天文件");
        showTextDialog.setTitleMsg("删除文件");
        showTextDialog.setOnDialogListener(new ShowTextDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String msg) {
                delFilesRequestData();
            }

            @Override
            public void clickCancle() {
            }
        });
    }

    //请求删除选中的文件
    private void delFilesRequestData() {
        showLoading();
        // Sends all ids in fileNames as one string.
        mViewModel.delChatFileData(fileNames).observe(this, res -> {
            dissLoading();
            if (res != null && res.code == 1) {
                ToastUtil.show("删除成功");
                // On success the list reloads from page one, which also drops the selection; on
                // failure the list and selection stay.
                requestDataReste();
            } else {
                ToastUtil.show("删除失败");
            }
        });
    }

    //显示底部转发View
    public void showBottomView() {
        // Does nothing, and leaves the bottom bar as it is, when no files are loaded.
        if (mList == null || mList.size() == 0) {
            return;
        }
        mBinding.llBottomview.setVisibility(View.VISIBLE);
        // Entering selection mode clears any earlier selection before the groups are rebuilt with
        // checkboxes shown.
        for (SingleChatFileBean m : mList) {
            m.setShowSelectFlag(false);
        }
        List<ChartFileListBean> list = resetData(true);
        if (list != null && list.size() > 0) {
            adapter.remove();
            adapter.setList(list);
        }
    }

    //隐藏底部转发View
    public void hideBottomView() {
        if (mList == null || mList.size() == 0) {
            return;
        }
        mBinding.llBottomview.setVisibility(View.GONE);
        // Rebuilds the groups with flag false so the checkboxes are hidden; selection flags on
        // mList are kept.
        List<ChartFileListBean> list = resetData(false);
        if (list != null && list.size() > 0) {
            adapter.remove();
            adapter.setList(list);
        }
    }

    //按日期分组填充数据
    private List<ChartFileListBean> resetData(boolean flag) {
        // Groups consecutive files that share the first ten characters of create_time, so matching
        // files must be adjacent in mList to share a group; a create_time shorter than ten
        // characters throws StringIndexOutOfBoundsException.
        List<ChartFileListBean> list = new ArrayList<>();
        String ss = "";
        List<ChartFileListBean.MfileBean> dlist = null;
        boolean isSetData = false;
        for (int i = 0; i < mList.size(); i++) {
            SingleChatFileBean m = mList.get(i);
            String atime = m.getCreate_time().substring(0, 10);
            SingleChatFileBean bm = null;
            String ayy = "";
            // bm and ayy look one entry ahead; on the last entry they stay null and empty, which
            // closes the open group.
            if (i <= mList.size() - 2) {
                bm = mList.get(i + 1);
                ayy = bm.getCreate_time().substring(0, 10);
            }
            // A header bean is built for every file, but only the bean of the file that closes a
            // group is added, so each header carries the id, name and url of its group's last
            // file.
            ChartFileListBean bean = new ChartFileListBean();
            bean.setId(m.getId());
            bean.setName(m.getName());
            bean.setUrl(m.getUrl());
            bean.setSize(m.getSize());
            bean.setCreate_time(atime);
            bean.setFile_type(m.getFile_type());
            bean.setTime(atime);
            // Trace for keys A, A, B: file 0 opens dlist and the group stays open since file 1
            // also has A; file 1 is added and closes the group with 2 entries because the next key
            // is B; file 2 opens a new dlist and closes it as the last entry, giving 2 headers.
            if (!atime.equals(ss) && !ss.equals("")) {
                if (!isSetData) {
                    dlist = new ArrayList<>();
                    isSetData = true;
                }
                ChartFileListBean.MfileBean mf = new ChartFileListBean.MfileBean();
                mf.setChecked(false);
                mf.setId("" + m.getId());
                mf.setName(m.getName());
                mf.setPath("" + m.getUrl());
                // Sizes are in bytes: 500 gives "500.0B" because a double is concatenated, 2048
                // gives "2.00KB" and 3145728 gives "3.00MB".
                double file_size = m.getSize();
                if (file_size >= 1024) {
                    double num = file_size / 1024;
                    if (num >= 1024) {
                        mf.setFileSize(new DecimalFormat("#.00").format(num / 1024) + "MB");
                    } else {
                        mf.setFileSize(new DecimalFormat("#.00").format(num) + "KB");
                    }
                } else {
                    mf.setFileSize(file_size + "B");
                }
                mf.setShowSelectFlag(flag);
                dlist.add(mf);
                // A group closes when the next key differs or there is no next file; resetting
                // isSetData makes the next file open a new dlist.
                if (bm == null || !ayy.equals(atime)) {
                    isSetData = false;
                    bean.setFilelist(dlist);
                    bean.setNum(dlist.size());
                    list.add(bean);
                }
            } else {
                if (!isSetData) {
                    dlist = new ArrayList<>();
                    isSetData = true;
                }
                ChartFileListBean.MfileBean mf = new ChartFileListBean.MfileBean();
                mf.setChecked(false);
                mf.setId("" + m.getId());
                mf.setName(m.getName());
                mf.setPath("" + m.getUrl());
                double file_size = m.getSize();
                if (file_size >= 1024) {
                    double num = file_size / 1024;
                    if (num >= 1024) {
                        mf.setFileSize(new DecimalFormat("#.00").format(num / 1024) + "MB");
                    } else {
                        mf.setFileSize(new DecimalFormat("#.00").format(num) + "KB");
                    }
                } else {
                    mf.setFileSize(file_size + "B");
                }
                mf.setShowSelectFlag(flag);
                dlist.add(mf);
                if (bm == null || !ayy.equals(atime)) {
                    isSetData = false;
                    bean.setFilelist(dlist);
                    bean.setNum(dlist.size());
                    list.add(bean);
                }
            }
            // The current key becomes the previous key compared against the next file.
            ss = atime;
        }
        return list;
    }

    //填充数据
    public List<ChartFileListBean> getData(boolean flag) {
        List<ChartFileListBean> list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            SingleChatFileBean m = mList.get(i);
            ChartFileListBean bean = new ChartFileListBean();
            bean.setId(m.getId());
            bean.setName(m.getName());
            bean.setUrl(m.getUrl());
            bean.setSize(m.getSize());
            bean.setCreate_time(m.getCreate_time());
            bean.setFile_type(m.getFile_type());
            bean.setTime(m.getCreate_time());
            bean.setNum(1);
            List<ChartFileListBean.MfileBean> dlist = new ArrayList<>();
            ChartFileListBean.MfileBean mf = new ChartFileListBean.MfileBean();
            mf.setChecked(false);
            mf.setId("1");
            mf.setPath(m.getUrl());
            mf.setName(m.getName());
            double file_size = m.getSize();
            if (file_size >= 1024) {
                double num = file_size / 1024;
                if (num >= 1024) {
                    mf.setFileSize(new DecimalFormat("#.00").format(num / 1024) + "MB");
                } else {
                    mf.setFileSize(new DecimalFormat("#.00").format(num) + "KB");
                }
            } else {
                mf.setFileSize(file_size + "B");
            }
            mf.setShowSelectFlag(flag);
            dlist.add(mf);
            bean.setFilelist(dlist);
            list.add(bean);
        }
        return list;
    }
}
