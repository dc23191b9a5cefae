package com.jalnoren.aiolos.callback;

/**
 * Told, with its module id, when a module has finished its exit work (the session hub or the event
 * reporter); AiolosCore counts these down before it calls the exit listener.
 */
public interface IPendingCallback extends com.jalnoren.aiolos.listener.IPendingCallback {

    void onCallback(String moduleId);

    @Override
    default void onResult(String moduleId) {
        onCallback(moduleId);
    }
}
