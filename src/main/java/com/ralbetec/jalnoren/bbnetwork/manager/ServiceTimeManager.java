/*
 * Estimates the server clock from HTTP Date headers. It keeps the sample with the shortest round
 * trip and projects it forward with the monotonic elapsedRealtime clock. setServiceTime parses a
 * header and passes the server time, the arrival moment and the request moment to
 * updateServiceTime. getServiceTime extrapolates from the stored sample, falling back to local
 * wall-clock time until one exists.
 */
package com.ralbetec.jalnoren.bbnetwork.manager;

import android.os.SystemClock;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 管理服务器时间
 */
public class ServiceTimeManager {

    /**
     * Epoch milliseconds from the accepted sample; 0 means there is no sample yet.
     */
    private static long serviceTime;
    /**
     * Both stamps are compared with elapsedRealtime, so requestTime must come from that clock.
     */
    private static long requestServiceTime;
    private static long updateServiceTime;

    public static void setServiceTime(String httpDate, long requestTime) {
        if (TextUtils.isEmpty(httpDate)) {
            return;
        }

        long nowTime = SystemClock.elapsedRealtime();
        // The pattern has no zone field; the zone is taken from the header's last token, such as
        // GMT.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.US);


        String[] split = httpDate.split(" ");
        if (split.length > 1) {
            String value = split[split.length - 1];
            if (!TextUtils.isEmpty(value)) {
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone(value));
            }
        }


        Date date = null;
        try {
            // A parse failure is printed and the sample is dropped.
            date = simpleDateFormat.parse(httpDate.trim());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (date != null) {
            updateServiceTime(date.getTime(), nowTime, requestTime);
        }
    }


    public static long getServiceTime() {
        long nowTime = getCurServiceTime();
        if (serviceTime == 0) {

            nowTime = System.currentTimeMillis();//本地时间
        }
        return nowTime;
    }

    private static void updateServiceTime(long serviceTime, long updateServiceTime, long requestServiceTime) {
        // Accepts the first sample, or any later one whose round trip is no longer than the stored
        // one; a tie replaces it.
        if (ServiceTimeManager.serviceTime == 0 || updateServiceTime - requestServiceTime <= ServiceTimeManager.updateServiceTime - ServiceTimeManager.requestServiceTime) {
            ServiceTimeManager.serviceTime = serviceTime;
            ServiceTimeManager.requestServiceTime = requestServiceTime;
            ServiceTimeManager.updateServiceTime = updateServiceTime;
        }
    }

    private static long getCurServiceTime() {
        if (serviceTime == 0) {
            return 0;
        }
        // Assumes the server stamped the reply at mid-trip. For example, a request at 1000 and a
        // reply at 1400 give delay 200 and a midpoint of 1200. At 2200, reset is 1000, so the
        // result is serviceTime plus 1000.
        long delay = (updateServiceTime - requestServiceTime) / 2;
        long reset = SystemClock.elapsedRealtime() - (updateServiceTime - delay);
        return serviceTime + reset;
    }
}
