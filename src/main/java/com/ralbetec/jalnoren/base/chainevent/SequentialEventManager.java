/*
 * Holds at most one ChainEvent at a time: createChainEvent records the event built by the base
 * class, and onResult clears it when the chain ends. startEvent refuses a new chain while one is
 * held, unless mustNew destroys the current one first. next, resume, dispatchWhenResume and
 * interrupt forward to the held event and do nothing without one.
 */
package com.ralbetec.jalnoren.base.chainevent;

import java.util.Map;

/**
 * 链式触发，保证一次只执行一个事件链，上一个链结束才会触发下一个链
 */
public class SequentialEventManager extends BaseChainEventManager {

    /**
     * Set by createChainEvent and cleared by onResult or a forced restart; a non-null value may
     * still refer to an event that is already done.
     */
    private ChainEvent chainEvent;

    public SequentialEventManager(String tag) {
        this(tag, null);
    }

    public SequentialEventManager(String tag, IChainEventCallback iChainEventCallback) {
        super(tag, iChainEventCallback);
    }

    public boolean dispatchNewEvent(Map<String, Object> map) {
        return startEvent(map, false);
    }

    public boolean dispatchNewEvent(Map<String, Object> map, boolean mustNew) {
        return startEvent(map, mustNew);
    }

    /**
     * Advances the current chain with no originating interceptor description.
     */
    public boolean dispatchEvent() {
        return next(null);
    }

    /**
     * 启动队列
     */
    public boolean startEvent() {
        return startEvent(null);
    }

    @Override
    public boolean startEvent(Map<String, Object> map) {
        return startEvent(map, false);
    }

    @Override
    public boolean startEvent(Map<String, Object> map, IChainEventCallback iChainEventCallback) {
        return startEvent(map, false, iChainEventCallback);
    }

    public boolean startEvent(Map<String, Object> map, boolean mustNew) {
        return startEvent(map, mustNew, null);
    }

    public boolean startEvent(Map<String, Object> map, boolean mustNew, IChainEventCallback iChainEventCallback) {
        if (chainEvent == null) {
            return super.startEvent(map, iChainEventCallback);
        }
        // Example: while a chain is held, startEvent(map) returns false and leaves it running,
        // while startEvent(map, true) destroys it and starts a fresh one.
        if (mustNew) {
            chainEvent.destroy();
            chainEvent = null;
            return super.startEvent(map, iChainEventCallback);
        } else {
            return false;
        }
    }

    public boolean next(String fromInterceptorDesc) {
        if (chainEvent != null) {
            // Returns the event's own dispatch result, or false when no chain is held.
            return chainEvent.dispatch(fromInterceptorDesc);
        } else {
            return false;
        }
    }

    public void resume() {
        if (chainEvent != null) {
            chainEvent.resume();
        }
    }

    public void dispatchWhenResume(String desc) {
        if (chainEvent != null) {
            chainEvent.dispatchWhenResume(desc);
        }
    }

    @Override
    public ChainEvent createChainEvent(Map<String, Object> map, IChainEventCallback iChainEventCallback) {
        chainEvent = super.createChainEvent(map, iChainEventCallback);
        return chainEvent;
    }

    @Override
    public void onResult(boolean returnValue, boolean isFor, ChainEvent chainEventArray) {
        super.onResult(returnValue, isFor, chainEventArray);
        // Cleared after the base handling, so a new chain can start.
        chainEvent = null;
    }

    public void interrupt(String fromInterceptorDesc) {
        if (chainEvent != null) {
            chainEvent.interrupt(fromInterceptorDesc);
        }
    }

    public boolean isBusy() {
        // A held event that reports hasDone is not busy, yet startEvent without mustNew still
        // rejects new chains until onResult clears the field.
        return chainEvent != null && !chainEvent.hasDone();
    }


}
