package com.ralbetec.android.base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.android.base.IModule;
import com.ralbetec.android.base.ModuleUnRegisterException;
import com.ralbetec.android.base.module.IPersistAvatars;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按文件名读写键值数据
 * 平台登记了 persist_avatars 模块时交给该模块的持久化实例，否则使用系统 SharedPreferences
 */
public class SpUtil {

    /**
     * 不指定文件名时使用的文件名，与 persist_avatars 模块的缺省文件名一致
     */
    private static final String DEFAULT_NAME = "cache_data";

    private static final String MODULE_PERSIST = "persist_avatars";

    private static final Map<String, SpUtil> sInstances = new ConcurrentHashMap<>();

    private final String name;

    private SpUtil(String name) {
        this.name = name;
    }

    public static SpUtil getInstance() {
        return getInstance(DEFAULT_NAME);
    }

    public static SpUtil getInstance(String name) {
        if (TextUtils.isEmpty(name)) {
            name = DEFAULT_NAME;
        }
        SpUtil spUtil = sInstances.get(name);
        if (spUtil == null) {
            synchronized (SpUtil.class) {
                spUtil = sInstances.get(name);
                if (spUtil == null) {
                    spUtil = new SpUtil(name);
                    sInstances.put(name, spUtil);
                }
            }
        }
        return spUtil;
    }

    /**
     * 平台的持久化实例；模块未登记时为 null。每次都重新查询，以便模块替换后立即生效
     */
    private IPersistAvatars avatars() {
        IModule module;
        try {
            module = BBModuleManager.checkModule(MODULE_PERSIST);
        } catch (ModuleUnRegisterException e) {
            return null;
        }
        if (module == null || !(module.getIModuleImpl() instanceof IPersistAvatars)) {
            return null;
        }
        return ((IPersistAvatars) module.getIModuleImpl()).obtainPersist(name);
    }

    private SharedPreferences sp() {
        return BBModuleManager.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String get(String key, String defValue) {
        IPersistAvatars avatars = avatars();
        return avatars != null ? avatars.get(key, defValue) : sp().getString(key, defValue);
    }

    public boolean get(String key, boolean defValue) {
        IPersistAvatars avatars = avatars();
        return avatars != null ? avatars.get(key, defValue) : sp().getBoolean(key, defValue);
    }

    public int get(String key, int defValue) {
        IPersistAvatars avatars = avatars();
        return avatars != null ? avatars.get(key, defValue) : sp().getInt(key, defValue);
    }

    public long get(String key, long defValue) {
        IPersistAvatars avatars = avatars();
        return avatars != null ? avatars.get(key, defValue) : sp().getLong(key, defValue);
    }

    public float get(String key, float defValue) {
        IPersistAvatars avatars = avatars();
        return avatars != null ? avatars.get(key, defValue) : sp().getFloat(key, defValue);
    }

    public void set(String key, String value) {
        IPersistAvatars avatars = avatars();
        if (avatars != null) {
            avatars.set(key, value);
        } else {
            sp().edit().putString(key, value).apply();
        }
    }

    public void set(String key, boolean value) {
        IPersistAvatars avatars = avatars();
        if (avatars != null) {
            avatars.set(key, value);
        } else {
            sp().edit().putBoolean(key, value).apply();
        }
    }

    public void set(String key, int value) {
        IPersistAvatars avatars = avatars();
        if (avatars != null) {
            avatars.set(key, value);
        } else {
            sp().edit().putInt(key, value).apply();
        }
    }

    public void set(String key, long value) {
        IPersistAvatars avatars = avatars();
        if (avatars != null) {
            avatars.set(key, value);
        } else {
            sp().edit().putLong(key, value).apply();
        }
    }

    public void set(String key, float value) {
        IPersistAvatars avatars = avatars();
        if (avatars != null) {
            avatars.set(key, value);
        } else {
            sp().edit().putFloat(key, value).apply();
        }
    }

    public void clear() {
        IPersistAvatars avatars = avatars();
        if (avatars != null) {
            avatars.clear();
        } else {
            sp().edit().clear().apply();
        }
    }
}
