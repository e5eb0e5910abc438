/*
 * Lists nearby people with an avatar, a nickname and a distance, plus an add-friend button. The
 * button forwards the item and the row's current position to the handler set through setHandler.
 */
package com.obtarel.qhimserver.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.common.bean.LocationPersonListBean;
import com.common.util.glide.GlideUtil;
import com.obtarel.qhimserver.R;

import java.text.DecimalFormat;

/**
 * 附近的人列表适配
 */
public class MyLocationPersonListAdapter extends BaseQuickAdapter<LocationPersonListBean, BaseViewHolder> {
    /**
     * Public and nullable. When it is null, the add button does nothing.
     */
    public BlackClickInterface blackClickInterface;

    public MyLocationPersonListAdapter() {
        super(R.layout.item_location_person_adapter);
    }

    public void setHandler(BlackClickInterface blackClickInterface) {
        this.blackClickInterface = blackClickInterface;
    }

    @Override
    protected void convert(BaseViewHolder holder, LocationPersonListBean item) {
        ImageView iv_log = holder.findView(R.id.iv_log);
        TextView tv_name = holder.findView(R.id.tv_name);
        TextView tv_location_txt = holder.findView(R.id.tv_location_txt);

        Button btn_add_buddy = holder.findView(R.id.btn_add_buddy);

        String head_portrait = item.getHead_portrait();
        // Without a head portrait, iv_log shows the default icon.
        if (head_portrait != null && !head_portrait.isEmpty()) {
            GlideUtil.loadRoundHead(head_portrait, iv_log);
        } else {
            iv_log.setImageResource(R.drawable.default_user_icon);
        }

        tv_name.setText("" + item.getNickname());


        // Two decimal places and at least one integer digit are always shown. For example, 2000
        // gives 距2.00km and 850 gives 距850.00m.
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        // The check uses strict greater-than, so exactly 1000 stays in metres as 距1000.00m. Only
        // values above that are divided by 1000 and shown in km.
        if (item.getDistance() > 1000) {
            tv_location_txt.setText("距" +decimalFormat.format(item.getDistance() / 1000)+"km");
        } else {
            tv_location_txt.setText("距"+decimalFormat.format(item.getDistance())+"m");
        }

        // The handler is read when the button is clicked, so a handler set after binding still
        // receives the click.
        btn_add_buddy.setOnClickListener(view -> {
            if (blackClickInterface != null) {
                blackClickInterface.addFriendClick(item,holder.getLayoutPosition());
            }
        });
    }


    /**
     * addFriendClick receives the bound item and the row's layout position at the moment of the
     * click.
     */
    public interface BlackClickInterface {
        void addFriendClick(LocationPersonListBean item,int pos);
    }
}
