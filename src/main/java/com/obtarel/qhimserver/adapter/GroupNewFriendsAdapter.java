/*
 * Binds group-join invitation rows showing an avatar, a nickname, the request time and two action
 * buttons. Clicking either button hides both buttons and shows the approved label, then passes the
 * row's current position and item to the handler set through setHandler. If no handler has been
 * set, clicks do nothing. The hidden-button state is kept only in the row's views, so a later
 * rebind of the row shows the buttons again.
 */
package com.obtarel.qhimserver.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obtarel.common_library.bean.InviteJoinGroupChatBean;
import com.obtarel.qhimserver.R;

import java.util.List;

/**
 * 群新的朋友适配
 */
public class GroupNewFriendsAdapter extends BaseQuickAdapter<InviteJoinGroupChatBean, BaseViewHolder> {
    /**
     * Stays null until setHandler is called, and both click listeners check it before they change
     * any view.
     */
    private AgentInterfaceCallBlack agentInterfaceCallBlack;

    public GroupNewFriendsAdapter(int layoutResId, List<InviteJoinGroupChatBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, InviteJoinGroupChatBean item) {
        ImageView iv_log = holder.findView(R.id.ivAvatar);
        TextView tv_name = holder.findView(R.id.tv_name);
        TextView tv_content = holder.findView(R.id.tv_content);
        Button btn_cancel = holder.findView(R.id.btn_cancel_add_friend);
        Button btn = holder.findView(R.id.btn_add_friend);
        TextView tv_approved = holder.findView(R.id.tv_approved);
        // Rows are recycled, so both buttons and the approved label are reset on every bind.
        btn.setVisibility(View.VISIBLE);
        btn_cancel.setVisibility(View.VISIBLE);
        tv_approved.setVisibility(View.GONE);

        // When iconUrl and head_portrait are both non-empty, the second Glide load into the same
        // view replaces this one, so head_portrait is what the user sees.
        if (item.getIconUrl() != null && !item.getIconUrl().equals("")) {
            Glide.with(iv_log).load(item.getIconUrl()).circleCrop().into(iv_log);
        }
        if (item.getHead_portrait() != null && !item.getHead_portrait().equals("")) {
            Glide.with(iv_log).load(item.getHead_portrait()).circleCrop().into(iv_log);
        }
        tv_name.setText(""+item.getNickname());
        tv_content.setText("申请时间："+item.getCreate_time());
        // The position is read from the holder at click time rather than bind time, so it matches
        // the row's place in the list when it is clicked.
        btn.setOnClickListener(view -> {
            if (agentInterfaceCallBlack != null) {
                btn.setVisibility(View.GONE);
                btn_cancel.setVisibility(View.GONE);
                tv_approved.setVisibility(View.VISIBLE);
                agentInterfaceCallBlack.onClickBut(holder.getLayoutPosition(), item);
            }
        });
        btn_cancel.setOnClickListener(view -> {
            if (agentInterfaceCallBlack != null) {
                btn.setVisibility(View.GONE);
                btn_cancel.setVisibility(View.GONE);
                tv_approved.setVisibility(View.VISIBLE);
                agentInterfaceCallBlack.onClickCancelBut(holder.getLayoutPosition(), item);
            }
        });
    }

    /**
     * onClickBut receives clicks on btn_add_friend and onClickCancelBut receives clicks on
     * btn_cancel_add_friend, each with the position and the bound item.
     */
    public interface AgentInterfaceCallBlack {
        void onClickBut(int pos, InviteJoinGroupChatBean allFriendsBean);

        void onClickCancelBut(int pos,InviteJoinGroupChatBean allFriendsBean);
    }

    /**
     * Replaces any earlier handler. Rows that are already bound pick it up on their next click
     * because their listeners read the field at click time.
     */
    public void setHandler(AgentInterfaceCallBlack agentInterfaceCallBlack) {
        this.agentInterfaceCallBlack = agentInterfaceCallBlack;
    }
}
