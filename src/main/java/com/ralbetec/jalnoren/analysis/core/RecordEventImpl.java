/*
 * Caches per-event tag and message values and forwards analytics events to several optional sinks
 * obtained from AnalysisHelper. The save methods fill a shared static map keyed by event ID.
 * recordEvent(int, boolean, String...) can take and remove that entry, lets non-empty business
 * keys override its tag and message, and then picks one of three sendEvent overloads by which
 * values are present. Each sendEvent goes either to all five sinks (channel 0) or to one sink
 * chosen by channel, skipping any sink the helper returns as null. The AnalyticsDataBean path
 * bypasses the cache and goes to two sinks.
 */
package com.ralbetec.jalnoren.analysis.core;

import android.text.TextUtils;

import com.ralbetec.jalnoren.analysis.AnalysisHelper;
import com.ralbetec.jalnoren.base.analytics.AnalyticsDataBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RecordEventImpl {
    /**
     * Static, so every instance shares one cache; an entry stays until a recordEvent call with
     * clearCache set removes it, and each save method does a separate get and put on it.
     */
    private static final Map<String, EventData> eventCacheMap = new ConcurrentHashMap<>();

    /**
     * Created eagerly when the class loads; the package-private constructor lets package code
     * build more instances, but they still share the static cache.
     */
    private static RecordEventImpl instance = new RecordEventImpl();


    RecordEventImpl() {

    }

    public static RecordEventImpl getInstance() {
        return instance;
    }

    /**
     * 保存Event数据到缓存
     */
    public void saveEvent(String eventId, String tag, String msg) {
        // TextUtils.isEmpty is true for null, so this guard also keeps null keys out of the
        // ConcurrentHashMap, which throws on them.
        if (TextUtils.isEmpty(eventId)) {
            return;
        }

        EventData eventData = eventCacheMap.get(eventId);
        // Tag and msg are written only when no entry exists; an existing entry is put back
        // unchanged, so a second saveEvent for the same ID keeps the first values, while
        // saveEventTag and saveEventMsg overwrite.
        if (eventData == null) {
            eventData = new EventData();
            eventData.tag = tag;
            eventData.msg = msg;
        }

        eventCacheMap.put(eventId, eventData);
    }

    /**
     * 保存EventTag数据到缓存
     */
    public void saveEventTag(String eventId, String tag) {
        if (TextUtils.isEmpty(eventId)) {
            return;
        }

        EventData eventData = eventCacheMap.get(eventId);
        if (eventData == null) {
            eventData = new EventData();
        }
        // Only the tag is replaced and any cached msg is kept, e.g. saveEventMsg("e","m") then
        // saveEventTag("e","t") leaves tag "t" and msg "m"; passing null clears the stored tag.
        eventData.tag = tag;

        eventCacheMap.put(eventId, eventData);
    }

    /**
     * 保存EventMsg数据到缓存
     */
    public void saveEventMsg(String eventId, String msg) {
        if (TextUtils.isEmpty(eventId)) {
            return;
        }

        EventData eventData = eventCacheMap.get(eventId);
        if (eventData == null) {
            eventData = new EventData();
        }
        // Mirrors saveEventTag for msg; an entry built only through this method holds a msg with a
        // null tag.
        eventData.msg = msg;

        eventCacheMap.put(eventId, eventData);
    }

    /**
     * 事件统计
     *
     * @param channel     统计渠道 0：全部 1：Aiolos 2：Umeng 3：Firebase 4：Hw 5：GrowingIO
     * @param clearCache  是否取出并清除缓存数据
     * @param eventId     事件ID
     * @param businessKey 事件参数
     */
    public void recordEvent(int channel, boolean clearCache, String eventId, String... businessKey) {
        // Empty IDs return before the cache is touched, so no cached entry is removed for them.
        if (TextUtils.isEmpty(eventId)) {
            return;
        }

        EventData eventData = null;
        // Without clearCache any cached tag or msg is ignored and the entry stays in the map; with
        // it the entry is read and then removed, so a later clearCache call for the same ID finds
        // nothing.
        if (clearCache) {
            eventData = getEventData(eventId);
            clearEvent(eventId);
        }

        // Covers both a call without clearCache and a cache miss, so the steps below always have
        // an object to fill.
        if (eventData == null) {
            eventData = new EventData();
        }

        if (businessKey != null) {
            int length = businessKey.length;
            // A non-empty first key replaces the cached tag; otherwise a null or empty tag becomes
            // "", so tag is non-null whenever at least one key is passed. Example: cached tag "a"
            // with key null keeps "a"; no cache with key "" gives "".
            if (length >= 1) {
                if (!TextUtils.isEmpty(businessKey[0])) {
                    eventData.tag = businessKey[0];
                }
                if (TextUtils.isEmpty(eventData.tag)) {
                    eventData.tag = "";
                }
            }
            // The second key is handled the same way for msg, but only when two or more keys are
            // passed; with a single key a cached msg is kept and a missing one stays null.
            if (length > 1) {
                if (!TextUtils.isEmpty(businessKey[1])) {
                    eventData.msg = businessKey[1];
                }
                if (TextUtils.isEmpty(eventData.msg)) {
                    eventData.msg = "";
                }
            }
        }

        // The overload is chosen by content: an EventData that reports itself empty sends the ID
        // alone, a non-null msg sends tag and msg, and anything else sends the tag alone.
        if (eventData.isEmpty()) {
            sendEvent(channel, eventId);
        } else if (eventData.msg != null) {
            // A msg with no tag is dropped without sending; this is reachable only when no keys
            // are passed and the cached entry holds a msg with a null tag.
            if (eventData.tag == null) {
                return;
            }
            sendEvent(channel, eventId, eventData.tag, eventData.msg);
        } else {
            // Reached only when msg is null and the EventData is not empty.
            sendEvent(channel, eventId, eventData.tag);
        }
    }

    /**************************************************
     *
     * 旧版统计  key/value类型
     *
     *************************************************/
    private void sendEvent(int channel, String eventId) {
        //全部渠道统计
        if (channel == 0) {
            // Channel 0 goes to every sink in turn; each getter is called again for the send, and
            // a null result skips only that sink.
            if (AnalysisHelper.getAiolosAnalysis() != null) {
                AnalysisHelper.getAiolosAnalysis().recordEvent(eventId);
            }
            if (AnalysisHelper.getUmengAnalysis() != null) {
                AnalysisHelper.getUmengAnalysis().recordEvent(eventId);
            }
            if (AnalysisHelper.getFirebaseAnalysis() != null) {
                AnalysisHelper.getFirebaseAnalysis().recordEvent(eventId);
            }
            if (AnalysisHelper.getHwAnalysis() != null) {
                AnalysisHelper.getHwAnalysis().recordEvent(eventId);
            }
            if (AnalysisHelper.getGrowingIOAnalysis() != null) {
                AnalysisHelper.getGrowingIOAnalysis().recordEvent(eventId);
            }
        }

        //指定渠道统计

        else if (channel == 1) {
            // Channels 1 to 5 each select a single sink; any other value matches no branch, so the
            // event is dropped without notice.
            if (AnalysisHelper.getAiolosAnalysis() != null) {
                AnalysisHelper.getAiolosAnalysis().recordEvent(eventId);
            }
        } else if (channel == 2) {
            if (AnalysisHelper.getUmengAnalysis() != null) {
                AnalysisHelper.getUmengAnalysis().recordEvent(eventId);
            }
        } else if (channel == 3) {
            if (AnalysisHelper.getFirebaseAnalysis() != null) {
                AnalysisHelper.getFirebaseAnalysis().recordEvent(eventId);
            }
        } else if (channel == 4) {
            if (AnalysisHelper.getHwAnalysis() != null) {
                AnalysisHelper.getHwAnalysis().recordEvent(eventId);
            }
        } else if (channel == 5) {
            if (AnalysisHelper.getGrowingIOAnalysis() != null) {
                AnalysisHelper.getGrowingIOAnalysis().recordEvent(eventId);
            }
        }
    }

    private void sendEvent(int channel, String eventId, String tag) {
        //全部渠道统计
        if (channel == 0) {
            // Same channel routing as the ID-only overload, with the tag passed as the second
            // argument to each sink.
            if (AnalysisHelper.getAiolosAnalysis() != null) {
                AnalysisHelper.getAiolosAnalysis().recordEvent(eventId, tag);
            }
            if (AnalysisHelper.getUmengAnalysis() != null) {
                AnalysisHelper.getUmengAnalysis().recordEvent(eventId, tag);
            }
            if (AnalysisHelper.getFirebaseAnalysis() != null) {
                AnalysisHelper.getFirebaseAnalysis().recordEvent(eventId, tag);
            }
            if (AnalysisHelper.getHwAnalysis() != null) {
                AnalysisHelper.getHwAnalysis().recordEvent(eventId, tag);
            }
            if (AnalysisHelper.getGrowingIOAnalysis() != null) {
                AnalysisHelper.getGrowingIOAnalysis().recordEvent(eventId, tag);
            }
        }

        //指定渠道统计
        else if (channel == 1) {
            if (AnalysisHelper.getAiolosAnalysis() != null) {
                AnalysisHelper.getAiolosAnalysis().recordEvent(eventId, tag);
            }
        } else if (channel == 2) {
            if (AnalysisHelper.getUmengAnalysis() != null) {
                AnalysisHelper.getUmengAnalysis().recordEvent(eventId, tag);
            }
        } else if (channel == 3) {
            if (AnalysisHelper.getFirebaseAnalysis() != null) {
                AnalysisHelper.getFirebaseAnalysis().recordEvent(eventId, tag);
            }
        } else if (channel == 4) {
            if (AnalysisHelper.getHwAnalysis() != null) {
                AnalysisHelper.getHwAnalysis().recordEvent(eventId, tag);
            }
        } else if (channel == 5) {
            if (AnalysisHelper.getGrowingIOAnalysis() != null) {
                AnalysisHelper.getGrowingIOAnalysis().recordEvent(eventId, tag);
            }
        }
    }

    private void sendEvent(int channel, String eventId, String tag, String msg) {
        //全部渠道统计
        if (channel == 0) {
            // Same routing again with tag and msg; recordEvent reaches this only when both are
            // non-null.
            if (AnalysisHelper.getAiolosAnalysis() != null) {
                AnalysisHelper.getAiolosAnalysis().recordEvent(eventId, tag, msg);
            }
            if (AnalysisHelper.getUmengAnalysis() != null) {
                AnalysisHelper.getUmengAnalysis().recordEvent(eventId, tag, msg);
            }
            if (AnalysisHelper.getFirebaseAnalysis() != null) {
                AnalysisHelper.getFirebaseAnalysis().recordEvent(eventId, tag, msg);
            }
            if (AnalysisHelper.getHwAnalysis() != null) {
                AnalysisHelper.getHwAnalysis().recordEvent(eventId, tag, msg);
            }
            if (AnalysisHelper.getGrowingIOAnalysis() != null) {
                AnalysisHelper.getGrowingIOAnalysis().recordEvent(eventId, tag, msg);
            }
        }

        //指定渠道统计
        else if (channel == 1) {
            if (AnalysisHelper.getAiolosAnalysis() != null) {
                AnalysisHelper.getAiolosAnalysis().recordEvent(eventId, tag, msg);
            }
        } else if (channel == 2) {
            if (AnalysisHelper.getUmengAnalysis() != null) {
                AnalysisHelper.getUmengAnalysis().recordEvent(eventId, tag, msg);
            }
        } else if (channel == 3) {
            if (AnalysisHelper.getFirebaseAnalysis() != null) {
                AnalysisHelper.getFirebaseAnalysis().recordEvent(eventId, tag, msg);
            }
        } else if (channel == 4) {
            if (AnalysisHelper.getHwAnalysis() != null) {
                AnalysisHelper.getHwAnalysis().recordEvent(eventId, tag, msg);
            }
        } else if (channel == 5) {
            if (AnalysisHelper.getGrowingIOAnalysis() != null) {
                AnalysisHelper.getGrowingIOAnalysis().recordEvent(eventId, tag, msg);
            }
        }
    }

    /**************************************************
     *
     * 新版事件统计  给到指定渠道 如GrowingIO：全埋点事件分析
     *
     *************************************************/

    public void recordEvent(AnalyticsDataBean analyticsDataBean) {

        // Goes to the Sharjah and GrowingIO sinks only, with no channel choice and no use of the
        // cache; either sink is skipped when the helper returns null.
        if (AnalysisHelper.getSharjahAnalysis() != null) {
            AnalysisHelper.getSharjahAnalysis().recordEvent(analyticsDataBean);
        }

        if (AnalysisHelper.getGrowingIOAnalysis() != null) {
            AnalysisHelper.getGrowingIOAnalysis().recordEvent(analyticsDataBean);
        }

    }

    private EventData getEventData(String eventId) {
        // Returns null when nothing is cached for the ID, which recordEvent then replaces with a
        // fresh EventData.
        return eventCacheMap.get(eventId);
    }

    private void clearEvent(String eventId) {
        // Removing an ID that is not cached leaves the map unchanged.
        eventCacheMap.remove(eventId);
    }
}
