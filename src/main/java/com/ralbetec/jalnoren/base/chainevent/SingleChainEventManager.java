package com.ralbetec.jalnoren.base.chainevent;

import java.util.Map;

/**
 * 单链管理：同一时间只有一个事件链在分发，正在分发时再次触发返回 false
 */
public class SingleChainEventManager extends BaseChainEventManager {

    /**
     * 正在分发的事件链，空闲时为 null
     */
    private ChainEvent chainEvent;

    public SingleChainEventManager(String tag) {
        super(tag);
    }

    public SingleChainEventManager(String tag, IChainEventCallback callback) {
        super(tag, callback);
    }

    public boolean startEvent() {
        return startEvent(null);
    }

    @Override
    public boolean startEvent(Map<String, Object> map, IChainEventCallback callback) {
        if (chainEvent != null && !chainEvent.hasDone()) {
            return false;
        }
        return super.startEvent(map, callback);
    }

    @Override
    public ChainEvent createChainEvent(Map<String, Object> map, IChainEventCallback callback) {
        chainEvent = super.createChainEvent(map, callback);
        return chainEvent;
    }

    /**
     * 由描述为 fromInterceptorDesc 的拦截器继续分发
     */
    public boolean next(String fromInterceptorDesc) {
        if (chainEvent != null) {
            return chainEvent.dispatch(fromInterceptorDesc);
        }
        return false;
    }

    public void resume() {
        if (chainEvent != null) {
            chainEvent.resume();
        }
    }

    public void interrupt(String fromInterceptorDesc) {
        if (chainEvent != null) {
            chainEvent.interrupt(fromInterceptorDesc);
        }
    }

    @Override
    public void onResult(boolean interrupted, boolean success, ChainEvent event) {
        super.onResult(interrupted, success, event);
        if (chainEvent == event) {
            chainEvent = null;
        }
    }
}
