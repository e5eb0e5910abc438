/*
 * Draws custom location messages as a card inside the message bubble. The custom element's bytes
 * are parsed as JSON into a LocationBean. A card is inflated, the place name is coloured by sender
 * side, and a static map image is loaded for the point. Taps on the map are forwarded to the
 * listener given at construction.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.bean.LocationBean;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class LocationMessageHelper implements IOnCustomMessageDrawListener {

    private LocationMessageClickListener handleChartMessageClickListener;
    /**
     * Both fields are overwritten on each onDraw, so they refer only to the card drawn most
     * recently.
     */
    ImageView iv_map;
    TextView tv_point_name;

    public LocationMessageHelper(LocationMessageClickListener handleChartMessageClickListener) {
        this.handleChartMessageClickListener = handleChartMessageClickListener;
    }

    @Override
    public void onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo) {
        // Messages that are not custom elements add nothing to the parent.
        if (messageInfo.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return;
        }
        V2TIMCustomElem v2TIMCustomElem = messageInfo.getTimMessage().getCustomElem();
        Gson gson = new Gson();
        // new String(bytes) decodes with the platform default charset before Gson parses it.
        LocationBean bean = gson.fromJson(new String(v2TIMCustomElem.getData()), LocationBean.class);
        View contentView = LayoutInflater.from(TUIKit.getAppContext()).inflate(R.layout.message_adapter_location, null, false);
        iv_map = contentView.findViewById(R.id.iv_map);
        tv_point_name = contentView.findViewById(R.id.tv_point_name);
        if (!messageInfo.isSelf()) {
            tv_point_name.setTextColor(ContextCompat.getColor(TUIKit.getAppContext(), R.color.black));
        } else {
            tv_point_name.setTextColor(ContextCompat.getColor(TUIKit.getAppContext(), R.color.white));
        }
        tv_point_name.setText(bean.getPointName());
        // The bean's point string goes into the URL unchanged, so it must already be in the form
        // the map service accepts.
        String url = "https://restapi.amap.com/v3/staticmap?" + "markers=mid,0xFF0000,A:" + bean.getPoint() + ";" + bean.getPoint() + "&key=YOUR_AMAP_KEY";
        GlideEngine.loadImage(iv_map, url);
        iv_map.setOnClickListener(v -> {
               // The listener is checked when the tap happens, because the constructor accepts
               // null.
               if(handleChartMessageClickListener!=null){
                   handleChartMessageClickListener.locationClickListener(bean,messageInfo);
               }
        });
        // Added as bubble content, unlike the tip helpers, which add a whole item view.
        parent.addMessageContentView(contentView);
    }

}
