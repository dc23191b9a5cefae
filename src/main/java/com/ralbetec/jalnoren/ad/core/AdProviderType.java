/*
 * Enumerates ad providers, each pairing a numeric index with a display name, some of which are
 * Chinese labels. A lookup by index scans values() linearly and returns the matching constant or
 * its name, or null when no constant matches. A hand-built list returns a chosen subset in a fixed
 * order, and supportPriceC2SMode picks out the two providers that qualify for that mode.
 */
package com.ralbetec.jalnoren.ad.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public enum AdProviderType {
    BAIDU(2, "百度"),
    INMOBI(3, "Inmobi"),
    A4G(4, "A4G"),
    ADMOB(8, "Admob"),
    OPPO(11, "Oppo"),
    GDT(13, "广点通"),
    VIVO(14, "Vivo"),
    CSJ(15, "穿山甲"),
    VUNGLE(16, "Vungle"),
    UNITY(17, "UnityAds"),
    WANYU(21, "万裕"),
    XIAOMI(23, "小米"),
    TOPON(24, "Topon"),
    APPLOVIN(27, "Applovin"),
    KS(32, "快手"),
    HUAWEI(33, "华为"),
    UNION(35, "Union"),
    PDD(36, "拼多多"),
    JD(37, "京东"),
    UMENG(38, "友盟"),
    PDDAPI(39, "拼多多API"),
    BEIZI(40, "倍孜"),
    MANGGUO(41, "芒果"),
    TANX(42, "Tanx"),
    JDAPI(43, "京东API"),
    LRAD(45, "懒人广告"),
    ADGET360API(46, "360 API"),
    UCAPI(47, "阿里汇川 UC"),
    MEISHU(52, "MeiShu"),
    UBIX(53, "Ubix"),
    HONOR(55, "Honor"),
    IRONSOURCE(115, "IronSource"),
    MAX(128, "Max"),
    GOOGLE_AD_MANAGER(140, "GoogleAdManager"),
    REKLAMUP(142, "ReklamUp"),
    DTEXCHANGE(143, "DtExchange"),
    ONEMOB(144, "OneMob"),
    PREMIUMADS(145, "PremiumAds"),
    UNITYLEVELPLAY(146, "UnityLevelPlay"),
    TRADPLUS_API_ADX(147, "TradPlusAPIADX"),
    TOPON_API_ADX(148, "ToponAPIADX"),
    WEMEDIA(888, "自媒体"),
    OWN(999, "直客");
    
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Indices are sparse and differ from ordinal(); for example, BAIDU has index 2 but ordinal 0,
     * so compare and store index rather than ordinal. No two constants share an index, so each
     * index lookup has at most one match.
     */
    private int index;
    private String name;

    private AdProviderType(int index, String name) {
        this.index = index;
        this.name = name;
    }

    /**
     * Linear scan of values(); for example, 33 returns HUAWEI, while an unused index such as 1
     * returns null, so callers must handle null.
     */
    public static AdProviderType getAdProvider(int index) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(index)}, null, changeQuickRedirect, true, "getAdProvider(int)", new Class[]{Integer.TYPE}, AdProviderType.class);
        if (proxy.isSupported) {
            return (AdProviderType) proxy.result;
        }
        for (AdProviderType adFeedProvider : values()) {
            if (adFeedProvider.getIndex() == index) {
                return adFeedProvider;
            }
        }
        return null;
    }

    /**
     * Builds a new mutable list on each call, so one caller's changes do not reach another. It
     * holds 38 of the 43 constants, leaving out APPLOVIN, PDD, PDDAPI, UCAPI and MAX. The order is
     * the insertion order below, not declaration order.
     */
    public static List<AdProviderType> getAllAdProviderType() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getAllAdProviderType()", new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(CSJ);
        arrayList.add(GDT);
        arrayList.add(BAIDU);
        arrayList.add(KS);
        arrayList.add(TOPON);
        arrayList.add(HUAWEI);
        arrayList.add(WANYU);
        arrayList.add(UNION);
        arrayList.add(OWN);
        arrayList.add(WEMEDIA);
        arrayList.add(OPPO);
        arrayList.add(VIVO);
        arrayList.add(JD);
        arrayList.add(UMENG);
        arrayList.add(UNITY);
        arrayList.add(BEIZI);
        arrayList.add(MANGGUO);
        arrayList.add(TANX);
        arrayList.add(JDAPI);
        arrayList.add(LRAD);
        arrayList.add(ADGET360API);
        arrayList.add(ADMOB);
        arrayList.add(VUNGLE);
        arrayList.add(INMOBI);
        arrayList.add(IRONSOURCE);
        arrayList.add(A4G);
        arrayList.add(AdProviderType.GOOGLE_AD_MANAGER);
        arrayList.add(AdProviderType.REKLAMUP);
        arrayList.add(AdProviderType.DTEXCHANGE);
        arrayList.add(ONEMOB);
        arrayList.add(PREMIUMADS);
        arrayList.add(UNITYLEVELPLAY);
        arrayList.add(TRADPLUS_API_ADX);
        arrayList.add(TOPON_API_ADX);
        arrayList.add(MEISHU);
        arrayList.add(XIAOMI);
        arrayList.add(UBIX);
        arrayList.add(HONOR);
        return arrayList;
    }

    /**
     * Runs the same scan as getAdProvider but returns the display name; for example, 8 gives
     * "Admob", and unknown indices give null.
     */
    public static String getName(int index) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(index)}, null, changeQuickRedirect, true, "getName(int)", new Class[]{Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        for (AdProviderType adFeedProvider : values()) {
            if (adFeedProvider.getIndex() == index) {
                return adFeedProvider.name;
            }
        }
        return null;
    }

    /**
     * True only for INMOBI and MANGGUO. Calling equals on the constant means a null argument
     * returns false rather than throwing.
     */
    public static boolean supportPriceC2SMode(AdProviderType providerType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{providerType}, null, changeQuickRedirect, true, "supportPriceC2SMode(AdProviderType)", new Class[]{AdProviderType.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return INMOBI.equals(providerType) || MANGGUO.equals(providerType);
    }

    public int getIndex() {
        return this.index;
    }

    public String getName() {
        return this.name;
    }
}
