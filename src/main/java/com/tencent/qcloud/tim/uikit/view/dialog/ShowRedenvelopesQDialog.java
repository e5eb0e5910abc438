/*
 * A centered dialog fragment that shows a red-envelope sender's name, message and avatar, and
 * reports which of three controls the user tapped. Callers set the user id, name, message and
 * image path through the setters before showing it. main() binds the views, fills them from those
 * fields and attaches the click handlers. Each handler notifies the optional listener, with the
 * grab button passing the stored user id, and then dismisses the dialog.
 */
package com.tencent.qcloud.tim.uikit.view.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.obtarel.base_library.base.BaseDralogFragment;
import com.squareup.picasso.Picasso;
import com.tencent.qcloud.tim.uikit.R;

/**
 * 抢红包弹窗
 */
public class ShowRedenvelopesQDialog extends BaseDralogFragment {

    /**
     * Read only by show() with no arguments; stays null when the no-argument constructor is used.
     */
    private FragmentManager manager;
    private ImageView iv_close;//关闭按钮
    private TextView tv_xiangqing;//详情
    private ImageView iv_qianghongbao;//抢红包按钮
    private ImageView iv_user_log;//用户头像
    private TextView tv_user_name;//用户名称
    private TextView tv_msg;
    private OnDialogListener onDialogListener;//返回监听
    public String userName;
    public String msg;
    private String userid;
    private String imgPath;

    /**
     * Callbacks for the close, grab and details controls; each one runs before the dialog
     * dismisses itself.
     */
    public interface OnDialogListener {
        /**
         * 点击监听
         */
        void clickConfirm(String id);
        /**
         * 点击详情
         */
        void getDetails();
        /**
         * 点击关闭
         */
        void clickCancle();
    }

    public ShowRedenvelopesQDialog(FragmentManager manager) {
        this.manager = manager;
    }

    /**
     * Used by the system when it recreates this dialog.
     */
    public ShowRedenvelopesQDialog() {
    }

    /**
     * 按钮点击监听
     *
     * @param onDialogListener
     */
    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_red_envelopes_q_view;
    }

    /**
     * Uses the base class's dialog field to set gravity and animation. initView must run before
     * initData, because initData attaches listeners to the views that initView looks up.
     */
    @Override
    protected void main(Bundle savedInstanceState) {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        initView();
        initData();
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    private void initData() {
        // The listener may be unset; the dialog still closes on any of the three clicks.
        iv_close.setOnClickListener(v -> {
            if (onDialogListener != null) {
                onDialogListener.clickCancle();
            }
            dismiss();
        });
        iv_qianghongbao.setOnClickListener(v -> {
            if (onDialogListener != null) {
                // Passes the id given to setUserid, or null if it was never set.
                onDialogListener.clickConfirm(this.userid);
            }
            dismiss();
        });

        tv_xiangqing.setOnClickListener(v -> {
            if (onDialogListener != null) {
                onDialogListener.getDetails();
            }
            dismiss();
        });

    }

    private void initView() {
        iv_user_log = mRootView.findViewById(R.id.iv_user_log);
        iv_qianghongbao = mRootView.findViewById(R.id.iv_qianghongbao);
        iv_close = mRootView.findViewById(R.id.iv_close);
        tv_msg = mRootView.findViewById(R.id.tv_msg);
        tv_user_name = mRootView.findViewById(R.id.tv_user_name);
        tv_xiangqing = mRootView.findViewById(R.id.tv_xiangqing);

        // Null or empty values leave the layout's default text and image in place. The fields are
        // read only here, so setters called after the views are bound do not update the screen.
        if (this.userName != null && !this.userName.equals("")) {
            tv_user_name.setText(this.userName+"");
        }
        if (this.msg != null && !this.msg.equals("")) {
            tv_msg.setText(this.msg);
        }
        if (this.imgPath != null && !this.imgPath.equals("")) {
            Picasso.get().load(this.imgPath).into(iv_user_log);
        }
    }

    /**
     * Uses the manager from the one-argument constructor together with the TAG constant.
     */
    public void show() {
        show(manager, TAG);
    }
}
