/*
 * Lets the user buy a plan for one device channel and starts the payment. The presenter loads the
 * plans into showPrices, which preselects the first plan. A row click switches the plan and
 * updates productId, month, price and discountPrice. The pay button dims the window and opens
 * PayPopup with those values. The popup's choice makes the presenter create an Alipay or WeChat
 * order, which comes back through startPay or startWxPay and is handed to PayUtils. Alipay results
 * go to the handler. WeChat results come back as a local broadcast, which PayResultReceiver
 * listens for from initData until onDestroy.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.core.contract.PayView;
import com.fentavel.kindergarten.presenter.PayPresenter;
import com.fentavel.kindergarten.adapter.PriceAdapter;
import com.fentavel.kindergarten.mvp.model.bean.PriceBean;
import com.fentavel.kindergarten.mvp.model.bean.WxPayBean;
import com.fentavel.kindergarten.utils.PayUtils;
import com.fentavel.kindergarten.widget.PayPopup;

import logging.core.Logger;

import java.util.List;
import java.util.Objects;

public class PayActivity extends BaseActivity<PayPresenter> implements PayView {

    @BindView(R.id.topBar)
    QMUITopBar topBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.monthNumView)
    TextView monthNumView;
    @BindView(R.id.priceView)
    TextView priceView;
    @BindView(R.id.payView)
    TextView payView;

    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    private PriceAdapter priceAdapter;

    /**
     * Read from the "devicePassId" extra, with -1 if the extra is absent, and sent with every
     * order request.
     */
    private int devicePassId;//通道id
    private int productId;//产品id
    /**
     * The selected plan's month count and original price as strings, shown in the popup. They stay
     * null until a plan is loaded or chosen.
     */
    private String month, price;
    /**
     * The selected plan's discount, set by showPrices for the first plan and by the item click listener.
     */
    private double discountPrice;
    private PayPopup payPopup;
    private Gson gson = new Gson();
    @SuppressLint("HandlerLeak")
    private Handler handler = new PayResultHandler(this);

    private PayResultReceiver payReceiver;

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_pay;
    }

    @Override
    protected void initData() {
        super.initData();
        topBar.setTitle("支付套餐");
        topBar.addLeftImageButton(R.mipmap.ic_back_black,R.id.back).setOnClickListener(view -> finish());
        devicePassId = getIntent().getIntExtra("devicePassId", -1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        priceAdapter = new PriceAdapter();
        priceAdapter.bindToRecyclerView(recyclerView);
        priceAdapter.setOnItemClickListener((adapter, view, position) -> {
            // requireNonNull throws a NullPointerException if the adapter returns no item for the
            // clicked position.
            PriceBean priceBean = (PriceBean) adapter.getItem(position);
            String month = Objects.requireNonNull(priceBean).getMonth();
            monthNumView.setText(String.format("%s个月", month));
            PayActivity.this.month = priceBean.getMonth();
            price = priceBean.getMoney();
            discountPrice = priceBean.getDiscountPrice();
            productId = priceBean.getId();

            // A discount of zero or below means there is none, so the original money string is
            // shown. Example: a discount of 0 shows getMoney(), while 19.9 shows "19.9".
            if (priceBean.getDiscountPrice() <= 0) {
                priceView.setText(priceBean.getMoney());
            } else {
                priceView.setText(String.valueOf(priceBean.getDiscountPrice()));
            }
            priceAdapter.setSelectedPosition(position);
            priceAdapter.notifyDataSetChanged();
        });

        payPopup = new PayPopup(this);
        // Restores full window opacity on every dismissal, undoing the dimming applied when the
        // popup opened.
        payPopup.setOnDismissListener(() -> {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 1;
            getWindow().setAttributes(params);
        });
        payPopup.setListener(view -> {
            Logger.tag("pay").debug("popup.pay");
            // Pay type 0 starts an Alipay order and 1 starts a WeChat order. Both use the current
            // devicePassId and productId, and both close the popup afterwards.
            switch (payPopup.getPayType()) {
                case 0:
                    presenter.createAliOrder(devicePassId, productId);
                    break;
                case 1:
                    presenter.createWxOrder(devicePassId, productId);
                    break;
                default:
                    // unknown pay type: keep the popup open
                    return;
            }
            payPopup.dismiss();
        });
        payView.setOnClickListener(view -> {
            Logger.tag("PayActivity").debug("showPop");
            // Opening dims the window to half opacity, and a second tap while the popup is showing
            // closes it.
            if (!payPopup.isShowing()) {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 0.5f;
                getWindow().setAttributes(params);
                payPopup.show(bottomLayout, month, price, discountPrice);
            } else {
                payPopup.dismiss();
            }
        });
        // Loads the plans. The reply arrives in showPrices.
        presenter.getPrice();

       payReceiver = new PayResultReceiver();
        // Registered only for the WeChat result action. onDestroy unregisters this same receiver
        // instance.
        LocalBroadcastManager.getInstance(this).registerReceiver(payReceiver,new IntentFilter("com.fentavel.kindergarten.wxpay"));
    }

    @Override
    public void initView() {
    }

    @Override
    public void startPay(String url) {
        PayUtils.getInstance(this).payByAlipay(this,url,handler);
    }

    @Override
    public void startWxPay(String json) {
        // The order JSON from the presenter is parsed into a WxPayBean before it is handed to
        // PayUtils.
        PayUtils.getInstance(this).payByWechat(gson.fromJson(json, WxPayBean.class));
    }

    @Override
    public void showPrices(List<PriceBean> list) {
        priceAdapter.setNewData(list);
        // Preselects the first plan so a price and productId are set before the user taps any row.
        // An empty list leaves the earlier values unchanged.
        if (priceAdapter.getItemCount()>0){
            PriceBean item = priceAdapter.getItem(0);
            String month = Objects.requireNonNull(item).getMonth();
            monthNumView.setText(String.format("%s个月", month));
            // Unlike the click listener, only an exact zero counts as no discount here.
            if (item.getDiscountPrice() == 0) {
                priceView.setText(item.getMoney());
            } else {
                priceView.setText(String.valueOf(item.getDiscountPrice()));
            }
            productId = item.getId();
            this.month = item.getMonth();
            price = item.getMoney();
            discountPrice = item.getDiscountPrice();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(payReceiver);
    }

    private class PayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.fentavel.kindergarten.wxpay")){
                // A missing errCode defaults to 10 and so counts as a failure. Only 0 is treated
                // as success, and success shows nothing here.
                int intExtra = intent.getIntExtra("errCode", 10);
                if (intExtra!=0){
                    showToast("支付失败");
                }
            }


        }
    }
}
