/*
 * Feedback screen: the user fills contact name, phone and content, optionally attaches up to three
 * uploaded images, and submits through the view model. Picking an image opens a dialog and uploads
 * the file with tempupload; only on success does the returned URL enter the grid list mList3 and
 * the comma-joined mUrl. mList3 is the grid's data and ends with an add-image entry, and
 * resetImgView rebuilds it after every add or delete. On submit, formartImg turns the images in
 * mList3, minus its final entry, into a quoted list string sent with the text fields.
 */
package com.obtarel.qhimserver.my.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.circlefriends.adapter.FabuGridAdapter;
import com.obtarel.qhimserver.circlefriends.bean.FabuGridBean;
import com.obtarel.qhimserver.circlefriends.model.MainCircleFriendsViewModel;
import com.obtarel.qhimserver.databinding.ActivityAdviceBinding;
import com.tencent.qcloud.tim.uikit.view.dialog.SelectViewDialog;

import java.util.ArrayList;
import java.util.List;

public class AdviceActivity extends BaseTitleActivity<MainCircleFriendsViewModel, ActivityAdviceBinding> {

    private FabuGridAdapter adapter;
    private int type;

    private String filePath = "";

    /**
     * Grid entries: uploaded images with showCount false, plus an add-image entry carrying the
     * drawable in initPath.
     */
    private List<FabuGridBean> mList3 = new ArrayList<>(); // 图片
    public SelectViewDialog selectImageViewDialog; // 选择图片
    public SelectViewDialog selectViewDialog;

    /**
     * Grid position the picker was opened from; setImgPath inserts or replaces the uploaded image
     * there.
     */
    private int alertImgNum = -1; // 选择的第几个图片
    private String getPic_path = "";  // 选择的图片地址
    /**
     * Comma-joined URLs of every successful upload, kept in step with deletions by resetDataView.
     */
    public String mUrl = "";
    private String uploadUrl;

    public static void forward(Context context) {
        Bundle bundle = new Bundle();
        ForwardUtil.startActivity(context, AdviceActivity.class, bundle);

    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
        mBinding.setVariable(BR.myclick, new AdviceClickPorxy());
    }

    public class AdviceClickPorxy {
        public void clickSubmit() {

        }
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        adapter = new FabuGridAdapter(this);
        mBinding.gvView.setAdapter(adapter);

        mBinding.etName.setText(AppConfig.getInstance().getUserInfoBean().getNickname());
        mBinding.etPhoneNum.setText(AppConfig.getInstance().getUserInfoBean().getMobile());

        // Fields are checked in the order name, phone, content, and the first empty one stops
        // submission with its own toast.
        mBinding.btnCommit.setOnClickListener(v -> {
            String fullName = mBinding.etName.getText().toString();
            String emailStr = mBinding.etPhoneNum.getText().toString();
            String imageContent = mBinding.etContent.getText().toString();

            String formartImg = formartImg();
            if (fullName.isEmpty()) {
                ToastUtil.show("联系人不能为空");
                return;
            }
            if (emailStr.isEmpty()) {
                ToastUtil.show("联系电话不能为空");
                return;
            }
            if (imageContent.isEmpty()) {
                ToastUtil.show("内容不能为空");
                return;
            }
            showLoading();
            mViewModel.commitAdvice(fullName, imageContent, emailStr, formartImg).observe(this, userInfoBeanApiResponse -> {
                dissLoading();
                // code 1 means accepted, so the user is thanked and the screen closes; any other
                // code shows the server's message.
                if (userInfoBeanApiResponse.code == 1) {
                    ToastUtil.show("感谢您的反馈");
                    finish();
                } else
                    ToastUtil.show(userInfoBeanApiResponse.msg);
            });

        });

