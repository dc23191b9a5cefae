/*
 * Gives callers a single entry point for saving cached event data and recording events, with every
 * call delegated to RecordEventProxy. For recordEvent, flags read from AnalysisHelper on each call
 * decide between the proxy's async and sync methods, and isRecordMapEventAsync governs the
 * AnalyticsDataBean form separately. Overloads without a channel pass channel 0, and overloads
 * without clearCache pass false.
 */
package com.ralbetec.jalnoren.analysis.core;

import com.ralbetec.jalnoren.analysis.AnalysisHelper;
import com.ralbetec.jalnoren.base.analytics.AnalyticsDataBean;

public class RecordEventManager {

    /**
     * Built in the static initializer when the class loads, so getInstance never returns null.
     */
    static RecordEventManager instance;

    static {
        instance = new RecordEventManager();
    }


    public static RecordEventManager getInstance() {
        return instance;
    }

    public void saveEvent(String eventId, String tag, String msg) {
        // Both branches make the same proxy call, so the async flag does not change how a save is
        // made; saveEventTag and saveEventMsg behave the same way.
        if (AnalysisHelper.isRecordEventAsync()) {
            RecordEventProxy.getInstance().saveEvent(eventId, tag, msg);
        } else {
            RecordEventProxy.getInstance().saveEvent(eventId, tag, msg);
        }
    }

    public void saveEventTag(String eventId, String tag) {
        if (AnalysisHelper.isRecordEventAsync()) {
            RecordEventProxy.getInstance().saveEventTag(eventId, tag);
        } else {
            RecordEventProxy.getInstance().saveEventTag(eventId, tag);
        }
    }

    public void saveEventMsg(String eventId, String msg) {
        if (AnalysisHelper.isRecordEventAsync()) {
            RecordEventProxy.getInstance().saveEventMsg(eventId, msg);
        } else {
            RecordEventProxy.getInstance().saveEventMsg(eventId, msg);
        }
    }

    /***************************************************************************************
     *
     *
     *
     * 在发送事件到GrowingIO时请使用recordEvent(AnalyticsDataBean analyticsDataBean)方法
     *
     *
     *
     **************************************************************************************/

    //全渠道接口
    public void recordEvent(String eventId) {
        // clearCache defaults to false here, as it does in every overload that lacks that
        // parameter.
        recordEvent(eventId, false);
    }

    public void recordEvent(String eventId, boolean clearCache) {
        if (AnalysisHelper.isRecordEventAsync()) {
            // Channel 0 is passed for the overloads without a channel; in RecordEventImpl that
            // value sends to every available sink.
            RecordEventProxy.getInstance().recordEventAsync(0, eventId, clearCache);
        } else {
            RecordEventProxy.getInstance().recordEvent(0, eventId, clearCache);
        }
    }

    public void recordEvent(String eventId, String tag) {
        recordEvent(eventId, tag, false);
    }

    public void recordEvent(String eventId, String tag, boolean clearCache) {
        if (AnalysisHelper.isRecordEventAsync()) {
            RecordEventProxy.getInstance().recordEventAsync(0, eventId, tag, clearCache);
        } else {
            RecordEventProxy.getInstance().recordEvent(0, eventId, tag, clearCache);
        }
    }

    public void recordEvent(String eventId, String tag, String msg) {
        recordEvent(eventId, tag, msg, false);
    }

    public void recordEvent(String eventId, String tag, String msg, boolean clearCache) {
        if (AnalysisHelper.isRecordEventAsync()) {
            RecordEventProxy.getInstance().recordEventAsync(0, eventId, tag, msg, clearCache);
        } else {
            RecordEventProxy.getInstance().recordEvent(0, eventId, tag, msg, clearCache);
        }
    }


    // 指定渠道接口
    public void recordEvent(int channel, String eventId) {
        recordEvent(channel, eventId, false);
    }

    public void recordEvent(int channel, String eventId, boolean clearCache) {
        // The channel is passed through unchecked; in RecordEventImpl any value outside 0 to 5
        // sends nothing.
        if (AnalysisHelper.isRecordEventAsync()) {
            RecordEventProxy.getInstance().recordEventAsync(channel, eventId, clearCache);
        } else {
            RecordEventProxy.getInstance().recordEvent(channel, eventId, clearCache);
        }
    }

    public void recordEvent(int channel, String eventId, String tag) {
        recordEvent(channel, eventId, tag, false);
    }

    public void recordEvent(int channel, String eventId, String tag, boolean clearCache) {
        if (AnalysisHelper.isRecordEventAsync()) {
            RecordEventProxy.getInstance().recordEventAsync(channel, eventId, tag, clearCache);
        } else {
            RecordEventProxy.getInstance().recordEvent(channel, eventId, tag, clearCache);
        }
    }

    public void recordEvent(int channel, String eventId, String tag, String msg) {
        recordEvent(channel, eventId, tag, msg, false);
    }

    public void recordEvent(int channel, String eventId, String tag, String msg, boolean clearCache) {
        if (AnalysisHelper.isRecordEventAsync()) {
            RecordEventProxy.getInstance().recordEventAsync(channel, eventId, tag, msg, clearCache);
        } else {
            RecordEventProxy.getInstance().recordEvent(channel, eventId, tag, msg, clearCache);
        }
    }

    /**************************************************
     *
     * 新版事件统计 给到指定渠道 如GrowingIO：全埋点事件分析
     *
     *
     *************************************************/
    public void recordEvent(AnalyticsDataBean analyticsDataBean) {
        // Reads isRecordMapEventAsync rather than isRecordEventAsync, so this form switches
        // between async and sync independently of the key/value forms.
        if (AnalysisHelper.isRecordMapEventAsync()) {
            RecordEventProxy.getInstance().recordEventAsync(analyticsDataBean);
        } else {
            RecordEventProxy.getInstance().recordEvent(analyticsDataBean);
        }
    }


}
