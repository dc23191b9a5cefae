/*
 * Formats text for videos. A duration in milliseconds becomes a minute-range label, and an app key
 * is derived from a source string, from the host package name, or from a URL path segment.
 */
package com.jalnoren.plugin.videool.util;

import android.text.TextUtils;

import com.jalnoren.app.App;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoTextUtil {

    /**
     * 视频时长
     *
     * @param duration
     * @return
     */
    public static String formatDuration(long duration) {
        String time = "";
        // Buckets, traced: 30000 ms gives "1分钟", and 150000 ms falls to the last branch as
        // "2-3分钟". 16 min gives "15分钟-20分钟", and 25 min or more gives "25分钟以上". Negative values
        // count as under a minute.
        int min = 60 * 1000;
        if (duration < min) {
            time = "1分钟";
        } else if (duration >= 25 * min) {
            time = "25分钟以上";
        } else if (duration >= 15 * min && duration < 20 * min) {
            time = "15分钟-20分钟";
        } else if (duration >= 20 * min && duration < 25 * min) {
            time = "20分钟-25分钟";
        } else {
            long minuteLong = duration / min;
            String format = minuteLong + "-" + (minuteLong + 1) + "分钟";
            time = format;
        }
        return time;
    }

    public static String getAppKey(String source) {
        String result = source;
        if (TextUtils.isEmpty(source)) {
            String packageName = App.get().getPackageName();
            result = packageName;
        } else if (source.startsWith("http")) {
            String pattern = "app_key/([a-zA-Z_][a-zA-Z_]*[.])*([a-zA-Z_][a-zA-Z0-9_]*)";
            Pattern r = Pattern.compile(pattern);
            Matcher m = r.matcher(source);
            if (m.find()) {
                String packageName = m.group();
                // group() includes the "app_key/" prefix, which is stripped here.
                String replace = packageName.replace("app_key/", "");
                result = replace;
            } else {
                result = null;
            }
        }
        return result;
    }


}