        //选择图片
        adapter.setHandler((bean, position2) -> {

            // With three images the rebuilt list holds four entries, the last being the add
            // button, so tapping it is refused.
            if (mList3.size() == 4 && position2 == mList3.size() - 1) {
                ToastUtil.show("图片最多上传3张");
                return;
            }

            // Tapping the last entry while the list is shorter opens the picker and remembers that
            // slot.
            if (position2 == mList3.size() - 1 && mList3.size() < 4) {
                alertImgNum = position2;    // 第几个图片
                selectImageViewDialog.show(getSupportFragmentManager());
            } else {
                // Tapping any other entry deletes that image, but only while more than one entry
                // remains: its URL leaves mUrl, the entry leaves mList3, and the grid is rebuilt.
                if (mList3.size() > 1) {

                    resetDataView(bean.getPath());

                    // 删除点击的图片 重新排序更新
                    mList3.remove(position2);
                    resetImgView();
                    adapter.setGrideData(mList3);
                }
            }
        });

        // Seeds the grid with the add button and builds the picker dialog the tap handler opens.
        initImageData();

        initSelectImageDialogView();
    }


    /*
      初始化调用图片选择控件
     */
    private void initSelectImageDialogView() {
        List<String> buttonNameList = new ArrayList<>();
        buttonNameList.add("拍照");
        buttonNameList.add("从相册获取");
        selectImageViewDialog = new SelectViewDialog(buttonNameList);
        selectImageViewDialog.setSelectImger(3); // 可以选择的图片数量
        selectImageViewDialog.setMaxSelectImger(1); // 每次可以选择几张图片
        selectImageViewDialog.setCaptureFalg(false); //是否开启拍照后刷新媒体库便于查看  默认保存到当前文件路径

        // 绑定事件
        selectImageViewDialog.setOnDialogItemClickListener(new SelectViewDialog.OnDialogItemClickListener() {
            @Override
            public void onClick(String buttonName, int position) {

            }

            @Override
            public void onSelectImagePath(List<String> path, List<Uri> mSelectUri) {

                selectImageViewDialog.dismiss();
                // The dialog allows one image per pick, so only the first path is uploaded.
                if (path.size() > 0) {
                    LogUtil.e("选择图片地址为：" + path.get(0));

                    uploadImageFile(path.get(0), new OnCallBlackInterface() {
                        @Override
                        public void onCallBlackUrl(String url) {
                            //设置图片显示
                            setImgPath(url);
                        }
                    });
                } else {
                    LogUtil.e("未选择图片");
                }
            }

            @Override
            public void openCameraImagePath(String path, Uri mUri, int type) {
                selectImageViewDialog.dismiss();
                LogUtil.e("path: " + path + "  ---- " + mUri.getPath());
                //调佣上传接口
                uploadImageFile(path, new OnCallBlackInterface() {
                    @Override
                    public void onCallBlackUrl(String url) {
                        //设置图片显示
                        setImgPath(url);
                    }
                });
            }

        });

    }

    /**
     * 初始化图片
     */
    private void initImageData() {
        FabuGridBean bb3 = new FabuGridBean();
        bb3.setNum(1);
        bb3.setInitPath(R.drawable.icon_image_tj);
        mList3.add(bb3);
        adapter.setGrideData(mList3);
    }

    /**
     * True when the last entry is not flagged as an add button, i.e. no add slot is showing.
     */
    private boolean isLastSelectView() {
        // true 没有，false 有了
        return !mList3.get(mList3.size() - 1).getShowCount();
    }

    public interface OnCallBlackInterface {
        void onCallBlackUrl(String url);
    }

    public void setImgPath(String getPic_path) {
        this.getPic_path = getPic_path;
        FabuGridBean bb3 = new FabuGridBean();
        // Without an add slot, the picked slot is replaced in place; with one, tapping it appends
        // the image after it, and tapping an image slot replaces that image.
        if (isLastSelectView()) {
            //没有添加图片按钮
            mList3.remove(alertImgNum);

            bb3.setPath(this.getPic_path);
            bb3.setShowCount(false);
            mList3.add(alertImgNum, bb3);
        } else {
            //有添加图片按钮

            if (alertImgNum == mList3.size() - 1) { // 在最后增加
                bb3.setPath(this.getPic_path);
                bb3.setShowCount(false);
                mList3.add(bb3);
            } else {
                mList3.remove(alertImgNum);
                bb3.setPath(this.getPic_path);
                bb3.setShowCount(false);
                mList3.add(alertImgNum, bb3);
            }
        }

        // Rebuilding drops the stale add button and re-adds one where room remains, before the
        // grid is refreshed.
        resetImgView();
        adapter.setGrideData(mList3);
    }

