package com.ralbetec.android.base.module;

import java.io.File;

/**
 * 日志组件接口，以 log 模块登记
 */
public interface ILog {

    void v(Object msg);

    void v(String format, Object... args);

    void v();

    void d(Object msg);

    void d(String format, Object... args);

    void d();

    void i(Object msg);

    void i(String format, Object... args);

    void i();

    void w(Object msg);

    void w(String format, Object... args);

    void w();

    void e(Object msg);

    void e(String format, Object... args);

    void e();

    void json(String jsonFormat);

    void json(String prefix, String json);

    void xml(String xmlFormat);

    void xml(String tag, String xml);

    void file(File folder, Object content);

    void file(String tag, File folder, Object content);

    void file(String tag, File folder, String fileName, Object content);

    void showLog(boolean isLog);
}
