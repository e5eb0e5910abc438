package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.obtarel.common_library.bean.MyChartBgBean;
import com.obtarel.common_library.constant.AppConfig;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.network.RetrofitUtilHelper;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天背景设置：服务端提供的背景图；点一张即设为聊天背景（保存到服务端，并在本机记为选中，
 * 聊天页据此加载背景）
 */
public class MyChartBgSetupActivity extends AppCompatActivity {

    private final List<MyChartBgBean> mList = new ArrayList<>();
    private BaseAdapter mAdapter;

    public static void forward(Context context) {
        Intent intent = new Intent(context, MyChartBgSetupActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TitleBarLayout titleBar = new TitleBarLayout(this);
        titleBar.setTitle("聊天背景", ITitleBarLayout.POSITION.MIDDLE);
        titleBar.getRightIcon().setVisibility(View.GONE);
        titleBar.setOnLeftClickListener(v -> finish());
        root.addView(titleBar);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        final int size = (int) (110 * getResources().getDisplayMetrics().density);
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mList.size();
            }

            @Override
            public Object getItem(int position) {
                return mList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
                image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setPadding(6, 6, 6, 6);
                image.setBackgroundColor(mList.get(position).isChecked() ? Color.parseColor("#3C7BF6") : Color.TRANSPARENT);
                Glide.with(image).load(mList.get(position).getBackground()).into(image);
                return image;
            }
        };
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener((parent, view, position, id) -> choose(position));
        root.addView(grid);
        setContentView(root);
        loadList();
    }

    private void loadList() {
        RetrofitUtilHelper.getApi().getChatBgFileData(new HashMap<>()).observe(this, response -> {
            if (response == null || response.code != 1 || response.data == null) {
                ToastUtil.toastShortMessage(response == null ? "获取聊天背景失败" : response.msg);
                return;
            }
            String chosen = null;
            List<MyChartBgBean> saved = AppConfig.getInstance().getMyChartBgList();
            if (saved != null) {
                for (MyChartBgBean bean : saved) {
                    if (bean.isChecked()) {
                        chosen = bean.getBackground();
                    }
                }
            }
            mList.clear();
            for (MyChartBgBean bean : response.data) {
                bean.setChecked(bean.getBackground() != null && bean.getBackground().equals(chosen));
                mList.add(bean);
            }
            mAdapter.notifyDataSetChanged();
        });
    }

    private void choose(final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("message_background", mList.get(position).getBackground());
        RetrofitUtilHelper.getApi().editChartBg(map).observe(this, response -> {
            if (response == null || response.code != 1) {
                ToastUtil.toastShortMessage(response == null ? "设置失败" : response.msg);
                return;
            }
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setChecked(i == position);
            }
            AppConfig.getInstance().setMyChartBgList(mList);
            mAdapter.notifyDataSetChanged();
            ToastUtil.toastShortMessage("设置成功");
        });
    }
}
