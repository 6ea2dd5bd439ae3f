/*
 * Shows the card purchase screen and listens for payment results while it is open. initData wires
 * the back and purchase-record actions and registers a receiver for local broadcasts that carry
 * the pay action. onDestroy unregisters that receiver. The receiver shows a failure toast for any
 * error code other than 0 and does nothing on 0.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.base.MvpPresenter;
import com.fentavel.kindergarten.widget.AddSubView;

public class BuyCardActivity extends BaseActivity {
    @BindView(R.id.back_view)
    ImageView backView;
    @BindView(R.id.record_view)
    TextView recordView;
    @BindView(R.id.addSubView)
    AddSubView addSubView;
    @BindView(R.id.cover_view)
    View coverView;
    @BindView(R.id.price_view)
    TextView priceView;
    @SuppressLint("HandlerLeak")
    private Handler handler = new BuyCardPayHandler(this);
    /**
     * Set in initData and used again in onDestroy, so both calls refer to the same instance.
     */
    private WxPayResultReceiver payReceiver;

    @Override
    public void initView() {

    }

    @Override
    protected MvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_card;
    }

    @Override
    protected void initData() {
        super.initData();
        backView.setOnClickListener(view -> finish());
        recordView.setOnClickListener(view -> startActivity(new Intent(this, BuyRecordsActivity.class)));
        payReceiver = new WxPayResultReceiver();
        // The receiver is registered with LocalBroadcastManager, so only broadcasts sent inside
        // this app with this exact action arrive. It is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(payReceiver, new IntentFilter("com.fentavel.kindergarten.wxpay"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering the same instance stops broadcasts from reaching a finished activity and
        // drops the manager's reference to it.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(payReceiver);
    }

    /**
     * This is an inner class that is not static, so it can call the activity's showToast directly.
     */
    private class WxPayResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // This repeats the filter's action check, and only the "com.fentavel.kindergarten.wxpay"
            // action goes on.
            if (!action.equals("com.fentavel.kindergarten.wxpay")) {
                return;
            }
            // A missing errCode extra defaults to 10, which counts as a failure like any other
            // non-zero code. For example, 0 shows nothing, while -2 or no extra shows the failure
            // toast.
            int code = intent.getIntExtra("errCode", 10);
            if (code != 0) {
                showToast("支付失败");
            }
        }
    }
}
