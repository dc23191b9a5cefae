/*
 * Converts JSON values to Long leniently so that a bad value never aborts the surrounding parse:
 * null gives 0, true and false give 1 and 0, numeric strings are parsed, and anything that cannot
 * become a long is consumed and read as 0. Writing turns a null Long into 0. JsonUtil registers it
 * for both Long and long.
 */
package com.ralbetec.jalnoren.ad.core.internal.util;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Long类型适配器
 * 处理long类型的序列化和反序列化
 */
public class LongTypeAdapter extends TypeAdapter<Long> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Long read(JsonReader jsonReader) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jsonReader}, this, changeQuickRedirect, false, "read(JsonReader)", new Class[]{JsonReader.class}, Long.class);
        if (proxy.isSupported) {
            return (Long) proxy.result;
        }
        long defaultValue = 0;
        // Set once the string token is taken, so the catch calls skipValue only for a token still
        // unread and leaves the reader positioned at the next value.
        boolean consumed = false;
        try {
            JsonToken peek = jsonReader.peek();
            if (peek == JsonToken.NULL) {
                jsonReader.nextNull();
                return 0L;
            } else if (peek == JsonToken.BOOLEAN) {
                long boolValue = defaultValue;
                if (jsonReader.nextBoolean()) {
                    boolValue = 1;
                }
                return boolValue;
            } else {
                if (peek != JsonToken.NUMBER) {
                    if (jsonReader.peek() == JsonToken.STRING) {
                        String nextString = jsonReader.nextString();
                        consumed = true;
                        long parsedValue = defaultValue;
                        // An empty string gives 0; otherwise Long.parseLong applies, so "42" gives
                        // 42 while "4.2" or " 42" throws and the catch returns 0 without skipping
                        // again.
                        if (!TextUtils.isEmpty(nextString)) {
                            parsedValue = Long.parseLong(nextString);
                        }
                        return parsedValue;
                    }
                    // Reached for tokens such as BEGIN_OBJECT or BEGIN_ARRAY: nextLong throws, and
                    // the catch skips the whole object or array before returning 0.
                    Long valueOf = Long.valueOf(jsonReader.nextLong());
                    return valueOf == null ? 0L : valueOf;
                }
                // JsonReader accepts 3.0 here as 3; 3.5 or a number beyond the long range throws,
                // is skipped and reads as 0.
                return jsonReader.nextLong();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (!consumed) {
                try {
                    // A failure inside skipValue is ignored; 0 is still returned.
                    jsonReader.skipValue();
                } catch (Exception ignored) {
                }
            }
            return 0L;
        }
    }

    /**
     * A null Long is written as 0 rather than JSON null; exceptions from the writer are printed
     * and swallowed.
     */
    @Override
    public void write(JsonWriter jsonWriter, Long l) {
        if (PatchProxy.proxy(new Object[]{jsonWriter, l}, this, changeQuickRedirect, false, "write(JsonWriter,Long)", new Class[]{JsonWriter.class, Long.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            Long value = l;
            if (l == null) {
                value = 0L;
            }
            Long output = value;
            if (0.0d == value.longValue()) {
                output = 0L;
            }
            jsonWriter.value(output);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
