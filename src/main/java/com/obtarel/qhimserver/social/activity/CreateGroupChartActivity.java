/*
 * Lets the user name a new group for the members passed in under the "data" extra and create it
 * through the chat UI kit. Pressing the title's right text checks the name, member count and join
 * type. updateGroupImgFile then writes a bundled drawable to a JPEG file and uploads it through
 * the view model; on a response with code 1 it hands the returned url to createGroupChat.
 * createGroupChat builds a GroupInfo from the name, url, members and the group-type string at
 * index mGroupType, opens ChatActivity for the new group id and finishes this screen.
 */
package com.obtarel.qhimserver.social.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.obtarel.qhimserver.AppApplication;
import com.obtarel.qhimserver.BR;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.chat.ChatActivity;
import com.obtarel.qhimserver.databinding.ActivityCreateGroupChartBinding;
import com.obtarel.qhimserver.social.adapter.CreateGroupChartAdapter;
import com.obtarel.qhimserver.social.model.ScialSearchViewModel;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 类的作用：创建群聊
 */

public class CreateGroupChartActivity extends BaseTitleActivity<ScialSearchViewModel, ActivityCreateGroupChartBinding> {
    private CreateGroupChartAdapter createGroupChartAdapter;
    private List<GroupMemberInfo> mMembers = new ArrayList<>();
    /**
     * Index into the group_type string array loaded in main; with the starting value 1 the second
     * entry is sent as the group type.
     */
    private int mGroupType = 1;
    /**
     * Join type passed to GroupInfo; -1 marks it unset, which the completion check rejects when
     * mGroupType is above 0.
     */
    private int mJoinTypeIndex = 1;
    /**
     * Set when the create call starts and cleared only in its error callback, so taps on the
     * finish text do nothing while a create is pending.
     */
    private boolean mCreating = false;
    private ArrayList<String> mGroupTypeValue = new ArrayList<>();

    /**
     * The members go in as a Serializable ArrayList under "data", which main casts back to a List.
     */
    public static void forward(Context context, ArrayList<GroupMemberInfo> mMembers) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", mMembers);
        ForwardUtil.startActivity(context, CreateGroupChartActivity.class, bundle);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_group_chart;
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        setTitleBarBg(getResources().getColor(R.color.white));
        setTitleBarBlackOnClick(new TitleBlackClick() {
            @Override
            public void onClick(View view) {
               // Going back opens SendGroupChartActivity and closes this screen rather than simply
               // popping it.
               SendGroupChartActivity.forward(mContext);
               finish();
            }
        });
        setRightText("完成", getResources().getColor(R.color.select_item_color), new TitleRightImgOnClick() {
            @Override
            public void onClick(View view) {
                //1.检查内容是否填写
                String groupName = mViewModel.searchContent.get();
                if (groupName == null || groupName.isEmpty()) {
                    ToastUtil.show("请输入群组名称");
                    return;
                }
                if (mCreating) {
                    return;
                }
                // With mGroupType at 1, both checks apply: at least one member is required and
                // mJoinTypeIndex must not be -1.
                if (mGroupType < 3) {
                    if (mMembers.size() == 0) {
                        ToastUtil.show(getResources().getString(R.string.tips_empty_group_member));
                        return;
                    }
                }
                if (mGroupType > 0) {
                    if (mJoinTypeIndex == -1) {
                        ToastUtil.show(getResources().getString(R.string.tips_empty_group_type));
                        return;
                    }
                }
                //还有群头像的网络请求和生成
                //生成一个群头像并上传，返回的地址用于创建群组
                updateGroupImgFile(groupName);
            }
        });
        String[] array = getResources().getStringArray(R.array.group_type);
        mGroupTypeValue.addAll(Arrays.asList(array));
        // The field's initial empty list is replaced by the members from the intent; the title
        // count and the adapter both use this list.
        mMembers = (List<GroupMemberInfo>) getIntent().getSerializableExtra("data");
        mBinding.tvGroupTitle.setText("群成员(" + mMembers.size() + ")");
        createGroupChartAdapter = new CreateGroupChartAdapter();
        mBinding.recyclerFuzzySearchList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerFuzzySearchList.setAdapter(createGroupChartAdapter);
        createGroupChartAdapter.setList(mMembers);
    }

    private Bitmap getBitmap(int imgId) {
        // The cast assumes the resource decodes to a BitmapDrawable, as a plain bitmap image does.
        BitmapDrawable bd = (BitmapDrawable) getBaseContext().getResources().getDrawable(imgId);
        Bitmap mBitmap = bd.getBitmap();
        return mBitmap;
    }

    /**
     * 生成一个群头像文件并上传
     */
    private void updateGroupImgFile(String groupNmae) {
        showLoading();
        Bitmap bitmap = getBitmap(R.drawable.group_icon);
        // The file name is the current millisecond time followed by "group.jpg", for example
        // DOWNLOAD_FILE_PATH + "12345group.jpg".
        File file = saveBitmapFile(bitmap, AppConfig.DOWNLOAD_FILE_PATH + System.currentTimeMillis() + "group.jpg");
        if (file == null) {
            dissLoading();
            LogUtil.e("群头像生成文件失败了----------");
            return;
        }
        mViewModel.updateLoadImageFile(file).observe(this, integerApiResponse -> {
            // Only code 1 counts as a successful upload; its url becomes the group image. Any
            // other result, including null, closes the loading dialog and shows a toast.
            if (integerApiResponse != null && integerApiResponse.code == 1) {
                createGroupChat(groupNmae, integerApiResponse.url);
            } else {
                dissLoading();
                ToastUtil.show("群头像上传失败了");
            }
        });
    }

    /**
     * Returns null when writing threw, after printing the exception.
     */
    public static File saveBitmapFile(Bitmap bitmap, String filepath) {
        File file = new File(filepath);//将要保存图片的路径
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            // Writes JPEG at quality 100; the stream is flushed here and closed in finally whether
            // or not writing threw.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

    private boolean isStrNull(String inputStr) {
        return (inputStr == null || inputStr.isEmpty()) ? true : false;
    }

    /**
     * 创建Group聊天
     */
    private void createGroupChat(String groupNmae, String imgUrl) {
        // Group type 0 forces the join type to -1 before it is copied into GroupInfo.
        if (mGroupType == 0) {
            mJoinTypeIndex = -1;
        }
        GroupInfo groupInfo = new GroupInfo();
        groupInfo.setChatName(groupNmae);
        groupInfo.setGroupName(groupNmae);
        groupInfo.setImgUrl(imgUrl);
        groupInfo.setMemberDetails(mMembers);
        groupInfo.setGroupType(mGroupTypeValue.get(mGroupType));
        groupInfo.setJoinType(mJoinTypeIndex);
        mCreating = true;
        GroupChatManagerKit.createGroupChat(groupInfo, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                dissLoading();
                LogUtil.e("创建群组成功");
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                // The callback data's string form is used as the id of the new group conversation.
                chatInfo.setId(data.toString());
                chatInfo.setChatName(groupInfo.getGroupName());
                Intent intent = new Intent(AppApplication.instance(), ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                // NEW_TASK is needed because the intent is built with the application context
                // rather than this activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                dissLoading();
                // Clearing the flag lets the user retry after a failed create; success finishes
                // the screen instead.
                mCreating = false;
                LogUtil.e("创建群组失败:" + errCode + "=" + errMsg);
                ToastUtil.show("创建群组失败:" + errCode + "=" + errMsg);
            }
        });
    }


    @Override
    protected String setTitleText() {
        return "群聊";
    }
}
