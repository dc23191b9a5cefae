/*
 * Crash-reporting contract extended by IBugly and IUmCrash, covering exception reports, custom
 * data and keys, a user id, and tag/message logging at five levels.
 */
package com.jalnoren.plugins.interfaces;

import java.util.Map;

public interface ICrash{
    void reportException(Throwable e);
    void setCustomData(Map<String, String> map);
    void d(String tag, String msg);
    void e(String tag, String msg);
    void i(String tag, String msg);
    void v(String tag, String msg);
    void w(String tag, String msg);

    void reportException(int i,String thread);

    void setUserId(String id);

    void setCustomKey(String key, String value);
}
