package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meiqia.meiqiasdk.util.MQIntentBuilder;

/**
 * Stand-in for the Meiqia customer-service conversation screen. The Meiqia service can't be reached
 * from here, so the screen shows whom it was opened for (the customised id) and that no agent is
 * connected.
 */
public class MQConversationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("在线客服");
        TextView customer = new TextView(this);
        customer.setText("客户ID：" + getIntent().getStringExtra(MQIntentBuilder.EXTRA_CUSTOMIZED_ID));
        TextView state = new TextView(this);
        state.setText("客服暂时无法连接");
        layout.addView(title);
        layout.addView(customer);
        layout.addView(state);
        setContentView(layout);
    }
}
