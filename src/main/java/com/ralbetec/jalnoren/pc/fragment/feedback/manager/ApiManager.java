package com.ralbetec.jalnoren.pc.fragment.feedback.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.baseservice.net.BBDomain;
import com.ralbetec.jalnoren.baseservice.net.BBNetWorkHelper;

public class ApiManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One host is kept for each build environment. Feedback paths are appended to whichever host
     * getUrl returns. The hosts are built on the app's domain, as BBNetWorkHelper builds its own.
     */
    private static final BBDomain feedbackDomain = new BBDomain.Builder()
            .setDebugDomain("https://apiconfig.Development.platform." + BBNetWorkHelper.getDomainInfo())
            .setDevDomain("https://apiconfig.Development.platform." + BBNetWorkHelper.getDomainInfo())
            .setPreDomain("https://apiconfig.Staging.platform." + BBNetWorkHelper.getDomainInfo())
            .setReleaseDomain("https://api-config." + BBNetWorkHelper.getDomainInfo())
            .build();


    /**
     * <h2>反馈相关接口</h2>
     */

    public static String getSetFeedBackUrl() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getSetFeedBackUrl()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The SetFeedBack path is joined onto the current feedback host.
        return BBNetWorkHelper.concat(feedbackDomain.getUrl(), "/FeedBack/SetFeedBack");

    }


}
