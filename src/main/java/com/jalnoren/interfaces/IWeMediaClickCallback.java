package com.jalnoren.interfaces;

import java.util.Map;

/**
 * 自媒体面板的点击处理
 */
public interface IWeMediaClickCallback {
    /**
     * 面板状态变更
     *
     * @param state   当前面板状态
     * @param pairs   附带参数
     * @param success 成功后执行
     * @param failed  失败后执行
     */
    void actionState(int state, Map<String, String> pairs, Runnable success, Runnable failed);

    /**
     * @return true 过滤本次点击
     */
    boolean filterCallback();
}
