/*
 * Serves welcome-screen self-media by forwarding to the IWelcomeWeMedia plugin named by
 * AppModuleName.WelcomeWeMedia. It opens or shows an entry, reports which logo layouts and bus
 * banner apply, and supplies that banner's image id and path. Every method first hands its call to
 * the Robust PatchProxy and returns the patch's result when it reports isSupported. Without the
 * plugin, the actions do nothing, the flags read false, and the image id and path come back as
 * empty strings.
 */
package com.jalnoren.plugins.pao;

import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.bean.WeMediaData;
import com.jalnoren.plugins.interfaces.IWelcomeWeMedia;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Describe:欢迎界面自媒体
 */
public class WelcomeWeMediaPao extends BasePao {
    public static ChangeQuickRedirect changeQuickRedirect;

    /*
     * 打开自媒体
     */
    public static void weMediaNext(String webLogoId) {
        // This overload and the WeMediaData one share a name; their signature strings
        // "weMediaNext(String)" and "weMediaNext(WeMediaData)" keep a patch for one from catching
        // the other.
        if (PatchProxy.proxy(new Object[]{webLogoId}, null, changeQuickRedirect, true, "weMediaNext(String)",
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        IWelcomeWeMedia welcomeWeMedia = getPlugin(AppModuleName.WelcomeWeMedia);
        if(welcomeWeMedia != null){
            welcomeWeMedia.weMediaNext(webLogoId);
        }
    }

    /*
     * 展示自媒体
     */
    public static void weMediaNext(WeMediaData weMediaData) {
        if (PatchProxy.proxy(new Object[]{weMediaData}, null, changeQuickRedirect, true, "weMediaNext(WeMediaData)",
                new Class[]{WeMediaData.class}, void.class).isSupported) {
            return;
        }
        IWelcomeWeMedia iWelcomeWeMedia = getPlugin(AppModuleName.WelcomeWeMedia);
        if(iWelcomeWeMedia != null){
            iWelcomeWeMedia.weMediaNext(weMediaData);
        }
    }

    /**
     * The single and multiple logo checks are separate queries, and nothing here stops both from
     * reporting true at once.
     */
    public static boolean isExistSingleLogo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "isExistSingleLogo()", new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        IWelcomeWeMedia welcomeWeMedia = getPlugin(AppModuleName.WelcomeWeMedia);
        if(welcomeWeMedia == null){
            return false;
        }
        return welcomeWeMedia.isExistSingleLogo();
    }

    public static boolean isExistMultipleLogo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "isExistMultipleLogo()", new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        IWelcomeWeMedia welcomeWeMedia = getPlugin(AppModuleName.WelcomeWeMedia);
        if(welcomeWeMedia == null){
            return false;
        }
        return welcomeWeMedia.isExistMultipleLogo();
    }

    /**
     * As with the other flags, false comes back both when the plugin answers false and when no
     * plugin is found, and callers cannot tell these two cases apart.
     */
    public static boolean isShow4Logo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "isShow4Logo()",
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        IWelcomeWeMedia welcomeWeMedia = getPlugin(AppModuleName.WelcomeWeMedia);
        if(welcomeWeMedia == null){
            return false;
        }
        return welcomeWeMedia.isShow4Logo();
    }

    public static boolean isShowBus() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "isShowBus()",
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        IWelcomeWeMedia welcomeWeMedia = getPlugin(AppModuleName.WelcomeWeMedia);
        if(welcomeWeMedia == null){
            return false;
        }
        return welcomeWeMedia.isShowBus();
    }

    public static String getWebBusImageId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getWebBusImageId()",
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        IWelcomeWeMedia welcomeWeMedia = getPlugin(AppModuleName.WelcomeWeMedia);
        // On the missing-plugin path the result is an empty string rather than null; when the
        // plugin exists, its return value is passed through as is.
        return welcomeWeMedia == null ? "" : welcomeWeMedia.getWebBusImageId();
    }

    public static String getWebBusImagePath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "getWebBusImagePath()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        IWelcomeWeMedia welcomeWeMedia = getPlugin(AppModuleName.WelcomeWeMedia);
        // Same empty-string fallback as getWebBusImageId; the id and the path are fetched by
        // separate calls, and each call does its own patch check and plugin lookup.
        return welcomeWeMedia == null ? "" : welcomeWeMedia.getWebBusImagePath();
    }
}
