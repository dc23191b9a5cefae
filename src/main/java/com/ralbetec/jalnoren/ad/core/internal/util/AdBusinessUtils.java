/*
 * Builds per-ad-unit request parameters from a shared base parameter and keeps parent/child links
 * between them. The two converters copy bean properties from a base param into a new native or
 * native-express param, skipping the child list and the change callback, and then register the new
 * object as a child of the source. getParamFromAdUnit clones a parent param and overwrites its
 * provider, app, unit, template and price fields from one ad unit. Every public method first
 * offers the call to the patch proxy and returns the patched result when the proxy reports it
 * supported.
 */
package com.ralbetec.jalnoren.ad.core.internal.util;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.AdProviderType;
import com.ralbetec.jalnoren.ad.core.bean.AdFormat;
import com.ralbetec.jalnoren.ad.core.bean.AdPlacement;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 和广告业务相关的工具类，这里放的是有依赖的
 */
public class AdBusinessUtils {

    // 热修复补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 将Base类型的{@link AdParam.Base}转为{@link AdParam.Native}
     */
    public static AdParam.Native convertBaseToNative(AdParam.Base source) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, null, changeQuickRedirect, true,
                "convertBaseToNative(AdParam$Base)", new Class[]{AdParam.Base.class}, AdParam.Native.class);
        // When an installed patch handles this method, its result replaces the whole body below.
        if (proxyResult.isSupported) {
            return (AdParam.Native) proxyResult.result;
        }
        AdParam.Native dest = new AdParam.Native();
        // destParamList and changeRunnable are left out of the property copy, so the new object
        // keeps its own child list and callback instead of taking the source's; the link is made
        // explicitly by the next call.
        BeanPropertiesUtil.copyPropertiesExclude(source, dest, new String[]{"destParamList", "changeRunnable"});
        copyParamForReferenceType(source, dest);
        // The format is derived from the source and set after the copy, so it overrides any value
        // the property pass wrote.
        dest.setAdFormat(AdFormat.getAdFormat(source));
        return dest;
    }

    /**
     * 将Base类型的{@link AdParam.Base}转为{@link AdParam.NativeExpress}
     */
    public static AdParam.NativeExpress convertBaseToNativeExpress(AdParam.Base source) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, null, changeQuickRedirect, true,
                "convertBaseToNativeExpress(AdParam$Base)", new Class[]{AdParam.Base.class},
                AdParam.NativeExpress.class);
        if (proxyResult.isSupported) {
            return (AdParam.NativeExpress) proxyResult.result;
        }
        AdParam.NativeExpress dest = new AdParam.NativeExpress();
        BeanPropertiesUtil.copyPropertiesExclude(source, dest, new String[]{"destParamList", "changeRunnable"});
        copyParamForReferenceType(source, dest);
        dest.setAdFormat(AdFormat.getAdFormat(source));
        return dest;
    }

    /**
     * 处理引用类型参数：记录父子参数之间的关联
     *
     * @param source 父参数
     * @param dest   子参数
     */
    public static void copyParamForReferenceType(AdParam.Base source, AdParam.Base dest) {

        if (PatchProxy.proxy(new Object[]{source, dest}, null, changeQuickRedirect, true,
                "copyParamForReferenceType(AdParam$Base,AdParam$Base)",
                new Class[]{AdParam.Base.class, AdParam.Base.class}, void.class).isSupported) {
            return;
        }
        // Linking a param to itself would make it its own parent and child, so identical objects
        // are left untouched.
        if (dest == source) {
            return;
        }
        // The parent records the child in its list and the child points back at the parent; the
        // source's list must be non-null here.
        source.getDestParamList().add(dest);
        dest.setParentParam(source);
    }

    /**
     * 通过{@link AdPlacement.AdUnit} 和{@link AdParam.Base} 取得广告的参数
     */
    public static AdParam.Base getParamFromAdUnit(String placementId, AdParam.Base parentParam, AdPlacement.AdUnit adUnit) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{placementId, parentParam, adUnit}, null,
                changeQuickRedirect, true, "getParamFromAdUnit(String,AdParam$Base,AdPlacement$AdUnit)",
                new Class[]{String.class, AdParam.Base.class, AdPlacement.AdUnit.class}, AdParam.Base.class);
        if (proxyResult.isSupported) {
            return (AdParam.Base) proxyResult.result;
        }
        AdParam.Base adParam = null ;
        // With no parent there is nothing to clone, so null is returned, the same as on failure.
        if (parentParam == null) {
            return adParam;
        }
        try {
            adParam = (AdParam.Base) parentParam.clone();
            adParam.setAdProviderType(adUnit.getAdProviderType());
            adParam.setAppId(adUnit.getAppId());
            adParam.setAdUnitId(adUnit.getUnitId());
            adParam.setTriggerType(adUnit.getTriggerType());
            List<String> adTemplateIDList = new ArrayList<>();
            // Comma-separated IDs become the template list, e.g. "t1,t2" gives [t1, t2]; a null or
            // empty string leaves the list empty rather than null.
            if (TextUtils.isEmpty(adUnit.adTemplateIDs) == false) {
                String[] adTemplateIDArray = adUnit.adTemplateIDs.split(",");
                if (adTemplateIDArray != null && adTemplateIDArray.length > 0) {
                    for (String tmp : adTemplateIDArray) {
                        adTemplateIDList.add(tmp);
                    }
                }
            }
            adParam.setTemplateIdList(adTemplateIDList);
            adParam.setPlacementId(placementId);
            adParam.setAppKey(adUnit.getAppKey());
            adParam.setHybridType(adUnit.getHybridType());
            // The whole ad unit is serialized to JSON and stored on the param as its own data.
            adParam.setOwnData(JsonUtil.toJson(adUnit));


            // Registers the clone in parentParam's child list before the two lines below replace
            // the clone's own links.
            copyParamForReferenceType(parentParam, adParam);

            // The clone gets a fresh, empty synchronized child list, so children added to it later
            // go only into its own list.
            adParam.setDestParamList(Collections.synchronizedList(new ArrayList<AdParam.Base>()));
            // The parent pointer is set to the parent's parent: for root → A, a clone X of A sits
            // in A's child list, but X.getParentParam() returns root.
            adParam.setParentParam(parentParam.getParentParam());

            adParam.setReservePrice(adUnit.getPrice());

        } catch (final Exception e) {
            // Any failure, such as a null adUnit or a clone error, is logged under the placement
            // id and yields null.
            LogUtil.eP(placementId, () -> "getParamFromAdUnit:" + e.getMessage());
            return null;
        }
        return adParam;
    }

    /**
     * 是否是c2s模式的广告
     */
    public static boolean isPriceC2SMode(Class cls, AdProviderType type, int sspPriceMode) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cls, type, sspPriceMode}, null,
                changeQuickRedirect, true, "isPriceC2SMode(Class,AdProviderType,int)",
                new Class[]{Class.class, AdProviderType.class, int.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // A provider without client-side price support is never in C2S mode, whatever the class or
        // price mode.
        if (AdProviderType.supportPriceC2SMode(type) == false) {
            return false;
        }
        // For this provider, C2S holds only when the SSP price mode is 1 or the request is for
        // native ads; e.g. mode 0 with NativeExpress.class gives false.
        if (type == AdProviderType.MANGGUO) {
            return sspPriceMode == 1 || cls == AdParam.Native.class;
        }

        // Any other provider that supports C2S is always in C2S mode.
        return true;
    }

}
