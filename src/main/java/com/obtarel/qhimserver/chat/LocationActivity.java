/*
 * onCreate builds a label and a disabled send button, then asks AMap for one fix. A successful fix
 * is kept in mLocation, shown by name, and enables the button. sendLocation turns that fix into a
 * LocationBean, serialises it with Gson into a custom message, and sends it through the C2C or
 * group chat kit, chosen by the ChatInfo type. The screen closes on success and re-enables the
 * button on failure.
 */
package com.obtarel.qhimserver.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.google.gson.Gson;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.constant.AppConfig;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.bean.LocationBean;
import com.tencent.qcloud.tim.uikit.config.Consts;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

/**
 * 发送位置：定位一次，显示所在地址，点“发送”把位置作为自定义消息（LocationBean，
 * businessID app:location，point 为 "经度,纬度"）发到 Intent "data" 给出的会话。
 */
public class LocationActivity extends AppCompatActivity {

    private ChatInfo mChatInfo;
    private AMapLocationClient mLocationClient;
    private AMapLocation mLocation;
    private TextView mTvAddress;
    private Button mBtnSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mChatInfo = (ChatInfo) getIntent().getSerializableExtra("data");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        mTvAddress = new TextView(this);
        mTvAddress.setText("正在定位…");
        mBtnSend = new Button(this);
        mBtnSend.setText("发送");
        // Stays disabled until a fix arrives, so sendLocation never reads a null mLocation.
        mBtnSend.setEnabled(false);
        mBtnSend.setOnClickListener(v -> sendLocation());
        layout.addView(mTvAddress);
        layout.addView(mBtnSend);
        setContentView(layout);

        mLocationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Asks for a single result; a failure leaves the error text shown and the button disabled,
        // with no retry here.
        option.setOnceLocation(true);
        // Needed for getPoiName and getAddress to come back filled in.
        option.setNeedAddress(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(location -> {
            if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                mLocation = location;
                mTvAddress.setText(getPointName(location));
                mBtnSend.setEnabled(true);
            } else {
                // A null result shows the prefix alone, since location is checked before its error
                // text is read.
                mTvAddress.setText("定位失败：" + (location == null ? "" : location.getErrorInfo()));
            }
        });
        mLocationClient.startLocation();
    }

    private String getPointName(AMapLocation location) {
        // Picks the most readable label: the point-of-interest name, else the address, else the
        // raw numbers, latitude first, e.g. "39.91,116.39".
        if (!TextUtils.isEmpty(location.getPoiName())) {
            return location.getPoiName();
        }
        return TextUtils.isEmpty(location.getAddress()) ? location.getLatitude() + "," + location.getLongitude() : location.getAddress();
    }

    private void sendLocation() {
        LocationBean bean = new LocationBean();
        bean.setPointName(getPointName(mLocation));
        bean.setVersion(Consts.TIM_VERSION_MSG);
        bean.setBusinessID(Consts.APP_Location);
        bean.setSenderId("" + AppConfig.getInstance().getUserInfoBean().getId());
        // Longitude comes first here, the reverse of the fallback label: latitude 39.91 and
        // longitude 116.39 give "116.39,39.91", the order MapActivity splits on.
        bean.setPoint(mLocation.getLongitude() + "," + mLocation.getLatitude());
        ChatManagerKit chatManager;
        // A group chat gets a GroupInfo carrying the same id and name, since the group kit is
        // given a GroupInfo as its current chat; a single chat passes the ChatInfo as it is.
        if (mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP) {
            GroupInfo groupInfo = new GroupInfo();
            groupInfo.setId(mChatInfo.getId());
            groupInfo.setChatName(mChatInfo.getChatName());
            chatManager = GroupChatManagerKit.getInstance();
            chatManager.setCurrentChatInfo(groupInfo);
        } else {
            chatManager = C2CChatManagerKit.getInstance();
            chatManager.setCurrentChatInfo(mChatInfo);
        }
        // Blocks a second tap while the message is in flight; onError turns the button back on.
        mBtnSend.setEnabled(false);
        chatManager.sendMessage(MessageInfoUtil.buildCustomMessage(new Gson().toJson(bean)), false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                mBtnSend.setEnabled(true);
                ToastUtil.show("发送失败：" + errMsg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client created in onCreate.
        mLocationClient.onDestroy();
    }
}
