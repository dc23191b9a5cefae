/*
 * Wraps android Log with one fixed tag and a single static switch that silences every level;
 * logging is on until setDeBug(false) is called.
 */
package com.ralbetec.jalnoren.autolayout.vpbannerbase.util;

import android.util.Log;

/**
 * 工具类
 */
public class LogUtils {

    private static boolean DEBUG = true;
    public static final String TAG = "auto_banner_tag";

    /**
     * The flag is static, so this turns logging on or off for every caller at once.
     */
    public static void setDeBug(boolean debug){

        LogUtils.DEBUG = debug;
    }


    public static void d(String msg){
        if(DEBUG){
            Log.d(TAG,msg);
        }
    }

    public static void e(String msg){
        if(DEBUG){
            Log.e(TAG,msg);
        }
    }

    public static void i(String msg) {
        if (DEBUG) {
            Log.i(TAG, msg);
        }
    }

    public static void v(String msg) {
        if (DEBUG) {
            Log.v(TAG, msg);
        }
    }

    public static void w(String msg) {
        if (DEBUG) {
            Log.w(TAG, msg);
        }
    }
}
