// Stand-in for rxlifecycle-android's activity lifecycle function (RxLifecycleAndroid's ACTIVITY_LIFECYCLE), under
// the shortened name that the first commit's d_2 (RxLifecycleAndroid) uses.
package com.trello.rxlifecycle2.android;

import com.trello.rxlifecycle2.OutsideLifecycleException;

import io.reactivex.functions.Function;

/**
 * Maps each activity event to the event that ends it; after DESTROY there is no lifecycle left.
 */
class a_2 implements Function<ActivityEvent, ActivityEvent> {
  @Override
  public ActivityEvent apply(ActivityEvent event) throws Exception {
    switch (event) {
      case CREATE:
      case STOP:
        return ActivityEvent.DESTROY;
      case START:
      case PAUSE:
        return ActivityEvent.STOP;
      case RESUME:
        return ActivityEvent.PAUSE;
      default:
        throw new OutsideLifecycleException("Cannot bind to Activity lifecycle after " + event);
    }
  }
}
