/*
 * Sends each activity lifecycle event into one BehaviorSubject, and the bind methods turn that
 * subject into transformers that end a stream at a chosen event. Every subclass override must call
 * super, or events are lost and bound streams never end.
 */
package com.fentavel.kindergarten.base;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * An Activity that is capable of mixing RxJava with the Activity lifecycle.
 */
public abstract class RxAppCompatActivity extends AppCompatActivity implements LifecycleProvider<ActivityEvent> {

  /**
   * BehaviorSubject replays the latest event, so a transformer made mid-lifecycle still sees the
   * current state.
   */
  private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

  @NonNull
  @CheckResult
  public final <T> LifecycleTransformer<T> bindActivity() {
    // Ends a stream at the event paired with the latest one when it subscribes. For example, a
    // stream bound after START ends at STOP, and one bound after CREATE ends at DESTROY.
    return RxLifecycleAndroid.bindActivity(lifecycleSubject);
  }

  @Override
  public final Observable<ActivityEvent> lifecycle() {
    // hide() returns a plain Observable, so callers cannot push events into the subject.
    return lifecycleSubject.hide();
  }

  @Override
  public final <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
    // If the latest event already equals the given one, the replayed value ends the stream at
    // once.
    return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
  }

  @Override
  public final <T> LifecycleTransformer<T> bindToLifecycle() {
    // Gives the same transformer as bindActivity.
    return bindActivity();
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Creation-side events are sent after super, so bound streams see a fully set-up activity.
    super.onCreate(savedInstanceState);
    lifecycleSubject.onNext(ActivityEvent.CREATE);
  }

  @Override
  @CallSuper
  protected void onDestroy() {
    // Teardown-side events are sent before super, so bound streams end while the activity is still
    // intact.
    lifecycleSubject.onNext(ActivityEvent.DESTROY);
    super.onDestroy();
  }

  @Override
  @CallSuper
  protected void onPause() {
    // Streams bound while the activity was resumed end here.
    lifecycleSubject.onNext(ActivityEvent.PAUSE);
    super.onPause();
  }

  @Override
  @CallSuper
  protected void onResume() {
    super.onResume();
    // Streams bound while resumed end at PAUSE.
    lifecycleSubject.onNext(ActivityEvent.RESUME);
  }

  @Override
  @CallSuper
  protected void onStart() {
    super.onStart();
    // Streams bound after this point end at STOP.
    lifecycleSubject.onNext(ActivityEvent.START);
  }

  @Override
  @CallSuper
  protected void onStop() {
    // Streams bound after START or PAUSE end here.
    lifecycleSubject.onNext(ActivityEvent.STOP);
    super.onStop();
  }
}
