/*
 * Compile-time switch that PersistHelper.printLog checks before writing any log.
 */
package com.ralbetec.jalnoren.persist.core;

public final class PersistFlags {

    /**
     * 是否关闭日志
     * true:关
     * false:开
     */
    public final static Boolean logDisabled = true;
}
