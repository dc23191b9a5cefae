/*
 * Null-tolerant emptiness checks for collections, where null counts as empty.
 */
package com.ralbetec.jalnoren.business.pay.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Collection;

/**
 * Description:集合
 */
public final class CollectionUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isEmpty(Collection<?> collection) {
        // A Robust hot patch can take over this call; when it reports isSupported, its boolean is
        // returned.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{collection}, null, changeQuickRedirect, true, "a(Collection)", new Class[]{Collection.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        } else if (collection == null) {
            return true;
        } else {
            return collection.isEmpty();
        }
    }

    /**
     * A collection holding at least one element.
     */
    public static boolean isNoEmpty(Collection<?> collection) {
        // Negates isEmpty, so null gives false.
        return !isEmpty(collection);
    }
}
