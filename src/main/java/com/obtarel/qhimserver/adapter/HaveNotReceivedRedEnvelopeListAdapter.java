/*
 * Lists red packets with the sender's nickname, title and time. A packet background and a state
 * label show whether each packet was taken. The label's text from the layout is stashed in its
 * tag, so rows reused for unopened packets can restore it after a received row has overwritten it.
 */
package com.obtarel.qhimserver.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.common.bean.NoGetRedsListBean;
import com.obtarel.qhimserver.R;

/**
 * 我的对方未领取红包
 */
public class HaveNotReceivedRedEnvelopeListAdapter extends BaseQuickAdapter<NoGetRedsListBean, BaseViewHolder> {
    /**
     * Uses a fixed row layout and starts with no data, so items must be supplied later through the
     * base adapter.
     */
    public HaveNotReceivedRedEnvelopeListAdapter() {
        super(R.layout.item_have_not_recevied_red_env_adapter);
    }

    @Override
    protected void convert(BaseViewHolder holder, NoGetRedsListBean item) {
        TextView tv_send_name = holder.findView(R.id.tv_send_name);
        TextView tv_time = holder.findView(R.id.tv_time);
        ImageView iv_red_bg = holder.findView(R.id.iv_red_bg);
        TextView tv_red_name = holder.findView(R.id.tv_red_name);
        TextView tv_name_state = holder.findView(R.id.tv_name_state);
        // Only the first bind of a given view saves its text. By then the text is still the layout
        // default, because it is saved before any setText, so the else branch can later put it
        // back.
        if (tv_name_state.getTag() == null) {
            tv_name_state.setTag(tv_name_state.getText());
        }
        tv_send_name.setText("" + item.getNickname());
        tv_red_name.setText("" + item.getTitle());
        tv_time.setText(""+item.getCreate_time());
        // Any non-zero is_get counts as received. Zero keeps the unopened red packet background
        // and restores the layout's state text.
        if (item.getIs_get() != 0) {
            iv_red_bg.setImageResource(R.drawable.bg_redpacket_n);
            tv_name_state.setText("红包已领取");
        } else {
            iv_red_bg.setImageResource(R.drawable.bg_redpacket_y);
            tv_name_state.setText((CharSequence) tv_name_state.getTag());
        }

    }
}
