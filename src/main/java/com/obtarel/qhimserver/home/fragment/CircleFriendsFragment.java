/*
 * Shows the signed-in user's moments feed as a paged list. The list opens with a header showing
 * the cover image, avatar and name taken from the stored user info, and a bottom bar lets the user
 * write a comment, with an emoji panel. Resume, pull-to-refresh, load-more and every successful
 * comment or like set `page` and call sendHttpRequest, which pushes the page into the view model
 * and either replaces the adapter's data or appends to it. Adapter callbacks start comments,
 * likes, cover changes and new posts. The comment target is stored by commentOnClick and read when
 * the comment is sent, and the onDoubleClick flag keeps a second picker dialog from opening while
 * one is already up.
 */
package com.obtarel.qhimserver.home.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.base_library.base.fragment.BaseMVVMFragment;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.circlefriends.activity.PersonalCircleFriendsActivity;
import com.obtarel.qhimserver.circlefriends.activity.PostMomentsActivity;
import com.obtarel.qhimserver.circlefriends.adapter.CircleFriendsAdapter;
import com.obtarel.qhimserver.circlefriends.bean.CircleFriendsDynamicBean;
import com.obtarel.qhimserver.circlefriends.model.MainCircleFriendsViewModel;
import com.obtarel.qhimserver.databinding.FMainCircleFriendsBinding;
import com.obtarel.qhimserver.home.activity.MainActivity;
import com.obtarel.qhimserver.view.Custom_edittext;
import com.othershe.dutil.DUtil;
import com.othershe.dutil.callback.DownloadCallback;
import com.tencent.imsdk.v2.V2TIMManager;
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

public class CircleFriendsFragment extends BaseMVVMFragment<MainCircleFriendsViewModel, FMainCircleFriendsBinding> {
    /**
     * Inflated once in main and added to the refreshEmpty container.
     */
    private View emptyView;

    /**
     * Page number sent with the next request, starting at 1. Resume, refresh, a comment and a like
     * reset it to 1, and load-more increments it.
     */
    private int page = 1;
    /**
     * Page size, pushed once into the view model's mLimit. When a page returns exactly this many
     * posts, load-more is enabled.
     */
    private int limit = 20;
    /**
     * Running sum of negated scroll deltas since the last resume. Scrolling toward later items
     * makes it more negative, and it drives the top bar's visibility and alpha.
     */
    private int totalDy = 0;
    private CircleFriendsAdapter adapter;
    private UserInfoBean userInfoBean;
    private final static int REQUEST_CODE_QRCODE_PERMISSIONS = 1;
    /**
     * Last alpha given to the top bar, or 0 while the bar is hidden.
     */
    float scrolled = 0;
    /**
     * Post id for the next comment, set by commentOnClick and sent as text by the send button.
     */
    private int circleFriends_Id;
    /**
     * User id for the next comment, set together with circleFriends_Id.
     */
    private String userID;
    /**
     * Guard against opening a picker twice. It is set when a picker dialog is shown and cleared by
     * that dialog's result or cancel callback, and on resume when an IM user is logged in.
     */
    private boolean onDoubleClick = false;
    /**
     * 是否打开表情面板了
     */
    private boolean faceBtnState;
    private static final int KeyboardHeightLimit = 200;
    /**
     * Pixels between the root view height and the bottom of the visible frame, refreshed by the
     * listener from checkKeyboardHeight. It stays 0 until a comment is first opened, and the emoji
     * panel height is derived from it.
     */
    private int mKeyboardHeight;
    /**
     * Kept so the previous listener can be removed before a new one is added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mKeyboardLayoutListener;
    /**
     * Created on first use and reused each time the emoji panel opens.
     */
    private FaceFragment mFaceFragment;
    /**
     * The activity's support fragment manager, looked up lazily in showFaceViewGroup.
     */
    private FragmentManager mFragmentManager;
    /**
     * Cover-change dialog with one option, allowing a single image.
     */
    public SelectViewDialog selectViewDialog;
    /**
     * Photo-or-album dialog used before opening the post screen.
     */
    public SelectViewDialog selectMomentsFriendsViewDialog;



    @Override
    protected int getLayoutId() {
        return R.layout.f_main_circle_friends;
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
    }

