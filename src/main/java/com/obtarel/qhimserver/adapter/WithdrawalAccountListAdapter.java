/*
 * Binds each MyRechargeListBean to one row of a BaseQuickAdapter list. Each row gets an icon from
 * a local drawable or a URL, and a name. When the bean asks for it, the row also gets an arrow and
 * a bind-state label, whose text and color depend on whether the account is bound.
 */
package com.obtarel.qhimserver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.common.util.glide.GlideUtil;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.bean.MyRechargeListBean;

import java.util.List;

public class WithdrawalAccountListAdapter extends BaseQuickAdapter<MyRechargeListBean, BaseViewHolder> {

    public WithdrawalAccountListAdapter(int layoutResId, List<MyRechargeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyRechargeListBean myRechargeListBean) {
        ImageView ivLog = baseViewHolder.findView(R.id.iv_log);
        TextView tvName = baseViewHolder.findView(R.id.tv_name);
        ImageView ivNext = baseViewHolder.findView(R.id.iv_next);
        TextView tvBindState = baseViewHolder.findView(R.id.tv_bind_state);
        // A positive local drawable id takes priority. Only otherwise is a non-empty URL loaded
        // through Glide, and with neither, the icon is not set here.
        if(myRechargeListBean.getImg()>0)
        {
            ivLog.setImageResource(myRechargeListBean.getImg());
        }else {
            if (myRechargeListBean.getImgUrl()!=null&&!myRechargeListBean.getImgUrl().equals(""))
            {
                GlideUtil.loadImage(myRechargeListBean.getImgUrl(),ivLog);
            }
        }
        tvName.setText(""+myRechargeListBean.getName());
        if(myRechargeListBean.isShowBindState())
        {
            ivNext.setVisibility(View.VISIBLE);
            tvBindState.setVisibility(View.VISIBLE);
            // Bound accounts show the bind message from the bean in dark text. Unbound ones show a
            // tap-to-bind prompt in the other color and register the label as a clickable child
            // view.
            if(myRechargeListBean.isBindAccount())
            {
                tvBindState.setText(""+myRechargeListBean.getBindmsg());
                tvBindState.setTextColor(getContext().getResources().getColor(R.color.color333));
            }else {
                tvBindState.setText("点击绑定");
                tvBindState.setTextColor(getContext().getResources().getColor(R.color.color_c3));
                addChildClickViewIds(R.id.tv_bind_state);
            }
        }
        else {
            ivNext.setVisibility(View.GONE);
            tvBindState.setVisibility(View.GONE);
        }
    }
}
