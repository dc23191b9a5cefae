/*
 * Adds a fixed head and a "#" to each engine log message. It then passes the message and its parts
 * to the IEngineLog set through setLogImpl, or to L.d when none is set.
 */
package com.ralbetec.jalnoren.engine;

import com.ralbetec.jalnoren.videoplayer.core.common.L;

public class EngineLogHelper {

    static final String LOT_HEAD = "EngineManager";

    public interface IEngineLog {
        void printLog(String msg, Object... parts);
    }

    /**
     * Engine log 实现类
     */
    static IEngineLog mLogImpl;

    public static void printLog(String msg, Object... parts) {
        msg = LOT_HEAD + "#" + msg;
        // Reads the static field once, so a concurrent setLogImpl cannot change it between the
        // null check and the call.
        IEngineLog logImpl = mLogImpl;
        if (logImpl != null) {
            logImpl.printLog(msg, parts);
        } else {
            // 默认log信息
            L.d(msg, parts);
        }
    }

    // 设置log的回调接口
    public static void setLogImpl(IEngineLog logImpl) {
        mLogImpl = logImpl;
    }
}
