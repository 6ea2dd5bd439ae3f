package com.trello.rxlifecycle2.android;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class d_2 {
  private static final Function<ActivityEvent, ActivityEvent> a = new a_2();

  private static final Function<FragmentEvent, FragmentEvent> b =
      new b_2();

  /**
   * Ends the bound stream once the lifecycle emits the event that function a maps the latest event
   * to.
   */
  @NonNull
  @CheckResult
  public static <T> LifecycleTransformer<T> a(@NonNull Observable<ActivityEvent> lifecycle) {
    return RxLifecycle.bind(lifecycle, a);
  }

  /**
   * Same as a, but for fragment events, using b.
   */
  @NonNull
  @CheckResult
  public static <T> LifecycleTransformer<T> b(@NonNull Observable<FragmentEvent> lifecycle) {
    return RxLifecycle.bind(lifecycle, b);
  }
}
