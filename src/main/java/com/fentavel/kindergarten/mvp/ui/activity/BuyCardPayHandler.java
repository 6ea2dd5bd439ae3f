/*
 * Reads the payment result map posted as the message object. It shows a payment-failure toast for
 * any result status other than "9000"; that status leads to no action here.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.fentavel.kindergarten.mvp.model.bean.PayResult;

import java.util.Map;

 class BuyCardPayHandler extends Handler {
  final BuyCardActivity activity;

  BuyCardPayHandler(BuyCardActivity activity) {
   super();
   this.activity = activity;
  }

  @Override
  public void handleMessage(Message message) {
   super.handleMessage(message);
   // An obj that is not a Map fails this cast with ClassCastException. TextUtils.equals below
   // treats a null status as not matching.
   PayResult payResult = new PayResult((Map<String, String>) message.obj);
   String resultStatus = payResult.getResultStatus();
   if (!TextUtils.equals(resultStatus, "9000")) {
    activity.showToast("支付失败");}
  }
 }
