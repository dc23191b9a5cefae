/*
 * Module facade that registers itself with BBModuleManager and hands out signing and encryption
 * keys to callers. getInstance creates the single shared instance, and init adds it to the module
 * manager under the name "signature". Each key getter reads an Android manifest meta-data value
 * through GetMetadataUtil. If that value starts with the prefix jalnoren, the key comes from the
 * native SignatureVerify library; otherwise the meta-data value is returned unchanged. Every
 * public method first asks the Robust PatchProxy whether a hot patch handles the call, and returns
 * the patch's result if so.
 */
package com.ralbetec.android.sign;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.base.BB;
import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.android.base.BaseModule;
import com.ralbetec.android.base.ModuleExistException;
import com.ralbetec.android.base.module.ISignature;
import com.ralbetec.jalnoren.videoplayer.core.common.L;
import com.ralbetec.android.security.Core;
import com.ralbetec.android.sign.util.GetMetadataUtil;
import com.ralbetec.android.sign.util.ProtectCheckHelper;
import com.ralbetec.jalnoren.sign.R;

import java.nio.charset.StandardCharsets;

/**
 * description：签名模块外观类
 */

public class BBSignature extends BaseModule<BBSignature> implements ISignature {
    /**
     * meta-data 中 AES 密钥的 key
     */
    private static final String SECURED_SERVER_KEY = "SECURED_SERVER_KEY";

    /**
     * Robust hot-patch redirect; while it is null or does not support a method, PatchProxy reports
     * isSupported false and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private BBSignature(Context context, boolean isDebug) {
        super(context, isDebug);
        // Shares the debug flag with ProtectCheckHelper, whose protectCheck returns at once while
        // it is true.
        ProtectCheckHelper.IS_DEBUG = isDebug;
    }

    /**
     * Volatile so the double-checked locking in getInstance never exposes a half-built instance to
     * another thread.
     */
    private static volatile BBSignature bbSignature;

