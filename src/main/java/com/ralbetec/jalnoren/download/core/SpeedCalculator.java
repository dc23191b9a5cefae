/*
 * Measures download throughput from byte deltas timed with SystemClock.uptimeMillis. Each progress
 * call adds its delta and the elapsed time to two counter pairs, increaseBytes/usedTimestamp and
 * allIncreaseBytes/totalUsedTimestamp, and records an instantaneous rate for that one step.
 * getSpeed and getAverageSpeed turn a pair into bytes per second, and getHumanReadableSpeed
 * formats any such rate. The first call only starts the clock.
 */
package com.ralbetec.jalnoren.download.core;

import android.os.SystemClock;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class SpeedCalculator {
    public static ChangeQuickRedirect changeQuickRedirect;
    long speed;
    long timestamp;
    long usedTimestamp;
    long increaseBytes;
    long totalUsedTimestamp;
    long allIncreaseBytes;
    long bytesPerSecond;

    /**
     * Picks the largest fitting unit with no tier above MB; for example 1536 with siUnit false is
     * 1536/1024 = "1.50 KB", while 999 with siUnit true stays "999 B".
     */
    public static String getHumanReadableSpeed(long speed, boolean siUnit) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(speed), new Byte(siUnit ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "getHumanReadableSpeed(long,boolean)", new Class[]{long.class, boolean.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        long unit = siUnit ? 1000 : 1024;
        if (speed < unit) {
            return speed + " B";
        }
        NumberFormat format = new DecimalFormat("0.00");
        if (speed < unit * unit) {
            return format.format(speed * 1.0f / unit) + " KB";
        }
        return format.format(speed * 1.0f / (unit * unit)) + " MB";
    }

    public long getAverageSpeed() {
        // The positive-product test avoids division by zero; for example 2048 bytes over 500 ms
        // gives 2048*1000/500 = 4096 B/s.
        if (allIncreaseBytes * totalUsedTimestamp > 0) {
            return allIncreaseBytes * 1000 / totalUsedTimestamp;
        }
        return 0;
    }

    public long getSpeed() {
        // When the counters give no rate, the last computed speed is returned unchanged rather
        // than 0.
        if (increaseBytes * usedTimestamp > 0) {
            speed = (increaseBytes * 1000) / usedTimestamp;
        }
        return speed;
    }

    public long getSpeedPerSecond() {
        return this.bytesPerSecond;
    }

    /**
     * The argument is added to the counters, so it must be the bytes received since the previous
     * call, not a running total.
     */
    public void progress(long progress) {
        if (PatchProxy.proxy(new Object[]{new Long(progress)}, this, changeQuickRedirect, false, "progress(long)", new Class[]{long.class}, void.class).isSupported) {
            return;
        }
        if (progress == 0) {
            // A zero delta only starts the clock, and only once.
            if (timestamp == 0) {
                timestamp = SystemClock.uptimeMillis();
            }
        } else {
            long now = SystemClock.uptimeMillis();
            if (timestamp == 0) {
                // With no earlier start, this call's gap is 0, so its bytes are counted but no
                // time is added.
                timestamp = now;
            }
            long timeGap = now - timestamp;
            timestamp = now;
            usedTimestamp += timeGap;
            totalUsedTimestamp += timeGap;
            increaseBytes += progress;
            allIncreaseBytes += progress;
            // Two calls in the same millisecond give a zero gap; bytesPerSecond then keeps its
            // previous value.
            if (timeGap > 0) {
                bytesPerSecond = (progress * 1000) / timeGap;
            }
        }
    }
}
