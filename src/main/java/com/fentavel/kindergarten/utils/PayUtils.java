/*
 * Starts payments through two SDKs. Alipay runs on a new background thread, and its result map is
 * posted to the caller's Handler. WeChat fills a PayReq from a server-supplied WxPayBean and sends
 * it through one IWXAPI registered with WX_APP_ID. The single instance is built on the first
 * getInstance call, and the context passed on any later call is ignored.
 */
package com.fentavel.kindergarten.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fentavel.kindergarten.mvp.model.bean.WxPayBean;

import logging.core.Logger;

import java.util.Map;

public class PayUtils {

    /**
     * The app id registered with the WeChat SDK, also used by wxapi/WXPayEntryActivity.
     */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Every Alipay result message carries this what code, so the caller's Handler can recognise it
     * among other messages.
     */
    private int payMessageWhat = 112;

    private final IWXAPI wxApi;

    private static PayUtils instance;

    private PayUtils(Context context) {
        wxApi = WXAPIFactory.createWXAPI(context, null);
        wxApi.registerApp(WX_APP_ID);
    }

    public static PayUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (PayUtils.class) {
                instance = new PayUtils(context);
            }
        }
        return instance;
    }

    public void payByAlipay(Activity activity, String orderInfo, Handler payHandler) {
        new Thread(() -> {
                    PayTask alipay = new PayTask(activity);
                    // payV2 must not run on the main thread, which is why this runs on its own
                    // thread; true asks the SDK to show its loading indicator while paying.
                    Map<String, String> result = alipay.payV2(orderInfo, true);

                    Message msg = new Message();
                    msg.what = payMessageWhat;
                    msg.obj = result;
                    // The result map reaches the caller only through this message, on whatever
                    // thread the Handler is bound to.
                    payHandler.sendMessage(msg);
                })
                .start();
    }

    public void payByWechat(WxPayBean wechatPayInfo) {
        Logger.tag("PayUtils").debug(wechatPayInfo.toString());
        PayReq req = new PayReq();
        req.appId = wechatPayInfo.getAppid();
        req.nonceStr = wechatPayInfo.getNoncestr();
        req.packageValue = wechatPayInfo.getPackageX();
        req.partnerId = wechatPayInfo.getPartnerid();
        req.prepayId = wechatPayInfo.getPrepayid();
        req.sign = wechatPayInfo.getSign();
        // The bean's timestamp is turned into a string because PayReq.timeStamp is a String field.
        req.timeStamp = String.valueOf(wechatPayInfo.getTimestamp());
        wxApi.sendReq(req);
    }

}
