package com.ralbetec.jalnoren.base.interfaces;

import com.ralbetec.jalnoren.base.impl.LogInterceptor;

import java.util.List;

/**
 * 日志管理：输出开关、拦截器及日志、json、xml 输出
 */
public interface ILogManager {

    void showLog(boolean showLog);

    void openInterceptor(boolean open);

    void addInterceptor(LogInterceptor interceptor);

    void removeInterceptor(LogInterceptor interceptor);

    /**
     * @return 是否交给了日志实现输出
     */
    boolean log(boolean isBorder, int level, String tag, List<String> myTags, Object... objects);

    boolean json(int level, String tag, List<String> myTags, Object... objects);

    boolean xml(int level, String tag, List<String> myTags, String xml);
}
