// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask): no payment is made; every order
// answers unpaid (resultStatus 6001, cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Same keys as the SDK's result: resultStatus, result, memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // Unlike the SDK, this shows nothing and pays nothing, and it always gives the cancelled
        // result.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
