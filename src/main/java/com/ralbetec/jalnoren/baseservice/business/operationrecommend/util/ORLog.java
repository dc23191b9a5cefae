/*
 * Wraps android.util.Log with level methods that all funnel into logInfo, which drops output
 * unless Constants.isDebug is set and the message is non-empty. processLength then trims the
 * message and writes it in chunks of at most 3500 characters at the chosen level. t skips the
 * debug check and always writes at error level. printJson pretty-prints JSON with a 4-space indent
 * between START and END banner lines, while stack defers building the message to a LogRunnable
 * until logging is known to be on.
 */
package com.ralbetec.jalnoren.baseservice.business.operationrecommend.util;

import android.text.TextUtils;
import android.util.Log;

import com.ralbetec.jalnoren.baseservice.business.operationrecommend.base.Constants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志相关
 * 1.没有默认的tag
 */
public class ORLog {
    /**
     * Used by printJson to split the pretty-printed JSON into separate log lines.
     */
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * These values are matched as string literals in processLength's switch; "e" and any unknown
     * value end up in Log.e.
     */
    interface LogType {
        String E = "e";
        String I = "i";
        String D = "d";
        String W = "w";
    }

    /**
     * Joins the method name and content into one message at error level, still gated by the debug
     * flag.
     */
    public static void error(String tag, String method, String content) {
        logInfo(LogType.E, tag, "method:" + method + ",content:" + content);
    }

    public static void i(String tag, String message) {
        logInfo(LogType.I, tag, message);
    }

    public static void d(String tag, String message) {
        logInfo(LogType.D, tag, message);
    }

    public static void e(String tag, String message) {
        logInfo(LogType.E, tag, message);
    }

    /**
     * 长日志打印
     */
    public static void t(String tag, String message) {
        // Unlike logInfo, there is no isShowLog check here, so long messages print even when debug
        // is off; null or empty messages return early.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        processLength(LogType.E, tag, message);
    }

    private static void logInfo(String type, String tag, String message) {
        if (isShowLog()) {
            if (!TextUtils.isEmpty(message)) {
                processLength(type, tag, message);
            }
        }
    }

    /**
     * 控制log，就只返回一个值即可
     */
    private static boolean isShowLog() {
        return Constants.isDebug;
    }

    /**
     * 处理长日志
     *
     * 按每段最多3500个字符分段输出
     */
    private static void processLength(String type, String tag, String msg) {
        // Worked example: an 8000-character message is written as three calls covering 0–3500,
        // 3500–7000 and 7000–8000.
        int index = 0;
        int maxLength = 3500;
        String sub;
        msg = msg.trim();
        while (index < msg.length()) {
            // java的字符不允许指定超过总的长度end
            if (msg.length() <= index + maxLength) {
                // The last chunk uses substring(index) because index + maxLength would pass the
                // end and throw.
                sub = msg.substring(index);
            } else {
                sub = msg.substring(index, index + maxLength);
            }

            index += maxLength;

            switch (type) {
                case "i":
                    // Each chunk is trimmed again, so whitespace that falls on a chunk boundary is
                    // dropped from the output.
                    Log.i(tag, sub.trim());
                    break;
                case "w":
                    Log.w(tag, sub.trim());
                    break;
                case "d":
                    Log.d(tag, sub.trim());
                    break;
                default:
                    Log.e(tag, sub.trim());
                    break;
            }
        }
    }

    /**
     * 格式化输出，好用！
     */
    public static void printJson(String tag, String title, String jsonFormat) {
        try {
            // Only text starting with { or [ is reformatted; other text, or JSON that fails to
            // parse, is printed unchanged after the stack trace.
            if (jsonFormat.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(jsonFormat);
                jsonFormat = jsonObject.toString(4);//返回格式化的json字符串，其中的数字4是缩进字符数
            } else if (jsonFormat.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(jsonFormat);
                jsonFormat = jsonArray.toString(4);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        printLine(tag, true);
        // The title becomes the first line, and each line is logged separately so Logcat keeps the
        // indentation; this method is not gated by isShowLog.
        String[] lines = (title + LINE_SEPARATOR + jsonFormat).split(LINE_SEPARATOR);
        for (String line : lines) {
            Log.i(tag, line);
        }
        printLine(tag, false);
    }

    private static void printLine(String tag, boolean isTop) {
        if (isTop) {
            Log.i(tag, "╔════START════");
        } else {
            Log.i(tag, "╚════END════");
        }
    }

    public interface LogRunnable {
        String getMessage();
    }

    /**
     * getMessage is called only when logging is on, so costly message building is skipped
     * otherwise.
     */
    public static void stack(String tag, LogRunnable runnable) {
        if (isShowLog() && runnable != null) {
            d(tag, runnable.getMessage());
        }
    }
}
