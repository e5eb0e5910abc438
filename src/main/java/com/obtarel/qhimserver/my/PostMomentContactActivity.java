/*
 * Lets the user pick friends from the instant-messaging friend list and returns the picks to the
 * calling activity. initView sets up the list and starts an asynchronous friend fetch. It also
 * installs a tap handler that toggles selection and updates the count in the title's right text.
 * Back, the back icon and the activity's onClick (also passed as the right-text handler) all end
 * in finishChoice. finishChoice returns the selection with RESULT_OK, even when it is empty.
 */
package com.obtarel.qhimserver.my;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.common.base.BaseActivity;
import com.common.utils.MyStatusBarUtil;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.adapter.PostMomentContactAdapter;
import com.obtarel.qhimserver.bean.MomentContactBean;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ThreadHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PostMomentContactActivity extends BaseActivity implements BaseActivity.TitleRightImgOnClick {
    /**
     * Filled by getFriendsList and handed to the adapter as the same object, so tap positions
     * index straight into it.
     */
    List<MomentContactBean> friendsList = new ArrayList<>();
    /**
     * Holds the same bean objects found in friendsList, in tap order; finishChoice returns this
     * list.
     */
    private List<MomentContactBean> selectedList = new ArrayList<>();
    PostMomentContactAdapter postMomentContactAdapter;
    @BindView(R.id.rv_view)
    RecyclerView rvView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_post_moment_contact;
    }

    @Override
    public String setTitleText() {
        return "选择好友";
    }


    @Override
    public void initView() {
        MyStatusBarUtil.setStatusFontDark(mActivity);

        postMomentContactAdapter = new PostMomentContactAdapter();
        rvView.setLayoutManager(new LinearLayoutManager(this));
        rvView.setAdapter(postMomentContactAdapter);
        getFriendsList();
        postMomentContactAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // The bean's select flag and its membership in selectedList are kept in step here,
                // so each tap flips both together.
                MomentContactBean bean = friendsList.get(position);
                if (bean.isSelect()) {
                    bean.setSelect(false);
                    selectedList.remove(bean);
                } else {
                    bean.setSelect(true);
                    selectedList.add(bean);
                }
                // With two picks the label reads 完成(2); with none the count is dropped.
                int size = selectedList.size();
                if (size == 0) {
                    setRightText("完成",
                            ContextCompat.getColor(PostMomentContactActivity.this, R.color.black_font_color), PostMomentContactActivity.this);
                } else {
                    setRightText("完成(" + size + ")", ContextCompat.getColor(PostMomentContactActivity.this, R.color.black_font_color), PostMomentContactActivity.this);
                }
                postMomentContactAdapter.notifyDataSetChanged();
            }
        });
        // Initial label before any pick, with this activity as its click handler.
        setRightText("完成", ContextCompat.getColor(this, R.color.black_font_color), this);
    }

    /**
     * Back returns the current selection instead of cancelling.
     */
    @Override
    public void onBackPressed() {
        finishChoice();
    }

    @OnClick({R.id.img_back})
    @Override
    public void onClick(View view) {
        finishChoice();
    }

    private void finishChoice() {
        Intent intent = new Intent();
        // The cast works because selectedList is an ArrayList, which is Serializable; the caller
        // reads it under the key selectList.
        intent.putExtra("selectList", (Serializable) selectedList);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void getFriendsList() {
        // On error only a log entry is written and the list stays empty.
        ThreadHelper.INST.execute(() -> V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.e("loadFriendListDataAsync err code:" + code + ", desc:" + desc);
            }

            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                List<V2TIMFriendInfo> plainList = v2TIMFriendInfos;
                // A null result is treated as no friends.
                if (plainList == null) {
                    plainList = new ArrayList<>();
                }
                for (V2TIMFriendInfo v2TIMFriendInfo : plainList) {
                    MomentContactBean contactBean = new MomentContactBean();
                    contactBean.setUserId(v2TIMFriendInfo.getUserProfile().getUserID());
                    contactBean.setName(v2TIMFriendInfo.getUserProfile().getNickName());
                    // Beans are appended to the existing list without clearing it first.
                    friendsList.add(contactBean);
                }

                // Passing friendsList itself keeps adapter positions aligned with the list used in
                // the tap handler.
                postMomentContactAdapter.setList(friendsList);

            }
        }));
    }
}