    /**
     * getInstance:信任模块单实例.
     *
     * @param context 上下文
     * @param isDebug 是否调试模式
     * @return 信任模块单例
     */
    public static BBSignature getInstance(Context context, boolean isDebug) {
        // The boolean is passed to the patch proxy boxed as a Byte of 1 or 0, with its real
        // parameter types listed separately so a patch can match the signature.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, Byte.valueOf(isDebug ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, "getInstance(Context,boolean)",
                new Class[]{Context.class, boolean.class}, BBSignature.class);
        if (proxyResult.isSupported) {
            return (BBSignature) proxyResult.result;
        }
        // Only the first call builds the instance; the context and isDebug of any later call are
        // ignored.
        if (bbSignature == null) {
            synchronized (BBSignature.class) {
                if (bbSignature == null) {
                    bbSignature = new BBSignature(context, isDebug);
                }
            }
        }
        return bbSignature;
    }

    @Override
    public BBSignature getIModuleImpl() {
        return this;
    }

    @Override
    public int getModuleVersion() {
        return 11000;
    }

    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "init()", new Class[0], void.class).isSupported) {
            return;
        }
        try {
            // Registers only when no signature module is known to BB yet; a race that registers
            // twice surfaces as ModuleExistException, which is printed and swallowed.
            if (BB.getSignature() == null) {
                BBModuleManager.addModule(bbSignature.getModuleName(), bbSignature);
            }
            // This log line runs whether or not the module was actually added.
            L.e("==bbSignature==添加到BBModuleManager");
        } catch (ModuleExistException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getModuleName() {
        return "signature";
    }

    @Override
    public String[] listDependencies() {
        String[] dependencies = {""};
        return dependencies;
    }


    @Override
    public void release() {

    }

    @Override
    public String desc() {
        return isDebug ? "" : null;
    }

    /**
     * 检查签名
     *
     * @param context 上下文
     * @return 成功 true 验证失败 false
     */
    @Override
    public boolean checkSignature(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false,
                "checkSignature(Context)", new Class[]{Context.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Throws UnsatisfiedLinkError if the native library failed to load
        // (SignatureVerify.isSoLoadSuc is false).
        return SignatureVerify.checkSignatureNative(context);
    }

    /**
     * 获取 XXTea 加密的秘钥
     */
    @Override
    public String getXXTeaKey(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false,
                "getXXTeaKey(Context)", new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The resource string holds the name of the meta-data entry, not the key itself, so the
        // entry can be renamed without code changes.
        String key = BBModuleManager.getContext().getString(R.string.ndk_business_xxtea_key);
        String xxteaKey = String.valueOf(GetMetadataUtil.loadMetaData(BBModuleManager.getContext(), key));
        // Example: a meta-data value "abc123" is returned as is, while "jalnoren..." makes the
        // native getXXTeaKey compute the key from the passed context; meta-data itself is always
        // read with the module manager's context.
        if (xxteaKey.startsWith("jalnoren")) {
            return SignatureVerify.getXXTeaKey(context);
        } else {
            return xxteaKey;
        }
    }

    /**
     * 获取秘钥
     */
    @Override
    public String getSecretKey(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false,
                "getSecretKey(Context)", new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Unlike the other key getters this one skips meta-data and comes straight from Core.
        return Core.Companion.stringForMd5();
    }

    /**
     * 获取聚合 XXTea 加密的秘钥
     */
    @Override
    public String getADXXTeaKey(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false,
                "getADXXTeaKey(Context)", new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Same meta-data-or-native choice as getXXTeaKey, using the ad-network XXTea entry.
        String key = BBModuleManager.getContext().getString(R.string.ndk_ad_network_xxtea_key);
        String adXXTeaKey = String.valueOf(GetMetadataUtil.loadMetaData(BBModuleManager.getContext(), key));
        if (adXXTeaKey.startsWith("jalnoren")) {
            return SignatureVerify.getADXXTeaKey(context);
        } else {
            return adXXTeaKey;
        }
    }

    /**
     * 获取聚合秘钥
     */
    @Override
    public String getADSecretKey(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false,
                "getADSecretKey(Context)", new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Same meta-data-or-native choice, using the ad-network secret entry.
        String key = BBModuleManager.getContext().getString(R.string.ndk_ad_network_secret_key);
        String adSecretKey = String.valueOf(GetMetadataUtil.loadMetaData(BBModuleManager.getContext(), key));
        if (adSecretKey.startsWith("jalnoren")) {
            return SignatureVerify.getADSecretKey(context);
        } else {
            return adSecretKey;
        }
    }

    /**
     * 获取自定义的 XXTea 加密的秘钥
     *
     * @param key 业务自定以key
     * @return xx加密密钥
     */
    //获取内部key
    @Override
    public String getCustomXXTeaKey(Context context, String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, key}, this, changeQuickRedirect, false,
                "getCustomXXTeaKey(Context,String)", new Class[]{Context.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Here the caller's key is used directly as the meta-data name, and the same name is
        // forwarded to the native call when the prefix matches.
        String keys = String.valueOf(GetMetadataUtil.loadMetaData(BBModuleManager.getContext(), key));
        Log.e("asd", "==getCustomXXTeaKey==" + key);
        if (keys.startsWith("jalnoren")) {
            return SignatureVerify.getCustomXXTeaKey(context, key);
        } else {
            return keys;
        }
    }

    /**
     * 获取自定义加密秘钥
     *
     * @param key 业务自定以key
     * @return 加密秘钥
     */
    @Override
    public String getCustomSecretKey(Context context, String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, key}, this, changeQuickRedirect, false,
                "getCustomSecretKey(Context,String)", new Class[]{Context.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Same lookup as getCustomXXTeaKey, but the native fallback is getCustomSecretKey.
        String s = String.valueOf(GetMetadataUtil.loadMetaData(BBModuleManager.getContext(), key));
        Log.e("asd", "==getCustomSecretKey==" + key);
        if (s.startsWith("jalnoren")) {
            return SignatureVerify.getCustomSecretKey(context, key);
        } else {
            return s;
        }
    }

    @Override
    public String getAesKey(Context context, String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, key}, this, changeQuickRedirect, false,
                "getAesKey(Context,String)", new Class[]{Context.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Reads the meta-data entry named by SECURED_SERVER_KEY through the cache.
        return String.valueOf(GetMetadataUtil.loadMetaData(BBModuleManager.getContext(), SECURED_SERVER_KEY));
    }

    /**
     * 给  server 端传参数
     *
     * @param params 明文
     * @return 加密密文
     */
    @Override
    public String encryptByAes(String params, String aesKey) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params, aesKey}, this, changeQuickRedirect, false,
                "encryptByAes(String,String)", new Class[]{String.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Plaintext is encoded as UTF-8 before Core encrypts it and Base64-encodes the result;
        // decryptByAes reverses both steps with the same key.
        byte[] bytes = params.getBytes(StandardCharsets.UTF_8);
        return Core.Companion.encryptAndBase64EncodeIndependence(bytes, aesKey);
    }

    @Override
    public String decryptByAes(String information, String aesKey) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{information, aesKey}, this, changeQuickRedirect, false,
                "decryptByAes(String,String)", new Class[]{String.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String result = "";
        try {
            // Any failure in Base64 decoding or decryption is caught below and falls through to
            // returning the input.
            byte[] data = Core.Companion.base64DecodeAndDecryptIndependence(information, aesKey);
            result = new String(data, StandardCharsets.UTF_8);
            // An empty decryption result is treated like a failure.
            if (!TextUtils.isEmpty(result)) {
                return result;
            }
        } catch (Exception ignored) {
        }
        // Returns the input unchanged, so callers cannot tell whether it was decrypted.
        return information;
    }

}
