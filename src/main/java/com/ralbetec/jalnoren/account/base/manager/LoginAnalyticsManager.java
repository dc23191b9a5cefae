/*
 * Tracks which page (welcome or rest) login analytics should report as the source, and builds
 * analytics beans that carry a given source name.
 */
package com.ralbetec.jalnoren.account.base.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.account.base.bean.LoginAnalyticsBean;

public class LoginAnalyticsManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String SOURCE_WELCOME = "欢迎页";
    public static final String SOURCE_REST = "休息页";

    /**
     * Shared mutable state, set by inRest and reset by outRest. It starts at the welcome value.
     */
    public static String sourceName = SOURCE_WELCOME;

    public static void outRest(){
        LoginAnalyticsManager.sourceName = SOURCE_WELCOME;
    }
    public static void inRest(){
        LoginAnalyticsManager.sourceName = SOURCE_REST;
    }

    /**
     * The parameter shadows the static field, so the bean gets whatever the caller passes. To tag
     * the current page, pass LoginAnalyticsManager.sourceName explicitly.
     */
    public static LoginAnalyticsBean createLoginAnalytics(String sourceName) {
        // If an installed patch reports isSupported, its result replaces this method's body.
        // Otherwise a new bean is built below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{sourceName}, null, changeQuickRedirect, true,
                "createLoginAnalytics(String)", new Class[]{String.class}, LoginAnalyticsBean.class);
        if (result.isSupported) {
            return (LoginAnalyticsBean) result.result;
        }
        return new LoginAnalyticsBean(sourceName);
    }

}
