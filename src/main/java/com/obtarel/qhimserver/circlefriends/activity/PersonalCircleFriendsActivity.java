/*
 * Shows the signed-in user's own moments feed in a single-column RecyclerView and runs everything
 * around it: a top bar that fades in as the list scrolls, a comment box with soft keyboard and
 * emoji panel, dialogs for posting a new moment or changing the cover image, and playback of video
 * posts. main() wires the views and listeners, then onResume() loads the user's profile into the
 * adapter header and calls sendHttpRequest(). sendHttpRequest() fetches the list through the view
 * model and decides whether load-more stays enabled. Like, delete and cover changes also go
 * through the view model and end by reloading the list or updating the header. The onDoubleClick
 * flag is shared by the add-post paths and the dialog callbacks, so a dialog opens once until it
 * is picked from or cancelled.
 */
package com.obtarel.qhimserver.circlefriends.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.base_library.base.activity.BaseMVVMActivity;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.circlefriends.adapter.CircleFriendsAdapter;
import com.obtarel.qhimserver.circlefriends.bean.CircleFriendsDynamicBean;
import com.obtarel.qhimserver.circlefriends.model.MainCircleFriendsViewModel;
import com.obtarel.qhimserver.databinding.ActivityPersonalCircleFriendsBinding;
import com.obtarel.qhimserver.view.Custom_edittext;
import com.othershe.dutil.DUtil;
import com.othershe.dutil.callback.DownloadCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.tencent.qcloud.tim.uikit.component.face.FaceFragment;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.component.video.PlayVideoActivity;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;
import com.tencent.qcloud.tim.uikit.view.dialog.SelectViewDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Activity bound to ActivityPersonalCircleFriendsBinding with MainCircleFriendsViewModel;
 * mBinding, mViewModel, mContext and mActivity come from the base class.
 */
public class PersonalCircleFriendsActivity extends BaseMVVMActivity<MainCircleFriendsViewModel, ActivityPersonalCircleFriendsBinding> {

    /**
     * page is set to 1 by pull-to-refresh and incremented by load-more, and is copied into
     * mViewModel.mPage before each request; limit (20) is pushed into mViewModel.mLimit once and
     * is also the page size that sendHttpRequest() compares the result against.
     */
    private int page = 1, limit = 20;
    private CircleFriendsAdapter adapter;
    private View emptyView;
    /**
     * Running scroll offset, summed with the sign flipped, so it starts at 0 at the top of the
     * list and grows more negative as the user scrolls down.
     */
    private int totalDy = 0;
    float scrolled = 0;//设置透明度
    /**
     * Debounce flag: set true just before a post dialog is opened so repeated taps do nothing, and
     * cleared in onResume() and in the dialogs' pick and cancel callbacks.
     */
    private boolean onDoubleClick = false;
    /**
     * Both dialogs are built in main() before any click can show them: selectViewDialog offers a
     * cover change, selectMomentsFriendsViewDialog offers camera or gallery for a new post.
     */
    public SelectViewDialog selectViewDialog, selectMomentsFriendsViewDialog;
    private UserInfoBean userInfoBean;  //个人登录信息

    /**
     * Starts this screen from any Context through ForwardUtil, with no extras.
     */
    public static void forward(Context context) {
        ForwardUtil.startActivity(context, PersonalCircleFriendsActivity.class);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_circle_friends;
    }

