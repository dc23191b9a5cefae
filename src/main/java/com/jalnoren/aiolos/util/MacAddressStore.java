package com.jalnoren.aiolos.util;

/**
 * 设备标识（mac、android_id、oaid…）的本地留存，值以PrefixXorCodec编码后保存
 */
public class MacAddressStore {

    public static void putEncodedString(String key, String value) {
        PersistentStore.putString2(key, value);
    }

    public static String getDecodedString(String key, String defValue) {
        return PersistentStore.getString2(key, defValue);
    }
}
