/*
 * Null-safe emptiness check for any Collection, where null and zero-size both count as empty.
 * PatchProxy is consulted first, and when it reports isSupported its boxed result is returned
 * instead.
 */
package com.ralbetec.jalnoren.membercenter.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Collection;

public final class CollectionUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isCollectionEmpty(Collection<?> collection) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{collection}, null, changeQuickRedirect, true, "a(Collection)", new Class[]{Collection.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return collection == null || collection.isEmpty();
    }
}
