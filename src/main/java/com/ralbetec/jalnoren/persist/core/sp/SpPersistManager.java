/*
 * Stores typed values in one Android SharedPreferences file named by spName, which is opened
 * lazily on first use. Each getter reads straight from the file with the caller's default. Each
 * put, remove and clear builds an editor and, depending on commitNow, writes synchronously with
 * commit or in the background with apply. Puts and removes then report the change to PersistHelper
 * with the file name and key. Every public method first offers its arguments to PatchProxy, and a
 * supported patched result replaces the body.
 */
package com.ralbetec.jalnoren.persist.core.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.persist.core.PersistHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * SharePreference的实现存取类
 */
public final class SpPersistManager implements SpStorage {
    /**
     * Patch redirect read by every PatchProxy call below; boolean arguments are passed to it boxed
     * as Byte 1 or 0.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both the preferences file name and the first argument to the PersistHelper callbacks.
     */
    public final String spName;
    /**
     * Cached preferences handle, null until getPreferences succeeds once.
     */
    public SharedPreferences prefs;

    /**
     * Only records the name; the file is not opened until the first read or write, so a manager
     * can be built before the module context is set.
     */
    public SpPersistManager(final String spName) {
        this.spName = spName;
        if (BBHelper.isDebug()) {
            LogUtil.d("PersistManager", "create SharePreference : " + spName);
        }
    }

