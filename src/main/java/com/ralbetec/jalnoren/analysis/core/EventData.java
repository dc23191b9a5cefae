package com.ralbetec.jalnoren.analysis.core;

import android.text.TextUtils;

/**
 * Tag and message saved for an event id before it is recorded (saveEventTag, saveEventMsg).
 */
public class EventData {
    public String tag;
    public String msg;

    /**
     * True when neither a tag nor a message is set, so only the event id is sent.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(tag) && TextUtils.isEmpty(msg);
    }
}
