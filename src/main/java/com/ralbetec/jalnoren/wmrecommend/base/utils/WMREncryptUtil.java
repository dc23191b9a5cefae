/*
 * Base64 decoding without line wrapping, plus AES encrypt and decrypt using a key fetched from
 * BaseBB's signature for the module context on every call.
 */
package com.ralbetec.jalnoren.wmrecommend.base.utils;

import android.util.Base64;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.android.base.BaseBB;

/**
 * Base64和 AES加解密
 */
public class WMREncryptUtil {

    /**
     * 解密
     *
     * @param data byte[]
     * @return byte[]
     */
    public static byte[] base64Decode(byte[] data) {
        // NO_WRAP expects no line breaks; malformed input makes Base64.decode throw
        // IllegalArgumentException, which is not caught here.
        return Base64.decode(data, Base64.NO_WRAP);
    }

    /**
     * aes加密，失败时返回原文
     */
    public static  String enCodeAes(String content){
        String aesKey = BaseBB.getSignature().getAesKey(BBModuleManager.getContext(), "");
        String source =  BaseBB.getSignature().encryptByAes(content,aesKey);
        // A null result is treated as failure and the plaintext is returned, so callers cannot
        // tell an encrypted value from an unencrypted one.
        if (source ==null){
            return content;
        }
       return  source;
    }

    /**
     * aes解密
     */
    public static String deCodeAes(String encrypt){
        String aesKey = BaseBB.getSignature().getAesKey(BBModuleManager.getContext(), "");
        // Unlike enCodeAes, there is no fallback to the input; decryptByAes's result is returned
        // as is.
        String source =  BaseBB.getSignature().decryptByAes(encrypt,aesKey );
        return source;
    }
}
