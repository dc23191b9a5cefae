/*
 * Implements IAiolosLocalPersistent on top of one named MMKV instance. The constructor initializes
 * MMKV against the application when no root directory is set yet, opens the instance for the given
 * name with mode 2, and then imports a SharedPreferences file of the same name once. Every getter
 * and setter forwards directly to MMKV with the caller's key and default, after first letting the
 * Robust PatchProxy replace the body when a patch reports isSupported. remove and clearAll report
 * true whatever MMKV does.
 */
package com.jalnoren.aiolos.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jalnoren.aiolos.facade.AiolosCore;
import com.jalnoren.aiolos.interfaces.IAiolosLocalPersistent;
import com.jalnoren.aiolos.util.LogUtil2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.mmkv.MMKV;

import java.io.File;

public class MmkvPersistent implements IAiolosLocalPersistent {
    // Set by the Robust hot-patch runtime
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only in the constructor; every accessor below reads and writes through it.
     */
    private MMKV mmkv;

    public MmkvPersistent(String name) {
        // An empty root directory means MMKV has not been initialized in this process, and
        // mmkvWithID needs that; later instances skip the call.
        if (TextUtils.isEmpty(MMKV.getRootDir())) {
            MMKV.initialize(AiolosCore.getInstance().getApplication());
        }
        this.mmkv = MMKV.mmkvWithID(name, 2);
        // Runs after mmkv is assigned because the migration reads and writes its marker key
        // through it.
        migrateFromSharedPreferences(name);
    }

    // One-time import of a legacy SharedPreferences file into MMKV, marked by a timestamp key
    private void migrateFromSharedPreferences(String name) {
        if (PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, "a(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The marker key is present after any earlier migration for this name, so every
        // construction after the first does no file or preference work.
        if (this.mmkv.contains("AIOLOS_IMPORT_FROM_SHAREDPREFERENCES")) {
            return;
        }
        LogUtil2.error("【持久化数据】:sp导入开始:" + name);
        // Checking the file on disk first avoids opening, importing and clearing preferences that
        // were never written.
        if (sharedPreferencesFileExists(name)) {
            SharedPreferences sharedPreferences = AiolosCore.getInstance().getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
            // The import happens before the clear, so the entries are copied into MMKV before they
            // are wiped; the preference file is emptied but not deleted.
            this.mmkv.importFromSharedPreferences(sharedPreferences);
            sharedPreferences.edit().clear().apply();
            LogUtil2.error("【持久化数据】:sp导入完毕:" + name);
        }
        // Written last, even when no file existed, so the import is attempted once per name; if
        // the process stops before this line, the next construction repeats the import.
        this.mmkv.encode("AIOLOS_IMPORT_FROM_SHAREDPREFERENCES", System.currentTimeMillis());
    }

    private boolean sharedPreferencesFileExists(String name) {
        PatchProxyResult patchProxyResultProxy = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, "b(String)", new Class[]{String.class}, Boolean.TYPE);
        if (patchProxyResultProxy.isSupported) {
            return ((Boolean) patchProxyResultProxy.result).booleanValue();
        }
        // Example: data directory /data/data/a.b and name cfg give /data/data/a.b/shared_prefs/cfg.xml.
        return new File(new StringBuilder().append(AiolosCore.getInstance().getApplication().getApplicationInfo().dataDir).append("/shared_prefs/").append(name).append(".xml").toString()).exists();
    }

