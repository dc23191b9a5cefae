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
 * Lenient Gson adapter for Double. It never throws and never returns null; unreadable input
 * becomes 0.0.
 */
public class DoubleTypeAdapter extends TypeAdapter<Double> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Double read(JsonReader in) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false,
                "read(JsonReader)", new Class[]{JsonReader.class}, Double.class);
        if (result.isSupported) {
            return (Double) result.result;
        }
        // Mappings: null → 0.0, true → 1.0, false → 0.0, a number as is, "3.5" → 3.5, "" → 0.0.
        Double d = 0.0;
        boolean consumed = false;
        try {
            JsonToken jsonToken = in.peek();
            if (jsonToken == JsonToken.NULL) {
                in.nextNull();
                d = 0.0;
            } else if (jsonToken == JsonToken.BOOLEAN) {
                boolean b = in.nextBoolean();
                if (b) {
                    d = 1.0;
                } else {
                    d = 0.0;
                }
            } else {
                if (jsonToken == JsonToken.NUMBER) {
                    d = in.nextDouble();
                } else {
                    if (jsonToken == JsonToken.STRING) {
                        String string = in.nextString();
                        consumed = true;
                        if (!TextUtils.isEmpty(string)) {
                            d = Double.parseDouble(string);
                        } else {
                            d = 0.0;
                        }
                    } else {
                        // Other tokens, such as BEGIN_OBJECT, make nextDouble throw, and the catch
                        // below turns that into 0.0.
                        Double value = in.nextDouble();
                        d = value == null ? 0.0 : value;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including an unparseable string like "abc", yields 0.0 instead of
            // propagating.
            e.printStackTrace();
            if (!consumed) {
                try {
                    in.skipValue();
                } catch (Exception ignored) {
                }
            }
            d = 0.0;
        }
        return d;
    }

    @Override
    public void write(JsonWriter out, Double value) {
        if (PatchProxy.proxy(new Object[]{out, value}, this, changeQuickRedirect, false, "write(JsonWriter,Double)",
                new Class[]{JsonWriter.class, Double.class}, void.class).isSupported) {
            return;
        }
        try {
            // A null field is written as 0.0, so it reads back as 0.0 rather than null. Write
            // errors are swallowed.
            out.value(value == null ? Double.valueOf(0.0) : value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
