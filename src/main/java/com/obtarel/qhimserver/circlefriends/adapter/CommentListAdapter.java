/*
 * Binds each comment bean into a recycled list row and picks one of two layouts. A plain comment
 * shows "name：content". A reply shows the commenter's name, the reply text view, the replied-to
 * user's name followed by "：", and the content in a second text view. Tapping the commenter's name
 * sends the commenter id and row position to the handler installed through setHandler. With no
 * handler set, taps do nothing.
 */
package com.obtarel.qhimserver.circlefriends.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.base_library.base.adapter.AbsAdapter;
import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.circlefriends.bean.CommentItemBean;
import com.obtarel.qhimserver.databinding.ItemCommentAdapterBinding;

public class CommentListAdapter extends AbsAdapter<CommentItemBean, ItemCommentAdapterBinding> {

    private ReplyCommentInterface replyCommentInterface;

    public void setHandler(ReplyCommentInterface replyCommentInterface) {
        this.replyCommentInterface = replyCommentInterface;
    }

    @Override
    protected void onBindItem(ItemCommentAdapterBinding binding, CommentItemBean commentItemBean, RecyclerView.ViewHolder holder, int position) {
        // Each branch sets the visibility of all four toggled views, so a reused row never keeps
        // the other layout's views. For example, a row that last showed a reply and is now bound
        // to a plain comment hides the reply views again.
        if (commentItemBean.isReplyComment()) {
            // The "" + concatenation turns a null name into the text "null" instead of passing
            // null to setText.
            binding.tvUserTxt1.setText("" + commentItemBean.getCommentUserName());
            binding.replyText.setVisibility(View.VISIBLE);
            binding.tvReplyUserName.setVisibility(View.VISIBLE);
            binding.tvContentTxt.setVisibility(View.GONE);
            binding.tvContentTxt2.setVisibility(View.VISIBLE);
            binding.tvReplyUserName.setText(commentItemBean.getReplyCommentUserName() + "：");
            binding.tvContentTxt2.setText(commentItemBean.getCommentUserContent() + "");
        } else {
            binding.tvUserTxt1.setText(commentItemBean.getCommentUserName() + "：");
            binding.tvContentTxt.setVisibility(View.VISIBLE);
            binding.tvContentTxt2.setVisibility(View.GONE);
            binding.replyText.setVisibility(View.GONE);
            binding.tvReplyUserName.setVisibility(View.GONE);
            binding.tvContentTxt.setText(commentItemBean.getCommentUserContent() + "");
        }

        // The listener is set again on every bind, so it captures this row's bean and the position
        // at the time of binding.
        binding.tvUserTxt1.setOnClickListener(view -> {
            if (replyCommentInterface != null) {
                replyCommentInterface.replyComment(commentItemBean.getCommentUserId(), position);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_comment_adapter;
    }

    /**
     * toUserId receives the commenter's id and mPosition receives the row index of the tapped
     * comment.
     */
    public interface ReplyCommentInterface {
        void replyComment(int toUserId, int mPosition);
    }
}
