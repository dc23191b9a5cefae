package com.ralbetec.jalnoren.base.impl;

import android.util.Log;

import com.ralbetec.jalnoren.base.interfaces.ISimpleLog;

/**
 * 带边框输出的日志，经 LogManager 的开关与拦截器
 */
public final class PrintBorderLog implements ISimpleLog {

    private static final PrintBorderLog instance = new PrintBorderLog();

    public static PrintBorderLog get() {
        return instance;
    }

    private PrintBorderLog() {
    }

    @Override
    public void v(Object msg) {
        LogManager.get().log(true, Log.VERBOSE, null, null, msg);
    }

    @Override
    public void v(String tag, Object... objects) {
        LogManager.get().log(true, Log.VERBOSE, tag, null, objects);
    }

    @Override
    public void d(Object msg) {
        LogManager.get().log(true, Log.DEBUG, null, null, msg);
    }

    @Override
    public void d(String tag, Object... objects) {
        LogManager.get().log(true, Log.DEBUG, tag, null, objects);
    }

    @Override
    public void i(Object msg) {
        LogManager.get().log(true, Log.INFO, null, null, msg);
    }

    @Override
    public void i(String tag, Object... objects) {
        LogManager.get().log(true, Log.INFO, tag, null, objects);
    }

    @Override
    public void w(Object msg) {
        LogManager.get().log(true, Log.WARN, null, null, msg);
    }

    @Override
    public void w(String tag, Object... objects) {
        LogManager.get().log(true, Log.WARN, tag, null, objects);
    }

    @Override
    public void e(Object msg) {
        LogManager.get().log(true, Log.ERROR, null, null, msg);
    }

    @Override
    public void e(String tag, Object... objects) {
        LogManager.get().log(true, Log.ERROR, tag, null, objects);
    }
}
