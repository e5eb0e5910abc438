/*
 * Lists a group chat's files (requested with type "2") in pages of 40, grouped by day into grid
 * rows, and lets the user select files to forward or delete. main wires the buttons, the refresh
 * layout and the adapter's selection callback, and initRefreshView sends the first request. Each
 * response appends to mList, and resetData rebuilds the ChartFileListBean rows from all of mList.
 * mList is the shared state: the adapter callback sets its selection flags, and sendFileFriends
 * and delImageFile read them. showBottomView and hideBottomView switch selection mode on and off,
 * and a successful delete reloads from page 1 through requestDataReste.
 */
package com.tencent.qcloud.tim.uikit.modules.group.member;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtarel.base_library.base.fragment.BaseMVVMFragment;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.ChartFileListBean;
import com.obtarel.common_library.bean.EvbusDataBean;
import com.obtarel.common_library.bean.SingleChatFileBean;
import com.obtarel.common_library.http2.ApiResponse;
import com.tencent.qcloud.tim.uikit.BR;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.databinding.FGroupChartImgsFileBinding;
import com.tencent.qcloud.tim.uikit.modules.group.adapter.GroupChartImgFilesListAdapter;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.group.info.MyForwardFileActivity;
import com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel;
import com.tencent.qcloud.tim.uikit.view.dialog.ShowEditTextDialog2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class GroupChartImageFilesFragment extends BaseMVVMFragment<GroupChartDataViewModel, FGroupChartImgsFileBinding> {

    /**
     * Read from the "data" argument in main; its id keys every file request, and it is passed on
     * to the forward screen.
     */
    private GroupInfo chatInfo;
    /**
     * One-based page number sent with each request; load-more increments it and requestDataReste
     * resets it to 1.
     */
    private int page =1;
    /**
     * Page size, also used to decide whether load-more stays enabled: a full page of 40 keeps it
     * on.
     */
    private int limit = 40;
    private GroupChartImgFilesListAdapter adapter;
    /**
     * Every file loaded so far, in server order; the only source for selection flags and for
     * rebuilding the grid.
     */
    private List<SingleChatFileBean> mList = new ArrayList<>();
    /**
     * Files picked for forwarding; sendFileFriends clears and refills it on each call.
     */
    private ArrayList<SingleChatFileBean> mm = new ArrayList<>();
    /**
     * Comma-joined ids of the selected files, e.g. ids 5 and 9 give "5,9,"; built by delImageFile
     * and sent unchanged by delFilesRequestData.
     */
    private String fileNames = "";
    private ShowEditTextDialog2 showTextDialog;
    private boolean permissionRequested = false;
    /**
     * Stores the group under "data", the key main reads back with getArguments.
     */
    public static GroupChartImageFilesFragment newInstance(GroupInfo data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",data);
        GroupChartImageFilesFragment groupChartImageFilesFragment = new GroupChartImageFilesFragment();
        groupChartImageFilesFragment.setArguments(bundle);
        return groupChartImageFilesFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_group_chart_imgs_file;
    }

    @Override
    protected void initVariable() {
        // Exposes the view model to the layout as the mModel variable so layout expressions can
        // reach it.
        mBinding.setVariable(BR.mModel,mViewModel);
    }

    @Override
    protected void main() {

        // Must be set before initRefreshView, because sendHttpRequest reads chatInfo.getId().
        chatInfo = (GroupInfo) getArguments().getSerializable("data");
        mBinding.tvForward.setOnClickListener(view -> {
            sendFileFriends();
        });

        mBinding.tvDel.setOnClickListener(view -> {
            delImageFile();
        });
        initRefreshView();

        adapter = new GroupChartImgFilesListAdapter();

        mBinding.rvImgView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvImgView.setAdapter(adapter);
        adapter.setHandler(new GroupChartImgFilesListAdapter.OnSelectItemInterface() {
            @Override
            public void onClickListener(int position, ChartFileListBean.MfileBean mfileBean, boolean flag) {
                // Matches the adapter's string id against each bean's id converted to a string,
                // sets the flag on every match, and rebuilds mList as a new list holding the same
                // bean objects.
                List<SingleChatFileBean> list = new ArrayList<>();
                for(int i = 0;i < mList.size() ;i++) {
                    SingleChatFileBean bean = mList.get(i);
                    if(mfileBean.getId().equals(bean.getId()+"")) {
                        bean.setShowSelectFlag(flag);
                    }
                    list.add(bean);
                }
                mList = list;
            }
        });
        // The dialog is created once here and reused for every delete.
        initDelViewDialog();
    }

    /**
     * Collects the flagged beans into mm, marking each with file type 2. If any are selected, it
     * posts the sticky hide-selection message, leaves selection mode and opens the forward screen;
     * an empty mList or no selection shows a toast instead.
     */
    public void sendFileFriends() {
        if(mList != null && mList.size() != 0) {
            mm.clear();
            for (int i = 0 ; i < mList.size() ; i ++) {
                SingleChatFileBean bean = mList.get(i);
                if(bean.isShowSelectFlag()) {
                    bean.setFile_type(2);
                    mm.add(bean);
                }
            }

            if(mm.size() > 0) {
                EvbusDataBean bean = new EvbusDataBean();
                bean.setMsg("隐藏选择群文件");
                // A sticky post is still delivered to a subscriber that registers after it is
                // sent.
                EventBus.getDefault().postSticky(bean);
                hideBottomView();
                MyForwardFileActivity.forward(getActivity(),chatInfo,null,mm);
            }else {
                ToastUtil.show("请选择要转发的文件");
            }
        }else {
            ToastUtil.show("请选择要转发的文件");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The permission prompt is requested only on the first resume of this fragment instance.
        if (!permissionRequested) {
            permissionRequested = true;
            requirePermission();
        }
    }

    /**
     * Both arrays hold the same five permissions, so either SDK branch asks for the same set under
     * request code 1, and only when EasyPermissions reports some are missing.
     */
    private void requirePermission() {
        /**
         *  动态权限申请
         */
        String[] permissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };

        String[] permissionsQ = {
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!EasyPermissions.hasPermissions(mContext, permissionsQ)) {
                EasyPermissions.requestPermissions(this, getResources().getString(R.string.permissions_txt), 1, permissionsQ);//动态权限申请
            }
        }else {
            if (!EasyPermissions.hasPermissions(mContext, permissions)) {
                EasyPermissions.requestPermissions(this, getResources().getString(R.string.permissions_txt), 1, permissions);//动态权限申请
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions so it can dispatch the grant or denial to this
        // fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this);
    }


    /**
     * Rebuilds fileNames from the flagged beans. If none are flagged, it shows a toast; otherwise
     * it opens the confirmation dialog, whose confirm runs delFilesRequestData.
     */
    private void delImageFile() {

        fileNames = "";
        for ( int i = 0 ; i < mList.size() ; i++) {
            SingleChatFileBean bean = mList.get(i);
            if(bean.isShowSelectFlag()) {
                fileNames = fileNames + bean.getId()+",";
            }
        }

        if(fileNames == null || fileNames.equals("")) {
            ToastUtil.show("请选择要删除的文件");
        }else {
            showTextDialog.show();
        }
    }

    /**
     * Clears the page, the id string, mList and the adapter before fetching page 1, so the first
     * response rebuilds the grid from fresh data only. It also posts the sticky hide-selection
     * message.
     */
    private void requestDataReste() {
        page = 1;
        fileNames = "";
        mList.clear();
        adapter.remove();
        sendHttpRequest();
        EvbusDataBean bean = new EvbusDataBean();
        bean.setMsg("隐藏选择群文件");
        EventBus.getDefault().postSticky(bean);
    }

    private void initRefreshView() {
        // Pushes the page size to the view model. Pull-to-refresh and load-more start disabled;
        // sendHttpRequest turns refresh on, and load-more turns on only after a full page.
        mViewModel.mLimit.setValue(limit);
        mBinding.refreshSmart.setEnableRefresh(false);
        mBinding.refreshSmart.setEnableLoadMore(false);
        mBinding.refreshSmart.setOnRefreshListener(refreshLayout -> {
            requestDataReste();
        });

        mBinding.refreshSmart.setOnLoadMoreListener(refreshLayout -> {
            page ++ ;
            sendHttpRequest();
        });

        sendHttpRequest();

    }

    /**
     * Sends the current page and limit to the view model; each call registers a new observer on
     * the LiveData it returns.
     */
    public void sendHttpRequest() {

        mViewModel.mPage.setValue(page);
        mBinding.refreshSmart.setEnableRefresh(true);
        // This observes with the fragment's lifecycle, so each observer is removed when the
        // fragment is destroyed.
        mViewModel.getGroupSingleChatFileBeanList(chatInfo.getId(),"2",""+page,""+limit).observe(this, new Observer<ApiResponse<List<SingleChatFileBean>>>() {
            @Override
            public void onChanged(ApiResponse<List<SingleChatFileBean>> response) {
                // A response code of 1 counts as success; anything else ends refresh and load-more
                // as if no data remained.
                if(response != null && response.code == 1) {
                    if(response.data != null && response.data.size() > 0) {
                        // Each page is appended to mList, and the grid is rebuilt from all
                        // loaded items.
                        mList.addAll(response.data);
                        List<ChartFileListBean> list = resetData(false);
                        if(list != null && list.size() > 0) {
                            adapter.remove();
                            adapter.setList(list);
                        }
                        mBinding.refreshSmart.finishRefresh();

                        // A short page (e.g. 12 of 40) is the last one, so load-more is switched
                        // off; exactly 40 keeps it on for the next page.
                        if(response.data.size() < limit && response.data.size() > 0) {
                            mBinding.refreshSmart.finishLoadMore();
                            mBinding.refreshSmart.setEnableLoadMore(false);
                        }else if(response.data.size() == limit){
                            mBinding.refreshSmart.finishLoadMore();
                            mBinding.refreshSmart.setEnableLoadMore(true);
                        }
                    }else {
                        // An empty page also ends paging.
                        mBinding.refreshSmart.finishRefresh();
                        mBinding.refreshSmart.finishLoadMoreWithNoMoreData();
                    }
                }else {
                    mBinding.refreshSmart.finishRefresh();
                    mBinding.refreshSmart.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    private void initDelViewDialog() {
        // Built on getFragmentManager, so it needs the fragment to be attached when main runs.
        showTextDialog = new ShowEditTextDialog2(getFragmentManager());
        showTextDialog.setContextMsg("确定删除选中的聊天文件");
        showTextDialog.setTitleMsg("删除文件");
        showTextDialog.setOnDialogListener(new ShowEditTextDialog2.OnDialogListener() {
            @Override
            public void clickConfirm(String content) {
                delFilesRequestData();
            }

            @Override
            public void clickCancle() {

            }
        });
    }

    /**
     * Shows a loading view until the reply arrives. On success it reloads from page 1, which also
     * drops the current selection; on failure the list and selection stay as they were.
     */
    private void delFilesRequestData() {
        showLoading();
        mViewModel.delChatFileData(fileNames).observe(this, response -> {
            dissLoading();
            if(response != null && response.code == 1) {
                ToastUtil.show("删除成功");
                requestDataReste();
            }else {
                ToastUtil.show("删除失败");
            }
        });
    }


    /**
     * Enters selection mode: the bottom bar appears, and resetData(true) clears every bean's
     * selection flag while marking each grid item selectable.
     */
    public void showBottomView() {
        mBinding.llBottomview.setVisibility(View.VISIBLE);
        List<ChartFileListBean> list = resetData(true);
        if(list != null && list.size() > 0) {
            adapter.remove();
            adapter.setList(list);
        }
    }

    /**
     * Leaves selection mode: resetData(false) keeps the bean flags but marks the grid items
     * unselectable.
     */
    public void hideBottomView() {
        mBinding.llBottomview.setVisibility(View.GONE);
        List<ChartFileListBean> list = resetData(false);
        if(list != null && list.size() > 0) {
            adapter.remove();
            adapter.setList(list);
        }
    }

    /**
     * Walks mList in order and groups runs of consecutive files with the same day. A row closes
     * when the next file is absent or from another day, so the grouping depends on mList being
     * sorted by time. Both branches build the item the same way. Trace with days A, A, B: items 0
     * and 1 share one list, which closes at item 1 because item 2 is B. Item 2 is last, so date2
     * still holds B from the previous step, a new list is started, and the row closes because
     * there is no next file.
     */
    private List<ChartFileListBean> resetData(boolean flag) {
        List<ChartFileListBean> list = new ArrayList<>();

        /**
         * filelist 本质上来说是 将时间相同的图片作为一组数据 这样页面显示才会出现一组作为一个网格显示
         */
        String date , date2;
        SingleChatFileBean fileBean , fileBean2;
        boolean startAdd = false;
        List<ChartFileListBean.MfileBean> mfi = null;
        date2 = "";
        for(int i = 0 ; i < mList.size() ; i ++) {
            fileBean2 = null;
            fileBean = mList.get(i);

            // The day is the first 10 characters of create_time; a shorter string makes substring
            // throw StringIndexOutOfBoundsException.
            date = fileBean.getCreate_time().substring(0,10);
            if(flag) {
                fileBean.setShowSelectFlag(false);
            }

            if(i <= mList.size() -2) {
                fileBean2 = mList.get(i+1);
                date2 = fileBean2.getCreate_time().substring(0,10);
            }
            // A row bean is made on every pass, but only the one built when the row closes is
            // added. Its id, name, url and size therefore come from the last file of that day.
            ChartFileListBean bean = new ChartFileListBean();
            bean.setId(fileBean.getId());
            bean.setName(fileBean.getName());
            bean.setUrl(fileBean.getUrl());
            bean.setSize(fileBean.getSize());
            bean.setCreate_time(date);
            bean.setFile_type(fileBean.getFile_type());
            bean.setTime(date);
            if(date.equals(date2) || date2.equals("")) {
                if(!startAdd) {
                    mfi = new ArrayList<>();
                    startAdd = true;
                }
                ChartFileListBean.MfileBean mfileBean = new ChartFileListBean.MfileBean();
                mfileBean.setChecked(false);
                mfileBean.setId(fileBean.getId() + "");
                mfileBean.setName(fileBean.getName());
                mfileBean.setPath(fileBean.getUrl()+"");
                mfileBean.setFileSize(fileBean.getSize()+"");
                mfileBean.setShowSelectFlag(flag);
                mfi.add(mfileBean);
                if(fileBean2 != null && fileBean2.getCreate_time().substring(0,10).equals(date)) {
                }else {
                    bean.setFilelist(mfi);
                    bean.setNum(mfi.size());
                    list.add(bean);
                    startAdd = false;
                }
            }else {
                if(!startAdd) {
                    mfi = new ArrayList<>();
                    startAdd = true;
                }

                ChartFileListBean.MfileBean mfileBean = new ChartFileListBean.MfileBean();
                mfileBean.setChecked(false);
                mfileBean.setId(fileBean.getId() + "");
                mfileBean.setName(fileBean.getName());
                mfileBean.setPath(fileBean.getUrl()+"");
                mfileBean.setFileSize(fileBean.getSize()+"");
                mfileBean.setShowSelectFlag(flag);
                mfi.add(mfileBean);

                if(fileBean2 != null && fileBean2.getCreate_time().substring(0,10).equals(date)) {

                }else {
                    bean.setFilelist(mfi);
                    bean.setNum(mfi.size());
                    list.add(bean);
                    startAdd = false;
                }
            }
        }
        return list;
    }



    /**
     * Builds one row per file, each with a single grid item whose id is "1". Unlike resetData, the
     * row time keeps the full create_time rather than the first 10 characters.
     */
    public List<ChartFileListBean> getData(boolean flag) {
        List<ChartFileListBean> list = new ArrayList<>();
        for (int i = 0 ; i < mList.size() ; i ++ ) {
            SingleChatFileBean singleChatFileBean = mList.get(i);
            ChartFileListBean bean = new ChartFileListBean();
            bean.setId(singleChatFileBean.getId());
            bean.setName(singleChatFileBean.getName());
            bean.setUrl(singleChatFileBean.getUrl());
            bean.setSize(singleChatFileBean.getSize());
            bean.setCreate_time(singleChatFileBean.getCreate_time());
            bean.setFile_type(singleChatFileBean.getFile_type());
            bean.setTime(singleChatFileBean.getCreate_time());
            bean.setNum(1);

            List<ChartFileListBean.MfileBean> mfi = new ArrayList<>();
            ChartFileListBean.MfileBean mfileBean = new ChartFileListBean.MfileBean();
            mfileBean.setChecked(false);
            mfileBean.setId("1");
            mfileBean.setPath(singleChatFileBean.getUrl() +"");
            mfileBean.setShowSelectFlag(flag);
            mfi.add(mfileBean);

            bean.setFilelist(mfi);
            list.add(bean);
        }

        return list;
    }
}
