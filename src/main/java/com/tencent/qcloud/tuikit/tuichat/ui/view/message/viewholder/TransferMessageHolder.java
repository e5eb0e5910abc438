/*
 * Draws a transfer bubble using the red-packet layout. The formatted amount goes in the title slot
 * and a fixed tip goes in the tip slot. Tapping the frame posts event_click_transfer on BusUtils
 * with the TransferBean, not the message, and long press is cleared.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.TransferBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TransferMessageBean;

/**
 * 转账消息
 */
public class TransferMessageHolder extends MessageContentHolder {
    public final static String TAG = "TransferMessageHolder";

    public TransferMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        // This reuses the red-packet layout, so tv_title and tv_tip are shared view ids. The money
        // view is left unset here.
        return R.layout.redpacket_message_layout;
    }

    @Override
    public void layoutVariableViews(final TUIMessageBean msg, final int position) {

        TextView title = itemView.findViewById(R.id.tv_title);
        TextView tip = itemView.findViewById(R.id.tv_tip);

        TransferBean transfer = null;
        if (msg instanceof TransferMessageBean) {
            transfer = ((TransferMessageBean) msg).getTransfer();
        }
        // A message of another class, or an unparsed one, returns before any text, background or
        // listener is set.
        if (transfer == null) {
            return;
        }
        String amount = transfer.getAmount();
        if (amount != null) {
            try {
                // The amount is trimmed and parsed, then formatted with two fraction digits. For
                // example, " 12.5 " shows as "￥12.50".
                title.setText("￥" + NumberUtils.format(Double.parseDouble(amount.trim()), false, 2, false));
            } catch (NumberFormatException e) {
                // Text that does not parse, such as "abc", is shown raw after the currency sign.
                title.setText("￥" + amount);
            }
        }
        // The tip and background are fixed for every transfer, whatever its parsed fields hold.
        tip.setText("转账待领取");


        msgContentFrame.setClickable(true);
        msgContentFrame.setBackgroundResource(R.drawable.transfer_bg_y);

        // This is an effectively final copy captured by the click listener.
        TransferBean finalTransfer = transfer;
        msgContentFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击转账消息
                BusUtils.post("event_click_transfer", finalTransfer);
            }
        });
        // The long-press listener is removed, so the frame does not react to long presses here.
        msgContentFrame.setOnLongClickListener(null);
    }


}
