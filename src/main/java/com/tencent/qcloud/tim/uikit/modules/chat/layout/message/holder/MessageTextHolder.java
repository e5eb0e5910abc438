/*
 * Binds text chat bubbles from the message's extra string. Text that is not JSON is shown with
 * emoji rendering. JSON with a businessID becomes a fixed friend-accepted sentence. Other JSON is
 * drawn as a red packet or transfer card. The card's state is requested through the listener, and
 * the callback fills in the card and attaches its click handler. boundRedPackageMessage records
 * the current message so that late callbacks for a reused holder are dropped.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtarel.base_library.util.CheckUtils;
import com.obtarel.common_library.bean.QhCustomMessageBean;
import com.obtarel.common_library.bean.ReceiveRedPackageInfoBean;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.bean.RedPacketBean;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.config.Consts;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * 文本消息的气泡视图
 */
public class MessageTextHolder extends MessageContentHolder {

    private TextView msgBodyText;
    /**
     * The card container is visible only for JSON content without a businessID.
     */
    private RelativeLayout rl_view;//红包的UI
    private ImageView iv_bg;
    private TextView tv_txt;
    private TextView tv_state_txt;
    private HandleChartMessageClickListener handleChartMessageClickListener;
    /**
     * The message most recently bound to this holder; the fetch callback compares against it to
     * ignore results for earlier bindings.
     */
    private MessageInfo boundRedPackageMessage;

    /**
     * Without a listener, red packet cards are still shown but never filled in or made clickable.
     */
    public MessageTextHolder(View itemView) {
        super(itemView);
    }

    public MessageTextHolder(View itemView, HandleChartMessageClickListener handleChartMessageClickListener) {
        super(itemView);
        this.handleChartMessageClickListener = handleChartMessageClickListener;
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_text;
    }

    @Override
    public void initVariableViews() {
        msgBodyText = rootView.findViewById(R.id.msg_body_tv);
        rl_view = rootView.findViewById(R.id.rl_view);
        iv_bg = rootView.findViewById(R.id.iv_bg);
        tv_txt = rootView.findViewById(R.id.tv_txt);
        tv_state_txt = rootView.findViewById(R.id.tv_state_txt);
    }

    @Override
    public void layoutVariableViews(final MessageInfo msg, final int position) {
        // Reset on every bind because holders are reused; initTextStrView may hide it again.
        msgBodyText.setVisibility(View.VISIBLE);
        // Set before initTextStrView starts a fetch, so the callback's identity check sees this
        // message.
        boundRedPackageMessage = msg;
        if (msg.getExtra() != null) {
            initTextStrView(msg.getExtra().toString(), msg);
        }
        // A size of 0 means none is configured, and the layout's size is kept.
        if (properties.getChatContextFontSize() != 0) {
            msgBodyText.setTextSize(properties.getChatContextFontSize());
        }

        // Own messages get white text and others get black.
        if (msg.isSelf()) {
            msgBodyText.setTextColor(TUIKit.getAppContext().getResources().getColor(R.color.white));
        } else {
            msgBodyText.setTextColor(TUIKit.getAppContext().getResources().getColor(R.color.black));
        }
    }

