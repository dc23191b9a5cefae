/*
 * Collects the analytics for one playback session on an instance, and each step reports through
 * AnalysisManager, PlayStatsHelper or the Aiolos managers. startRecording arms recordSegment for a
 * single call, which reports the start and queues a "data_seconds" segment. reportSegments later
 * sends queued segments keyed by their running count. startTimedEvent and endTimedEvent bracket a
 * timed event under timingEventId. markPreloaded and markCompleted set flags that reportStatus
 * maps to a status code.
 */
package com.jalnoren.plugin.videool.analysis;

import com.jalnoren.analytics.AiolosAnalytics;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager;
import com.ralbetec.jalnoren.base.proxy.AnalysisManager;

import java.util.ArrayList;
import java.util.List;

public class PlaybackAnalytics {
    public static ChangeQuickRedirect changeQuickRedirect;

    String playEventId = "fc09858f-d032-4435-acfd-bb570a8a88ee";
    String paramEventId = "8e12246e-7994-4369-9e5b-63d422755835";
    String statusEventId = "adf59fd5-6e20-4c0b-babc-8ba1e1a387fa";
    String timingEventId = "UE46AF942_0B13_3EDD_7B68_D96DAA7AE11B";

    /**
     * Counts every segment ever queued and is never reset, so keys keep rising across
     * reportSegments calls.
     */
    private int eventCount;
    private boolean isCompleted = false;
    private boolean isPreloaded = false;
    private boolean isRecording = false;
    /**
     * Segments waiting for reportSegments; the list is cleared after each send.
     */
    private List<String> pendingSegments = new ArrayList<>();

    public void startRecording() {
        this.isRecording = true;
    }

    public void recordSegment(String data, long duration) {
        if (PatchProxy.proxy(new Object[]{data, new Long(duration)}, this, changeQuickRedirect,
                false, "do(String,long)",
                new Class[]{String.class, Long.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        // 1. 视频播放(开始)
        if (this.isRecording) {
            // This literal has the same value as AnalysisIds.StartEventIds.START_EVENT.
            AnalysisManager.recordEvent("EEB756CD9B0A954749651EB73599B480");
            PlayStatsHelper.recordEvent(data);

            try {
                // Duration is in milliseconds and is truncated to seconds; for example, data "abc"
                // and 65,432 ms give "abc_65".
                String encodedValue = data + "_" + (duration / 1000);
                eventCount++;
                pendingSegments.add(encodedValue);
                recordPlayEvent(encodedValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The flag is cleared whether or not the block above threw, so each startRecording
            // allows exactly one segment.
            this.isRecording = false;
        }
    }

    /**
     * 2. 视频播放时长（开始）
     */
    public void startTimedEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "else()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AiolosAnalysisManager.getInstance().startEvent(timingEventId);
    }

    /**
     * 3. 视频播放(连贯参数)
     */
    public void reportSegments() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "for()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each segment is sent with the count it was recorded at as its key. The list is cleared
        // here, so repeat calls send only segments recorded since the last call.
        int index = eventCount - pendingSegments.size();
        for (String segment : pendingSegments) {
                index++;
                String key = String.valueOf(index);
                recordParamEvent(key, segment);
        }
        pendingSegments.clear();
    }

    /**
     * 4. 视频播放(状态)
     */
    public void markPreloaded() {
        this.isPreloaded = true;
    }

    public void reportStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "new()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Codes: both flags give "4", preloaded only gives "1", completed only gives "2", and
        // neither gives "3". Nothing in this class clears the flags, so a later call reports at
        // least the same state.
        if (this.isPreloaded && this.isCompleted) {
            recordStatus("4");
        } else if (this.isPreloaded) {
            recordStatus("1");
        } else if (this.isCompleted) {
            recordStatus("2");
        } else {
            recordStatus("3");
        }
    }

    /**
     * 5. 视频播放时长(结束)
     */
    public void endTimedEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "try()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This ends the event started by startTimedEvent under the same timingEventId, so the two
        // calls must be paired.
        AiolosAnalysisManager.getInstance().endEvent(timingEventId);
    }

    private void  recordStatus(String status){
        if (PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false,
                "if(String)",  new Class[]{String.class},
                Void.TYPE).isSupported) {
            return;
        }
        AiolosAnalytics.get().recordEvent(statusEventId, status);
    }

    public void markCompleted() {
        this.isCompleted = true;
    }

    private void recordPlayEvent(String data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false,
                "do(String)",
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        AiolosAnalytics.get().recordEvent(playEventId, data);
    }

    private void recordParamEvent(String data1, String data2) {
        if (PatchProxy.proxy(new Object[]{data1, data2}, this, changeQuickRedirect,
                false, "do(String,String)",
                new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        AiolosAnalytics.get().recordEvent(paramEventId, data1, data2);
    }
}
