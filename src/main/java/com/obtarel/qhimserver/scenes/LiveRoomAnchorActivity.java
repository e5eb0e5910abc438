/*
 * Shows a single full-screen message saying that live streaming is unavailable for the group whose
 * id came in the intent; tapping the message closes the screen.
 */
package com.obtarel.qhimserver.scenes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 群直播（主播端），从群聊的“群直播”打开，Intent 的 "group_id" 是群号。
 * 这个程序没有直播服务，页面只说明直播不可用。
 */
public class LiveRoomAnchorActivity extends AppCompatActivity {

    public static void start(Context context, String groupId) {
        Intent intent = new Intent(context, LiveRoomAnchorActivity.class);
        intent.putExtra("group_id", groupId);
        // NEW_TASK lets start be called with a non-activity Context, such as an application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        // If the extra is missing, Java string concatenation prints null in place of the group id.
        textView.setText("群 " + getIntent().getStringExtra("group_id") + " 的直播不可用：没有直播服务");
        textView.setOnClickListener(v -> finish());
        setContentView(textView);
    }
}
