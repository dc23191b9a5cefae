/*
 * Crash-reporting contract extending ICrash with leveled logging, user data, a test crash and
 * leveled exception reports carrying stack text.
 */
package com.jalnoren.plugins.interfaces;

/**
 * 报错分析Bugly，
 * 与ICrash区分
 */
public interface IBugly extends ICrash{
    void printLog(int level, String tag, String msg);
    void putUserData(String key, String value);
    void testCrash();
    void reportException(int level, String tag, String msg, String stackTrace);
}
