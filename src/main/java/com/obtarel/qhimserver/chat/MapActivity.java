/*
 * Shows a received point as text under a tinted area with a centred marker sign, plus a button
 * that hands the point to an installed map app through a geo: Intent.
 */
package com.obtarel.qhimserver.chat;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtarel.base_library.util.ToastUtil;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 看聊天里收到的位置：Intent 的 "data" 是 "经度,纬度"。地图渲染不在本构建里，
 * 地图区只是一块标出这个点的占位视图；可以交给手机上的地图应用打开。
 */
public class MapActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the Intent has no "data"; the label then reads "null" and openInMapApp refuses
        // it.
        String point = getIntent().getStringExtra("data");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // stand-in for the map renderer: a plain area with the marker in its middle
        TextView map = new TextView(this);
        map.setGravity(Gravity.CENTER);
        map.setBackgroundColor(0xFFE8EEF2);
        map.setText("▼");
        TextView tvPoint = new TextView(this);
        tvPoint.setText("位置：" + point);
        Button open = new Button(this);
        open.setText("用地图应用打开");
        open.setOnClickListener(v -> openInMapApp(point));
        // Weight 1 with zero height lets the marker area take all the height the label and button
        // leave over.
        layout.addView(map, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(tvPoint);
        layout.addView(open);
        setContentView(layout);
    }

    private void openInMapApp(String point) {
        String[] lngLat = point == null ? new String[0] : point.split(",");
        // A null point, or one without a comma, gives fewer than two parts and only shows a toast.
        if (lngLat.length < 2) {
            ToastUtil.show("位置信息不完整");
            return;
        }
        try {
            // geo: wants latitude first, so the parts are swapped: "116.39,39.91" becomes
            // "geo:39.91,116.39?q=39.91,116.39", and q puts a marker on that point.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lngLat[1] + "," + lngLat[0] + "?q=" + lngLat[1] + "," + lngLat[0])));
        } catch (ActivityNotFoundException e) {
            ToastUtil.show("没有可用的地图应用");
        }
    }
}
