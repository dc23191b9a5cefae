package com.ralbetec.jalnoren.base.sp;

import com.ralbetec.jalnoren.base.interfaces.ISharePreference;
import com.ralbetec.jalnoren.base.proxy.PersistManager;

import java.util.List;

/**
 * 键值存储工具基类：子类给出文件名及存储方式，读写经 PersistManager 取得的 ISharePreference
 */
public abstract class BaseSpUtil {

    private volatile ISharePreference sharePreference;

    /**
     * @return 存储文件名
     */
    public abstract String getSpName();

    /**
     * @return 是否使用 MMKV 存储，默认使用系统 SharedPreferences
     */
    public boolean userMMKV() {
        return false;
    }

    /**
     * @return 是否支持多进程访问
     */
    public boolean supportIPC() {
        return false;
    }

    /**
     * @return 是否保持文件名，不拼接 PersistManager 的公共前缀
     */
    public boolean keepFileName() {
        return false;
    }

    /**
     * @return MMKV 根目录，null 使用默认目录
     */
    public String getMMKVRootPath() {
        return null;
    }

    public ISharePreference getSharePreference() {
        if (sharePreference == null) {
            synchronized (this) {
                if (sharePreference == null) {
                    sharePreference = PersistManager.createSharePreference(getSpName(), supportIPC(),
                            userMMKV() ? PersistManager.TYPE_MMKV : PersistManager.TYPE_SP,
                            getMMKVRootPath(), keepFileName());
                }
            }
        }
        return sharePreference;
    }

    public String getString(String key, String defValue) {
        return getSharePreference().getString(key, defValue);
    }

    public String getString(String key, String defValue, boolean useEncrypt) {
        return getSharePreference().getString(key, defValue, useEncrypt);
    }

    public void putString(String key, String value) {
        getSharePreference().putString(key, value);
    }

    public void putString(String key, String value, boolean useEncrypt) {
        getSharePreference().putString(key, value, useEncrypt);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getSharePreference().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        getSharePreference().putBoolean(key, value);
    }

    public int getInt(String key, int defValue) {
        return getSharePreference().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        getSharePreference().putInt(key, value);
    }

    public long getLong(String key, long defValue) {
        return getSharePreference().getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        getSharePreference().putLong(key, value);
    }

    public float getFloat(String key, float defValue) {
        return getSharePreference().getFloat(key, defValue);
    }

    public void putFloat(String key, float value) {
        getSharePreference().putFloat(key, value);
    }

    public boolean remove(String key) {
        return getSharePreference().remove(key);
    }

    public List<String> allKeys() {
        return getSharePreference().allKeys();
    }
}
