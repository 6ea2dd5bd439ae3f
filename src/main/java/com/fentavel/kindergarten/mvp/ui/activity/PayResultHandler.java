/*
 * Receives a payment result map in msg.obj, wraps it in PayResult and shows a failure toast on the
 * owning PayActivity for any status other than the success code. A successful payment gets no
 * feedback from this handler.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.fentavel.kindergarten.mvp.model.bean.PayResult;

import java.util.Map;

class PayResultHandler extends Handler {
    final PayActivity activity;

    PayResultHandler(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.obj is cast unchecked, so a message whose obj is not a String-to-String map fails
        // with ClassCastException here.
        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (!TextUtils.equals(resultStatus, "9000")) {
            // A null status also lands here, because TextUtils.equals(null, "9000") is false.
            activity.showToast("支付失败");
        }
    }

}
