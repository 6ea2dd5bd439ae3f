/*
 * Marks a stretch of the splash screen's text as a link that opens WebActivity when tapped.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

 class SplashPrivacySpan extends ClickableSpan {
  final SplashActivity activity;

  SplashPrivacySpan(SplashActivity activity) {
   super();
   this.activity = activity;
  }

  @Override
  public void onClick(@NonNull View view) {
   // Started from the splash activity itself, so WebActivity opens on top of it in the same task.
   Intent intent = new Intent(activity, WebActivity.class);
   // This span covers 《隐私政策; WebActivity's type 1 loads the 隐私政策 page and title.
   intent.putExtra("type", 1);
   activity.startActivity(intent);
  }

  @Override
  public void updateDrawState(@NonNull TextPaint paint) {
   super.updateDrawState(paint);
   // Keeps the parent's link styling and drops only the underline.
   paint.setUnderlineText(false);
  }
 }
