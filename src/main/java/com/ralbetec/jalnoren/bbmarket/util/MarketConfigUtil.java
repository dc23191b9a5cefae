/*
 * Records whether the default market-jump method is used, in the private "bbs_market_config"
 * preferences. Both the key and the value pass through a(), which turns a string into lowercase
 * hex of its bytes and memoizes the result in a static map. A patch installed through
 * changeQuickRedirect can take over either method before its own body runs.
 */
package com.ralbetec.jalnoren.bbmarket.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

/**
 * 市场SharedPreferences操作帮助类
 */
public final class MarketConfigUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final HashMap<String, String> cache = new HashMap();

    /**
     * 保存使用默认跳转市场的方式状态。
     */
    public static void saveUseDefaultMethodState(Context context, boolean useDefault) {
        if (PatchProxy.proxy(new Object[]{context, new Byte(useDefault ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "a(Context,boolean)", new Class[]{Context.class, Boolean.TYPE}, Void.TYPE).isSupported || context == null) {
            return;
        }
        try {
            SharedPreferences.Editor edit = context.getSharedPreferences("bbs_market_config", Context.MODE_PRIVATE).edit();
            // Key and value are both stored hex-encoded. For example, true becomes "true" and then
            // "74727565", so any reader must encode the same way to match.
            edit.putString(a("BBM_SP_USE_DEFAULT_METHOD_STATE"), a(useDefault + ""));
            edit.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将字符串的字节编码为小写十六进制文本，结果会被缓存。
     */
    public static String a(String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, null, changeQuickRedirect, true, "a(String)", new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        HashMap<String, String> map = cache;
        if (map.containsKey(text)) {
            return map.get(text);
        }
        // getBytes uses the platform default charset, which is UTF-8 on Android. A null text throws
        // here.
        byte[] bytes = text.getBytes();
        int length = bytes.length;
        byte[] hexDigits = "0123456789abcdef".getBytes();
        byte[] hexBytes = new byte[length * 2];
        // Each byte yields two digits, high nibble first, and & 15 masks away sign extension. So
        // byte 0xE4 (-28) gives (-28 >> 4) & 15 = 14 and -28 & 15 = 4, which is "e4".
        for (int i = 0; i < bytes.length; i++) {
            int index = i * 2;
            hexBytes[index] = hexDigits[(bytes[i] >> 4) & 15];
            hexBytes[index + 1] = hexDigits[bytes[i] & 15];
        }
        String encoded = null;
        try {
            encoded = new String(hexBytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // A later call with the same text returns this entry without encoding again.
        cache.put(text, encoded);
        return encoded;
    }

    static {
        new HashMap();
    }
}
