/*
 * Wraps one MMKV store behind the preference interface that the persistence layer uses. The
 * constructor reads the version and saved key that MmkvKeyStore holds for the name and checks the
 * PersistHelper switches. From these it opens the store with the saved key, opens it plain and
 * rekeys it, or opens it keyed and removes the key, and it may then copy in a same-named
 * SharedPreferences file once. The static a opens the store in multi-process mode, either under
 * the default directory or under a given root. Reads go straight to MMKV, while the put and remove
 * methods also report each change to PersistHelper. Most methods first offer the call to
 * PatchProxy, which can return a replacement result and skip the body.
 */
package com.ralbetec.jalnoren.persist.core.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.interfaces.ISharePreference;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.persist.core.PersistHelper;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public final class MmkvSharePreference implements ExtendedSharePreference {
    /**
     * Opened once in the constructor by one of the branches below; every read and write method
     * delegates to it.
     */
    public final MMKV mmkv;
    /**
     * Kept so that PersistHelper.onSetData and onRemoveData can say which store changed.
     */
    public final String spName;
    /**
     * When a patch is registered here, PatchProxy.proxy reports isSupported and each method
     * returns the patched result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public MmkvSharePreference(String name, String storeRootPath) {
        if (BBHelper.isDebug())
            LogUtil.d("PersistManager", "create MMKV : " + name);
        spName = name;
        // Any value of 2 or more takes the branch that trusts the key saved in MmkvKeyStore; lower
        // values go through the migration branch, which ends by calling setVersion.
        int version = MmkvKeyStore.getInstance().getVersion(name);
        if (version >= 2) {
            String savedKey = MmkvKeyStore.getInstance().getCryptKey(name);
            // When this switch is on, the store opens with whatever key was saved (a plain open if
            // that key is null or empty), and the key store is left unchanged.
            if (PersistHelper.encryptChangeForNewFile()) {
                mmkv = MmkvSharePreference.a(name, savedKey, storeRootPath);
            } else if (PersistHelper.openEncrypt()) {
                // ks stays empty unless a saved key exists, so the value written back at the end
                // of this branch is either that key or an empty string.
                String ks = "";
                if (TextUtils.isEmpty(savedKey)) {
                    mmkv = MmkvSharePreference.a(name, null, storeRootPath);
                    // With no saved key the store is opened plain and then rekeyed with an empty
                    // string; a treats null and empty keys alike when opening.
                    mmkv.reKey("");
                } else {
                    ks = savedKey;
                    mmkv = MmkvSharePreference.a(name, savedKey, storeRootPath);
                }
                MmkvKeyStore.getInstance().putCryptKey(name, ks);
            } else {
                if (!TextUtils.isEmpty(savedKey)) {
                    mmkv = MmkvSharePreference.a(name, savedKey, storeRootPath);
                    // Encryption is switched off: the store is opened with its old key so it can
                    // be read, rekeyed with null, and then the saved key is cleared so later opens
                    // do not pass it.
                    mmkv.reKey(null);
                    MmkvKeyStore.getInstance().putCryptKey(name, null);
                } else {
                    mmkv = MmkvSharePreference.a(name, null, storeRootPath);
                }
            }
        } else {
            // This repeats the lookup from above, so it equals version; in this branch that means
            // it is at most 1.
            int oldVersion = MmkvKeyStore.getInstance().getVersion(name);
            if (oldVersion >= 1) {
                // An empty key makes a open the store without encryption, exactly as null does.
                mmkv = MmkvSharePreference.a(name, "", storeRootPath);
                if (!PersistHelper.openEncrypt()) {
                    mmkv.reKey(null);
                } else {
                    MmkvKeyStore.getInstance().putCryptKey(name, "");
                }
            } else {
                mmkv = MmkvSharePreference.a(name, null, storeRootPath);
                if (PersistHelper.openEncrypt()) {
                    mmkv.reKey("");
                    MmkvKeyStore.getInstance().putCryptKey(name, "");
                }
            }
            // This runs only on the migration path, after the open and rekey steps have succeeded;
            // a constructor that throws earlier leaves the stored version unchanged.
            MmkvKeyStore.getInstance().setVersion(name);
        }
        // The marker key stores the import time, and its presence stops the import from running
        // again. Example: on first open, the old SharedPreferences entries are copied, the old
        // file is cleared, and the marker is written. Later opens see the marker and skip all
        // three steps.
        if (PersistHelper.importSPToMMKV() && !mmkv.contains("importFromSharedPreferences")) {
            SharedPreferences importSP = BBHelper.getAppContext()
                    .getSharedPreferences(name, Context.MODE_PRIVATE);
            mmkv.importFromSharedPreferences(importSP);
            // The source is cleared only after the copy, and apply writes the clear
            // asynchronously. If the process dies before the marker is encoded, the next open
            // imports an already-empty file, which has no effect.
            importSP.edit().clear().apply();
            mmkv.encode("importFromSharedPreferences", System.currentTimeMillis());
        }
    }

    /**
     * Opens an MMKV store in multi-process mode. A null or empty rootPath, or the literal
     * "DEFAULT", selects MMKV's default directory. A null or empty cryptKey opens the store
     * without a key.
     */
    public static MMKV a(String spName,
                         String cryptKey, String rootPath) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{spName, cryptKey,rootPath}, null, changeQuickRedirect, true, "a(String,String,String)", new Class[]{String.class, String.class,String.class}, MMKV.class);
        if (proxyResult.isSupported) {
            return (MMKV) proxyResult.result;
        }
        // A custom directory must exist before MMKV opens a file in it. mkdirs returning false is
        // not checked; only a thrown exception, such as a SecurityException, is rethrown
        // unchecked.
        if (!TextUtils.isEmpty(rootPath) && !TextUtils.equals("DEFAULT",rootPath)) {
            try {
                File file = new File(rootPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        PersistHelper.printLog("BBGraft","createMMKV : " + rootPath + "/" + spName);
        if (TextUtils.isEmpty(cryptKey)) {
            if (!TextUtils.isEmpty(rootPath) && !TextUtils.equals("DEFAULT", rootPath)) {
                // The four-argument overload needs a key argument to accept a root path, so an
                // empty string is passed for a store without a key.
                return MMKV.mmkvWithID(spName, MMKV.MULTI_PROCESS_MODE, "", rootPath);
            }
            return MMKV.mmkvWithID(spName, MMKV.MULTI_PROCESS_MODE);
        } else {
            if (!TextUtils.isEmpty(rootPath) && !TextUtils.equals("DEFAULT", rootPath)) {
                return MMKV.mmkvWithID(spName, MMKV.MULTI_PROCESS_MODE, cryptKey, rootPath);
            }
            return MMKV.mmkvWithID(spName, MMKV.MULTI_PROCESS_MODE, cryptKey);
        }
    }

    public com.ralbetec.jalnoren.persist.core.SharePreferenceFacade facade;

    @Override
    public com.ralbetec.jalnoren.persist.core.SharePreferenceFacade getFacade() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "", new Class[0], com.ralbetec.jalnoren.persist.core.SharePreferenceFacade.class);
        if (proxyResult.isSupported) {
            return (com.ralbetec.jalnoren.persist.core.SharePreferenceFacade) proxyResult.result;
        }
        // This is double-checked lazy creation: the check under the lock on this stops two racing
        // threads from each building a facade.
        if (facade == null) {
            synchronized (this) {
                if (facade != null) {
                    return facade;
                }
                facade = new com.ralbetec.jalnoren.persist.core.SharePreferenceFacade(this);
            }
        }
        return facade;
    }

    public List<String> allKeys() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "allKeys()", new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List<String>) proxyResult.result;
        }
        // The result is null when there are no keys, not an empty list. The list returned by
        // Arrays.asList is a fixed-size view of the MMKV array.
        String[] allKeys = mmkv.allKeys();
        if (allKeys == null || allKeys.length == 0) {
            return null;
        }
        return Arrays.asList(allKeys);
    }

    public boolean clearAll() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "clearAll()", new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        mmkv.clearAll();
        // This always returns true, whatever clearAll did.
        return true;
    }

    public boolean contains(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, "contains(String)", new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return mmkv.contains(key);
    }

    public Parcelable get(String key, Parcelable defaultValue) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, defaultValue}, this, changeQuickRedirect, false, "get(String,Parcelable)", new Class[]{String.class, Parcelable.class}, Parcelable.class);
        if (proxyResult.isSupported) {
            return (Parcelable) proxyResult.result;
        }
        // The class to decode into comes from the default value's runtime class. With a null
        // default, a null class and a null default are passed to MMKV.
        return mmkv.decodeParcelable(key, defaultValue == null ? null : (Class<Parcelable>) defaultValue.getClass(), defaultValue);
    }

    public Set<String> get(String key, Set<String> defaultValue) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, defaultValue}, this, changeQuickRedirect, false, "get(String,Set)", new Class[]{String.class, Set.class}, Set.class);
        if (proxyResult.isSupported) {
            return (Set<String>) proxyResult.result;
        }
        return mmkv.decodeStringSet(key, defaultValue);
    }

    public byte[] get(String key, byte[] defaultValue) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, defaultValue}, this, changeQuickRedirect, false, "get(String,byte[])", new Class[]{String.class, byte[].class}, byte[].class);
        if (proxyResult.isSupported) {
            return (byte[]) proxyResult.result;
        }
        return mmkv.decodeBytes(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, new Byte(defaultValue ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "getBoolean(String,boolean)", new Class[]{String.class, Boolean.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // This is the SharedPreferences-style getter, so it falls back to defaultValue when the
        // key is absent.
        return mmkv.getBoolean(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, new Float(defaultValue)}, this, changeQuickRedirect, false, "getFloat(String,float)", new Class[]{String.class, Float.TYPE}, Float.TYPE);
        if (proxyResult.isSupported) {
            return (float) proxyResult.result;
        }
        return mmkv.getFloat(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, new Integer(defaultValue)}, this, changeQuickRedirect, false, "getInt(String,int)", new Class[]{String.class, Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        return mmkv.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, new Long(defaultValue)}, this, changeQuickRedirect, false, "getLong(String,long)", new Class[]{String.class, Long.TYPE}, Long.TYPE);
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }
        return mmkv.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, defaultValue}, this, changeQuickRedirect, false, "getString(String,String)", new Class[]{String.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return mmkv.getString(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "putBoolean(String,boolean)", new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        mmkv.encode(key, value);
        // The change is reported only after MMKV has stored the value; the reported value is the
        // raw argument.
        PersistHelper.onSetData(spName, key, value);
    }

    public void putFloat(String key, float value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, new Float(value)}, this, changeQuickRedirect, false, "putFloat(String,float)", new Class[]{String.class, Float.TYPE}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        mmkv.encode(key, value);
        PersistHelper.onSetData(spName, key, value);
    }

    public void putInt(String key, int value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, new Integer(value)}, this, changeQuickRedirect, false, "putInt(String,int)", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        mmkv.encode(key, value);
        PersistHelper.onSetData(spName, key, value);
    }

    public void putLong(String key, long value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, new Long(value)}, this, changeQuickRedirect, false, "putLong(String,long)", new Class[]{String.class, Long.TYPE}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        mmkv.encode(key, value);
        PersistHelper.onSetData(spName, key, value);
    }

    public void putString(String key, String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, "putString(String,String)", new Class[]{String.class, String.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // This uses MMKV's SharedPreferences-style putString, not encode. The password overload
        // below also lands here, so the value it encodes is the one reported.
        mmkv.putString(key, value);
        PersistHelper.onSetData(spName, key, value);
    }

    public String getString(String key, String defaultValue, boolean isPassword) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, defaultValue, new Byte(isPassword ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "getString(String,String,boolean)", new Class[]{String.class, String.class, Boolean.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Values without the marker prefix come back unchanged, so plain strings stored earlier
        // under the same key still read correctly.
        if (isPassword) {
            String value = mmkv.getString(key, defaultValue);
            try {
                // values stored with the "::::" prefix are XOR-obfuscated
                if (!TextUtils.isEmpty(value) && value.startsWith("::::")) {
                    // The prefix contains no regex metacharacters, so replaceFirst removes exactly
                    // the leading marker.
                    char[] chars = value.replaceFirst("::::", "").toCharArray();
                    for (int index = 0; index < chars.length; index++) {
                        // XOR with the same constant that putString uses undoes it, because
                        // applying it twice restores the character. Example: 0x41 ^ 0x99 = 0xD8,
                        // and 0xD8 ^ 0x99 = 0x41.
                        chars[index] ^= 0x99;
                    }
                    value = String.valueOf(chars);
                }
            } catch (Throwable e) {
                // If anything throws, the value read so far is returned as it is.
                e.printStackTrace();
            }
            return value;
        }
        return mmkv.getString(key, defaultValue);
    }

    public void putString(String key, String value, boolean isPassword) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, value, new Byte(isPassword ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "putString(String,String,boolean)", new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        try {
            // An empty value is stored untouched. A value that already starts with the marker is
            // not transformed again, so re-saving a value that is already encoded does not
            // double-encode it.
            if (isPassword && !TextUtils.isEmpty(value)
                    && !value.startsWith("::::")) {
                char[] chars = value.toCharArray();
                for (int index = 0; index < chars.length; index++) {
                    chars[index] ^= 0x99;
                }
                // The marker is put in front of the transformed characters, so getString with
                // isPassword can tell them apart from plain values.
                value = "::::" + String.valueOf(chars);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // This delegates to the two-argument putString, so the write and the onSetData report
        // happen once and carry the encoded string.
        putString(key, value);
    }

    public boolean remove(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, "remove(String)", new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        mmkv.remove(key);
        // The removal is always reported and true is always returned, whether or not the key
        // existed.
        PersistHelper.onRemoveData(spName, key);
        return true;
    }

    public boolean set(String key, Parcelable value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, "set(String,Parcelable)", new Class[]{String.class, Parcelable.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Unlike the put methods, the three set overloads return MMKV's encode result and do not
        // call onSetData.
        return mmkv.encode(key, value);
    }

    public boolean set(String key, Set<String> value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, "set(String,Set)", new Class[]{String.class, Set.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return mmkv.encode(key, value);
    }

    public boolean set(String key, byte[] value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, "set(String,byte[])", new Class[]{String.class, byte[].class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return mmkv.encode(key, value);
    }

    public ISharePreference useCommit() {
        // There is no separate commit mode: the same instance is returned.
        return this;
    }
}
