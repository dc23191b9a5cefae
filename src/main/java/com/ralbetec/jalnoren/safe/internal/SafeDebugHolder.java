package com.ralbetec.jalnoren.safe.internal;

/**
 * 安全检测的调试标记，为 true 时输出详细日志且检测到威胁不结束进程
 */
public final class SafeDebugHolder {

    public static volatile boolean debug;

    private SafeDebugHolder() {
    }
}
