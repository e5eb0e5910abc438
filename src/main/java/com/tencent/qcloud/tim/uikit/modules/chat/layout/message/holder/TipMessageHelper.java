/*
 * Draws tip custom messages as a single line of HTML-formatted text. onDraw parses the JSON into a
 * MessageTipBean, inflates the tips layout and adds it as a whole item view through
 * addMessageItemView. Red-package claim tips are worded by comparing the current user's id with
 * the sender id. Other tips join the operator name with the content.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obtarel.common_library.bean.MessageTipBean;
import com.obtarel.common_library.constant.AppConfig;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants;

/**
 * 提示消息助手类
 */

public class TipMessageHelper implements IOnCustomMessageDrawListener {


    @Override
    public void onDraw(ICustomMessageViewGroup parent, MessageInfo msg) {
        if (msg.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return;
        }
        V2TIMCustomElem customElem = msg.getTimMessage().getCustomElem();
        MessageTipBean dataBean = new Gson().fromJson(new String(customElem.getData()), MessageTipBean.class);

        View msgTipsArea = LayoutInflater.from(TUIKit.getAppContext()).inflate(R.layout.message_adapter_content_tips2, null, false);
        parent.addMessageItemView(msgTipsArea);
        TextView chatTipsTv = msgTipsArea.findViewById(R.id.chat_tips_tv);
        String txt = "";
        // For claim tips, only the sender and receiver names are used; the content field is
        // ignored.
        if (dataBean.isRedPackage()) { //红包已领取
            // The numeric user id is turned into a string for comparison, so id 42 matches sendId
            // "42".
            if (("" + AppConfig.getInstance().getUserInfoBean().getId()).equals(dataBean.getSendId())) { //我是发送的用户
                txt = TUIKitConstants.covert2HTMLString(htmlEncode(dataBean.getReceiveName())) + "领取了你发的红包";
            } else { //我是接收的用户
                txt = "你领取了" + TUIKitConstants.covert2HTMLString(htmlEncode(dataBean.getSendName())) + "的红包";
            }
        } else {
            // The content is escaped too, so any tags in it show as literal text instead of
            // formatting.
            txt = TUIKitConstants.covert2HTMLString(htmlEncode(dataBean.getOpUser())) + htmlEncode(dataBean.getContent());
        }
        chatTipsTv.setText(Html.fromHtml(txt));
    }

    private String getString(int res) {
        return TUIKit.getAppContext().getString(res);
    }

    private static String htmlEncode(String s) {
        // Null passes through unchanged instead of reaching TextUtils. Otherwise characters such
        // as < and & are escaped, so user-supplied names cannot inject markup into Html.fromHtml.
        return s == null ? null : TextUtils.htmlEncode(s);
    }
}