    @Override
    protected void initVariable() {
        // Exposes the view model to the layout as the mModel binding variable.
        mBinding.setVariable(BR.mModel, mViewModel);
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, false);
        // Inflated with a null parent, so the root layout params from the XML are not applied;
        // addView then gives the view the container's default params.
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_refresh_recycler_empty, null);
        mBinding.refreshEmpty.addView(emptyView);
        //初始化adapter
        adapter = new CircleFriendsAdapter(mContext);
        // 设置头部
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 1);
        mBinding.refreshRecycler.setLayoutManager(layoutManager);
        mBinding.refreshRecycler.setAdapter(adapter);
        // Any touch on the list closes the comment box and keyboard; returning false lets the
        // RecyclerView still handle the same touch as a scroll or a click.
        mBinding.refreshRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideSoftInput();
                return false;
            }
        });
        //输入框取消监听
        initEditTextView();
        //初始化adapter的点击事件
        initAdapterOnClickView();
        //发表评论信息
        initMomentsCommentView();
        //设置封面
        initChangeCoverDialogView();
        //打开拍照或选择图片对话框的方法
        initMomentsFriendsDialogView();
        //表情和图片切换
        mBinding.faceBtn.setOnClickListener(view -> {
            // faceBtnState is true while the emoji panel is showing: the first tap swaps the
            // keyboard for the panel, and the next tap swaps back.
            if (!faceBtnState) {//显示表情View
                faceBtnState = true;
                mBinding.moreGroupsView.setVisibility(View.VISIBLE);
                mBinding.faceBtn.setImageResource(R.drawable.action_textinput_selector);
                showFaceViewGroup();
                ViewGroup.LayoutParams params = mBinding.moreGroupsView.getLayoutParams();
                // The panel is sized from the keyboard height measured by checkKeyboardHeight(),
                // minus 160 px, so it takes about the space the keyboard used; until a comment tap
                // has measured it, mKeyboardHeight is still 0.
                params.height = mKeyboardHeight - 160;
                mBinding.moreGroupsView.setLayoutParams(params);

            } else {
                faceBtnState = false;
                mBinding.moreGroupsView.setVisibility(View.GONE);
                mBinding.faceBtn.setImageResource(R.drawable.action_face_selector);
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the panel and asks the input method to show the keyboard for etComment
                // again.
                imm.showSoftInput(mBinding.etComment, 0);

            }
        });

        //监听列表滚动设置标题栏
        initRecyclerViews();
        //刷新和加载更多监听
        initRefreshView();

        //返回点击
        mBinding.ivBlackWhite2.setOnClickListener(view -> {
            // Back arrow on the faded-in top bar closes the screen.
            finish();
        });
        //添加朋友圈动态
        mBinding.ivAddFpyq2.setOnClickListener(view -> {
            // Guarded by onDoubleClick; this path opens the post dialog directly, without the
            // permission request that the adapter's header button goes through.
            if (!onDoubleClick) {
                onDoubleClick = true;//防抖动
                selectMomentsFriendsViewDialog.show(getSupportFragmentManager());
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset on every resume, so the add-post and header buttons accept a tap again after
        // returning to this screen.
        onDoubleClick = false;//防抖动
        //设置友人圈主页显示界面：
        userInfoBean = AppConfig.getInstance().getUserInfoBean();
        adapter.setTopBgView(userInfoBean.getMoments_background());//顶部
        adapter.setUserLogView(userInfoBean.getHead_portrait());
        adapter.setUserNameView(userInfoBean.getNickname());
        //当前登录账户的Id
        adapter.setUserId(userInfoBean.getId());

        //请求数据
        sendHttpRequest();

    }

    /**
     * 监听列表滚动，控制标题栏的显示和透明度
     */
    private void initRecyclerViews() {
        //监听列表滚动
        mBinding.refreshRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // dy is positive when the list scrolls toward later items, so totalDy becomes more
            // negative the further down the user goes; three scrolls of 150 px leave it at -450.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                totalDy = totalDy - dy;
                LogUtil.e("dx" + dx + "   dy" + dy + "   totalDy" + totalDy);

                // Three bands: above -200 the bar is hidden, from -200 down to -500 it fades, and
                // below -500 it is fully opaque. For example totalDy = -350 gives alpha (-200 +
                // 350) / 300 = 0.5.
                if (totalDy > -200) {
                    mBinding.rlTopBar.setVisibility(View.GONE);
                } else if (totalDy > -500 && totalDy <= -200) {
                    mBinding.rlTopBar.setVisibility(View.VISIBLE);
                    mBinding.ivBlackWhite2.setVisibility(View.VISIBLE);//显示返回按钮
                    // Alpha follows the position inside the middle band, from 0 at -200 to 1.0 at
                    // -500, so it fades in on the way down and out on the way up.
                    scrolled = (-200 - totalDy) / 300F;
                    mBinding.rlTopBar.setAlpha(scrolled);//设置透明度
                } else {
                    // Below the fade band, alpha is pinned to 1, so a fast fling that skips over
                    // the band still leaves a fully visible bar.
                    mBinding.rlTopBar.setAlpha((float) 1.0);
                    mBinding.ivBlackWhite2.setVisibility(View.VISIBLE);//显示返回按钮
                    mBinding.rlTopBar.setVisibility(View.VISIBLE);

                }
            }
        });

    }

    /**
     * 动态权限申请
     */
    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;

    /**
     * Asks for location, camera and storage permissions together; the post dialog opens at once
     * only when all five are already held, otherwise opening it is left to
     * onRequestPermissionsResult().
     */
    private void requestCodeQrcodePermissions() {
        String[] perms = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(
                    this,
                    getResources().getString(R.string.permissions_txt),
                    REQUEST_CODE_QRCODE_PERMISSIONS,
                    perms);
        } else {
            selectMomentsFriendsViewDialog.show(getSupportFragmentManager());
        }
    }

    /**
     * EasyPermissions gets the result first so its own callbacks run; the dialog then opens only
     * for this request code and only if every permission in the result is now held, so a partial
     * grant leaves it closed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 把申请权限的回调交由EasyPermissions处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //再次检查权限并打开选择对话框
        if (requestCode == REQUEST_CODE_QRCODE_PERMISSIONS && permissions.length > 0
                && EasyPermissions.hasPermissions(this, permissions)) {
            selectMomentsFriendsViewDialog.show(getSupportFragmentManager());
        }
    }

    /**
     * 表情部分数据
     **/
    private static final int KeyboardHeightLimit = 200;//定义界点界限
    /**
     * Last measured height, in pixels, of the area below the visible window; written by
     * checkKeyboardHeight() and read when the emoji panel is sized.
     */
    private int mKeyboardHeight;//输入框键盘高度
    /**
     * True while the emoji panel, not the keyboard, sits under the comment box; commentOnClick()
     * sets it back to false.
     */
    private boolean faceBtnState;
    /**
     * Both are created lazily by showFaceViewGroup() and then reused, so each later toggle puts
     * the same FaceFragment instance back into the panel.
     */
    private FragmentManager mFragmentManager;
    private FaceFragment mFaceFragment;

    //检查键盘高度
    private void checkKeyboardHeight(final View chatRootLayout) {
        //根布局高度与可见区域底部的差值作为软键盘高度
        chatRootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Runs on every layout pass until a height above KeyboardHeightLimit is seen. Example:
            // root height 2000 and visible bottom 1200 give 800, which is stored and stops the
            // listener; a 100 px gap is also stored but keeps it listening.
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                chatRootLayout.getWindowVisibleDisplayFrame(r);
                int rootInvisibleHeight = chatRootLayout.getRootView().getHeight() - r.bottom;
                mKeyboardHeight = rootInvisibleHeight;
                int size = mKeyboardHeight;
                if (rootInvisibleHeight > KeyboardHeightLimit) {
                    // Removing the listener after the first real keyboard height keeps later
                    // layouts from overwriting it with a small value once the keyboard closes.
                    chatRootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

            }
        });
    }

    /**
     * 初始化选择图片相关
     */
    private void initChangeCoverDialogView() {
        // A single option; the dialog is set up for one image with the capture flag on and hands
        // its result to openCameraImagePath().
        List<String> list = new ArrayList<>();
        list.add("更换朋友圈背景");
        selectViewDialog = new SelectViewDialog(list);
        selectViewDialog.setSelectImger(1);
        selectViewDialog.setMaxSelectImger(1);//设置最大选择数
        selectViewDialog.setCaptureFalg(true);//拍照选中传false
        selectViewDialog.setOnDialogItemClickListener2(new SelectViewDialog.OnDialogItemClickListener3() {
            @Override
            public void openCameraImagePath(String path, int position) {
                // The dialog is dismissed and the debounce cleared before the path is checked, so
                // an empty result still leaves the screen usable.
                selectViewDialog.dismiss();
                onDoubleClick = false;//防抖动

                // A null or empty path means nothing was chosen; only a real path starts the
                // upload.
                if (path == null || path.equals("")) {
                    LogUtil.e("未选择图片");
                } else {
                    LogUtil.e("选择图片地址为：" + path);
                    editCircleFriendsBg(path);
                }
            }

            // Left empty; this screen acts on this dialog's openCameraImagePath() and cancle()
            // callbacks.
            @Override
            public void onClick(String path, int position) {

            }

            @Override
            public void cancle() {
                onDoubleClick = false;//防抖动
            }
        });
    }

    //上传图片并编辑朋友圈背景图
    private void editCircleFriendsBg(String path) {
        // Two chained requests: the file is uploaded first, and its returned url is then saved as
        // the cover, so the second call starts only when the upload reports code 1. The loading
        // dialog opened here is closed on every branch: once on each upload failure, or once when
        // the second response arrives.
        showLoading();
        mViewModel.updateLoadImageFile(path).observe((PersonalCircleFriendsActivity) mActivity, response -> {
            if (response == null || response.equals("")) {
                ToastUtil.show("上传失败！");
                dissLoading();
            } else {
                if (response.code == 1) {
                    mViewModel.editCircleFriendsBg(response.url).observe((PersonalCircleFriendsActivity) mActivity, response2 -> {
                        dissLoading();
                        if (response2 == null || response.equals("")) {
                            ToastUtil.show("更换朋友圈背景图失败！");
                        } else {
                            // On success the header shows the uploaded url at once, without
                            // waiting for the next profile reload in onResume().
                            if (response2.code == 1) {
                                //更新图片
                                adapter.setTopBgView(response.url);
                            } else {
                                ToastUtil.show("更换朋友圈背景图失败！" + response2.msg);
                            }
                        }

                    });
                } else {
                    ToastUtil.show("图片上传失败：" + response.msg);
                    dissLoading();
                }
            }

        });

    }

    /**
     * 初始化选择图片相关
     */
    private void initMomentsFriendsDialogView() {
        // Two options, camera or gallery, with at most one item and the capture flag off; the
        // picked path, image or video, arrives in openCameraImagePath().
        List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("从相册获取");
        selectMomentsFriendsViewDialog = new SelectViewDialog(list);
        selectMomentsFriendsViewDialog.setSelectImger(2);
        selectMomentsFriendsViewDialog.setMaxSelectImger(1);//设置最大选择数
        selectMomentsFriendsViewDialog.setCaptureFalg(false);//拍照选中传false
        selectMomentsFriendsViewDialog.setOnDialogItemClickListener2(new SelectViewDialog.OnDialogItemClickListener3() {
            @Override
            public void openCameraImagePath(String path, int position) {
                onDoubleClick = false;//防抖动
                //选择文件之后跳转页面
                LogUtil.e("path: " + path + "  ---- ");
                // A path containing mp4 is treated as video and checked for length before posting
                // with type 2; any other path goes to PostMomentsActivity as an image with type 1.
                if (path.contains("mp4")) {//选择的是视频
                    int time = getLocalVideoDuration(path);
                    // Duration is in whole seconds, truncated, so a 15.9 s clip reads as 15 and
                    // passes while 16 s is refused; an unreadable file reads as 0 and also passes.
                    if (time > 15) {
                        ToastUtil.show("仅支持15秒以为内视频文件");
                    } else {
                        //跳转至到发布页面
                        PostMomentsActivity.forward(mContext, path, null, 2);
                    }
                } else {
                    //跳转至到发布页面-发表朋友圈界面：
                    PostMomentsActivity.forward(mContext, path, null, 1);
                }
            }

            @Override
            public void onClick(String path, int position) {

            }

            @Override
            public void cancle() {
                onDoubleClick = false;//防抖动
            }
        });
    }

    /**
     * 获取本地视频时长（秒），失败时返回0
     */
    private int getLocalVideoDuration(String filePath) {
        // Returns 0 when the file can't be read or has no duration, because the failing call or
        // the parse of a null string throws and the catch leaves length at 0. Milliseconds are
        // divided by 1000 with integer division, so 4999 ms gives 4.
        int length = 0;
        MediaMetadataRetriever mmr = null;
        try {
            mmr = new MediaMetadataRetriever();
            mmr.setDataSource(filePath);
            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            length = Integer.parseInt(duration) / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // release() runs whether or not reading failed, and its own exception is swallowed so
            // the method still returns a value.
            if (mmr != null) {
                try {
                    mmr.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return length;
    }

    /**
     * 发表评论信息
     */
    private void initMomentsCommentView() {
        // Reads and logs the typed text, then closes the comment box and keyboard when the box is
        // showing.
        mBinding.tvSendComment.setOnClickListener(view -> {
            String msg = mBinding.etComment.getText().toString();
            LogUtil.e("发送评论" + msg);
            if (mBinding.llComment.getVisibility() == View.VISIBLE) {
                hideSoftInput();
            }

        });

    }

    private void initEditTextView() {
        // When Custom_edittext calls onCancelDialog(), the comment box is closed the same way as
        // on a list touch, but only if it is currently visible.
        mBinding.etComment.setOnCancelDialogImp(new Custom_edittext.OnCancelDialogImp() {
            @Override
            public void onCancelDialog() {
                if (mBinding.llComment.getVisibility() == View.VISIBLE) {
                    hideSoftInput();
                }
            }
        });

    }

    //弹出输入键盘及评论编辑框
    private void showSoftInput() {
        // The box must be visible and focusable before requestFocus(), or focus would not land on
        // etComment; toggleSoftInput() then flips the keyboard state rather than forcing it open.
        mBinding.llComment.setVisibility(View.VISIBLE);
        mBinding.etComment.setFocusableInTouchMode(true);
        mBinding.etComment.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    //隐藏输入键盘及评论编辑框
    private void hideSoftInput() {
        // Hides the emoji panel too, but leaves faceBtnState and the face button icon unchanged;
        // commentOnClick() resets those when the box next opens.
        mBinding.llComment.setVisibility(View.GONE);
        mBinding.moreGroupsView.setVisibility(View.GONE);
        InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(mBinding.etComment.getWindowToken(), 0);
    }

    //显示表情View

    private void showFaceViewGroup() {
        // The fragment manager and fragment are created once and re-attached on each call; the
        // listener below is set again every time, replacing the previous one.
        if (mFragmentManager == null) {
            mFragmentManager = ((AppCompatActivity) mActivity).getSupportFragmentManager();
        }
        if (mFaceFragment == null) {
            mFaceFragment = new FaceFragment();
        }
        InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before the panel is attached so the two don't compete for the
        // same space.
        inputManager.hideSoftInputFromWindow(mBinding.etComment.getWindowToken(), 0);
        mFaceFragment.setListener(new FaceFragment.OnEmojiClickListener() {
            @Override
            public void onSend() {
                LogUtil.e("点击发送");
            }

            @Override
            public void onEmojiDelete() {
                // Deletes one emoji code or one character before the cursor. If that character is
                // ']', it scans back to the nearest '[' and removes the whole bracketed text when
                // FaceManager accepts it: for 'hi[smile]' with the cursor at 9, delete(2, 9) runs
                // if '[smile]' is accepted. Otherwise only the single character is removed.
                int index = mBinding.etComment.getSelectionStart();
                Editable editable = mBinding.etComment.getText();
                // At the start of the text there is nothing to delete.
                if (index <= 0) {
                    return;
                }
                if (editable.charAt(index - 1) == ']') {
                    for (int i = index - 2; i >= 0; i--) {
                        if (editable.charAt(i) == '[') {
                            String emoji = editable.subSequence(i, index).toString();
                            if (FaceManager.isFaceChar(emoji)) {
                                editable.delete(i, index);
                                return;
                            }
                            // Only the nearest '[' is tried; the loop stops there whether or not
                            // it matched, and the code falls through to a one-character delete.
                            break;
                        }
                    }
                }
                editable.delete(index - 1, index);
            }

            @Override
            public void onEmojiClick(Emoji emoji) {
                // The emoji's filter text is inserted at the cursor, then
                // FaceManager.handlerEmojiText() gets the full text of etComment to process again.
                int index = mBinding.etComment.getSelectionStart();
                Editable editable = mBinding.etComment.getText();
                editable.insert(index, emoji.getFilter());
                FaceManager.handlerEmojiText(mBinding.etComment, editable.toString(), true);
            }

            @Override
            public void onCustomFaceClick(int position, Emoji emoji) {

            }
        });

        // replace() swaps whatever sits in more_groups_view for the face fragment;
        // commitAllowingStateLoss lets the commit proceed even after the activity state has been
        // saved, at the cost of that change being lost on restore.
        mFragmentManager.beginTransaction().replace(R.id.more_groups_view, mFaceFragment).commitAllowingStateLoss();
    }

    /**
     * 下载文件
     */
    private void downloadFile(String fileName, String url, IUIKitCallBack callBack) {
        // Any earlier file with the same name is deleted first, so the download writes a fresh
        // copy instead of leaving an old one in place.
        String videoPath = AppConfig.DOWNLOAD_FILE_PATH + fileName;
        File cacheFile = new File(videoPath);
        if (cacheFile.exists()) {
            cacheFile.delete();
        }
        // Downloads into DOWNLOAD_FILE_PATH split across three child tasks; of the DUtil
        // callbacks, only finish and error reach the caller, with the absolute file path on
        // success.
        DUtil.init(mContext)
                .url(url)
                .path(AppConfig.DOWNLOAD_FILE_PATH)
                .name(fileName)
                .childTaskCount(3)
                .build()
                .start(new DownloadCallback() {
                    @Override
                    public void onStart(long currentSize, long totalSize, float progress) {
                        LogUtil.e("开始下载");
                    }

                    @Override
                    public void onProgress(long currentSize, long totalSize, float progress) {
                        LogUtil.e("下载中");
                    }

                    @Override
                    public void onFinish(File file) {
                        LogUtil.e("下载完成 " + file.getAbsolutePath());
                        callBack.onSuccess(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(String msg) {
                        LogUtil.e("下载失败" + msg);
                        callBack.onError("下载失败", -1, "下载失败");
                    }

                    @Override
                    public void onWait() {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onPause() {

                    }
                });
    }

    /**
     * 初始化adapter的点击事件
     */
    private void initAdapterOnClickView() {

        //播放监听：
        adapter.setStartVideoCallBlack(new CircleFriendsAdapter.OnClickCallBlack() {
            @Override
            public void onCallBlack(String url) {
                LogUtil.e("下载地址 " + url);
                //在线视频地址直接播放，否则下载到本地播放
                showLoading();
                // URLs containing this fixed host string are streamed: the player gets an empty
                // image path, the Uri for an empty path and the url itself. Any other url is
                // downloaded first and played from the local file, with an empty url extra.
                if (url.contains("http://demo-video.example")) {
                    Uri uri = FileUtil.getUriFromPath("");
                    Intent intent = new Intent(PersonalCircleFriendsActivity.this, PlayVideoActivity.class);
                    intent.putExtra("camera_image_path", "");
                    intent.putExtra("camera_video_path", uri);
                    intent.putExtra("url", url);
                    startActivity(intent);
                } else {
                    //需要下载文件到本地
                    //文件名称
                    String fileName = url.substring(url.lastIndexOf("/") + 1);
                    downloadFile(fileName, url, new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            dissLoading();
                            String videoPath = String.valueOf(data);
                            Uri uri = FileUtil.getUriFromPath(videoPath);
                            Intent intent = new Intent(PersonalCircleFriendsActivity.this, PlayVideoActivity.class);
                            intent.putExtra("camera_image_path", videoPath);
                            intent.putExtra("camera_video_path", uri);
                            intent.putExtra("url", "");
                            startActivity(intent);
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            dissLoading();
                            ToastUtil.show("连接超时，播放文件失败");
                        }
                    });
                }


            }
        });

        adapter.setHandler(new CircleFriendsAdapter.onClickInterface() {
            @Override
            public void commentOnClick(int now_touch_position, String commentId) {
                // Each comment tap starts in keyboard mode: icon reset, flag cleared and text
                // emptied. The keyboard-height listener is attached before the keyboard is raised
                // so the layout pass after it opens is measured.
                mBinding.faceBtn.setImageResource(R.drawable.action_face_selector);
                faceBtnState = false;
                mBinding.etComment.setText("");
                checkKeyboardHeight(mBinding.etComment);
                showSoftInput();
            }

            @Override
            public void likeOnClick(int dynamicId, CircleFriendsAdapter.OnClickCallBlack callBlack) {
                // The dynamic id is sent as a string; on code 1 the server message goes back to
                // the adapter through callBlack and the whole list is reloaded, otherwise only a
                // log line is written.
                mViewModel.getCircleFriendsDianzan("" + dynamicId).observe((PersonalCircleFriendsActivity) mContext, response -> {
                    if (response != null && response.code == 1) {
                        //刷新数据
                        LogUtil.e("点赞成功");
                        callBlack.onCallBlack(response.msg);
                        sendHttpRequest();
                    } else {
                        LogUtil.e("点赞失败");
                    }

                });
            }

            @Override
            public void unLikeOnClick(int dynamicId, CircleFriendsAdapter.OnClickCallBlack callBlack) {
                mViewModel.getCircleFriendsDianzan("" + dynamicId).observe((PersonalCircleFriendsActivity) mContext, response -> {
                    if (response != null && response.code == 1) {
                        //刷新数据
                        LogUtil.e("取消点赞成功");
                        callBlack.onCallBlack(response.msg);
                        sendHttpRequest();
                    } else {
                        LogUtil.e("取消点赞失败");
                    }
                });

            }

            @Override
            public void momentsFriendsOnClick() {
                // Unlike the top-bar add button, this path goes through the permission request,
                // and the dialog opens from requestCodeQrcodePermissions() or from the permission
                // result.
                if (!onDoubleClick) {
                    onDoubleClick = true;//防抖动
                    requestCodeQrcodePermissions();
                }
            }

            // Opens the cover dialog with no debounce check; its pick and cancel callbacks still
            // clear onDoubleClick.
            @Override
            public void changeCoverOnClick() {
                //更换背景
                selectViewDialog.show(getSupportFragmentManager());
            }


            @Override
            public void deleteFriendsItemOnClick(CircleFriendsDynamicBean bean) {
                // The dynamic id is turned into a string for delFriendsItemClick(), which reloads
                // the list on success.
                delFriendsItemClick("" + bean.getDynamic_id());
            }

            @Override
            public void finishOnClick() {
                finish();
            }

            @Override
            public void personalCircleFriendsOnClick() {

            }
        });
    }

    //朋友圈数据删除
    private void delFriendsItemClick(String mId) {
        // The server message is shown whether or not the delete succeeded; a null response shows
        // nothing and leaves the list as it is.
        showLoading();
        mViewModel.delCircleFriendsData(mId).observe(this, response -> {
            dissLoading();
            if (response != null && response.code == 1) {
                //刷新数据
                sendHttpRequest();
            }
            if (response != null) {
                ToastUtil.show(response.msg);
            }

        });
    }

    /**
     * 刷新
     */
    private void initRefreshView() {
        // Pull-to-refresh and load-more both start disabled; sendHttpRequest() turns refresh on,
        // and its page-size check decides load-more. Refresh resets page to 1, load-more
        // increments it, and each then sends a request.
        mViewModel.mLimit.setValue(limit);
        mBinding.refreshSmart.setEnableRefresh(false);
        mBinding.refreshSmart.setEnableLoadMore(false);
        mBinding.refreshSmart.setOnRefreshListener(refreshLayout -> {
            page = 1;
            sendHttpRequest();
        });
        //加载更多
        mBinding.refreshSmart.setOnLoadMoreListener(refreshLayout -> {
            page++;
            sendHttpRequest();
        });
        sendHttpRequest();

    }

    public void sendHttpRequest() {
        // Refresh is enabled on every request, so it stays off only until the first load starts.
        mViewModel.mPage.setValue(page);
        mBinding.refreshSmart.setEnableRefresh(true);
        int new_page = 1;
        mViewModel.getCircleFriendsDynamicList("" + new_page).observe((PersonalCircleFriendsActivity) mActivity, response -> {
            // A null response or a code other than 1 ends both refresh and load-more and marks no
            // more data, so load-more stays off until a later full page turns it back on.
            if (response == null || response.equals("")) {
                ToastUtil.show("获取朋友圈动态失败");
                mBinding.refreshSmart.finishRefresh();
                mBinding.refreshSmart.finishLoadMoreWithNoMoreData();
            } else {
                if (response.code == 1) {
                    List<CircleFriendsDynamicBean> list = response.data;
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    //占位
                    CircleFriendsDynamicBean bean = new CircleFriendsDynamicBean();
                    // The empty bean becomes row 0, ahead of every dynamic, so the list handed to
                    // the adapter is always one longer than the data returned. The page-size
                    // checks below leave this placeholder out.
                    list.add(0, bean);

                    if (list == null || list.size() <= 0) {
                        mBinding.refreshSmart.finishLoadMoreWithNoMoreData();
                    } else {
                        List<CircleFriendsDynamicBean> dataset = new ArrayList<>();
                        //刷新adapter 默认为显示
                        for (CircleFriendsDynamicBean bean1 : list) {
                            // Every item, the placeholder included, is marked to show the like
                            // popup and copied into a fresh list that is passed to setmDataset().
                            bean1.setShowLikePop(true);
                            dataset.add(bean1);
                        }
                        adapter.setmDataset(dataset);
                        // The refresh spinner is stopped before the load-more decision, whichever
                        // way that decision goes.
                        mBinding.refreshSmart.finishRefresh();
                        // Load-more follows the post count with limit 20: 19 posts turns it off,
                        // exactly 20 finishes the current load and turns it on, and more than 20
                        // leaves the setting as it was.
                        if (list.size() - 1 < limit && list.size() > 0) {
                            mBinding.refreshSmart.finishLoadMore();
                            mBinding.refreshSmart.setEnableLoadMore(false);
                        } else if (list.size() - 1 == limit) {
                            //表示可以加载更多
                            mBinding.refreshSmart.finishLoadMore();
                            //加载更多
                            mBinding.refreshSmart.setEnableLoadMore(true);
                        }

                    }

                } else {
                    ToastUtil.show("获取朋友圈动态失败" + response.msg);
                    mBinding.refreshSmart.finishRefresh();
                    mBinding.refreshSmart.finishLoadMoreWithNoMoreData();
                }
            }

        });

    }
}
