/*
 * Makes a span of splash text clickable. A tap opens WebActivity with type 2, which that activity
 * shows as its user agreement page.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

 class SplashAgreementSpan extends ClickableSpan {
  final SplashActivity activity;

  SplashAgreementSpan(SplashActivity activity) {
   super();
   this.activity = activity;
  }

  @Override
  public void onClick(@NonNull View view) {
   Intent intent = new Intent(activity, WebActivity.class);
   intent.putExtra("type", 2);
   activity.startActivity(intent);
  }

  @Override
  public void updateDrawState(TextPaint paint) {
   super.updateDrawState(paint);
   // The parent call sets the link colour and an underline first, so this line removes only the
   // underline.
   paint.setUnderlineText(false);
  }
 }
