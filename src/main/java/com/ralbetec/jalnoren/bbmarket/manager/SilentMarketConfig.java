package com.ralbetec.jalnoren.bbmarket.manager;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.bbmarket.bean.AppMarketSilentData;
import com.ralbetec.jalnoren.bbmarket.bean.BBMarketConfig;
import com.ralbetec.jalnoren.bbmarket.util.JsonUtil2;

import java.util.List;

/**
 * Description: 配置管理
 */
public final class SilentMarketConfig {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static SilentMarketConfig instance;
    public BBMarketConfig marketConfig;
    public String marketPackage;
    public String marketName;
    public int marketStatus;
    public String marketLabel;
    public boolean silentEnabled;
    public int marketCount;
    public int marketType;
    public String marketUrl;
    public int xiaomiMarketVersion;
    public int honorMarketVersion;
    public String marketTag;
    /** 联想商店是否为平板版 */
    public boolean isLenovoPad;
    /** 源产品的市场直投数据 */
    public String directData;
    /** 源产品的市场静默下载数据 */
    public String silentData;

    /**
     * Parses marketsJson as a list of market entries and sets version for each entry whose code is
     * "com.xiaomi.market" or "com.hihonor.appmarket". Other codes are ignored. A null or empty
     * marketsJson, or an empty list, changes nothing. Malformed JSON throws to the caller.
     */
    public final void setMarketVersion(String marketsJson, int version) {
        if (!PatchProxy.proxy(new Object[]{marketsJson, Integer.valueOf(version)}, this, changeQuickRedirect, false, "a(String,int)", new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            if (!TextUtils.isEmpty(marketsJson)) {
                List<AppMarketSilentData> list = (List) JsonUtil2.gson.fromJson(marketsJson, new AppMarketSilentDataListType().getType());
                if (list != null && !list.isEmpty()) {
                    for (AppMarketSilentData appMarketSilentData : list) {
                        if ("com.xiaomi.market".equals(appMarketSilentData.getMarketCode())) {
                            this.xiaomiMarketVersion = version;
                        } else if ("com.hihonor.appmarket".equals(appMarketSilentData.getMarketCode())) {
                            this.honorMarketVersion = version;
                        }
                    }
                }
            }
        }
    }

    /**
     * Lazily creates one shared instance under the class lock.
     */
    public static SilentMarketConfig getInstance() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "a()", new Class[0], SilentMarketConfig.class);
        if (patchProxyResult.isSupported) {
            return (SilentMarketConfig) patchProxyResult.result;
        }
        if (instance == null) {
            synchronized (SilentMarketConfig.class) {
                if (instance == null) {
                    instance = new SilentMarketConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Example: after setMarketVersion on a list holding a "com.xiaomi.market" entry and version 3,
     * that code returns 3. "com.hihonor.appmarket" stays 0 until it is set.
     * "com.lenovo.leos.appstore" always returns 1, and any other code, including null, returns 0.
     */
    public final int getMarketVersion(String marketCode) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{marketCode}, this, changeQuickRedirect, false, "a(String)", new Class[]{String.class}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        } else if ("com.xiaomi.market".equals(marketCode)) {
            return this.xiaomiMarketVersion;
        } else {
            if ("com.hihonor.appmarket".equals(marketCode)) {
                return this.honorMarketVersion;
            }
            if ("com.lenovo.leos.appstore".equals(marketCode)) {
                return 1;
            }
            return 0;
        }
    }
}
