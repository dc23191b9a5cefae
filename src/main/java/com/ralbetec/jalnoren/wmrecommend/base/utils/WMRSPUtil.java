/*
 * Stores booleans, ints, longs and strings in Android SharedPreferences files chosen by the
 * caller, writing every key and every value as a lowercase hexadecimal rendering of its bytes
 * instead of plain text. Each put method turns its value into a string, encodes both key and value
 * through encode, and applies the edit. Each get method encodes the key, reads the stored string,
 * decodes it and parses it back, falling back to the caller's default when the context is null,
 * the key is absent or parsing fails. encode and decode share two process-wide caches, so each
 * repeated key or value is converted only once. Every public method first offers the call to
 * PatchProxy and runs its own body only when no redirect takes it.
 */
package com.ralbetec.jalnoren.wmrecommend.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Description: SharedPreferences工具类<br>
 */
public class WMRSPUtil {

    /**
     * Every method of this class reads this field first. It asks PatchProxy.isSupport whether this
     * redirect takes the call; if so, the method returns what PatchProxy.accessDispatch gives and
     * skips its own body. The arrays passed describe the method signature and carry each argument
     * boxed.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * sp文件名
     */
    public static final String SP_NAME = "babybuswmrsdk";
    public static final String SP_GLOBAL_CONFIG = "babybuswmrsdk_config";

    /**
     * Cache from plain text to its hex form, filled by encode. Entries are never removed, so the
     * map grows with each distinct key and value written or looked up. ConcurrentHashMap lets
     * threads share it, and it rejects null keys, so encode(null) throws NullPointerException.
     */
    private static Map<String, String> encodeMap = new ConcurrentHashMap<>();
    /**
     * Cache from hex text to decoded text, filled by decode when getters read stored values;
     * entries are never removed.
     */
    private static Map<String, String> decodeMap = new ConcurrentHashMap<>();

