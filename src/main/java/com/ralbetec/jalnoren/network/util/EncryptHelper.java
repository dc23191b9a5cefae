/*
 * Routes HTTP payload encryption and decryption by EncryptTypeEnum. For AES, the key comes from
 * the signature object for the module context and the key argument is ignored. For XXTEA, the
 * caller's key is used and the ciphertext is carried as Base64 text. NONE passes the text through
 * unchanged. XXTEA encryption throws IOException on an empty key or any failure. XXTEA decryption
 * throws only on an empty key and otherwise falls back to returning its input. The MD5 helpers
 * delegate to the login module's MD5 class.
 */
package com.ralbetec.jalnoren.network.util;

import android.text.TextUtils;
import android.util.Base64;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.android.base.BaseBB;
import com.ralbetec.jalnoren.network.encrypt.EncryptTypeEnum;
import com.ralbetec.jalnoren.login.internal.MD5;
import com.ralbetec.jalnoren.network.encrypt.XXTEA;

import java.io.IOException;

/**
 * describe：http 加解密帮助类
 */
public class EncryptHelper {

    /**
     * An enum value not handled here yields an empty string instead of an exception, and the same
     * holds in decryptWith.
     */
    public static String encryptWith(EncryptTypeEnum encryptTypeEnum, String key, String src) throws IOException {
        switch (encryptTypeEnum) {
            case AES:
                return encryptByAes(src, BaseBB.getSignature().getAesKey(BBModuleManager.getContext(), ""));
            case XXTEA:
                return encryptByXXTEAWithBase64(src, key);
            case NONE:
                return src;
            default:
                return "";
        }
    }

    public static String decryptWith(EncryptTypeEnum encryptTypeEnum, String key, String src) throws IOException {
        switch (encryptTypeEnum) {
            case AES:
                return decryptByAes(src, BaseBB.getSignature().getAesKey(BBModuleManager.getContext(), ""));
            case XXTEA:
                return decryptByXXTEAWithBase64(src, key);
            case NONE:
                return src;
            default:
                return "";
        }
    }

    /**
     * 加密相关
     */

    public static String encryptByXXTEAWithBase64(String src, String key) throws IOException {
        String value = src;
        if (TextUtils.isEmpty(key)) {
            throw new IOException("encrypt XXTEA key is null");
        }

        try {
            // The string is encoded as UTF-8 bytes, encrypted with XXTEA, then Base64 encoded with
            // NO_WRAP so the result has no line breaks.
            value = Base64.encodeToString(XXTEA.encrypt(value.getBytes("UTF-8"), key.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IOException("encrypt XXTEA failed", e);
        }

        return value;
    }

    public static String encryptByAes(String src, String key) {
        return BaseBB.getSignature().encryptByAes(src, key);
    }

    /**
     * 解密相关
     */

    public static String decryptByAes(String src, String key) {
        return BaseBB.getSignature().decryptByAes(src, key);
    }

    public static String decryptByXXTEAWithBase64(String src, String key) throws IOException {
        String value = src;
        if (TextUtils.isEmpty(key)) {
            throw new IOException("decrypt XXTEA key is null");
        }

        // The value already holds src, so input that is not Base64-shaped, or a decrypt that
        // throws, is returned unchanged rather than reported.
        try {
            //先检测是否为base64
            if (isBase64(src)) {
                value = new String(XXTEA.decrypt(Base64.decode(src, Base64.NO_WRAP), key.getBytes("UTF-8")), "UTF-8");
            }
        } catch (Exception ignored) {

        }

        return value;
    }

    public static String md5(String s) {
        return MD5.MD5Encode(s);
    }

    public static String md5(byte[] s) {
        return MD5.encrypt(s);
    }

    /**
     * 是否为base64字符串
     */
    private static boolean isBase64(String content) {
        // This is only a shape check: the length must be a multiple of 4 and every character must
        // be in the standard alphabet or '='. Padding position is not checked, so "ab=c" passes,
        // while URL-safe '-' and '_' fail.
        if (content == null || content.trim().length() == 0) {
            return false;
        }
        if (content.length() % 4 != 0) {
            return false;
        }
        char[] contentChars = content.toCharArray();
        for (char c : contentChars) {
            if ((c < 'a' || c > 'z') && (c < 'A' || c > 'Z') && (c < '0' || c > '9') && c != '+' && c != '/' && c != '=') {
                return false;
            }
        }
        return true;
    }
}
