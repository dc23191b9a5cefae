/*
 * Static logging helpers on top of android.util.Log. Most entry points pass through logInfo, which
 * drops all output unless WMRBaseConfig.isShowLog() is true and also drops empty messages. It then
 * hands the text to processLength, which writes it in chunks. t skips the show-log check and logs
 * at error level. printJson writes straight to Log.i with no checks, framing the output between
 * START and END banner lines.
 */
package com.ralbetec.jalnoren.wmrecommend.base;

import android.text.TextUtils;
import android.util.Log;

import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRGsonUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WMRLog {

    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    public static void d(String tag, String msg) {
        logInfo("d", tag, msg);
    }

    public static void e(String tag, String msg) {
        logInfo("e", tag, msg);
    }

    public static void error(String tag, String method, String content) {
        StringBuilder stringBuilder = new StringBuilder();
        // Produces text such as "method:load,content:timeout", which is sent at info level through
        // the usual gate.
        stringBuilder.append("method:").append(method).append(",content:").append(content);
        logInfo("i", tag, stringBuilder.toString());
    }


    public static void i(String tag, String msg) {
        logInfo("i", tag, msg);
    }

    public static void json(String tag, String method, Object... objects) {
        // Checked before serializing, so the Gson work is skipped entirely when logging is off.
        if (!WMRBaseConfig.isShowLog()) return;
        // The varargs array serializes as a JSON array, and the method text is put in front of it
        // with no separator.
        final String jsonValue = WMRGsonUtil.getGson().toJson(objects);
        if (TextUtils.isEmpty(jsonValue)) return;
        logInfo("i", tag, method + jsonValue);
    }

    private static void logInfo(String level, String tag, String msg) {
        if (!WMRBaseConfig.isShowLog()) return;
        if (TextUtils.isEmpty(msg)) return;
        processLength(level, tag, msg);
    }

    public static void printJson(String tag, String msg, String headString) {
        String message;

        try {
            // Text that starts with a brace or bracket is parsed and re-printed with 4-space
            // indentation; any other text, or text that fails to parse, is logged as given.
            if (headString.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(headString);
                message = jsonObject.toString(4);
            } else if (headString.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(headString);
                message = jsonArray.toString(4);
            } else {
                message = headString;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            message = headString;
        }

        printLine(tag, true);
        // msg becomes the first line, and each resulting line goes out as its own Log.i entry
        // between the banners.
        message = msg + LINE_SEPARATOR + message;
        String[] lines = message.split(LINE_SEPARATOR);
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

    // Logs the trimmed message in chunks of at most 3500 characters.
    private static void processLength(String level, String tag, String msg) {
        // Trimming first means a whitespace-only message becomes empty and the loop writes
        // nothing. Example: a trimmed 8000-character message is written as chunks 0–3500,
        // 3500–7000 and 7000–8000, three calls in all. Each chunk is trimmed again, so whitespace
        // at a cut point is dropped.
        msg = msg.trim();
        int index = 0;
        int maxLength = 3500;
        String sub = "";
        while (index < msg.length()) {
            sub = msg.length() <= index + maxLength ? msg.substring(index) : msg.substring(index, index + maxLength);
            index += maxLength;
            switch (level) {
                case "d":
                    Log.d(tag, sub.trim());
                    break;
                case "i":
                    Log.i(tag, sub.trim());
                    break;
                case "w":
                    Log.w(tag, sub.trim());
                    break;
                // Any level string other than "d", "i" or "w" is logged as an error.
                default:
                    Log.e(tag, sub.trim());
                    break;
            }
        }
    }

    public static void stack(String tag, StackSource source) {
        // getMessage is called only after the gate passes, so building the message costs nothing
        // when logging is off.
        if (!WMRBaseConfig.isShowLog() || source == null) return;
        d(tag, source.getMessage());
    }

    /**
     * Logs at error level whenever msg is non-empty, regardless of the show-log and debug flags.
     */
    public static void t(String tag, String msg) {
        if (TextUtils.isEmpty(msg)) return;
        processLength("e", tag, msg);
    }

    /**
     * Lets callers supply a message that is built only if it will actually be logged.
     */
    public interface StackSource {
        String getMessage();
    }
}