    public final SharedPreferences getPreferences() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "a()", new Class[0],
                SharedPreferences.class);
        if (result.isSupported) {
            return (SharedPreferences) result.result;
        }
        // Double-checked lazy init: the unsynchronized check skips the lock once a handle is
        // cached, and the second check inside the lock makes a thread that also saw null return
        // the handle already opened instead of opening it again.
        if (prefs == null) {
            // Returns null, without caching, while no module context is available; the methods
            // below call edit() or read on the result with no null check.
            if (BBModuleManager.getContext() == null) return null;
            synchronized (this) {
                if (prefs != null) return prefs;
                prefs = BBModuleManager.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
            }
        }

        return prefs;
    }

    @Override
    public final boolean clear(boolean commitNow) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(commitNow ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "a(boolean)", new Class[]{boolean.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // commit blocks and writes to disk now, while apply updates memory and writes later; the
        // commit result is ignored, so true is returned either way. No PersistHelper callback
        // follows a clear.
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.clear();
        if (commitNow) editor.commit();
        else editor.apply();
        return true;
    }

    @Override
    public final boolean remove(String name, boolean commitNow) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name, new Byte(commitNow ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "a(String,boolean)", new Class[]{String.class, boolean.class},
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.remove(name);
        if (commitNow) editor.commit();
        else editor.apply();
        // Reported only after the edit is committed or queued, so a listener reading the
        // preferences already sees the key gone.
        PersistHelper.onRemoveData(spName, name);
        return true;
    }


    @Override
    public final List<String> allKeys() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "allKeys()",
                new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Empty storage yields null, not an empty list; otherwise the keys are copied into a new
        // ArrayList whose order is that of getAll's map.
        if (null != getPreferences().getAll() && getPreferences().getAll().size() != 0) {
            return new ArrayList<>(getPreferences().getAll().keySet());
        } else {
            return null;
        }
    }

    @Override
    public final boolean contains(String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false,
                "contains(String)", new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return getPreferences().contains(name);
    }

    @Override
    public final boolean getBoolean(String name, boolean defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name, new Byte(defaultValue ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, "getBoolean(String,boolean)",
                new Class[]{String.class, boolean.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // If another type is stored under the same key, SharedPreferences throws
        // ClassCastException here instead of returning the default.
        return getPreferences().getBoolean(name, defaultValue);
    }

    @Override
    public final void putBoolean(String name, Boolean value, boolean commitNow) {
        if (PatchProxy.proxy(new Object[]{name, value, new Byte(commitNow ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "a(String,Boolean,boolean)",
                new Class[]{String.class, Boolean.class, boolean.class}, void.class).isSupported) {
            return;
        }
        SharedPreferences.Editor editor = getPreferences().edit();
        // The boxed value is unboxed here, so a null value throws NullPointerException before
        // anything is written or reported.
        editor.putBoolean(name, value);
        if (commitNow) editor.commit();
        else editor.apply();
        // Runs after commit or apply; with apply the disk write may still be pending when the
        // callback fires.
        PersistHelper.onSetData(spName, name, value);
    }

    @Override
    public final float getFloat(String name, float defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name, new Float(defaultValue)}, this,
                changeQuickRedirect, false, "getFloat(String,float)", new Class[]{String.class, float.class},
                float.class);
        if (result.isSupported) {
            return (Float) result.result;
        }
        // Example: with nothing stored under name, getFloat(name, 1.5f) returns 1.5f.
        return getPreferences().getFloat(name, defaultValue);
    }

    @Override
    public final void putFloat(String name, Float value, boolean commitNow) {
        if (PatchProxy.proxy(new Object[]{name, value, new Byte(commitNow ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "a(String,Float,boolean)",
                new Class[]{String.class, Float.class, boolean.class}, void.class).isSupported) {
            return;
        }
        SharedPreferences.Editor editor = getPreferences().edit();
        // As in putBoolean, a null Float fails on unboxing before the editor changes.
        editor.putFloat(name, value);
        if (commitNow) editor.commit();
        else editor.apply();
        PersistHelper.onSetData(spName, name, value);
    }

    @Override
    public final int getInt(String name, int defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name, new Integer(defaultValue)}, this,
                changeQuickRedirect, false, "getInt(String,int)", new Class[]{String.class, int.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getPreferences().getInt(name, defaultValue);
    }

    @Override
    public final void putInt(String name, Integer value, boolean commitNow) {
        if (PatchProxy.proxy(new Object[]{name, value, new Byte(commitNow ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "a(String,Integer,boolean)",
                new Class[]{String.class, Integer.class, boolean.class}, void.class).isSupported) {
            return;
        }
        SharedPreferences.Editor editor = getPreferences().edit();
        // A null Integer throws on unboxing here.
        editor.putInt(name, value);
        if (commitNow) editor.commit();
        else editor.apply();
        PersistHelper.onSetData(spName, name, value);
    }

    @Override
    public final long getLong(String name, long defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name, new Long(defaultValue)}, this,
                changeQuickRedirect, false, "getLong(String,long)", new Class[]{String.class, long.class}, long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        return getPreferences().getLong(name, defaultValue);
    }

    @Override
    public final void putLong(String name, Long value, boolean commitNow) {
        if (PatchProxy.proxy(new Object[]{name, value, new Byte(commitNow ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "a(String,Long,boolean)",
                new Class[]{String.class, Long.class, boolean.class}, void.class).isSupported) {
            return;
        }
        SharedPreferences.Editor editor = getPreferences().edit();
        // A null Long throws on unboxing here.
        editor.putLong(name, value);
        if (commitNow) editor.commit();
        else editor.apply();
        PersistHelper.onSetData(spName, name, value);
    }

    @Override
    public final String getString(String name, String defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name, defaultValue}, this, changeQuickRedirect, false,
                "getString(String,String)", new Class[]{String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Unlike the numeric getters, this one accepts a null default and returns null when the
        // key is absent.
        return getPreferences().getString(name, defaultValue);
    }

    @Override
    public final void putString(String name, String value, boolean commitNow) {
        if (PatchProxy.proxy(new Object[]{name, value, new Byte(commitNow ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "a(String,String,boolean)",
                new Class[]{String.class, String.class, boolean.class}, void.class).isSupported) {
            return;
        }
        SharedPreferences.Editor editor = getPreferences().edit();
        // Strings are not unboxed, so a null value is passed through; SharedPreferences treats
        // putString with null as removing the key, yet onSetData below is still called with null.
        editor.putString(name, value);
        if (commitNow) editor.commit();
        else editor.apply();
        PersistHelper.onSetData(spName, name, value);
    }
}
