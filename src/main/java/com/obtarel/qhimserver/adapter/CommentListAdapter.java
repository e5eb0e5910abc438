/*
 * Binds comment rows in two forms. A reply shows the commenter, a reply marker, the replied-to
 * user with a colon, and the content in the second text view. A plain comment shows "name：" and
 * the content in the first text view. Tapping the commenter's name reports that user's id and the
 * row position to a handler set through setHandler.
 */
package com.obtarel.qhimserver.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.common.bean.CommentItemBean;
import com.obtarel.qhimserver.R;

public class CommentListAdapter extends BaseQuickAdapter<CommentItemBean, BaseViewHolder> {

    /**
     * Null until setHandler is called; until then, name taps do nothing.
     */
    private ReplyCommentInterface replyCommentInterface;

    public CommentListAdapter() {
        super(R.layout.item_comment_adapter);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommentItemBean commentItemBean) {
        TextView tvUserTxt = baseViewHolder.findView(R.id.tv_user_txt1);
        TextView tvReplyText = baseViewHolder.findView(R.id.reply_text);
        TextView tv_reply_user_name = baseViewHolder.findView(R.id.tv_reply_user_name);
        TextView tv_content_txt = baseViewHolder.findView(R.id.tv_content_txt);
        TextView tv_content_txt2 = baseViewHolder.findView(R.id.tv_content_txt2);
        // Each branch sets the visibility of all four views it toggles, because rows are recycled.
        // A reply row reused for a plain comment would otherwise keep the reply views shown.
        if (commentItemBean.isReplyComment()) {
            tvUserTxt.setText(commentItemBean.getCommentUserName() + "");
            tvReplyText.setVisibility(View.VISIBLE);
            tv_reply_user_name.setVisibility(View.VISIBLE);
            tv_content_txt.setVisibility(View.GONE);
            tv_content_txt2.setVisibility(View.VISIBLE);
            tv_reply_user_name.setText(commentItemBean.getReplyCommentUserName() + "：");
            tv_content_txt2.setText(commentItemBean.getCommentUserContent() + "");
        } else {
            tvUserTxt.setText(commentItemBean.getCommentUserName() + "：");
            tv_content_txt.setVisibility(View.VISIBLE);
            tv_content_txt2.setVisibility(View.GONE);
            tvReplyText.setVisibility(View.GONE);
            tv_reply_user_name.setVisibility(View.GONE);
            tv_content_txt.setText(commentItemBean.getCommentUserContent() + "");
        }

        tvUserTxt.setOnClickListener(v -> {
            if (replyCommentInterface != null) {
                // The position is read when the tap happens, via getLayoutPosition, rather than
                // captured at bind time, so it matches the row's current place in the layout.
                replyCommentInterface.replyComment(commentItemBean.getCommentUserId(), baseViewHolder.getLayoutPosition());
            }
        });
    }


    public void setHandler(ReplyCommentInterface replyCommentInterface) {
        this.replyCommentInterface = replyCommentInterface;
    }


    public interface ReplyCommentInterface {
        void replyComment(int commentUserId, int position);
    }
}
