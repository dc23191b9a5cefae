/*
 * Decodes Base64-encoded bytes into raw bytes through Android's Base64 with the NO_WRAP flag.
 */
package com.jalnoren.aiolos.crypto;

import android.util.Base64;

/**
 * Base64 解码
 */
public class Base64Utils {
    public static byte[] decode(byte[] input) {
        return Base64.decode(input, Base64.NO_WRAP);
    }

}
