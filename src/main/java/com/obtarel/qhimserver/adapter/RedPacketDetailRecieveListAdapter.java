/*
 * Lists the people who received a red packet: avatar, friend remark or nickname, time, amount, and
 * the ll_sqzj block when the item's is_max flag is set. The avatar is registered as a child click
 * view, so taps on it reach the base adapter's child click listener instead of being handled here.
 */
package com.obtarel.qhimserver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.common.bean.ReceiveRedPackageInfoBean;
import com.common.util.glide.GlideUtil;
import com.obtarel.qhimserver.R;

import java.util.List;

public class RedPacketDetailRecieveListAdapter extends BaseQuickAdapter<ReceiveRedPackageInfoBean.ReceiveRedPackageUserInfo, BaseViewHolder> {
    public RedPacketDetailRecieveListAdapter(int layoutResId, List<ReceiveRedPackageInfoBean.ReceiveRedPackageUserInfo> data) {
        super(layoutResId, data);
        // Registering the avatar in the constructor lets the base adapter attach child click
        // handling when it creates each holder.
        addChildClickViewIds(R.id.iv_item_user_log);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReceiveRedPackageInfoBean.ReceiveRedPackageUserInfo item) {
        ImageView iv_item_user_log = holder.findView(R.id.iv_item_user_log);
        TextView tv_item_user_name = holder.findView(R.id.tv_item_user_name);
        TextView tv_item_time = holder.findView(R.id.tv_item_time);
        TextView tv_money_vlaue = holder.findView(R.id.tv_money_vlaue);
        LinearLayout ll_sqzj = holder.findView(R.id.ll_sqzj);
        GlideUtil.loadRoundHead(item.getHead_portrait(), iv_item_user_log);
        // A friend remark wins over the nickname. StringUtils.isEmpty treats both null and "" as
        // empty, so either falls back to getNickname().
        String friendRemark = item.getFriendRemark();
        if (StringUtils.isEmpty(friendRemark)) {
            tv_item_user_name.setText(item.getNickname());
        } else {
            tv_item_user_name.setText(friendRemark);
        }
        tv_item_time.setText(item.getGet_time());
        // The amount is shown as it is with 元 appended, e.g. 0.5 gives 0.5元.
        tv_money_vlaue.setText("" + item.getMoney() + "元");

        // Only an is_max of 0 hides ll_sqzj. Any other value, including negatives, shows it, and
        // both branches set visibility so reused rows are reset.
        if(item.getIs_max()==0){
           ll_sqzj.setVisibility(View.GONE);
        }else{
            ll_sqzj.setVisibility(View.VISIBLE);
        }
        addChildClickViewIds(R.id.iv_item_user_log);
    }
}
