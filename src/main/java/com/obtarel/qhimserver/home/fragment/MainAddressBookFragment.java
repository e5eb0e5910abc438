/*
 * Shows the contacts tab: the contact list, the signed-in user's own avatar and nickname, and
 * entries for search, new friends and group chats. On each resume the list reloads, but only when
 * both an IM login user and an app token are present. main registers for sticky EventBus messages,
 * and onDestroy unregisters it. Those messages toggle the red-dot badge or reload the list.
 * Tapping a contact opens a one-to-one chat with that contact.
 */
package com.obtarel.qhimserver.home.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtarel.base_library.base.fragment.BaseTitleFragment;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.common_library.bean.EvbusDataBean;
import com.obtarel.common_library.bean.UserInfoBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.addressbook.activity.AddNewFriendActivity;
import com.obtarel.qhimserver.addressbook.activity.MyGroupFriendsActivity;
import com.obtarel.qhimserver.addressbook.model.MainAddressBookViewModel;
import com.obtarel.qhimserver.chat.ChatActivity;
import com.obtarel.qhimserver.databinding.FMainAddressBookBinding;
import com.obtarel.qhimserver.social.activity.ScialSearchDataActivity;
import com.obtarel.qhimserver.social.bean.ContactItemBean;
import com.obtarel.qhimserver.view.contact.ContactAddressBookListView;
import com.squareup.picasso.Picasso;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainAddressBookFragment extends BaseTitleFragment<MainAddressBookViewModel, FMainAddressBookBinding> {


    @Override
    protected int getLayoutId() {
        return R.layout.f_main_address_book;
    }

    @Override
    protected String getTitleText() {
        return "通讯录";
    }

    @Override
    protected void initVariable() {
        // Exposes the view model to the layout as the mainScialModel variable so binding
        // expressions can reach it.
        mBinding.setVariable(BR.mainScialModel, mViewModel);
    }


    @Override
    public void onResume() {
        super.onResume();
        // A null or empty IM login user is taken as the account having signed in elsewhere; that
        // case is only logged, and the list keeps its old contents.
        String userMsg = V2TIMManager.getInstance().getLoginUser();
        if (userMsg != null && !userMsg.equals("")) {
            String token = AppConfig.getInstance().getToken();
            if (token != null && !token.equals("")) {
                // Runs on every resume, so the list reflects friend changes made while another
                // screen was in front.
                mBinding.contactListView.loadDataSource(1);
            }
        } else {
            //提示账号异地登录
            LogUtil.d("账号异地登录了");
        }

    }

    @Override
    protected void main() {
        // Paired with the unregister in onDestroy. Because onEvent is sticky, the last
        // EvbusDataBean posted before this call is delivered right away.
        EventBus.getDefault().register(this);
        mBinding.contactListView.setOnItemClickListener(new ContactAddressBookListView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ContactItemBean contactItemBean) {
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                chatInfo.setId(contactItemBean.getId());
                // The display name falls back from remark to nickname to id. For example, remark
                // "Bob" gives "Bob"; an empty remark with nickname "Amy" gives "Amy"; if both are
                // empty, the id is shown.
                String name = contactItemBean.getId();
                if (!TextUtils.isEmpty(contactItemBean.getRemark())) {
                    name = contactItemBean.getRemark();
                } else if (!TextUtils.isEmpty(contactItemBean.getNickname())) {
                    name = contactItemBean.getNickname();
                }
                chatInfo.setChatName(name);

                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });


        mBinding.recyclerFuzzySearchList.setLayoutManager(new LinearLayoutManager(mContext));
        setTitleBarBg(getResources().getColor(R.color.colorbg));
        // Assumes AppConfig already holds a user info bean; a null here would throw on the next
        // line.
        UserInfoBean userInfoBean = AppConfig.getInstance().getUserInfoBean();
        //初始化头像
        if (userInfoBean.getHead_portrait() != null && !userInfoBean.getHead_portrait().equals("")) {
            // With an empty or null portrait URL no load starts, and the image view keeps whatever
            // the layout set. A failed load shows default_user_icon.
            Picasso.get().load(userInfoBean.getHead_portrait())
                    .error(R.drawable.default_user_icon)
                    .into(mBinding.ivMyscanUserLog);
        }
        // A null nickname shows as an empty string.
        mBinding.tvMyscanUserName.setText(userInfoBean.getNickname() == null ? "" : "" + userInfoBean.getNickname());
        mBinding.etSearchTxt.setOnClickListener((v) -> {
            //跳转到搜索页面
            ScialSearchDataActivity.forward(mContext);
        });
        //添加新朋友
        mBinding.tvNewFriendTxt.setOnClickListener((v) -> {
            AddNewFriendActivity.forward(mContext);
        });
        //我的群聊
        mBinding.tvMyGroupTxt.setOnClickListener((v) -> {
            MyGroupFriendsActivity.forward(mContext);
        });

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EvbusDataBean evbusDataBean) {
        // msg must be non-null, since equals is called on it. Messages matching none of the five
        // texts are ignored.
        String msg = evbusDataBean.getMsg();
        if (msg.equals("显示小红点")) {
            mBinding.ivRedLog.setVisibility(View.VISIBLE);
        } else if (msg.equals("隐藏小红点")) {
            mBinding.ivRedLog.setVisibility(View.GONE);
        } else if (msg.equals("新增好友通知")) {
            // A new-friend notice clears the badge and refreshes the list in one step.
            mBinding.ivRedLog.setVisibility(View.GONE);
            mBinding.contactListView.loadDataSource(1);
        } else if (msg.equals("好友删除通知")) {
            mBinding.contactListView.loadDataSource(1);
        } else if (msg.equals("好友资料更新通知")) {
            // The no-argument Handler binds to the current thread's looper, the main thread here
            // because of ThreadMode.MAIN. After 1500 ms the login-user and token checks from
            // onResume are repeated, because the session can change during the wait.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String userMsg = V2TIMManager.getInstance().getLoginUser();
                    if (userMsg != null && !userMsg.equals("")) {
                        String token = AppConfig.getInstance().getToken();
                        if (token != null && !token.equals("")) {
                            mBinding.contactListView.loadDataSource(1);
                        }
                    } else {
                        //提示账号异地登录
                        LogUtil.d("账号异地登录了");
                    }
                }
            },1500);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from holding this fragment and
        // delivering events to its destroyed binding.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
