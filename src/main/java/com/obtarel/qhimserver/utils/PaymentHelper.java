/*
 * Starts WeChat and Alipay payments. For WeChat it checks the order's app id against the
 * configured one, then builds a pay request from the order bean and sends it through the app-wide
 * API, without handling the outcome here. For Alipay it runs the blocking payV2 call on a new
 * thread and hands the result map back to a static Handler. The Handler turns a payment result
 * into a text message on one shared EventBus bean, which it posts as a sticky event.
 */
package com.obtarel.qhimserver.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.obtarel.base_library.util.LogUtil;
import com.obtarel.base_library.util.ToastUtil;
import com.obtarel.common_library.bean.AppConfigInfoBean;
import com.obtarel.common_library.bean.EvbusDataBean;
import com.obtarel.common_library.bean.SendRedPackageBean;
import com.obtarel.common_library.constant.AppConfig;
import com.obtarel.common_library.constant.Const;
import com.obtarel.common_library.util.PayUtil;
import com.obtarel.qhimserver.AppApplication;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PaymentHelper {

    public PaymentHelper() {
    }

    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Bound to the Looper of the thread that initializes the class, and it receives results from
     * every Alipay payment thread.
     */
    private static Handler mHandler = new Handler() {
        // One bean serves every result, and each result overwrites its message before reposting
        // it.
        EvbusDataBean bean = new EvbusDataBean();
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Only SDK_PAY_FLAG messages reach here, and their obj is the map returned by
                    // payV2.
                    PayUtil.PayResult payResult = new PayUtil.PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        bean.setMsg("支付成功");
                        // A sticky post lets a subscriber that registers after payment finishes
                        // still receive the latest result.
                        EventBus.getDefault().postSticky(bean);
                    } else {
                        bean.setMsg("支付失败"+ resultInfo);
                        EventBus.getDefault().postSticky(bean);
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    public static void startWeChatPay(Activity activity, SendRedPackageBean bean) {
        if(activity == null || bean == null) {
            return;
        }
        AppConfigInfoBean config = AppConfig.getInstance().getConfig();
        if(config!=null)
        {
            // The server config overwrites the global app id. When there is no config, the
            // previous value of Const.WX_APPID is kept.
            Const. WX_APPID = config.getWx_appid();
        }
        // If the order was issued for a different app id, the method returns without any message.
        if (!Const.WX_APPID.equals(bean.getAppid())) {
            return;
        }
        LogUtil.e("微信支付id    "+Const. WX_APPID);
        // Checks the app-wide API before building a request, and shows a toast and stops if WeChat
        // is missing.
        if(!AppApplication.wxapi.isWXAppInstalled()) {
            ToastUtil.show("你没有安装微信");
            return;
        }

        PayReq payReq = new PayReq();
        payReq.appId =  Const.WX_APPID;
        payReq.partnerId = bean.getPartnerid();
        payReq.prepayId = bean.getPrepayid();
        payReq.nonceStr = bean.getNoncestr();
        payReq.timeStamp = bean.getTimestamp();
        payReq.packageValue = "Sign=WXPay";
        payReq.sign = bean.getSign();
        AppApplication.wxapi.sendReq(payReq);
    }

    public static void startZfbPay(Activity a , String orderInfo) {
        // Rejects null or empty order strings before checking the installation.
        if(orderInfo == null || orderInfo.equals("")) {
            ToastUtil.show("订单号不能为空");
            return;
        }
        if (!checkAliPayInstalled(a)) {
            ToastUtil.show("你没有安装支付宝");
            return;
        }
        final Activity activity = a;

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment flow ends, which is why it runs on its own thread
                // rather than the caller's.
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Hands the result back to the Handler's thread for conversion into an event.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //判断是否安装了支付宝
    private static boolean checkAliPayInstalled(Context context) {
        // Alipay counts as installed when some activity resolves a view intent for this URI.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }
}
