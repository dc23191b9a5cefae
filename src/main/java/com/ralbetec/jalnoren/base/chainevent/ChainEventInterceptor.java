package com.ralbetec.jalnoren.base.chainevent;

import java.util.Map;

/**
 * 弹窗链拦截器
 */
public abstract class ChainEventInterceptor {

    /**
     * 拦截器标签
     */
    private String mTag;
    /**
     * 优先级
     */
    private int mPriority;

    @Deprecated
    public ChainEventInterceptor() {
        // Every interceptor built this way shares the tag "Unknown", so next, skipTo and disable
        // tags cannot tell them apart.
        this("Unknown");
    }

    public ChainEventInterceptor(String tag) {
        this(tag, 0);
    }

    public ChainEventInterceptor(String tag, int priority) {
        this.mTag = tag;
        this.mPriority = priority;
    }

    /**
     * @param event 事件
     * @return true 拦截 false 不拦截
     */
    public final boolean interceptEvent(ChainEvent event) {
        // A null event is never intercepted.
        if (null == event) return false;
        if (!onInterceptChainEvent(event.isFirst(), event)) return false;
        return true;
    }

    /**
     * @param isFirst 是否首次接收
     * @param event   事件
     * @return true 拦截 false 不拦截
     */
    public abstract boolean onInterceptChainEvent(boolean isFirst, ChainEvent event);

    /**
     * ChainEvent runs interceptors in list order and does not read this value.
     */
    public int getPriority() {
        return this.mPriority;
    }


    /**
     * ChainEvent uses this tag as the key for next, skipTo and disabling.
     */
    public String getDesc() {
        return mTag;
    }

    /**
     * 当前拦截器处理结束时调用
     */
    public void onInterceptCompleted() {

    }

    /**
     * to do some free work, such as closing some stream, removing some view
     *
     * @param isFirst   事件是否是第一次弹出
     * @param retExtras 事件参数
     * @param completed 是否由分发结束触发的销毁
     * @param event     事件
     */
    public void onEventDestroy(boolean isFirst, Map<String, Object> retExtras, boolean completed, ChainEvent event) {

    }

}
