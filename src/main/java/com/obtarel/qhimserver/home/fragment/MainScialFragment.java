/*
 * Hosts the social tab: a Tencent IM UI kit conversation list, a top-right menu for group sending,
 * adding a buddy and scanning, and background location reporting. On the first start after main()
 * it shows loading, waits 1300 ms, then initialises the list and wires tap and long-press
 * handlers. A tap on a group conversation while AppConfig holds wheat info may first ask to leave
 * the seat and destroy the room through RoomManager. On resume it checks login and token, shows a
 * one-time permission notice, and once permissions are held starts an AMap client whose fixes go
 * to AppConfig, the IM profile and the view model.
 */
package com.obtarel.qhimserver.home.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.obtarel.base_library.base.fragment.BaseTitleFragment;
import com.obtarel.base_library.util.LocationUtils;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.SPUtil;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.login.RoomManager;
import com.obtarel.qhimserver.AppApplication;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.chat.ChatActivity;
import com.obtarel.qhimserver.databinding.FMainScialFragmentBinding;
import com.obtarel.qhimserver.my.model.MainMyViewModel;
import com.obtarel.qhimserver.social.activity.AddBuddyActivity;
import com.obtarel.qhimserver.social.activity.MyScanZxingActivity;
import com.obtarel.qhimserver.social.activity.ScialSearchDataActivity;
import com.obtarel.qhimserver.social.activity.SendGroupChartActivity;
import com.obtarel.qhimserver.utils.DialogUtils;
import com.google.android.material.tabs.TabLayout;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendshipListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDelegate;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.bean.MyWheatBean;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;
import com.tencent.qcloud.tim.uikit.view.dialog.ShowTextDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 社交
 */
public class MainScialFragment extends BaseTitleFragment<MainMyViewModel, FMainScialFragmentBinding> implements EasyPermissions.PermissionCallbacks, TRTCVoiceRoomDelegate {


    /**
     * Request code for the eight-permission request made in requestCodeQrcodePermissions;
     * onRequestPermissionsResult starts location only when the result carries this code.
     */
    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;

    private ViewPager mViewPager;
    private TabLayout mTablayout;
    /**
     * Guards the one-time setup in onStart. main() sets it to false, and the next onStart sets it
     * true, so list initialisation and the friend listener run once per main() call rather than on
     * every start.
     */
    private boolean isInitFlag;
    /**
     * Dialog confirming deletion of a conversation; a new instance replaces it on each long press.
     */
    private ShowTextDialog showTextDialog;
    /**
     * Dialog asking to leave the seat before another group chat opens; built anew each time it is
     * needed.
     */
    private ShowTextDialog showWheatTextDialog;

    //pop 的 适配器
    private PopDialogAdapter mConversationPopAdapter;
    //弹出pop的容器
    private ListView mConversationPopList;
    //pop
    private PopupWindow mConversationPopWindow;
    //pop的数据集合
    private List<PopMenuAction> mConversationPopActions = new ArrayList<>();

