/*
 * Stores booleans, ints, longs and strings in named SharedPreferences files, writing every key and
 * every value as the lowercase hex of its default-charset bytes and reading them back the same
 * way. For example, putBoolean(..., true) writes the text "74727565". Preference instances are
 * cached per file name in spMap. Getters and putters create a missing cache entry, while clear
 * only uses an existing one. Encoded and decoded strings are memoized in encodeMap and decodeMap.
 * Most getters fall back to the caller's default on a null context, empty file name, empty stored
 * value or unparsable text, but getString returns null in the first two cases.
 */
package com.ralbetec.jalnoren.ad.core.internal.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * SharedPreferences
 * 注意：内部使用简单的字符串做加密！！！不适合保存重要的东西。
 */
public class SPUtil {
    /**
     * A preferences file name that callers can pass as spuName.
     */
    public static final String SPU_NAME = "babybusadsdk";

    public static final String KEY_HAS_VIDEO_OR_AUDIO_DOWNLOAD = "HAS_VIDEO_DOWNLOAD";//是否处理过视频 or 音频资源下载
    public static final String KEY_SDK_VERSION = "KEY_SDK_VERSION";
    public static final String KEY_HAS_MIGRATION_DB = "HAS_MIGRATION_DB";//是否已经迁移过数据库


    /**
     * 缓存key
     */
    private static Map<String, String> encodeMap = new ConcurrentHashMap<>();
    /**
     * Maps each hex string already read back to its decoded text, the inverse of encodeMap. Both
     * maps are keyed by the exact string, only ever added to, and shared by all threads and files.
     */
    private static Map<String, String> decodeMap = new ConcurrentHashMap<>();

    /**
     * 存储sp
     */
    private static ConcurrentHashMap<String, SharedPreferences> spMap = new ConcurrentHashMap<>();


