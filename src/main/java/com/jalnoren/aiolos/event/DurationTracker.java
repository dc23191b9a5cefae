/*
 * Keeps in-memory timers for events and turns each finished timer into a duration event on
 * EventManager's queue. A start method stores an entry under a key made of the event id,
 * optionally followed by code and arg strings, with the current time in seconds. A matching end
 * method finds the entry by exact key or by key prefix and passes it to finish. finish computes
 * now minus start minus accumulated elapsed time, queues an EventBean of type "10" and removes the
 * entry. addDuration adds excluded time to every timer not marked paused.
 */
package com.jalnoren.aiolos.event;

import android.content.Context;
import android.text.TextUtils;

import com.jalnoren.aiolos.facade.AiolosConfig;
import com.jalnoren.aiolos.facade.AiolosCore;
import com.jalnoren.aiolos.util.LogUtil2;
import com.jalnoren.aiolos.util.TimeUtils;
import com.jalnoren.aiolos.pojo.EventBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DurationTracker {
    private static final DurationTracker INSTANCE = new DurationTracker();
    /**
     * Keys are plain concatenations with no separator, and a null part becomes "null". Starting
     * again with the same key replaces the running timer and resets its start time.
     */
    private Map<String, DurationEntry> entries;

    private DurationTracker() {
    }

    public static synchronized DurationTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Creates the map on first use, so start methods work before init. End methods read the field
     * directly and do nothing while it is null.
     */
    public Map<String, DurationEntry> getEntries() {
        if (null == entries) {
            entries = new HashMap<>();
        }
        return entries;
    }

    /**
     * Replaces the map, which drops every timer started before this call.
     */
    public void init(Context context) {
        entries = new HashMap<>();
    }

    public void start(String eventId, boolean isPause) {
        long currentTimeSeconds = TimeUtils.getCurrentTimeSeconds();
        DurationEntry duration = new DurationEntry();
        duration.setEventId(eventId);
        duration.setStartTime(currentTimeSeconds);
        duration.setPaused(isPause);
        getEntries().put(eventId, duration);
    }

    /**
     * Stores key as code1 and value as arg1 under eventId+key+value, so "play", "song", "42" gives
     * "playsong42". startWithArgs builds the same key, so either one replaces the other's timer.
     */
    public void startKeyed(String eventId, String key, String value,boolean isPause) {
        long currentTimeSeconds = TimeUtils.getCurrentTimeSeconds();
        DurationEntry duration = new DurationEntry();
        duration.setEventId(eventId);
        duration.setStartTime(currentTimeSeconds);
        duration.setCode1(key);
        duration.setArg1(value);
        duration.setPaused(isPause);
        getEntries().put(eventId + key + value, duration);
    }

    /**
     * Same key format as startKeyed, but key and value go to arg1 and arg2 and no codes are set.
     */
    public void startWithArgs(String eventId, String key, String value, boolean isPause) {
        long currentTimeSeconds = TimeUtils.getCurrentTimeSeconds();
        DurationEntry duration = new DurationEntry();
        duration.setEventId(eventId);
        duration.setStartTime(currentTimeSeconds);
        duration.setArg1(key);
        duration.setArg2(value);
        duration.setPaused(isPause);
        getEntries().put(eventId + key + value, duration);
    }

    public void startWithCodes(String eventId, String key1, String value1, String key2, String value2, boolean isPause) {
        long currentTimeSeconds = TimeUtils.getCurrentTimeSeconds();
        DurationEntry duration = new DurationEntry();
        duration.setEventId(eventId);
        duration.setStartTime(currentTimeSeconds);
        duration.setCode1(key1);
        duration.setArg1(value1);
        duration.setCode2(key2);
        duration.setArg2(value2);
        duration.setPaused(isPause);
        getEntries().put(eventId + key1 + value1 + key2 + value2, duration);
    }

    /**
     * Finishes only the first key, in HashMap iteration order, that starts with prefix. With
     * "play" and "playsong42" both running, either one may be chosen. "playback" also matches the
     * prefix "play".
     */
    public void endByPrefix(String prefix) {
        if (entries != null && entries.size() > 0) {

            DurationEntry duration = null;
            String id = "";
            Iterator<String> iterator = entries.keySet().iterator();

            while (iterator.hasNext()) {
                id = iterator.next();
                if (!TextUtils.isEmpty(id)) {
                    if (id.startsWith(prefix)) {
                        duration = entries.get(id);
                        break;
                    }
                }
            }

            // finish runs after the loop has stopped, because finish removes the key from the map
            // being iterated.
            if (duration != null) {
                finish(id, duration);
            }
        }
    }

    public void endKeyed(String keyCode) {
        if (entries != null && !entries.isEmpty()) {
            DurationEntry duration = entries.get(keyCode);
            if (duration != null) {
                finish(keyCode, duration);
            }
        }
    }

    /**
     * Exact lookup of keyCode+code, so it only ends an entry whose whole key equals that
     * concatenation.
     */
    public void endByPrefixKeys(String keyCode, String code) {
        if (entries != null && entries.size() > 0) {
            String del = keyCode + code;
            DurationEntry duration = entries.get(del);
            if (duration != null) {
                finish(del, duration);
            }
        }
    }

    /**
     * Same first-match prefix search as endByPrefix, using eventId+code1 as the prefix.
     */
    public void endByPrefixPair(String eventId, String code1) {
        if (entries != null && !entries.isEmpty()) {

            DurationEntry duration = null;
            String id = "";
            Iterator<String> iterator = entries.keySet().iterator();

            while (iterator.hasNext()) {
                id = iterator.next();
                if (!TextUtils.isEmpty(id)) {
                    if (id.startsWith(eventId + code1)) {
                        duration = entries.get(id);
                        break;
                    }
                }
            }

            if (duration != null) {
                finish(id, duration);
            }
        }
    }

    public void endWithKeys(String keyCode, String code1, String arg1) {
        if (entries != null && !entries.isEmpty()) {
            String key = keyCode + code1 + arg1;
            DurationEntry duration = entries.get(key);
            if (duration != null) {
                finish(key, duration);
            }
        }
    }

    public void endWithCodes(String keyCode, String code1, String arg1, String code2, String arg2) {
        if (entries != null && !entries.isEmpty()) {
            String key = keyCode + code1 + arg1 + code2 + arg2;
            DurationEntry duration = entries.get(key);
            if (duration != null) {
                finish(key, duration);
            }
        }
    }

    /**
     * Worked example: with start 1000, now 1300 and elapsed 120, the duration is 1300-1000-120 =
     * 180 seconds. The bean carries the start time in eventValue and the duration in eventExtra,
     * both as strings. It is only queued here; EventManager's end methods write it to the file
     * afterwards.
     */
    private void finish(String key, DurationEntry duration) {
        duration.setDuration((TimeUtils.getCurrentTimeSeconds() - duration.getStartTime() - duration.getElapsed()));
        EventBean eventBean = new EventBean();

        eventBean.setEventid(duration.getEventId());

        eventBean.setEventSessionid(AiolosCore.getInstance().getSessionId());

        eventBean.setEventType("10");

        eventBean.setEventValue(duration.getStartTime() + "");

        eventBean.setEventExtra(duration.getDuration() + "");

        eventBean.setEventCode1(duration.getCode1());

        eventBean.setEventArg1(duration.getArg1());

        eventBean.setEventCode2(duration.getCode2());

        eventBean.setEventArg2(duration.getArg2());

        eventBean.setAppversion(AiolosConfig.appVersion);

        EventManager.getInstance().addToQueue(eventBean);

        // The entry is removed after queuing, so a second end call with the same key finds nothing
        // and queues nothing.
        getEntries().remove(key);
        LogUtil2.info("endAction:[eventid:" + duration.getEventId() + "]," +
                "[key1:" + duration.getCode1() + "],[arg1:" + duration.getArg1() + "],[key2:" + duration.getCode2() + "],[arg2:" +
                duration.getArg2() + "]," + "[duration: + " + duration.getDuration() + " +]");
    }

    /**
     * 为所有未暂停的计时事件累加需要从时长中扣除的时间
     * @param time 要累加的时间
     */
    public void addDuration(long time) {
        // Timers started with isPause true are skipped, so they report full wall-clock time. For
        // any other timer, two calls with 30 raise elapsed from 0 to 60, and finish subtracts
        // those 60 seconds.
        if (entries != null && !entries.isEmpty()) {
            Iterator<Map.Entry<String, DurationEntry>> it = entries.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, DurationEntry> entry = it.next();
                DurationEntry value = entry.getValue();

                if (value.isPaused())
                    continue;

                value.setElapsed(value.getElapsed() + time);
            }
        }
    }

    /**
     * One running timer. Only the fields that were set by its start method are filled, and the
     * others stay null.
     */
    class DurationEntry {
        private String eventId;

        private String code1;

        private String arg1;

        private String code2;

        private String arg2;

        /**
         * Seconds between start and finish after subtracting elapsed. It stays 0 until finish sets
         * it.
         */
        private long duration;

        private boolean paused;

        /**
         * Start time in seconds from TimeUtils.getCurrentTimeSeconds.
         */
        private long startTime;

        /**
         * Seconds accumulated by addDuration that finish subtracts from the duration.
         */
        private long elapsed;

        public void setPaused(boolean paused) {
            this.paused = paused;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public String getCode1() {
            return code1;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public long getElapsed() {
            return elapsed;
        }

        public String getArg1() {
            return arg1;
        }

        public String getEventId() {
            return eventId;
        }

        public long getStartTime() {
            return startTime;
        }

        public boolean isPaused() {
            return paused;
        }

        public void setElapsed(long elapsed) {
            this.elapsed = elapsed;
        }

        public String getArg2() {
            return arg2;
        }

        public long getDuration() {
            return duration;
        }

        public void setCode2(String code2) {
            this.code2 = code2;
        }

        public String getCode2() {
            return code2;
        }

        public void setArg2(String arg2) {
            this.arg2 = arg2;
        }

        public void setCode1(String code1) {
            this.code1 = code1;
        }

        public void setArg1(String arg1) {
            this.arg1 = arg1;
        }
    }
}
