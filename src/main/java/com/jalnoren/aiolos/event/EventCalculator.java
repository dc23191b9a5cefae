/*
 * Aggregates events in memory, keyed by an MD5 digest of each bean's getMd5Arg. Both record
 * methods build a bean with the session ID, type "20", the current time in seconds and the app
 * version, then hand it to mergeEvent. mergeEvent either inserts the bean or adds its count to the
 * matching entry and refreshes that entry's time. initEvents must run first; until then, records
 * are silently dropped.
 */
package com.jalnoren.aiolos.event;

import com.jalnoren.aiolos.facade.AiolosConfig;
import com.jalnoren.aiolos.facade.AiolosCore;
import com.jalnoren.aiolos.crypto.Md5Utils;
import com.jalnoren.aiolos.util.TimeUtils;
import com.jalnoren.aiolos.pojo.EventCalculateBean;

import java.util.HashMap;
import java.util.Map;

public class EventCalculator {

    /**
     * Null until initEvents is called; mergeEvent and clear both check for null.
     */
    private Map<String, EventCalculateBean> events;

    private static final EventCalculator INSTANCE = new EventCalculator();

    private EventCalculator() {
    }

    public static synchronized EventCalculator getInstance() {
        return INSTANCE;
    }

    /**
     * 记录一个事件
     *
     * @param eventId
     * @param count   次数(如果传入小于等于0，默认按1次进行计算）
     */
    public void recordEvent(String eventId, int count) {

        EventCalculateBean bean = new EventCalculateBean();
        bean.setEventid(eventId);
        bean.setEventSessionid(AiolosCore.getInstance().getSessionId());
        bean.setEventType("20");
        bean.setEventValue(String.valueOf(TimeUtils.getCurrentTimeSeconds()));
        bean.setAppversion(AiolosConfig.appVersion);
        mergeEvent(bean, count);
    }

    /**
     * 获取事件集合
     *
     * @return
     */
    public Map<String, EventCalculateBean> getEvents() {
        // Returns the live map rather than a copy, and it is null before initEvents.
        return events;
    }

    public void initEvents() {
        // Replaces any existing map, discarding events that were recorded earlier.
        events = new HashMap<>();
    }

    /**
     * 记录一个事件
     *
     * @param eventId 事件ID
     * @param arg1    事件参数1
     * @param arg2    事件参数2
     * @param count   次数(如果传入小于等于0，默认按1次进行计算）
     */
    public void recordEventWithArgs(String eventId, String arg1, String arg2, int count) {

        EventCalculateBean bean = new EventCalculateBean();
        bean.setEventid(eventId);
        bean.setEventSessionid(AiolosCore.getInstance().getSessionId());
        bean.setEventType("20");
        bean.setEventValue(String.valueOf(TimeUtils.getCurrentTimeSeconds()));
        bean.setEventArg1(arg1);
        bean.setEventArg2(arg2);
        bean.setAppversion(AiolosConfig.appVersion);
        mergeEvent(bean, count);
    }

    private void mergeEvent(EventCalculateBean bean, int count) {
        if (events == null) {
            return;
        }
        // Zero or negative counts are recorded as one; for example, -3 becomes 1.
        if (count <= 0) {
            count = 1;
        }
        String md5 = Md5Utils.md5(bean.getMd5Arg(), 16);
        // On a key match the new bean is discarded once its count is added, so the stored bean
        // keeps the fields of the first record apart from count, extra and time.
        if (!events.containsKey(md5)) {
            bean.setEventExtra(String.valueOf(count));
            bean.setCount(count);
            events.put(md5, bean);
        } else {
            // 从map中取出
            EventCalculateBean temp = events.get(md5);
            if (temp != null) {
                // 累加数量
                int sum = temp.getCount() + count;
                // eventExtra mirrors the running count as text; for example, recording 2 and then
                // 3 under one key leaves count 5 and extra "5".
                temp.setEventExtra(String.valueOf(sum));
                temp.setCount(sum);
                // 事件已产生，更新事件发生时间
                temp.setEventValue(String.valueOf(TimeUtils.getCurrentTimeSeconds()));
            }
        }
    }

    public void clear() {
        // Empties the map but keeps it, so later records still accumulate, unlike before
        // initEvents.
        if (events != null) {
            events.clear();
        }
    }


}