    private void initTextStrView(String content, MessageInfo messageInfo) {
        // Content that CheckUtils rejects as JSON is shown as plain text with emoji rendering, and
        // the card is hidden.
        if (!CheckUtils.isJsonStrByGson(content)) {
            rl_view.setVisibility(View.GONE);
            msgBodyText.setVisibility(View.VISIBLE);
            FaceManager.handlerEmojiText(msgBodyText, content, false);
        } else {
            Gson gson = new Gson();
            QhCustomMessageBean bean = gson.fromJson(content, QhCustomMessageBean.class);
            // A non-empty businessID marks a friend-accepted notice; the wording depends on which
            // side sent it.
            if (bean.getBusinessID() != null && !bean.getBusinessID().equals("")) {
                rl_view.setVisibility(View.GONE);
                msgBodyText.setVisibility(View.VISIBLE);
                if (messageInfo.isSelf()) {
                    FaceManager.handlerEmojiText(msgBodyText, "我通过了你的好友请求，现在我们可以开始聊天了", false);
                } else {
                    FaceManager.handlerEmojiText(msgBodyText, "对方通过了你的好友请求，现在你们可以开始聊天了", false);
                }
            } else {
                // Any other JSON is treated as a card, and the text view is hidden.
                rl_view.setVisibility(View.VISIBLE);
                msgBodyText.setVisibility(View.GONE);
                if (bean != null) {
                    if (handleChartMessageClickListener != null) {
                        // Asks for the receive state of this reds_id; the answer may arrive after
                        // the holder has been rebound.
                        handleChartMessageClickListener.getReceiveRedPackageChart(bean.getReds_id(), new IRedPackageRequestDataInterface() {
                            @Override
                            public void resultRedPackageRequestData(ReceiveRedPackageInfoBean redPackageInfoBean) {
                                // Drops the result when messageInfo.isShowSelect() is true or when
                                // the holder now shows another message, so a recycled view is not
                                // overwritten.
                                if (messageInfo.isShowSelect() || boundRedPackageMessage != messageInfo) {
                                    return;
                                }
                                // Builds the bean handed to the click callbacks, copying ids and
                                // the title from the parsed message.
                                RedPacketBean mBean = new RedPacketBean();
                                mBean.setVersion(Consts.TIM_VERSION_MSG);
                                mBean.setSenderId(bean.getUser_id() + "");// 发送者id
                                mBean.setPacketId(bean.getReds_id());//红包id
                                mBean.setDataDict(bean.getTitle());//title：标题
                                mBean.setReceiveIds(bean.getReceive_user_id());//专属红包的接收user_id
                                mBean.setSendId(bean.getUser_id() + "");//操作人 就是 发送人
                                mBean.setAcceptId(bean.getReceive_user_id() + "");//操作接收人  就是 领取人
                                mBean.setTransId(bean.getReds_id());
                                // A red_type of 4 takes the transfer view; every other type takes
                                // the red packet view.
                                if (bean.getRed_type() == 4) {
                                    // The boolean is stored as the string "true" or "false".
                                    mBean.setIsOpen(initTransferDataView(bean.getTotal(), redPackageInfoBean) + "");
                                } else {
                                    mBean.setIsOpen(initRedPackageDataView(bean.getTitle(), bean.getReceive_user_id(), redPackageInfoBean) + "");
                                }
                                // The click handler is attached only once data arrives and
                                // captures this callback's mBean and message.
                                iv_bg.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (handleChartMessageClickListener != null) {
                                            if (bean.getRed_type() == 4) {
                                                handleChartMessageClickListener.transferMessageClickListener(mBean, messageInfo);
                                            } else {
                                                handleChartMessageClickListener.chartMessageClickListener(mBean, messageInfo);
                                            }
                                        }
                                    }
                                });
                            }
                        });

                    }
                }
            }
        }
    }


    /**
     * Decides whether the packet counts as opened, and sets the background, state text and title
     * to match. It is opened when all packets are claimed or the current user got money. For
     * example, number 5, received_number 3 and my_get_money 0.0 give unopened with a type-specific
     * label, while my_get_money 1.5 gives opened.
     */
    private boolean initRedPackageDataView(String title, String receive_user_id, ReceiveRedPackageInfoBean redPackageInfoBean) {
        boolean isOpen;
        double my_get_money = redPackageInfoBean.getMy_get_money();//>0 表示已经领取了
        int number = redPackageInfoBean.getNumber();//总红包数
        int received_number = redPackageInfoBean.getReceived_number();//已领取的红包数
        if (number == received_number || my_get_money > 0) {
            isOpen = true;
            Picasso.get().load(R.drawable.img_bg_hb_ylq).into(iv_bg);
            tv_state_txt.setText("红包已领完");
        } else {
            isOpen = false;
            Picasso.get().load(R.drawable.img_bg_hb_wlq).into(iv_bg);
            int type = redPackageInfoBean.getType();
            switch (type) {
                case 1:
                    tv_state_txt.setText("红包待领取");
                    break;
                case 2://普通红包
                    tv_state_txt.setText("普通红包");
                    break;
                case 3:
                    tv_state_txt.setText("拼手气红包");
                    break;
                case 5:

                    // Exclusive packets show the receiver's user id before the label.
                    tv_state_txt.setText(receive_user_id + "专属红包");
                    break;
            }

        }
        // Concatenating with an empty string shows a null title as "null" instead of throwing.
        tv_txt.setText("" + title);

        return isOpen;
    }

    /**
     * Treats a transfer as claimed only when number equals received_number; my_get_money is not
     * consulted. For example, number 1 and received_number 1 give claimed and the claimed
     * background.
     */
    private boolean initTransferDataView(String total, ReceiveRedPackageInfoBean redPackageInfoBean) {
        boolean isOpen;
        if (redPackageInfoBean.getNumber() == redPackageInfoBean.getReceived_number()) {
            isOpen = true;
            Picasso.get().load(R.drawable.img_bg_zz_ylq).into(iv_bg);
            tv_state_txt.setText("转账已领取");
        } else {
            isOpen = false;
            Picasso.get().load(R.drawable.img_bg_zz).into(iv_bg);
            tv_state_txt.setText("转账待领取");
        }
        // Shows the total string after a yuan sign, as given.
        tv_txt.setText("￥" + total);
        return isOpen;
    }


}
