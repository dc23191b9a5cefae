package com.ralbetec.jalnoren.base.chainevent;

import java.util.Map;

/**
 * 事件链的结果回调
 */
public interface IChainEventCallback {

    /**
     * 事件链分发结束或被中断时调用
     *
     * @param isFirst 是否为管理器的首次触发
     * @param success 是否成功走完
     */
    void onResult(boolean isFirst, boolean success, ChainEvent chainEvent);

    /**
     * 事件链销毁时调用，默认不处理
     */
    default void onEventDestroy(boolean isFirst, Map<String, Object> extra, boolean completed, ChainEvent chainEvent) {
    }
}
