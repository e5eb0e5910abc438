/*
 * Shows a custom message as a grey tip line. The custom element's JSON is parsed into a
 * RedBackBean, and its text is placed in the tips layout.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.bean.RedBackBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageRedBackHolder implements IOnCustomMessageDrawListener {


    @Override
    public void onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo) {
        // Non-custom messages are ignored, and no view is added.
        if (messageInfo.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return;
        }
        V2TIMCustomElem v2TIMCustomElem = messageInfo.getTimMessage().getCustomElem();
        Gson gson = new Gson();
        RedBackBean redPackageReceiveBean = gson.fromJson(new String(v2TIMCustomElem.getData()), RedBackBean.class);
        View contentView = LayoutInflater.from(TUIKit.getAppContext()).inflate(R.layout.message_adapter_content_tips2, null, false);
        // Added as an item view rather than bubble content.
        parent.addMessageItemView(contentView);
        TextView contentText = contentView.findViewById(R.id.chat_tips_tv);
        contentText.setTextColor(TUIKit.getAppContext().getResources().getColor(R.color.text_tips_color));
        // The plain setTextSize(float) overload uses sp units, so this is 13sp.
        contentText.setTextSize(13);
        contentText.setText(redPackageReceiveBean.getText());
    }
}
