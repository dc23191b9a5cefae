package com.ralbetec.jalnoren.ad.core.internal.util;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class IntegerTypeAdapter extends TypeAdapter<Integer> {
    private boolean isIntegerData(String data) {
        // Accepts an optional minus, digits and an optional fraction, such as "-12" or "3.5".
        // Strings like "1e3" or " 7" fail, and read returns 0.
        return data.matches("^-?\\d+(\\.\\d+)?$");
    }

    @Override
    public Integer read(JsonReader in) {
        boolean consumed = false;
        try {
            JsonToken token = in.peek();

            if (token == JsonToken.NULL) {
                in.nextNull();
                return 0;
            }
            if (token == JsonToken.BOOLEAN) {
                return in.nextBoolean() ? 1 : 0;
            }
            if (token == JsonToken.NUMBER) {
                // A fractional or out-of-range number makes nextInt throw. The catch below then
                // turns it into 0.
                return in.nextInt();
            }
            if (in.peek() == JsonToken.STRING) {
                String stringValue = in.nextString();
                consumed = true;
                if (!TextUtils.isEmpty(stringValue) && isIntegerData(stringValue)) {
                    try {
                        return Integer.parseInt(stringValue);
                    } catch (NumberFormatException e) {
                        // Reached for decimals or strings too large for int. "3.9" gives 3 and
                        // "-2.7" gives -2, truncating toward zero. Values beyond int range clamp,
                        // so "3000000000" gives 2147483647.
                        return (int) Float.parseFloat(stringValue);
                    }
                }
            } else {
                // Tokens such as arrays or objects make nextInt throw, which ends in 0.
                Integer i = in.nextInt();
                return i != null ? i : 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (!consumed) {
                try {
                    in.skipValue();
                } catch (Exception ignored) {
                }
            }
        }
        return 0;
    }

    @Override
    public void write(JsonWriter out, Integer value) {
        // Null is written as 0.
        if (value == null) {
            value = 0;
        }
        try {
            out.value(0.0 == value ? Integer.valueOf(0) : value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
