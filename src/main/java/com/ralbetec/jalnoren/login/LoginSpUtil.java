/*
 * Reads and writes login values in private SharedPreferences files, with both keys and values
 * stored as the lowercase hex of their default-charset bytes. Numbers are written as their decimal
 * text, so every stored entry is a string, and readers turn the hex back before parsing. Two
 * in-memory maps cache each conversion for the life of the process. Each method returns early on a
 * null Context and catches other exceptions, printing the stack trace, so a failure shows up only
 * as a default value or a skipped write.
 */
package com.ralbetec.jalnoren.login;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LoginSpUtil {
    /**
     * Default file name that callers can pass as sputName; the methods themselves use whatever
     * name they are given.
     */
    public static final String SPU_NAME = "JalnorenLogin";
    /**
     * Maps plain text to its hex form, and entries are never removed. Because a ConcurrentHashMap
     * rejects null, encode(null) throws NullPointerException, which the calling method catches, so
     * nothing is written.
     */
    private static Map<String, String> encodeMap = new ConcurrentHashMap<>();
    /**
     * Maps hex text back to the decoded string, filled on the read path.
     */
    private static Map<String, String> decodeMap = new ConcurrentHashMap<>();
    private static final String KEY = "YOUR_KEY_HERE";

    /**
     * Empties the whole named file, including entries not written through this class.
     */
    public static void clear(Context context, String sputName) {
        if (context == null) {
            return;
        }
        try {
            context.getSharedPreferences(sputName, Context.MODE_PRIVATE).edit().clear().apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Emits two lowercase hex digits per byte, high nibble first. The 0x0F mask undoes sign
     * extension: byte 0xA5 is -91, -91 >> 4 is -6, and -6 & 0x0F is 10, giving 'a'; the low nibble
     * gives '5', so the result is "a5".
     */
    public static String bytes2HexString(byte[] b) {
        byte[] buffer = "0123456789abcdef".getBytes();
        byte[] buf = new byte[b.length << 1];
        for (int i = 0; i < b.length; i++) {
            buf[i << 1] = buffer[(b[i] >> 4) & 0x0F];
            buf[(i << 1) + 1] = buffer[b[i] & 0x0F];
        }
        String hex = null;
        try {
            hex = new String(buf, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return hex;
    }

    /**
     * Reverses encode through hexString2Bytes and the default charset, and returns the cached
     * result for a hex string it has already seen.
     */
    private static String decode(String pwd) {
        if (!decodeMap.containsKey(pwd)) {
            String decode = new String(hexString2Bytes(pwd));
            decodeMap.put(pwd, decode);
            return decode;
        }
        return decodeMap.get(pwd);
    }

    /**
     * Example: key "n" with int 42 is stored as key "6e" and value "3432", the hex of the bytes of
     * "n" and "42".
     */
    private static String encode(String pwd) {
        if (!encodeMap.containsKey(pwd)) {
            String encode = bytes2HexString(pwd.getBytes());
            encodeMap.put(pwd, encode);
            return encode;
        }
        return encodeMap.get(pwd);
    }

    public static int getInt(Context context, String sputName, String key, int def) {
        if (context == null) {
            return def;
        }
        try {
            String tmp = context.getSharedPreferences(sputName, Context.MODE_PRIVATE).getString(encode(key), "");
            // The empty string is the lookup's fallback for a missing key, so that case returns
            // def without decoding.
            if ("".equals(tmp)) {
                return def;
            }
            String resu = decode(tmp);
            // A stored value that is not a valid int, such as one written by putLong outside int
            // range, falls back to def.
            try {
                return Integer.parseInt(resu);
            } catch (Exception e) {
                return def;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return def;
        }
    }

    public static Long getLong(Context context, String sputName, String key, Long def) {
        if (context == null) {
            return def;
        }
        try {
            String tmp = context.getSharedPreferences(sputName, Context.MODE_PRIVATE).getString(encode(key), "");
            if ("".equals(tmp)) {
                return def;
            }
            String resu = decode(tmp);
            // A parse failure is ignored here and falls through to the final return def.
            try {
                return Long.parseLong(resu);
            } catch (Exception e) {

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return def;
    }

    public static String getString(Context context, String sputName, String key, String def) {
        // Unlike the other readers, a null Context gives null rather than def.
        if (context == null) {
            return null;
        }
        try {
            String result = context.getSharedPreferences(sputName, Context.MODE_PRIVATE).getString(encode(key), "");
            // An absent key or a stored empty string is never decoded; def is returned in its place.
            if (!"".equals(result)) {
                return decode(result);
            }
            result = def;
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return def;
    }

    public static byte[] hexString2Bytes(String hexStr) {
        // An odd-length input drops its last character, since length / 2 rounds down.
        byte[] buffer = new byte[hexStr.length() / 2];
        for (int i = 0, offset = 0; i < buffer.length; i++) {
            char c0 = hexStr.charAt(offset++);
            char c1 = hexStr.charAt(offset++);
            buffer[i] = (byte) (parse(c0) << 4 | parse(c1));
        }
        return buffer;
    }

    /**
     * 将单个十六进制字符解析为数值
     */
    private static int parse(char c) {
        // Chooses the branch by character range alone: anything from 'a' upward counts as
        // lowercase, anything from 'A' as uppercase, and anything lower as a digit. The 0x0f mask
        // keeps every result in 0..15, so a non-hex character gives some value in that range
        // rather than an error. Example: 'f' gives 15, 'F' gives 15, '9' gives 9.
        int byteValue;
        if (c >= 'a') {
            byteValue = (c - 'a' + 10) & 0x0f;
        } else if (c >= 'A') {
            byteValue = (c - 'A' + 10) & 0x0f;
        } else {
            byteValue = (c - '0') & 0x0f;
        }
        return byteValue;
    }


    public static void putInt(Context context, String sputName, String key, int values) {
        if (context == null) {
            return;
        }
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences(sputName, Context.MODE_PRIVATE).edit();
            // The int is written as its decimal text, so getLong can read it back as well.
            editor.putString(encode(key), encode(values + ""));
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so reads in this process see the new value right away.
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putLong(Context context, String sputName, String key, long values) {
        if (context == null) {
            return;
        }
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences(sputName, Context.MODE_PRIVATE).edit();
            editor.putString(encode(key), encode(values + ""));
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putString(Context context, String sputName, String key, String value) {
        if (context == null) {
            return;
        }
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences(sputName, Context.MODE_PRIVATE).edit();
            editor.putString(encode(key), encode(value));
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void remove(Context context, String sputName, String key) {
        if (context == null) {
            return;
        }
        try {
            // keys are stored hex-encoded by the put methods
            context.getSharedPreferences(sputName, Context.MODE_PRIVATE).edit().remove(encode(key)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