    private long lastTime = 0;
    private final long intervalTime = 1000 * 60;
    private long currentTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.f_main_scial_fragment;
    }

    @Override
    protected String getTitleText() {
        return "我的";
    }

    /**
     * Exposes the view model and a click proxy to the layout, so click bindings in the layout
     * reach ScialClickPorxy methods such as clickSeach.
     */
    @Override
    protected void initVariable() {
        // 数据绑定变量 id
        mBinding.setVariable(BR.mainScialModel, mViewModel);
        mBinding.setVariable(BR.scialClick, new ScialClickPorxy());
    }

    /**
     * Sets the title bar colour and attaches the top-right icon that opens the add menu. Clearing
     * isInitFlag at the end makes the next onStart run the delayed list setup.
     */
    @Override
    protected void main() {
        setTitleBarBg(getResources().getColor(R.color.colorbg));
        //右上角添加菜单
        setRightImg(R.drawable.icon_tj, new TitleRightImgOnClick() {
            @Override
            public void onClick(View view) {
                showPopuwindosDialog(view);
            }
        });
        isInitFlag = false;

    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides any loading indicator, such as the one from onStart or the one shown before
        // destroying a room, so it is not left up while paused.
        dissLoading();
    }

    @Override
    public void onStart() {
        super.onStart();
        // mLocationClientGD stays null until startLocate has run after permissions, so a first
        // start starts nothing here. Later starts resume the client that onStop stopped.
        if (mLocationClientGD != null) {
            mLocationClientGD.startLocation();
        }
        if (!isInitFlag) {
            isInitFlag = true;
            // The indicator is cleared when the 1300 ms delay fires, or earlier if onPause runs
            // first.
            showLoading();
            // Handler() with no argument binds to the calling thread's looper, here the main
            // thread from onStart, so the list is set up on the UI thread 1300 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dissLoading();
                    //加载会话窗口
                    mBinding.mConversationList.initDefault();
                    //设置会话列表点击事件
                    mBinding.mConversationList.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                            String myGroupWheatInfo = AppConfig.getInstance().getMyGroupWheatInfo();
                            // Tap routing: with no stored wheat info, whether null or empty, or
                            // for a one-to-one conversation, the chat opens at once. Only a group
                            // tap while wheat info is present goes through initWheatState.
                            if (myGroupWheatInfo == null || myGroupWheatInfo.equals("")) {
                                startChatActivity(messageInfo);
                            } else {
                                if (!messageInfo.isGroup()) {
                                    startChatActivity(messageInfo);
                                } else {
                                    initWheatState(myGroupWheatInfo, messageInfo);
                                }
                            }
                        }
                    });
                    //设置会话长按事件
                    mBinding.mConversationList.getConversationList().setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
                        @Override
                        public void OnItemLongClick(View view, int position, ConversationInfo messageInfo) {
                            // Long press asks for confirmation first, passing the adapter position
                            // and item on to the delete dialog.
                            initShowDeletePop(position, messageInfo);
                        }
                    });
                }
            }, 1300);
            // Runs immediately, outside the delayed runnable, inside the same block guarded by
            // isInitFlag.
            initFriendListener();
        }

    }

    /**
     * Registers a friendship listener on the application object. Only friend removal is handled;
     * every other callback is empty.
     */
    private void initFriendListener() {
        AppApplication.instance().setFriendListener(new V2TIMFriendshipListener() {
            @Override
            public void onFriendListAdded(List<V2TIMFriendInfo> list) {

            }

            @Override
            public void onFriendListDeleted(List<String> list) {
                // Nothing happens when the adapter's data is null or empty. The loop walks from
                // the last index down, so if deleteConversation removes the entry from this list,
                // lower indexes are untouched. For example, with entries 0..4 and matches at 1 and
                // 3, index 3 goes first and index 1 still names the same item.
                List<ConversationInfo> mDataSource = mBinding.mConversationList.getConversationList().getAdapter().getMDataSource();
                if (mDataSource != null && mDataSource.size() != 0) {
                    for (int i = mDataSource.size() - 1; i >= 0; i--) {
                        // Every id in the deleted list is matched against the conversation ids,
                        // and the index i is passed on with the matched item.
                        if (list.contains(mDataSource.get(i).getId())) {
                            mBinding.mConversationList.deleteConversation(i, mDataSource.get(i));
                        }
                    }
                }
            }

            @Override
            public void onBlackListAdd(List<V2TIMFriendInfo> list) {

            }

            @Override
            public void onBlackListDeleted(List<String> list) {

            }

            @Override
            public void onFriendInfoChanged(List<V2TIMFriendInfo> list) {

            }

            @Override
            public void onFriendApplicationListAdded(List<V2TIMFriendApplication> list) {

            }

            @Override
            public void onFriendApplicationListDeleted(List<String> list) {

            }

            @Override
            public void onFriendApplicationListRead() {

            }
        });
    }

    /**
     * Click handler bound to the layout as scialClick in initVariable; clickSeach opens the search
     * screen with the fragment's context.
     */
    public class ScialClickPorxy {
        public void clickSeach() {
            ScialSearchDataActivity.forward(mContext);
        }
    }

    //初始化上麦
    private void initWheatState(String myGroupWheatInfo, ConversationInfo messageInfo) {
        // The stored wheat info is a JSON string, parsed with fastjson into MyWheatBean on each
        // group tap.
        MyWheatBean myWheatBean = JSON.parseObject(myGroupWheatInfo, MyWheatBean.class);
        // The chat opens directly when the seat state is 0, 3 or 4, or when the tapped
        // conversation id equals the id in the bean's ChatInfo. For example, state 1 with a
        // different group id leads to the leave-seat dialog instead.
        if (myWheatBean.getMyWheatState() == 0
                || myWheatBean.getMyWheatState() == 3
                || myWheatBean.getMyWheatState() == 4
                || messageInfo.getId().equals(myWheatBean.getChatInfo().getId())) {
            startChatActivity(messageInfo);
        } else {
            //提示下麦
            initShowWheatNumberPop(myWheatBean, messageInfo);
        }
    }

    //删除会话弹窗
    private void initShowDeletePop(int position, ConversationInfo messageInfo) {
        // Each long press builds a fresh dialog with the conversation title in its message.
        // Confirm deletes the entry at the position passed in; cancel does nothing.
        showTextDialog = new ShowTextDialog(getFragmentManager());
        showTextDialog.setTitleMsg("聊天会话");
        showTextDialog.setContextMsg("确认删除会话" + messageInfo.getTitle());
        showTextDialog.setOnDialogListener(new ShowTextDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String msg) {
                mBinding.mConversationList.deleteConversation(position, messageInfo);
            }

            @Override
            public void clickCancle() {

            }
        });
        showTextDialog.show();
    }

    //下麦弹窗
    private void initShowWheatNumberPop(MyWheatBean myWheatBean, ConversationInfo messageInfo) {
        // Confirm destroys the room recorded in the bean before the chat opens. Cancel leaves the
        // seat state unchanged and opens nothing.
        showWheatTextDialog = new ShowTextDialog(getFragmentManager());
        showWheatTextDialog.setTitleMsg("上麦");
        showWheatTextDialog.setContextMsg("当前处于上麦状态，确认下麦？");
        showWheatTextDialog.setOnDialogListener(new ShowTextDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String msg) {
                // Loading stays visible until delRoom's callback, which hides it on both outcomes.
                showLoading();
                delRoom(myWheatBean.getRoomId(), new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        // Success and failure are handled alike: the stored wheat info is set to
                        // an empty string, so later taps in onItemClick take the direct path, and
                        // then the tapped chat opens. A failed destroy therefore still lets the
                        // user through.
                        AppConfig.getInstance().setMyGroupWheatInfo("");
                        startChatActivity(messageInfo);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        AppConfig.getInstance().setMyGroupWheatInfo("");
                        startChatActivity(messageInfo);
                    }
                });
            }

            @Override
            public void clickCancle() {

            }
        });
        showWheatTextDialog.show();
    }

    //销毁房间
    private void delRoom(int roomInfoId, IUIKitCallBack iuiKitCallBack) {
        // Destroys the room by id with the type "voiceRoom" and hides loading. The result goes to
        // the IUIKitCallBack: a fixed message on success, and RoomManager's code and message on
        // failure.
        RoomManager.getInstance().destroyRoom(roomInfoId, "voiceRoom", new RoomManager.ActionCallback() {
            @Override
            public void onSuccess() {
                dissLoading();
                iuiKitCallBack.onSuccess("后台销毁房间成功");
                Log.e(TAG, "onSuccess: 后台销毁房间成功" + roomInfoId);
            }

            @Override
            public void onFailed(int code, String msg) {
                dissLoading();
                iuiKitCallBack.onError("后台销毁房间失败", code, msg);
                Log.e(TAG, "onFailed: 后台销毁房间失败[" + code + "      " + roomInfoId);
            }
        });
    }

    /**
     * Builds two actions, pin to top and delete. Each calls the conversation list with the
     * position and ConversationInfo given to onActionClick. The shared list is cleared before
     * adding, so repeated calls leave exactly two entries.
     */
    private void initPopMenuAction() {
        List<PopMenuAction> menuActionList = new ArrayList<>();
        PopMenuAction top = new PopMenuAction();
        //置顶聊天和取消置顶，最多只有一个
        top.setActionName(getResources().getString(R.string.chat_to_top));
        top.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                mBinding.mConversationList.setConversationTop(position, (ConversationInfo) data);
            }
        });
        menuActionList.add(top);

        PopMenuAction delete = new PopMenuAction();
        delete.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                mBinding.mConversationList.deleteConversation(position, (ConversationInfo) data);
            }
        });
        delete.setActionName(getResources().getString(R.string.chat_delete));
        menuActionList.add(delete);

        mConversationPopActions.clear();
        mConversationPopActions.addAll(menuActionList);
    }

    //显示pop
    private void showItemPopMenu(final int position, final ConversationInfo messageInfo, float x, float y) {
        // Returns without showing anything while the action list is empty, so initPopMenuAction
        // must have filled it first.
        if (mConversationPopActions == null || mConversationPopActions.size() == 0) {
            return;
        }
        View popView = LayoutInflater.from(AppApplication.instance()).inflate(R.layout.pop_menu_layout, null);
        mConversationPopList = popView.findViewById(R.id.pop_menu_list);
        mConversationPopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // pos is the row in the popup list. The action receives the conversation position
                // and info captured from the outer call, not pos.
                PopMenuAction action = mConversationPopActions.get(pos);
                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(position, messageInfo);
                }
                mConversationPopWindow.dismiss();
            }
        });

        // Before display, the pin label is switched between the pinned and unpinned strings to
        // match messageInfo.isTop(). Labels change in place on the shared actions, so the change
        // carries over to the next showing.
        for (int i = 0; i < mConversationPopActions.size(); i++) {
            PopMenuAction action = mConversationPopActions.get(i);
            if (messageInfo.isTop()) {
                if (action.getActionName().equals(getResources().getString(R.string.chat_top))) {
                    action.setActionName(getResources().getString(R.string.quit_chat_top));
                }
            } else {
                if (action.getActionName().equals(getResources().getString(R.string.quit_chat_top))) {
                    action.setActionName(getResources().getString(R.string.chat_top));
                }
            }
        }

        mConversationPopAdapter = new PopDialogAdapter();
        mConversationPopList.setAdapter(mConversationPopAdapter);
        mConversationPopAdapter.setDataSource(mConversationPopActions);
        // The float coordinates are cast to int, dropping fractions, before the popup is placed
        // over the conversation list.
        mConversationPopWindow = PopWindowUtil.popupWindow(popView, mBinding.mConversationList, (int) x, (int) y);
        // Dismisses the popup 10000 ms (1000 * 10) after showing it, if no item was picked first.
        mBinding.mConversationList.postDelayed(new Runnable() {
            @Override
            public void run() {
                mConversationPopWindow.dismiss();
            }
        }, 1000 * 10);
    }

    //点击pop
    private void startPopShow(View itemView, int position, ConversationInfo itemInfo) {
        // Anchors the menu at the item's left edge and vertical middle. For example, an item at y
        // 300 with height 121 gives 300 + 60 = 360, because the halving is integer division.
        showItemPopMenu(position, itemInfo, itemView.getX(), itemView.getY() + itemView.getHeight() / 2);
    }

    //打开聊天窗口
    private void startChatActivity(ConversationInfo messageInfo) {
        // Group conversations open as V2TIM_GROUP and all others as V2TIM_C2C. The id and title
        // are copied, and the ChatInfo travels in the "chatInfo" extra.
        ChatInfo info = new ChatInfo();
        if (messageInfo.isGroup()) {
            info.setType(V2TIMConversation.V2TIM_GROUP);
        } else {
            info.setType(V2TIMConversation.V2TIM_C2C);
        }
        info.setId(messageInfo.getId());
        info.setChatName(messageInfo.getTitle());

        Intent intent = new Intent(AppApplication.instance(), ChatActivity.class);
        intent.putExtra("chatInfo", info);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(intent);
    }

    private void showPopuwindosDialog(View mSdf) {

        View contentView = getLayoutInflater().inflate(R.layout.pop_add_view, null);
        // A focusable, outside-touchable popup sized to its content. It is shown below the anchor
        // with a vertical offset of -40 px, so it overlaps the anchor's bottom by 40 px.
        final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // On older platform versions a PopupWindow only dismisses on outside touches when it has a
        // background drawable, so one is set alongside setOutsideTouchable.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.showAsDropDown(mSdf, 0, -40);

        TextView send_group = contentView.findViewById(R.id.tv_send_group_chart);
        TextView add_friend = contentView.findViewById(R.id.tv_add_friend);
        TextView scan = contentView.findViewById(R.id.tv_scan);
        // Each of the three entries dismisses the window before forwarding, so the menu is gone
        // when the new screen appears.
        send_group.setOnClickListener(v -> {
            window.dismiss();
            SendGroupChartActivity.forward(mContext);
        });
        add_friend.setOnClickListener(v -> {
            window.dismiss();
            AddBuddyActivity.forward(mContext);
        });
        scan.setOnClickListener(v -> {
            window.dismiss();
            MyScanZxingActivity.forward(mContext);
        });
    }

    /**
     * 背景调暗及恢复
     *
     * @param alpha
     */
    public void MyViewAlpha(float alpha) {
        // Sets the alpha of the whole activity window, for example 0.5 for half or 1.0 to restore,
        // and turns on dimming behind it. getActivity() must be non-null, so call only while
        // attached.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha; // 0.0-1.0
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returns early when the IM SDK reports no logged-in user (null or empty). The log treats
        // this as a login from elsewhere, and nothing further runs.
        String loginUser = V2TIMManager.getInstance().getLoginUser();
        if (loginUser == null || loginUser.equals("")) {
            LogUtil.d("账号异地登录了");
            return;
        }
        // Without an app token or an attached activity, the permission notice is skipped too.
        String token = AppConfig.getInstance().getToken();
        if (token == null || token.equals("") || getActivity() == null) {
            return;
        }
        // The "premiss" preference holds "true" or "false" as strings and defaults to "false".
        // Only the agree button writes "true", so declining leaves the notice to show again on the
        // next resume.
        String premissString = (String) SPUtil.getValue("premiss", "false");
        if (premissString.equals("false")) {
            DialogUtils.premissNotice(getActivity(), new DialogUtils.DialogDismissClick() {
                @Override
                public void OnAgreeClick() {
                    SPUtil.putValue("premiss", "true");
                    // After agreeing, the permission request runs; it ends in startLocate once all
                    // eight permissions are held.
                    requestCodeQrcodePermissions();
                }

                @Override
                public void OnUnAgreeClick() {

                }
            });
        }
    }

    /**
     * Created by startLocate and null until then, which is why onStart, onStop and onDestroy check
     * it before use.
     */
    public AMapLocationClient mLocationClientGD = null;

    //定位回调
    public AMapLocationListener mLocationListenerGD = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null location is ignored. Only error code 0 counts as a fix; other codes are
            // logged with their error info.
            if (location != null) {
                if (location.getErrorCode() == 0) {
                    // The pattern keeps four decimals. For example, 31.230416 becomes "31.2304"
                    // and 121.47370 becomes "121.4737".
                    DecimalFormat df = new DecimalFormat("######0.0000");
                    String lat = df.format(location.getLatitude());
                    String lnt = df.format(location.getLongitude());
                    LogUtil.e("定位经纬度" + lat + "--------" + lnt);
                    String oldLat = AppConfig.getInstance().getLat();
                    String oldLnt = AppConfig.getInstance().getLnt();
                    // A fix equal to the stored one at four decimals returns here, so the profile
                    // and server are only updated when the rounded position changes. With nothing
                    // stored yet, the fix is always sent.
                    if (oldLat != null && !oldLat.equals("")) {
                        if (oldLat.equals(lat) && oldLnt.equals(lnt)) {
                            return;
                        }
                    }
                    AppConfig.getInstance().setLat("" + lat);
                    AppConfig.getInstance().setLnt("" + lnt);
                    HashMap<String, Object> customInfo = new HashMap<>();
                    // The IM profile gets a custom field holding "lat,lnt", for example
                    // "31.2304,121.4737"; a failure is only logged.
                    customInfo.put("Tag_Profile_IM_Location", lat + "," + lnt);
                    TIMFriendshipManager.getInstance().modifySelfProfile(customInfo, new TIMCallBack() {
                        @Override
                        public void onError(int code, String desc) {
                            LogUtil.e("设置经纬度失败！");
                        }

                        @Override
                        public void onSuccess() {
                        }
                    });
                    // The server update takes longitude first, then latitude. A response with code
                    // 1 counts as success; anything else, null included, is logged as failure. The
                    // activity is the lifecycle owner for observing.
                    mViewModel.updateLocationData("" + lnt, "" + lat).observe(getActivity(), response -> {
                        if (response != null && response.code == 1) {
                            LogUtil.e("更新位置信息成功");
                        } else {
                            LogUtil.e("更新位置信息失败");
                        }
                    });
                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        }
    };

    /**
     * Options built in startLocate and handed to the client; null until then.
     */
    public AMapLocationClientOption mLocationOption = null;

    @Override
    public void onStop() {
        super.onStop();
        // Location updates stop with the fragment's visibility and resume in onStart.
        if (mLocationClientGD != null) {
            mLocationClientGD.stopLocation();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 将请求结果传递EasyPermission库处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The check runs again after every result. If everything is now granted, location starts.
        if (requestCode == REQUEST_CODE_QRCODE_PERMISSIONS && EasyPermissions.hasPermissions(getActivity(), permissions)) {
            startLocate();
        }
    }

    /**
     * EasyPermissions calls these two after results are forwarded. Both are empty, so a denial
     * leads to no location and no new prompt from here.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Requests location, camera, audio, phone state and storage permissions together, with the
     * permissions_txt rationale. If all eight are already held, it skips the prompt and starts
     * location at once.
     */
    private void requestCodeQrcodePermissions() {
        String[] perms = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        if (!EasyPermissions.hasPermissions(getActivity(), perms)) {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.permissions_txt), REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        } else {
            startLocate();
        }
    }

    private void startLocate() {
        // Each call builds a new client and options object, replacing the reference in
        // mLocationClientGD. The client is started once before the options are set and again at
        // the end after setLocationOption, so the final start uses these options.
        mLocationClientGD = new AMapLocationClient(mContext);
        //设置定位回调监听
        mLocationClientGD.setLocationListener(mLocationListenerGD);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        if (mLocationClientGD != null) {
            mLocationClientGD.stopLocation();
            mLocationClientGD.startLocation();
        }
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(5000);
        //设置定位参数
        mLocationOption.setNeedAddress(true);
        // Besides the 5000 ms interval and address lookup, mock positions are refused, the HTTP
        // timeout is 20000 ms and the location cache is off.
        mLocationOption.setMockEnable(false);
        mLocationOption.setHttpTimeOut(20000);
        mLocationOption.setLocationCacheEnable(false);
        mLocationClientGD.setLocationOption(mLocationOption);
        mLocationClientGD.startLocation();//启动定位
    }

    /**
     * Of the voice-room delegate callbacks, only this one acts: it logs the code and message.
     * Every other one is empty.
     */
    @Override
    public void onError(int code, String msg) {
        LogUtil.e("组件出错信息，请务必监听并处理" + code + " msessge " + msg);
    }

    @Override
    public void onRoomDestroy(String roomId) {

    }

    @Override
    public void onRoomInfoChange(TRTCVoiceRoomDef.RoomInfo roomInfo) {

    }

    @Override
    public void onSeatListChange(List<TRTCVoiceRoomDef.SeatInfo> list) {

    }

    @Override
    public void onSeatMute(int index, boolean isMute) {

    }

    @Override
    public void onSeatClose(int index, boolean isClose) {

    }

    @Override
    public void onAnchorEnterSeat(int index, TRTCVoiceRoomDef.UserInfo user) {

    }

    @Override
    public void onAnchorLeaveSeat(int index, TRTCVoiceRoomDef.UserInfo user) {

    }

    @Override
    public void onAudienceEnter(TRTCVoiceRoomDef.UserInfo userInfo) {

    }

    @Override
    public void onAudienceExit(TRTCVoiceRoomDef.UserInfo userInfo) {

    }

    @Override
    public void onRecvRoomTextMsg(String roomId, TRTCVoiceRoomDef.UserInfo userInfo) {

    }

    @Override
    public void onRecvRoomCustomMsg(String roomId, String userId, TRTCVoiceRoomDef.UserInfo userInfo) {

    }

    @Override
    public void onReceiveNewInvitation(String id, String inviter, String cmd, String content) {

    }

    @Override
    public void onInviteeAccepted(String id, String invitee) {
    }

    @Override
    public void onInviteeRejected(String id, String invitee) {
    }

    @Override
    public void onInvitationCancelled(String id, String invitee) {
    }


    /**
     * Location path through LocationUtils. onGetLocation rounds and stores the position like the
     * AMap listener, but without the unchanged-position check, so each callback updates the
     * profile and server. A failed server update also shows a toast.
     */
    private void requestUpdateLocation() {
        LocationUtils.getInstance(getActivity()).setAddressCallback(new LocationUtils.AddressCallback() {
            @Override
            public void onGetAddress(Address mAddress) {
                String countryName = mAddress.getCountryName();
                String adminArea = mAddress.getAdminArea();
                String locality = mAddress.getLocality();
                String subLocality = mAddress.getSubLocality();
                String featureName = mAddress.getFeatureName();
            }

            @Override
            public void onGetLocation(double latitude, double longitude) {
                DecimalFormat df = new DecimalFormat("######0.0000");
                String lat = df.format(latitude);
                String lnt = df.format(longitude);
                LogUtil.d("定位经纬度" + lat + "--------" + lnt);
                AppConfig.getInstance().setLat("" + lat);
                AppConfig.getInstance().setLnt("" + lnt);

                HashMap<String, Object> customInfo = new HashMap<>();
                customInfo.put("Tag_Profile_IM_Location", lat + "," + lnt);
                TIMFriendshipManager.getInstance().modifySelfProfile(customInfo, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        LogUtil.e("设置经纬度失败！");
                    }

                    @Override
                    public void onSuccess() {
                        LogUtil.d("设置经纬度成功！");
                    }
                });
                mViewModel.updateLocationData("" + lnt, "" + lat).observe(getActivity(), response -> {
                    if (response != null && response.code == 1) {
                        LogUtil.d("更新位置信息成功");
                    } else {
                        LogUtil.e("更新位置信息失败");
                        ToastUtil.show("更新位置信息失败");
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        // The AMap client is released before super.onDestroy(); one exists only if startLocate has
        // run.
        if (mLocationClientGD != null) {
            mLocationClientGD.onDestroy();
        }
        super.onDestroy();

    }

    @Override
    public void onDebugLog(String log) {

    }

    @Override
    public void onWarning(int warningCode, String warningMsg) {

    }

    @Override
    public void onUserVolumeUpdate(String userId, int volume) {

    }

}
