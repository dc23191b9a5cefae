/*
 * Pairs a string key with a long timestamp in two public, mutable fields.
 */
package com.jalnoren.plugin.videoview.common;

public class TimedEntry {

    public String key;
    public long timestamp;

    public TimedEntry(String key, long timestamp) {
        this.key = key;
        this.timestamp = timestamp;
    }

}
