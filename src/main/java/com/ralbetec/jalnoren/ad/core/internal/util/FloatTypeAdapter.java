package com.ralbetec.jalnoren.ad.core.internal.util;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Never yields null. JSON null, false, an empty string and any parse failure give 0; true gives 1.
 */
public class FloatTypeAdapter extends TypeAdapter<Float> {
    @Override
    public Float read(JsonReader in) {
        boolean consumed = false;
        try {
            JsonToken token = in.peek();

            if (token == JsonToken.NULL) {
                in.nextNull();
                return 0f;
            }
            if (token == JsonToken.BOOLEAN) {
                return in.nextBoolean() ? 1f : 0f;
            }
            if (token == JsonToken.STRING) {
                String stringValue = in.nextString();
                consumed = true;
                return !TextUtils.isEmpty(stringValue) ?
                        Float.parseFloat(stringValue) : 0f;
            }
            // For a NUMBER token, nextString returns its literal text, which is then parsed.
            String s = in.nextString();
            consumed = true;

            return !TextUtils.isEmpty(s) ? Float.valueOf(s) : 0f;

        } catch (Exception e) {
            e.printStackTrace();
            if (!consumed) {
                try {
                    in.skipValue();
                } catch (Exception ignored) {
                }
            }
        }
        return 0f;
    }

    @Override
    public void write(JsonWriter out, Float value) {
        try {
            // A null Float is written as 0.
            out.value(value == null ? Float.valueOf(0f) : value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
