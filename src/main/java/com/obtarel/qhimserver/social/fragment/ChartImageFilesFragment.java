/*
 * Lists one chat's files, fetched page by page through ScialSearchViewModel for the chat in the
 * ChatInfo argument with a fixed type argument of "2", and shows them grouped by creation day in
 * ChartImgFilesListAdapter. mList is the shared state: each loaded page is appended to it, the
 * adapter's check callback writes selection flags into it, and resetData rebuilds the adapter's
 * grouped rows from it. From that selection, sendFileFriends hands the chosen files to
 * MyForwardFileActivity, while delImageFile builds a comma-separated id string that the confirm
 * dialog sends to the delete endpoint before the list is reloaded from page 1. Outside callers
 * switch selection mode on and off with showBottomView and hideBottomView.
 */
package com.obtarel.qhimserver.social.fragment;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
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
import com.obtarel.qhimserver.databinding.FChartImgsFileBinding;
import com.obtarel.qhimserver.social.adapter.ChartImgFilesListAdapter;
import com.obtarel.qhimserver.social.model.ScialSearchViewModel;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.group.info.MyForwardFileActivity;
import com.tencent.qcloud.tim.uikit.view.dialog.ShowTextDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class ChartImageFilesFragment extends BaseMVVMFragment<ScialSearchViewModel, FChartImgsFileBinding> {

    /**
     * Page number sent with the next request; starts at 1, is raised by load-more and set back to
     * 1 by requestDataReste.
     */
    private int page = 1;
    /**
     * Page size, and also the threshold that decides whether load-more stays enabled after a
     * response.
     */
    private int limit = 40;
    /**
     * Flat list of every file loaded so far, in server order; the source for grouping, forwarding
     * and deletion, and the holder of each file's selection flag.
     */
    private List<SingleChatFileBean> mList = new ArrayList<>();
    private ChartImgFilesListAdapter adapter;
    private ChatInfo chatInfo;
    /**
     * Cleared and refilled on each forward, so it holds only the files checked at that moment.
     */
    private ArrayList<SingleChatFileBean> selectedFiles = new ArrayList<>();

    private ShowTextDialog showTextDialog;  ///删除视图
    /**
     * Ids of the checked files, each followed by a comma, built by delImageFile and read by
     * delFilesRequestData; for ids 5 and 9 it becomes "5,9,".
     */
    private String fileNames = "";
    /**
     * Limits the permission request to the first onResume of this instance.
     */
    private boolean permissionRequested = false;

    /**
     * Stores the ChatInfo under the "data" key that main reads back; main dereferences it at once,
     * so it must not be null.
     */
    public static ChartImageFilesFragment newInstance(ChatInfo chatInfo) {
        Bundle args = new Bundle();
        args.putSerializable("data", chatInfo);
        ChartImageFilesFragment fragment = new ChartImageFilesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
    }

    @Override
    protected void main() {
        // Needs the arguments set by newInstance; a fragment created another way has no "data"
        // entry.
        chatInfo= (ChatInfo) getArguments().getSerializable("data");
        LogUtil.e("------"+chatInfo.getChatName());

        mBinding.tvForward.setOnClickListener(v -> {
            sendFileFriends();
        });

        mBinding.tvDel.setOnClickListener(v -> {
            delImageFile();
        });

        // Sends the first page request, which uses chatInfo.getId(), so it has to run after
        // chatInfo is read above.
        initRefreshView();

        adapter = new ChartImgFilesListAdapter();
        mBinding.rvImgView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvImgView.setAdapter(adapter);

        adapter.setHandler(new ChartImgFilesListAdapter.OnSelectItemInterface() {
            @Override
            public void onClickListener(int groupid, ChartFileListBean.MfileBean mfileBean, boolean isChecke) {
                // Finds the toggled file in mList by comparing the adapter's string id with the
                // numeric id turned into a string, then sets its flag; the new list holds the same
                // objects in the same order, so only selection flags change.
                List<SingleChatFileBean> mNewList = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    SingleChatFileBean chatFileBean = mList.get(i);
                    if (mfileBean.getId().equals(""+chatFileBean.getId())) {
                        chatFileBean.setShowSelectFlag(isChecke);
                    }
                    mNewList.add(chatFileBean);
                }
                mList = mNewList;
            }
        });

        initDelViewDialog();
    }

    public void sendFileFriends(){
        // An empty list and a list with nothing checked end with the same prompt; the forward
        // starts only when at least one file is flagged.
        if (mList==null || mList.size()==0){
            ToastUtil.show("请选择要转发的文件");
            return;
        }
        selectedFiles.clear();
        for (int i = 0; i < mList.size(); i++) {
            SingleChatFileBean chatFileBean = mList.get(i);
            if (chatFileBean.isShowSelectFlag()){
                // Each forwarded file is stamped with file type 2; the change is made on the mList
                // objects themselves.
                chatFileBean.setFile_type(2);
                selectedFiles.add(chatFileBean);
            }
        }
        // Posts the sticky event and leaves selection mode before opening the forward screen;
        // hideBottomView regroups without check boxes but leaves the flags in mList set.
        if (selectedFiles.size()>0){
            EvbusDataBean evbusDataBean = new EvbusDataBean();
            evbusDataBean.setMsg("隐藏选择群文件");
            EventBus.getDefault().postSticky(evbusDataBean);
            hideBottomView();
            MyForwardFileActivity.forward(getActivity(), null, chatInfo, selectedFiles);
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

    private String[] mPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private String[] mPermissionsQ = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Asks through EasyPermissions with request code 1 only when one or more listed permissions
     * are missing; on Android 10 and above mPermissionsQ is checked, below it mPermissions.
     */
    private void requirePermission(){
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){       ///安卓10及以上；
            if (!EasyPermissions.hasPermissions(mContext, mPermissionsQ)){
                EasyPermissions.requestPermissions(this, getResources().getString(R.string.permissions_txt), 1,
                        Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q ? mPermissionsQ:mPermissions);
            }
        }else {
            if (!EasyPermissions.hasPermissions(mContext, mPermissions)) {
                EasyPermissions.requestPermissions(this, getResources().getString(R.string.permissions_txt), 1,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? mPermissionsQ : mPermissions);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,this);
    }

    /**
     * 删除选中的照片或文件
     */
    private void delImageFile(){
        // Cleared first so ids from an earlier attempt are not sent again.
        fileNames="";
        for (int i = 0; i < mList.size(); i++) {
            SingleChatFileBean chatFileBean = mList.get(i);
            if (chatFileBean.isShowSelectFlag()){
                fileNames+=chatFileBean.getId()+",";
            }
        }
        // An empty string means no file is flagged; otherwise the dialog opens, and deletion waits
        // for its confirm button.
        if (fileNames==null || fileNames.equals("")){
            ToastUtil.show("请选择要删除的文件");
            return;
        }
        showTextDialog.show();
    }

    /**
     * 重置请求数据
     */
    private void requestDataReste(){
        // Starting again at page 1 with an empty mList and adapter keeps the reloaded page from
        // being appended to old rows.
        page=1;
        fileNames="";
        mList.clear();
        adapter.remove();
        sendHttpRequest();

        // Posts the same sticky message as sendFileFriends, so subscribers can leave selection
        // mode after a reload.
        EvbusDataBean evbusDataBean = new EvbusDataBean();
        evbusDataBean.setMsg("隐藏选择群文件");
        EventBus.getDefault().postSticky(evbusDataBean);
    }

    /**
     * Sets the view model's limit, wires pull-to-refresh to a full reload and load-more to the
     * next page, then fetches page 1. Both gestures start disabled; sendHttpRequest turns refresh
     * on and each response decides load-more.
     */
    private void initRefreshView(){
        mViewModel.mLimit.setValue(limit);
        mBinding.refreshSmart.setEnableRefresh(false);
        mBinding.refreshSmart.setEnableLoadMore(false);
        mBinding.refreshSmart.setOnRefreshListener(refreshLayout -> {
            requestDataReste();
        });
        mBinding.refreshSmart.setOnLoadMoreListener(refreshLayout -> {
            // page is raised before the request and is not lowered if the request fails.
            page++;
            sendHttpRequest();
        });
        sendHttpRequest();
    }

    /**
     * 请求数据接口数据
     */
    public void sendHttpRequest() {
        // The view model gets the page both through mPage and as a request argument;
        // pull-to-refresh becomes available once a first request has gone out.
        mViewModel.mPage.setValue(page);
        mBinding.refreshSmart.setEnableRefresh(true);
        // The observer is bound to this fragment's lifecycle.
        mViewModel.getSingleChatFileBeanList(chatInfo.getId(), 2 + "",page+"", limit + "").observe(this, new Observer<ApiResponse<List<SingleChatFileBean>>>() {
            @Override
            public void onChanged(ApiResponse<List<SingleChatFileBean>> listApiResponse) {
                // Code 1 counts as success; a null response or any other code ends the refresh and
                // marks that no more data is available.
                if(listApiResponse!=null && listApiResponse.code==1){
                    if (listApiResponse.data!=null && listApiResponse.data.size()>0){
                        // Each page is appended to mList, and resetData groups all loaded
                        // items.
                        mList.addAll(listApiResponse.data);
                        // The whole mList is regrouped, and the adapter is cleared and refilled,
                        // so rows already on screen are rebuilt rather than appended to; flags
                        // stay because flagSelect is false.
                        List<ChartFileListBean> chartFileListBeans = resetData(false);
                        if (chartFileListBeans!=null && chartFileListBeans.size()>0){
                            adapter.remove();
                            adapter.setList(chartFileListBeans);
                        }
                        mBinding.refreshSmart.finishRefresh();
                        // With limit 40, a page of 12 files ends paging by disabling load-more,
                        // while a full page of 40 keeps it enabled; a page larger than limit
                        // matches neither branch and leaves load-more as it was.
                        if (listApiResponse.data.size()<limit && listApiResponse.data.size()>0){
                            mBinding.refreshSmart.finishLoadMore();
                            mBinding.refreshSmart.setEnableLoadMore(false);
                        }else if (listApiResponse.data.size()==limit){
                            mBinding.refreshSmart.finishLoadMore();
                            mBinding.refreshSmart.setEnableLoadMore(true);
                        }
                    }else {
                        ///暂无数据
                        mBinding.refreshSmart.finishRefresh();
                        // An empty page, such as the one after a last page of exactly 40 files,
                        // stops paging here.
                        mBinding.refreshSmart.finishLoadMoreWithNoMoreData();
                    }
                }else {///请求失败
                    mBinding.refreshSmart.finishRefresh();
                    mBinding.refreshSmart.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * Built once in main; confirming sends the ids collected in fileNames, and cancelling leaves
     * fileNames and the flags as they are.
     */
    private void initDelViewDialog(){
        showTextDialog=new ShowTextDialog(getFragmentManager());
        showTextDialog.setContextMsg("确定删除选中的聊天文件");
        showTextDialog.setTitleMsg("删除文件");
        showTextDialog.setOnDialogListener(new ShowTextDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String string) {
                ///调用删除文件接口信息
                delFilesRequestData();
            }

            @Override
            public void clickCancle() {

            }
        });
    }

    /**
     * 删除文件请求服务器数据
     */
    private void delFilesRequestData(){
        // The loading indicator is dismissed in the observer whether the delete succeeds or fails.
        showLoading();
        mViewModel.delChatFileData(fileNames).observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                dissLoading();
                if(apiResponse!=null && apiResponse.code==1){
                    ToastUtil.show("删除成功");
                    // After a successful delete the list reloads from page 1, which also clears
                    // fileNames.
                    requestDataReste();
                }else {///请求失败
                    ToastUtil.show("删除失败");
                }
            }
        });
    }

    /**
     * Does nothing while no file is loaded. Otherwise it shows the bottom bar and regroups with
     * check boxes; resetData(true) clears every file's flag first, so each selection session
     * starts empty.
     */
    public void showBottomView(){
        if (mList==null || mList.size()==0){
            return;
        }else {
            mBinding.llBottomview.setVisibility(View.VISIBLE);
            List<ChartFileListBean> chartFileListBeans = resetData(true);
            if (chartFileListBeans!=null && chartFileListBeans.size()>0){
                adapter.remove();
                adapter.setList(chartFileListBeans);
            }
        }
    }

    /**
     * Hides the bottom bar and regroups without check boxes; flags in mList stay set until the
     * next showBottomView clears them.
     */
    public void hideBottomView(){
        mBinding.llBottomview.setVisibility(View.GONE);
        List<ChartFileListBean> chartFileListBeans = resetData(false);
        if (chartFileListBeans!=null && chartFileListBeans.size()>0){
            adapter.remove();
            adapter.setList(chartFileListBeans);
        }
    }

    // Groups consecutive files by creation date (yyyy-MM-dd)
    private List<ChartFileListBean> resetData(boolean flagSelect){
        // Walks mList once and compares each file's day with the next file's day; a group closes
        // when the next file has another day or there is none. Days A, A, B, A give three groups
        // of 2, 1 and 1 files, since only adjacent files merge.
        List<ChartFileListBean> chartFileListBeans=new ArrayList<>();
        String firsttime="";
        List<ChartFileListBean.MfileBean> mfileBeanList=null;
        // Tells whether a file list for the current group is open; set when a list is started,
        // cleared when that list is stored.
        boolean mflag=false;
        for (int i = 0; i < mList.size(); i++) {
            SingleChatFileBean chatFileBean = mList.get(i);
            // create_time must have at least ten characters; the first ten form the day key, and a
            // shorter value throws StringIndexOutOfBoundsException.
            String currTime = chatFileBean.getCreate_time().substring(0, 10);
            if (flagSelect) {
                // Entering selection mode resets every flag in mList, which drops checks left from
                // a previous session.
                chatFileBean.setShowSelectFlag(false);
            }
            SingleChatFileBean nextChatFileBean=null;
            String nextTime="";
            // Only files before the last one have a next file; for the last, nextChatFileBean
            // stays null, which closes the final group.
            if (i<=mList.size()-2){
                nextChatFileBean = mList.get(i + 1);
                nextTime=nextChatFileBean.getCreate_time().substring(0,10);
            }
            // A header is built for every file but kept only for the file that closes its group,
            // so a group's id, name, url, size and type come from its last file.
            ChartFileListBean chartFileListBean = new ChartFileListBean();
            chartFileListBean.setId(chatFileBean.getId());
            chartFileListBean.setName(chatFileBean.getName());
            chartFileListBean.setUrl(chatFileBean.getUrl());
            chartFileListBean.setSize(chatFileBean.getSize());
            chartFileListBean.setCreate_time(currTime);
            chartFileListBean.setFile_type(chatFileBean.getFile_type());
            chartFileListBean.setTime(currTime);
            // Both branches do the same work, so the result depends only on the next-file check
            // below; firsttime only picks the branch.
            if (currTime.equals(firsttime) || firsttime.equals("")){
                if (!mflag) {
                    mfileBeanList = new ArrayList<>();
                    mflag=true;
                }
                ChartFileListBean.MfileBean mfileBean = new ChartFileListBean.MfileBean();
                mfileBean.setChecked(false);
                mfileBean.setId(chatFileBean.getId()+"");
                mfileBean.setName(chatFileBean.getName());
                mfileBean.setPath(chatFileBean.getUrl()+"");
                mfileBean.setFileSize(chatFileBean.getSize()+"");
                mfileBean.setShowSelectFlag(flagSelect);
                mfileBeanList.add(mfileBean);
                if (nextChatFileBean==null || !nextTime.equals(currTime)){
                    chartFileListBean.setFilelist(mfileBeanList);
                    chartFileListBean.setNum(mfileBeanList.size());
                    chartFileListBeans.add(chartFileListBean);
                    mflag=false;
                }
            }else {
                if (!mflag) {
                    mfileBeanList = new ArrayList<>();
                    mflag=true;
                }
                ChartFileListBean.MfileBean mfileBean = new ChartFileListBean.MfileBean();
                mfileBean.setChecked(false);
                mfileBean.setId(chatFileBean.getId()+"");
                mfileBean.setName(chatFileBean.getName());
                mfileBean.setPath(chatFileBean.getUrl()+"");
                mfileBean.setFileSize(chatFileBean.getSize()+"");
                mfileBean.setShowSelectFlag(flagSelect);
                mfileBeanList.add(mfileBean);
                if (nextChatFileBean==null || !nextTime.equals(currTime)){
                    chartFileListBean.setFilelist(mfileBeanList);
                    chartFileListBean.setNum(mfileBeanList.size());
                    chartFileListBeans.add(chartFileListBean);
                    mflag=false;
                }
            }
            // Kept as the previous file's day for the next pass of the loop.
            firsttime=currTime;
        }
        return chartFileListBeans;
    }

    /**
     * Unlike resetData, makes one row per file with num 1 and the full create_time in both time
     * fields, without grouping by day.
     */
    public List<ChartFileListBean> getData(boolean showSelect){
        List<ChartFileListBean> chartFileListBeans=new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            SingleChatFileBean chatFileBean = mList.get(i);
            ChartFileListBean chartFileListBean = new ChartFileListBean();
            chartFileListBean.setId(chatFileBean.getId());
            chartFileListBean.setName(chatFileBean.getName());
            chartFileListBean.setUrl(chatFileBean.getUrl());
            chartFileListBean.setSize(chatFileBean.getSize());
            chartFileListBean.setCreate_time(chatFileBean.getCreate_time());
            chartFileListBean.setFile_type(chatFileBean.getFile_type());
            chartFileListBean.setTime(chatFileBean.getCreate_time());
            chartFileListBean.setNum(1);
            List<ChartFileListBean.MfileBean> mfileBeanList = new ArrayList<>();
            ChartFileListBean.MfileBean mfileBean = new ChartFileListBean.MfileBean();
            mfileBean.setChecked(false);
            mfileBean.setId(chatFileBean.getId()+"");
            mfileBean.setName(chatFileBean.getName());
            mfileBean.setPath(chatFileBean.getUrl()+"");
            mfileBean.setShowSelectFlag(showSelect);
            mfileBeanList.add(mfileBean);
            chartFileListBean.setFilelist(mfileBeanList);
            chartFileListBeans.add(chartFileListBean);
        }
        return chartFileListBeans;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        // Layout that supplies the binding fields used here, such as rvImgView, refreshSmart,
        // llBottomview, tvForward and tvDel.
        return R.layout.f_chart_imgs_file;
    }
}
