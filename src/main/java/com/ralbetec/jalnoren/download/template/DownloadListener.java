/*
 * Base for download listeners with empty defaults for start, progress, failure, pause and pending,
 * leaving onCompleted to subclasses. Built with a Lifecycle or an activity, it watches for
 * ON_DESTROY and then calls the removal callback that BaseDownloadTask's manager installs through
 * setCallback.
 */
package com.ralbetec.jalnoren.download.template;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.ralbetec.jalnoren.download.core.DownloadInfo;

public abstract class DownloadListener implements IDownloadListener {

    private RemoveListenerCallback mCallback;

    /**
     * Non-null only when a lifecycle was given; setCallback checks it, so unbound listeners never
     * hold a removal callback.
     */
    private LifecycleObserver activityDestroyObserver;


    public DownloadListener(Lifecycle lifecycle) {
        addLifecycle(lifecycle);
    }

    /**
     * A null activity leaves the listener unbound, just as the no-argument constructor does.
     */
    public DownloadListener(AppCompatActivity activity) {
        if (activity != null) {
            addLifecycle(activity.getLifecycle());
        }
    }

    public DownloadListener() {

    }

    private void addLifecycle(Lifecycle lifecycle) {
        if (lifecycle == null)
            return;
        lifecycle.addObserver(activityDestroyObserver = new LifecycleObserver() {
            @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
            public final void onActivityDestroy() {
                // Removes this listener from the task's manager, then drops the callback so a
                // later destroy does nothing.
                if (mCallback != null) {
                    mCallback.removeListener(DownloadListener.this);
                }
                mCallback = null;
            }
        });
    }

    public void setCallback(RemoveListenerCallback callback) {
        if (activityDestroyObserver == null) {
            return;
        }
        mCallback = callback;
    }

    @Override
    public void onStart(BaseDownloadTask task, DownloadInfo downloadInfo) {

    }

    @Override
    public void onProgress(BaseDownloadTask task, DownloadInfo downloadInfo) {

    }

    @Override
    public void onFailed(BaseDownloadTask task, DownloadInfo downloadInfo, int code, String errorMsg) {

    }

    @Override
    public void onPaused(BaseDownloadTask task, DownloadInfo downloadInfo) {

    }

    @Override
    public void onPending(BaseDownloadTask task, DownloadInfo downloadInfo) {

    }

    public interface RemoveListenerCallback {
        void removeListener(IDownloadListener listener);
    }

}
