// Stand-in for rxlifecycle-android's fragment lifecycle function (RxLifecycleAndroid's FRAGMENT_LIFECYCLE), under
// the shortened name that the first commit's d_2 (RxLifecycleAndroid) uses.
package com.trello.rxlifecycle2.android;

import com.trello.rxlifecycle2.OutsideLifecycleException;

import io.reactivex.functions.Function;

/**
 * Maps each fragment event to the event that ends it; after DETACH there is no lifecycle left.
 */
class b_2 implements Function<FragmentEvent, FragmentEvent> {
  @Override
  public FragmentEvent apply(FragmentEvent event) throws Exception {
    switch (event) {
      case ATTACH:
      case DESTROY:
        return FragmentEvent.DETACH;
      case CREATE:
      case DESTROY_VIEW:
        return FragmentEvent.DESTROY;
      case CREATE_VIEW:
      case STOP:
        return FragmentEvent.DESTROY_VIEW;
      case START:
      case PAUSE:
        return FragmentEvent.STOP;
      case RESUME:
        return FragmentEvent.PAUSE;
      default:
        throw new OutsideLifecycleException("Cannot bind to Fragment lifecycle after " + event);
    }
  }
}
