/*
 * Produces hex-encoded MD5 digests of strings or byte arrays through parallel routines that differ
 * in the charset used and in what they return on failure. MD5Encode hashes UTF-8 bytes and formats
 * them via byteArrayToHexString. md5For32BitLowercase hashes bytes in the platform default charset
 * via toHexString. toMD5 hashes GBK bytes via encrypt. Every successful path turns the 16 digest
 * bytes into 32 lowercase hex characters.
 */
package com.ralbetec.jalnoren.login.internal;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * <pre>
 *     desc   : md5加密工具类
 * </pre>
 */
public class MD5 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Character table used by toHexString.
     */
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    /**
     * String table holding the same digits, used by byteToHexString.
     */
    private static final String[] hexDigits = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    public static String MD5Encode(String origin) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{origin}, null, changeQuickRedirect, true, "MD5Encode(String)", new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String resultString;
        resultString = null;
        try {
            // resultString starts as the input itself, so if hashing throws, the method returns
            // origin unchanged rather than a digest; a null origin throws inside the try, is
            // caught, and yields null.
            resultString = origin;
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(resultString.getBytes("UTF-8"));
            resultString = byteArrayToHexString(md.digest());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return resultString;
    }

    public static String byteArrayToHexString(byte[] b) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{b}, null, changeQuickRedirect, true, "byteArrayToHexString(byte[])", new Class[]{byte[].class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder resultSb = new StringBuilder();
        for (byte aB : b) {
            resultSb.append(byteToHexString(aB));
        }
        return resultSb.toString();
    }

    private static String byteToHexString(byte b) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{b}, null, changeQuickRedirect, true, "byteToHexString(byte)", new Class[]{byte.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A negative byte is shifted into 0..255 before being split into two hex digits: byte -1
        // becomes 255, giving d1 = 15 and d2 = 15, so the result is "ff"; byte 26 gives 1 and 10,
        // so the result is "1a".
        int n = b;
        if (n < 0) {
            n += 256;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }


    /**
     * Synchronized across all callers, although the MessageDigest it uses is created locally on
     * each call.
     */
    public static synchronized String encrypt(byte[] data) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, "encrypt(byte[])", new Class[]{byte[].class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(data);
            byte[] bytes = messageDigest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte aByte : bytes) {
                // OR-ing with 0xFFFFFF00 forces the top three bytes to ff, so Integer.toHexString
                // always yields 8 characters and substring(6) keeps the last two: 0x05 becomes
                // "ffffff05" and then "05", and -1 becomes "ffffffff" and then "ff".
                sb.append(Integer.toHexString(0xFFFFFF00 | aByte).substring(6));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // Returns null on a missing algorithm, while md5For32BitLowercase returns an empty
            // string in the same case.
            return null;
        }
    }

    public static String md5For32BitLowercase(String cleartext) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cleartext}, null, changeQuickRedirect, true, "md5For32BitLowercase(String)", new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes() with no argument uses the platform default charset, so for non-ASCII text
            // the digest can differ from MD5Encode (UTF-8) and toMD5 (GBK).
            digest.update(cleartext.getBytes());
            return toHexString(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String toHexString(byte[] bytes) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, "toHexString(byte[])", new Class[]{byte[].class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Sized for exactly two hex characters per byte.
        StringBuilder ret = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // Masking before the shift avoids sign extension: byte 0xA7 gives (0xA0 >>> 4) = 10
            // ('a') here and 7 on the next line, producing "a7".
            ret.append(HEX_DIGITS[(bytes[i] & 0xf0) >>> 4]);
            ret.append(HEX_DIGITS[bytes[i] & 0x0f]);
        }
        return ret.toString();
    }


    /**
     * Hashes the GBK encoding of str, so for non-ASCII input the result differs from the UTF-8
     * based MD5Encode; a null str returns null without hashing.
     */
    public static String toMD5(String str) {//32位md5加密
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, "toMD5(String)", new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String result = null;
        if (str != null) {
            try {
                result = encrypt(str.getBytes("GBK"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
