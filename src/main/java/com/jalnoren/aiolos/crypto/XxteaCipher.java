/*
 * Runs XXTEA decryption on bytes: data and key are packed into little-endian ints, the key is
 * fitted to 16 bytes, and after the rounds the last word gives the plaintext's byte length. Both
 * encrypt overloads decrypt this way, and decrypt wraps them with hex input and UTF-8 output; any
 * of them may return null.
 */
package com.jalnoren.aiolos.crypto;

import com.jalnoren.aiolos.util.HexUtils;

import java.io.UnsupportedEncodingException;

/**
 * xxtea 封装
 */
public final class XxteaCipher {

    /**
     * Round constant: btea starts sum at rounds times DELTA, letting int overflow wrap, and
     * subtracts it once per round until sum is back to zero.
     */
    private static final int DELTA = 0x9e3779b9;

    /**
     * XXTEA 解密
     *
     * @param binIn  密文
     * @param binKey 密钥
     */
    public static final byte[] encrypt(byte[] binIn, byte[] binKey) {
        if (binIn.length == 0) {
            return binIn;
        }
        return toByteArray(btea(toIntArray(binIn, false), toIntArray(fixKey(binKey), false)), true);
    }

    /**
     * XXTEA 解密
     *
     * @param in  密文
     * @param key 密钥
     */
    public static final byte[] encrypt(byte[] in, String key) {
        try {
            return encrypt(in, key.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException ex) {
        }
        return null;
    }

    /**
     * 解密
     *
     * @param hexin hex字符串
     * @param key   密钥
     */
    public static final String decrypt(String hexin, String key) {
        try {
            byte[] bytesin = HexUtils.hexToBytes(hexin);
            byte[] out = encrypt(bytesin, key);
            if (out == null) {
                return null;
            }
            return new String(out, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
        }
        return null;
    }

    private static int[] btea(int[] v, int[] k) {
        int y;
        int z;
        int sum;
        int e;
        int p;
        int q;
        int n = v.length;
        int n1 = n - 1;
        // Fewer than two words are returned unchanged, undecrypted.
        if (n1 < 1) {
            return v;
        }
        // The round count shrinks as the data grows: 4 words give 6 + 13 = 19 rounds.
        q = 6 + 52 / n;
        sum = q * DELTA;
        y = v[0];
        do {
            e = (sum >>> 2) & 3;
            for (p = n - 1; p > 0; p--) {
                z = v[p - 1];
                y = v[p] -= MX(sum, y, z, p, e, k);
            }
            z = v[n - 1];
            y = v[0] -= MX(sum, y, z, p, e, k);
        } while ((sum -= DELTA) != 0);
        return v;
    }

    private static int MX(int sum, int y, int z, int p, int e, int[] k) {
        // & binds tighter than ^, so the key index is (p & 3) ^ e, always 0 to 3.
        return (((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4))) ^ ((sum ^ y) + (k[p & 3 ^ e] ^ z));
    }

    private static byte[] fixKey(byte[] binKey) {
        if (binKey.length == 16) {
            return binKey;
        }
        // Shorter keys are zero-padded and longer keys truncated to 16 bytes.
        byte[] fixKey = new byte[16];
        if (binKey.length < 16) {
            System.arraycopy(binKey, 0, fixKey, 0, binKey.length);
        } else {
            System.arraycopy(binKey, 0, fixKey, 0, 16);
        }
        return fixKey;
    }

    private static int[] toIntArray(byte[] data, boolean includeLength) {
        // The word count rounds up: 5 bytes need 2 ints.
        int n = (((data.length & 3) == 0)
                ? (data.length >>> 2)
                : ((data.length >>> 2) + 1));
        int[] result;
        if (includeLength) {
            result = new int[n + 1];
            result[n] = data.length;
        } else {
            result = new int[n];
        }
        n = data.length;
        for (int i = 0; i < n; i++) {
            // Byte i goes into word i/4 at bit offset 8*(i%4), little-endian.
            result[i >>> 2] |= (0x000000ff & data[i]) << ((i & 3) << 3);
        }
        return result;
    }

    private static byte[] toByteArray(int[] data, boolean includeLength) {
        int n = data.length << 2;
        if (includeLength) {
            int m = data[data.length - 1];
            // The stored length must fit the padding of the words before it: with 3 words (n = 12)
            // it must be 5 to 8, otherwise null.
            if ((m < n - 7) || (m > n - 4)) {
                return null;
            }
            n = m;
        }
        byte[] result = new byte[n];
        for (int i = 0; i < n; i++) {
            result[i] = (byte) ((data[i >>> 2] >>> ((i & 3) << 3)) & 0xff);
        }
        return result;
    }
}
