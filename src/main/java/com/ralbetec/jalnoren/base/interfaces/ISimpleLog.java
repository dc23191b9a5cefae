package com.ralbetec.jalnoren.base.interfaces;

/**
 * 按级别输出日志；带 tag 的方法把其余参数拼接为内容
 */
public interface ISimpleLog {

    void v(Object msg);

    void v(String tag, Object... objects);

    void d(Object msg);

    void d(String tag, Object... objects);

    void i(Object msg);

    void i(String tag, Object... objects);

    void w(Object msg);

    void w(String tag, Object... objects);

    void e(Object msg);

    void e(String tag, Object... objects);
}
