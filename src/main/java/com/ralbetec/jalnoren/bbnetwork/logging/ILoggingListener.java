package com.ralbetec.jalnoren.bbnetwork.logging;

/**
 * Told of each logged request: onStart before it is sent, onEnd when it has ended.
 */
public interface ILoggingListener {
    void onStart(NetLogging netLogging);

    void onEnd(NetLogging netLogging);
}
