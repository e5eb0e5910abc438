/*
 * Shows the moments feed and lets the user comment on a moment, like or unlike it, open its video,
 * or change the feed's background picture. Every server call goes through RetrofitClient, shows a
 * progress dialog when it is subscribed, and handles its result on the main thread. After
 * commenting or liking, the code reloads the whole feed through sendHttpRequest, which always puts
 * a blank bean at position 0 ahead of the moments. The comment bar, soft keyboard and emoji panel
 * share state: the target moment id and user, faceBtnState, and the keyboard height measured by a
 * layout listener.
 */
package com.obtarel.qhimserver.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chenenyu.router.Router;
import com.common.base.BaseFragment;
import com.common.bean.BaseArrayBean;
import com.common.bean.BaseObjectBean;
import com.common.bean.CircleFriendsDynamicBean;
import com.common.bean.SeachUserInfoByIDBean;
import com.common.bean.UserInfoBean;
import com.common.constants.AppConfig;
import com.common.net.ApiArrayCallBack;
import com.common.net.ApiCallBack;
import com.common.net.RetrofitClient;
import com.common.util.NetUtils;
import com.common.utils.GlideEngine;
import com.common.weight.Custom_edittext;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.adapter.CircleFriendsAdapter;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.component.face.Emoji;
import com.tencent.qcloud.tuikit.tuichat.component.face.FaceManager;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.face.FaceFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MomentsFragment extends BaseFragment {
    @BindView(R.id.iv_add_fpyq2)
    ImageView ivAddFpyq2;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.refresh_recycler)
    RecyclerView refreshRecycler;
    @BindView(R.id.et_comment)
    Custom_edittext etComment;
    @BindView(R.id.tv_send_comment)
    TextView tvSendComment;
    @BindView(R.id.face_btn)
    ImageView faceBtn;
    @BindView(R.id.more_groups_view)
    RelativeLayout moreGroupsView;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    /**
     * Assigned from getContext() in initView and used afterwards for system services, routing and
     * the adapter, so none of these may run before initView.
     */
    private Context mContext;
    private int page = 1;
    private int limit = 20;
    /**
     * Running sum of the negated vertical scroll deltas, so it goes negative as the list scrolls
     * down; the top bar's visibility and alpha are read from it, and onResume sets it back to
     * zero.
     */
    private int totalDy = 0;
    private CircleFriendsAdapter adapter;
    /**
     * Set together with userID by the adapter's commentOnClick and read by
     * circleFriendsAddMoments; until a comment button has been pressed it holds the int default 0.
     */
    private int circleFriends_Id;
    private String userID;
    //判断是否选中表情
    private boolean faceBtnState;
    private static final int KeyboardHeightLimit = 200;
    /**
     * Written by the global layout listener from checkKeyboardHeight and read when the emoji panel
     * opens; it stays 0 until that listener has run once.
     */
    private int mKeyboardHeight;//软键盘的高度
    /**
     * Created on first use in showFaceViewGroup and reused afterwards, with a fresh emoji listener
     * attached on each use.
     */
    private FaceFragment mFaceFragment; //表情列
    private FragmentManager mFragmentManager;
    private View emptyView;
    /**
     * Holds the picked background image, or its scaled-down copy, until updateLoadImageFile sends
     * it.
     */
    private File fileHead;
    private UserInfoBean userInfoBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_moments;
    }

    @Override
    public void initView(View view) {
        mContext = getContext();
        adapter = new CircleFriendsAdapter(mContext);
        // A grid with a span count of 1 lays the moments out as a single column.
        refreshRecycler.setLayoutManager(new GridLayoutManager(mContext, 1));
        refreshRecycler.setAdapter(adapter);
        // Any touch on the list closes the comment bar and keyboard; returning false leaves the
        // touch unconsumed, so scrolling and item clicks still work.
        refreshRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideSoftInput();
                return false;
            }
        });
        initRefreshView();
        initEditTextView();
        initAdapterOnClickView();
        initMomentsCommentView();
        /**
         * 动态表情包
         */
        faceBtn.setOnClickListener(v -> {
            // The first press swaps the keyboard for the emoji panel and the next press swaps
            // back, with the button icon following the mode.
            if (!faceBtnState) {
                faceBtnState = true;
                moreGroupsView.setVisibility(View.VISIBLE);
                faceBtn.setImageResource(R.drawable.action_textinput_selector);
                showFaceViewGroup();
                //设置表情键盘的高度
                ViewGroup.LayoutParams layoutParams = moreGroupsView.getLayoutParams();
                // The panel takes the measured keyboard height less 160 px; for example a 900 px
                // keyboard gives a 740 px panel.
                layoutParams.height = mKeyboardHeight - 160;
                moreGroupsView.setLayoutParams(layoutParams);
            } else {
                faceBtnState = false;
                moreGroupsView.setVisibility(View.GONE);
                faceBtn.setImageResource(R.drawable.action_face_selector);
                //显示键盘
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etComment, 0);
            }
        });
        initRecyclerViews();
        ivAddFpyq2.setOnClickListener(v -> {
            // The add button opens the same "PostMoments" route as the adapter's
            // momentsFriendsOnClick.
            Router.build("PostMoments").go(mContext);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The feed and its header are refreshed only when the IM SDK reports a logged-in user and
        // AppConfig holds a non-empty token; in any other case the screen is left unchanged.
        String loginUser = V2TIMManager.getInstance().getLoginUser();
        if (null == loginUser || loginUser.equals("")) {
            LogUtils.d("账号异地登录了");
        } else {
            if (AppConfig.getInstance().getToken() == null || AppConfig.getInstance().getToken().equals("")) {
            } else {
                totalDy = 0;
                // The header's background, avatar, name and user id come from the cached user
                // info, which must be non-null at this point; sendEditCircleFriendsBg updates this
                // cache, so a new background survives a resume.
                userInfoBean = AppConfig.getInstance().getUserInfoBean();
                adapter.setTopBgView(userInfoBean.getMoments_background());
                adapter.setUserLogView(userInfoBean.getHead_portrait());
                adapter.setUserNameView(userInfoBean.getNickname());
                adapter.setUserId(userInfoBean.getId());
                sendHttpRequest();
            }
        }
    }

    private void initRecyclerViews() {
        refreshRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A positive dy (content moving up) makes the tally more negative; for example
                // three 100 px scrolls down give -300.
                totalDy -= dy;
                LogUtils.d("dx" + dx + "   dy" + dy + "   totalDy" + totalDy);
                // From 0 down to just above -200 the bar is hidden; at -300 it falls in the middle
                // band and gets alpha (-200 - -300) / 300 = 0.33.
                if (totalDy > -200) {
                    rlTopBar.setVisibility(View.GONE);
                } else if (totalDy > -500 && totalDy <= -200) {
                    rlTopBar.setVisibility(View.VISIBLE);
                    // Alpha follows the position inside the band, from 0 at -200 to 1.0 at -500,
                    // so scrolling either way sets it to match.
                    scrolled = (-200 - totalDy) / 300f;
                    rlTopBar.setAlpha(scrolled);
                } else {
                    rlTopBar.setAlpha(1.0f);
                    rlTopBar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The last alpha given to the top bar, kept in a field so the scroll listener can write to it.
     */
    float scrolled = 0;

    /**
     * The one keyboard-measuring listener that is currently registered, kept so the next
     * checkKeyboardHeight call can remove it.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mKeyboardLayoutListener;

    /**
     * 监听键盘的变化
     */
    private void checkKeyboardHeight(final View chatRootLayout) {
        // Each call replaces the listener added by the previous call, so only one writes the
        // field on every layout pass.
        if (mKeyboardLayoutListener != null) {
            chatRootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(mKeyboardLayoutListener);
        }
        mKeyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The visible frame's bottom edge is where the uncovered part of the window ends;
                // for example a 2340 px root with the frame ending at 1440 gives a keyboard height
                // of 900.
                Rect r = new Rect();
                chatRootLayout.getWindowVisibleDisplayFrame(r);
                //计算root的不可见高度
                int rootHeight = chatRootLayout.getRootView().getHeight();
                mKeyboardHeight = rootHeight - r.bottom;//软键盘高度=不可见高度
            }
        };
        chatRootLayout.getViewTreeObserver().addOnGlobalLayoutListener(mKeyboardLayoutListener);
    }

    /**
     * Returns the video length in whole seconds, truncated, so 65432 ms gives 65; any exception,
     * including a missing duration that makes parseInt fail, gives 0.
     */
    private int getLocalVideoDuration(String path) {
        int duration = 0;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);
            duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return duration;
    }

    private void initMomentsCommentView() {
        // The bar and keyboard close before the content is checked, so an empty comment still
        // dismisses them and only shows a toast, with no request sent.
        tvSendComment.setOnClickListener(v -> {
            String content = etComment.getText().toString();
            LogUtils.e("发送评论" + content);
            if (llComment.getVisibility() == View.VISIBLE) {
                hideSoftInput();
            }
            if (content != null && !content.equals("")) {
                circleFriendsAddMoments(content);
            } else {
                ToastUtils.showShort("评论内容不能为空");
            }
        });
    }

    /**
     * Posts a comment on the moment picked by commentOnClick, replying to the user stored with it;
     * on success the whole feed is fetched again to show the new comment.
     */
    private void circleFriendsAddMoments(String content) {
        HashMap<String, Object> map = new HashMap<>();
        // The int id is sent as a string, as are the paging values in sendHttpRequest.
        map.put("moments_id", "" + circleFriends_Id);
        map.put("content", content);
        map.put("reply_user_id", userID);//被评论人的ID 或者动态发布者的ID
        RetrofitClient.getInstance().getApi().getCircleFriendsAddMoments(NetUtils.getBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean<SeachUserInfoByIDBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog shown here is dismissed in both the success and the error
                        // callback.
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean<SeachUserInfoByIDBean> data) {
                        dismissProgressDialog();
                        LogUtils.d("评论成功");
                        ToastUtils.showShort("评论成功");
                        sendHttpRequest();
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissProgressDialog();
                        LogUtils.e("评论失败" + msg);
                        ToastUtils.showShort("评论失败");
                    }
                });
    }

    private void initEditTextView() {
        // The custom edit text reports through this callback; the bar is hidden only when it is
        // showing, so repeated reports do nothing extra.
        etComment.setOnCancelDialogImp(new Custom_edittext.OnCancelDialogImp() {
            @Override
            public void onCancelDialog() {
                if (llComment.getVisibility() == View.VISIBLE) {
                    hideSoftInput();
                }
            }
        });
    }

    /**
     * Shows the comment bar, gives the field focus, then toggles the input method; toggling relies
     * on the keyboard being hidden at that moment.
     */
    private void showSoftInput() {
        llComment.setVisibility(View.VISIBLE);
        etComment.setFocusableInTouchMode(true);
        etComment.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Hides the bar, the emoji panel and the keyboard together; faceBtnState is left unchanged
     * here.
     */
    private void hideSoftInput() {
        llComment.setVisibility(View.GONE);
        moreGroupsView.setVisibility(View.GONE);
        InputMethodManager imm1 = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm1.hideSoftInputFromWindow(etComment.getWindowToken(), 0);
    }

    /**
     * 部分表情
     */
    private void showFaceViewGroup() {
        if (mFragmentManager == null) {
            mFragmentManager = getActivity().getSupportFragmentManager();
        }
        if (mFaceFragment == null) {
            mFaceFragment = new FaceFragment();
        }
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etComment.getWindowToken(), 0); //强制隐藏键盘
        mFaceFragment.setListener(new FaceFragment.OnEmojiClickListener() {
            @Override
            public void onEmojiClick(Emoji emoji) {
                // The emoji's filter text goes in at the cursor, and the whole field text is then
                // passed to FaceManager.handlerEmojiText to render it.
                int index = etComment.getSelectionStart();
                Editable editable = etComment.getText();
                editable.insert(index, emoji.getFilter());
                FaceManager.handlerEmojiText(etComment, editable.toString(), true);
            }

            @Override
            public void onCustomFaceClick(int groupIndex, Emoji emoji) {

            }

            @Override
            public void onEmojiDelete() {
                // Deletes a whole emoji code when the text before the cursor ends in one, else a
                // single character; for "ab[xy]" with the cursor at 6 the scan back finds '[' at
                // 2, and if FaceManager.isFaceChar accepts "[xy]" it deletes 2..6 to leave "ab",
                // otherwise it deletes only the ']'.
                int index = etComment.getSelectionStart();
                Editable editable = etComment.getText();
                if (index <= 0) {
                    return;
                }
                boolean isFace = false;
                if (editable.charAt(index - 1) == ']') {
                    // The scan stops at the first '[' it meets, whether or not the bracketed text
                    // is a face.
                    for (int i = index - 2; i >= 0; i--) {
                        if (editable.charAt(i) == '[') {
                            String faceChar = editable.subSequence(i, index).toString();
                            if (FaceManager.isFaceChar(faceChar)) {
                                editable.delete(i, index);
                                isFace = true;
                            }
                            break;
                        }
                    }
                }
                if (!isFace) {
                    editable.delete(index - 1, index);
                }
            }
        });
        // commitAllowingStateLoss lets the swap go through even after the activity's state has
        // been saved, where a plain commit would throw.
        mFragmentManager.beginTransaction().replace(R.id.more_groups_view, mFaceFragment).commitAllowingStateLoss();
    }

    private void initAdapterOnClickView() {
        // A video tap in the adapter passes its URL here, and the URL is given to the "PlayVideo"
        // route as "url".
        adapter.setStartVideoCallBlack(new CircleFriendsAdapter.OnClickCallBlack() {
            @Override
            public void onCallBlack(String msg) {
                LogUtils.e("下载地址 " + msg);
                Router.build("PlayVideo").with("url", msg).go(mContext);
            }
        });
        adapter.setHandler(new CircleFriendsAdapter.onClickInterface() {
            @Override
            public void commentOnClick(int cid, String userId) {
                circleFriends_Id = cid;
                userID = userId;
                faceBtn.setImageResource(R.drawable.action_face_selector);
                faceBtnState = false;
                etComment.setText("");
                checkKeyboardHeight(etComment);
                showSoftInput();
            }

            @Override
            public void likeOnClick(int cid, CircleFriendsAdapter.OnClickCallBlack callBlack) {
                circleFriendsDianzan(cid + "", callBlack);
            }

            @Override
            public void unLikeOnClick(int cid, CircleFriendsAdapter.OnClickCallBlack callBlack) {
                circleFriendsDianzan(cid + "", callBlack);

            }

            @Override
            public void momentsFriendsOnClick() {
                //朋友圈
                Router.build("PostMoments").go(mContext);
            }

            @Override
            public void personalCircleFriendsOnClick() {
                Router.build("MyMoments").go(mContext);
            }

            @Override
            public void changeCoverOnClick() {
                // Index 0 is the change-background item; the cancel item at index 1 lands in
                // doSelectPhoto's default branch, which does nothing.
                BottomMenu.show(new String[]{"更换朋友圈背景", "取消"}).setOnMenuItemClickListener(new OnMenuItemClickListener<BottomMenu>() {
                    @Override
                    public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
                        doSelectPhoto(index);
                        return false;
                    }
                });
            }

            @Override
            public void deleteFriendsItemOnClick(CircleFriendsDynamicBean dynamicBean) {
            }

            @Override
            public void finishOnClick() {

            }
        });
    }

    /**
     * Opens the gallery for one image, with a camera option and compression, and returns the pick
     * at once; the result goes to doSelectResult, and a cancel does nothing.
     */
    private void doSelectPhoto(int index) {
        switch (index) {
            case 0:
                PictureSelector.create(getActivity())
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.SINGLE)
                        .isSingleDirectReturn(true)
                        .isCamera(true)
                        .rotateEnabled(true)
                        .compress(true)
                        .minimumCompressSize(30)//小于多少开启压缩
                        .compressQuality(10)
                        .synOrAsy(true)
                        .cutOutQuality(10)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                doSelectResult(result);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Uploads the first picked image's compressed file, first scaling large files down by size
     * tier; an empty or null list ends here with no upload.
     */
    private void doSelectResult(List<LocalMedia> photos) {
        LogUtils.i("doSelectResult photos:" + photos);
        if (photos != null && photos.size() != 0) {
            String filePath = photos.get(0).getCompressPath();
            fileHead = FileUtils.getFileByPath(filePath);
            long fileLength = fileHead.length();
            LogUtils.i("doSelectResult length:" + fileLength);
            if (fileLength < 1 * 1024 * 1024) {//小于1M，不压缩
            } else {
                // Both width and height are scaled by the same factor: more than 8 MB gives 0.1,
                // more than 4 MB gives 0.2, more than 2 MB gives 0.4, and anything from 1 MB up to
                // 2 MB gives 0.5; a 5 MB file therefore keeps 20% of each side.
                float scale = 0.5f;
                if (fileLength > 8 * 1024 * 1024) {
                    scale = 0.1f;
                } else if (fileLength > 4 * 1024 * 1024) {
                    scale = 0.2f;
                } else if (fileLength > 2 * 1024 * 1024) {
                    scale = 0.4f;
                }
                LogUtils.i("doSelectResult scale:" + scale);
                Bitmap bitmap = ImageUtils.getBitmap(filePath);
                bitmap = ImageUtils.compressByScale(bitmap, scale, scale);
                // The scaled bitmap is saved to the album as JPEG, and that saved file replaces
                // fileHead for the upload.
                fileHead = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG);
                LogUtils.i("doSelectResult  scale length:" + fileHead.length());
            }
            updateLoadImageFile(fileHead);
        }
    }

    /**
     * Sends the file as multipart field "file" typed image/jpg; on success the returned URL is
     * passed to sendEditCircleFriendsBg, whose callbacks dismiss the progress dialog, and this
     * method dismisses it only on failure.
     */
    private void updateLoadImageFile(File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part imgResBody = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        RetrofitClient.getInstance().getApi().updateLoadImageFile(imgResBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean<SeachUserInfoByIDBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean<SeachUserInfoByIDBean> data) {
                        LogUtils.d("=========图片上传成功===========" + data.url);
                        sendEditCircleFriendsBg(data.url);
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        LogUtils.d("============图片上传失败===========>" + msg);
                        dismissProgressDialog();
                        ToastUtils.showShort("上传失败！" + msg);
                    }
                });
    }

    /**
     * Saves the uploaded image URL as the user's moments background; on success the header shows
     * it right away.
     */
    private void sendEditCircleFriendsBg(String url) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("moments_background", url);
        RetrofitClient.getInstance().getApi().editCircleFriendsBg(NetUtils.getBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean<SeachUserInfoByIDBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean<SeachUserInfoByIDBean> data) {
                        dismissProgressDialog();
                        ToastUtils.showShort("更换朋友圈背景成功");
                        LogUtils.e("背景更换成功：" + data.msg + ">>" + url);
                        // The adapter and the user info stored in AppConfig, from which onResume
                        // sets the background again, are updated.
                        adapter.setTopBgView(url);
                        UserInfoBean user = AppConfig.getInstance().getUserInfoBean();
                        user.setMoments_background(url);
                        AppConfig.getInstance().setUserInfoBean(user);
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissProgressDialog();
                        LogUtils.e("更换朋友圈背景图失败");
                        ToastUtils.showShort("更换朋友圈背景图失败！" + msg);
                    }
                });
    }

    /**
     * Sends a like toggle for the moment id; on success the server's message goes to the adapter's
     * callback and the feed is reloaded, while a failure is only logged.
     */
    private void circleFriendsDianzan(String cid, CircleFriendsAdapter.OnClickCallBlack callBlack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("moments_id", cid);
        RetrofitClient.getInstance().getApi().getCircleFriendsDianzan(NetUtils.getBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseObjectBean<SeachUserInfoByIDBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseObjectBean<SeachUserInfoByIDBean> data) {
                        dismissProgressDialog();
                        LogUtils.e(data.msg);
                        callBlack.onCallBlack(data.msg);
                        sendHttpRequest();
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissProgressDialog();
                        LogUtils.e("点赞结果失败");
                    }
                });
    }

    private void initRefreshView() {
    }

    /**
     * Fetches the first page, up to 100 moments, and hands it to the adapter with a blank bean
     * inserted at index 0; it is public, and every successful comment or like calls it again.
     */
    public void sendHttpRequest() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", "1");
        map.put("limit", "100");
        map.put("is_my", "0");//1自己 其他为广场动态
        RetrofitClient.getInstance().getApi().getCircleFriendsDynamicList(NetUtils.getBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiArrayCallBack<BaseArrayBean<CircleFriendsDynamicBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog("");
                    }

                    @Override
                    protected void onSuccess(BaseArrayBean<CircleFriendsDynamicBean> data) {
                        dismissProgressDialog();
                        LogUtils.d("获取成功");
                        // A non-empty list gets the blank bean at position 0 ahead of the moments,
                        // so real moments start at position 1.
                        if (data.data != null && data.data.size() > 0) {
                            CircleFriendsDynamicBean bean = new CircleFriendsDynamicBean();
                            data.data.add(0, bean);
                            adapter.setmDataset(data.data);
                        } else {
                            // the list may be missing; the header item is still needed
                            List<CircleFriendsDynamicBean> list = data.data != null ? data.data : new ArrayList<>();
                            CircleFriendsDynamicBean bean = new CircleFriendsDynamicBean();
                            list.add(0, bean);
                            adapter.setmDataset(list);
                        }
                    }

                    @Override
                    protected void onErrorMsg(String msg) {
                        dismissProgressDialog();
                        LogUtils.e("评论失败" + msg);
                        ToastUtils.showShort("获取朋友圈动态失败" + msg);
                        // On failure the adapter gets a list holding only the blank bean, which
                        // replaces any moments shown before.
                        List<CircleFriendsDynamicBean> list = new ArrayList<>();
                        CircleFriendsDynamicBean bean = new CircleFriendsDynamicBean();
                        list.add(0, bean);
                        adapter.setmDataset(list);
                    }
                });
    }
}