    /**
     * Turns each byte into two lowercase hex digits, high nibble first, so the result is exactly
     * twice the input length; for example, byte 0xA5 (-91) gives 'a' then '5'. A null array throws
     * NullPointerException. The null after the catch is returned only if UTF-8 were unsupported.
     */
    public static String bytes2HexString(byte[] b) {
        if (PatchProxy.isSupport(new Object[]{b}, null, changeQuickRedirect, true, "bytes2HexString(byte[])", new Class[]{byte[].class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{b}, null, changeQuickRedirect, true, "bytes2HexString(byte[])", new Class[]{byte[].class}, String.class);
        }
        byte[] bw = "0123456789abcdef".getBytes();
        byte[] be = new byte[b.length * 2];
        for (int i = 0; i < b.length; i++) {
            // The shift keeps the sign of a negative byte (-91 >> 4 is -6), so the & 0xf mask is
            // what brings the index back into 0..15, here 10.
            be[i * 2] = bw[(b[i] >> 0x4) & 0xf];
            be[i * 2 + 1] = bw[b[i] & 0xf];
        }
        try {
            return new String(be, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 清除这个sp文件里面的数据
     */
    public static void clear(final Context context, String prefName) {
        if (PatchProxy.isSupport(new Object[]{context, prefName}, null, changeQuickRedirect, true, "clear(Context,String)", new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, prefName}, null, changeQuickRedirect, true, "clear(Context,String)", new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }

        // A null context makes this and every other put method a no-op, and makes every getter
        // return the caller's default.
        if (context == null) {
            return;
        }
        try {
            // Empties the whole named file, including keys not written through this class. apply()
            // updates the in-memory copy at once and writes to disk in the background.
            context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().clear().apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 解析String
     *
     * @param hexString 编码后的十六进制字符串
     * @return 解码后的字符串
     */
    private static String decode(String hexString) {
        if (PatchProxy.isSupport(new Object[]{hexString}, null, changeQuickRedirect, true, "decode(String)", new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{hexString}, null, changeQuickRedirect, true, "decode(String)", new Class[]{String.class}, String.class);
        } else if (!decodeMap.containsKey(hexString)) {
            String decode = new String(hexString2Bytes(hexString));
            decodeMap.put(hexString, decode);
            return decode;
        } else {
            return decodeMap.get(hexString);
        }
    }

    /**
     * 编码String
     *
     * @param str 原始字符串
     * @return 编码后的十六进制字符串
     */
    private static String encode(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "encode(String)", new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "encode(String)", new Class[]{String.class}, String.class);
        } else if (!encodeMap.containsKey(str)) {
            String encode = bytes2HexString(str.getBytes());
            encodeMap.put(str, encode);
            return encode;
        } else {
            return encodeMap.get(str);
        }
    }

    /**
     * 获取指定sp文件对应的String键的值(null=-=)
     *
     * @param context 上下文
     * @param prefName 文件名
     * @param key key
     * @param defValue 不存在key时返回的默认值
     * @return 对应的值，不存在时返回默认值
     */
    public static boolean getBoolean(Context context, String prefName, String key, boolean defValue) {
        // A boolean argument reaches PatchProxy boxed as a Byte, 1 for true and 0 for false, while
        // the signature array still names boolean.class.
        if (PatchProxy.isSupport(new Object[]{context, prefName, key, new Byte(defValue ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "getBoolean(Context,String,String,boolean)", new Class[]{Context.class, String.class, String.class, boolean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context, prefName, key, new Byte(defValue ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "getBoolean(Context,String,String,boolean)", new Class[]{Context.class, String.class, String.class, boolean.class}, Boolean.TYPE)).booleanValue();
        }

        if (context == null) {
            return defValue;
        }

        String loadingFile = null;
        try {
            SharedPreferences ref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            // Values are stored as strings under the hex form of the key, so a read has to encode
            // the key the same way. The empty-string default marks a missing key, and an empty
            // value written with putString is also stored as "", so it too reads back as defValue.
            loadingFile = ref.getString(encode(key), "");
            if ("".equals(loadingFile)) {
                return defValue;
            }
            loadingFile = decode(loadingFile);
            try {
                // Boolean.parseBoolean returns true only for "true" in any letter case and false
                // for everything else, so a number stored under this key with putInt reads as
                // false, not as defValue.
                return Boolean.valueOf(Boolean.parseBoolean(loadingFile));
            } catch (Exception ignore) {
            }
            return defValue;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defValue;
    }

    /**
     * 获取指定sp文件对应的String键的值(null=-=)
     *
     * @param context 上下文
     * @param prefName 文件名
     * @param key key
     * @param defValue 不存在key时返回的默认值
     * @return 对应的值，不存在时返回默认值
     */
    public static int getInt(Context context, String prefName, String key, int defValue) {
        if (PatchProxy.isSupport(new Object[]{context, prefName, key, new Integer(defValue)}, null, changeQuickRedirect, true, "getInt(Context,String,String,int)", new Class[]{Context.class, String.class, String.class, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context, prefName, key, new Integer(defValue)}, null, changeQuickRedirect, true, "getInt(Context,String,String,int)", new Class[]{Context.class, String.class, String.class, Integer.TYPE}, Integer.TYPE)).intValue();
        }

        if (context == null) {
            return defValue;
        }

        String loadingFile = null;
        try {
            SharedPreferences ref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            // Every type is stored as text, so a value saved with putLong reads back here when it
            // fits in int. For example, "5" gives 5, while "3000000000" makes parseInt throw and
            // defValue is returned.
            loadingFile = ref.getString(encode(key), "");
            if ("".equals(loadingFile)) {
                return defValue;
            }
            // decode caches by the stored hex text, so the same stored value is converted once per
            // process.
            loadingFile = decode(loadingFile);
            try {
                return Integer.valueOf(Integer.parseInt(loadingFile));
            } catch (Exception ignore) {
            }
            return defValue;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defValue;
    }

    /**
     * 获取指定sp文件对应的String键的值(null=-=)
     *
     * @param context 上下文
     * @param prefName 文件名
     * @param key key
     * @param defValue 不存在key时返回的默认值
     * @return 对应的值，不存在时返回默认值
     */
    public static Long getLong(Context context, String prefName, String key, Long defValue) {
        if (PatchProxy.isSupport(new Object[]{context, prefName, key, defValue}, null, changeQuickRedirect, true, "getLong(Context,String,String,Long)", new Class[]{Context.class, String.class, String.class, Long.class}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{context, prefName, key, defValue}, null, changeQuickRedirect, true, "getLong(Context,String,String,Long)", new Class[]{Context.class, String.class, String.class, Long.class}, Long.class);
        }
        // defValue may be null, and it is returned unchanged on every fallback path below.
        if (context == null) {
            return defValue;
        }

        String loadingFile = null;
        try {
            SharedPreferences ref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            loadingFile = ref.getString(encode(key), "");
            if ("".equals(loadingFile)) {
                return defValue;
            }
            loadingFile = decode(loadingFile);
            try {
                // The primitive result of parseLong is autoboxed to Long. Text that is not a valid
                // long, including a stored "true", falls through to defValue.
                return Long.parseLong(loadingFile);
            } catch (Exception ignore) {
            }
            return defValue;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defValue;
    }

    /**
     * 获取指定sp文件对应的String键的值(null=-=)
     *
     * @param context 上下文
     * @param prefName 文件名
     * @param key key
     * @param defValue 不存在key时返回的默认值
     * @return 对应的值，不存在时返回默认值
     */
    public static String getString(Context context, String prefName, String key, String defValue) {
        if (PatchProxy.isSupport(new Object[]{context, prefName, key, defValue}, null, changeQuickRedirect, true, "getString(Context,String,String,String)", new Class[]{Context.class, String.class, String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, prefName, key, defValue}, null, changeQuickRedirect, true, "getString(Context,String,String,String)", new Class[]{Context.class, String.class, String.class, String.class}, String.class);
        }

        if (context == null) {
            return defValue;
        }

        String loadingFile = null;
        try {
            SharedPreferences ref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            loadingFile = ref.getString(encode(key), "");
            if ("".equals(loadingFile)) {
                return defValue;
            }
            // Returns the decoded text without parsing, so a value saved by putInt comes back as
            // its digits, for example "42".
            loadingFile = decode(loadingFile);
            return loadingFile;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defValue;
    }

    /**
     * Reverses bytes2HexString by reading two characters per byte, high nibble first: "a5" gives
     * (10 << 4) | 5 = 165, cast to byte -91. The output length is length / 2, so a trailing odd
     * character is ignored. Upper- and lowercase digits both parse.
     */
    public static byte[] hexString2Bytes(String hexstring) {
        if (PatchProxy.isSupport(new Object[]{hexstring}, null, changeQuickRedirect, true, "hexString2Bytes(String)", new Class[]{String.class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{hexstring}, null, changeQuickRedirect, true, "hexString2Bytes(String)", new Class[]{String.class}, byte[].class);
        }
        byte[] ret = new byte[hexstring.length() / 2];
        int index = 0;
        for (int i = 0; i < ret.length; ++i) {
            char high = hexstring.charAt(index++);
            char low = hexstring.charAt(index++);
            ret[i] = (byte) ((parse(high) << 4) | parse(low));
        }
        return ret;
    }

    /**
     * Maps one hex digit to 0..15. The tests run from 'a' downward because 'a' > 'A' > '0' in char
     * order: 'f' gives 15, 'B' gives 11 and '7' gives 7. The & 0x0f keeps any other character
     * inside 0..15 instead of failing.
     */
    private static int parse(char c) {
        if (c >= 'a') return (c - 'a' + 10) & 0x0f;
        if (c >= 'A') return (c - 'A' + 10) & 0x0f;
        return (c - '0') & 0x0f;
    }

    /**
     * 保存数据到指定sp文件
     *
     * @param context 上下文
     * @param prefName 文件名
     * @param key key
     * @param value 值
     */
    public static void putBoolean(final Context context, String prefName, String key, boolean value) {
        if (PatchProxy.isSupport(new Object[]{context, prefName, key, new Byte(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "putBoolean(Context,String,String,boolean)", new Class[]{Context.class, String.class, String.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, prefName, key, new Byte(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "putBoolean(Context,String,String,boolean)", new Class[]{Context.class, String.class, String.class, boolean.class}, Void.TYPE);
            return;
        }

        if (context == null) {
            return;
        }
        try {

            final SharedPreferences ref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = ref.edit();

            // value + "" gives "true" or "false", the text getBoolean parses; both key and text go
            // through encode before storage.
            editor.putString(encode(key), encode(value + ""));
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存数据到指定sp文件
     *
     * @param context 上下文
     * @param prefName 文件名
     * @param key key
     * @param value 值
     */
    public static void putInt(final Context context, String prefName, String key, int value) {
        if (PatchProxy.isSupport(new Object[]{context, prefName, key, new Integer(value)}, null, changeQuickRedirect, true, "putInt(Context,String,String,int)", new Class[]{Context.class, String.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, prefName, key, new Integer(value)}, null, changeQuickRedirect, true, "putInt(Context,String,String,int)", new Class[]{Context.class, String.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        if (context == null) {
            return;
        }
        try {

            final SharedPreferences ref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = ref.edit();

            // Stored as decimal text; for example, -7 becomes "-7" and then the hex "2d37".
            editor.putString(encode(key), encode(value + ""));
            // apply() returns before the disk write finishes, but a get made right after still
            // sees the new value through the in-memory copy.
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存数据到指定sp文件
     *
     * @param context 上下文
     * @param prefName 文件名
     * @param key key
     * @param value 值
     */
    public static void putLong(final Context context, String prefName, String key, long value) {
        if (PatchProxy.isSupport(new Object[]{context, prefName, key, new Long(value)}, null, changeQuickRedirect, true, "putLong(Context,String,String,long)", new Class[]{Context.class, String.class, String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, prefName, key, new Long(value)}, null, changeQuickRedirect, true, "putLong(Context,String,String,long)", new Class[]{Context.class, String.class, String.class, Long.TYPE}, Void.TYPE);
            return;
        }
        if (context == null) {
            return;
        }
        try {

            final SharedPreferences ref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = ref.edit();

            // Uses the same text form as putInt, so getInt can read this value when it fits in
            // int, and getLong can read values written by putInt.
            editor.putString(encode(key), encode(value + ""));
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves value as hex text under the hex key. A null value makes encode throw
     * NullPointerException, which the catch below swallows, so nothing is written. An empty value
     * is stored as "" and later reads as the getter's default.
     */
    public static void putString(final Context context, String prefName, String key, String value) {
        if (PatchProxy.isSupport(new Object[]{context, prefName, key, value}, null, changeQuickRedirect, true, "putString(Context,String,String,String)", new Class[]{Context.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, prefName, key, value}, null, changeQuickRedirect, true, "putString(Context,String,String,String)", new Class[]{Context.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        if (context == null) {
            return;
        }
        try {
            final SharedPreferences ref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = ref.edit();
            editor.putString(encode(key), encode(value));
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 移除指定的key对应的键值对
     *
     * @param context 上下文
     * @param prefName 文件名
     * @param key key
     */
    public static void remove(final Context context, String prefName, String key) {
        if (PatchProxy.isSupport(new Object[]{context, prefName, key}, null, changeQuickRedirect, true, "remove(Context,String,String)", new Class[]{Context.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, prefName, key}, null, changeQuickRedirect, true, "remove(Context,String,String)", new Class[]{Context.class, String.class, String.class}, Void.TYPE);
            return;
        }
        if (context == null) {
            return;
        }
        try {

            // The key must be encoded the way the put methods stored it, or the entry would not
            // match.
            context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().remove(encode(key)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
