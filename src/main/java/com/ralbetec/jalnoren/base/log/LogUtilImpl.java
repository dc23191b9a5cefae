package com.ralbetec.jalnoren.base.log;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.List;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import com.ralbetec.jalnoren.base.proxy.JsonUtil;

/**
 * 日志的格式化与 Logcat 输出：子标签前缀、边框、JSON 与 XML 缩进、超长内容分段
 */
final class LogUtilImpl {

    /**
     * 级别上的 JSON 标记位，带此位的内容按 JSON 缩进输出
     */
    static final int FLAG_JSON = 64;

    /**
     * Logcat 单条上限约 4K，超出部分分段输出
     */
    private static final int CHUNK_SIZE = 3000;

    private static final String TOP_BORDER = "╔════════════════════════════════════════════════════════════";
    private static final String BOTTOM_BORDER = "╚════════════════════════════════════════════════════════════";
    private static final String LEFT_BORDER = "║ ";

    private LogUtilImpl() {
    }

    static void log(boolean isBorder, int priority, String tag, List<String> subTagList, Object... args) {
        boolean json = (priority & FLAG_JSON) != 0;
        int level = priority & ~FLAG_JSON;
        StringBuilder builder = new StringBuilder();
        if (subTagList != null) {
            for (String subTag : subTagList) {
                builder.append('[').append(subTag).append(']');
            }
            if (builder.length() > 0) {
                builder.append(' ');
            }
        }
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                if (i > 0) {
                    builder.append(json ? "\n" : " ");
                }
                builder.append(json ? formatJson(args[i]) : String.valueOf(args[i]));
            }
        }
        print(isBorder, level, tag, builder.toString());
    }

    static void json(int priority, String tag, Object... objects) {
        StringBuilder builder = new StringBuilder();
        if (objects != null) {
            for (int i = 0; i < objects.length; i++) {
                if (i > 0) {
                    builder.append('\n');
                }
                builder.append(formatJson(objects[i]));
            }
        }
        print(true, priority & ~FLAG_JSON, tag, builder.toString());
    }

    static void xml(int priority, String tag, String xml) {
        print(true, priority & ~FLAG_JSON, tag, formatXml(xml));
    }

    static String formatJson(Object object) {
        String text = object instanceof String ? (String) object : JsonUtil.toJson(object);
        if (text == null) {
            return "null";
        }
        String trimmed = text.trim();
        try {
            if (trimmed.startsWith("{")) {
                return new JSONObject(trimmed).toString(2);
            }
            if (trimmed.startsWith("[")) {
                return new JSONArray(trimmed).toString(2);
            }
        } catch (JSONException e) {
            // 不是合法 JSON 时原样输出
        }
        return text;
    }

    static String formatXml(String xml) {
        if (TextUtils.isEmpty(xml)) {
            return String.valueOf(xml);
        }
        try {
            Source source = new StreamSource(new StringReader(xml));
            StreamResult result = new StreamResult(new StringWriter());
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            transformer.transform(source, result);
            return result.getWriter().toString();
        } catch (Exception e) {
            return xml;
        }
    }

    private static void print(boolean isBorder, int level, String tag, String message) {
        if (level < Log.VERBOSE || level > Log.ASSERT) {
            level = Log.DEBUG;
        }
        String realTag = TextUtils.isEmpty(tag) ? "Jalnoren" : tag;
        if (!isBorder) {
            printChunks(level, realTag, message, "");
            return;
        }
        Log.println(level, realTag, TOP_BORDER);
        for (String line : message.split("\n")) {
            printChunks(level, realTag, line, LEFT_BORDER);
        }
        Log.println(level, realTag, BOTTOM_BORDER);
    }

    private static void printChunks(int level, String tag, String message, String prefix) {
        if (message.length() <= CHUNK_SIZE) {
            Log.println(level, tag, prefix + message);
            return;
        }
        for (int start = 0; start < message.length(); start += CHUNK_SIZE) {
            int end = Math.min(message.length(), start + CHUNK_SIZE);
            Log.println(level, tag, prefix + message.substring(start, end));
        }
    }
}
