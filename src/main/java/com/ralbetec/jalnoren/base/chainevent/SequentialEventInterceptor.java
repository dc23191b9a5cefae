/*
 * Lets an interceptor pause the chain: when onChainEvent returns true, it keeps a weak reference
 * to the event and stays intercepting. It resumes when the subclass calls next, interrupt or
 * dispatchWhenResume. Each of these clears the flag once and forwards to the event with this
 * interceptor's desc.
 */
package com.ralbetec.jalnoren.base.chainevent;

import java.lang.ref.WeakReference;

/**
 * 需要调用next()方法进入下一个拦截器
 */
public abstract class SequentialEventInterceptor extends ChainEventInterceptor {

    boolean isIntercepting = false;
    WeakReference<ChainEvent> eventWeakReference;

    public SequentialEventInterceptor(String desc) {
        super(desc);
    }

    public SequentialEventInterceptor(String desc, int priority) {
        super(desc, priority);
    }

    @Override
    public boolean onInterceptChainEvent(boolean isFinish, ChainEvent event) {
        // Flag and reference are set before onChainEvent, so next, interrupt or dispatchWhenResume
        // called from inside it already find the event.
        isIntercepting = true;
        eventWeakReference = new WeakReference<>(event);
        isIntercepting = onChainEvent(isFinish, event);
        // Returning false lets the event pass, so no reference is kept and later next calls do
        // nothing.
        if (!isIntercepting) {
            eventWeakReference = null;
        }
        return isIntercepting;
    }

    public void next() {
        // Only the first of next, interrupt or dispatchWhenResume after a pause takes effect;
        // repeats return here.
        if (!isIntercepting) {
            return;
        }
        isIntercepting = false;
        // If the event has been collected, the flag is still cleared but nothing is forwarded.
        ChainEvent chainEvent = eventWeakReference != null ? eventWeakReference.get() : null;
        if (chainEvent != null) {
            chainEvent.next(getDesc());
        }
    }

    public void interrupt(boolean notify) {
        if (!isIntercepting) {
            return;
        }
        isIntercepting = false;
        ChainEvent chainEvent = eventWeakReference != null ? eventWeakReference.get() : null;
        if (chainEvent != null) {
            chainEvent.interrupt(getDesc(), notify);
        }
    }

    public void dispatchWhenResume() {
        if (!isIntercepting) {
            return;
        }
        isIntercepting = false;
        ChainEvent chainEvent = eventWeakReference != null ? eventWeakReference.get() : null;
        if (chainEvent != null) {
            chainEvent.dispatchWhenResume(getDesc());
        }
    }

    /**
     * Return true to hold the chain until one of next, interrupt or dispatchWhenResume is called.
     */
    public abstract boolean onChainEvent(boolean isFinish, ChainEvent event);

    @Override
    public void onInterceptCompleted() {
        super.onInterceptCompleted();
        // Completion of the chain also ends any pending pause.
        isIntercepting = false;
    }
}
