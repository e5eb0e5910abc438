/*
 * Reuses the member list screen to choose a new group owner. The logged-in user is filtered out of
 * the list, and tapping a member opens a confirm dialog. Confirming asks the IM SDK to transfer
 * ownership of the group in mGroupInfo. On success the screen closes; on failure it stays open and
 * shows a toast.
 */
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.content.Context;
import android.content.Intent;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.qcloud.tim.uikit.view.dialog.ShowTextDialog;

/**
 * 群主管理权转让：选择一个成员，确认后由他成为群主
 */
public class CreaterGroupMainPersonalInformationShareActivity extends GroupMemberListActivity {

    public static void forward(Context context, GroupInfo groupInfo) {
        Intent intent = new Intent(context, CreaterGroupMainPersonalInformationShareActivity.class);
        intent.putExtra("groupInfo", groupInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return "选择新群主";
    }

    @Override
    protected boolean showMember(GroupMemberInfo member) {
        // Comparing each member's account with the login user hides the current user, so ownership
        // cannot be handed to oneself; a null account here would throw.
        return !member.getAccount().equals(V2TIMManager.getInstance().getLoginUser());
    }

    @Override
    protected void onClickMember(final GroupMemberInfo member, int position) {
        ShowTextDialog dialog = new ShowTextDialog(getSupportFragmentManager());
        dialog.setTitleMsg("转让群主");
        // The name comes from nameOf, so a member with an empty name card and nickname B is shown
        // as 确定将群主转让给“B”？.
        dialog.setContextMsg("确定将群主转让给“" + nameOf(member) + "”？");
        dialog.setOnDialogListener(new ShowTextDialog.OnDialogListener() {
            @Override
            public void clickConfirm(String text) {
                V2TIMManager.getGroupManager().transferGroupOwner(mGroupInfo.getId(), member.getAccount(), new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.toastShortMessage("转让失败：" + desc);
                    }

                    @Override
                    public void onSuccess() {
                        ToastUtil.toastShortMessage("转让成功");
                        finish();
                    }
                });
            }

            @Override
            public void clickCancle() {
            }
        });
        dialog.show();
    }
}
