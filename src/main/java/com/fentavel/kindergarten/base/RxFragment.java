package com.fentavel.kindergarten.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * A Fragment that is capable of mixing RxJava with the Fragment lifecycle.
 */
public abstract class RxFragment extends Fragment implements LifecycleProvider<FragmentEvent> {

  /**
   * BehaviorSubject keeps the latest event for late subscribers. The first event sent is ATTACH.
   */
  private final BehaviorSubject<FragmentEvent> a = BehaviorSubject.create();

  @NonNull
  @CheckResult
  public final <T> LifecycleTransformer<T> F() {
    return RxLifecycleAndroid.bindFragment(a);
  }

  @Override
  public final Observable<FragmentEvent> lifecycle() {
    return a.hide();
  }

  @Override
  public final <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
    return RxLifecycle.bindUntilEvent(a, event);
  }

  @Override
  public final <T> LifecycleTransformer<T> bindToLifecycle() {
    return F();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Setup events are sent after super and teardown events before it, as in the activity base.
    a.onNext(FragmentEvent.ATTACH);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    a.onNext(FragmentEvent.CREATE);
  }

  @Override
  public void onDestroy() {
    a.onNext(FragmentEvent.DESTROY);
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    // Sent before super, so view-bound streams end while the view still exists.
    a.onNext(FragmentEvent.DESTROY_VIEW);
    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    a.onNext(FragmentEvent.DETACH);
    super.onDetach();
  }

  @Override
  public void onPause() {
    a.onNext(FragmentEvent.PAUSE);
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    a.onNext(FragmentEvent.RESUME);
  }

  @Override
  public void onStart() {
    super.onStart();
    a.onNext(FragmentEvent.START);
  }

  @Override
  public void onStop() {
    a.onNext(FragmentEvent.STOP);
    super.onStop();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // CREATE_VIEW is sent here, after the view is built, not from onCreateView.
    a.onNext(FragmentEvent.CREATE_VIEW);
  }

}
