/*
 * Lets the user pick friends from their IM friend list and hands the picks back to the calling
 * screen. forward starts it for a result with request code 0x67. main sets up a RecyclerView
 * adapter, loads friends through the IM SDK from a worker thread, and toggles each tapped item in
 * and out of selectedList. Both the back key and the title's right-hand text end in finishChoice,
 * which always reports RESULT_OK with selectedList under "selectList", so leaving with back counts
 * as confirming.
 */
package com.obtarel.qhimserver.circlefriends.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.circlefriends.adapter.PostMomentContactAdapter;
import com.obtarel.qhimserver.circlefriends.bean.MomentContactBean;
import com.obtarel.qhimserver.circlefriends.model.MainCircleFriendsViewModel;
import com.obtarel.qhimserver.databinding.ActivityPostMomentContactBinding;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ThreadHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PostMomentContactActivity extends BaseTitleActivity<MainCircleFriendsViewModel, ActivityPostMomentContactBinding> implements BaseTitleActivity.TitleRightImgOnClick {
    PostMomentContactAdapter postMomentContactAdapter;
    /**
     * Every friend built from the SDK result, appended in onSuccess and then given to the adapter
     * as its list.
     */
    List<MomentContactBean> friendsList = new ArrayList<>();

    /**
     * Beans currently ticked, in tap order; this is the payload returned to the caller, so an
     * empty list means nobody was picked.
     */
    private List<MomentContactBean> selectedList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_moment_contact;
    }

    @Override
    protected String setTitleText() {
        return "选择好友";
    }

    @Override
    protected void initVariable() {

    }

    public static void forward(Activity activity) {
        Intent intent = new Intent(activity, PostMomentContactActivity.class);
        // The caller's onActivityResult must test this same request code to receive the selection.
        activity.startActivityForResult(intent, 0x67);

    }

    @Override
    public void onBackPressed() {
        finishChoice();
    }

    /**
     * Runs when the title bar's right-hand text is tapped, because setRightText registers this
     * activity as its listener.
     */
    @Override
    public void onClick(View view) {
        finishChoice();
    }

    private void finishChoice() {
        Intent intent = new Intent();
        // The cast relies on the list being an ArrayList, which is Serializable; the caller reads
        // it back with getSerializableExtra.
        intent.putExtra("selectList", (Serializable) selectedList);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void main() {

        postMomentContactAdapter = new PostMomentContactAdapter();
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvView.setAdapter(postMomentContactAdapter);
        getFriendsList();
        // Keeps each bean's select flag and its membership in selectedList changing together, so
        // the list matches the flags shown.
        postMomentContactAdapter.setOnItemClickListener((bean, position) -> {
            if (bean.isSelect()) {
                bean.setSelect(false);
                selectedList.remove(bean);

            } else {
                bean.setSelect(true);
                selectedList.add(bean);
            }
            // The button label carries the count once anything is picked, e.g. three picks read
            // 完成(3), and falls back to the plain label at zero.
            int size = selectedList.size();
            if (size == 0) {
                setRightText("完成", ContextCompat.getColor(PostMomentContactActivity.this, R.color.black_font_color), PostMomentContactActivity.this);

            } else {
                setRightText("完成(" + size + ")", ContextCompat.getColor(PostMomentContactActivity.this, R.color.black_font_color), PostMomentContactActivity.this);

            }
            // Redraws the whole list so the tapped row's check state updates.
            postMomentContactAdapter.notifyDataSetChanged();
        });
        // Starting label with no count, before any tap.
        setRightText("完成", ContextCompat.getColor(PostMomentContactActivity.this, R.color.black_font_color), PostMomentContactActivity.this);

    }

    private void getFriendsList() {
        // The SDK request is started from a worker thread and its outcome arrives through the
        // callback below.
        ThreadHelper.INST.execute(() -> {

            V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
                // On failure only a log line is written, so the list stays empty and the user can
                // still finish with no selection.
                @Override
                public void onError(int code, String desc) {
                    // 获取好友信息列表失败
                    TUIKitLog.e(TAG, "loadFriendListDataAsync err code:" + code + ", desc:" + desc);
                }

                @Override
                public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfoList) {

                    // 获取好友信息列表成功
                    if (v2TIMFriendInfoList == null) {
                        // A null result is treated as no friends, so the adapter still receives an
                        // empty list.
                        v2TIMFriendInfoList = new ArrayList<>();
                    }

                    for (V2TIMFriendInfo info : v2TIMFriendInfoList) {
                        MomentContactBean bean = new MomentContactBean();
                        // Only the user ID and nickname are copied; the select flag is left at the
                        // bean's default.
                        bean.setUserId(info.getUserProfile().getUserID());
                        bean.setName(info.getUserProfile().getNickName());
                        friendsList.add(bean);
                    }
                    // The adapter gets the full list once, after every bean has been appended.
                    postMomentContactAdapter.setList(friendsList);
                }
            });
        });
    }
}
