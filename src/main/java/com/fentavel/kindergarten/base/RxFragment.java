/*
 * The fragment counterpart of the activity base: each fragment callback pushes its FragmentEvent
 * into one BehaviorSubject, and the bind methods build transformers from it. An override in a
 * subclass must call super, or its event is lost and streams waiting for it never end.
 */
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
  private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

  @NonNull
  @CheckResult
  public final <T> LifecycleTransformer<T> bindFragment() {
    // Pairs each event with an end event. A stream bound after CREATE_VIEW ends at DESTROY_VIEW,
    // one bound after ATTACH at DETACH, and one bound after STOP at DESTROY_VIEW.
    return RxLifecycleAndroid.bindFragment(lifecycleSubject);
  }

  @Override
  public final Observable<FragmentEvent> lifecycle() {
    // Read-only view of the event stream.
    return lifecycleSubject.hide();
  }

  @Override
  public final <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
    // Completes at the chosen event, or at once if that event is already the latest.
    return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
  }

  @Override
  public final <T> LifecycleTransformer<T> bindToLifecycle() {
    // Delegates to bindFragment.
    return bindFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Setup events are sent after super and teardown events before it, as in the activity base.
    lifecycleSubject.onNext(FragmentEvent.ATTACH);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Streams bound after CREATE end at DESTROY.
    lifecycleSubject.onNext(FragmentEvent.CREATE);
  }

  @Override
  public void onDestroy() {
    lifecycleSubject.onNext(FragmentEvent.DESTROY);
    // Streams bound after DESTROY_VIEW end here.
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    // Sent before super, so view-bound streams end while the view still exists.
    lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    // DETACH is the last event; streams bound after DESTROY end here.
    lifecycleSubject.onNext(FragmentEvent.DETACH);
    super.onDetach();
  }

  @Override
  public void onPause() {
    // Streams bound while resumed end here.
    lifecycleSubject.onNext(FragmentEvent.PAUSE);
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Streams bound after RESUME end at PAUSE.
    lifecycleSubject.onNext(FragmentEvent.RESUME);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Streams bound after START end at STOP.
    lifecycleSubject.onNext(FragmentEvent.START);
  }

  @Override
  public void onStop() {
    lifecycleSubject.onNext(FragmentEvent.STOP);
    // Streams bound after PAUSE end here.
    super.onStop();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // CREATE_VIEW is sent here, after the view is built, not from onCreateView.
    lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
  }

}
