/*
 * Lists four provider types, each with a numeric index and a lowercase short name. Either key can
 * be mapped back by scanning values() in declaration order, and a lookup returns null when nothing
 * matches.
 */
package com.ralbetec.jalnoren.ad.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public enum AdOpenProviderType {
    JD(0, "jd"),
    TB(1, "tb"),
    TM(2, "tm"),
    PDD(3, "pdd");
    
    public static ChangeQuickRedirect changeQuickRedirect;
    private int index;
    private String name;

    private AdOpenProviderType(int index, String name) {
        this.index = index;
        this.name = name;
    }

    /**
     * Matches case-sensitively, so "jd" returns JD while "JD" finds nothing. A null argument also
     * yields null, because equals(null) is false.
     */
    public static AdOpenProviderType getAdOpenProviderType(String name) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name}, null, changeQuickRedirect, true, "getAdOpenProviderType(String)", new Class[]{String.class}, AdOpenProviderType.class);
        if (proxy.isSupported) {
            return (AdOpenProviderType) proxy.result;
        }
        for (AdOpenProviderType adProviderType : values()) {
            if (adProviderType.getName() != null && adProviderType.getName().equals(name)) {
                return adProviderType;
            }
        }
        return null;
    }

    /**
     * Returns the short name for an index; for example, 2 gives "tm", and any index outside 0 to 3
     * gives null.
     */
    public static String getName(int index) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(index)}, null, changeQuickRedirect, true, "getName(int)", new Class[]{Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        for (AdOpenProviderType adFeedProvider : values()) {
            if (adFeedProvider.getIndex() == index) {
                return adFeedProvider.name;
            }
        }
        return null;
    }

    public int getIndex() {
        return this.index;
    }

    public String getName() {
        return this.name;
    }
}
