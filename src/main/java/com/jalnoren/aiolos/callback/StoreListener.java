package com.jalnoren.aiolos.callback;

/**
 * The listener the init report hands to UserActiveStore: told once the store is ready, so a report
 * held back meanwhile can be submitted.
 */
public interface StoreListener extends DatabaseReadyListener {
}
