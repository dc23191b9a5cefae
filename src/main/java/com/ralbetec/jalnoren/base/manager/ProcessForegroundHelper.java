/*
 * Tracks the app's activities through the Application lifecycle callbacks that init registers, and
 * keeps two views of them. One is a list of toString names for activities seen since their last
 * stop; it drives isProcessOnForeground and is mirrored into AppForegroundHelper. The other is a
 * most-recent-first list of weak references, used to find the current top activity. Start and stop
 * also prompt ForegroundStateManager to re-check the foreground or background state, after the
 * name list has been updated.
 */
package com.ralbetec.jalnoren.base.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.ralbetec.jalnoren.base.template.BBWeakReference;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProcessForegroundHelper implements Application.ActivityLifecycleCallbacks {

    private static ProcessForegroundHelper INSTANCE = new ProcessForegroundHelper();

    public static ProcessForegroundHelper getInstance() {
        return INSTANCE;
    }

    private List<String> activityNameList = new ArrayList<>();

    /**
     * Becomes true on init or on the first tracked activity; until then isProcessOnForeground
     * reports true.
     */
    private boolean hasInit = false;

    /**
     * The most recently created or resumed activity sits at index 0.
     */
    private List<BBWeakReference<Activity>> mActivityList = new CopyOnWriteArrayList<>();

    public void init(Application application) {
        // A second call or a null application is ignored, so the callbacks are registered at most
        // once.
        if (hasInit || application == null) return;
        application.registerActivityLifecycleCallbacks(this);
        hasInit = true;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        addActivity(activity);
        addCurActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The name is added before ForegroundStateManager re-checks, so the check runs against the
        // updated list.
        addActivity(activity);
        ForegroundStateManager.getInstance().checkProcessForeground();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        addActivity(activity);
        addCurActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Removal happens before the background check; an activity that restarts is added back by
        // onActivityStarted.
        removeActivity(activity);
        ForegroundStateManager.getInstance().checkProcessBackground();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        removeActivity(activity);
        removeCurActivity(activity);
    }

    private void addCurActivity(Activity activity) {
        BBWeakReference<Activity> weakReference = new BBWeakReference<>(activity);
        // Removing first keeps one entry per activity, and remove(Object) finds the old entry
        // through BBWeakReference equality. Example: resuming A, then B, then A again leaves [A,
        // B].
        mActivityList.remove(weakReference);
        mActivityList.add(0, weakReference);
    }

    private void removeCurActivity(Activity activity) {
        mActivityList.remove(new BBWeakReference<Activity>(activity));
    }

    private void addActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        hasInit = true;
        try {
            // Object's default toString is the class name plus a hash code, so two live instances
            // of one class are counted separately unless toString is overridden.
            String activityName = activity.toString();
            // The same activity passes here on create, start and resume; the contains check keeps
            // a single entry.
            if (!activityNameList.contains(activityName)) {
                activityNameList.add(activityName);
            }
            AppForegroundHelper.getInstance().addActivity(activityName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void removeActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            String activityName = activity.toString();
            activityNameList.remove(activityName);
            AppForegroundHelper.getInstance().removeActivity(activityName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isProcessOnForeground() {
        if (!hasInit) {
            return true;
        }
        // Non-empty means at least one activity has had a create, start or resume callback since
        // its last stop or destroy.
        return activityNameList.size() > 0;
    }

    public Activity getCurActivity() {
        // Dead, destroyed or finishing entries at the head are removed and the next one is tried,
        // so the loop ends with a live activity or an empty list.
        while (!mActivityList.isEmpty()) {
            BBWeakReference<Activity> weakReference = mActivityList.get(0);
            Activity activity = weakReference.get();
            if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                return activity;
            } else {
                mActivityList.remove(weakReference);
            }
        }
        return null;
    }

    public Activity getTopActivityExcept(String clazz) {
        if (TextUtils.isEmpty(clazz)) return getCurActivity();
        // Unlike getCurActivity, this skips dead entries without removing them. Only an exact
        // class-name match with clazz is excluded, so subclasses of that class are still returned.
        for (int i = 0; i < mActivityList.size(); i++) {
            BBWeakReference<Activity> weakReference = mActivityList.get(i);
            Activity activity = weakReference.get();
            if (activity == null || activity.isDestroyed() || activity.isFinishing()) continue;
            if (TextUtils.equals(clazz, activity.getClass().getName())) continue;
            return activity;
        }
        return null;
    }

}
