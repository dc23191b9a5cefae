/*
 * Answers three union-distribution queries by asking the IUnionConfig plugin found under
 * "UnionConfig": whether this is a union build, and whether it is either of two vendor variants.
 * Each query first lets the Robust redirect supply the answer, and when it does not, a missing
 * plugin yields false.
 */
package com.jalnoren.plugins.pao;

import com.jalnoren.plugins.interfaces.IUnionConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Describe:联运配置相关
 */
public class UnionConfigPao extends BasePao {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A patched answer is cast from result.result to Boolean and unboxed, so a patch for this
     * signature has to return a Boolean.
     */
    public static boolean isUnion() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "isUnion()",
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        IUnionConfig unionConfig = getPlugin("UnionConfig");
        if (unionConfig == null) {
            return false;
        }
        return unionConfig.isUnion();
    }

    /**
     * The three queries are independent lookups; nothing here ties a vendor-variant answer to the
     * value of isUnion().
     */
    public static boolean isHuaweiUnion() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "isHuaweiUnion()",
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        IUnionConfig unionConfig = getPlugin("UnionConfig");
        if (unionConfig == null) {
            return false;
        }
        return unionConfig.isHuaweiUnion();
    }
    
    public static boolean isLenovoUnion() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "isLenovoUnion()",
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        IUnionConfig unionConfig = getPlugin("UnionConfig");
        if (unionConfig == null) {
            return false;
        }
        return unionConfig.isLenovoUnion();
    }

}
