package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants;

/**
 * Stand-in for the chat kit's GroupInfoActivity: hosts the group page (the app's
 * GroupInfoFragment) of the group given as "group_id"; opened from the group chat's title bar.
 */
public class GroupInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            GroupInfoFragment fragment = new GroupInfoFragment();
            Bundle bundle = new Bundle();
            bundle.putString(TUIKitConstants.GROUP_ID, getIntent().getStringExtra(TUIKitConstants.GROUP_ID));
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commit();
        }
    }
}