    @Override
    public boolean contains(String key) {
        PatchProxyResult patchProxyResultProxy = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, "contains(String)", new Class[]{String.class}, Boolean.TYPE);
        if (patchProxyResultProxy.isSupported) {
            return ((Boolean) patchProxyResultProxy.result).booleanValue();
        }
        // Also true for the migration marker key, which shares this store with caller keys.
        return this.mmkv.contains(key);
    }

    @Override
    public boolean clearAll() {
        PatchProxyResult patchProxyResultProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "clearAll()", new Class[0], Boolean.TYPE);
        if (patchProxyResultProxy.isSupported) {
            return ((Boolean) patchProxyResultProxy.result).booleanValue();
        }
        // MMKV's result is not checked, so true is returned in every case, as in remove below;
        // clearAll also erases the migration marker, so the next MmkvPersistent built for this
        // name checks for the preference file again.
        this.mmkv.clearAll();
        return true;
    }

    @Override
    public boolean remove(String key) {
        PatchProxyResult patchProxyResultProxy = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, "remove(String)", new Class[]{String.class}, Boolean.TYPE);
        if (patchProxyResultProxy.isSupported) {
            return ((Boolean) patchProxyResultProxy.result).booleanValue();
        }
        this.mmkv.remove(key);
        return true;
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        // The boolean default is handed to PatchProxy boxed as a Byte of 1 or 0, while the
        // declared parameter type stays Boolean.TYPE.
        PatchProxyResult patchProxyResultProxy = PatchProxy.proxy(new Object[]{key, new Byte(defaultValue ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "getBoolean(String,boolean)", new Class[]{String.class, Boolean.TYPE}, Boolean.TYPE);
        if (patchProxyResultProxy.isSupported) {
            return ((Boolean) patchProxyResultProxy.result).booleanValue();
        }
        return this.mmkv.getBoolean(key, defaultValue);
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        PatchProxyResult patchProxyResultProxy = PatchProxy.proxy(new Object[]{key, new Float(defaultValue)}, this, changeQuickRedirect, false, "getFloat(String,float)", new Class[]{String.class, Float.TYPE}, Float.TYPE);
        if (patchProxyResultProxy.isSupported) {
            return ((Float) patchProxyResultProxy.result).floatValue();
        }
        return this.mmkv.getFloat(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        PatchProxyResult patchProxyResultProxy = PatchProxy.proxy(new Object[]{key, new Integer(defaultValue)}, this, changeQuickRedirect, false, "getInt(String,int)", new Class[]{String.class, Integer.TYPE}, Integer.TYPE);
        if (patchProxyResultProxy.isSupported) {
            return ((Integer) patchProxyResultProxy.result).intValue();
        }
        return this.mmkv.getInt(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        PatchProxyResult patchProxyResultProxy = PatchProxy.proxy(new Object[]{key, new Long(defaultValue)}, this, changeQuickRedirect, false, "getLong(String,long)", new Class[]{String.class, Long.TYPE}, Long.TYPE);
        if (patchProxyResultProxy.isSupported) {
            return ((Long) patchProxyResultProxy.result).longValue();
        }
        return this.mmkv.getLong(key, defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue) {
        PatchProxyResult patchProxyResultProxy = PatchProxy.proxy(new Object[]{key, defaultValue}, this, changeQuickRedirect, false, "getString(String,String)", new Class[]{String.class, String.class}, String.class);
        if (patchProxyResultProxy.isSupported) {
            return (String) patchProxyResultProxy.result;
        }
        // MMKV returns defaultValue when the key is absent.
        return this.mmkv.getString(key, defaultValue);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        if (PatchProxy.proxy(new Object[]{key, new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "putBoolean(String,boolean)", new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.mmkv.putBoolean(key, value);
    }

    @Override
    public void putFloat(String key, float value) {
        if (PatchProxy.proxy(new Object[]{key, new Float(value)}, this, changeQuickRedirect, false, "putFloat(String,float)", new Class[]{String.class, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.mmkv.putFloat(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        if (PatchProxy.proxy(new Object[]{key, new Integer(value)}, this, changeQuickRedirect, false, "putInt(String,int)", new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.mmkv.putInt(key, value);
    }

    @Override
    public void putLong(String key, long value) {
        if (PatchProxy.proxy(new Object[]{key, new Long(value)}, this, changeQuickRedirect, false, "putLong(String,long)", new Class[]{String.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.mmkv.putLong(key, value);
    }

    @Override
    public void putString(String key, String value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, "putString(String,String)", new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // MMKV writes through at once, with no editor or apply step like the SharedPreferences
        // path used during migration.
        this.mmkv.putString(key, value);
    }
}
