/*
 * Single eagerly created holder for one MMKV store that keeps, per name, a crypt key string and a
 * version number under prefixed keys.
 */
package com.ralbetec.jalnoren.persist.core.sp;

import com.ralbetec.jalnoren.base.BBHelper;
import com.tencent.mmkv.MMKV;

public final class MmkvKeyStore {

    public static MmkvKeyStore getInstance() {
        return instance;
    }

    /**
     * Built when the class loads, which opens the store, so the app context must exist by then.
     */
    public final static MmkvKeyStore instance = new MmkvKeyStore();

    // 模式 2 为多进程模式
    public final MMKV mmkv = MMKV.mmkvWithID("jalnoren_mmkv_version",
            2, "YOUR_MMKV_CRYPT_KEY", BBHelper.getAppContext().getFilesDir().getAbsolutePath() + "/mmkv");

    public final String getCryptKey(String spName) {
        return mmkv.decodeString("mmkv_CryptKey_" + spName, null);
    }

    public final void putCryptKey(String spName, String keyStr) {
        mmkv.encode("mmkv_CryptKey_" + spName, keyStr);
    }

    public final int getVersion(String tag) {
        return mmkv.decodeInt("mmkv_version_" + tag, 0);
    }

    /**
     * Always writes 2, so getVersion gives 0 for a tag until this is called.
     */
    public final void setVersion(String tag) {
        mmkv.encode("mmkv_version_" + tag, 2);
    }

}
