package com.ralbetec.android.base.module;

import android.content.Context;

/**
 * 签名组件接口：签名校验与各业务密钥、AES 加解密，以 signature 模块登记
 */
public interface ISignature {

    boolean checkSignature(Context context);

    String getXXTeaKey(Context context);

    String getSecretKey(Context context);

    String getADXXTeaKey(Context context);

    String getADSecretKey(Context context);

    String getCustomXXTeaKey(Context context, String key);

    String getCustomSecretKey(Context context, String key);

    String getAesKey(Context context, String key);

    String encryptByAes(String params, String aesKey);

    String decryptByAes(String information, String aesKey);
}
