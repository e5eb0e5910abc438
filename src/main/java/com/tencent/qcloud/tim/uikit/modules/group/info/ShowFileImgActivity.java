/*
 * Full-screen black image viewer built in code without a layout. Glide loads the "url" extra, the
 * image is scaled to fit, and a tap anywhere closes the page.
 */
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * 查看聊天文件里的图片（"url"），点击关闭
 */
public class ShowFileImgActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> finish());
        setContentView(image);
        Glide.with(this).load(getIntent().getStringExtra("url")).into(image);
    }
}
