/*
 * Singleton that keeps the host application and tracks its activities. init registers one
 * lifecycle listener that hands each event to the registered ActivityCallbacks: created gives
 * onActivityAdded then onActivityCreate, a resume after a pause gives onActivityReturn, and
 * destroyed gives onActivityRemove. Callbacks and tracked activities belong to the app given to
 * init.
 */
package com.android.sns.sdk.base.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class ContextManager {
    private static final ContextManager INSTANCE = new ContextManager();
    /**
     * Null until init, so getApplicationContext answers null before then and isGameActivity would
     * throw.
     */
    private Application application;
    /**
     * CopyOnWriteArrayList lets a callback be registered while an event loop is iterating; that
     * loop keeps the snapshot it started with. Init replaces it with an empty list, so callbacks
     * registered before init are dropped.
     */
    private List<ActivityCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Filled only by ActivityCallback.onActivityAdded, so activities are tracked only while at
     * least one callback is registered; the default onActivityRemove does nothing, and
     * removeActiveActivity is the shown way to take one out.
     */
    private List<Activity> activeActivitys = new CopyOnWriteArrayList<>();
    /**
     * A plain HashSet, touched only from the lifecycle listener, which Android calls on the main
     * thread.
     */
    private final Set<Activity> pausedActivitys = new HashSet<>();

    private ContextManager() {
    }

    public static ContextManager getInstance() {
        return INSTANCE;
    }

    public abstract static class ActivityCallback {
        /**
         * The contains check keeps an activity from being listed twice when several callbacks each
         * run this for the same created event; a subclass that overrides it without calling super
         * skips tracking.
         */
        public void onActivityAdded(Activity activity) {
            List<Activity> active = getInstance().activeActivitys;
            if (!active.contains(activity)) {
                active.add(activity);
            }
        }

        public void onActivityCreate(Activity activity, Bundle savedInstanceState) {
        }

        public void onActivityReturn(Activity activity) {
        }

        public void onActivityRemove(Activity activity) {
        }
    }

    /**
     * Must run before registerActivityLifecycleCallbacks, since it replaces the callback list, and
     * before the activities whose events should be seen are created.
     */
    public void init(Application app) {
        application = app;
        callbacks = new CopyOnWriteArrayList<>();
        activeActivitys = new CopyOnWriteArrayList<>();
        pausedActivitys.clear();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Callback by callback, added then create, so the activity is already tracked when
                // the first onActivityCreate runs.
                for (ActivityCallback callback : callbacks) {
                    callback.onActivityAdded(activity);
                    callback.onActivityCreate(activity, savedInstanceState);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // remove is true only for an activity seen pausing, so the first resume after
                // creation gives no onActivityReturn: create, resume gives nothing; then pause,
                // resume gives onActivityReturn.
                if (pausedActivitys.remove(activity)) {
                    for (ActivityCallback callback : callbacks) {
                        callback.onActivityReturn(activity);
                    }
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                pausedActivitys.add(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Dropped here so a destroyed activity does not stay in the paused set.
                pausedActivitys.remove(activity);
                for (ActivityCallback callback : callbacks) {
                    callback.onActivityRemove(activity);
                }
            }
        });
    }

    public void registerActivityLifecycleCallbacks(ActivityCallback callback) {
        callbacks.add(callback);
    }

    public Context getApplicationContext() {
        return application;
    }

    public boolean hasActiveActivitys() {
        return !activeActivitys.isEmpty();
    }

    /**
     * Iterating the copy-on-write list stays valid even if a callback changes the list meanwhile;
     * finish only asks each activity to close, and this method leaves the list as it is.
     */
    public void finishAll() {
        for (Activity activity : activeActivitys) {
            activity.finish();
        }
    }

    public void removeActiveActivity(Activity activity) {
        activeActivitys.remove(activity);
    }

    /**
     * Compares the launcher component of the package's launch intent with the activity's exact
     * class name: a launcher "com.x.MainActivity" and an activity of that class gives true, a
     * subclass gives false, and an app with no launch intent gives false.
     */
    public boolean isGameActivity(Activity activity) {
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        return launch != null && launch.getComponent() != null
                && launch.getComponent().getClassName().equals(activity.getClass().getName());
    }
}
