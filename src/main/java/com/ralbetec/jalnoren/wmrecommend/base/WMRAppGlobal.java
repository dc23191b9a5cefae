/*
 * A process-wide key-value store, where one static HashMap is shared by every caller through
 * static getters and setters. Each typed getter casts the stored object to its wrapper type, and
 * the numeric getters fall back to a default when that fails. A missing key makes the unboxing of
 * null throw, and a value of another type throws ClassCastException. Both are caught and printed,
 * so a read never throws.
 */
package com.ralbetec.jalnoren.wmrecommend.base;

import java.util.HashMap;
import java.util.Map;

public class WMRAppGlobal {

    /**
     * Holds values of mixed types under string keys; no method here removes an entry, so values
     * last for the life of the process.
     */
    private static final Map<String, Object> params = new HashMap<String, Object>();
    /**
     * A public mutable flag, separate from the params map and starting out false.
     */
    public static boolean isHasBeenPaid = false;

    public static Object get(String key) {
        return params.get(key);
    }

    public static double getDouble(String key) {
        return getDouble(key, 0);
    }

    public static double getDouble(String key, double defaultValue) {
        try {
            // The cast must match the stored wrapper exactly. A Float stored under this key throws
            // ClassCastException, and the caller gets defaultValue instead of a widened value.
            return (Double) params.get(key);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public static float getFloat(String key) {
        return getFloat(key, 0);
    }

    public static float getFloat(String key, float defaultValue) {
        try {
            return (Float) params.get(key);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defaultValue) {
        try {
            return (Integer) params.get(key);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public static long getLong(String key) {
        return getLong(key, 0);
    }

    public static long getLong(String key, long defaultValue) {
        try {
            // Example: after setInt("n", 5), getLong("n") gets an Integer, the cast to Long
            // throws, and the call returns the default 0 rather than 5.
            return (Long) params.get(key);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public static String getString(String key) {
        return getString(key, null);
    }

    public static String getString(String key, String defaultValue) {
        try {
            Object value = params.get(key);
            // Null is checked before casting, so a missing key returns defaultValue without
            // printing a stack trace; a value that is not a String still goes through the catch.
            return value == null ? defaultValue : (String) value;
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public static void set(String key, Object value) {
        // Only the untyped set writes a log line, and it goes through WMRLog, so it shows only
        // when logging is enabled.
        WMRLog.i("AppGlobal", "set " + key + " " + value);
        params.put(key, value);
    }

    public static void setDouble(String key, double value) {
        // Autoboxing stores a Double, which matches the cast in getDouble; the other typed setters
        // pair up with their getters the same way.
        params.put(key, value);
    }

    public static void setFloat(String key, float value) {
        params.put(key, value);
    }

    public static void setInt(String key, int value) {
        params.put(key, value);
    }

    public static void setLong(String key, long value) {
        params.put(key, value);
    }

    public static void setString(String key, String value) {
        params.put(key, value);
    }

}
