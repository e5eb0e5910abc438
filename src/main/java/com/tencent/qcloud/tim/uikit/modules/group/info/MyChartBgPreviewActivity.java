/*
 * Shows the background image URLs from the Intent as full-width pages in a horizontal RecyclerView
 * that snaps one page per swipe, starting at the given position. A scroll listener keeps position
 * on the page shown when scrolling stops, and the set button sends that URL to the view model. On
 * success every URL is stored in AppConfig with only the chosen one checked, and then the screen
 * closes.
 */
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtarel.base_library.base.activity.BaseTitleActivity;
import com.obtarel.base_library.base.adapter.AbsAdapter;
import com.obtarel.base_library.util.StatusBarUtils;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.MyChartBgBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.forward.ForwardUtil;
import com.tencent.qcloud.tim.uikit.BR;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.databinding.ActivityMyChartBgPreviewBinding;
import com.tencent.qcloud.tim.uikit.databinding.ItemMyChartBgPreviewAdapterBinding;
import com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天背景预览：背景图整屏显示，左右滑动切换；"设为聊天背景"把当前这张保存到服务端，
 * 并在本机记为选中
 */
public class MyChartBgPreviewActivity extends BaseTitleActivity<GroupChartDataViewModel, ActivityMyChartBgPreviewBinding> {

    private List<String> urls;
    /**
     * Index into urls of the page on screen; it starts from the "position" extra, or 0 if that
     * extra is absent.
     */
    private int position;

    public static void forward(Context context, ArrayList<String> urls, int position) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("urls", urls);
        bundle.putInt("position", position);
        ForwardUtil.startActivity(context, MyChartBgPreviewActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_chart_bg_preview;
    }

    @Override
    protected String setTitleText() {
        return "预览";
    }

    @Override
    protected void initVariable() {
        mBinding.setVariable(BR.mModel, mViewModel);
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        urls = getIntent().getStringArrayListExtra("urls");
        position = getIntent().getIntExtra("position", 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mBinding.rvView.setLayoutManager(layoutManager);
        // The snap helper settles each fling on a single page, so the first visible item when
        // scrolling stops is the page in view.
        new PagerSnapHelper().attachToRecyclerView(mBinding.rvView);
        PreviewAdapter adapter = new PreviewAdapter();
        mBinding.rvView.setAdapter(adapter);
        adapter.setList(urls);
        // scrollToPosition jumps to the starting page without animation; position already holds
        // that index, so pressing the button right away sets the right image.
        mBinding.rvView.scrollToPosition(position);
        mBinding.rvView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // findFirstVisibleItemPosition returns -1 when no item is laid out, and this check
                // keeps position from taking that value.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findFirstVisibleItemPosition() >= 0) {
                    position = layoutManager.findFirstVisibleItemPosition();
                }
            }
        });
        mBinding.btnSet.setOnClickListener(v -> setBackground(urls.get(position)));
    }

    private void setBackground(String url) {
        showLoading();
        mViewModel.editChartBg(url).observe(this, response -> {
            dissLoading();
            // A null response or any code other than 1 shows a message and returns, leaving the
            // stored list untouched.
            if (response == null || response.code != 1) {
                ToastUtil.show(response == null ? "设置失败" : response.msg);
                return;
            }
            List<MyChartBgBean> list = new ArrayList<>();
            for (String item : urls) {
                MyChartBgBean bean = new MyChartBgBean();
                bean.setBackground(item);
                // For urls a, b, c with b chosen, the stored flags are false, true, false; a URL
                // listed twice would be checked twice.
                bean.setChecked(item.equals(url));
                list.add(bean);
            }
            AppConfig.getInstance().setMyChartBgList(list);
            ToastUtil.show("设置成功");
            finish();
        });
    }

    static class PreviewAdapter extends AbsAdapter<String, ItemMyChartBgPreviewAdapterBinding> {

        @Override
        protected int getLayoutId() {
            return R.layout.item_my_chart_bg_preview_adapter;
        }

        @Override
        protected void onBindItem(ItemMyChartBgPreviewAdapterBinding binding, String item, RecyclerView.ViewHolder holder, int position) {
            // Glide loads each URL into the row's image view and ties the request to that view's
            // lifecycle.
            Glide.with(binding.ivBgImg).load(item).into(binding.ivBgImg);
        }
    }
}