    /**
     * Passes isCreate false, so a file not yet opened through this class in the current process is
     * left untouched.
     */
    public static void clear(Context context, String spuName) {
        if (context == null) {
            return;
        }

        try {
            SharedPreferences preferences = createSharedPreferences(context, spuName, false);
            if (preferences == null) {
                return;
            }

            // The cache entry is dropped before the contents are wiped, so the next access fetches
            // the preferences again through the context.
            spMap.remove(spuName);
            preferences.edit().clear().apply();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static SharedPreferences createSharedPreferences(Context context, String spuName) {
        return createSharedPreferences(context, spuName, true);
    }

    /**
     * Returns the cached instance for spuName. When none is cached, it opens and caches one only
     * if isCreate is true and otherwise returns null. It also returns null for a null context or
     * an empty name.
     */
    private static SharedPreferences createSharedPreferences(Context context, String spuName, boolean isCreate) {
        if (context == null || TextUtils.isEmpty(spuName)) {
            return null;
        }
        SharedPreferences iSharedPreferences = spMap.get(spuName);
        if (iSharedPreferences == null) {
            if (isCreate) {
                iSharedPreferences = context.getSharedPreferences(spuName, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
                spMap.put(spuName, iSharedPreferences);
            } else {
                return null;
            }
        }
        return iSharedPreferences;
    }


    /**
     * Reverses encode and memoizes the result. For example, "35" becomes the single byte 0x35 and
     * so the text "5", using the platform default charset.
     */
    private static String decode(String str) {
        if (decodeMap.containsKey(str)) {
            return decodeMap.get(str);
        } else {
            String result = new String(hexString2Bytes(str));
            decodeMap.put(str, result);
            return result;
        }
    }

    /**
     * A null str throws NullPointerException from the map lookup. Every caller catches this, so a
     * null key or a null putString value leads to nothing being written and the default being
     * returned.
     */
    private static String encode(String str) {
        if (encodeMap.containsKey(str)) {
            return encodeMap.get(str);
        } else {
            String result = bytes2HexString(str.getBytes());
            encodeMap.put(str, result);
            return result;
        }
    }

    public static boolean getBoolean(Context context, String spuName, String key, boolean defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        try {
            SharedPreferences preferences = createSharedPreferences(context, spuName);
            if (preferences == null) {
                return defaultValue;
            }

            // Values are always read with getString because every put method stores strings. A
            // value of another type under that key throws ClassCastException, which the outer
            // catch turns into defaultValue.
            String value = preferences.getString(encode(key), "");

            if (TextUtils.isEmpty(value)) {
                return defaultValue;
            }
            value = decode(value);
            try {
                // parseBoolean never throws: any decoded text other than "true", in any case,
                // yields false rather than defaultValue.
                return Boolean.valueOf(Boolean.parseBoolean(value));
            } catch (Exception e) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return defaultValue;
    }


    public static int getInt(Context context, String spuName, String key, int defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        try {
            SharedPreferences preferences = createSharedPreferences(context, spuName);
            if (preferences == null) {
                return defaultValue;
            }

            String value = preferences.getString(encode(key), "");

            if (TextUtils.isEmpty(value)) {
                return defaultValue;
            }
            value = decode(value);
            try {
                // Non-numeric or out-of-range text, such as "abc" or "9999999999", throws
                // NumberFormatException, which is swallowed here, so defaultValue is returned.
                return Integer.valueOf(Integer.parseInt(value));
            } catch (Exception e) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * Takes and returns a boxed Long, so a null defaultValue is passed back as null.
     */
    public static Long getLong(Context context, String spuName, String key, Long defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        try {
            SharedPreferences preferences = createSharedPreferences(context, spuName);
            if (preferences == null) {
                return defaultValue;
            }

            String value = preferences.getString(encode(key), "");
            if (!TextUtils.isEmpty(value)) {
                value = decode(value);
                try {
                    return Long.parseLong(value);
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return defaultValue;
    }

    /**
     * Unlike the other getters, a null context or an empty file name gives null instead of
     * defaultValue.
     */
    public static String getString(Context context, String spuName, String key, String defaultValue) {
        if (context == null) {
            return null;
        }
        try {
            SharedPreferences preferences = createSharedPreferences(context, spuName);
            if (preferences == null) {
                return null;
            }
            String value = preferences.getString(encode(key), "");
            if (!TextUtils.isEmpty(value)) {
                // An empty string stored by putString encodes to "", so it reads back as
                // defaultValue, not as "".
                return decode(value);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        return defaultValue;
    }


    /**
     * Reads two characters per byte, and a trailing odd character is ignored. For example, "4a"
     * gives parse('4') << 4 | parse('a') = 0x40 | 0x0a = 0x4a.
     */
    public static byte[] hexString2Bytes(String hexString) {
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        char[] achar = hexString.toCharArray();
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            result[i] = (byte) (parse(achar[pos]) << 4 | parse(achar[pos + 1]));
        }
        return result;
    }

    /**
     * Maps a hex digit of either case to 0 through 15, such as 'F' - 'A' + 10 = 15. Other
     * characters are not rejected; they are reduced to the low four bits of their offset.
     */
    private static int parse(char c) {
        if (c >= 'a') return (c - 'a' + 10) & 0x0f;
        if (c >= 'A') return (c - 'A' + 10) & 0x0f;
        return (c - '0') & 0x0f;
    }


    public static String bytes2HexString(byte[] bytes) {
        byte[] hexString = "0123456789abcdef".getBytes();
        int len = bytes.length;
        byte[] allBytes = new byte[2 * len];
        for (int i = 0; i < len; i++) {
            // Masking with 0xff turns negative bytes into 0 through 255 before indexing. For
            // example, byte -1 becomes 255, which gives "ff".
            int bt = bytes[i] & 0xff;
            allBytes[2 * i] = hexString[bt >> 4 & 0x0f];
            allBytes[2 * i + 1] = hexString[bt & 0x0f];
        }
        String s = null;
        try {
            // The digit table is ASCII, so each output byte becomes exactly one character.
            s = new String(allBytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return s;
    }


    public static void putBoolean(Context context, String spuName, String key, boolean b) {
        if (context == null) {
            return;
        }
        try {
            SharedPreferences preferences = createSharedPreferences(context, spuName);
            if (preferences == null) {
                return;
            }
            SharedPreferences.Editor editor = preferences.edit();
            // The boolean is first turned into the text "true" or "false", and then that text is
            // hex-encoded.
            editor.putString(encode(key), encode(b + ""));
            // apply updates the in-memory values at once and writes to disk in the background, so
            // the result of the write is not reported.
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putInt(Context context, String spuName, String key, int _index) {
        if (context == null) {
            return;
        }
        try {
            SharedPreferences preferences = createSharedPreferences(context, spuName);
            if (preferences == null) {
                return;
            }
            SharedPreferences.Editor editor = preferences.edit();
            // For example, 42 becomes "42" and then "3432".
            editor.putString(encode(key), encode(_index + ""));
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void putLong(Context context, String spuName, String key, long value) {
        if (context == null) {
            return;
        }
        try {
            SharedPreferences preferences = createSharedPreferences(context, spuName);
            if (preferences == null) {
                return;
            }
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(encode(key), encode(value + ""));
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putString(Context context, String spuName, String key, String _value) {

        if (context == null) {
            return;
        }

        try {
            SharedPreferences preferences = createSharedPreferences(context, spuName);
            if (preferences == null) {
                return;
            }
            SharedPreferences.Editor editor = preferences.edit();
            // Both key and value are hex-encoded, so the stored text is twice the byte length of
            // _value.
            editor.putString(encode(key), encode(_value));
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void remove(Context context, String spuName, String key) {

        if (context == null) {
            return;
        }
        try {
            SharedPreferences preferences = createSharedPreferences(context, spuName);
            if (preferences == null) {
                return;
            }

            // The key must be encoded the same way as in the put methods, or the wrong entry name
            // would be removed.
            preferences.edit().remove(encode(key)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
