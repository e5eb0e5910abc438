/*
 * Lists payment methods, each with an icon, a name and a checkbox that mirrors the item's state
 * flag.
 */
package com.obtarel.qhimserver.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.common.util.glide.GlideUtil;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.bean.MyRechargeListBean;

import java.util.List;

/**
 * 支付 方式的适配器
 */
public class PayTypeListAdapter extends BaseQuickAdapter<MyRechargeListBean, BaseViewHolder> {
    public PayTypeListAdapter(int layoutResId, List<MyRechargeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyRechargeListBean item) {
        ImageView iv_log = holder.findView(R.id.iv_log);
        TextView tv_name = holder.findView(R.id.tv_name);
        CheckBox cb_box = holder.findView(R.id.cb_box);
        // A positive drawable resource id takes precedence over the image URL. When there is
        // neither, the icon is not set here, so a reused row keeps its earlier image.
        if(item.getImg()>0){
            iv_log.setImageResource(item.getImg());
        }else if(item.getImgUrl()!=null&&!item.getImgUrl().equals("")){
            GlideUtil.loadImage(item.getImgUrl(),iv_log);
        }
        tv_name.setText(""+item.getName());
        // The checkbox only reflects isState(). Nothing here writes the user's tick back into the
        // item, so the selection has to be changed on the item and the row rebound.
        cb_box.setChecked(item.isState());
    }
}
