/*
 * Ties network subscriptions to an Android lifecycle. The constructor registers the presenter as
 * an observer of the owner's lifecycle. Each subscribe overload records the observer, switches
 * schedulers, optionally adds a cache step, and subscribes. When the owner is destroyed, every
 * recorded observer is released and the presenter unregisters itself. The callback helpers forward
 * loading, completion and error events to an ICallBack and skip null callbacks.
 */
package com.ralbetec.android.account.base.mvp;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.ralbetec.android.account.base.interfaces.IPresenter;
import com.ralbetec.android.account.base.interfaces.callback.ICallBack;
import com.ralbetec.jalnoren.videoplayer.core.common.L;
import com.ralbetec.jalnoren.network.BaseSimpleObserver;
import com.ralbetec.jalnoren.network.IDisposableRelease;
import com.ralbetec.jalnoren.network.Transformer;
import com.ralbetec.jalnoren.network.bean.ErrorEntity;
import com.ralbetec.jalnoren.network.cache.model.CacheMode;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BasePresenter implements IPresenter {

    private static final String TAG = "BasePresenter";

    /**
     * Held weakly so the presenter does not keep the owner alive; it is read only in onDestroy, to
     * unregister.
     */
    private WeakReference<LifecycleOwner> mWeakReference;
    /**
     * Grows by one on every subscribe call and is emptied only by releaseObserver, so finished
     * observers stay listed until then.
     */
    private final List<IDisposableRelease> mObserver = new ArrayList<>();


    public BasePresenter(LifecycleOwner owner) {
        // With a null owner nothing is registered, so onDestroy is never triggered by a lifecycle
        // and releaseObserver has to be called directly.
        if (owner != null) {
            mWeakReference = new WeakReference<>(owner);
            owner.getLifecycle().addObserver(this);
        }
    }

    /**
     * Hides the loading dialog before calling onAfter, so onAfter runs with the dialog already
     * dismissed.
     */
    public void onAfterCallBack(ICallBack callBack){
        if(callBack != null){
            onHideLoadingDialogCallBack(callBack);
            callBack.onAfter();
        }
    }

    public void onShowLoadingDialogCallBack(ICallBack callBack){
        if(callBack != null){
            callBack.showLoadingDialog();
        }
    }


    public void onHideLoadingDialogCallBack(ICallBack callBack){
        if(callBack != null){
            callBack.hideLoadingDialog();
        }
    }

    public void onErrorProcess(ErrorEntity errorEntity, ICallBack callBack) {
        // Both arguments must be non-null; otherwise the error is dropped and fail is not called.
        if(callBack != null && errorEntity != null){
            callBack.fail(errorEntity);
        }
    }

    public void releaseObserver() {
        //清空rx订阅
        if (mObserver != null) {
            Iterator<IDisposableRelease> it = mObserver.iterator();
            while (it.hasNext()) {
                IDisposableRelease next = it.next();
                next.release();
                // Removing through the iterator empties the list during the walk without the
                // ConcurrentModificationException that a direct list removal would cause.
                it.remove();
            }
        }
    }

    public void subscribe(Observable observable, BaseSimpleObserver observer) {
        // The observer is recorded before subscribing, so it is tracked even if the observable
        // emits during the subscribe call.
        mObserver.add(observer);
        observable.compose(Transformer.switchSchedulers()).subscribe(observer);
    }

    public void subscribe(Observable observable, BaseSimpleObserver observer, CacheMode cacheType, String cacheKey, long forceRefreshTime, Type dataDomain) {
        mObserver.add(observer);
        // Schedulers are switched before the cache transformer is applied, and both cached
        // overloads keep this order.
        observable.compose(Transformer.switchSchedulers())
                .compose(Transformer.switchCache(cacheType, cacheKey, forceRefreshTime, dataDomain))
                .subscribe(observer);
    }

    public void subscribe(Observable observable, BaseSimpleObserver observer, CacheMode cacheType, String cacheKey,  Type dataDomain) {
        mObserver.add(observer);
        observable.compose(Transformer.switchSchedulers())
                .compose(Transformer.switchCache(cacheType, cacheKey, dataDomain))
                .subscribe(observer);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        L.e(TAG, "BasePresenter: onCreate");
    }

    @Override
    public void onStart() {
        L.e(TAG, "BasePresenter: onStart");
    }

    @Override
    public void onResume() {
        L.e(TAG, "BasePresenter: onResume");
    }

    @Override
    public void onPause() {
        L.e(TAG, "BasePresenter: onPause");
    }

    @Override
    public void onStop() {
        L.e(TAG, "BasePresenter: onStop");
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        L.e(TAG, "BasePresenter: onDestroy");
        // Every tracked observer is released before the presenter stops listening to the
        // lifecycle.
        releaseObserver();
        // The weakly held owner may already be collected, in which case the removal is skipped.
        if (mWeakReference != null && mWeakReference.get() != null) {
            mWeakReference.get().getLifecycle().removeObserver(this);
        }
    }

    @Override
    public void onLifecycleChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
        L.e(TAG, "BasePresenter: onLifecycleChanged event=" + event.name());
    }
}
