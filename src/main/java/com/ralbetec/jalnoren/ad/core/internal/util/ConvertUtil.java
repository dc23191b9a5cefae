/*
 * Maps ad provider ids and style ids to provider types and hybrid rendering types, and maps hybrid
 * types to display labels. The two patch-aware methods first ask PatchProxy, using the shared
 * changeQuickRedirect field, and return its result instead of running their own body when it
 * reports isSupported.
 */
package com.ralbetec.jalnoren.ad.core.internal.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ad.core.AdProviderType;

public class ConvertUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static AdProviderType convertAdVertiserIdToAdProviderType(int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id)}, null, changeQuickRedirect, true,
                "convertAdVertiserIdToAdProviderType(int)", new Class[]{int.class}, AdProviderType.class);
        if (result.isSupported) {
            return (AdProviderType) result.result;
        }
        // Resolving the id is left wholly to AdProviderType.getAdProvider.
        return AdProviderType.getAdProvider(id);
    }

    // Hybrid types: 0 标准, 1 自渲染, 2 模板渲染, 3 标准信息流
    public static int convertStyleIdToHybridType(AdProviderType provider, int advType, int styleId) {
        // Checks run in order and the first match wins, so a styleId of 17 that is not GDT with
        // advType 6 falls through every later test and ends at the default 0.
        if (styleId == 17) {
            if (provider == AdProviderType.GDT && advType == 6) {
                return 2;
            }
        }
        if (styleId == 4 || styleId == 2 || styleId == 1) {
            return 0;
        }
        if (styleId == 5 || styleId == 3) {
            return 1;
        }
        if (styleId == 7) {
            if (provider == AdProviderType.UMENG && advType == 0) {
                return 1;
            }
        }
        if (styleId == 11) {
            return 3;
        }
        // Example: CSJ with advType 1 gives 0, while CSJ with advType 6, or any other provider,
        // gives 2.
        if (styleId == 10) {
            if (provider == AdProviderType.CSJ) {
                if (advType == 2 || advType == 1 || advType == 0) {
                    return 0;
                }
            }
            return 2;
        }
        if (styleId == 15) {
            return 1;
        }
        return 0;
    }

    public static String getHybridTypeName(int hybridType) {
        String hybridStr = "标准";
        // Any value outside 0 to 3 keeps the initial label, so 7 yields the same text as 0.
        switch (hybridType) {
            case 0:
                hybridStr = "标准";
                break;
            case 1:
                hybridStr = "自渲染";
                break;
            case 2:
                hybridStr = "模板渲染";
                break;
            case 3:
                hybridStr = "标准信息流";
                break;
        }
        return hybridStr;
    }
}
