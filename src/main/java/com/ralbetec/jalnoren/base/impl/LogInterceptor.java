/*
 * Base for interceptors that BaseLogManager offers log, json and xml calls to before they reach
 * its log target.
 */
package com.ralbetec.jalnoren.base.impl;

import com.ralbetec.jalnoren.base.modules.IBBLog;

import java.util.List;

/**
 * 填充日志数据拦截器
 */
public abstract class LogInterceptor implements IBBLog {

    /**
     * 返回该日志拦截器本身是否可用
     */
    public abstract boolean isEnable();

    /**
     * 返回拦截器在哪些tag下生效
     */
    public abstract String[] getTags();

    /**
     * Returning false lets BaseLogManager.json pass the call on to its log target.
     */
    @Override
    public boolean json(int i, String tag, List<String> list, Object... objects) {
        return false;
    }

    public boolean json(int i, String tag, List<String> list, Object object) {
        return false;
    }
}
