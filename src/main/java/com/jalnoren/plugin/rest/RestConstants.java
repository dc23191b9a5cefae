/*
 * Shared constants for the rest module: log tag, rest type codes, a click interval in milliseconds
 * and debug preference keys.
 */
package com.jalnoren.plugin.rest;

public class RestConstants {

    public static final String LOG_TAG = "rest_activity_tag";
    public static final String REST_TYPE_AD = "2";
    public static final String REST_TYPE_NORMAL = "1";
    public static final long CLICK_INTERVAL_MS = 1000;
    public static final String TEST_SHORT_AUDIO_KEY = "TEST_STORY_WITH_SHORT_AUDIO";
    public static final String TEST_STORY_CLOSE_KEY = "TEST_STORY_CLOSE";

}
