/*
 * chat takes the ChatInfo out of an Intent and puts a new ChatFragment over the whole content
 * area. onCreate does this once, and onNewIntent does it again for every later Intent.
 */
package com.obtarel.qhimserver.chat;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * 聊天页：把 Intent 里的 "chatInfo" 交给 ChatFragment 显示。从通知打开时可能已经在栈里，
 * onNewIntent 换成新的会话。
 */
public class ChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores the earlier ChatFragment, so adding
        // another one here would stack two.
        if (savedInstanceState == null) {
            chat(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls then see the new conversation.
        setIntent(intent);
        chat(intent);
    }

    private void chat(Intent intent) {
        ChatInfo chatInfo = (ChatInfo) intent.getSerializableExtra("chatInfo");
        if (chatInfo == null) {
            finish();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("chatInfo", chatInfo);
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(bundle);
        // commitAllowingStateLoss lets the replace go through even when it runs after the state
        // has been saved.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitAllowingStateLoss();
    }
}
