/*
 * Wraps AES encryption and decryption of strings, using a key the signature helper derives from
 * the application context and an empty second argument; encrypt returns the input unchanged when
 * encryption yields null.
 */
package com.jalnoren.aiolos.crypto;

import com.jalnoren.aiolos.facade.AiolosCore;
import com.ralbetec.android.base.BaseBB;

/**
 * AES 封装
 */

public class AesCipher {

    /**
     * AES 解密
     */
    public static String decrypt(String content) {
        return BaseBB.getSignature().decryptByAes(content, BaseBB.getSignature().getAesKey(AiolosCore.getInstance().getApplication(), ""));
    }

    /**
     * AES 加密，加密失败时返回原文
     */
    public static String encrypt(String content) {
        String encryptContent = BaseBB.getSignature().encryptByAes(content, BaseBB.getSignature().getAesKey(AiolosCore.getInstance().getApplication(), ""));
        if (encryptContent == null) {
            return content;
        }
        return encryptContent;
    }
}
