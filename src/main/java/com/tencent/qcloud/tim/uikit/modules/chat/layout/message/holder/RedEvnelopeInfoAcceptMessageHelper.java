/*
 * Shows custom screen-capture and red-packet-accept notices as HTML tip lines. The custom
 * element's JSON is parsed into a RedPacketBean, and businessID selects the wording. For accept
 * notices, sendId and acceptId are compared with the current user's id from AppConfig to pick one
 * of four phrasings. Names are HTML-escaped before Html.fromHtml.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obtarel.common_library.constant.AppConfig;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.bean.RedPacketBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants;

/**
 * 当对方收款后 我会收到对方发来 红包被领取的消息
 */
public class RedEvnelopeInfoAcceptMessageHelper implements IOnCustomMessageDrawListener {


    @Override
    public void onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo) {
        if (messageInfo.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return;
        }
        V2TIMCustomElem v2TIMCustomElem = messageInfo.getTimMessage().getCustomElem();
        Gson gson = new Gson();
        RedPacketBean redPackageReceiveBean = gson.fromJson(new String(v2TIMCustomElem.getData()), RedPacketBean.class);
        View contentView = LayoutInflater.from(TUIKit.getAppContext()).inflate(R.layout.message_adapter_content_tips2, null, false);
        parent.addMessageItemView(contentView);
        TextView contentText = contentView.findViewById(R.id.chat_tips_tv);
        contentText.setTextColor(TUIKit.getAppContext().getResources().getColor(R.color.text_tips_color));
        contentText.setTextSize(13);
        // Any other businessID adds the tip view but sets no text on it.
        if (redPackageReceiveBean.getBusinessID().equals("app:capture")) {
            contentText.setText(Html.fromHtml(TUIKitConstants.covert2HTMLString(escapeName(redPackageReceiveBean.getSenderName())) + "截取了屏幕消息"));
        } else if (redPackageReceiveBean.getBusinessID().equals("app:redPacketAccept")) {
            if (redPackageReceiveBean.getSendId().equals(AppConfig.getInstance().getUserInfoBean().getId() + "")) {//发送者是我
                if (redPackageReceiveBean.getAcceptId().equals(AppConfig.getInstance().getUserInfoBean().getId() + "")) { //接收人是我
                    contentText.setText(Html.fromHtml(escapeName(redPackageReceiveBean.getAcceptName()) + "领取了自己的" + TUIKitConstants.covert2HTMLString("红包")));
                } else {
                    contentText.setText(Html.fromHtml(escapeName(redPackageReceiveBean.getAcceptName()) + "领取了你的" + TUIKitConstants.covert2HTMLString("红包")));
                }
            } else {//发送者是别人
                if (redPackageReceiveBean.getAcceptId().equals(AppConfig.getInstance().getUserInfoBean().getId() + "")) { //接收人是我
                    contentText.setText(Html.fromHtml("我" + "领取了" + escapeName(redPackageReceiveBean.getSendName()) + TUIKitConstants.covert2HTMLString("红包")));
                } else {
                    // When neither the sender nor the accepter is the current user, the tip is
                    // left empty.
                    contentText.setText("");
                }
            }
        }
    }

    private String getString(int res) {
        return TUIKit.getAppContext().getString(res);
    }

    /**
     * String.valueOf turns a null name into "null". htmlEncode escapes markup characters so that a
     * name cannot add tags to the Html.fromHtml output.
     */
    private static String escapeName(String name) {
        return TextUtils.htmlEncode(String.valueOf(name));
    }
}
