/*
 * Computes MD5 digests of strings and renders them as lowercase hex, with three entry points that
 * differ in charset and in what they return on failure. MD5Encode hashes UTF-8 bytes and falls
 * back to its input. md5For32BitLowercase hashes default-charset bytes and falls back to an empty
 * string. toMD5 hashes GBK bytes through the synchronized encrypt and falls back to null. Each
 * method first passes its arguments to PatchProxy and returns that result when isSupported is set,
 * so the body runs only otherwise.
 */
package com.ralbetec.jalnoren.wmrecommend.base.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class WMRMD5Util {
    // Hot-patch hook used by Robust
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String MD5Encode(String origin) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{origin}, null, changeQuickRedirect, true,
                "MD5Encode(String)", new Class[]{String.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }

        // Seeded with the input, so any failure returns origin itself instead of a digest. This
        // includes a null origin, whose getBytes throws inside the try and is caught.
        String resultString = origin;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(origin.getBytes("UTF-8"));
            resultString = byteArrayToHexString(md.digest());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return resultString;
    }

    public static String byteArrayToHexString(byte[] b) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{b}, null, changeQuickRedirect, true,
                "byteArrayToHexString(byte[])", new Class[]{byte[].class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        // Each byte becomes exactly two characters, so a 16-byte MD5 digest yields 32 characters.
        StringBuilder resultSb = new StringBuilder();
        for (byte aB : b) {
            resultSb.append(byteToHexString(aB));
        }
        return resultSb.toString();
    }

    private static String byteToHexString(byte b) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{b}, null, changeQuickRedirect, true,
                "byteToHexString(byte)", new Class[]{byte.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        // Bytes are signed, so negatives are shifted into 0..255 before splitting into high and
        // low nibble. For example, -1 becomes 255, giving indexes 15 and 15 and the text "ff",
        // while 10 gives 0 and 10, so "0a".
        int n = b;
        if (n < 0) {
            n += 256;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    private static final String[] hexDigits = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    private static synchronized String encrypt(byte[] str) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true,
                "encrypt(byte[])", new Class[]{byte[].class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(str);
            byte[] ret = md5.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < ret.length; i++) {
                // & binds tighter than |, so the unsigned byte is ORed with 0xFFFFFF00 to force an
                // eight-digit hex string, and only its last two digits are kept. For example, 0x05
                // becomes "ffffff05" and then "05", which preserves the leading zero.
                sb.append(Integer.toHexString(0xFF & ret[i] | 0xFFFFFF00).substring(6));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when the MD5 algorithm is unavailable.
        return null;
    }

    public static String md5For32BitLowercase(String source) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{source}, null, changeQuickRedirect, true,
                "md5For32BitLowercase(String)", new Class[]{String.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Uses the platform default charset rather than UTF-8. A null source is outside the
            // try's catch and throws NullPointerException.
            md.update(source.getBytes());

            return toHexString(md.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f',};

    public static String toHexString(byte[] bytes) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true,
                "toHexString(byte[])", new Class[]{byte[].class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        StringBuilder ret = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // Masking before the unsigned shift keeps sign bits out of the index. For 0xAB, 0xA0
            // shifted right by 4 gives 10 ('a'), and the low mask gives 11 ('b').
            ret.append(HEX_DIGITS[(bytes[i] & 0x00f0) >>> 4]);
            ret.append(HEX_DIGITS[bytes[i] & 0x000f]);
        }
        return ret.toString();
    }

    public static String toMD5(String input) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true,
                "toMD5(String)", new Class[]{String.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        // A null input returns null without hashing. GBK and UTF-8 encode ASCII text identically,
        // so only non-ASCII input can hash differently from MD5Encode.
        if (input != null) {
            try {
                return encrypt(input.getBytes("GBK"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
