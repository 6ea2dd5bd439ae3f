// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask): no payment is made; every order
// answers unpaid (resultStatus 6001, cancelled) unless a test has called setPaidForTest(true).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    /** For tests only: makes the following payV2 calls answer paid (9000) or unpaid again. */
    public static void setPaidForTest(boolean isPaid) {
        paid = isPaid;
    }

    /** Same keys as the SDK's result: resultStatus, result, memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", paid ? orderInfo : "");
        result.put("memo", paid ? "" : "用户取消");
        return result;
    }
}
