/*
 * Java side of the native library "bbc", which checks the app signature, decodes prefixed strings
 * and produces secret and XXTea keys. The static initializer loads the library once when the class
 * is first used and records the outcome in isSoLoadSuc. Every native method throws
 * UnsatisfiedLinkError if that load failed, so checkSignature tests the flag first.
 */
package com.ralbetec.android.sign;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

public class SignatureVerify {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts true and is set to false only when loading the library throws.
     */
    public static boolean isSoLoadSuc = true;

    static {


        try {
            // Load failures are caught, so class initialization still succeeds and only later
            // native calls fail.
            System.loadLibrary("bbc");
        } catch (Exception | UnsatisfiedLinkError e) {
            isSoLoadSuc = false;
            e.printStackTrace();
        }

    }

    /**
     * ndk 解密
     */
    public static native String decode(String key);

    /**
     * 验证签名 ndk 方式
     */
    public static native boolean checkSignatureNative(Context context);


    /**
     * 获取加密秘钥
     */
    public static native String getSecretKey(Context context);

    /**
     * 获取 XXTea 加密的秘钥
     */
    public static native String getXXTeaKey(Context context);

    /**
     * 获取聚合的秘钥
     */
    public static native String getADSecretKey(Context context);

    /**
     * 获取聚合 XXTea 加密的秘钥
     */
    public static native String getADXXTeaKey(Context context);

    /**
     * 获取自定义加密秘钥
     *
     * @param key 业务自定以key
     * @return 加密秘钥
     */
    public static native String getCustomSecretKey(Context context, String key);

    /**
     * 获取自定义的 XXTea 加密的秘钥
     *
     * @param key 业务自定以key
     * @return xx加密密钥
     */
    public static native String getCustomXXTeaKey(Context context, String key);

    /**
     * 校验签名
     */
    @Deprecated
    public static void checkSignature(Context context, int check, CallBack callBack) {
        // With the library missing the check is skipped silently, so the callback only runs after
        // a real native verdict of failure; its argument is therefore always true.
        if (isSoLoadSuc) {
            if (!checkSignatureNative(context)) {
                if (null != callBack) {
                    callBack.onSignatureError(isSoLoadSuc);
                }
            }
        }
    }

    /**
     * Receives signature-check failures from checkSignature.
     */
    public interface CallBack {

        /**
         * 签名校验失败
         * isJNISuc so 是否加载成功
         */
        void onSignatureError(boolean isJNISuc);

    }

}
