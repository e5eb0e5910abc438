/*
 * A black ImageView fills the window and fits the picture in the centre; Glide loads the Intent's
 * "url" into it, and a tap anywhere closes the screen.
 */
package com.obtarel.qhimserver.circlefriends.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * 全屏看图：Intent 的 "url" 是网络地址或本地路径，点一下关闭。
 */
public class ShowImgActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> finish());
        setContentView(imageView);
        // Glide.with(this) ties the request to this activity, so it is cancelled when the screen
        // is destroyed.
        Glide.with(this).load(getIntent().getStringExtra("url")).into(imageView);
    }
}
