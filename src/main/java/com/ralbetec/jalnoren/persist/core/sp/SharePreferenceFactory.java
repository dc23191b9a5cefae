/*
 * Returns one cached preference instance per store path and name, spread across two maps.
 * getPreference sends multi-process requests through spInstances, except type 0 requests made in
 * the main process. There it builds an MmkvSharePreference for type 1 and a
 * ProviderSharePreference for any other type. Everything else goes to getPreferenceByType, which
 * fills mmkvInstances with an MmkvSharePreference for type 1 or an MmkvSharePreference2 otherwise.
 * Each path looks in both maps before building, so an instance first made by one path is handed
 * back by the other.
 */
package com.ralbetec.jalnoren.persist.core.sp;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.interfaces.ISharePreference;
import com.ralbetec.jalnoren.persist.core.PersistHelper;

import java.util.HashMap;

public final class SharePreferenceFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both maps use the store path followed directly by the name as their key and hold the created
     * preference objects.
     */
    public static final HashMap mmkvInstances = new HashMap();
    public static final HashMap spInstances = new HashMap();

    public static ISharePreference getPreference(String name, boolean multiProcess,
                                                 int type,String store) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{name, new Byte(multiProcess ? (byte) 1 : (byte) 0), new Integer(type),store}, null, changeQuickRedirect, true, "a(String,boolean,int,String)", new Class[]{String.class, Boolean.TYPE, Integer.TYPE,String.class}, ISharePreference.class);
        if (proxyResult.isSupported) {
            return (ISharePreference) proxyResult.result;
        }
        // MMKV must be initialised before any MmkvSharePreference can open a store, so this runs
        // before the cache lookup.
        PersistHelper.safe2InitMMKV();
        if (multiProcess) {
            if (type == 0 && BBHelper.isMainProcess()) {
                return getPreferenceByType(name, type,store);
            }
            if (BBHelper.isDebug() && mmkvInstances.containsKey(name)) {
                throw new RuntimeException(""+name);
            }

            // A null or empty store becomes the MMKV root path, so an empty store and an explicit
            // root path share one cache entry.
            if (TextUtils.isEmpty(store)){
                store = PersistHelper.getMMKVRootPath();
            }

            // The parts are joined without a separator. Example: store "/files/mmkv" and name
            // "cfg" give the key "/files/mmkvcfg".
            String key = store+""+name;
            ISharePreference sp = (ISharePreference) spInstances.get(key);
            if (sp == null) {
                sp = (ISharePreference) mmkvInstances.get(key);
                if (sp == null) {
                    // Only spInstances is checked again under its lock. Type 1 builds an
                    // MmkvSharePreference in the given store; any other type builds a
                    // ProviderSharePreference by name only.
                    synchronized (spInstances) {
                        sp = (ISharePreference) spInstances.get(key);
                        if (sp == null) {
                            sp = type == 1 ?
                                    new MmkvSharePreference(name,store) :
                                    new ProviderSharePreference(name);
                            spInstances.put(key, sp);
                        }
                    }
                }
            }
            return sp;
        } else {
            return getPreferenceByType(name, type,store);
        }
    }

    public static ISharePreference getPreferenceByType(String name, int type,String store) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{name, new Integer(type),store}, null, changeQuickRedirect, true, "a(String,int,String)", new Class[]{String.class, Integer.TYPE,String.class}, ISharePreference.class);
        if (proxyResult.isSupported) {
            return (ISharePreference) proxyResult.result;
        }
        if (BBHelper.isDebug() && spInstances.containsKey(name)) {
            throw new RuntimeException(""+name);
        }
        // This uses the same default store and key format as getPreference, so both paths find
        // each other's entries.
        if (TextUtils.isEmpty(store)){
            store = PersistHelper.getMMKVRootPath();
        }
        String key = store+""+name;
        ISharePreference sp = (ISharePreference) mmkvInstances.get(key);
        if (sp != null) {
            return sp;
        }
        sp = (ISharePreference) spInstances.get(key);
        if (sp != null) {
            return sp;
        }
        // The lock on mmkvInstances and the check inside it stop two threads from opening the same
        // store twice. Type 1 uses the given store; other types build MmkvSharePreference2 from
        // the name alone.
        synchronized (mmkvInstances) {
            sp = (ISharePreference) mmkvInstances.get(key);
            if (sp != null) {
                return sp;
            }
            sp = type == 1 ? new MmkvSharePreference(name,store) :
                    new MmkvSharePreference2(name);
            mmkvInstances.put(key, sp);
            return sp;
        }
    }
}
