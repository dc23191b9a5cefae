/*
 * Builds named key-value stores through an IPersistManager supplied by setPersistManager, after
 * turning each requested name into a file name. getFileName prefixes the name with the tag from
 * setFileNameTag unless the tag is empty or the name was registered with addCommonPersistName, so
 * a common store keeps one name whatever tag is set. All state is static: the backing module, the
 * prefix tag and the common-name list. The module must therefore be set before any store is
 * requested, and a tag change only affects names computed afterwards. The file and XML persist
 * getters return null without using any of this.
 */
package com.ralbetec.jalnoren.base.proxy;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.base.module.IPersistAvatars;
import com.ralbetec.jalnoren.base.interfaces.IObjectPersist;
import com.ralbetec.jalnoren.base.interfaces.ISharePreference;
import com.ralbetec.jalnoren.base.modules.IPersistManager;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreferences管理类
 */

public class PersistManager {

    /**
     * Robust patch hook; the setters, the deprecated avatar getter and the file and XML getters do
     * not consult it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Backing module; while it is null, every store factory and getPlatformAvatars return null.
     */
    private static IPersistManager mPersistManager;
    /**
     * Prefix for file names; when null or empty, getFileName leaves names unchanged.
     */
    private static String mFileNameTag;

    /**
     * Names exempt from prefixing; addCommonPersistName keeps empty entries and duplicates out.
     */
    private static List<String> mCommonPersistName = new ArrayList<>();
    private static boolean hasInit;

    /**
     * Storage type codes passed through to the module unchanged; the shorter factories here
     * default to TYPE_MMKV.
     */
    public static final int TYPE_SP = 0;
    public static final int TYPE_MMKV = 1;

    @Deprecated
    public static IPersistAvatars getPlatformAvatars(String persistTag) {
        // Applies the same prefix rule as the store factories before asking the module.
        if (getModule() != null) {
            return getModule().getPlatformAvatars(getFileName(persistTag));
        }
        return null;
    }

    /**
     * 输出SharePreference管理类
     */
    public static ISharePreference getSharePreference(String persistTag) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{persistTag}, null, changeQuickRedirect, true, "getSharePreference(String)", new Class[]{String.class}, ISharePreference.class);
        if (proxyResult.isSupported) {
            return (ISharePreference) proxyResult.result;
        }
        // Defaults to a non-secure TYPE_MMKV store with a prefixed name and no expiry info.
        return createSharePreference(persistTag, false, TYPE_MMKV);
    }

    @Deprecated
    public static ISharePreference createSharePreference(String sharePreferencesName, boolean isSecure) {
        // The deprecated two-argument form also picks TYPE_MMKV.
        return createSharePreference(sharePreferencesName, isSecure, TYPE_MMKV);
    }

    public static ISharePreference createSharePreference(String shareName, boolean isSecure, int type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{shareName, new Byte(isSecure ? (byte) 1 : (byte) 0), new Integer(type)}, null, changeQuickRedirect, true, "createSharePreference(String,boolean,int)", new Class[]{String.class, boolean.class, int.class}, ISharePreference.class);
        if (proxyResult.isSupported) {
            return (ISharePreference) proxyResult.result;
        }
        // A null expiry info and ignoreFileName set to false mean the name is prefixed by
        // getFileName.
        return createSharePreference(shareName, isSecure, type, null, false);
    }

    public static ISharePreference createSharePreference(String shareName, boolean isSecure, int type, String expireInfo, boolean ignoreFileName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{shareName, new Byte(isSecure ? (byte) 1 : (byte) 0), new Integer(type), expireInfo, new Byte(ignoreFileName ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "createSharePreference(String,boolean,int,String,boolean)", new Class[]{String.class, boolean.class, int.class, String.class, boolean.class}, ISharePreference.class);
        if (proxyResult.isSupported) {
            return (ISharePreference) proxyResult.result;
        }
        if (getModule() != null) {
            // With ignoreFileName true, shareName reaches the module untouched, even when a tag is
            // set and the name is not a common one.
            if (!ignoreFileName) {
                shareName = getFileName(shareName);
            }
            return getModule().getSharePreference(shareName, isSecure, type, expireInfo);
        }
        // Without a module there is no store, and callers get null, not an exception.
        return null;
    }

    /**
     * 设置公共前缀tag，用以区分数据文件
     */
    public static void setFileNameTag(String fileNameTag) {
        // Not patch-proxied; it only affects names computed after this call, not stores already
        // created.
        PersistManager.mFileNameTag = fileNameTag;
    }

    public static String getFileName(String name) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{name}, null, changeQuickRedirect, true, "getFileName(String)", new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Example: with tag user1, config becomes user1_config; with no tag set, or with config
        // registered as common, config stays config.
        if (TextUtils.isEmpty(mFileNameTag) || isCommonPersistName(name)) {
            return name;
        }
        return mFileNameTag + "_" + name;
    }

    /**
     * 添加公共存储数据名，不被拼上SharePreferences前缀
     */
    public static void addCommonPersistName(String commonName) {
        if (PatchProxy.proxy(new Object[]{commonName}, null, changeQuickRedirect, true, "addCommonPersistName(String)", new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Empty names are dropped, and a second call with the same name leaves the list unchanged.
        if (!TextUtils.isEmpty(commonName) && !mCommonPersistName.contains(commonName)) {
            mCommonPersistName.add(commonName);
        }
    }

    /**
     * 判断公共存储数据名集合
     */
    public static boolean isCommonPersistName(String commonName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{commonName}, null, changeQuickRedirect, true, "isCommonPersistName(String)", new Class[]{String.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // A linear contains check; null is never added, so a null name yields false.
        return mCommonPersistName.contains(commonName);
    }

    private static IPersistManager getModule() {
        return mPersistManager;
    }

    /**
     * Must run before the first store request; stores handed out earlier are not replaced when the
     * module changes.
     */
    public static void setPersistManager(IPersistManager persistManager) {
        PersistManager.mPersistManager = persistManager;
    }

    //文件持久化

    /**
     * 获取文件持久化对象，当前未实现，返回null
     *
     * @param fileName 文件名称
     */
    public static IObjectPersist getFilePersist(String fileName) {
        return null;
    }

    /**
     * 按路径获取文件持久化对象，当前未实现，返回null
     *
     * @param persistPath 文件路径
     */
    public static IObjectPersist getFilePersistFromPath(String persistPath) {
        return null;
    }

    //Xml持久化

    /**
     * 获取Xml持久化对象，当前未实现，返回null
     *
     * @param fileName 文件名称
     */
    public static IObjectPersist getXmlPersist(String fileName) {
        return null;
    }

    /**
     * 按路径获取Xml持久化对象，当前未实现，返回null
     *
     * @param persistPath 文件路径
     */
    public static IObjectPersist getXmlPersistFromPath(String persistPath) {
        return null;
    }

}
