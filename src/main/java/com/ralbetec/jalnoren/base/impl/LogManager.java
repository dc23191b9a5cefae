/*
 * Provides one shared manager with short v, d, i, w, e, json and xml calls. Each maps to a level
 * constant from android.util.Log and passes a null tags list to the BaseLogManager entry points.
 * Because myTags is always null in these calls, only interceptors without tags can catch them;
 * printBorder instead hands back the log from PrintBorderLog.get().
 */
package com.ralbetec.jalnoren.base.impl;

import android.util.Log;

import com.ralbetec.jalnoren.base.interfaces.ISimpleLog;

public class LogManager extends BaseLogManager implements ISimpleLog {

    private static LogManager instance = new LogManager();

    public static LogManager get() {
        return instance;
    }

    @Override
    public void v(Object msg) {
        // A single msg is wrapped in a one-element array, and the null tag is later looked up from
        // the call stack.
        log(Log.VERBOSE, null, null, msg);
    }

    @Override
    public void v(String tag, Object... objects) {
        log(Log.VERBOSE, tag, null, objects);
    }

    @Override
    public void d(Object msg) {
        log(Log.DEBUG, null, null, msg);
    }

    @Override
    public void d(String tag, Object... objects) {
        log(Log.DEBUG, tag, null, objects);
    }

    @Override
    public void i(Object msg) {
        log(Log.INFO, null, null, msg);
    }

    @Override
    public void i(String tag, Object... objects) {
        log(Log.INFO, tag, null, objects);
    }

    @Override
    public void w(Object msg) {
        log(Log.WARN, null, null, msg);
    }

    @Override
    public void w(String tag, Object... objects) {
        log(Log.WARN, tag, null, objects);
    }

    @Override
    public void e(Object msg) {
        log(Log.ERROR, null, null, msg);
    }

    @Override
    public void e(String tag, Object... objects) {
        log(Log.ERROR, tag, null, objects);
    }

    public void json(Object object) {

        // The null argument selects json(String, Object...), so the level is Log.DEBUG and the tag
        // comes from the stack.
        json(null, object);
    }

    public void json(int level, Object object) {

        // Resolves to json(int, String, Object), which passes the call on to BaseLogManager.json
        // with a null tags list.
        json(level, null, object);
    }

    public void json(String tag, Object... objects) {

        json(Log.DEBUG, tag, null, objects);
    }

    public void json(int level, String tag, Object object) {

        json(level, tag, null, object);
    }

    public void xml(String xml) {

        xml(Log.DEBUG, null, null, xml);
    }

    public void xml(String tag, String xml) {

        xml(Log.DEBUG, tag, null, xml);
    }


    public ISimpleLog printBorder() {
        return PrintBorderLog.get();
    }


}
