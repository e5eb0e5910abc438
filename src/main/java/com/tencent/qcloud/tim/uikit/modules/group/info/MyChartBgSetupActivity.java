/*
 * Shows the server's chat background images in a three-column grid and ticks the one this device
 * has stored as chosen. Each time the screen resumes it asks the view model for the list, ticks
 * each entry whose URL equals chosenBackground(), and puts the result into the adapter. Tapping a
 * tile sends every URL in grid order, plus the tapped position, to the preview screen.
 * chosenBackground is static and package-visible, so it can be read without an instance of this
 * screen.
 */
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.tencent.qcloud.tim.uikit.databinding.ActivityMyChartBgSetupBinding;
import com.tencent.qcloud.tim.uikit.databinding.ItemMyChartBgAdapterBinding;
import com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天背景：服务端提供的背景图，已选中的打勾；点一张进入预览，在预览里设为聊天背景
 * （保存到服务端，并在本机记为选中，聊天页据此加载背景）
 */
public class MyChartBgSetupActivity extends BaseTitleActivity<GroupChartDataViewModel, ActivityMyChartBgSetupBinding> {

    /**
     * Created once with the activity and reused on every resume, so each reload refills the same
     * grid.
     */
    private final BgAdapter adapter = new BgAdapter();

    public static void forward(Context context) {
        ForwardUtil.startActivity(context, MyChartBgSetupActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_chart_bg_setup;
    }

    @Override
    protected String setTitleText() {
        return "聊天背景";
    }

    @Override
    protected void initVariable() {
        // Binds the view model to the layout's mModel variable before main runs.
        mBinding.setVariable(BR.mModel, mViewModel);
    }

    @Override
    protected void main() {
        StatusBarUtils.getIntance().setStateBarTextColor(mActivity, true);
        mBinding.rvView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mBinding.rvView.setAdapter(adapter);
        adapter.setOnItemClickListener((bean, position) -> {
            // The URL list is rebuilt from the adapter on each tap, so the passed position points
            // at the same entry in the preview's list.
            ArrayList<String> urls = new ArrayList<>();
            for (MyChartBgBean item : adapter.getList()) {
                urls.add(item.getBackground());
            }
            MyChartBgPreviewActivity.forward(mContext, urls, position);
        });
    }

    /**
     * 每次回到本页都重新读取列表，预览里设置过的背景随之打勾
     */
    @Override
    protected void onResume() {
        super.onResume();
        mViewModel.getChatBgFileData().observe(this, response -> {
            // A code of 1 is the only success. A null response shows a fixed message; any other
            // failure shows the server's msg.
            if (response == null || response.code != 1 || response.data == null) {
                ToastUtil.show(response == null ? "获取聊天背景失败" : response.msg);
                return;
            }
            // The stored choice is read once per response and compared with every entry.
            String chosen = chosenBackground();
            for (MyChartBgBean bean : response.data) {
                // An entry with a null URL is never ticked, and when nothing is stored as chosen,
                // no entry is ticked.
                bean.setChecked(bean.getBackground() != null && bean.getBackground().equals(chosen));
            }
            adapter.remove();
            adapter.setList(response.data);
        });
    }

    /**
     * 本机记为选中的背景，没有时为 null
     */
    static String chosenBackground() {
        List<MyChartBgBean> saved = AppConfig.getInstance().getMyChartBgList();
        if (saved != null) {
            for (MyChartBgBean bean : saved) {
                // The first ticked entry in the stored list wins; any later ticked entries are
                // ignored.
                if (bean.isChecked()) {
                    return bean.getBackground();
                }
            }
        }
        return null;
    }

    static class BgAdapter extends AbsAdapter<MyChartBgBean, ItemMyChartBgAdapterBinding> {

        @Override
        protected int getLayoutId() {
            return R.layout.item_my_chart_bg_adapter;
        }

        @Override
        protected void onBindItem(ItemMyChartBgAdapterBinding binding, MyChartBgBean item, RecyclerView.ViewHolder holder, int position) {
            // GONE rather than INVISIBLE, so an unticked tile keeps no space for the mark.
            binding.ivChecked.setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);
            Glide.with(binding.ivBgImg).load(item.getBackground()).into(binding.ivBgImg);
        }
    }
}
