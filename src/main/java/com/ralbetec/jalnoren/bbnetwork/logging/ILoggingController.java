package com.ralbetec.jalnoren.bbnetwork.logging;

/**
 * Access to the network log: listeners, and decryption of logged bodies for display.
 */
public interface ILoggingController {
    void addListener(ILoggingListener listener);

    void removeListener(ILoggingListener listener);

    /**
     * Decrypts data when status is 1; other statuses return it as it is.
     */
    String decryption(int status, String data);
}
