/*
 * Reacts to pinned-message results from the chat input by showing the text in the fragment's
 * tvGroupLordView, but only for the group owner.
 */
package com.obtarel.qhimserver.chat;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;

/** 消息置顶监听 */
class ChatFragmentMessageTopListener implements InputLayout.OnMessageTopInterface {


    final ChatFragment chatFragment;

    ChatFragmentMessageTopListener(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public void messageResult(String messageTop) {

        // Adding "" turns the id into a string so it can be compared with the owner ID.
        if (!chatFragment.groupOwnerUserID.equals("" + chatFragment.userInfoBean.getId())) {
            return;
        }

        //仅群主可见，显示置顶内容
        System.out.print(messageTop + " ");

        chatFragment.mChatLayout.tvGroupLordView.setText("" + messageTop );

    }

}
