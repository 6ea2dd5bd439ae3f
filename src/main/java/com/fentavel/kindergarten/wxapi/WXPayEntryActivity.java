/*
 * Hands every intent it receives, on first launch or re-delivered, to the SDK's handleIntent,
 * which calls back onReq or onResp on this activity. The activity finishes when the SDK does not
 * handle the intent, and again once any response has been dealt with. Either way it never stays
 * open.
 */
package com.fentavel.kindergarten.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fentavel.kindergarten.utils.PayUtils;

/**
 * The screen the WeChat app calls back with the pay response (the SDK's fixed name, wxapi.WXPayEntryActivity).
 * It passes the result on as the local broadcast "com.fentavel.kindergarten.wxpay" with the int extra "errCode"
 * (0 paid), which PayActivity and BuyCardActivity listen for, then finishes. It has no layout.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The api object is created once per instance and is reused by onNewIntent.
        api = WXAPIFactory.createWXAPI(this, PayUtils.WX_APP_ID);
        // An intent that is not WeChat's answer leaves nothing to do.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes getIntent return it for the rest of this instance.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type send no broadcast but still close the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent result = new Intent("com.fentavel.kindergarten.wxpay");
            result.putExtra("errCode", resp.errCode);
            LocalBroadcastManager.getInstance(this).sendBroadcast(result);
        }
        finish();
    }
}
