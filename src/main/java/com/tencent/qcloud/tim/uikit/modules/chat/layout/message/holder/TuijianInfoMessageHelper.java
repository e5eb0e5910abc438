/*
 * Draws recommendation-card custom messages for a friend (card type 1) or a group (card type 2).
 * onDraw parses the JSON into TuijianInfo, inflates the card and fills in avatar, type label, name
 * and intro. For friend cards with a listener, it fetches the user's profile asynchronously and
 * replaces the intro with the account's mobile number and the avatar with the profile picture.
 * Text colours depend on whether the current user sent the message. Tapping the card hands the
 * card data and message to the listener.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtarel.base_library.BaseAppContext;
import com.obtarel.common_library.bean.SeachUserInfoByIDBean;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.bean.TuijianInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * 推荐
 */

public class TuijianInfoMessageHelper implements IOnCustomMessageDrawListener {

    private TuijinMessageClickListener tuijinMessageClickListener;

    public TuijianInfoMessageHelper(TuijinMessageClickListener tuijinMessageClickListener) {
        this.tuijinMessageClickListener = tuijinMessageClickListener;
    }

    @Override
    public void onDraw(ICustomMessageViewGroup parent, MessageInfo msg) {
        if (msg.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return;
        }
        V2TIMCustomElem customElem = msg.getTimMessage().getCustomElem();
        TuijianInfo info = new Gson().fromJson(new String(customElem.getData()), TuijianInfo.class);
        View view = LayoutInflater.from(TUIKit.getAppContext()).inflate(R.layout.message_adapter_content_tuijian, null, false);
        parent.addMessageContentView(view);
        RelativeLayout rlLayout = view.findViewById(R.id.rl_view);
        TextView typeText = view.findViewById(R.id.tv_tuijian_type);
        ImageView ivLog = view.findViewById(R.id.iv_log);
        TextView msgText = view.findViewById(R.id.tv_msg);
        TextView tvContent = view.findViewById(R.id.tv_content);
        // If parsing yields null, the card stays as inflated, with no text, colours or click
        // handler.
        if (info != null) {
            // The avatar is loaded only for a non-empty URL. Load failures show the default
            // drawable.
            if (info.getCardAvatar() != null && !info.getCardAvatar().equals("")) {
                Picasso.get().load(info.getCardAvatar()).error(R.drawable.img_qtx).into(ivLog);
            }
            if (info.getCardType() == 1) {
                typeText.setText("推荐好友");
                if (tuijinMessageClickListener != null) {
                    // The numeric card id is sent as a string.
                    tuijinMessageClickListener.getUserInfo("" + info.getCardId(), new IGetUserInfoInterface() {
                        @Override
                        public void getUserInfoResult(SeachUserInfoByIDBean bean) {
                            // The callback writes into views captured from this inflate, so it
                            // only changes this card. A profile avatar loaded here replaces the
                            // one set above.
                            tvContent.setText("账号：" + bean.getMobile());
                            if (bean.getHead_portrait() != null && !bean.getHead_portrait().equals("")) {
                                Picasso.get().load(bean.getHead_portrait()).error(R.drawable.img_qtx).into(ivLog);
                            }
                        }
                    });
                } else {
                    // Without a listener, the card's own intro is shown after the account label
                    // instead of a fetched mobile number.
                    tvContent.setText("账号：" + info.getCardIntro());
                }
            } else if (info.getCardType() == 2) {
                typeText.setText("推荐群聊");
                tvContent.setText("" + info.getCardIntro());
            }
            msgText.setText("" + info.getCardName());

            // Colours are set explicitly for both branches, since recycled or inflated defaults
            // are not relied on.
            if (msg.isSelf()) { //我发送的白色
                typeText.setTextColor(BaseAppContext.instance.getResources().getColor(R.color.white));
                msgText.setTextColor(BaseAppContext.instance.getResources().getColor(R.color.white));
                tvContent.setTextColor(BaseAppContext.instance.getResources().getColor(R.color.color_f2));
            } else {
                typeText.setTextColor(BaseAppContext.instance.getResources().getColor(R.color.color333));
                msgText.setTextColor(BaseAppContext.instance.getResources().getColor(R.color.color_oa));
                tvContent.setTextColor(BaseAppContext.instance.getResources().getColor(R.color.color_a7a8af));
            }

            // The lambda captures this message's info, so each card opens its own data.
            rlLayout.setOnClickListener(v -> {
                //跳转
                if (tuijinMessageClickListener != null) {
                    tuijinMessageClickListener.tuijianMessageClickListener(info, msg);
                }

            });
        }
    }

    private String getString(int res) {
        return TUIKit.getAppContext().getString(res);
    }

}
