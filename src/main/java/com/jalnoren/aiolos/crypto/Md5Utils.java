/*
 * Hashes a string with MD5 and renders the digest as lowercase hex, 32 characters normally or the
 * middle 16 when type is 16.
 */
package com.jalnoren.aiolos.crypto;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 工具，type 为 16 时返回 16 位结果
 */
public class Md5Utils {
    public static String md5(String sourceStr, int type) {
        String result = "";
        String temp = "";
        // Null or empty input returns an empty string without hashing.
        if (TextUtils.isEmpty(sourceStr)) {
            return temp;
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] b = md.digest(sourceStr.getBytes());
            for (byte aB : b) {
                // Masking avoids sign extension, and a leading zero keeps every byte at two hex
                // digits.
                temp = Integer.toHexString(aB & 0xFF);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            int length = 16;
            if (type == length) {
                // Characters 8 to 23 of the 32-character hex, i.e. the middle 16.
                result = result.substring(8, 24);
            }
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * 32位小写MD5
     */
    public static String md5Hex(String sourceStr) {
        return md5(sourceStr, 32);
    }

}
