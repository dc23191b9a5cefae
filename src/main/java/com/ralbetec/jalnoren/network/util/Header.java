package com.ralbetec.jalnoren.network.util;

import android.text.TextUtils;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.UUID;

/**
 * Header helpers: the session id of this app run and the text form of a header map.
 */
public class Header {
    private static final String SESSION_ID = UUID.randomUUID().toString().replace("-", "");

    /**
     * One id per process, sent with every request so the server can group one app run.
     */
    public static String getSessionID() {
        return SESSION_ID;
    }

    /**
     * Entries with an empty value are left out. With isJson the result is a JSON object; otherwise
     * key=value pairs joined by '&', values URL-encoded when isUrlEncode is set.
     */
    public static String mapToString(boolean isUrlEncode, Map<String, String> params, boolean isJson) {
        if (params == null || params.isEmpty()) {
            return isJson ? "{}" : "";
        }
        if (isJson) {
            JSONObject jsonObject = new JSONObject();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() == null || TextUtils.isEmpty(entry.getValue())) {
                    continue;
                }
                try {
                    jsonObject.put(entry.getKey(), entry.getValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return jsonObject.toString();
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String value = entry.getValue();
            if (entry.getKey() == null || TextUtils.isEmpty(value)) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(isUrlEncode ? encode(value) : value);
        }
        return builder.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