    /**
     * Builds the screen once. The adapter is created before the init calls because
     * initAdapterOnClickView registers callbacks on it and initRefreshView already calls
     * sendHttpRequest, which fills it.
     */
    @Override
    protected void main() {
        LogUtil.d("朋友圈");
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_refresh_recycler_empty, null);
        mBinding.refreshEmpty.addView(emptyView);
        adapter = new CircleFriendsAdapter(mContext);
        mBinding.refreshRecycler.setLayoutManager(new GridLayoutManager(mContext, 1));
        mBinding.refreshRecycler.setAdapter(adapter);
        // Any touch on the list closes the keyboard and comment bar. Returning false lets the
        // RecyclerView still scroll and handle taps.
        mBinding.refreshRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideSoftInput();
                return false;
            }
        });

        // Besides wiring the refresh callbacks, this issues the first feed request.
        initRefreshView();
        initEditTextView();
        initAdapterOnClickView();
        // Both dialogs must exist before any adapter callback or button can show them.
        initMomentsCommentView();
        initChangeCoverDialogView();
        initMomentsFriendsDialogView();

        //表情栏
        mBinding.faceBtn.setOnClickListener(v -> {
            // Toggles between the emoji panel and the keyboard. faceBtnState records which one is
            // showing, and the button icon switches to match.
            if (!faceBtnState) {
                faceBtnState = true;
                mBinding.moreGroupsView.setVisibility(View.VISIBLE);
                mBinding.faceBtn.setImageResource(R.drawable.action_textinput_selector);
                showFaceViewGroup();
                ViewGroup.LayoutParams layoutParams = mBinding.moreGroupsView.getLayoutParams();
                // Sizes the panel to the last measured keyboard height minus 160 px. For example,
                // a keyboard of 900 px gives a 740 px panel.
                layoutParams.height = mKeyboardHeight - 160;
                mBinding.moreGroupsView.setLayoutParams(layoutParams);
            } else {
                faceBtnState = false;
                mBinding.moreGroupsView.setVisibility(View.GONE);
                mBinding.faceBtn.setImageResource(R.drawable.action_face_selector);
                // Going back to text hides the panel and asks for the keyboard on the comment
                // field again.
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mBinding.etComment,
                        0);
            }
        });


        initRecyclerViews();


        // The add-post button goes through the same permission check as the adapter's post
        // callback before any picker opens.
        mBinding.ivAddFpyq2.setOnClickListener(v -> {
            requestCodeQrcodePermissions();
        });
    }

    /**
     * Work happens only when the IM SDK reports a logged-in user and a non-empty app token is
     * stored. The header is then filled from the stored UserInfoBean and page 1 is fetched.
     */
    @Override
    public void onResume() {
        super.onResume();
        String s = V2TIMManager.getInstance().getLoginUser();
        if (s != null && !s.equals("")){
            // Clears the picker guard so a dialog can open again after returning to this screen.
            onDoubleClick = false;
            String token = AppConfig.getInstance().getToken();
            if (token != null && !token.equals("")) {
                // totalDy restarts at 0 on every resume, so the top bar follows only scrolling
                // done after that; the list reloads from page 1.
                totalDy = 0;
                page = 1;
                userInfoBean = AppConfig.getInstance().getUserInfoBean();
                adapter.setTopBgView(userInfoBean.getMoments_background());
                adapter.setUserLogView(userInfoBean.getHead_portrait());
                adapter.setUserNameView(userInfoBean.getNickname());
                adapter.setUserId(userInfoBean.getId());
                sendHttpRequest();
            }

        }else {
            LogUtil.d("账号异地登录了");
        }


    }

    /**
     * Registers the scroll listener that fades in the top bar as the header scrolls away.
     */
    private void initRecyclerViews() {
        mBinding.refreshRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A positive dy means the content moved up, so totalDy falls as the user scrolls
                // toward later posts.
                totalDy -= dy;
                LogUtil.d("dx" + dx + "   dy" + dy + "   totalDy" + totalDy);

                // Above -200 the bar is hidden. From -200 down to just above -500 it is shown and
                // its alpha follows the position, 0 at -200 to 1.0 at -500. At -500 or below it is
                // fully opaque.
                if (totalDy > -200) {
                    scrolled = 0;
                    mBinding.rlTopBar.setVisibility(View.GONE);
                } else if (totalDy > -500 && totalDy <= -200) {
                    mBinding.rlTopBar.setVisibility(View.VISIBLE);
                    // Worked example: totalDy -350 gives (-200 + 350) / 300 = 0.5 alpha.
                    scrolled = (-200 - totalDy) / 300F;
                    mBinding.rlTopBar.setAlpha(scrolled);
                } else {
                    mBinding.rlTopBar.setAlpha(1);
                    mBinding.rlTopBar.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Asks for location, camera and both storage permissions together. If all of them are held,
     * the post picker opens, unless the guard shows a dialog is already open.
     */
    private void requestCodeQrcodePermissions() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // When permissions are requested, the picker does not open now. onRequestPermissionsResult
        // calls this method again once everything is granted.
        if (!EasyPermissions.hasPermissions(getActivity(), perms)) {
            // 没有申请过权限，现在去申请
            EasyPermissions.requestPermissions(
                    this,
                    getResources().getString(R.string.permissions_txt),
                    REQUEST_CODE_QRCODE_PERMISSIONS,
                    perms);
        } else {
            if (!onDoubleClick) {
                onDoubleClick = true;

                // Shown through the child fragment manager, so the dialog belongs to this
                // fragment.
                selectMomentsFriendsViewDialog.show(getChildFragmentManager());
            }
        }
    }

    /*
     * 请求权限结果回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions 框架回调 - 接管
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-runs the check after the system answers. If every permission is granted the picker
        // opens; otherwise nothing more is requested.
        boolean granted = grantResults.length > 0;
        // An empty result array, as for a cancelled request, leaves granted false because of its
        // initial value.
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            // Calling the check again now finds the permissions held and opens the picker.
            requestCodeQrcodePermissions();
        }
    }

    /*
     * 软键盘高度
     */
    private void checkKeyboardHeight(final View chatRootLayout) {
        //监听软件盘高度
        final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // Runs on every layout pass of the view tree, so the height follows the keyboard
            // opening and closing.
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取当前界面可视部分
                chatRootLayout.getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = chatRootLayout.getRootView().getHeight();
                //此处就是用来获取键盘高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                mKeyboardHeight = screenHeight - r.bottom;
                int keyboardHeight = mKeyboardHeight;
            }
        };
        // commentOnClick calls this method each time, so the old listener is removed first and
        // only one stays registered.
        if (mKeyboardLayoutListener != null) {
            chatRootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(mKeyboardLayoutListener);
        }
        mKeyboardLayoutListener = globalLayoutListener;
        chatRootLayout.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    /**
     * The picker behind the header's change-cover action, limited to one image.
     */
    private void initChangeCoverDialogView() {
        List<String> buttons = new ArrayList<>();
        buttons.add("更换朋友圈背景");
        selectViewDialog = new SelectViewDialog(buttons);
        selectViewDialog.setSelectImger(1);
        selectViewDialog.setMaxSelectImger(1);
        selectViewDialog.setCaptureFalg(true);
        selectViewDialog.setOnDialogItemClickListener2(new SelectViewDialog.OnDialogItemClickListener3() {
            @Override
            public void openCameraImagePath(String imagePath, int i2) {
                // The dialog is dismissed and the guard cleared before the path is checked. An
                // empty or null path is only logged.
                selectViewDialog.dismiss();
                onDoubleClick = false;
                if (imagePath != null && !imagePath.equals("")) {
                    LogUtil.e("选择图片地址为：" + imagePath);
                    editCircleFriendsBg(imagePath);
                } else {
                    LogUtil.e("未选择图片");
                }
            }
            @Override
            public void cancle() {
                onDoubleClick = false;
            }

            @Override
            public void onClick(String name, int index) {

            }
        });
    }

    /**
     * Two chained requests: the local file is uploaded to get a URL, then that URL is saved as the
     * cover. The loading view stays up until either step fails or the second one answers.
     */
    private void editCircleFriendsBg(String imagePath) {
        showLoading();
        mViewModel.updateLoadImageFile(imagePath)
                .observe((MainActivity) mActivity, response -> {
                    // A null upload response ends the flow with a toast, and so does any code
                    // other than 1.
                    if (response == null || response.equals("")) {
                        ToastUtil.show("上传失败！");
                        dissLoading();
                    } else if (response.code != 1) {
                        ToastUtil.show("图片上传失败：" + response.msg);
                        dissLoading();
                    } else {
                        // Reuses the upload response's URL both for the save request and, on
                        // success, for the header and the stored user.
                        mViewModel.editCircleFriendsBg(response.url)
                                .observe((MainActivity) mActivity, loginBeanApiResponse -> {
                                    dissLoading();
                                    if (loginBeanApiResponse == null || response.equals("")) {
                                        ToastUtil.show("更换朋友圈背景图失败！");
                                    } else if (loginBeanApiResponse.code != 1) {
                                        ToastUtil.show("更换朋友圈背景图失败！" + loginBeanApiResponse.msg);
                                    } else {
                                        // The header image and the stored user, which onResume
                                        // reads, are updated; the list is not fetched again.
                                        adapter.setTopBgView(response.url);
                                        UserInfoBean user = AppConfig.getInstance().getUserInfoBean();
                                        user.setMoments_background(response.url);
                                        AppConfig.getInstance().setUserInfoBean(user);

                                    }
                                });
                    }

                });

    }

    /**
     * The photo-or-album picker that starts a new post with one picked file.
     */
    private void initMomentsFriendsDialogView() {
        List<String> buttons = new ArrayList<>();
        buttons.add("拍照");
        buttons.add("从相册获取");
        selectMomentsFriendsViewDialog = new SelectViewDialog(buttons);
        selectMomentsFriendsViewDialog.setSelectImger(2);
        selectMomentsFriendsViewDialog.setMaxSelectImger(1);
        selectMomentsFriendsViewDialog.setCaptureFalg(false);
        selectMomentsFriendsViewDialog.setOnDialogItemClickListener2(new SelectViewDialog.OnDialogItemClickListener3() {
            @Override
            public void openCameraImagePath(String path, int i2) {
                // The guard is cleared here, so a later tap can open the picker again.
                onDoubleClick = false;
                LogUtil.e("path: " + path + "  ---- ");
                // A path containing "mp4" is treated as a video and forwarded with type 2, and
                // anything else as an image with type 1.
                if (path.contains("mp4")){
                    int localVideoDuration = getLocalVideoDuration(path);
                    // The duration is whole seconds, truncated, so a 15.9 s clip (15900 ms / 1000
                    // = 15) passes and a 16 s clip is refused. A file whose duration can't be read
                    // yields 0 and passes.
                    if(localVideoDuration<=15){
                        PostMomentsActivity.forward(mContext, path,null, 2);
                    }else {
                        ToastUtil.show("仅支持15秒以为内视频文件");
                    }
                }else {
                    PostMomentsActivity.forward(mContext, path,null, 1);
                }



            }

            @Override
            public void cancle() {
                onDoubleClick = false;
            }

            @Override
            public void onClick(String name, int index) {

            }
        });
    }
    /**
     * Reads the duration metadata in milliseconds and returns whole seconds. Any exception,
     * including a missing value failing to parse, leaves the result at 0.
     */
    private int getLocalVideoDuration(String videoPath) {
        int duration = 0;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(videoPath);
            String time = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);//时长(毫秒)
            duration = Integer.parseInt(time) / 1000;//秒
            String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);//宽
            String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);//高
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Released in finally so the native retriever is freed on both the success and the
                // failure paths.
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return duration;
    }


    /**
     * Send handler for the comment bar. The loading view is shown first and hidden on every
     * branch, either directly or when the response arrives.
     */
    private void initMomentsCommentView() {
        mBinding.tvSendComment.setOnClickListener(v -> {
            String s = mBinding.etComment.getText().toString();
            LogUtil.e("发送评论" + s);
            showLoading();
            // The bar and keyboard close before the request goes out.
            if (mBinding.llComment.getVisibility() == View.VISIBLE) {
                hideSoftInput();
            }
            if (s != null && !s.equals("")) {
                // Targets the post and user stored by the last commentOnClick. On success the
                // list is fetched again from page 1.
                mViewModel.getCircleFriendsAddMoments(circleFriends_Id + "", s, userID)
                        .observe((MainActivity) mContext, loginBeanApiResponse -> {
                            dissLoading();
                            if (loginBeanApiResponse == null || loginBeanApiResponse.code != 1) {
                                LogUtil.e("评论失败");
                                ToastUtil.show("评论失败");
                            } else {
                                LogUtil.e("评论成功");
                                page = 1;
                                sendHttpRequest();
                            }
                        });
            } else {
                // Empty text sends nothing; only the loading view is hidden and a toast is shown.
                dissLoading();
                ToastUtil.show("评论内容不能为空");
            }
        });

    }

    /**
     * When the custom edit text reports its cancel event, an open comment bar closes together with
     * its keyboard and emoji panel.
     */
    private void initEditTextView() {
        mBinding.etComment.setOnCancelDialogImp(new Custom_edittext.OnCancelDialogImp() {
            @Override
            public void onCancelDialog() {
                if (mBinding.llComment.getVisibility() == View.VISIBLE) {
                    hideSoftInput();
                }
            }
        });
    }

    /**
     * 显示软键盘
     */
    private void showSoftInput() {
        // The bar must be visible and the field focused before the keyboard is toggled, so the
        // input goes to the comment field. toggleSoftInput flips the current state rather than
        // forcing the keyboard open.
        mBinding.llComment.setVisibility(View.VISIBLE);
        mBinding.etComment.setFocusableInTouchMode(true);
        mBinding.etComment.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /*
     * 关闭键盘事件
     */
    private void hideSoftInput() {
        // Hides the comment bar and the emoji panel together with the keyboard, so none of them
        // stays on screen alone.
        mBinding.llComment.setVisibility(View.GONE);
        mBinding.moreGroupsView.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mBinding.etComment.getWindowToken(), 0); //隐藏键盘
    }


    /**
     * Looks up the fragment manager and FaceFragment on first use, hides the keyboard, sets the
     * emoji listener on every call, and then swaps the fragment into more_groups_view.
     */
    private void showFaceViewGroup() {
        if (mFragmentManager == null) {
            mFragmentManager = ((AppCompatActivity) mActivity).getSupportFragmentManager();
        }
        if (mFaceFragment == null) {
            mFaceFragment = new FaceFragment();
        }
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mBinding.etComment.getWindowToken(), 0); //隐藏键盘


        mFaceFragment.setListener(new FaceFragment.OnEmojiClickListener() {
            @Override
            public void onEmojiClick(Emoji emoji) {
                // The emoji's text form is inserted at the cursor, and the whole text is then
                // rendered again with emoji images.
                int index = mBinding.etComment.getSelectionStart();
                Editable editable = mBinding.etComment.getText();
                editable.insert(index, emoji.getFilter());
                FaceManager.handlerEmojiText(mBinding.etComment, editable.toString(), true);

            }

            @Override
            public void onSend() {

                LogUtil.e("点击发送");
            }

            @Override
            public void onEmojiDelete() {
                int index = mBinding.etComment.getSelectionStart();
                Editable editable = mBinding.etComment.getText();

                // With the cursor at the start there is nothing to delete.
                if (index <= 0) {
                    return;
                }
                boolean isDelete = false;
                // EditText是否是删除表情
                if (editable.charAt(index - 1) == ']') {
                    for (int i = index - 2; i >= 0; i--) {
                        if (editable.charAt(i) == '[') {
                            String faceText = editable.subSequence(i, index).toString();
                            if (FaceManager.isFaceChar(faceText)) {
                                editable.delete(i, index);
                                isDelete = true;
                            }
                            // The scan stops at the first '[' found, whether or not it formed a
                            // face code.
                            break;
                        }
                    }
                }

                // Otherwise a single character before the cursor is removed.
                if (!isDelete) {
                    editable.delete(index - 1, index);
                }

            }


            @Override
            public void onCustomFaceClick(int resIndex, Emoji emoji) {
            }
        });

        // commitAllowingStateLoss lets the swap go through even after the activity's state has
        // been saved.
        mFragmentManager.beginTransaction().replace(R.id.more_groups_view, mFaceFragment).commitAllowingStateLoss();

    }


    /*
     * 下载文件
     */
    private void downloadFile(String fileName, String url, IUIKitCallBack iuiKitCallBack) {

        // The file is saved in the app's download folder under the given name. An existing file
        // with that name is deleted first, so each download writes a fresh copy.
        String saveFile = AppConfig.DOWNLOAD_FILE_PATH + fileName;
        File file = new File(saveFile);
        if (file.exists()) {
            file.delete();
        }

        // Downloads with three child tasks. The callback gets the absolute path on finish and code
        // -1 on error.
        DUtil.init(mContext).url(url)
                .path(AppConfig.DOWNLOAD_FILE_PATH)
                .name(fileName)
                .childTaskCount(3).build()
                .start(new DownloadCallback() {
                    @Override
                    public void onStart(long downloadId, long total, float progress) {
                        LogUtil.e("开始下载");
                    }

                    @Override
                    public void onProgress(long id, long current, float progress) {

                        LogUtil.e("下载中");
                    }

                    @Override
                    public void onFinish(File file) {

                        LogUtil.e("下载完成 " + file.getAbsolutePath());
                        iuiKitCallBack.onSuccess(file.getAbsolutePath());
                    }

                    @Override
                    public void onWait() {
                        // 等待事件
                    }

                    @Override
                    public void onError(String errorInfo) {
                        LogUtil.e("下载失败" + errorInfo);

                        iuiKitCallBack.onError("下载失败", -1, "下载失败");

                    }

                    @Override
                    public void onPause() {
                        //手动暂停事件
                    }

                    @Override
                    public void onCancel() {
                        // 手动取消事件
                    }
                });
    }

    private void initAdapterOnClickView() {

        // Plays a post's video. A URL containing a media-store host is streamed directly by
        // passing the URL and an empty local path. Any other URL is downloaded first and played
        // from the local file.
        adapter.setStartVideoCallBlack(new CircleFriendsAdapter.OnClickCallBlack() {
            @Override
            public void onCallBlack(String url) {
                LogUtil.e("下载地址 " + url);
                showLoading();
                if (url.contains("http://media-store")||url.contains("https://media-store")) {
                    dissLoading();
                    Uri uriFromPath = FileUtil.getUriFromPath("");
                    Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
                    intent.putExtra("camera_image_path", "");
                    intent.putExtra("camera_video_path", uriFromPath);
                    intent.putExtra("url", url);
                    startActivity(intent);
                } else {

                    // The file name is the last path segment, so "…/v/a.mp4" becomes "a.mp4". A
                    // URL without '/' gives lastIndexOf -1 and is used whole.
                    int i = url.lastIndexOf("/");
                    String fileName = url.substring(i + 1);
                    downloadFile(fileName, url, new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            dissLoading();
                            String path = String.valueOf(data);
                            Uri uriFromPath = FileUtil.getUriFromPath(path);
                            Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
                            intent.putExtra("camera_image_path", path);
                            intent.putExtra("camera_video_path", uriFromPath);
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
            public void commentOnClick(int id, String userId) {
                // Stores the post and user that the next sent comment targets, resets the emoji
                // toggle, clears old text, starts measuring the keyboard and opens the bar.
                circleFriends_Id = id;
                userID = userId;
                mBinding.faceBtn.setImageResource(R.drawable.action_face_selector);
                faceBtnState = false;
                mBinding.etComment.setText("");
                checkKeyboardHeight(mBinding.etComment);
                showSoftInput();
            }

            @Override
            public void likeOnClick(int id, CircleFriendsAdapter.OnClickCallBlack onClickCallBlack) {
                showLoading();
                // On success the adapter's callback gets the server msg and page 1 is fetched
                // again. On failure the result is only logged.
                mViewModel.
                        getCircleFriendsDianzan(id + "")
                        .observe((MainActivity) mContext, loginBeanApiResponse -> {
                            dissLoading();
                            if (loginBeanApiResponse == null || loginBeanApiResponse.code != 1) {
                                LogUtil.e("点赞失败");
                            } else {
                                LogUtil.e("点赞成功");
                                // The adapter callback receives the server msg, then the list is
                                // reloaded from page 1.
                                onClickCallBlack.onCallBlack(loginBeanApiResponse.msg);
                                page = 1;
                                sendHttpRequest();
                            }
                        });
            }

            @Override
            public void unLikeOnClick(int id, CircleFriendsAdapter.OnClickCallBlack onClickCallBlack) {
                showLoading();
                // Uses the same view-model request as likeOnClick and handles the response the
                // same way.
                mViewModel.
                        getCircleFriendsDianzan(id + "")
                        .observe((MainActivity) mContext, loginBeanApiResponse -> {
                            dissLoading();
                            if (loginBeanApiResponse == null || loginBeanApiResponse.code != 1) {
                                LogUtil.e("取消点赞失败");
                            } else {
                                LogUtil.e("取消点赞成功");
                                onClickCallBlack.onCallBlack(loginBeanApiResponse.msg);
                                page = 1;
                                sendHttpRequest();
                            }
                        });
            }

            @Override
            public void changeCoverOnClick() {
                // Opens the cover dialog only when no other picker is open. Here the
                // activity-level fragment manager is used, not the child one.
                if (!onDoubleClick) {
                    onDoubleClick = true;
                    selectViewDialog.show(getFragmentManager());
                }
            }

            @Override
            public void personalCircleFriendsOnClick() {
                PersonalCircleFriendsActivity.forward(mContext);
            }

            @Override
            public void momentsFriendsOnClick() {
                // Goes through the same permission check as the add-post button.
                requestCodeQrcodePermissions();
            }

            @Override
            public void deleteFriendsItemOnClick(CircleFriendsDynamicBean circleFriendsDynamicBean) {

            }

            @Override
            public void finishOnClick() {

            }
        });
    }

    /**
     * Sets the page size once. Refresh and load-more start disabled; sendHttpRequest enables
     * refresh, and load-more is turned on only after a full page.
     */
    private void initRefreshView() {
        mViewModel.mLimit.setValue(limit);
        mBinding.refreshSmart.setEnableRefresh(false);
        mBinding.refreshSmart.setEnableLoadMore(false);
        mBinding.refreshSmart.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh goes back to page 1 and load-more advances one page, whose posts
            // sendHttpRequest appends. Both reuse sendHttpRequest with the current page.
            page = 1;
            sendHttpRequest();
        });
        mBinding.refreshSmart.setOnLoadMoreListener(refreshLayout -> {
            page++;
            sendHttpRequest();
        });
        // First request of the screen, issued from main.
        sendHttpRequest();
    }

    public void sendHttpRequest() {
        // The current page goes into the view model before the request, which reads it from there.
        mViewModel.mPage.setValue(page);
        mBinding.refreshSmart.setEnableRefresh(true);
        mViewModel.getCircleFriendsDynamicList("0")
                .observe((MainActivity) mActivity, listApiResponse -> {
                    if (listApiResponse == null || listApiResponse.equals("")) {
                        ToastUtil.show("获取朋友圈动态失败");
                        mBinding.refreshSmart.finishRefresh();
                        mBinding.refreshSmart.finishLoadMoreWithNoMoreData();
                    } else if (listApiResponse.code != 1) {
                        List<CircleFriendsDynamicBean> list = new ArrayList<>();
                        list.add(0, new CircleFriendsDynamicBean());
                        adapter.setmDataset(list);
                        mBinding.refreshSmart.finishRefresh();
                        mBinding.refreshSmart.finishLoadMoreWithNoMoreData();
                    } else {
                        List<CircleFriendsDynamicBean> list = listApiResponse.data;
                        if (list != null && list.size() > 0) {
                            // An empty bean is always put at position 0 ahead of the fetched
                            // posts, so the adapter never gets an empty list, even on failure or
                            // an empty page. A later page is appended to the posts shown,
                            // without that bean.
                            list.add(0, new CircleFriendsDynamicBean());
                            if (page > 1) {
                                adapter.getmDataset().addAll(list.subList(1, list.size()));
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter.setmDataset(list);
                            }
                            mBinding.refreshSmart.finishRefresh();
                            // list.size() - 1 is the number of posts on this page. With limit 20,
                            // a page of 12 posts (size 13) turns load-more off, while a page of 20
                            // (size 21) keeps it on. More than limit posts matches neither branch,
                            // so the load-more state stays as it was.
                            if (list.size() - 1 < limit&&(list.size()>0)) {
                                mBinding.refreshSmart.finishLoadMore();
                                mBinding.refreshSmart.setEnableLoadMore(false);
                            } else if (list.size() - 1 == limit) {
                                mBinding.refreshSmart.finishLoadMore();
                                mBinding.refreshSmart.setEnableLoadMore(true);
                            }
                        } else {
                            // Null or empty data on page 1 shows only the header item. On a later
                            // page the shown posts stay, and load-more is marked as having no more
                            // data.
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            list.add(0, new CircleFriendsDynamicBean());
                            if (page == 1) {
                                adapter.setmDataset(list);
                            }
                            mBinding.refreshSmart.finishRefresh();
                            mBinding.refreshSmart.finishLoadMoreWithNoMoreData();
                        }

                    }

                });
    }


}
