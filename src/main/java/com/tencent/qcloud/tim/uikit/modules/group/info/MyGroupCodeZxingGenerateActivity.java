package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 群二维码：内容是 {"type":"2","groupId":群 id} 的 JSON，扫码即可申请入群
 */
public class MyGroupCodeZxingGenerateActivity extends AppCompatActivity {

    public static void forward(Context context, GroupInfo groupInfo) {
        Intent intent = new Intent(context, MyGroupCodeZxingGenerateActivity.class);
        intent.putExtra("groupInfo", groupInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GroupInfo groupInfo = (GroupInfo) getIntent().getSerializableExtra("groupInfo");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        TitleBarLayout titleBar = new TitleBarLayout(this);
        titleBar.setTitle("群二维码", ITitleBarLayout.POSITION.MIDDLE);
        titleBar.getRightIcon().setVisibility(View.GONE);
        titleBar.setOnLeftClickListener(v -> finish());
        root.addView(titleBar);
        TextView tvName = new TextView(this);
        tvName.setTextSize(17);
        tvName.setPadding(0, 48, 0, 24);
        tvName.setText(TextUtils.isEmpty(groupInfo.getGroupName()) ? groupInfo.getChatName() : groupInfo.getGroupName());
        root.addView(tvName);
        ImageView ivCode = new ImageView(this);
        root.addView(ivCode);
        setContentView(root);

        // Same keys as the QRCodeBean that the scan screen reads.
        Map<String, String> qrCode = new LinkedHashMap<>();
        qrCode.put("type", "2");
        qrCode.put("groupId", groupInfo.getId());
        Bitmap code = CodeCreator.createQRCode(new Gson().toJson(qrCode), 400, 400, null);
        ivCode.setImageBitmap(code);
    }
}
