/*
 * A base interceptor for the home-page show chain. When the chain reaches it, it keeps a weak
 * reference to the event, reads the Bundle stored under HomePageShowManager.EXTRAS_KEY and passes
 * it to the subclass's onHomePageShow. That method's answer becomes the intercept result. A later
 * dispatch() call moves the chain on, provided the event is still reachable.
 */
package com.ralbetec.jalnoren.baseservice.homepage;

import android.os.Bundle;

import com.ralbetec.jalnoren.base.chainevent.ChainEvent;
import com.ralbetec.jalnoren.base.chainevent.ChainEventInterceptor;

import java.lang.ref.WeakReference;

/**
 * 进行处理首页展示事件
 */
public abstract class HomePageShowInterceptor extends ChainEventInterceptor {
    WeakReference<ChainEvent> eventWeakReference;
    boolean isIntercepting;//是否正在拦截

    @Override
    public boolean onInterceptChainEvent(boolean isFirstIntercept, ChainEvent event) {
        this.eventWeakReference = new WeakReference<>(event);
        Bundle extras = null;
        // If the value is missing or is not a Bundle, the exception is swallowed and the subclass
        // receives null extras.
        try {
            extras = (Bundle) event.get(HomePageShowManager.EXTRAS_KEY);
        } catch (Exception e) {

        }
        isIntercepting = onHomePageShow(isFirstIntercept, extras);
        return isIntercepting;
    }

    public abstract boolean onHomePageShow(boolean isFirstShow, Bundle extras);

    public void dispatch() {
        ChainEvent chainEvent = null;
        // If no event was ever intercepted, or the event has been garbage-collected, dispatch does
        // nothing.
        if (eventWeakReference != null) {
            chainEvent = eventWeakReference.get();
        }
        if (chainEvent != null) {
            chainEvent.next(getDesc());
        }
    }

}
