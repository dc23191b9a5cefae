package com.ralbetec.jalnoren.safe;

/**
 * 安全检测配置
 */
public class SafeConfig {

    /**
     * 调试模式：检测到威胁时只输出日志
     */
    private boolean debug;

    /**
     * 关闭反调试检测
     */
    private boolean disableAntiDebug;

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isDisableAntiDebug() {
        return disableAntiDebug;
    }

    public void setDisableAntiDebug(boolean disableAntiDebug) {
        this.disableAntiDebug = disableAntiDebug;
    }
}
