/*
 * ICrash variant that adds only leveled log printing, with the same signature as IBugly's
 * printLog.
 */
package com.jalnoren.plugins.interfaces;

public interface IUmCrash extends ICrash{
    void printLog(int level, String tag, String msg);
}
