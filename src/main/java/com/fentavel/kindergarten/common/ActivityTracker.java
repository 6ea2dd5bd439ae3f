/*
 * One shared instance keeps a list of activities that have been created and not yet destroyed. The
 * lifecycle callbacks add an activity on create and remove it on destroy, and the other callbacks
 * do nothing. The finish methods walk the list and finish activities chosen by their exact class.
 */
package com.fentavel.kindergarten.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the live activities; App registers it for the activity lifecycle callbacks.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    /**
     * Kept in creation order. An activity stays listed until onActivityDestroyed, even after
     * finish() has been called on it.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Finishes every live activity of the given classes.
     */
    public void finishActivitiesOf(Class<?>... classes) {
        finish(Arrays.asList(classes), true);
    }

    /**
     * Finishes every live activity whose class is not one of the given ones.
     */
    public void finishActivitiesExcept(Class<?>... classes) {
        finish(Arrays.asList(classes), false);
    }

    private void finish(List<Class<?>> classes, boolean listed) {
        // Loops over a copy, so a change to the list during the loop cannot throw
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            // Matches the exact class, so a subclass of a listed class is not matched. For
            // example, with A, B and C live, finishActivitiesExcept(A.class) finishes B and C,
            // while finishActivitiesOf(A.class) finishes only A.
            if (classes.contains(activity.getClass()) == listed) activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only this instance leaves the list; others of the same class stay.
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
