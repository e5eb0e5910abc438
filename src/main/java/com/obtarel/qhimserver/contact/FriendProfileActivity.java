/*
 * Shows a friend's profile by passing the serializable content extra from the launching intent to
 * FriendProfileLayout, and reacts to its two buttons. Start conversation builds a one-to-one
 * ChatInfo and opens ChatActivity. Delete friend only returns to MainActivity.
 */
package com.obtarel.qhimserver.contact;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.obtarel.base_library.base.activity.BaseActivity;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.chat.ChatActivity;
import com.obtarel.qhimserver.home.activity.MainActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.contact.FriendProfileLayout;

public class FriendProfileActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contact_friend_profile);

        FriendProfileLayout layout = findViewById(R.id.friend_profile);
        Intent intent = getIntent();
        // The content extra must hold something initData accepts, because the layout is filled
        // directly from it.
        layout.initData(intent.getSerializableExtra("content"));
        layout.setOnButtonClickListener(new FriendProfileLayout.OnButtonClickListener() {
            @Override
            public void onStartConversationClick(ContactItemBean contact) {
                ChatInfo chatInfo = new ChatInfo();
                // one-to-one conversation
                chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                chatInfo.setId(contact.getId());
                // The title is chosen in this order: remark, then nickname, then id. For example,
                // an empty remark with the nickname Sam gives Sam, and if both are empty the id is
                // used.
                String chatName = contact.getId();
                if (!TextUtils.isEmpty(contact.getRemark())) {
                    chatName = contact.getRemark();
                } else if (!TextUtils.isEmpty(contact.getNickname())) {
                    chatName = contact.getNickname();
                }
                chatInfo.setChatName(chatName);
                Intent chatIntent = new Intent(FriendProfileActivity.this, ChatActivity.class);
                chatIntent.putExtra("chatInfo", chatInfo);
                // NEW_TASK is added to the chat intent before it is sent to startActivity.
                chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(chatIntent);
            }

            @Override
            public void onDeleteFriendClick(String id) {
                // The given id is not used here. MainActivity is started and this activity is not
                // finished.
                Intent startIntent = new Intent(FriendProfileActivity.this, MainActivity.class);
                startActivity(startIntent);
            }
        });
    }

    /**
     * This activity needs no extra setup step, so the body is empty.
     */
    @Override
    protected void main() {

    }
}
