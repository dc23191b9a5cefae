/*
 * Computes MD5 digests of strings or bytes and renders them as 32-character lowercase hex. The
 * three entry points differ in the charset used to turn text into bytes and in what they return on
 * failure. Each method first checks Robust's PatchProxy for a hot-patched replacement.
 */
package com.ralbetec.jalnoren.pay.internal;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 16进制数字字符集
     */
    private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    /**
     * String lookup table used by byteToHexString, while HEX_DIGITS serves toHexString.
     */
    private final static String[] hexDigits = { "0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

    /**
     * 返回形式为数字跟字符串
     */
    public static String MD5Encode(String original) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{original}, null,changeQuickRedirect,true,"MD5Encode(String)",new Class[]{String.class},String.class); if (proxyResult . isSupported){return (String) proxyResult . result ;}
        // Starts as the input, so if hashing throws, the original string is returned unchanged.
        String resultString = original;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(resultString.getBytes("UTF-8"));
            resultString = byteArrayToHexString(md.digest());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultString;
    }

    public static String byteArrayToHexString(final byte[] array) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{array},null,changeQuickRedirect,true,"byteArrayToHexString(byte[])",new Class[]{byte[].class},String.class); if (proxyResult . isSupported){return (String) proxyResult . result ;}
        StringBuilder builder = new StringBuilder();
        for (byte array1 : array) {
            builder.append(byteToHexString(array1));
        }
        return builder.toString();
    }

    private static String byteToHexString(final byte b) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{b},null,changeQuickRedirect,true,"byteToHexString(byte)",new Class[]{byte.class},String.class); if (proxyResult . isSupported){return (String) proxyResult . result ;}
        int n = b;
        // Maps a signed byte to 0..255 before splitting it into two hex digits. For b = -1, n
        // becomes 255, the quotient and remainder are both 15, and the result is "ff".
        if (n < 0) {
            n = 256 + n;
        }
        final int quotient = n / 16;
        final int remainder = n % 16;
        return hexDigits[quotient] + hexDigits[remainder];
    }

    /**
     * 取得MD5值，由原始信息生成长度为16的字节数组，然后转换成32位十六进制数
     */
    private synchronized static String encrypt(byte[] bytes) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bytes},null,changeQuickRedirect,true,"encrypt(byte[])",new Class[]{byte[].class},String.class); if (proxyResult . isSupported){return (String) proxyResult . result ;}
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(bytes);
            bytes = md5.digest();
            StringBuilder md5StrBuff = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                // The & binds tighter than |, so the byte's low 8 bits are ORed into 0xFFFFFF00.
                // For 0x0a that gives 0xffffff0a, which always has eight hex characters, and
                // substring(6) keeps "0a" with its leading zero.
                md5StrBuff
                        .append(Integer.toHexString(
                                0xFF & bytes[i] | 0xFFFFFF00).substring(6));
            }
            return md5StrBuff.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }
    public static String md5For32BitLowercase(String content) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{content},null,changeQuickRedirect,true,"md5For32BitLowercase(String)",new Class[]{String.class},String.class); if (proxyResult . isSupported){return (String) proxyResult . result ;}
        try {
            MessageDigest md = MessageDigest.getInstance("MD5"); // MD5为加密类型
            // getBytes() uses the platform default charset, so non-ASCII input may hash
            // differently here than in MD5Encode, which uses UTF-8, or toMD5, which uses GBK.
            md.update(content.getBytes()); // 需要加密的字符串
            byte[] s = md.digest();
            return toHexString(s);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Returns an empty string, not null, when MD5 is unavailable.
        return "";
    }


    public static String toHexString(byte[] b) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{b},null,changeQuickRedirect,true,"toHexString(byte[])",new Class[]{byte[].class},String.class); if (proxyResult . isSupported){return (String) proxyResult . result ;}
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xf0 before the unsigned shift keeps the high nibble in 0..15 even for
            // negative bytes. For example, -1 promotes to 0xFFFFFFFF, masks to 0xf0 and shifts to
            // 15.
            sb.append(HEX_DIGITS[(b[i] & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[b[i] & 0x0f]);
        }
        return sb.toString();
    }

    /**
     * 转为md5
     */
    public static String toMD5(String pwd) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pwd},null,changeQuickRedirect,true,"toMD5(String)",new Class[]{String.class},String.class); if (proxyResult . isSupported){return (String) proxyResult . result ;}
        // A null input returns null without hashing, and so does an unsupported encoding.
        if (pwd != null) {
            try {
                return encrypt(pwd.getBytes("GBK"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
