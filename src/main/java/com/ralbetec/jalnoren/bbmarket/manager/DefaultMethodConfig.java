/*
 * Decides whether the default method should be used to open a market, using server config that
 * BBConfig holds under the key "matrix_Use_Default_Method_To_OpenMarket". findActiveConfig picks
 * one entry from that key's list by its time window. loadSupportFlag parses that entry's data JSON
 * into a Boolean, or returns null. InitCheckTask and its listener copy that result into
 * useDefaultMethod.
 */
package com.ralbetec.jalnoren.bbmarket.manager;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.config.library.BBConfig;
import com.ralbetec.android.config.library.bean.ServerCommonBean;
import com.ralbetec.android.util.GsonUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Description: 配置的有效性管理
 */
public final class DefaultMethodConfig {

    /**
     * Written by InitCheckTask and its InitResultListener. A null flag from loadSupportFlag
     * becomes false there.
     */
    public boolean useDefaultMethod = false;
    public static DefaultMethodConfig instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Object loadSupportFlag(DefaultMethodConfig config) {
        // When a hot patch is installed for this method, PatchProxy returns the patch's result and
        // the body below is skipped. Every non-constructor method in these files opens with the
        // same guard.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{config}, null, changeQuickRedirect, true, "a(c)", new Class[]{DefaultMethodConfig.class}, Object.class);
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        }
        // Throws NullPointerException for a null config before any lookup. The argument is not
        // read otherwise.
        config.getClass();
        Object supported = null;
        try {
            ServerCommonBean findActiveConfig = findActiveConfig();
            // No entry, or an entry with empty data, leaves the result null.
            if (findActiveConfig != null && !TextUtils.isEmpty(findActiveConfig.getData())) {
                String data = findActiveConfig.getData();
                if (!TextUtils.isEmpty("isSupport")) {
                    // For data {"isSupport":"true"} or {"isSupport":true}, optString yields
                    // "true", which Gson turns into Boolean.TRUE. A missing key yields "", and
                    // null is returned. Data that is not a JSON object throws JSONException, which
                    // is caught below, so the result is again null.
                    data = new JSONObject(data).optString("isSupport");
                    if (TextUtils.isEmpty(data)) {
                        return supported;
                    }
                }
                supported = GsonUtils.fromJson(data, Boolean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return supported;
    }

    public static ServerCommonBean findActiveConfig() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "a()", new Class[0], ServerCommonBean.class);
        if (patchProxyResult.isSupported) {
            return (ServerCommonBean) patchProxyResult.result;
        }
        ServerCommonBean serverCommonBean = null;
        try {
            List<ServerCommonBean> list;
            if (TextUtils.isEmpty("matrix_Use_Default_Method_To_OpenMarket")) {
                list = null;
            } else {
                // A null config map leaves list null, and the method returns null.
                Map<String, CopyOnWriteArrayList<ServerCommonBean>> config = BBConfig.getInstance().getConfig();
                if (config != null) {
                    list = config.get("matrix_Use_Default_Method_To_OpenMarket");
                } else {
                    list = null;
                }
            }
            if (list != null && list.size() != 0) {
                // 没有处于生效时间内的配置时，返回最后一项
                for (ServerCommonBean serverCommonBean2 : list) {
                    // Assigned before the checks, so when no entry is inside its window the last
                    // element is returned, even one that is null or has empty data.
                    serverCommonBean = serverCommonBean2;
                    if (serverCommonBean2 != null && !TextUtils.isEmpty(serverCommonBean2.getData())) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // A start or end of 0 leaves that side open. Both 0 always matches; start
                        // 0 needs now < end; end 0 needs now > start; otherwise start < now < end,
                        // both exclusive. Example: start 1000, end 0 and now 1500 matches and ends
                        // the loop.
                        if ((serverCommonBean2.getStartTime() == 0 && serverCommonBean2.getEndTime() == 0)
                                || (serverCommonBean2.getStartTime() == 0
                                ? currentTimeMillis < serverCommonBean2.getEndTime()
                                : serverCommonBean2.getEndTime() == 0
                                ? currentTimeMillis > serverCommonBean2.getStartTime()
                                : currentTimeMillis > serverCommonBean2.getStartTime() && currentTimeMillis < serverCommonBean2.getEndTime())) {
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        // If an exception is thrown mid-loop, the last element reached is returned.
        return serverCommonBean;
    }
}