    //上传多张图片刷新
    private void resetImgView() {
        // Keeps only entries with showCount false, in order, then appends one add entry when two
        // or three remain, or when no remaining entry has an initPath above zero. Example: [img1,
        // img2, add] plus img3 appended gives [img1, img2, img3, add]; deleting img2 then leaves
        // [img1, img3, add].
        List<FabuGridBean> reList3 = new ArrayList<>(); // 图片
        for (int i = 0; i < mList3.size(); i++) {
            FabuGridBean b = mList3.get(i);
            if (!b.getShowCount()) {
                reList3.add(b);
            }
        }

        if (reList3.size() < 4 && reList3.size() > 1) {
            // 追加一个
            FabuGridBean bb = new FabuGridBean();
            bb.setNum(reList3.size());
            bb.setInitPath(R.drawable.icon_image_tj);
            bb.setShowCount(true);
            reList3.add(bb);
        }
        boolean leastHas = false;
        for (int i = 0; i < reList3.size(); i++) {
            FabuGridBean b = reList3.get(i);
            if (b.getInitPath() > 0) {
                leastHas = true;
            }
        }
        if (!leastHas) {
            // 追加一个
            FabuGridBean bb = new FabuGridBean();
            bb.setNum(reList3.size());
            bb.setInitPath(R.drawable.icon_image_tj);
            bb.setShowCount(true);
            reList3.add(bb);
        }
        mList3.clear();
        mList3.addAll(reList3);
    }

    /**
     * Removes every occurrence of deletePath from the comma-joined mUrl and rejoins the rest, e.g.
     * "u1,u2,u3" minus "u2" gives "u1,u3".
     */
    private void resetDataView(String deletePath) {
        String urls[] = mUrl.split(",");
        String newUrl = "";
        for (int i = 0; i < urls.length; i++) {
            String t = urls[i];
            if (!deletePath.equals(t)) {
                if (newUrl.equals("")) {
                    newUrl = newUrl + t;
                } else {
                    newUrl = newUrl + "," + t;
                }
            }
        }
        mUrl = newUrl;
        LogUtil.e("上传地址：" + mUrl);
    }


    /**
     * 上传图片
     *
     * @param path
     */
    private void uploadImageFile(String path, OnCallBlackInterface mOnCallBlackInterface) {
        // On code 1 the returned URL is appended to mUrl and passed to the callback; on a null or
        // failed response only a toast is shown and the grid stays unchanged.
        showLoading();
        uploadUrl = "";
        mViewModel.tempupload(path).observe((LifecycleOwner) this.mContext, response -> {
            dissLoading();
            if (response != null && response.code == 1) {
                LogUtil.e("图片上传成功" + response.url);

                uploadUrl = response.url;
                if (mUrl.equals(""))
                    mUrl = response.url;
                else
                    mUrl = mUrl + "," + response.url;
                mOnCallBlackInterface.onCallBlackUrl(uploadUrl);
            } else {
                LogUtil.e("图片上传失败");
                ToastUtil.show("图片上传失败");
            }
        });
    }

    @Override
    protected String setTitleText() {
        return "意见反馈";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advice;
    }

    /**
     * Copies mList3, drops its last entry, then writes each non-empty path single-quoted inside
     * brackets, e.g. images a and b give ['a','b']; the comma is left off any entry whose path
     * equals the last remaining entry's path.
     */
    private String formartImg() {
        StringBuffer str = new StringBuffer();
        // 复制后去掉末尾的添加按钮，不改动界面列表
        List<FabuGridBean> images = new ArrayList<>(mList3);
        images.remove(images.size() - 1);
        str.append("[");
        for (FabuGridBean m : images) {
            if (m != null && m.getPath() != null && !m.getPath().equals("")) {
                if (m.getPath().equals(images.get(images.size() - 1).getPath()))
                    str.append("'" + m.getPath() + "'");
                else
                    str.append("'" + m.getPath() + "',");
            }
        }
        str.append("]");
        return str.toString();
    }
}
