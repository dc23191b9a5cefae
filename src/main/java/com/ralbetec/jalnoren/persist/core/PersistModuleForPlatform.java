/*
 * Serves the persist_avatars module that PersistConfig installs: obtainPersist turns a name into a
 * file name, picks a root value, and returns the facade of an ExtendedSharePreference from
 * SharePreferenceFactory, or of a new MmkvSharePreference. The module's own key-value methods hold
 * no data, so callers must read and write through the returned facades.
 */
package com.ralbetec.jalnoren.persist.core;

import android.os.Parcelable;
import android.text.TextUtils;

import com.ralbetec.android.base.BaseModule;
import com.ralbetec.android.base.module.IPersistAvatars;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.interfaces.ISharePreference;
import com.ralbetec.jalnoren.base.proxy.PersistManager;
import com.ralbetec.jalnoren.persist.core.sp.ExtendedSharePreference;
import com.ralbetec.jalnoren.persist.core.sp.MmkvSharePreference;
import com.ralbetec.jalnoren.persist.core.sp.SharePreferenceFactory;

import java.util.Set;

/**
 * 以 persist_avatars 模块对外提供按文件获取的持久化实例
 */
public class PersistModuleForPlatform extends BaseModule<IPersistAvatars> implements IPersistAvatars {
    /**
     * Set via PersistConfig.replacePlatformPersist(tag); this class only stores and returns it.
     */
    private static String mPlatformPersistTag;

    public PersistModuleForPlatform() {
        super(BBHelper.getAppContext());
    }

    /**
     * Built during class initialization, so the context passed to the superclass is whatever
     * BBHelper.getAppContext() returns when this class is first used.
     */
    private final static PersistModuleForPlatform INSTANCE = new PersistModuleForPlatform();

    public static PersistModuleForPlatform getInstance() {
        return INSTANCE;
    }


    /**
     * Read on every one-argument obtainPersist call, so a setRootPath change applies to later
     * lookups.
     */
    private static String mRootPath = PersistHelper.DEFAULT_ROOT_PATH;

    public static String getPlatformPersistTag() {
        return mPlatformPersistTag;
    }

    public static void setPlatformPersistTag(String mPlatformPersistTag) {
        PersistModuleForPlatform.mPlatformPersistTag = mPlatformPersistTag;
    }

    public static void setRootPath(String rootPath) {
        mRootPath = rootPath;
    }

    /**
     * Registered BB files get a null root value, and other names get mRootPath. For example, a
     * name added through addBBPersistFileName resolves with null, while any other name resolves
     * with "DEFAULT" unless setRootPath was called.
     */
    @Override
    public IPersistAvatars obtainPersist(String name) {
        if (PersistHelper.isBBPersistFile(name)) {
            return obtainPersist(name, null);
        }
        return obtainPersist(name, mRootPath);
    }

    public IPersistAvatars obtainPersist(String persistName, String rootValue) {
        // A null or empty name falls back to the "cache_data" file.
        persistName = TextUtils.isEmpty(persistName) ? "cache_data" : persistName;

        String fileName = PersistManager.getFileName(persistName);
        // The name is first mapped by PersistManager.getFileName, then looked up as a platform
        // preference with mode type 1.
        final ISharePreference preference = SharePreferenceFactory.getPreference(fileName, true, 1, rootValue);
        ExtendedSharePreference sharePreference = null;
        // Only an ExtendedSharePreference is usable here; a null result or any other type leads to
        // the MMKV fallback below.
        if (preference instanceof ExtendedSharePreference) {
            sharePreference = (ExtendedSharePreference) preference;
        }
        if (sharePreference == null) {
            synchronized (PersistModuleForPlatform.class) {
                if (sharePreference == null) {
                    // The fallback is created for this call alone and is not stored, so each
                    // fallback lookup builds a new MmkvSharePreference for the same file and root
                    // value.
                    sharePreference = new MmkvSharePreference(fileName, rootValue);
                }
            }
        }
        return sharePreference.getFacade();
    }

    @Override
    public String desc() {
        return null;
    }

    @Override
    public int getModuleVersion() {
        return 0;
    }

    @Override
    public String getModuleName() {
        // Must match the "persist_avatars" key that PersistConfig passes to
        // BBModuleManager.replaceModule.
        return "persist_avatars";
    }

    @Override
    public String[] listDependencies() {
        return new String[0];
    }

    @Override
    public IPersistAvatars getIModuleImpl() {
        // The module serves as its own interface implementation, so module lookups reach
        // obtainPersist on this instance.
        return this;
    }

    @Override
    public void release() {

    }

    /**
     * Every get here returns a fixed value (0, false, null or an empty array) no matter what
     * defValue is, every set returns false, and clear and delete do nothing.
     */
    @Override
    public boolean has(String key) {
        return false;
    }

    @Override
    public int get(String key, int defValue) {
        return 0;
    }

    @Override
    public boolean set(String key, int value) {
        return false;
    }

    @Override
    public long get(String key, long defValue) {
        return 0;
    }

    @Override
    public boolean set(String key, long value) {
        return false;
    }

    @Override
    public float get(String key, float defValue) {
        return 0;
    }

    @Override
    public boolean set(String key, float value) {
        return false;
    }

    @Override
    public double get(String key, double defValue) {
        return 0;
    }

    @Override
    public boolean set(String key, double value) {
        return false;
    }

    @Override
    public String get(String key, String defValue) {
        return null;
    }

    @Override
    public boolean set(String key, String value) {
        return false;
    }

    @Override
    public byte[] get(String key, byte[] defValue) {
        return new byte[0];
    }

    @Override
    public boolean set(String key, byte[] value) {
        return false;
    }

    @Override
    public Parcelable get(String key, Parcelable defValue) {
        return null;
    }

    @Override
    public boolean set(String key, Parcelable value) {
        return false;
    }

    @Override
    public boolean get(String key, boolean defValue) {
        return false;
    }

    @Override
    public boolean set(String key, boolean value) {
        return false;
    }

    @Override
    public Set<String> get(String key, Set<String> defValue) {
        return null;
    }

    @Override
    public boolean set(String key, Set<String> value) {
        return false;
    }

    @Override
    public void clear() {

    }

    @Override
    public String[] allKeys() {
        return new String[0];
    }

    @Override
    public void delete(String key) {

    }
}
