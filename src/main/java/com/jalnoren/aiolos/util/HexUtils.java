package com.jalnoren.aiolos.util;

/**
 * 十六进制字符串转换
 */
public class HexUtils {

    /**
     * 十六进制字符串转字节数组，长度为奇数或含非十六进制字符时抛出IllegalArgumentException
     */
    public static byte[] hexToBytes(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        int length = hex.length();
        if (length % 2 != 0) {
            throw new IllegalArgumentException("hex length must be even: " + length);
        }
        byte[] out = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            int high = Character.digit(hex.charAt(i), 16);
            int low = Character.digit(hex.charAt(i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("not a hex string: " + hex);
            }
            out[i / 2] = (byte) ((high << 4) | low);
        }
        return out;
    }
}
