/*
 * Builds EventBeans, collects them in an in-memory queue and appends them as JSON lines to a cache
 * file, which readCachedEvents later returns. init has to run first: it sets the context, creates
 * the queue, resolves the cache file and resets EventCalculator and DurationTracker. Until then
 * addToQueue drops every bean. Instant events are queued as type "0" and flushed at once. Timing
 * calls go to DurationTracker, whose end methods queue a bean that the matching end method here
 * then flushes. Value records go to EventCalculator and reach the queue only through
 * flushPendingTimings.
 */
package com.jalnoren.aiolos.event;

import android.content.Context;

import com.jalnoren.aiolos.facade.AiolosConfig;
import com.jalnoren.aiolos.facade.AiolosCore;
import com.jalnoren.aiolos.pojo.EventBean;
import com.jalnoren.aiolos.pojo.EventCalculateBean;
import com.jalnoren.aiolos.util.DeviceInfo;
import com.jalnoren.aiolos.util.FileUtil2;
import com.jalnoren.aiolos.util.LogUtil2;
import com.jalnoren.aiolos.util.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class EventManager {
    private static final EventManager INSTANCE = new EventManager();


    private Context context;

    private String appKey;
    private String channel;

    /**
     * Stays null until init resolves it through FileUtil2.
     */
    private File cacheFile;
    private String cacheFileName = "event.cache";

    /**
     * 内存中待写入缓存文件的事件队列，写入文件后清空。
     */
    private CopyOnWriteArrayList<EventBean> eventQueue;

    private EventManager() {
    }

    public static synchronized EventManager getInstance() {
        return INSTANCE;
    }


    /**
     * The context is assigned before initCache because initCache uses it to resolve the cache
     * file. Calling init again keeps the existing queue but resets the calculator and the running
     * timers.
     */
    public void init(Context context, String appKey, String channel) {
        this.context = context;
        this.appKey = appKey;
        this.channel = channel;
        initCache();
        EventCalculator.getInstance().initEvents();
        DurationTracker.getInstance().init(context);
    }

    //初始化缓存队列和缓存文件
    private void initCache() {
        if (null == eventQueue) {
            eventQueue = new CopyOnWriteArrayList<>();
        }
        cacheFile = FileUtil2.getFile(context, cacheFileName);
    }

    //记录一个普通事件，加入队列并写入缓存文件
    public void onEvent(String eventId) {
        EventBean bean = new EventBean();
        bean.setEventid(eventId);

        bean.setEventSessionid(AiolosCore.getInstance().getSessionId());

        // Type "0" marks an instant event. Its eventValue is the current time in seconds and its
        // eventExtra is always "0", whereas duration beans use type "10".
        bean.setEventType("0");

        bean.setEventValue(TimeUtils.getCurrentTimeSeconds() + "");

        bean.setEventExtra("0");

        bean.setAppversion(AiolosConfig.appVersion);

        //先把EventBean加入队列中
        addToQueue(bean);

        //然后再把队列写入文件
        try {
            // Writes every queued bean, including duration beans queued elsewhere. Failures are
            // printed rather than thrown, so recording never fails the caller, and beans that are
            // not removed stay queued for the next flush.
            flushToFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEventFull(String eventId, String code1, String arg1,
                            String code2, String arg2) {
        EventBean bean = new EventBean();
        bean.setEventid(eventId);

        bean.setEventSessionid(AiolosCore.getInstance().getSessionId());

        bean.setEventType("0");

        bean.setEventValue(TimeUtils.getCurrentTimeSeconds() + "");

        bean.setEventExtra("0");

        bean.setEventCode1(code1);

        bean.setEventArg1(arg1);

        bean.setEventCode2(code2);

        bean.setEventArg2(arg2);

        bean.setAppversion(AiolosConfig.appVersion);

        //先把EventBean加入队列中
        addToQueue(bean);
        //然后再把队列写入文件
        try {
            flushToFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * key and value are stored as arg1 and arg2 with no codes, unlike onEventWithCode1, which
     * fills code1 and arg1.
     */
    public void onEventWithArgs(String eventId, String key, String value) {
        EventBean bean = new EventBean();
        bean.setEventid(eventId);

        bean.setEventSessionid(AiolosCore.getInstance().getSessionId());

        bean.setEventType("0");

        bean.setEventValue(TimeUtils.getCurrentTimeSeconds() + "");

        bean.setEventExtra("0");

        bean.setEventArg1(key);

        bean.setEventArg2(value);

        bean.setAppversion(AiolosConfig.appVersion);

        //先把EventBean加入队列中
        addToQueue(bean);

        // 然后再把队列写入文件
        try {
            flushToFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEventWithCode1(String eventId, String key, String args) {
        EventBean bean = new EventBean();
        bean.setEventid(eventId);

        bean.setEventSessionid(AiolosCore.getInstance().getSessionId());

        bean.setEventType("0");

        bean.setEventValue(TimeUtils.getCurrentTimeSeconds() + "");

        bean.setEventExtra("0");

        bean.setEventCode1(key);

        bean.setEventArg1(args);

        bean.setAppversion(AiolosConfig.appVersion);

        //先把EventBean加入队列中
        addToQueue(bean);

        //然后再把队列写入文件
        try {
            flushToFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取缓存文件中的事件数据。缓存文件超过配置的清理大小时删除文件，设备剩余内存不足时不读取。
     *
     * @return 缓存文件中的数据
     */
    public List<String> getCachedEvents() {
        return readCachedEvents();
    }

    /**
     * Nothing is queued here. Whatever EventCalculator holds reaches the queue only through
     * flushPendingTimings.
     */
    public void recordValue(String eventId, int value) {
        EventCalculator.getInstance().recordEvent(eventId, value);
    }

    public void recordValueWithKeys(String eventId, String code1, String arg1, int value) {
        EventCalculator.getInstance().recordEventWithArgs(eventId, code1, arg1, value);
    }

    public void startTiming(String eventId, boolean isPause) {
        DurationTracker.getInstance().start(eventId, isPause);
    }

    public void startTimingKeyed(String eventId, String code1, String arg1, boolean isPause) {
        DurationTracker.getInstance().startKeyed(eventId, code1, arg1, isPause);
    }

    /**
     * Uses the same key as startTimingKeyed, but the strings land in arg1 and arg2 of the
     * resulting bean.
     */
    public void startTimingWithKeys(String eventId, String code1, String arg1, boolean isPause) {
        DurationTracker.getInstance().startWithArgs(eventId, code1, arg1, isPause);
    }

    public void startTimingWithCodes(String eventId, String code1, String arg1, String code2, String arg2, boolean isPause) {
        DurationTracker.getInstance().startWithCodes(eventId, code1, arg1, code2, arg2, isPause);
    }

    public void endTiming(String eventId) {
        LogUtil2.info("endEvent:[eventid:" + eventId + "]");
        // Prefix search, so this can end a keyed timer of the same event, or of an event whose id
        // merely begins with eventId.
        DurationTracker.getInstance().endByPrefix(eventId);
        try {
            flushToFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void endTimingByPrefix(String eventId) {
        // Exact lookup on eventId alone, despite the method name.
        DurationTracker.getInstance().endKeyed(eventId);
        try {
            flushToFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void endTimingByPrefixPair(String eventId, String code1) {
        DurationTracker.getInstance().endByPrefixPair(eventId, code1);
        try {
            flushToFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void endTimingKeyed(String eventId, String code1) {
        DurationTracker.getInstance().endByPrefixKeys(eventId, code1);
        try {
            flushToFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void endTimingWithKeys(String eventId, String code1, String arg1) {
        DurationTracker.getInstance().endWithKeys(eventId, code1, arg1);
        try {
            flushToFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Behaves exactly like endTimingWithKeys.
     */
    public void endTimingWithArgs(String eventId, String code1, String arg1) {
        DurationTracker.getInstance().endWithKeys(eventId, code1, arg1);
        try {
            flushToFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void endTimingWithCodes(String eventId, String code1, String arg1, String code2, String arg2) {
        DurationTracker.getInstance().endWithCodes(eventId, code1, arg1, code2, arg2);
        try {
            flushToFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void forwardEvent(String eventId, String bbEventCode, String bbEventArg) {
        endTimingWithArgs(eventId, bbEventCode, bbEventArg);
    }

    //加入队列
    public void addToQueue(EventBean bean) {
        // A null bean is ignored, and so is any bean before init has created the queue.
        if (null != bean && null != eventQueue) {
            eventQueue.add(bean);
        }
    }

    /**
     * Adds the calculator's beans to the queue but does not write them. The next flushToFile
     * writes them. The calculator is cleared afterwards so the same values are not queued twice.
     */
    public void flushPendingTimings() {
        Map<String, EventCalculateBean> events = EventCalculator.getInstance().getEvents();
        if (events != null && events.size() > 0) {
            for (Map.Entry<String, EventCalculateBean> entry : events.entrySet()) {
                EventCalculateBean value = entry.getValue();
                eventQueue.add(value);
            }

            EventCalculator.getInstance().clear();
        }
    }

    /**
     * Iterates over a copy and then removes only the copied beans, so beans added while the file
     * is being written stay queued. Each bean becomes one appended JSON line. With org.json,
     * putting a null value leaves that key out, so fields that were never set, such as ec1, are
     * absent from the line.
     */
    public void flushToFile() throws JSONException {

        if (null != eventQueue && eventQueue.size() > 0) {

            List<EventBean> snapshot = new ArrayList<>(eventQueue);
            for (EventBean eventBean : snapshot) {

                JSONObject json = new JSONObject();

                json.put("eid", eventBean.getEventid());
                json.put("eud", eventBean.getEventSessionid());
                json.put("etp", eventBean.getEventType());
                json.put("eva", eventBean.getEventValue());
                json.put("eex", eventBean.getEventExtra());
                json.put("ec1", eventBean.getEventCode1());
                json.put("ea1", eventBean.getEventArg1());
                json.put("ec2", eventBean.getEventCode2());
                json.put("ea2", eventBean.getEventArg2());
                json.put("ave", eventBean.getAppversion());

                FileUtil2.writeLine(cacheFile, json.toString(), true);
            }

            eventQueue.removeAll(snapshot);
        }

    }


    /**
     * A null return means nothing was read, either because the file was too large and was cleared
     * or because memory was short.
     */
    public List<String> readCachedEvents() {

        if (null != cacheFile) {

            //缓存文件超过配置的清理大小时删除文件；设备剩余内存不足时停止读取
            long fileSize = cacheFile.length() / 1024 / 1024;
            // Both values are in MB. fileSize uses integer division, so a 2.9 MB file counts as 2,
            // while available memory keeps its fraction.
            float avaliMemory = DeviceInfo.getAvailableMemory() / 1024.f / 1024;
            int maxCacheSize = AiolosConfig.getInstance().getClearEventDataSize();

            // Compares exact bytes: a configured size of 5 gives 5 * 1024 * 1024 = 5242880 bytes,
            // and a file at or above that is cleared. The memory check then stops reading when,
            // for example, 1.5 MB free minus a 1 MB file leaves 0.5, which is less than 1.
            if (cacheFile.length() >= maxCacheSize * 1024L * 1024) {

                //删除文件
                deleteCacheFile();
                //退出读取缓存
                return null;

            } else if (avaliMemory - fileSize < 1) {

                //可用内存剩余大小小于1M，停止读取
                return null;
            }
        }

        return FileUtil2.readLines(cacheFile);
    }

    public void deleteCacheFile() {
        FileUtil2.clearFile(cacheFile);
    }

    /**
     * Same as deleteCacheFile.
     */
    public void clearCacheFile() {
        deleteCacheFile();
    }

    /**
     * Adds duration to every running timer that is not paused, so finish subtracts that time when
     * the timer ends.
     */
    public void updateDurations(long duration) {
        DurationTracker.getInstance().addDuration(duration);
    }
}
