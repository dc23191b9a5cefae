package com.ralbetec.jalnoren.persist.core;

import android.os.Parcelable;

import com.ralbetec.android.base.module.IPersistAvatars;
import com.ralbetec.jalnoren.persist.core.sp.ExtendedSharePreference;
import com.ralbetec.jalnoren.persist.core.sp.MmkvSharePreference;

import java.util.List;
import java.util.Set;

/**
 * 以 IPersistAvatars 形式对外提供一个持久化文件，写入与删除会通知 PersistHelper 的监听
 */
public class SharePreferenceFacade implements IPersistAvatars {

    private final ExtendedSharePreference preference;

    private final String name;

    public SharePreferenceFacade(ExtendedSharePreference preference) {
        this.preference = preference;
        this.name = preference instanceof MmkvSharePreference ? ((MmkvSharePreference) preference).spName : null;
    }

    @Override
    public IPersistAvatars obtainPersist(String persistName) {
        return PersistModuleForPlatform.getInstance().obtainPersist(persistName);
    }

    @Override
    public boolean has(String key) {
        return preference.contains(key);
    }

    @Override
    public int get(String key, int defValue) {
        return preference.getInt(key, defValue);
    }

    @Override
    public boolean set(String key, int value) {
        preference.putInt(key, value);
        PersistHelper.onSetData(key, name, value);
        return true;
    }

    @Override
    public long get(String key, long defValue) {
        return preference.getLong(key, defValue);
    }

    @Override
    public boolean set(String key, long value) {
        preference.putLong(key, value);
        PersistHelper.onSetData(key, name, value);
        return true;
    }

    @Override
    public float get(String key, float defValue) {
        return preference.getFloat(key, defValue);
    }

    @Override
    public boolean set(String key, float value) {
        preference.putFloat(key, value);
        PersistHelper.onSetData(key, name, value);
        return true;
    }

    /**
     * double 以其位模式存为 long
     */
    @Override
    public double get(String key, double defValue) {
        if (!preference.contains(key)) {
            return defValue;
        }
        return Double.longBitsToDouble(preference.getLong(key, Double.doubleToLongBits(defValue)));
    }

    @Override
    public boolean set(String key, double value) {
        preference.putLong(key, Double.doubleToLongBits(value));
        PersistHelper.onSetData(key, name, value);
        return true;
    }

    @Override
    public String get(String key, String defValue) {
        return preference.getString(key, defValue);
    }

    @Override
    public boolean set(String key, String value) {
        preference.putString(key, value);
        PersistHelper.onSetData(key, name, value);
        return true;
    }

    @Override
    public byte[] get(String key, byte[] defValue) {
        return preference.get(key, defValue);
    }

    @Override
    public boolean set(String key, byte[] value) {
        boolean result = preference.set(key, value);
        PersistHelper.onSetData(key, name, value);
        return result;
    }

    @Override
    public Parcelable get(String key, Parcelable defValue) {
        return preference.get(key, defValue);
    }

    @Override
    public boolean set(String key, Parcelable value) {
        boolean result = preference.set(key, value);
        PersistHelper.onSetData(key, name, value);
        return result;
    }

    @Override
    public boolean get(String key, boolean defValue) {
        return preference.getBoolean(key, defValue);
    }

    @Override
    public boolean set(String key, boolean value) {
        preference.putBoolean(key, value);
        PersistHelper.onSetData(key, name, value);
        return true;
    }

    @Override
    public Set<String> get(String key, Set<String> defValue) {
        return preference.get(key, defValue);
    }

    @Override
    public boolean set(String key, Set<String> value) {
        boolean result = preference.set(key, value);
        PersistHelper.onSetData(key, name, value);
        return result;
    }

    @Override
    public void clear() {
        preference.clearAll();
    }

    @Override
    public String[] allKeys() {
        List<String> keys = preference.allKeys();
        return keys == null ? new String[0] : keys.toArray(new String[0]);
    }

    @Override
    public void delete(String key) {
        preference.remove(key);
        PersistHelper.onRemoveData(key, name);
    }
}
