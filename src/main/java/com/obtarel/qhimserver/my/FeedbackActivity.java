/*
 * Runs a feedback form with contact name, phone, content and a grid of up to three picked images.
 * The grid is driven by mList3, where real images carry showCount false and a trailing add-image
 * placeholder carries showCount true. A tap on the grid either marks the placeholder slot for the
 * next image or deletes an image. setImgPath puts a new path into the marked slot, and after each
 * change resetImgView rebuilds the placeholder before the adapter is refreshed. The commit button
 * checks the three text fields in turn and turns the images into a bracketed list string.
 */
package com.obtarel.qhimserver.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.BaseMvpActivity;
import com.common.utils.MyStatusBarUtil;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.adapter.FabuGridAdapter;
import com.obtarel.qhimserver.bean.FabuGridBean;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseMvpActivity {

    private EditText et_name;
    private EditText et_phone_num;
    private EditText et_content;
    private GridView gv_view;
    private int type;

    private FabuGridAdapter adapter;
    private List<FabuGridBean> mList3 = new ArrayList<>();
    /**
     * Slot index that the next picked image goes into; it stays -1 until the last grid entry is
     * tapped.
     */
    private int alertImgNum = -1;

    @Override
    public void initView() {
        MyStatusBarUtil.setStatusFontDark(mActivity);
        et_name = findViewById(R.id.et_name);
        et_phone_num = findViewById(R.id.et_phone_num);
        et_content = findViewById(R.id.et_content);
        gv_view = findViewById(R.id.gv_view);
    }

    @Override
    public void initData() {
        adapter = new FabuGridAdapter(this);
        gv_view.setAdapter(adapter);
        adapter.setHandler((bean, position) -> {
            // Three images plus the placeholder make four entries, so a tap on the placeholder is
            // refused at that point.
            if (mList3.size() == 4 && position == mList3.size() - 1) {
                ToastUtils.showShort("图片最多上传3张");
                return;
            }
            if (position == mList3.size() - 1 && mList3.size() < 4) {
                alertImgNum = position;
            } else {
                // Deleting is skipped when only one entry is left. Otherwise the path leaves mUrl
                // first, then the item is removed and resetImgView rebuilds the placeholder from
                // the shortened list.
                if (mList3.size() > 1) {
                    resetDataView(bean.getPath());
                    mList3.remove(position);
                    resetImgView();
                    adapter.setGrideData(mList3);
                }
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mName = et_name.getText().toString();
                String mPhone = et_phone_num.getText().toString();
                String mContent = et_content.getText().toString();
                // formartImg works on a copy of mList3, so the grid list stays as it is.
                String imgParam = formartImg();

                // Checks run in the order name, phone, content; the first empty field shows its
                // toast and ends the handler.
                if (mName.isEmpty()) {
                    ToastUtils.showShort("联系人不能为空");
                    return;
                }

                if (mPhone.isEmpty()) {
                    ToastUtils.showShort("联系电话不能为空");
                    return;
                }

                if (mContent.isEmpty()) {
                    ToastUtils.showShort("内容不能为空");
                    return;
                }

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public String setTitleText() {
        return "意见反馈";
    }

    @Override
    public void onError(String errMessage) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Comma-separated image paths; resetDataView removes a path from it when its image is deleted.
     */
    public String mUrl = "";

    /**
     * Builds a string from every entry except the last, skipping null or empty paths. For example,
     * [p1, p2, placeholder] gives ['p1','p2'], and an empty grid gives [].
     */
    private String formartImg() {
        StringBuffer buffer = new StringBuffer();
        List<FabuGridBean> images = new ArrayList<>(mList3);
        int i = images.size() - 1;
        // drop the trailing "add image" placeholder, if there is any item
        if (i >= 0) {
            images.remove(i);
        }
        buffer.append("[");
        for (FabuGridBean bean : images) {
            if (bean != null && !TextUtils.isEmpty(bean.getPath())) {
                if (bean.getPath().equals(images.get(images.size() - 1).getPath())) {
                    buffer.append("'" + bean.getPath() + "'");
                } else {
                    buffer.append("'" + bean.getPath() + "',");
                }
            }
        }
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Rebuilds mList3 as the real images followed by one placeholder. For [A, +, B] the first pass
     * keeps [A, B]; with two or three images the size test appends a placeholder whose num is the
     * image count, giving [A, B, +].
     */
    private void resetImgView() {
        List<FabuGridBean> fList = new ArrayList<>();
        for (FabuGridBean bean : mList3) {
            if (!bean.getShowCount()) {
                fList.add(bean);
            }
        }
        if (fList.size() < 4 && fList.size() > 1) {
            FabuGridBean fabuGridBean = new FabuGridBean();
            fabuGridBean.setNum(fList.size());
            fabuGridBean.setInitPath(R.drawable.icon_image_tj);
            fabuGridBean.setShowCount(true);
            fList.add(fabuGridBean);
        }

        boolean isHas = false;
        for (FabuGridBean bean : fList) {
            if (bean.getInitPath() > 0) {
                isHas = true;
            }
        }
        // Covers zero or one image, which the size test skips: a placeholder is still appended
        // unless some kept item has a positive init path.
        if (!isHas) {
            FabuGridBean fabuGridBean = new FabuGridBean();
            fabuGridBean.setNum(fList.size());
            fabuGridBean.setInitPath(R.drawable.icon_image_tj);
            fabuGridBean.setShowCount(true);
            fList.add(fabuGridBean);
        }

        mList3.clear();
        mList3.addAll(fList);
    }

    /**
     * Drops every comma-separated entry equal to path and rejoins the rest; for example, mUrl
     * "a,b,c" with path "b" becomes "a,c".
     */
    private void resetDataView(String path) {
        String[] pathList = mUrl.split(",");
        String newPath = "";
        for (int i = 0; i < pathList.length; i++) {
            String bean = pathList[i];
            if (!path.equals(bean)) {
                if (TextUtils.isEmpty(newPath)) {
                    newPath = newPath + bean;
                } else {
                    newPath = newPath + "," + bean;
                }
            }
        }
        mUrl = newPath;
        LogUtils.e("上传地址：" + mUrl);
    }

    //获取照片链接
    private String getPic_path = "";

    /**
     * The image replaces the entry at alertImgNum when the grid ends with a real image or the
     * marked slot is not the last. When the marked slot is the trailing placeholder, the image is
     * appended after it. For example, [A, +] with alertImgNum 1 becomes [A, +, B], which
     * resetImgView turns into [A, B, +].
     */
    public void setImgPath(String path) {
        getPic_path = path;
        FabuGridBean fabuGridBean = new FabuGridBean();
        if (isLastSelectView()) {
            mList3.remove(alertImgNum);
            fabuGridBean.setPath(getPic_path);
            fabuGridBean.setShowCount(false);
            mList3.add(alertImgNum, fabuGridBean);
        } else {
            if (alertImgNum != mList3.size() - 1) {
                mList3.remove(alertImgNum);
                fabuGridBean.setPath(getPic_path);
                fabuGridBean.setShowCount(false);
                mList3.add(alertImgNum, fabuGridBean);
            } else {
                fabuGridBean.setPath(getPic_path);
                fabuGridBean.setShowCount(false);
                mList3.add(fabuGridBean);
            }
        }
        resetImgView();
        adapter.setGrideData(mList3);
    }

    /**
     * True when the last entry is a real image, that is, when no placeholder trails the grid.
     */
    private boolean isLastSelectView() {
        return !mList3.get(mList3.size() - 1).getShowCount();
    }
}
