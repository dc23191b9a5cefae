/*
 * Small helpers for building request parameter maps: a null check, two sorted String-keyed TreeMap
 * factories and a test for reserved header key names. The case-insensitive map lets keys that
 * differ only in letter case share one entry. The object map keeps keys in exact natural order.
 * Each method, and each comparator's compare, first asks PatchProxy for a patched result.
 */
package com.ralbetec.jalnoren.network.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Comparator;
import java.util.Locale;
import java.util.TreeMap;

/**
 * <br> ClassName:   Utils
 * <br> Description: 工具类
 */
public class Utils {

    /**
     * Patch hook for the static methods; each anonymous comparator below has its own hook and
     * passes itself as the target.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    
    /**
     * Returns the reference unchanged so it can be checked and assigned in one expression.
     */
    public static <T> T checkNotNull(T reference,
                                     String errorMessage) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{reference, errorMessage}, (Object) null, changeQuickRedirect, true, "checkNotNull(Object,String)", new Class[]{Object.class, String.class}, Object.class);
        if (result.isSupported) {
            return (T) result.result;
        } else if (reference == null) {
            // The given message becomes the exception message.
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    /**
     * 获取无所谓键值大小写的封装
     */
    public static TreeMap<String, String> getNoMatchCaseStrTreeMap() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, "getNoMatchCaseStrTreeMap()", new Class[0], TreeMap.class);
        if (result.isSupported) {
            return (TreeMap) result.result;
        }
        // Keys are compared after lowercasing, so "ContentMD5" and "contentmd5" are one key; a
        // later put replaces the value but TreeMap keeps the first key's spelling.
        return new TreeMap<String, String>(new Comparator<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int compare(String o1, String o2) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, "compare(String,String)", new Class[]{String.class, String.class}, Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                // Locale.ENGLISH keeps lowercasing the same on every device locale, for example
                // avoiding the Turkish dotless i; a null key throws NullPointerException here.
                return o1.toLowerCase(Locale.ENGLISH).compareTo(o2.toLowerCase(Locale.ENGLISH));
            }
        });
    }

    public static TreeMap<String, Object> getObjectTreeMap() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, "getObjectTreeMap()", new Class[0], TreeMap.class);
        if (result.isSupported) {
            return (TreeMap) result.result;
        }
        return new TreeMap<String, Object>(new Comparator<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int compare(String o1, String o2) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, "compare(String,String)", new Class[]{String.class, String.class}, Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                // Plain case-sensitive String order: "B" sorts before "a" because uppercase
                // letters have lower code points.
                return o1.compareTo(o2);
            }
        });
    }

    /**
     * Exact, case-sensitive match against seven fixed names; "accesstoken" or a null key returns
     * false, since equals is called on the literal.
     */
    public static boolean isHeaderKey(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, (Object) null, changeQuickRedirect, true, "isHeaderKey(String)", new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if ("AccessToken".equals(key)) {
            return true;
        } else {
            if ("HeaderMD5".equals(key)) {
                return true;
            } else {
                if ("ProductID".equals(key)) {
                    return true;
                } else {
                    if ("EncryptType".equals(key)) {
                        return true;
                    } else {
                        if ("ContentMD5".equals(key)) {
                            return true;
                        } else {
                            if ("SignatureMD5".equals(key)) {
                                return true;
                            } else {
                                if ("SignatureStamp".equals(key)) {
                                    return true;
                                }
                                return false;
                            }
                        }
                    }
                }
            }
        }
    }

}
